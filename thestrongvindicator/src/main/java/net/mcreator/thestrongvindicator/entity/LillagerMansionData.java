/*
 * Keeps a per-level set of packed chunk positions whose mansion has already been handled. The set
 * is saved with the level under a fixed name, so the record survives restarts.
 */
package net.mcreator.thestrongvindicator.entity;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.saveddata.SavedData;

public class LillagerMansionData extends SavedData {
    private static final String NAME = "the_strong_vindicator_lillager_mansions";

    private final Set<Long> done = new HashSet<>();

    public static LillagerMansionData get(ServerLevel level) {
        // Loads the saved copy through load when one exists under NAME, otherwise creates an empty
        // one. Later calls return the same cached instance.
        return level.m_8895_().m_164861_(
                LillagerMansionData::load,
                LillagerMansionData::new,
                NAME
        );
    }

    public static LillagerMansionData load(CompoundTag tag) {
        LillagerMansionData data = new LillagerMansionData();
        for (long l : tag.m_128467_("done")) {
            data.done.add(l);
        }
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
        // Marking the data dirty is what gets the new entry written to disk; without it the
        // mansion would be retried after a reload.
        m_77762_();
    }
}
