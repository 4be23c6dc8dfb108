// Stand-in for Minecraft's Raid (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity.raid;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.levelgen.Heightmap;

/**
 * A raid on a village: its raiders, wave by wave. Wave N brings, of every raider type in the table,
 * the count in slot N (slot 0 is never read); the bonus wave brings the counts of the last regular
 * wave's slot.
 */
public class Raid {
	private static int nextId;
	private final int id = ++nextId;
	private final Map<Integer, Set<Raider>> raidersByWave = new LinkedHashMap<>();
	private int groupsSpawned;
	/** The village centre it is fought over. */
	private final BlockPos center;
	@Nullable
	private final ServerLevel level;
	private final int badOmenLevel;

	/** Host: a raid kept by hand, at the origin and in no world, that raiders can be put in. */
	public Raid() {
		this(new BlockPos(0, 0, 0), null, 1);
	}

	/** Host: a raid on the village at the centre, begun with Bad Omen of that level. */
	public Raid(BlockPos center, @Nullable ServerLevel level, int badOmenLevel) {
		this.center = center;
		this.level = level;
		this.badOmenLevel = badOmenLevel;
	}

	/** Host: its number. */
	public int id() {
		return id;
	}

	public int badOmenLevel() {
		return badOmenLevel;
	}

	/** Host: how many waves it brings, one more than the difficulty's when begun with Bad Omen above level 1. */
	public int waves() {
		return m_37724_(level.m_46791_()) + (badOmenLevel > 1 ? 1 : 0);
	}

	/**
	 * Host: brings the next wave 20 blocks east of the centre: each raider joins the raid at that
	 * wave, is set up as an event spawn and gets its raid buffs.
	 */
	public List<Raider> spawnNextWave() {
		if (groupsSpawned >= waves())
			throw new IllegalStateException("raid #" + id + " has no more waves");
		int wave = ++groupsSpawned;
		int slot = Math.min(wave, m_37724_(level.m_46791_()));
		BlockPos at = level.m_5452_(Heightmap.Types.MOTION_BLOCKING, center.m_7918_(20, 0, 0));
		List<Raider> spawned = new ArrayList<>();
		for (RaiderType type : RaiderType.values()) {
			int count = slot < type.spawnsPerWave.length ? type.spawnsPerWave[slot] : 0;
			for (int i = 0; i < count; i++) {
				Raider raider = type.entityType.m_20615_(level);
				if (raider == null)
					continue;
				raider.m_7678_(at.m_123341_() + 0.5D, at.m_123342_(), at.m_123343_() + 0.5D + spawned.size(), 0.0F, 0.0F);
				m_37713_(wave, raider, at, false);
				raider.m_37897_(true);
				raider.m_6518_(level, level.m_6436_(at), MobSpawnType.EVENT, null, null);
				raider.m_7895_(wave, false);
				level.m_47205_(raider);
				spawned.add(raider);
			}
		}
		return spawned;
	}

	public BlockPos m_37780_() {
		return center;
	}

	/** Raiders of every wave still alive. */
	public int m_37778_() {
		int alive = 0;
		for (Set<Raider> wave : raidersByWave.values())
			for (Raider raider : wave)
				if (raider.m_6084_())
					alive++;
		return alive;
	}

	/** Whether it is being fought; a raid here lasts as long as it is kept. */
	public boolean m_37782_() {
		return true;
	}

	/** Waves a raid has at the difficulty. */
	public int m_37724_(Difficulty difficulty) {
		return switch (difficulty) {
			case EASY -> 3;
			case NORMAL -> 5;
			case HARD -> 7;
			default -> 0;
		};
	}

	/** The chance that a raider's weapon is enchanted, by the Bad Omen level the raid began with. */
	public float m_37783_() {
		return switch (badOmenLevel) {
			case 2 -> 0.1F;
			case 3 -> 0.25F;
			case 4 -> 0.5F;
			case 5 -> 0.75F;
			default -> 0.0F;
		};
	}

	public int m_37771_() {
		return groupsSpawned;
	}

	/** Puts the raider in the wave; it now belongs to this raid. */
	public void m_37713_(int wave, Raider raider, @Nullable BlockPos pos, boolean isRecruited) {
		raidersByWave.computeIfAbsent(wave, w -> new HashSet<>()).add(raider);
		raider.m_37851_(this);
		raider.m_37842_(wave);
	}

	/** Adds the raider to the wave's set only; whether it was not there before. */
	public boolean m_37718_(int wave, Raider raider, boolean fresh) {
		return raidersByWave.computeIfAbsent(wave, w -> new HashSet<>()).add(raider);
	}

	public void m_37740_(Raider raider, boolean wanderedOff) {
		Set<Raider> wave = raidersByWave.get(raider.m_37887_());
		if (wave != null)
			wave.remove(raider);
		raider.m_37851_(null);
	}

	/** A kind of raider and how many of it each wave brings; mods add theirs (Forge's create). */
	public static final class RaiderType {
		private static final List<RaiderType> VALUES = new ArrayList<>();
		private final String name;
		private final EntityType<? extends Raider> entityType;
		private final int[] spawnsPerWave;

		private RaiderType(String name, EntityType<? extends Raider> entityType, int[] spawnsPerWave) {
			this.name = name;
			this.entityType = entityType;
			this.spawnsPerWave = spawnsPerWave;
		}

		/** Each name may be made once. */
		public static RaiderType create(String name, EntityType<? extends Raider> entityType, int[] spawnsPerWave) {
			for (RaiderType type : VALUES)
				if (type.name.equals(name))
					throw new IllegalStateException("Duplicate raider type " + name);
			RaiderType type = new RaiderType(name, entityType, spawnsPerWave.clone());
			VALUES.add(type);
			return type;
		}

		public static List<RaiderType> values() {
			return Collections.unmodifiableList(VALUES);
		}

		public String name() {
			return name;
		}

		public EntityType<? extends Raider> entityType() {
			return entityType;
		}

		/** How many come in each wave, by slot: slot N for wave N. */
		public int[] spawnsPerWave() {
			return spawnsPerWave.clone();
		}
	}
}
