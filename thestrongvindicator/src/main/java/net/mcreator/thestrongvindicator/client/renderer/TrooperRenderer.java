/*
 * Renders the Trooper with a model baked from TrooperModel.LAYER_LOCATION and one texture. Like
 * NomadRenderer, it adds CustomArmorLayer and then ItemInHandLayer.
 */
package net.mcreator.thestrongvindicator.client.renderer;

import net.mcreator.thestrongvindicator.client.armor.CustomArmorLayer;
import net.mcreator.thestrongvindicator.client.model.TrooperModel;
import net.mcreator.thestrongvindicator.entity.TrooperEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;

public class TrooperRenderer extends MobRenderer<TrooperEntity, TrooperModel<TrooperEntity>> {

	private static final ResourceLocation TEXTURE = new ResourceLocation("the_strong_vindicator", "textures/entities/trooper.png");

	public TrooperRenderer(EntityRendererProvider.Context ctx) {
		// 0.5f is the MobRenderer shadow radius.
		super(ctx, new TrooperModel<>(ctx.m_174023_(TrooperModel.LAYER_LOCATION)), 0.5f);
		// The armour layer is added first, so it precedes the held-item layer in the layer list.
		m_115326_(new CustomArmorLayer<>(this, ctx));
		m_115326_(new ItemInHandLayer<>(this, ctx.m_234598_()));
	}

	@Override
	public ResourceLocation m_5478_(TrooperEntity entity) {
		return TEXTURE;
	}

}
