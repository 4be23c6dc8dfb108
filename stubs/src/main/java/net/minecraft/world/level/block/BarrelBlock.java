// Stand-in for Minecraft's BarrelBlock (host): plain behaviour, only what this mod calls.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BarrelBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;

/** A barrel: three rows of slots that a player opens; its contents fall out when it is broken. */
public class BarrelBlock extends BaseEntityBlock {
	public static final DirectionProperty f_49042_ = BlockStateProperties.FACING;

	public BarrelBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}

	/**
	 * Only facing is declared; Minecraft's barrel also has an open property.
	 */
	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(f_49042_);
	}

	@Override
	public RenderShape m_7514_(BlockState state) {
		return RenderShape.MODEL;
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new BarrelBlockEntity(pos, state);
	}

	/**
	 * Opens on either side and always gives CONSUME, unlike Minecraft, which gives SUCCESS on the
	 * client and on the server also counts a stat and angers piglins.
	 */
	@Override
	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
		if (level.m_7702_(pos) instanceof BarrelBlockEntity barrel)
			player.m_5893_(barrel);
		return InteractionResult.CONSUME;
	}

	@Override
	public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moved) {
		if (!state.m_60713_(newState.m_60734_()) && level.m_7702_(pos) instanceof BarrelBlockEntity barrel)
			net.minecraft.world.Containers.m_19002_(level, pos, barrel);
		super.m_6810_(state, level, pos, newState, moved);
	}
}
