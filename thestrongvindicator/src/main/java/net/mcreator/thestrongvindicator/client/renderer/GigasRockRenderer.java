/*
 * Draws a projectile entity as a single block model that tumbles over time, with no entity model.
 * Each render pushes a pose, lifts and rotates it by the entity's age, scales and recentres the
 * block, draws it, and then pops the pose before the base renderer runs.
 */
package net.mcreator.thestrongvindicator.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.mcreator.thestrongvindicator.entity.GigasRockEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;

/** Spinning rock-block projectile. */
public class GigasRockRenderer extends EntityRenderer<GigasRockEntity> {

	private final BlockRenderDispatcher blockRenderer;

	public GigasRockRenderer(EntityRendererProvider.Context ctx) {
		super(ctx);
		// The block render dispatcher comes from the provider context and is kept for every frame.
		this.blockRenderer = ctx.m_234597_();
		this.f_114477_ = 0.8F;
	}

	@Override
	public void m_7392_(GigasRockEntity rock, float yaw, float partial, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
		poseStack.m_85836_();
		// Lift the spinning block above the entity's origin.
		poseStack.m_85837_(0, 0.75, 0);
		// Adding the partial tick keeps the angle smooth between ticks; for example, at 20 ticks
		// the block has turned 360 degrees about X and 220 degrees about Y.
		float spin = rock.f_19797_ + partial;
		// Slow tumble about two axes.
		poseStack.m_252781_(Axis.f_252529_.m_252977_(spin * 18.0F));
		poseStack.m_252781_(Axis.f_252436_.m_252977_(spin * 11.0F));
		// Scale the block up, then centre it on the pivot.
		poseStack.m_85841_(1.5F, 1.5F, 1.5F);
		// Block models span 0 to 1 on each axis, so after the 1.5 scale this shift places the
		// block's centre on the pivot, from -0.75 to 0.75 in lifted space, and the spin turns it
		// about its middle.
		poseStack.m_85837_(-0.5, -0.5, -0.5);
		// The default state of Blocks.f_50652_ is drawn with the light passed into this call, so
		// the block is lit like the entity.
		blockRenderer.m_110912_(Blocks.f_50652_.m_49966_(), poseStack, buffer, packedLight, OverlayTexture.f_118083_);
		poseStack.m_85849_();
		// The parent runs after the pop, so it sees the pose as it was passed in.
		super.m_7392_(rock, yaw, partial, poseStack, buffer, packedLight);
	}

	@Override
	public ResourceLocation m_5478_(GigasRockEntity entity) {
		// Returns a TextureAtlas constant instead of its own texture; the block above is drawn
		// through the block renderer, which does not use this value.
		return TextureAtlas.f_118259_;
	}
}
