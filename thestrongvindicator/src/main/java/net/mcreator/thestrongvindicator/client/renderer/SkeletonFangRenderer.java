/*
 * Draws the skeleton fang entity with the vanilla evoker fangs model and this mod's fang texture.
 * Each frame it reads the entity's animation progress and draws nothing while that is zero. It
 * shrinks the fangs to nothing over the last tenth of the animation. It applies rotation, flip and
 * scale between a push and a pop, then hands off to the base renderer.
 */
package net.mcreator.thestrongvindicator.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.mcreator.thestrongvindicator.entity.SkeletonFangEntity;
import net.minecraft.client.model.EvokerFangsModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class SkeletonFangRenderer extends EntityRenderer<SkeletonFangEntity> {

	private static final ResourceLocation TEXTURE = new ResourceLocation("the_strong_vindicator", "textures/entities/evocation_fang.png");

	/**
	 * Built once in the constructor from the vanilla evoker fangs layer and reused for every fang
	 * drawn.
	 */
	private final EvokerFangsModel<SkeletonFangEntity> model;

	public SkeletonFangRenderer(EntityRendererProvider.Context context) {
		super(context);
		this.model = new EvokerFangsModel<>(context.m_174023_(ModelLayers.f_171147_));
	}

	@Override
	public void m_7392_(SkeletonFangEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
		float animationProgress = entity.getAnimationProgress(partialTicks);
		// At progress zero nothing is drawn, not even the base renderer's part.
		if (animationProgress != 0.0F) {
			float scale = 2.0F;
			// Over the final tenth the scale falls linearly from 2 to 0; for example progress 0.95
			// gives 2 * 0.05 / 0.1 = 1.0.
			if (animationProgress > 0.9F) {
				scale *= (1.0F - animationProgress) / 0.1F;
			}

			// Pushed so the transforms below stay local to the fang and are undone before the base
			// render.
			poseStack.m_85836_();

			// Rotate to the entity's yaw and flip/scale
			poseStack.m_252781_(Axis.f_252436_.m_252977_(90.0F - entity.m_146908_()));
			// Negating X and Y turns the model over while keeping Z positive.
			poseStack.m_85841_(-scale, -scale, scale);

			// Translate down a bit
			poseStack.m_85837_(0.0, -0.626, 0.0);

			// Scale down
			poseStack.m_85841_(0.5F, 0.5F, 0.5F);

			// Setup animation
			model.m_6973_(entity, animationProgress, 0.0F, 0.0F, entity.m_146908_(), 0.0F);

			// Render with the fang texture
			VertexConsumer vertexConsumer = buffer.m_6299_(model.m_103119_(TEXTURE));
			// White colour at full alpha with the no-overlay value draws the texture untinted.
			model.m_7695_(poseStack, vertexConsumer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);

			poseStack.m_85849_();
			// Called after the pop so the base renderer sees the pose stack as it was passed in.
			super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
		}
	}

	@Override
	public ResourceLocation m_5478_(SkeletonFangEntity entity) {
		return TEXTURE;
	}
}
