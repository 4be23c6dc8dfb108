// Stand-in for Minecraft's StructureStart (host): plain behaviour, only what this mod calls.
package net.minecraft.world.level.levelgen.structure;

import java.util.List;

import net.minecraft.world.level.ChunkPos;

/** A placed structure: its kind, the chunk it starts in and its pieces. */
public class StructureStart {
	/** No structure. */
	public static final StructureStart f_73561_ = new StructureStart(null, null, java.util.List.of());
	private final Structure structure;
	private final ChunkPos chunkPos;
	private final List<StructurePiece> pieces;

	public StructureStart(Structure structure, ChunkPos chunkPos, List<StructurePiece> pieces) {
		this.structure = structure;
		this.chunkPos = chunkPos;
		this.pieces = List.copyOf(pieces);
	}

	public boolean m_73603_() {
		return !pieces.isEmpty();
	}

	public ChunkPos m_163625_() {
		return chunkPos;
	}

	public List<StructurePiece> m_73602_() {
		return pieces;
	}

	public Structure structure() {
		return structure;
	}
}
