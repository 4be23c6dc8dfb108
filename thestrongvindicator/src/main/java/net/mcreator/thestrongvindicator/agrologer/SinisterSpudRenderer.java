/*
 * Renders SinisterSpudEntity with one of two models and textures chosen by stage. The superclass
 * is built with the small model, and the big model is baked alongside it. Before each draw,
 * m_7392_ swaps the renderer's model field and shadow radius to match the stage. m_5478_ picks the
 * texture with the same stage-1 test, so model and texture stay paired.
 */
package net.mcreator.thestrongvindicator.agrologer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

// Le corps utilise l'un ou l'autre modèle selon le stade courant du Spud.
public class SinisterSpudRenderer extends MobRenderer<SinisterSpudEntity, EntityModel<SinisterSpudEntity>> {

	private static final ResourceLocation TEXTURE_SMALL = new ResourceLocation("the_strong_vindicator", "textures/entities/sinister_spud_small.png");
	private static final ResourceLocation TEXTURE_BIG = new ResourceLocation("the_strong_vindicator", "textures/entities/sinister_spud_big.png");

	private final EntityModel<SinisterSpudEntity> smallModel;
	private final EntityModel<SinisterSpudEntity> bigModel;

	public SinisterSpudRenderer(EntityRendererProvider.Context context) {
		super(context, new SinisterSpudSmallModel<>(context.m_174023_(SinisterSpudSmallModel.LAYER_LOCATION)), 0.35F);
		// The small model is kept right after super stores it, so m_7392_ can switch back to it
		// after a big spud has been drawn.
		this.smallModel = this.f_115290_;
		this.bigModel = new SinisterSpudBigModel<>(context.m_174023_(SinisterSpudBigModel.LAYER_LOCATION));
	}

	@Override
	public void m_7392_(SinisterSpudEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
		boolean big = entity.getStage() == 1;
		// The swap must happen before super.m_7392_, which draws with whatever model f_115290_
		// holds. The shadow radius is 0.45 for stage 1 and 0.35 otherwise, matching the
		// constructor's value.
		this.f_115290_ = big ? this.bigModel : this.smallModel;
		this.f_114477_ = big ? 0.45F : 0.35F;
		super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
	}

	@Override
	public ResourceLocation m_5478_(SinisterSpudEntity entity) {
		return entity.getStage() == 1 ? TEXTURE_BIG : TEXTURE_SMALL;
	}
}
