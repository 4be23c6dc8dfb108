// Stand-in for Minecraft's StructurePoolElement (host): plain behaviour, only what this mod calls.
package net.minecraft.world.level.levelgen.structure.pools;

import net.minecraft.resources.ResourceLocation;

/** The template a jigsaw piece was built from; it reads as its template's name. */
public class StructurePoolElement {
	private final ResourceLocation template;

	public StructurePoolElement(ResourceLocation template) {
		this.template = template;
	}

	@Override
	public String toString() {
		return "Single[Left[" + template + "]]";
	}
}
