package net.mcreator.thestrongvindicator.villiputian;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * Holds one Villiputian per block in a column of {@link MiniHouseBlock}s,
 * releases them during the day, and restocks its chest on each new day.
 */
public class MiniHouseBlockEntity extends RandomizableContainerBlockEntity {

	/** All loaded mini houses; iterated to find a free slot or the raid center. */
	public static final Set<MiniHouseBlockEntity> LOADED = ConcurrentHashMap.newKeySet();
	/** Loot table backing the chest; set again on each new day. */
	public static final ResourceLocation LOOT_TABLE = new ResourceLocation("the_strong_vindicator", "chests/mini_house");
	/** Server ticks between two releases. */
	public static final int RELEASE_INTERVAL = 16;
	/** Ticks a released or disturbed Villiputian stays agitated (~30s). */
	public static final int ANGRY_TICKS = 600;

	/**
	 * Nine slots, matching the container size and the one-row chest menu.
	 */
	private NonNullList<ItemStack> items = NonNullList.m_122780_(9, ItemStack.f_41583_);
	@Nullable
	private CompoundTag occupant;
	/**
	 * -1 never equals a computed day, so the first refill check on any non-negative day counts as
	 * a new day.
	 */
	private long lastRefillDay = -1L;
	private int releaseCooldown;

	public MiniHouseBlockEntity(BlockPos pos, BlockState state) {
		super(VilliputianRegistry.MINI_HOUSE_BE.get(), pos, state);
	}

	@Override
	public void onLoad() {
		super.onLoad();
		// Only instances with a level that passes this check are listed, so every search over
		// LOADED sees just those houses.
		if (this.f_58857_ != null && !this.f_58857_.f_46443_)
			LOADED.add(this);
	}

	@Override
	public void m_7651_() {
		// Unlisted before the parent removal so a removed house is never offered as a free slot or
		// counted for a raid.
		LOADED.remove(this);
		super.m_7651_();
	}

	/** True between dusk and dawn, when occupants are not released. */
	public static boolean isNight(Level level) {
		// Day time wraps every 24000 ticks, e.g. 37000 becomes 13000, which is night.
		long t = level.m_46468_() % 24000;
		return t >= 13000 && t < 23000;
	}

	/** The lowest block of the contiguous column containing pos. */
	public static BlockPos bottomOf(Level level, BlockPos pos) {
		BlockPos p = pos;
		// The walk stops after 8 steps, so the result is at most 8 blocks below pos even in a
		// taller column.
		int guard = 0;
		while (guard++ < 8 && level.m_8055_(p.m_7495_()).m_60734_() instanceof MiniHouseBlock)
			p = p.m_7495_();
		return p;
	}

	/** The column's mini houses, bottom-up. */
	public static List<MiniHouseBlockEntity> column(Level level, BlockPos pos) {
		List<MiniHouseBlockEntity> list = new ArrayList<>();
		BlockPos bottom = bottomOf(level, pos);
		// At most 8 houses per column. The loop stops at the first non-house block, but a house
		// block without a block entity is skipped without stopping it.
		for (int i = 0; i < 8; i++) {
			BlockPos p = bottom.m_6630_(i);
			if (!(level.m_8055_(p).m_60734_() instanceof MiniHouseBlock))
				break;
			if (level.m_7702_(p) instanceof MiniHouseBlockEntity house)
				list.add(house);
		}
		return list;
	}

	/** The BlockEntity pos of a column with a free slot, nearest to from. */
	@Nullable
	public static BlockPos findFreeHouse(Level level, BlockPos from, double range) {
		BlockPos best = null;
		// Squared distances are compared, e.g. range 16 gives 256. A column exactly at range is
		// excluded.
		double bestDist = range * range;
		for (MiniHouseBlockEntity house : LOADED) {
			if (house.f_58857_ != level)
				continue;
			BlockPos pos = house.m_58899_();
			// Only bottoms are considered, so each column is checked once.
			if (level.m_8055_(pos.m_7495_()).m_60734_() instanceof MiniHouseBlock)
				continue; // not the column bottom
			double d = pos.m_123331_(from);
			if (d < bestDist && hasFreeSlot(level, pos)) {
				best = pos;
				bestDist = d;
			}
		}
		return best;
	}

