// Stand-in for Minecraft's DoorBlock (host): plain behaviour, only what this mod calls.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/** A door two blocks high, open or closed; both halves hold the same state. */
public class DoorBlock extends Block {
	private final BlockState open = new BlockState(this, true);

	public DoorBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}

	/** Opens or closes the door that has a half at the position. */
	public void setOpen(Level level, BlockPos pos, boolean isOpen) {
		BlockState state = isOpen ? open : m_49966_();
		for (BlockPos half : new BlockPos[] { pos.m_7495_(), pos, pos.m_7494_() })
			if (level.m_8055_(half).m_60713_(this))
				level.setBlock(half, state);
	}
}
