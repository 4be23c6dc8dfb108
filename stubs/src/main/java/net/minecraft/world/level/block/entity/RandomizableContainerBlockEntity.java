// Stand-in for Minecraft's RandomizableContainerBlockEntity (host): plain behaviour, only what this mod calls.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootTable;

/**
 * A container that may wait on a loot table: the first time it is opened, the table fills it
 * (with the seed it was given) and is forgotten.
 */
public abstract class RandomizableContainerBlockEntity extends BaseContainerBlockEntity {
	@Nullable
	protected ResourceLocation f_59605_;
	protected long lootTableSeed;

	protected RandomizableContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		super(type, pos, state);
	}

	protected abstract NonNullList<ItemStack> m_7086_();

	protected abstract void m_6520_(NonNullList<ItemStack> items);

	public void m_59626_(ResourceLocation lootTable, long seed) {
		this.f_59605_ = lootTable;
		this.lootTableSeed = seed;
	}

	/** Sets the loot table of the container at the position, if there is one. */
	public static void m_222766_(BlockGetter level, RandomSource random, BlockPos pos, ResourceLocation lootTable) {
		if (level instanceof net.minecraft.world.level.Level l && l.m_7702_(pos) instanceof RandomizableContainerBlockEntity container)
			container.m_59626_(lootTable, random.m_188505_());
	}

	/** Fills it from its loot table, if it waits on one. */
	public void unpackLootTable(@Nullable Player player) {
		if (f_59605_ != null && f_58857_ instanceof ServerLevel level) {
			LootTable table = level.m_7654_().m_278653_().m_278676_(f_59605_);
			f_59605_ = null;
			table.fill(this, RandomSource.seeded(lootTableSeed));
			m_6596_();
		}
	}

	protected boolean m_59631_(CompoundTag tag) {
		if (tag.m_128441_("LootTable")) {
			f_59605_ = new ResourceLocation(tag.m_128461_("LootTable"));
			lootTableSeed = tag.m_128454_("LootTableSeed");
			return true;
		}
		return false;
	}

	protected boolean m_59634_(CompoundTag tag) {
		if (f_59605_ == null)
			return false;
		tag.m_128359_("LootTable", f_59605_.toString());
		if (lootTableSeed != 0L)
			tag.m_128356_("LootTableSeed", lootTableSeed);
		return true;
	}

	@Override
	public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
		unpackLootTable(player);
		return m_6555_(id, inventory);
	}

	@Override
	public ItemStack m_8020_(int slot) {
		unpackLootTable(null);
		return m_7086_().get(slot);
	}

	@Override
	public void m_6836_(int slot, ItemStack stack) {
		unpackLootTable(null);
		m_7086_().set(slot, stack);
		m_6596_();
	}
}
