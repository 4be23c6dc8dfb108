/*
 * Builds and animates the marauder model, whose pose depends on the entity's isRevealed flag. The
 * part tree and the constructor's lookups share the same names. Each m_6973_ call first resets
 * every part and then sets a walking pose. When the marauder is not revealed, its arms blend
 * toward a raised flail; when it is revealed and aggressive, its arms go to AnimationUtils.
 * m_6002_ and m_7695_ walk the same tree.
 */
package net.mcreator.thestrongvindicator.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.thestrongvindicator.entity.MarauderEntity;
import net.minecraft.client.model.AnimationUtils;
import net.minecraft.client.model.ArmedModel;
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
import net.minecraft.world.entity.HumanoidArm;

public class MarauderModel<T extends MarauderEntity> extends EntityModel<T> implements ArmedModel {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("the_strong_vindicator", "marauder"), "main");
	private final ModelPart Marauder;
	private final ModelPart Upper_Body41;
	private final ModelPart Head63;
	private final ModelPart Body36;
	private final ModelPart Right_Arm45;
	private final ModelPart Left_Arm46;
	private final ModelPart Right_Leg45;
	private final ModelPart Left_Leg45;

	public MarauderModel(ModelPart root) {
		this.Marauder = root.m_171324_("Marauder");
		this.Upper_Body41 = this.Marauder.m_171324_("Upper_Body41");
		this.Head63 = this.Upper_Body41.m_171324_("Head63");
		this.Body36 = this.Upper_Body41.m_171324_("Body36");
		this.Right_Arm45 = this.Body36.m_171324_("Right_Arm45");
		this.Left_Arm46 = this.Body36.m_171324_("Left_Arm46");
		this.Right_Leg45 = this.Marauder.m_171324_("Right_Leg45");
		this.Left_Leg45 = this.Marauder.m_171324_("Left_Leg45");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Absolute heights are as follows. The root is at y 5 and the upper body at 12. The head
		// is at 0. The body pivot is at 12, with its boxes reaching up to y 0. The legs run from
		// 12 down to 24.
		PartDefinition Marauder = partdefinition.m_171599_("Marauder", CubeListBuilder.m_171558_(), PartPose.m_171419_(0, 5, 1));

		PartDefinition Upper_Body41 = Marauder.m_171599_("Upper_Body41", CubeListBuilder.m_171558_(), PartPose.m_171419_(0, 7, 0));

		// Besides the head box and the small 2x4x2 box, a thin 8x10x2 slab over the head's first
		// two depth units is inflated by 0.1 so it sits just outside the head.
		Upper_Body41.m_171599_("Head63", CubeListBuilder.m_171558_()
				.m_171514_(0, 26).m_171488_(-4.0F, -10.0F, -4.0F, 8, 10, 8, new CubeDeformation(0))
				.m_171514_(16, 44).m_171488_(-1.0F, -3.0F, -6.0F, 2, 4, 2, new CubeDeformation(0))
				.m_171514_(32, 18).m_171488_(-4.0F, -10.0F, -4.0F, 8, 10, 2, new CubeDeformation(0.1F)), PartPose.m_171419_(0, -12, 0));

		PartDefinition Body36 = Upper_Body41.m_171599_("Body36", CubeListBuilder.m_171558_()
				.m_171514_(28, 0).m_171488_(-4.0F, -12.0F, -3.0F, 8, 12, 6, new CubeDeformation(0))
				.m_171514_(0, 0).m_171488_(-4.0F, -12.0F, -3.0F, 8, 20, 6, new CubeDeformation(0.3F)), PartPose.m_171419_(0, 0, 0));

		Body36.m_171599_("Right_Arm45", CubeListBuilder.m_171558_()
				.m_171514_(32, 30).m_171480_().m_171488_(-3.0F, -2.0F, -2.0F, 4, 12, 4, new CubeDeformation(0)).m_171555_(false), PartPose.m_171419_(-5.0F, -10.0F, 0.0F));

		// The left arm's pivot is one unit lower than the right arm's, but its box starts one unit
		// higher. Both arm tops therefore land at -12 in body space, level with the top of the
		// body.
		Body36.m_171599_("Left_Arm46", CubeListBuilder.m_171558_()
				.m_171514_(32, 30).m_171488_(-1.0F, -3.0F, -2.0F, 4, 12, 4, new CubeDeformation(0)), PartPose.m_171419_(5.0F, -9.0F, 0.0F));

		Marauder.m_171599_("Right_Leg45", CubeListBuilder.m_171558_()
				.m_171514_(0, 44).m_171480_().m_171488_(-2.0F, 0.0F, -2.0F, 4, 12, 4, new CubeDeformation(0)).m_171555_(false), PartPose.m_171419_(-2.0F, 7.0F, 0.0F));

		Marauder.m_171599_("Left_Leg45", CubeListBuilder.m_171558_()
				.m_171514_(0, 44).m_171488_(-2.0F, 0.0F, -2.0F, 4, 12, 4, new CubeDeformation(0)), PartPose.m_171419_(2.0F, 7.0F, 0.0F));
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Every part returns to its built pose first. The += and -= adjustments below then start
		// from a fixed base instead of piling up, and rotations set in one branch do not carry
		// over when the other branch runs.
		this.Marauder.m_171331_().forEach(ModelPart::m_233569_);

		boolean revealed = entity.isRevealed();
		float deg = ((float) Math.PI / 180F);
		this.Head63.f_104204_ = netHeadYaw * deg;
		this.Head63.f_104203_ = headPitch * deg;

		// Disguised legs step faster and wider. The trailing 0.5 halves the swing, so at
		// limbSwingAmount 1 the peak leg pitch is 0.7 when revealed and 0.85 when disguised.
		float legSpeed = revealed ? 0.6662F : 0.9F;
		float legAmp = revealed ? 1.4F : 1.7F;
		this.Right_Leg45.f_104203_ = Mth.m_14089_(limbSwing * legSpeed) * legAmp * limbSwingAmount * 0.5F;
		this.Left_Leg45.f_104203_ = Mth.m_14089_(limbSwing * legSpeed + (float) Math.PI) * legAmp * limbSwingAmount * 0.5F;

		// This is the baseline arm swing, opposite to the leg on the same side, with a peak of 1.0
		// per unit of limbSwingAmount. It is kept in locals because the disguised branch blends
		// from it.
		float idleR = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 2.0F * limbSwingAmount * 0.5F;
		float idleL = Mth.m_14089_(limbSwing * 0.6662F) * 2.0F * limbSwingAmount * 0.5F;
		this.Right_Arm45.f_104203_ = idleR;
		this.Left_Arm46.f_104203_ = idleL;
		this.Right_Arm45.f_104205_ = Mth.m_14089_(ageInTicks * 0.09F) * 0.05F + 0.05F;
		this.Left_Arm46.f_104205_ = -(Mth.m_14089_(ageInTicks * 0.09F) * 0.05F + 0.05F);

		if (!revealed) {
			// swing clamps limbSwingAmount times 2.5 to the range 0 to 1. It blends each arm from
			// its idle pitch toward a flail that centres on -2.3 and wobbles by 0.6, with the arms
			// half a cycle apart. At limbSwingAmount 0.2, swing is 0.5 and each arm sits halfway.
			float swing = Mth.m_14036_(limbSwingAmount * 2.5F, 0.0F, 1.0F);
			float flailR = -2.3F + Mth.m_14031_(ageInTicks * 1.3F) * 0.6F;
			float flailL = -2.3F + Mth.m_14031_(ageInTicks * 1.3F + (float) Math.PI) * 0.6F;
			this.Right_Arm45.f_104203_ = Mth.m_14179_(swing, idleR, flailR);
			this.Left_Arm46.f_104203_ = Mth.m_14179_(swing, idleL, flailL);
			// The roll terms, head wobble and upper-body lean of up to 0.15 all scale with swing,
			// so a standing disguised marauder keeps the plain idle pose.
			this.Right_Arm45.f_104205_ += swing * (0.35F + Mth.m_14089_(ageInTicks * 1.1F) * 0.4F);
			this.Left_Arm46.f_104205_ -= swing * (0.35F + Mth.m_14089_(ageInTicks * 1.1F + 1.5F) * 0.4F);
			this.Head63.f_104204_ += Mth.m_14031_(ageInTicks * 0.9F) * 0.35F * swing;
			this.Upper_Body41.f_104203_ = 0.15F * swing;
		} else {
			// When revealed, the upper body leans by a tenth of limbSwingAmount, capped at 0.1.
			this.Upper_Body41.f_104203_ = Mth.m_14036_(limbSwingAmount, 0.0F, 1.0F) * 0.1F;
			if (entity.m_5912_()) {
				// An empty main hand gets AnimationUtils.m_102102_, with the left arm passed
				// first. Any held item gets m_102091_ instead.
				if (entity.m_21205_().m_41619_()) {
					AnimationUtils.m_102102_(this.Left_Arm46, this.Right_Arm45, true, this.f_102608_, ageInTicks);
				} else {
					AnimationUtils.m_102091_(this.Right_Arm45, this.Left_Arm46, entity, this.f_102608_, ageInTicks);
				}
			}
		}
	}

	@Override
	public void m_6002_(HumanoidArm arm, PoseStack poseStack) {
		// Parent transforms are applied before the arm's own, matching the tree in
		// createBodyLayer.
		this.Marauder.m_104299_(poseStack);
		this.Upper_Body41.m_104299_(poseStack);
		this.Body36.m_104299_(poseStack);
		(arm == HumanoidArm.RIGHT ? this.Right_Arm45 : this.Left_Arm46).m_104299_(poseStack);
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		this.Marauder.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
