// Stand-in for Minecraft's StructurePiece (host): plain behaviour, only what this mod calls.
package net.minecraft.world.level.levelgen.structure;

/** One part (a room, say) of a placed structure. */
public class StructurePiece {
	private final BoundingBox boundingBox;

	public StructurePiece(BoundingBox boundingBox) {
		this.boundingBox = boundingBox;
	}

	public BoundingBox m_73547_() {
		return boundingBox;
	}
}
