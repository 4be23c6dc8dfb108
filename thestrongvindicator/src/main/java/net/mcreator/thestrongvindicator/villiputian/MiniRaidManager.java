/*
 * Runs the mini raid lifecycle on the server: at the end of each level tick, raids belonging to
 * that level are ticked and finished ones are dropped, and every 40 ticks each player with the
 * effect checked there may start a new one. tryStart averages nearby mini house positions into a
 * center, removes the effect from the player and adds a MiniRaid. Each raid steps through
 * PREPARING, ACTIVE, BETWEEN and ENDING, spawning waves from WAVES and tracking its raiders by
 * UUID. Spawned raiders carry the center through MiniRaider, and MoveToRaidGoal keeps walking them
 * there while isRaidActive still finds that raid.
 */
package net.mcreator.thestrongvindicator.villiputian;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Mini Raids: a player with Bad Omen near at least two mini houses and two
 * Villiputians starts a three-wave assault on the houses' center. Raids are
 * kept in memory only and dropped when their level unloads.
 */
@Mod.EventBusSubscriber(modid = "the_strong_vindicator")
public class MiniRaidManager {

	/**
	 * spawnWave reads WAVES[wave - 1] and stops after MAX_WAVES waves, so this value and the WAVES
	 * table must stay the same length.
	 */
	private static final int MAX_WAVES = 3;
	/** (Illiputians, scavengers) per wave. */
	private static final int[][] WAVES = {{2, 0}, {1, 1}, {1, 1}};

	/**
	 * Shared across all levels; each raid stores its level and every handler filters on it.
	 * tryStart only adds after the tick loop's iterator has finished, so the loop's removals and
	 * this addition never overlap.
	 */
	private static final List<MiniRaid> RAIDS = new ArrayList<>();

	/** Implemented by mobs that can belong to a mini raid. */
	public interface MiniRaider {

		@Nullable
		BlockPos getMiniRaidCenter();

		void setMiniRaidCenter(@Nullable BlockPos pos);
	}

	/**
	 * Walks a raider without an attack target toward its raid center while that raid is active.
	 */
	public static class MoveToRaidGoal<T extends PathfinderMob & MiniRaider> extends Goal {

		private final T mob;
		private final double speed;

		public MoveToRaidGoal(T mob, double speed) {
			this.mob = mob;
			this.speed = speed;
			this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
		}

		/**
		 * Starts only when a center is set, the mob has no attack target, it is more than 6 blocks
		 * from the center (squared distance 36), and the raid still exists. Once the raid is
		 * removed, the continue check fails too and the goal stops.
		 */
		@Override
		public boolean m_8036_() {
			BlockPos center = this.mob.getMiniRaidCenter();
			return center != null && this.mob.m_5448_() == null
					&& this.mob.m_20238_(Vec3.m_82512_(center)) > 36
					&& MiniRaidManager.isRaidActive(this.mob.m_9236_(), center);
		}

		@Override
		public boolean m_8045_() {
			return this.m_8036_();
		}

		@Override
		public void m_8037_() {
			BlockPos center = this.mob.getMiniRaidCenter();
			// The path is re-issued every 20 ticks, or sooner when the navigator's check passes,
			// so the mob keeps heading back to the center.
			if (center != null && (this.mob.f_19797_ % 20 == 0 || this.mob.m_21573_().m_26571_()))
				this.mob.m_21573_().m_26519_(center.m_123341_() + 0.5D, center.m_123342_(), center.m_123343_() + 0.5D, this.speed);
		}
	}

	@SubscribeEvent
	public static void onLevelTick(TickEvent.LevelTickEvent event) {
		// Only the END phase on server levels runs, and raids of other levels are skipped, so each
		// raid ticks once per tick of its own level.
		if (event.phase != TickEvent.Phase.END || !(event.level instanceof ServerLevel level))
			return;
		Iterator<MiniRaid> it = RAIDS.iterator();
		while (it.hasNext()) {
			MiniRaid raid = it.next();
			if (raid.level != level)
				continue;
			raid.tick();
			if (raid.finished) {
				// The bar is cleared before the raid is dropped; otherwise players would keep a
				// bar that no raid updates.
				raid.bar.m_7706_();
				it.remove();
			}
		}
		// The start check runs once every 40 ticks, not every tick.
		if (level.m_46467_() % 40 == 0) {
			for (ServerPlayer player : level.m_6907_()) {
				if (player.m_21023_(MobEffects.f_19594_))
					tryStart(level, player);
			}
		}
	}

