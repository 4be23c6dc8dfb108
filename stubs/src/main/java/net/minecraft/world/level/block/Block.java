// Stand-in for Minecraft's Block (host): plain behaviour, only what this mod calls.
package net.minecraft.world.level.block;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * A kind of block: its states (one per combination of its properties, the first values by
 * default) and what it does when placed, changed by a neighbour, used, broken or replaced.
 */
public class Block extends BlockBehaviour implements ItemLike {
	protected final StateDefinition<Block, BlockState> f_49792_;
	private BlockState defaultState;

	public Block(BlockBehaviour.Properties properties) {
		super(properties);
		StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>();
		m_7926_(builder);
		Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
		for (Property<?> property : builder.properties())
			values.put(property, property.values().get(0));
		this.f_49792_ = new StateDefinition<>(builder.properties(), new BlockState(this, false, values));
		this.defaultState = f_49792_.m_61090_();
	}

	/** Names the properties its states have; none by default. */
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
	}

	protected final void m_49959_(BlockState state) {
		this.defaultState = state;
	}

	public BlockState m_49966_() {
		return defaultState;
	}

	/** The state a player places, or null when it may not go there. */
	@Nullable
	public BlockState m_5573_(BlockPlaceContext context) {
		return m_49966_();
	}

	/** The state after the neighbour on that side became neighborState. */
	public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
		return state;
	}

	/** The state brought up to date with all six neighbours. */
	public static BlockState m_49931_(BlockState state, LevelAccessor level, BlockPos pos) {
		BlockState updated = state;
		for (Direction direction : Direction.values())
			updated = updated.m_60734_().m_7417_(updated, direction, level.m_8055_(pos.m_121945_(direction)), level, pos, pos.m_121945_(direction));
		return updated;
	}

	public BlockState m_6843_(BlockState state, Rotation rotation) {
		return state;
	}

	public BlockState m_6943_(BlockState state, Mirror mirror) {
		return state;
	}

	public RenderShape m_7514_(BlockState state) {
		return RenderShape.MODEL;
	}

	/** A player right-clicks it: nothing by default. */
	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
		return InteractionResult.PASS;
	}

	/** A player is about to break it. */
	public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
	}

	/** Host: a player broke it: unless in creative, its drops fall where it stood. */
	public void playerDestroy(ServerLevel level, Player player, BlockPos pos, BlockState state) {
		if (player.m_7500_())
			return;
		for (ItemStack drop : m_49635_(state, new LootParams.Builder(level)))
			level.m_7967_(new ItemEntity(level, pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D, drop));
	}

	/** What it drops: the roll of its loot table, blocks/<path>, from the data files (none without one). */
	public List<ItemStack> m_49635_(BlockState state, LootParams.Builder loot) {
		ResourceLocation id = ForgeRegistries.BLOCKS.getKey(this);
		LootParams params = loot.m_287235_(null);
		return params.level().m_7654_().m_278653_().m_278676_(new ResourceLocation(id.m_135827_(), "blocks/" + id.m_135815_())).m_287195_(params);
	}

	/** Its item: the block item registered under its name, or air. */
	@Override
	public Item asItem() {
		Item item = ForgeRegistries.ITEMS.getValue(ForgeRegistries.BLOCKS.getKey(this));
		return item == null ? Items.f_41852_ : item;
	}

	/** The state at the position is being replaced by newState; a block entity there goes with it. */
	public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moved) {
		if (!state.m_60713_(newState.m_60734_()))
			level.removeBlockEntity(pos);
	}

	@Override
	public String toString() {
		return String.valueOf(ForgeRegistries.BLOCKS.getKey(this));
	}
}
