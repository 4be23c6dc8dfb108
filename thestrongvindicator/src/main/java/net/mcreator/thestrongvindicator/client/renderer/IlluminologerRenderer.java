/*
 * Draws the illuminologer entity with its own model and one fixed texture, with no extra layers.
 */
package net.mcreator.thestrongvindicator.client.renderer;

import net.mcreator.thestrongvindicator.client.model.IlluminologerModel;
import net.mcreator.thestrongvindicator.entity.IlluminologerEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class IlluminologerRenderer extends MobRenderer<IlluminologerEntity, IlluminologerModel<IlluminologerEntity>> {

	private static final ResourceLocation TEXTURE = new ResourceLocation("the_strong_vindicator", "textures/entities/illumanologer.png");

	public IlluminologerRenderer(EntityRendererProvider.Context context) {
		// The model is built from the part returned for IlluminologerModel.LAYER_LOCATION; 0.4F is
		// the shadow radius.
		super(context, new IlluminologerModel<>(context.m_174023_(IlluminologerModel.LAYER_LOCATION)), 0.4F);
	}

	@Override
	public ResourceLocation m_5478_(IlluminologerEntity entity) {
		// Every illuminologer gets this same texture, whose file name is used as written.
		return TEXTURE;
	}

}