	@SubscribeEvent
	public static void onLevelUnload(LevelEvent.Unload event) {
		if (event.getLevel() instanceof ServerLevel level) {
			RAIDS.removeIf(raid -> {
				if (raid.level == level) {
					raid.bar.m_7706_();
					return true;
				}
				return false;
			});
		}
	}

	private static void tryStart(ServerLevel level, ServerPlayer player) {
		for (MiniRaid raid : RAIDS) {
			// Only one raid is allowed per area. A player within 128 blocks (squared 16384) of any
			// raid center on this level cannot start another.
			if (raid.level == level && raid.center.m_123331_(player.m_20183_()) < 128 * 128)
				return;
		}
		List<BlockPos> houses = new ArrayList<>();
		for (MiniHouseBlockEntity house : MiniHouseBlockEntity.LOADED) {
			// Every house block entity counts, so a single column of two stacked houses within 64
			// blocks already meets the two-house minimum.
			if (house.m_58904_() == level && house.m_58899_().m_123331_(player.m_20183_()) <= 64 * 64)
				houses.add(house.m_58899_());
		}
		if (houses.size() < 2)
			return;
		// At least two Villiputians must be around the player.
		if (level.m_45976_(VilliputianEntity.class, player.m_20191_().m_82400_(64)).size() < 2)
			return;
		// The coordinates are summed as longs and then divided as integers, which truncates toward
		// zero. For example, x values 10 and 13 give 23 / 2 = 11, and -3 and -4 give -7 / 2 = -3.
		long x = 0, y = 0, z = 0;
		for (BlockPos p : houses) {
			x += p.m_123341_();
			y += p.m_123342_();
			z += p.m_123343_();
		}
		BlockPos center = new BlockPos((int) (x / houses.size()), (int) (y / houses.size()), (int) (z / houses.size()));
		// The effect is removed so the same player does not trigger a new raid on the next check.
		player.m_21195_(MobEffects.f_19594_);
		RAIDS.add(new MiniRaid(level, center));
	}

	public static boolean isRaidActive(Level level, BlockPos center) {
		for (MiniRaid raid : RAIDS) {
			if (raid.level == level && raid.center.equals(center))
				return true;
		}
		return false;
	}

	private static class MiniRaid {

		final ServerLevel level;
		final BlockPos center;
		final ServerBossEvent bar;
		final List<UUID> raiders = new ArrayList<>();

		private enum State {PREPARING, ACTIVE, BETWEEN, ENDING}

		private State state = State.PREPARING;
		int wave;
		int totalThisWave;
		/**
		 * The first wave comes 300 ticks after the raid starts.
		 */
		int delay = 300;
		int age;
		boolean finished;

		MiniRaid(ServerLevel level, BlockPos center) {
			this.level = level;
			this.center = center;
			this.bar = new ServerBossEvent(
					Component.m_237110_("event.the_strong_vindicator.mini_raid_wave", 0, MAX_WAVES),
					BossEvent.BossBarColor.RED, BossEvent.BossBarOverlay.PROGRESS);
			this.bar.m_142711_(0);
		}

		void tick() {
			this.age++;
			if (this.age % 20 == 0)
				syncPlayers();
			switch (this.state) {
				case PREPARING, BETWEEN -> {
					if (--this.delay <= 0) {
						spawnWave();
						this.state = State.ACTIVE;
					}
				}
				case ACTIVE -> {
					// Progress and outcome are checked only once every 20 ticks.
					if (this.age % 20 != 0)
						return;
					int alive = aliveRaiders();
					// For example, if a wave spawns 2 mobs and 1 has died, the bar shows 0.5. If a
					// spawn failed, the bar starts below 1, because totalThisWave counts every
					// planned mob.
					this.bar.m_142711_(this.totalThisWave == 0 ? 0 : Math.min(1, (float) alive / this.totalThisWave));
					// Defeat is checked first, so if the last raider and the last Villiputian are
					// gone on the same check, the raid is lost.
					if (!hasVilliputians()) {
						defeat();
					} else if (alive == 0) {
						// The wave count reaches MAX_WAVES only after the last wave has spawned.
						// Until then, clearing a wave gives a 120-tick pause before the next one.
						if (this.wave >= MAX_WAVES)
							victory();
						else {
							this.state = State.BETWEEN;
							this.delay = 120;
						}
					}
				}
				case ENDING -> {
					// After the 200-tick ending delay, the raid is marked finished, and the next
					// tick of onLevelTick removes it.
					if (--this.delay <= 0)
						this.finished = true;
				}
			}
		}

		private void syncPlayers() {
			for (ServerPlayer player : this.level.m_6907_()) {
				// Players of this level within 96 blocks see the bar; all others on the level are
				// removed from it.
				if (player.m_20183_().m_123331_(this.center) <= 96 * 96)
					this.bar.m_6543_(player);
				else
					this.bar.m_6539_(player);
			}
		}

