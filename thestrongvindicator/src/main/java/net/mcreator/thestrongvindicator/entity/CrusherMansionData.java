/*
 * Keeps, in the level's saved data under NAME, the set of chunk positions already marked done,
 * each stored as a long from ChunkPos.m_45588_. get returns the stored instance, filled by load
 * from saved data or freshly constructed when none exists. Callers check isDone before acting and
 * call markDone afterwards.
 */
package net.mcreator.thestrongvindicator.entity;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.saveddata.SavedData;

/** One-shot guard so each Woodland Mansion spawns the Smasher only once. */
public class CrusherMansionData extends SavedData {

    private static final String NAME = "the_strong_vindicator_smasher_mansions";

    /**
     * Being a set, marking the same chunk twice keeps one entry. load and m_7176_ convert it to
     * and from the "done" long array.
     */
    private final Set<Long> done = new HashSet<>();

    public static CrusherMansionData get(ServerLevel level) {
        return level.m_8895_().m_164861_(CrusherMansionData::load,
                CrusherMansionData::new, NAME);
    }

    public static CrusherMansionData load(CompoundTag tag) {
        CrusherMansionData data = new CrusherMansionData();
        for (long l : tag.m_128467_("done")) data.done.add(l);
        return data;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        tag.m_128388_("done", done.stream().mapToLong(Long::longValue).toArray());
        return tag;
    }

    public boolean isDone(ChunkPos pos) {
        return done.contains(pos.m_45588_());
    }

    public void markDone(ChunkPos pos) {
        done.add(pos.m_45588_());
        m_77762_();
    }
}
