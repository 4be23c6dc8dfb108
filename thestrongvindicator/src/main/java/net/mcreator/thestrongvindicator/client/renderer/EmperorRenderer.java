/*
 * Draws the emperor entity with its own model, one fixed texture and a held-item layer.
 */
package net.mcreator.thestrongvindicator.client.renderer;

import net.mcreator.thestrongvindicator.client.model.EmperorModel;
import net.mcreator.thestrongvindicator.entity.EmperorEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;

public class EmperorRenderer extends MobRenderer<EmperorEntity, EmperorModel<EmperorEntity>> {

	private static final ResourceLocation TEXTURE = new ResourceLocation("the_strong_vindicator", "textures/entities/emperor.png");

	public EmperorRenderer(EntityRendererProvider.Context context) {
		// The model is built from the part that context.m_174023_ returns for
		// EmperorModel.LAYER_LOCATION; 0.9F is the shadow radius.
		super(context, new EmperorModel<>(context.m_174023_(EmperorModel.LAYER_LOCATION)), 0.9F);
		// The ItemInHandLayer is what draws items held by the entity.
		this.m_115326_(new ItemInHandLayer(this, context.m_234598_()));
	}

	@Override
	public ResourceLocation m_5478_(EmperorEntity entity) {
		// Every emperor gets the same texture.
		return TEXTURE;
	}

}
