// Stand-in for Minecraft's BeaconRenderer (host): plain behaviour, only what this mod calls.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class BeaconRenderer {
	public static final ResourceLocation f_112102_ = new ResourceLocation("textures/entity/beacon_beam.png");

	/**
	 * A beam straight up from the pose's origin, from yOffset for height blocks: a core box of the
	 * beam radius in the colour and a see-through glow box of the glow radius round it. Nothing
	 * is drawn for a height below 1.
	 */
	public static void m_112184_(PoseStack poseStack, MultiBufferSource buffer, ResourceLocation texture, float partialTick, float textureScale, long gameTime, int yOffset, int height, float[] colors,
			float beamRadius, float glowRadius) {
		if (height < 1)
			return;
		float bottom = yOffset * 16.0F, top = (yOffset + height) * 16.0F;
		new ModelPart.Cube(-beamRadius * 16.0F, bottom, -beamRadius * 16.0F, beamRadius * 16.0F, top, beamRadius * 16.0F).emit(poseStack.m_85850_().m_252922_(), buffer.m_6299_(RenderType.beam(texture, false)),
				15728880, OverlayTexture.f_118083_, colors[0], colors[1], colors[2], 1.0F);
		new ModelPart.Cube(-glowRadius * 16.0F, bottom, -glowRadius * 16.0F, glowRadius * 16.0F, top, glowRadius * 16.0F).emit(poseStack.m_85850_().m_252922_(), buffer.m_6299_(RenderType.beam(texture, true)),
				15728880, OverlayTexture.f_118083_, colors[0], colors[1], colors[2], 0.125F);
	}
}
