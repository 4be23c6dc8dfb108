// Stand-in host's structure placer (not a Minecraft class): what `place structure` builds.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.ChunkEvent;

/**
 * A woodland mansion, plainly: a row of three stone rooms (floor, walls and roof, 7 blocks high
 * inside) starting at the given corner. Its start is put in every chunk it reaches, and those
 * chunks are then loaded (ChunkEvent.Load), the start chunk first.
 */
public final class Structures {
	private Structures() {
	}

	public static StructureStart place(ServerLevel level, ResourceLocation id, BlockPos corner) {
		Structure structure = level.m_9598_().m_175515_(Registries.f_256944_).m_6246_(ResourceKey.m_135785_(Registries.f_256944_, id));
		if (structure == null)
			return null;
		List<StructurePiece> pieces = new ArrayList<>();
		for (int i = 0; i < 3; i++) {
			int x = corner.m_123341_() + i * 12, y = corner.m_123342_(), z = corner.m_123343_();
			BoundingBox box = new BoundingBox(x, y, z, x + 11, y + 8, z + 11);
			build(level, box);
			pieces.add(new StructurePiece(box));
		}
		StructureStart start = new StructureStart(structure, new ChunkPos(corner), pieces);
		Set<ChunkPos> chunks = new LinkedHashSet<>();
		chunks.add(start.m_163625_());
		for (StructurePiece piece : pieces) {
			BoundingBox b = piece.m_73547_();
			for (int cx = b.m_162395_() >> 4; cx <= b.m_162399_() >> 4; cx++)
				for (int cz = b.m_162398_() >> 4; cz <= b.m_162401_() >> 4; cz++)
					chunks.add(new ChunkPos(cx, cz));
		}
		for (ChunkPos pos : chunks)
			level.chunk(pos).m_213792_(structure, start);
		for (ChunkPos pos : chunks) {
			LevelChunk chunk = level.chunk(pos);
			MinecraftForge.EVENT_BUS.post(new ChunkEvent.Load(chunk, level));
		}
		return start;
	}

	/** Stone floor and roof over the whole box, cobblestone walls round it, air inside. */
	private static void build(ServerLevel level, BoundingBox b) {
		BlockState stone = Blocks.f_50069_.m_49966_(), wall = Blocks.f_50652_.m_49966_(), air = Blocks.f_50016_.m_49966_();
		for (int x = b.m_162395_(); x <= b.m_162399_(); x++)
			for (int z = b.m_162398_(); z <= b.m_162401_(); z++)
				for (int y = b.m_162396_(); y <= b.m_162400_(); y++) {
					boolean edge = x == b.m_162395_() || x == b.m_162399_() || z == b.m_162398_() || z == b.m_162401_();
					boolean floorOrRoof = y == b.m_162396_() || y == b.m_162400_();
					level.setBlock(new BlockPos(x, y, z), floorOrRoof ? stone : edge ? wall : air);
				}
	}
}
