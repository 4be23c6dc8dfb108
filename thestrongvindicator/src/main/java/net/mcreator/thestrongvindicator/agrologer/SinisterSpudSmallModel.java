package net.mcreator.thestrongvindicator.agrologer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

// The stage-0 spud: sinister_spud_small > sprout, a smaller body with one pair of crossed leaves.
public class SinisterSpudSmallModel<T extends SinisterSpudEntity> extends EntityModel<T> {

	/**
	 * The path must match the layer the renderer bakes for the small model.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("the_strong_vindicator", "sinister_spud_small"), "main");

	private final ModelPart root;
	private final ModelPart spud;

	public SinisterSpudSmallModel(ModelPart root) {
		this.root = root;
		this.spud = root.m_171324_("sinister_spud_small");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		PartDefinition sinister_spud_small = partdefinition.m_171599_("sinister_spud_small", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-3.0F, -8.0F, -3.0F, 6.0F, 8.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// Two flat 6x6 leaves on top of the body, crossed at 45 degrees either side, below the
		// 6x8x6 body on the 32x32 texture.
		PartDefinition sprout = sinister_spud_small.m_171599_("sprout", CubeListBuilder.m_171558_().m_171514_(0, 14).m_171488_(-3.0F, -6.0F, 0.0F, 6.0F, 6.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -8.0F, 0.0F, 0.0F, 0.7854F, 0.0F));

		sprout.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(12, 14).m_171488_(-3.0F, -6.0F, 0.0F, 6.0F, 6.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 1.5708F, 0.0F));

		return LayerDefinition.m_171565_(meshdefinition, 32, 32);
	}

	/**
	 * Wobbles like the big stage: fast and wide while shaking, slow and slight at rest.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		root.m_171331_().forEach(ModelPart::m_233569_);
		if (entity.isShaking()) {
			spud.f_104205_ = Mth.m_14031_(ageInTicks * 2.2F) * 0.14F;
			spud.f_104203_ = Mth.m_14089_(ageInTicks * 1.9F) * 0.08F;
		} else {
			spud.f_104205_ = Mth.m_14031_(ageInTicks * 0.1F) * 0.03F;
			spud.f_104203_ = Mth.m_14089_(ageInTicks * 0.08F) * 0.02F;
		}
	}

	@Override
	public void m_7695_(PoseStack ps, VertexConsumer vc, int light, int overlay, float r, float g, float b, float a) {
		spud.m_104306_(ps, vc, light, overlay, r, g, b, a);
	}
}
