/*
 * Draws the brute mob with a VillagerBruteModel built from its layer location, one fixed texture
 * and a 0.9 shadow radius.
 */
package net.mcreator.thestrongvindicator.client.renderer;

import net.mcreator.thestrongvindicator.client.model.VillagerBruteModel;
import net.mcreator.thestrongvindicator.entity.BruteEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class BruteRenderer extends MobRenderer<BruteEntity, VillagerBruteModel<BruteEntity>> {
	private static final ResourceLocation TEXTURE = new ResourceLocation("the_strong_vindicator", "textures/entities/brute.png");

	public BruteRenderer(EntityRendererProvider.Context context) {
		super(context, new VillagerBruteModel(context.m_174023_(VillagerBruteModel.LAYER_LOCATION)), 0.9f);
	}

	@Override
	public ResourceLocation m_5478_(BruteEntity entity) {
		return TEXTURE;
	}
}
