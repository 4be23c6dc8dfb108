/*
 * Draws a parrot on a plunderer whenever the entity reports that it has one. The parrot model is
 * built once in the constructor from the vanilla parrot model layer and reused on every frame.
 * Each render picks the texture from the entity's parrot variant id. It then poses the model in
 * its on-shoulder form, animated from limb swing, head angles and the entity's tick count.
 */
package net.mcreator.thestrongvindicator.client.renderer.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.thestrongvindicator.client.model.PlundererModel;
import net.mcreator.thestrongvindicator.entity.PlundererEntity;
import net.minecraft.client.model.ParrotModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.ParrotRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.animal.Parrot;

public class PlundererParrotLayer<T extends PlundererEntity> extends RenderLayer<T, PlundererModel<T>> {

	private final ParrotModel parrotModel;

	public PlundererParrotLayer(RenderLayerParent<T, PlundererModel<T>> parent, EntityModelSet modelSet) {
		super(parent);
		this.parrotModel = new ParrotModel(modelSet.m_171103_(ModelLayers.f_171203_));
	}

	@Override
	public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight,
						T entity, float limbSwing, float limbSwingAmount,
						float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
		if (!entity.hasParrot()) return;

		// The push and its matching pop keep the shoulder offset from leaking into later layers.
		poseStack.m_85836_();

		// Offset toward the left shoulder
		poseStack.m_252880_(-0.4F, -1.5F, 0F);

		// The stored variant id becomes a vanilla variant, and that variant's texture selects the
		// render buffer.
		Parrot.Variant variant = Parrot.Variant.m_262398_(entity.getParrotVariant());
		VertexConsumer consumer = buffer.m_6299_(
				parrotModel.m_103119_(ParrotRenderer.m_262360_(variant)));
		parrotModel.m_103223_(poseStack, consumer, packedLight,
				OverlayTexture.f_118083_,
				limbSwing, limbSwingAmount, netHeadYaw, headPitch,
				entity.f_19797_);

		poseStack.m_85849_();
	}
}
