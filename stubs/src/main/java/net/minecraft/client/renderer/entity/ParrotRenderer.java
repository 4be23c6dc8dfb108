// Stand-in for Minecraft's ParrotRenderer (host): plain behaviour, only what this mod calls.
package net.minecraft.client.renderer.entity;

import java.util.Locale;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Parrot;

/** Only the texture of each parrot colour is used here. */
public class ParrotRenderer {
	public static ResourceLocation m_262360_(Parrot.Variant variant) {
		return new ResourceLocation("textures/entity/parrot/parrot_" + variant.name().toLowerCase(Locale.ROOT) + ".png");
	}
}
