package net.mcreator.thestrongvindicator.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.BuiltinStructures;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraftforge.event.level.ChunkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Spawns exactly one Smasher Vindicator in each Woodland Mansion.
 *
 * Fires on every chunk load. Once a mansion has produced a Smasher its
 * chunk-start is recorded in {@link CrusherMansionData}, so the boss
 * spawns at most once per mansion.
 */
@Mod.EventBusSubscriber(modid = "the_strong_vindicator")
public class CrusherMansionSpawner {

    @SubscribeEvent
    public static void onChunkLoad(ChunkEvent.Load event) {
        if (!(event.getLevel() instanceof ServerLevel serverLevel)) return;
        if (!(event.getChunk() instanceof LevelChunk chunk)) return;

        // defer the search to the server's task queue
        serverLevel.m_7654_().execute(() -> trySpawn(serverLevel, chunk));
    }

    private static void trySpawn(ServerLevel level, ChunkAccess chunk) {
        Structure mansion = level.m_9598_()
                .m_175515_(Registries.f_256944_)
                .m_6246_(BuiltinStructures.f_209848_);
        if (mansion == null) return;

        StructureStart start = chunk.m_213652_(mansion);
        if (start == null || !start.m_73603_()) return;

        // A start reachable from several chunks is only acted on from its
        // true start chunk, so the mansion's data gets written in one place.
        ChunkPos startPos = start.m_163625_();
        // Because of this check, only pieces overlapping the start chunk can supply a spawn spot.
        // If none has one, every load of that chunk retries and fails again.
        if (!startPos.equals(chunk.m_7697_())) return;

        CrusherMansionData data = CrusherMansionData.get(level);
        if (data.isDone(startPos)) return; // already spawned for this mansion

        BlockPos spawnPos = findSpawnPos(level, chunk, start);
        if (spawnPos == null) return; // no spot here; a later chunk load retries

        CrusherEntity smasher = CrusherRegistry.CRUSHER.get().m_20615_(level);
        if (smasher == null) return;
        // +0.5 centres the mob on the block; yaw is random in 0..360.
        smasher.m_7678_(spawnPos.m_123341_() + 0.5D, spawnPos.m_123342_(),
                spawnPos.m_123343_() + 0.5D, level.f_46441_.m_188501_() * 360F, 0F);
        smasher.m_6518_(level, level.m_6436_(spawnPos),
                MobSpawnType.STRUCTURE, null, null);
        smasher.m_21530_(); // never despawns

        // Mark done only if the boss actually got into the world; otherwise a
        // later chunk load retries the spawn.
        if (level.m_7967_(smasher)) {
            data.markDone(startPos);
        }
    }

    /** Picks an open, ground-standing spot not under open sky inside one of the chunk's pieces. */
    private static BlockPos findSpawnPos(ServerLevel level, ChunkAccess chunk,
                                         StructureStart start) {
        ChunkPos cp = chunk.m_7697_();
        // Pieces are tried in order and the first match wins.
        for (StructurePiece piece : start.m_73602_()) {
            BoundingBox box = piece.m_73547_();

            // intersect the piece's floor plan with this chunk
            int minX = Math.max(box.m_162395_(), cp.m_45604_());
            int maxX = Math.min(box.m_162399_(), cp.m_45608_());
            int minZ = Math.max(box.m_162398_(), cp.m_45605_());
            int maxZ = Math.min(box.m_162401_(), cp.m_45609_());
            if (minX > maxX || minZ > maxZ) continue;

            // Only the centre column of each overlap is probed. A piece whose centre is blocked is
            // skipped, even if other columns are open.
            int cx = (minX + maxX) / 2;
            int cz = (minZ + maxZ) / 2;
            // Scans upward from just above the box bottom to just below its top, so the lowest
            // fitting spot is returned.
            for (int y = box.m_162396_() + 1; y < box.m_162400_(); y++) {
                BlockPos pos = new BlockPos(cx, y, cz);
                // Three clear blocks are required because the mob is 2.2 tall. The block below
                // must have a sturdy top face.
                if (level.m_8055_(pos).m_60795_()
                        && level.m_8055_(pos.m_7494_()).m_60795_()
                        && level.m_8055_(pos.m_6630_(2)).m_60795_()
                        && level.m_8055_(pos.m_7495_())
                               .m_60783_(level, pos.m_7495_(), Direction.UP)
                        && !level.m_45527_(pos)) {
                    return pos;
                }
            }
        }
        return null;
    }
}
