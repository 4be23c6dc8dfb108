/*
 * Draws the exanimator entity with its own non-generic model and one fixed texture, with no extra
 * layers.
 */
package net.mcreator.thestrongvindicator.client.renderer;

import net.mcreator.thestrongvindicator.client.model.ExanimatorModel;
import net.mcreator.thestrongvindicator.entity.ExanimatorEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class ExanimatorRenderer extends MobRenderer<ExanimatorEntity, ExanimatorModel> {

	private static final ResourceLocation TEXTURE = new ResourceLocation("the_strong_vindicator", "textures/entities/exanimator.png");

	public ExanimatorRenderer(EntityRendererProvider.Context context) {
		// The model is built from the part returned for ExanimatorModel.LAYER_LOCATION; 1.2F is
		// the shadow radius.
		super(context, new ExanimatorModel(context.m_174023_(ExanimatorModel.LAYER_LOCATION)), 1.2F);
	}

	@Override
	public ResourceLocation m_5478_(ExanimatorEntity entity) {
		// Every exanimator gets the same texture.
		return TEXTURE;
	}

}
