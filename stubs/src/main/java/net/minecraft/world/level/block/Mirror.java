// Stand-in for Minecraft's Mirror (host): plain behaviour, only what this mod calls.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

/** A mirroring across one horizontal axis. */
public enum Mirror {
	NONE, LEFT_RIGHT, FRONT_BACK;

	/** The turn that mirroring makes of something facing the direction. */
	public Rotation m_54846_(Direction direction) {
		Direction.Axis flipped = this == LEFT_RIGHT ? Direction.Axis.Z : this == FRONT_BACK ? Direction.Axis.X : null;
		return direction.m_122434_() == flipped ? Rotation.CLOCKWISE_180 : Rotation.NONE;
	}
}
