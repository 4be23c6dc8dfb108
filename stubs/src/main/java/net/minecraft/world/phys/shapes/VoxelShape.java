// Stand-in for Minecraft's VoxelShape (host): plain behaviour, only what this mod calls.
package net.minecraft.world.phys.shapes;

import net.minecraft.core.Direction;

/** The solid part of a block, within its unit cube: here either all of it or none. */
public final class VoxelShape {
	public static final VoxelShape BLOCK = new VoxelShape(false);
	public static final VoxelShape EMPTY = new VoxelShape(true);
	private final boolean empty;

	private VoxelShape(boolean empty) {
		this.empty = empty;
	}

	public boolean m_83281_() {
		return empty;
	}

	/** Its top (or far side) along the axis, within the block: 1 for a full block. */
	public double m_83297_(Direction.Axis axis) {
		return empty ? 0.0D : 1.0D;
	}
}
