/*
 * Draws the Platinum Golem with a model baked from PlatinumGolemModel.LAYER_LOCATION and a single
 * texture for every instance, with no extra layers.
 */
package net.mcreator.thestrongvindicator.client.renderer;

import net.mcreator.thestrongvindicator.client.model.PlatinumGolemModel;
import net.mcreator.thestrongvindicator.entity.PlatinumGolemEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class PlatinumGolemRenderer extends MobRenderer<PlatinumGolemEntity, PlatinumGolemModel<PlatinumGolemEntity>> {

	private static final ResourceLocation TEXTURE = new ResourceLocation("the_strong_vindicator", "textures/entities/platinumgolem.png");

	public PlatinumGolemRenderer(EntityRendererProvider.Context ctx) {
		// The 0.8f shadow radius is wider than the 0.5f used by the smaller mobs in this package.
		super(ctx, new PlatinumGolemModel<>(ctx.m_174023_(PlatinumGolemModel.LAYER_LOCATION)), 0.8f);
	}

	@Override
	public ResourceLocation m_5478_(PlatinumGolemEntity entity) {
		// The entity argument is ignored, so every golem looks the same.
		return TEXTURE;
	}
}
