/*
 * Draws the fleder entity with the VampireModel geometry, its own base texture and an extra
 * NightGlowLayer that uses a second texture.
 */
package net.mcreator.thestrongvindicator.client.renderer;

import net.mcreator.thestrongvindicator.client.model.VampireModel;
import net.mcreator.thestrongvindicator.entity.FlederEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class FlederRenderer extends MobRenderer<FlederEntity, VampireModel<FlederEntity>> {

	private static final ResourceLocation TEXTURE = new ResourceLocation("the_strong_vindicator", "textures/entities/fleder.png");
	/**
	 * Passed only to the NightGlowLayer and never returned as the base texture.
	 */
	private static final ResourceLocation GLOW_TEXTURE = new ResourceLocation("the_strong_vindicator", "textures/entities/g.png");

	public FlederRenderer(EntityRendererProvider.Context context) {
		// The model is built from the part returned for VampireModel.LAYER_LOCATION; 0.5F is the
		// shadow radius.
		super(context, new VampireModel<>(context.m_174023_(VampireModel.LAYER_LOCATION)), 0.5F);
		this.m_115326_(new NightGlowLayer<>(this, GLOW_TEXTURE));
	}

	@Override
	public ResourceLocation m_5478_(FlederEntity entity) {
		return TEXTURE;
	}

}
