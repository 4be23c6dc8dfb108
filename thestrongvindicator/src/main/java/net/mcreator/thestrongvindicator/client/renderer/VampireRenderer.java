/*
 * Renders the Vampire in two forms, chosen each frame by VampireEntity.isBat(). The constructor
 * adds three layers: BatFormLayer, which draws a separate bat model only in bat form; an anonymous
 * ItemInHandLayer that draws only in the other form; and a NightGlowLayer whose predicate accepts
 * only the non-bat form. BatFormLayer also adds a glow pass whose strength comes from
 * NightGlow.intensity, so the same test gates every form-specific layer.
 */
package net.mcreator.thestrongvindicator.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.thestrongvindicator.client.model.VampireBatModel;
import net.mcreator.thestrongvindicator.client.model.VampireModel;
import net.mcreator.thestrongvindicator.entity.VampireEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;

public class VampireRenderer extends MobRenderer<VampireEntity, VampireModel<VampireEntity>> {

	private static final ResourceLocation TEXTURE = new ResourceLocation("the_strong_vindicator", "textures/entities/vampire.png");

	/**
	 * GLOW_TEXTURE is passed only to the NightGlowLayer of the humanoid form, while the bat form
	 * has its own glow texture in BatFormLayer.
	 */
	private static final ResourceLocation GLOW_TEXTURE = new ResourceLocation("the_strong_vindicator", "textures/entities/g.png");


	public VampireRenderer(EntityRendererProvider.Context ctx) {
		super(ctx, new VampireModel<>(ctx.m_174023_(VampireModel.LAYER_LOCATION)), 0.5f);
		// The bat model is baked from its own layer key, so VampireBatModel.LAYER_LOCATION must be
		// registered as well as VampireModel's.
		m_115326_(new BatFormLayer(this, new VampireBatModel<>(ctx.m_174023_(VampireBatModel.LAYER_LOCATION))));
		// 人形状态下才渲染手持物。
		m_115326_(new ItemInHandLayer<VampireEntity, VampireModel<VampireEntity>>(this, ctx.m_234598_()) {
			// Only this entry point is overridden, so when isBat is true the parent's per-item
			// logic never runs.
			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight,
					VampireEntity entity, float limbSwing, float limbSwingAmount, float partialTicks,
					float ageInTicks, float netHeadYaw, float headPitch) {
				if (!entity.isBat()) {
					super.m_6494_(poseStack, buffer, packedLight, entity, limbSwing, limbSwingAmount,
							partialTicks, ageInTicks, netHeadYaw, headPitch);
				}
			}
		});
		// 人形状态下的夜间发光层。
		m_115326_(new NightGlowLayer<>(this, GLOW_TEXTURE, e -> !e.isBat()));
	}

	/**
	 * The base texture is the same in both forms, and BatFormLayer binds its own bat texture
	 * separately.
	 */
	@Override
	public ResourceLocation m_5478_(VampireEntity entity) {
		return TEXTURE;
	}

	/**
	 * 蝙蝠形态渲染层。当 {@link VampireEntity#isBat()} 为 true 时
	 * 在身体原位绘制一只 {@link VampireBatModel} 蝙蝠。
	 */
	private static class BatFormLayer extends RenderLayer<VampireEntity, VampireModel<VampireEntity>> {
		/**
		 * The bat model is owned by this layer, which poses and draws it itself, independent of
		 * the parent model.
		 */
		private final VampireBatModel<VampireEntity> batModel;

		BatFormLayer(RenderLayerParent<VampireEntity, VampireModel<VampireEntity>> parent,
				VampireBatModel<VampireEntity> batModel) {
			super(parent);
			this.batModel = batModel;
		}

		// 蝙蝠专用贴图。
		private static final ResourceLocation BAT_TEXTURE = new ResourceLocation(
				"the_strong_vindicator", "textures/entities/vampire_bat.png");

		// 蝙蝠形态的发光贴图。
		private static final ResourceLocation BAT_GLOW_TEXTURE = new ResourceLocation(
				"the_strong_vindicator", "textures/entities/bg.png");

		@Override
		public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight,
				VampireEntity entity, float limbSwing, float limbSwingAmount,
				float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
			// This is the reverse of the item-layer check, so in any frame either the bat or the
			// held items are drawn, never both.
			if (!entity.isBat()) {
				return;
			}
			// The bat model is posed with this frame's animation inputs before m_7695_ draws it;
			// if this step were skipped, the model would keep its previous pose.
			batModel.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
			// The overlay is computed once and shared by the base pass and the glow pass, so both
			// show the same overlay state.
			int overlay = LivingEntityRenderer.m_115338_(entity, 0.0f);
			// The base pass uses the parent's packedLight, so the bat body follows the lighting
			// where it stands.
			VertexConsumer vc = buffer.m_6299_(RenderType.m_110458_(BAT_TEXTURE));
			batModel.m_7695_(poseStack, vc, packedLight, overlay, 1.0f, 1.0f, 1.0f, 1.0f);
			// 夜间发光：以全亮度叠画发光贴图，颜色强度取自 NightGlow。
			float intensity = NightGlow.intensity(entity.m_9236_(), partialTicks);
			// The glow pass is skipped when intensity is at most 0.01, which also covers zero and
			// negative values.
			if (intensity > 0.01f) {
				VertexConsumer glow = buffer.m_6299_(RenderType.m_110488_(BAT_GLOW_TEXTURE));
				// All three colour channels are set to intensity with alpha 1; for example, an
				// intensity of 0.5 draws the glow texture at half strength in grey.
				batModel.m_7695_(poseStack, glow, 15728880, overlay, intensity, intensity, intensity, 1.0f);
			}
		}
	}

}
