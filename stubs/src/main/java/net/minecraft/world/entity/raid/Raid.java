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
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;

/** A raid on a village: its raiders, wave by wave. */
public class Raid {
	private final Map<Integer, Set<Raider>> raidersByWave = new LinkedHashMap<>();
	private int groupsSpawned;
	/** The village centre it is fought over; nothing starts a raid here yet, so it is the origin. */
	private final BlockPos center = new BlockPos(0, 0, 0);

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

	/** The chance that a raider's weapon is enchanted. */
	public float m_37783_() {
		return 0.0F;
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

		/** How many come in each wave, the first wave first. */
		public int[] spawnsPerWave() {
			return spawnsPerWave.clone();
		}
	}
}
