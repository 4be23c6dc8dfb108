// Stand-in for Minecraft's BlockState (host): plain behaviour, only what this mod calls.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.shapes.VoxelShape;

/** A block in one of its states; the only property here is a door's being open. */
public class BlockState {
	private final Block block;
	private final boolean open;

	public BlockState(Block block) {
		this(block, false);
	}

	public BlockState(Block block, boolean open) {
		this.block = block;
		this.open = open;
	}

	public Block m_60734_() {
		return block;
	}

	public boolean isOpen() {
		return open;
	}

	/** Whether the face can hold things up: any solid block here. */
	public boolean m_60783_(BlockGetter level, BlockPos pos, Direction face) {
		return !m_60795_();
	}

	/** Its hardness: how long it takes to break; below 0, it cannot be broken. */
	public float m_60800_(BlockGetter level, BlockPos pos) {
		return block.properties.destroyTime;
	}

	/** What stops movement through it: a full block, or nothing for air and an open door. */
	public VoxelShape m_60812_(BlockGetter level, BlockPos pos) {
		return blocksMotion() ? VoxelShape.BLOCK : VoxelShape.EMPTY;
	}

	public boolean m_60713_(Block other) {
		return block == other;
	}

	public boolean m_60795_() {
		return block.properties.air;
	}

	/** Host: whether walkers are stopped by it (an open door lets them through). */
	public boolean blocksMotion() {
		return !m_60795_() && !open;
	}

	@Override
	public String toString() {
		return block + (open ? "[open]" : "");
	}
}
