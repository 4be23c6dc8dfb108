/*
 * Draws VindicationerEntity through the illager renderer. It uses an IllagerModel baked from the
 * context, a held-item layer added in the constructor, one fixed texture, and a uniform scale
 * applied to the pose stack before each draw.
 */
package net.mcreator.thestrongvindicator.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.thestrongvindicator.entity.VindicationerEntity;
import net.minecraft.client.model.IllagerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.IllagerRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;

public class VindicationerRenderer extends IllagerRenderer<VindicationerEntity> {
	/**
	 * Every instance is drawn with this single texture, because m_5478_ ignores the entity it is
	 * given.
	 */
	private final ResourceLocation entityTexture = new ResourceLocation("the_strong_vindicator", "textures/entities/daunrodo_1.png");

	public VindicationerRenderer(EntityRendererProvider.Context context) {
		// The 0.5f is the shadow radius passed to the illager renderer.
		super(context, new IllagerModel(context.m_174023_(ModelLayers.f_171161_)), 0.5f);
		this.m_115326_(new ItemInHandLayer<VindicationerEntity, IllagerModel<VindicationerEntity>>(this, context.m_234598_()) {
			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, VindicationerEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				super.m_6494_(poseStack, buffer, packedLight, entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch);
			}
		});
	}

	@Override
	public ResourceLocation m_5478_(VindicationerEntity entity) {
		return this.entityTexture;
	}

	@Override
	protected void m_7546_(VindicationerEntity entity, com.mojang.blaze3d.vertex.PoseStack poseStack, float partialTick) {
		// 0.9375 is 15/16, so a model two blocks tall is drawn 1.875 blocks tall, shrunk equally
		// on all three axes.
		float scale = 0.9375f;
		poseStack.m_85841_(scale, scale, scale);
	}
}