		private int aliveRaiders() {
			// Any UUID the level cannot resolve counts as dead. A raider that is no longer loaded
			// therefore drops out of the alive count, and it can never come back into it.
			this.raiders.removeIf(id -> {
				Entity e = this.level.m_8791_(id);
				return e == null || !e.m_6084_();
			});
			return this.raiders.size();
		}

		/** Villiputians near the center, awake or sleeping in a mini house. */
		private boolean hasVilliputians() {
			// Villiputians count if they are within a 72-block box around the center or stored in
			// a house within 72 blocks. Either one keeps the raid from being lost.
			return !this.level.m_45976_(VilliputianEntity.class, new AABB(this.center).m_82400_(72)).isEmpty()
					|| hasSleepingVilliputians();
		}

		private boolean hasSleepingVilliputians() {
			for (MiniHouseBlockEntity house : MiniHouseBlockEntity.LOADED) {
				if (house.m_58904_() == this.level && house.hasOccupant()
						&& house.m_58899_().m_123331_(this.center) <= 72 * 72)
					return true;
			}
			return false;
		}

		private void spawnWave() {
			this.wave++;
			int[] counts = WAVES[this.wave - 1];
			this.totalThisWave = counts[0] + counts[1];
			this.bar.m_6456_(Component.m_237110_("event.the_strong_vindicator.mini_raid_wave", this.wave, MAX_WAVES));
			this.bar.m_142711_(1);
			for (int i = 0; i < counts[0]; i++)
				spawn(VilliputianRegistry.ILLIPUTIAN.get());
			for (int i = 0; i < counts[1]; i++)
				spawn(VilliputianRegistry.SCAVENGER.get());
		}

		private void spawn(EntityType<? extends Mob> type) {
			for (int attempt = 0; attempt < 10; attempt++) {
				double angle = this.level.f_46441_.m_188500_() * 2 * Math.PI;
				// Each attempt picks a random point 24 to 31 blocks from the center and skips it
				// if the chunk there is not loaded. After 10 failed attempts nothing spawns for
				// this slot.
				int dist = 24 + this.level.f_46441_.m_188503_(8);
				int x = this.center.m_123341_() + (int) (Math.cos(angle) * dist);
				int z = this.center.m_123343_() + (int) (Math.sin(angle) * dist);
				if (!this.level.m_7232_(x >> 4, z >> 4))
					continue;
				// The spawn position is the top of the motion-blocking heightmap, ignoring leaves,
				// at that column.
				BlockPos pos = this.level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, new BlockPos(x, 0, z));
				Mob mob = type.m_20615_(this.level);
				if (mob == null)
					return;
				mob.m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D, this.level.f_46441_.m_188501_() * 360, 0);
				// the raid center is set before the spawn is finalized
				if (mob instanceof MiniRaider raider)
					raider.setMiniRaidCenter(this.center);
				mob.m_6518_(this.level, this.level.m_6436_(pos), MobSpawnType.EVENT, null, null);
				this.level.m_47205_(mob);
				// Only spawned mobs are tracked, so aliveRaiders counts these UUIDs and nothing
				// else.
				this.raiders.add(mob.m_20148_());
				return;
			}
		}

		private void victory() {
			this.state = State.ENDING;
			this.delay = 200;
			this.bar.m_6456_(Component.m_237115_("event.the_strong_vindicator.mini_raid_victory"));
			this.bar.m_142711_(1);
			this.bar.m_6451_(BossEvent.BossBarColor.GREEN);
			for (ServerPlayer player : this.level.m_6907_()) {
				if (player.m_20183_().m_123331_(this.center) <= 96 * 96)
					player.m_7292_(new MobEffectInstance(MobEffects.f_19595_, 20 * 60 * 40, 0, false, false, true));
			}
			for (VilliputianEntity v : this.level.m_45976_(VilliputianEntity.class, new AABB(this.center).m_82400_(72)))
				v.celebrate(200);
		}

		private void defeat() {
			this.state = State.ENDING;
			this.delay = 200;
			this.bar.m_6456_(Component.m_237115_("event.the_strong_vindicator.mini_raid_defeat"));
			this.bar.m_142711_(0);
			// raiders still alive start celebrating
			for (UUID id : this.raiders) {
				Entity e = this.level.m_8791_(id);
				// Only tracked mobs that are Raider instances get the celebrating flag; other
				// raider types are left as they are.
				if (e instanceof Raider raider)
					raider.m_37899_(true);
			}
		}
	}
}
