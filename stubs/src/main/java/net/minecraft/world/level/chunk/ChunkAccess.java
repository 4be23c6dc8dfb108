// Stand-in for Minecraft's ChunkAccess (host): plain behaviour, only what this mod calls.
package net.minecraft.world.level.chunk;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;

/** A chunk: its position and the structure starts that reach into it. */
public abstract class ChunkAccess {
	private final ChunkPos pos;
	private final Map<Structure, StructureStart> starts = new HashMap<>();

	protected ChunkAccess(ChunkPos pos) {
		this.pos = pos;
	}

	public ChunkPos m_7697_() {
		return pos;
	}

	@Nullable
	public StructureStart m_213652_(Structure structure) {
		return starts.get(structure);
	}

	public java.util.Collection<StructureStart> starts() {
		return starts.values();
	}

	public void m_213792_(Structure structure, StructureStart start) {
		starts.put(structure, start);
	}
}
