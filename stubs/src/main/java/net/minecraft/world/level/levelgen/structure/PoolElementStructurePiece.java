// Stand-in for Minecraft's PoolElementStructurePiece (host): plain behaviour, only what this mod calls.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.world.level.levelgen.structure.pools.StructurePoolElement;

/** A piece of a jigsaw structure (a village house, say), with the pool element it came from. */
public class PoolElementStructurePiece extends StructurePiece {
	private final StructurePoolElement element;

	public PoolElementStructurePiece(StructurePoolElement element, BoundingBox boundingBox) {
		super(boundingBox);
		this.element = element;
	}

	public StructurePoolElement m_209918_() {
		return element;
	}
}
