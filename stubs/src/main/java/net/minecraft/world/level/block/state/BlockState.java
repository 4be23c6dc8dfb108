// Stand-in for Minecraft's BlockState (host): plain behaviour, only what this mod calls.
package net.minecraft.world.level.block.state;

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

	public boolean m_60795_() {
		return block.properties.air;
	}

	@Override
	public String toString() {
		return "Block{" + block + "}";
	}
}
