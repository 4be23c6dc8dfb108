/*
 * Renders the Smasher with its own model and one texture. m_7392_ checks the entity's state number
 * first and draws nothing at all while that number is 4.
 */
package net.mcreator.thestrongvindicator.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.thestrongvindicator.client.model.SmasherModel;
import net.mcreator.thestrongvindicator.entity.SmasherEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class SmasherRenderer extends MobRenderer<SmasherEntity, SmasherModel<SmasherEntity>> {

	private static final ResourceLocation TEXTURE = new ResourceLocation("the_strong_vindicator", "textures/entities/smasher.png");

	public SmasherRenderer(EntityRendererProvider.Context ctx) {
		// 0.9f is the widest shadow radius in this package.
		super(ctx, new SmasherModel<>(ctx.m_174023_(SmasherModel.LAYER_LOCATION)), 0.9f);
	}

	/**
	 * 状态 4 时完全跳过渲染。
	 */
	@Override
	public void m_7392_(SmasherEntity entity, float entityYaw, float partialTicks, PoseStack poseStack,
					   MultiBufferSource buffer, int packedLight) {
		// getState is compared with the literal 4 on every frame, so the entity disappears for as
		// long as it stays in that state.
		if (entity.getState() == 4) {
			return;
		}
		// Because the early return comes before this call, none of the parent's drawing for that
		// frame happens, including anything super would draw besides the body.
		super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
	}

	@Override
	public ResourceLocation m_5478_(SmasherEntity entity) {
		return TEXTURE;
	}

}
