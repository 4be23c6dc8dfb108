/*
 * Renders IllagerEntity with an IllagerEntityModel baked from that model's LAYER, a single texture
 * and a held-item layer.
 */
package net.mcreator.thestrongvindicator.client.renderer;

import net.mcreator.thestrongvindicator.client.model.IllagerEntityModel;
import net.mcreator.thestrongvindicator.entity.IllagerEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;

public class IllagerEntityRenderer extends MobRenderer<IllagerEntity, IllagerEntityModel<IllagerEntity>> {

	/**
	 * Built once and shared by every instance, so changing it changes the look of every
	 * IllagerEntity.
	 */
	private static final ResourceLocation TEXTURE = new ResourceLocation("the_strong_vindicator", "textures/entities/illager2.png");

	public IllagerEntityRenderer(EntityRendererProvider.Context context) {
		// Shadow radius 0.5 blocks.
		super(context, new IllagerEntityModel<>(context.m_174023_(IllagerEntityModel.LAYER)), 0.5F);
		// Adds the held-item layer; without it, carried weapons are not drawn.
		this.m_115326_(new ItemInHandLayer(this, context.m_234598_()));
	}

	/**
	 * The entity argument is never read, so every instance gets the same TEXTURE whatever its
	 * state.
	 */
	@Override
	public ResourceLocation m_5478_(IllagerEntity entity) {
		return TEXTURE;
	}
}
