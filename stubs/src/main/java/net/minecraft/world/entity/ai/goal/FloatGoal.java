// Stand-in for Minecraft's FloatGoal (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.Mob;

/** Swims up in water; there is no water in the stand-in world, so it never starts. */
public class FloatGoal extends Goal {
	public FloatGoal(Mob mob) {
		this.m_7021_(EnumSet.of(Goal.Flag.JUMP));
	}

	@Override
	public boolean m_8036_() {
		return false;
	}
}
