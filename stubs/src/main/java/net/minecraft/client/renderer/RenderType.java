// Stand-in for Minecraft's RenderType (host): plain behaviour, only what this mod calls.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

/** How a model is drawn, and with which texture. */
public class RenderType {
	private final String name;
	private final ResourceLocation texture;

	private RenderType(String name, ResourceLocation texture) {
		this.name = name;
		this.texture = texture;
	}

	public static RenderType m_110458_(ResourceLocation texture) {
		return new RenderType("entity_cutout_no_cull", texture);
	}

	/** See-through where the texture is, as ghosts are drawn. */
	public static RenderType m_110473_(ResourceLocation texture) {
		return new RenderType("entity_translucent", texture);
	}

	/** The texture drawn at full brightness over the model, as glowing eyes are. */
	public static RenderType m_110488_(ResourceLocation texture) {
		return new RenderType("eyes", texture);
	}

	/** Untextured, coloured, see-through quads, as lightning is drawn. */
	public static RenderType m_110502_() {
		return new RenderType("lightning", null);
	}

	/** Host: a block drawn from the block sheet. */
	public static RenderType block(ResourceLocation block) {
		return new RenderType("block", block);
	}

	/** Host: a beacon-style beam, solid or see-through. */
	public static RenderType beam(ResourceLocation texture, boolean translucent) {
		return new RenderType(translucent ? "beam_translucent" : "beam", texture);
	}

	/** Host: a see-through energy texture, shifted by the offsets, as a charged mob's swirl. */
	public static RenderType energySwirl(ResourceLocation texture, float u, float v) {
		return new RenderType("energy_swirl", texture);
	}

	/** Host: an item drawn in the world. */
	public static RenderType item(ResourceLocation item) {
		return new RenderType("item", item);
	}

	public ResourceLocation texture() {
		return texture;
	}

	@Override
	public String toString() {
		return texture == null ? name : name + "(" + texture + ")";
	}
}
