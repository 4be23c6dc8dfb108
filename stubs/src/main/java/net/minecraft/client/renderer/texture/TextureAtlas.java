// Stand-in for Minecraft's TextureAtlas (host): plain behaviour, only what this mod calls.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public class TextureAtlas {
	/** The sheet all block textures are on. */
	public static final ResourceLocation f_118259_ = new ResourceLocation("textures/atlas/blocks.png");
}
