// Stand-in for Minecraft's IllagerRenderer (host): plain behaviour, only what this mod calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.IllagerModel;
import net.minecraft.world.entity.monster.AbstractIllager;

/** Draws an illager with the illager model; the subclass names the texture. */
public abstract class IllagerRenderer<T extends AbstractIllager> extends MobRenderer<T, IllagerModel<T>> {
	protected IllagerRenderer(EntityRendererProvider.Context context, IllagerModel<T> model, float shadowRadius) {
		super(context, model, shadowRadius);
	}
}
