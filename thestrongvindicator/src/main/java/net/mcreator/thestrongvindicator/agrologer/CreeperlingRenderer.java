/*
 * Draws each CreeperlingEntity with a CreeperlingModel baked from its LAYER_LOCATION, a shadow
 * radius of 0.30 and one fixed texture.
 */
package net.mcreator.thestrongvindicator.agrologer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class CreeperlingRenderer extends MobRenderer<CreeperlingEntity, CreeperlingModel<CreeperlingEntity>> {

	private static final ResourceLocation TEXTURE = new ResourceLocation("the_strong_vindicator", "textures/entities/creeperling.png");

	public CreeperlingRenderer(EntityRendererProvider.Context context) {
		super(context, new CreeperlingModel<>(context.m_174023_(CreeperlingModel.LAYER_LOCATION)), 0.30F);
	}

	@Override
	public ResourceLocation m_5478_(CreeperlingEntity entity) {
		return TEXTURE;
	}
}
