/*
 * Places up to four lillagers inside the mansion structure, once per mansion, when the chunk
 * holding its start loads. Each chunk load schedules trySpawn on the server thread. trySpawn
 * checks the saved record, gathers indoor floor spots with findSpawnPositions and scanColumn,
 * shuffles and spawns, and records the mansion only if something spawned.
 */
package net.mcreator.thestrongvindicator.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.mcreator.thestrongvindicator.BerserkerLillagerRegistry;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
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

@Mod.EventBusSubscriber(modid = "the_strong_vindicator")
public class LillagerMansionSpawner {

    private static final int LILLAGER_COUNT = 4;
    private static final int SAMPLES_PER_PIECE = 8;

    @SubscribeEvent
    public static void onChunkLoad(ChunkEvent.Load event) {
        if (!(event.getLevel() instanceof ServerLevel level)) return;
        if (!(event.getChunk() instanceof LevelChunk chunk)) return;

        // サーバースレッドのタスクとして後から実行する
        level.m_7654_().execute(() -> trySpawn(level, chunk));
    }

    private static void trySpawn(ServerLevel level, ChunkAccess chunk) {
        Structure mansion = level.m_9598_()
                .m_175515_(Registries.f_256944_)
                .m_6246_(BuiltinStructures.f_209848_);
        // 森の洋館が登録されていなければ何もしない
        if (mansion == null) return;

        StructureStart start = chunk.m_213652_(mansion);
        // A missing or invalid start means this chunk holds no mansion.
        if (start == null || !start.m_73603_()) return;

        ChunkPos startPos = start.m_163625_();
        // Only the chunk containing the start goes on, so a mansion spanning many chunks is
        // handled once.
        if (!startPos.equals(chunk.m_7697_())) return;

        LillagerMansionData data = LillagerMansionData.get(level);
        if (data.isDone(startPos)) return;

        List<BlockPos> candidates = findSpawnPositions(level, chunk, start);
        if (candidates.isEmpty()) return;

        Collections.shuffle(candidates, new Random(level.f_46441_.m_188505_()));

        int spawned = 0;
        for (BlockPos spawnPos : candidates) {
            if (spawned >= LILLAGER_COUNT) break;
            LillagerEntity lillager = BerserkerLillagerRegistry.LILLAGER.get().m_20615_(level);
            if (lillager == null) continue;
            // Adding 0.5 centres the mob in its block, so block x 100 gives 100.5; the yaw is a
            // random angle below 360.
            lillager.m_7678_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5,
                    level.f_46441_.m_188501_() * 360.0F, 0);
            lillager.m_6518_(level, level.m_6436_(spawnPos), MobSpawnType.STRUCTURE, null, null);
            lillager.m_21530_();
            // Only entities the level accepts count toward the limit of four.
            if (level.m_7967_(lillager)) {
                spawned++;
            }
        }

        // With zero spawns the mansion stays unmarked, so a later load of this chunk tries again.
        if (spawned > 0) {
            data.markDone(startPos);
        }
    }

    /**
     * Candidates come only from the part of each piece inside this chunk. Eight columns are
     * sampled per piece, the first at the centre and the rest at random, and duplicates are
     * dropped.
     */
    private static List<BlockPos> findSpawnPositions(ServerLevel level, ChunkAccess chunk, StructureStart start) {
        List<BlockPos> result = new ArrayList<>();
        ChunkPos cp = chunk.m_7697_();
        RandomSource random = level.f_46441_;

        for (StructurePiece piece : start.m_73602_()) {
            BoundingBox box = piece.m_73547_();
            int minX = Math.max(box.m_162395_(), cp.m_45604_());
            int maxX = Math.min(box.m_162399_(), cp.m_45608_());
            int minZ = Math.max(box.m_162398_(), cp.m_45605_());
            int maxZ = Math.min(box.m_162401_(), cp.m_45609_());
            // For example, a piece at x 10 to 40 in a chunk at x 16 to 31 is clipped to 16 to 31.
            // With no overlap, min exceeds max and the piece is skipped.
            if (minX > maxX || minZ > maxZ) continue;

            for (int i = 0; i < SAMPLES_PER_PIECE; i++) {
                // For x 16 to 31, the centre sample is (16+31)/2 = 23, and random samples use
                // bound 16, giving 16 to 31 inclusive.
                int x = (i == 0) ? (minX + maxX) / 2 : minX + random.m_188503_(maxX - minX + 1);
                int z = (i == 0) ? (minZ + maxZ) / 2 : minZ + random.m_188503_(maxZ - minZ + 1);
                BlockPos found = scanColumn(level, box, x, z);
                if (found != null && !result.contains(found)) {
                    result.add(found);
                }
            }
        }
        return result;
    }

    private static BlockPos scanColumn(ServerLevel level, BoundingBox box, int x, int z) {
        // Scans from one above the box floor to one below its top, so y 10 to 20 tests 11 through
        // 19 and the lowest fitting spot wins.
        for (int y = box.m_162396_() + 1; y < box.m_162400_(); y++) {
            BlockPos pos = new BlockPos(x, y, z);
            // 3ブロック分の空気、上面が堅い足場、空が見えない（屋内）位置
            if (level.m_8055_(pos).m_60795_()
                    && level.m_8055_(pos.m_7494_()).m_60795_()
                    && level.m_8055_(pos.m_6630_(2)).m_60795_()
                    && level.m_8055_(pos.m_7495_()).m_60783_(level, pos.m_7495_(), Direction.UP)
                    && !level.m_45527_(pos)) {
                return pos;
            }
        }
        return null;
    }
}
