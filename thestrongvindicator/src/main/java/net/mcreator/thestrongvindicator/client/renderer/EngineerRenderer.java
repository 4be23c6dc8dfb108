/*
 * Draws the engineer entity with its own model, one fixed texture and a held-item layer.
 */
package net.mcreator.thestrongvindicator.client.renderer;

import net.mcreator.thestrongvindicator.client.model.EngineerModel;
import net.mcreator.thestrongvindicator.entity.EngineerEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;

public class EngineerRenderer extends MobRenderer<EngineerEntity, EngineerModel<EngineerEntity>> {

	private static final ResourceLocation TEXTURE = new ResourceLocation("the_strong_vindicator", "textures/entities/engineer.png");

	public EngineerRenderer(EntityRendererProvider.Context context) {
		// The model is built from the part returned for EngineerModel.LAYER_LOCATION; 0.6F is the
		// shadow radius.
		super(context, new EngineerModel<>(context.m_174023_(EngineerModel.LAYER_LOCATION)), 0.6F);
		// Without this ItemInHandLayer, items held by the engineer would not be drawn.
		this.m_115326_(new ItemInHandLayer(this, context.m_234598_()));
	}

	@Override
	public ResourceLocation m_5478_(EngineerEntity entity) {
		// Every engineer gets the same texture.
		return TEXTURE;
	}
}
