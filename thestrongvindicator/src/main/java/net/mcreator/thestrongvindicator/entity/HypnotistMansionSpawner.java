package net.mcreator.thestrongvindicator.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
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
 * Spawns exactly one Hypnotist per mansion structure, when the chunk holding that mansion's
 * structure start is loaded. Each mansion is tracked by its structure start so it can never
 * have a second Hypnotist.
 */
@Mod.EventBusSubscriber(modid = "the_strong_vindicator")
public class HypnotistMansionSpawner {

	@SubscribeEvent
	public static void onChunkLoad(ChunkEvent.Load event) {
		if (!(event.getLevel() instanceof ServerLevel level)) return;
		if (!(event.getChunk() instanceof LevelChunk chunk)) return;
		// Deferred so the spawn runs after the load event returns, not during it.
		level.m_7654_().execute(() -> trySpawn(level, chunk));
	}

	private static void trySpawn(ServerLevel level, ChunkAccess chunk) {
		Registry<Structure> registry = level.m_9598_().m_175515_(Registries.f_256944_);
		Structure mansion = registry.m_6246_(BuiltinStructures.f_209848_);
		// A missing mansion entry just disables spawning.
		if (mansion == null) return;

		StructureStart start = chunk.m_213652_(mansion);
		if (start == null || !start.m_73603_()) return;

		ChunkPos startPos = start.m_163625_();
		// Act only from the chunk the structure was first generated in, so detection happens once
		// per mansion rather than from every one of its many chunks.
		if (!startPos.equals(chunk.m_7697_())) return;

		HypnotistMansionData data = HypnotistMansionData.get(level);
		// Checked before any world scan, so a mansion that already has its Hypnotist costs nothing
		// more.
		if (data.isDone(startPos)) return;

		BlockPos spawnPos = findSpawnPos(level, chunk, start);
		// Not marked done here, so every later load of this chunk scans again.
		if (spawnPos == null) return;

		HypnotistEntity hypnotist = HypnotistRegistry.HYPNOTIST.get().m_20615_(level);
		if (hypnotist == null) return;
		// Centred in the block with a random facing from 0 to 360 degrees.
		hypnotist.m_7678_(spawnPos.m_123341_() + 0.5D, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5D,
				level.f_46441_.m_188501_() * 360.0F, 0.0F);
		hypnotist.m_6518_(level, level.m_6436_(spawnPos), MobSpawnType.STRUCTURE, null, null);
		hypnotist.m_21530_();
		// Marked done only if the entity was actually added, so a failed add is retried on a later
		// load.
		if (level.m_7967_(hypnotist)) {
			data.markDone(startPos);
		}
	}

	/**
	 * Finds a standing spot inside a mansion piece that overlaps this chunk, at the centre of the
	 * overlap; null if none is found.
	 */
	private static BlockPos findSpawnPos(ServerLevel level, ChunkAccess chunk, StructureStart start) {
		ChunkPos cp = chunk.m_7697_();
		for (StructurePiece piece : start.m_73602_()) {
			BoundingBox box = piece.m_73547_();
			int minX = Math.max(box.m_162395_(), cp.m_45604_());
			// Clips the piece's box to this chunk's 16×16 block columns.
			int maxX = Math.min(box.m_162399_(), cp.m_45608_());
			int minZ = Math.max(box.m_162398_(), cp.m_45605_());
			int maxZ = Math.min(box.m_162401_(), cp.m_45609_());
			// Only the start chunk is ever passed in, so pieces that lie wholly in other chunks
			// are never used.
			if (minX > maxX || minZ > maxZ) continue; // piece not in this chunk

			int cx = (minX + maxX) / 2;
			// For example, an overlap of 100 to 107 gives 103. Only this one column is tested per
			// piece; if it has no spot, the next piece is tried.
			int cz = (minZ + maxZ) / 2;
			// Scan up from the floor for a three-tall air gap over a solid top face, out of sky view.
			for (int y = box.m_162396_() + 1; y < box.m_162400_(); y++) {
				BlockPos pos = new BlockPos(cx, y, cz);
				if (level.m_8055_(pos).m_60795_()
						&& level.m_8055_(pos.m_7494_()).m_60795_()
						&& level.m_8055_(pos.m_6630_(2)).m_60795_()
						&& level.m_8055_(pos.m_7495_()).m_60783_(level, pos.m_7495_(), Direction.UP)
						&& !level.m_45527_(pos)) {
					return pos;
				}
			}
		}
		return null;
	}
}
