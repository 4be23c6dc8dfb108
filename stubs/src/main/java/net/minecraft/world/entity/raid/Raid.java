// Stand-in for Minecraft's Raid (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity.raid;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;

/** A raid on a village: its raiders, wave by wave. */
public class Raid {
	private final Map<Integer, Set<Raider>> raidersByWave = new LinkedHashMap<>();
	private int groupsSpawned;

	public int m_37771_() {
		return groupsSpawned;
	}

	/** Puts the raider in the wave; it now belongs to this raid. */
	public void m_37713_(int wave, Raider raider, @Nullable BlockPos pos, boolean isRecruited) {
		raidersByWave.computeIfAbsent(wave, w -> new HashSet<>()).add(raider);
		raider.m_37851_(this);
		raider.m_37842_(wave);
	}

	public void m_37740_(Raider raider, boolean wanderedOff) {
		Set<Raider> wave = raidersByWave.get(raider.m_37887_());
		if (wave != null)
			wave.remove(raider);
		raider.m_37851_(null);
	}
}
