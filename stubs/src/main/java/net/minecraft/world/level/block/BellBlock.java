// Stand-in for Minecraft's BellBlock (host): plain behaviour, only what this mod calls.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BellAttachType;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;

/** A village bell: which way it faces and what it hangs from; it is not rung here. */
public class BellBlock extends Block {
	public static final DirectionProperty f_49679_ = BlockStateProperties.f_61374_;
	public static final EnumProperty<BellAttachType> f_49680_ = BlockStateProperties.BELL_ATTACHMENT;

	public BellBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(f_49679_, f_49680_);
	}
}
