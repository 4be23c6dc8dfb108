/*
 * Draws the summoner mob with SummonerModel, built from SummonerModel.LAYER, and the summoner.png
 * texture.
 */
package net.mcreator.thestrongvindicator.client.renderer;

import net.mcreator.thestrongvindicator.client.model.SummonerModel;
import net.mcreator.thestrongvindicator.entity.SummonerEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class SummonerRenderer extends MobRenderer<SummonerEntity, SummonerModel> {

	private static final ResourceLocation TEXTURE = new ResourceLocation("the_strong_vindicator", "textures/entities/summoner.png");

	public SummonerRenderer(EntityRendererProvider.Context context) {
		// SummonerModel takes no type argument, so the renderer names the plain class, and 0.5f is
		// the shadow radius.
		super(context, new SummonerModel(context.m_174023_(SummonerModel.LAYER)), 0.5f);
	}

	@Override
	public ResourceLocation m_5478_(SummonerEntity entity) {
		// One texture serves every summoner.
		return TEXTURE;
	}
}
