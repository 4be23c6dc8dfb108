// Stand-in host's structure placer (not a Minecraft class): what `place structure` builds.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.PoolElementStructurePiece;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.level.levelgen.structure.pools.StructurePoolElement;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.ChunkEvent;

/**
 * Plain structures at a corner, their start put in every chunk they reach; those chunks are then
 * loaded (ChunkEvent.Load), the start chunk first.
 * <ul>
 * <li>minecraft:mansion: a row of three stone rooms (floor, walls, roof; 7 blocks high inside);</li>
 * <li>minecraft:village_plains: a 32 x 32 town centre with three small houses and three
 * villagers; the "zombie" variant (an abandoned village) has zombie villagers and its pieces come
 * from the zombie pools.</li>
 * </ul>
 */
public final class Structures {
	private Structures() {
	}

	public static StructureStart place(ServerLevel level, ResourceLocation id, BlockPos corner, boolean zombie) {
		Structure structure = level.m_9598_().m_175515_(Registries.f_256944_).m_6246_(ResourceKey.m_135785_(Registries.f_256944_, id));
		if (structure == null)
			return null;
		List<StructurePiece> pieces = new ArrayList<>();
		int x0 = corner.m_123341_(), y = corner.m_123342_(), z0 = corner.m_123343_();
		if (id.m_135815_().equals("mansion")) {
			for (int i = 0; i < 3; i++) {
				BoundingBox box = new BoundingBox(x0 + i * 12, y, z0, x0 + i * 12 + 11, y + 8, z0 + 11);
				room(level, box, Blocks.f_50069_.m_49966_());
				pieces.add(new StructurePiece(box));
			}
		} else {
			String pool = "minecraft:village/plains/" + (zombie ? "zombie/" : "");
			pieces.add(new PoolElementStructurePiece(new StructurePoolElement(new ResourceLocation(pool + "town_centers/plains_meeting_point_1")), new BoundingBox(x0, y - 1, z0, x0 + 31, y + 10, z0 + 31)));
			for (int i = 0; i < 3; i++) {
				BoundingBox box = new BoundingBox(x0 + 2 + i * 10, y, z0 + 2, x0 + 8 + i * 10, y + 5, z0 + 8);
				room(level, box, Blocks.f_50652_.m_49966_());
				level.setBlock(new BlockPos(x0 + 5 + i * 10, y + 1, z0 + 2), Blocks.OAK_DOOR.m_49966_());
				level.setBlock(new BlockPos(x0 + 5 + i * 10, y + 2, z0 + 2), Blocks.OAK_DOOR.m_49966_());
				pieces.add(new PoolElementStructurePiece(new StructurePoolElement(new ResourceLocation(pool + "houses/plains_small_house_" + (i + 1))), box));
				Mob villager = (zombie ? EntityType.f_20530_ : EntityType.f_20492_).m_20615_(level);
				villager.m_7678_(x0 + 5.5D + i * 10, y + 1, z0 + 5.5D, 0.0F, 0.0F);
				villager.m_6518_(level, level.m_6436_(villager.m_20183_()), MobSpawnType.STRUCTURE, null, null);
				level.m_7967_(villager);
			}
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
		for (ChunkPos pos : chunks)
			MinecraftForge.EVENT_BUS.post(new ChunkEvent.Load(level.chunk(pos), level));
		return start;
	}

	/** Floor and roof over the whole box, cobblestone walls round it, air inside. */
	private static void room(ServerLevel level, BoundingBox b, BlockState floorAndRoof) {
		BlockState wall = Blocks.f_50652_.m_49966_(), air = Blocks.f_50016_.m_49966_();
		for (int x = b.m_162395_(); x <= b.m_162399_(); x++)
			for (int z = b.m_162398_(); z <= b.m_162401_(); z++)
				for (int y = b.m_162396_(); y <= b.m_162400_(); y++) {
					boolean edge = x == b.m_162395_() || x == b.m_162399_() || z == b.m_162398_() || z == b.m_162401_();
					boolean floorOrRoofLayer = y == b.m_162396_() || y == b.m_162400_();
					level.setBlock(new BlockPos(x, y, z), floorOrRoofLayer ? floorAndRoof : edge ? wall : air);
				}
	}
}