	private static boolean hasFreeSlot(Level level, BlockPos pos) {
		for (MiniHouseBlockEntity house : column(level, pos)) {
			if (house.occupant == null)
				return true;
		}
		return false;
	}

	/** Files a villager into the first free slot of the column; true on success. */
	public static boolean tryEnter(Level level, BlockPos anyPos, VilliputianEntity entity) {
		for (MiniHouseBlockEntity house : column(level, anyPos)) {
			if (house.occupant == null)
				return house.accept(entity);
		}
		return false;
	}

	private boolean accept(VilliputianEntity entity) {
		CompoundTag tag = new CompoundTag();
		entity.m_8127_(); // dismount and drop passengers before saving
		entity.m_20153_();
		// If saving fails, nothing is stored and the entity stays in the world.
		if (!entity.m_20223_(tag))
			return false;
		// The UUID persists; a stale one would collide with the re-created entity.
		tag.m_128473_("UUID");
		// Position and motion are dropped because release places the entity at an exit.
		tag.m_128473_("Pos");
		tag.m_128473_("Motion");
		occupant = tag;
		m_6596_();
		if (this.f_58857_ != null)
			this.f_58857_.m_5594_(null, this.f_58858_, SoundEvents.f_11695_, SoundSource.BLOCKS, 1, 1.2F);
		// The entity is removed only after its tag is stored.
		entity.m_146870_();
		return true;
	}

	public boolean hasOccupant() {
		return occupant != null;
	}

	/** Marks the stored occupant as agitated for when it is released. */
	public void agitateOccupant() {
		if (occupant != null) {
			// Overwrites any earlier value. With no occupant this does nothing.
			occupant.m_128405_("MiniAgitated", ANGRY_TICKS);
			m_6596_();
		}
	}

	/**
	 * Spawns the occupant at an exit near exitBase, else at fallback; false if there is no room or
	 * no occupant.
	 */
	private boolean release(ServerLevel level, BlockPos exitBase, @Nullable BlockPos fallback, boolean angry) {
		if (occupant == null)
			return false;
		BlockPos exit = findExit(level, exitBase);
		if (exit == null)
			exit = fallback;
		// The occupant stays stored, so serverTick tries again on a later tick.
		if (exit == null)
			return false; // no room; retried later
		CompoundTag tag = occupant.m_6426_();
		if (angry)
			tag.m_128405_("MiniAgitated", ANGRY_TICKS);
		Optional<Entity> created = EntityType.m_20642_(tag, level);
		// The slot is cleared before the result is checked, so a failed creation still frees it.
		occupant = null;
		m_6596_();
		if (created.isEmpty())
			return true; // occupant type no longer exists; it is gone, the slot is free
		Entity entity = created.get();
		// Centered on the exit block, facing a random direction.
		entity.m_7678_(exit.m_123341_() + 0.5, exit.m_123342_(), exit.m_123343_() + 0.5, level.f_46441_.m_188501_() * 360, 0);
		level.m_7967_(entity);
		level.m_5594_(null, exit, SoundEvents.f_11696_, SoundSource.BLOCKS, 1, 1.2F);
		return true;
	}

	/** A side position with two free blocks, else the position above the column. */
	@Nullable
	private static BlockPos findExit(Level level, BlockPos bottom) {
		// A random starting side keeps exits from always favoring one direction.
		int start = level.f_46441_.m_188503_(4);
		for (int i = 0; i < 4; i++) {
			Direction dir = Direction.m_122407_(start + i);
			BlockPos p = bottom.m_121945_(dir);
			if (isFree(level, p))
				return p;
		}
		BlockPos top = bottom;
		int guard = 0;
		// Climbs at most 8 blocks to the first non-house block above the column.
		while (guard++ < 8 && level.m_8055_(top).m_60734_() instanceof MiniHouseBlock)
			top = top.m_7494_();
		return isFree(level, top) ? top : null;
	}

	private static boolean isFree(Level level, BlockPos p) {
		// The position and the block above must both have empty collision shapes.
		return level.m_8055_(p).m_60812_(level, p).m_83281_()
				&& level.m_8055_(p.m_7494_()).m_60812_(level, p.m_7494_()).m_83281_();
	}

