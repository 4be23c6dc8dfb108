// Stand-in for Minecraft's EnergySwirlLayer (host): plain behaviour, only what this mod calls.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.PowerableMob;

/** While the mob is charged, its swirl model is drawn over it with a scrolling energy texture. */
public abstract class EnergySwirlLayer<T extends Entity & PowerableMob, M extends EntityModel<T>> extends RenderLayer<T, M> {
	public EnergySwirlLayer(RenderLayerParent<T, M> parent) {
		super(parent);
	}

	@Override
	public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int light, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
		if (!entity.m_7090_())
			return;
		float offset = m_7631_(ageInTicks);
		EntityModel<T> model = m_7193_();
		model.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
		model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		model.m_7695_(poseStack, buffer.m_6299_(RenderType.energySwirl(m_7029_(), offset % 1.0F, offset * 0.01F % 1.0F)), light, OverlayTexture.f_118083_, 0.5F, 0.5F, 0.5F, 1.0F);
	}

	/** How far the texture has scrolled by this age. */
	protected abstract float m_7631_(float tickCount);

	protected abstract ResourceLocation m_7029_();

	protected abstract EntityModel<T> m_7193_();
}
