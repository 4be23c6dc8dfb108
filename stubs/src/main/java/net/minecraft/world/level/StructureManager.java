// Stand-in for Minecraft's StructureManager (host): plain behaviour, only what this mod calls.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.StructureStart;

/** Finds the placed structures of a world. */
public class StructureManager {
	private final ServerLevel level;

	public StructureManager(ServerLevel level) {
		this.level = level;
	}

	/** The start of a structure of the tag with a piece around the position; an invalid start if none. */
	public StructureStart m_220491_(BlockPos pos, TagKey<Structure> tag) {
		for (StructureStart start : level.chunk(new ChunkPos(pos)).starts()) {
			if (!tag.contains(new ResourceLocation(start.structure().toString())))
				continue;
			for (StructurePiece piece : start.m_73602_()) {
				BoundingBox b = piece.m_73547_();
				if (pos.m_123341_() >= b.m_162395_() && pos.m_123341_() <= b.m_162399_() && pos.m_123342_() >= b.m_162396_() && pos.m_123342_() <= b.m_162400_()
						&& pos.m_123343_() >= b.m_162398_() && pos.m_123343_() <= b.m_162401_())
					return start;
			}
		}
		return StructureStart.f_73561_;
	}
}
