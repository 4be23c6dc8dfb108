package net.mcreator.thestrongvindicator.entity;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * Persistent record of which mansion structure starts have already had their single
 * Hypnotist spawned, so one can never appear twice on the same mansion.
 */
public class HypnotistMansionData extends SavedData {

	private static final String NAME = "the_strong_vindicator_hypnotist_mansions";
	/**
	 * Keyed by the start chunk's long form. Being a set, marking a mansion twice has no effect.
	 */
	private final Set<Long> done = new HashSet<>();

	public static HypnotistMansionData get(ServerLevel level) {
		// The same instance is shared by every caller for this level and saved under NAME.
		return level.m_8895_().m_164861_(HypnotistMansionData::load, HypnotistMansionData::new, NAME);
	}

	public static HypnotistMansionData load(CompoundTag tag) {
		HypnotistMansionData data = new HypnotistMansionData();
		for (long l : tag.m_128467_("done")) data.done.add(l);
		return data;
	}

	@Override
	public CompoundTag m_7176_(CompoundTag tag) {
		tag.m_128388_("done", done.stream().mapToLong(Long::longValue).toArray());
		return tag;
	}

	public boolean isDone(ChunkPos start) {
		return done.contains(start.m_45588_());
	}

	public void markDone(ChunkPos start) {
		done.add(start.m_45588_());
		m_77762_();
	}
}