	/**
	 * Releases the occupant, agitated, at the column bottom; with no free exit there, at the broken
	 * block's position.
	 */
	public void releaseOnBreak(ServerLevel level, BlockPos pos) {
		release(level, bottomOf(level, pos), pos, true);
	}

	/** Runs on the column bottom only; releases one occupant per interval during the day. */
	public static void serverTick(Level level, BlockPos pos, BlockState state, MiniHouseBlockEntity house) {
		if (!(level instanceof ServerLevel serverLevel))
			return;
		// Only the column bottom releases; the other houses in the column return here.
		if (level.m_8055_(pos.m_7495_()).m_60734_() instanceof MiniHouseBlock)
			return;
		if (house.releaseCooldown > 0)
			house.releaseCooldown--;
		// Release only runs on every fourth game tick (0, 4, 8, ...). The 16-tick cooldown is set
		// only after a successful release, so a release that finds no exit is retried four ticks
		// later.
		if (house.releaseCooldown <= 0 && (level.m_46467_() & 3) == 0 && !isNight(level)) {
			for (MiniHouseBlockEntity h : column(level, pos)) {
				if (h.occupant == null)
					continue;
				// Only the lowest occupied house is tried each time; the loop always breaks after
				// it. The exit search starts at the bottom.
				if (h.release(serverLevel, pos, null, false))
					house.releaseCooldown = RELEASE_INTERVAL;
				break;
			}
		}
	}

	/** Agitates nearby Villiputians and sets nearby golems on the breaking player. */
	public static void onHouseBroken(ServerLevel level, BlockPos pos, @Nullable Player player) {
		// Villiputians within 24 blocks are agitated. Golems within 32 blocks are alerted only
		// when a player is known.
		AABB villagerBox = new AABB(pos).m_82400_(24);
		for (VilliputianEntity v : level.m_45976_(VilliputianEntity.class, villagerBox))
			v.agitate(ANGRY_TICKS);
		if (player != null) {
			AABB golemBox = new AABB(pos).m_82400_(32);
			for (MiniStoneGolemEntity golem : level.m_45976_(MiniStoneGolemEntity.class, golemBox))
				golem.alertAbout(player);
		}
	}

	/** Daily restock: sets the loot table once per new day unless one is still pending. */
	public void refillIfNewDay(Level level) {
		long day = level.m_46468_() / 24000;
		if (day != lastRefillDay) {
			// The day is marked even when a loot table is still pending, so there is no second
			// attempt that day.
			lastRefillDay = day;
			if (this.f_59605_ == null) {
				m_59626_(LOOT_TABLE, level.f_46441_.m_188505_());
				m_6596_();
			}
		}
	}

	@Override
	protected Component m_6820_() {
		return Component.m_237115_("container.the_strong_vindicator.mini_house");
	}

	@Override
	protected NonNullList<ItemStack> m_7086_() {
		return this.items;
	}

	@Override
	protected void m_6520_(NonNullList<ItemStack> items) {
		this.items = items;
	}

	@Override
	public int m_6643_() {
		return 9;
	}

	@Override
	protected AbstractContainerMenu m_6555_(int id, Inventory inventory) {
		return new ChestMenu(MenuType.f_39957_, id, inventory, this, 1);
	}

	@Override
	protected void m_183515_(CompoundTag tag) {
		super.m_183515_(tag);
		// While a loot table is pending, it is saved instead of the items.
		if (!this.m_59634_(tag))
			ContainerHelper.m_18973_(tag, this.items);
		tag.m_128356_("LastRefillDay", lastRefillDay);
		if (occupant != null)
			tag.m_128365_("Occupant", occupant);
	}

	@Override
	public void m_142466_(CompoundTag tag) {
		super.m_142466_(tag);
		// Slots are reset first, so slots absent from the tag load as empty.
		this.items = NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_);
		if (!this.m_59631_(tag))
			ContainerHelper.m_18980_(tag, this.items);
		// Older saves without the key load as -1 and restock on the next check.
		this.lastRefillDay = tag.m_128441_("LastRefillDay") ? tag.m_128454_("LastRefillDay") : -1L;
		this.occupant = tag.m_128441_("Occupant") ? tag.m_128469_("Occupant") : null;
	}
}
