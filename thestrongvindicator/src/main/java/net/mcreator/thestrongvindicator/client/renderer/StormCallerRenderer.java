package net.mcreator.thestrongvindicator.client.renderer;

import net.mcreator.thestrongvindicator.client.model.StormCallerModel;
import net.mcreator.thestrongvindicator.entity.StormCallerEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class StormCallerRenderer extends MobRenderer<StormCallerEntity, StormCallerModel<StormCallerEntity>> {

	private static final ResourceLocation TEXTURE = new ResourceLocation("the_strong_vindicator", "textures/entities/storm_caller.png");

	public StormCallerRenderer(EntityRendererProvider.Context ctx) {
		super(ctx, new StormCallerModel<>(ctx.m_174023_(StormCallerModel.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation m_5478_(StormCallerEntity entity) {
		return TEXTURE;
	}
}
