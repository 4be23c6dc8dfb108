// Stand-in for Minecraft's BlockState (host): plain behaviour, only what this mod calls.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;

/** A block with no properties: one state per block. */
public class BlockState {
	private final Block block;

	public BlockState(Block block) {
		this.block = block;
	}

	public Block m_60734_() {
		return block;
	}

	/** Whether the face can hold things up: any solid block here. */
	public boolean m_60783_(BlockGetter level, BlockPos pos, Direction face) {
		return !m_60795_();
	}

	public boolean m_60713_(Block other) {
		return block == other;
	}

	public boolean m_60795_() {
		return block.properties.air;
	}

	@Override
	public String toString() {
		return "Block{" + block + "}";
	}
}
