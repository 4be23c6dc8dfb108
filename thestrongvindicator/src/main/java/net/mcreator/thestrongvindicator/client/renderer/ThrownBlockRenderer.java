/*
 * Draws a thrown block as the block model given by the entity's getBlockState, spinning on two
 * axes at rates tied to time. It uses the BlockRenderDispatcher from the context rather than an
 * entity model. Its transforms are bracketed on the pose stack before super runs.
 */
package net.mcreator.thestrongvindicator.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.mcreator.thestrongvindicator.entity.ThrownBlockEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;

public class ThrownBlockRenderer extends EntityRenderer<ThrownBlockEntity> {

	/**
	 * The dispatcher is taken once in the constructor and reused for every frame.
	 */
	private final BlockRenderDispatcher dispatcher;

	public ThrownBlockRenderer(EntityRendererProvider.Context ctx) {
		super(ctx);
		this.dispatcher = ctx.m_234597_();
		// This inherited EntityRenderer field is set to 0.3f after super so that the constructor's
		// value is the one kept.
		this.f_114477_ = 0.3f;
	}

	@Override
	public void m_7392_(ThrownBlockEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
		// Adding partialTicks to the whole-tick field makes the angle move smoothly between ticks.
		float tick = entity.f_19797_ + partialTicks;
		poseStack.m_85836_();
		poseStack.m_85837_(0, 0.2, 0);
		// Angles grow by 18 and 11 per tick; at tick 10.5 they are 189 and 115.5.
		poseStack.m_252781_(Axis.f_252529_.m_252977_(tick * 18.0F));
		poseStack.m_252781_(Axis.f_252436_.m_252977_(tick * 11.0F));
		poseStack.m_85841_(0.8F, 0.8F, 0.8F);
		// The -0.5 offset on each axis comes after the rotations and the 0.8 factor, so it acts on
		// the block model before they do.
		poseStack.m_85837_(-0.5, -0.5, -0.5);
		// OverlayTexture.f_118083_ is passed as a fixed overlay.
		dispatcher.m_110912_(entity.getBlockState(), poseStack, buffer, packedLight, OverlayTexture.f_118083_);
		// m_85849_ pairs with m_85836_ above, so super gets the pose stack as it was before this
		// method's transforms.
		poseStack.m_85849_();
		super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
	}

	@Override
	public ResourceLocation m_5478_(ThrownBlockEntity entity) {
		// The entity argument is ignored, and the same atlas location is returned for every thrown
		// block.
		return TextureAtlas.f_118259_;
	}
}
