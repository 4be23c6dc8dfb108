/*
 * Draws the Shrillager with a model baked from ShrillagerModel.LAYER_LOCATION and one texture,
 * with no added layers and no pose adjustment.
 */
package net.mcreator.thestrongvindicator.client.renderer;

import net.mcreator.thestrongvindicator.client.model.ShrillagerModel;
import net.mcreator.thestrongvindicator.entity.ShrillagerEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class ShrillagerRenderer extends MobRenderer<ShrillagerEntity, ShrillagerModel<ShrillagerEntity>> {

	private static final ResourceLocation TEXTURE = new ResourceLocation("the_strong_vindicator", "textures/entities/shrillager.png");

	public ShrillagerRenderer(EntityRendererProvider.Context ctx) {
		// 0.5f is the MobRenderer shadow radius.
		super(ctx, new ShrillagerModel<>(ctx.m_174023_(ShrillagerModel.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation m_5478_(ShrillagerEntity entity) {
		// The texture does not depend on the entity.
		return TEXTURE;
	}

}
