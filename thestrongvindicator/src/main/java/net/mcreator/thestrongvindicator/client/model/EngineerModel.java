/*
 * Defines the geometry and animation of a humanoid model for EngineerEntity. The constructor
 * fetches the named parts built by createBodyLayer. The per-frame pose method turns the head and
 * swings the legs and arms while walking. It then overrides the arms and the torso lean with a
 * slam or hammer sequence read from the entity's progress values, with slam taking precedence over
 * hammer. The hand-transform method walks the same part chain so held items follow the animated
 * arm.
 */
package net.mcreator.thestrongvindicator.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.thestrongvindicator.entity.EngineerEntity;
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

public class EngineerModel<T extends EngineerEntity> extends EntityModel<T> implements ArmedModel {
	// This layer location should be baked with EntityRendererProvider.Context in the entity renderer and passed into this model's constructor
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("the_strong_vindicator", "engineer"), "main");
	private final ModelPart Engineer;
	private final ModelPart group29;
	private final ModelPart group39;
	private final ModelPart group44;
	private final ModelPart group45;
	private final ModelPart group49;
	private final ModelPart group51;
	private final ModelPart group52;
	private final ModelPart group54;
	private final ModelPart group55;

	/**
	 * Each lookup string must match a name given in createBodyLayer, and each child is fetched
	 * from the parent it was attached to there.
	 */
	public EngineerModel(ModelPart root) {
		this.Engineer = root.m_171324_("Engineer");
		this.group29 = this.Engineer.m_171324_("group29");
		this.group39 = this.group29.m_171324_("group39");
		this.group44 = this.group39.m_171324_("group44");
		this.group45 = this.group29.m_171324_("group45");
		this.group49 = this.group45.m_171324_("group49");
		this.group51 = this.group45.m_171324_("group51");
		this.group52 = this.group45.m_171324_("group52");
		this.group54 = this.Engineer.m_171324_("group54");
		this.group55 = this.Engineer.m_171324_("group55");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();
		PartDefinition Engineer = partdefinition.m_171599_("Engineer", CubeListBuilder.m_171558_(), PartPose.m_171419_(6.0F, 23.0F, 3.5F));
		PartDefinition group29 = Engineer.m_171599_("group29", CubeListBuilder.m_171558_(), PartPose.m_171419_(-6.0F, -9.0F, -2.5F));
		// The head holds the same 8x10x8 box twice: the second copy uses another texture offset
		// and is enlarged by a 0.2 deformation, forming a slightly larger shell around the first.
		PartDefinition group39 = group29.m_171599_("group39", CubeListBuilder.m_171558_().m_171514_(0, 18)
						.m_171488_(-4.0F, -10.0F, -4.0F, 8.0F, 10.0F, 8.0F, new CubeDeformation(0.0F)).m_171514_(32, 18)
						.m_171488_(-4.0F, -10.0F, -4.0F, 8.0F, 10.0F, 8.0F, new CubeDeformation(0.2F)),
				PartPose.m_171419_(0.0F, -11.0F, -1.0F));
		group39.m_171599_("group44", CubeListBuilder.m_171558_().m_171514_(16, 36)
						.m_171488_(-2.0F, -1.0F, -2.6F, 3.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.5F, -2.0F, -3.9F));
		PartDefinition group45 = group29.m_171599_("group45", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -11.0F, 0.0F));
		group45.m_171599_("group49", CubeListBuilder.m_171558_().m_171514_(0, 0)
						.m_171488_(-5.0F, 0.0F, -3.0F, 10.0F, 11.0F, 7.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, 0.0F, -0.5F));
		group45.m_171599_("group51", CubeListBuilder.m_171558_().m_171514_(34, 0)
						.m_171488_(-1.0F, -2.0F, -2.0F, 4.0F, 11.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(6.0F, 2.0F, 0.0F));
		group45.m_171599_("group52", CubeListBuilder.m_171558_().m_171514_(34, 0)
						.m_171480_().m_171488_(-3.0F, -2.0F, -2.0F, 4.0F, 11.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171419_(-6.0F, 2.0F, 0.0F));
		Engineer.m_171599_("group54", CubeListBuilder.m_171558_().m_171514_(0, 36)
						.m_171480_().m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 10.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171419_(-9.0F, -9.0F, -2.5F));
		Engineer.m_171599_("group55", CubeListBuilder.m_171558_().m_171514_(0, 36)
						.m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 10.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(-3.0F, -9.0F, -2.5F));
		// The texture offsets used above, up to 34 across and 36 down, fall inside this 64 by 64
		// texture.
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// partial is how far ageInTicks runs past entity.f_19797_, and both progress getters
		// receive it.
		float partial = ageInTicks - entity.f_19797_;
		// Head yaw and pitch arrive in degrees and are converted to radians.
		group39.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
		group39.f_104203_ = headPitch * ((float) Math.PI / 180F);
		float swing = Mth.m_14089_(limbSwing * 0.6662F);
		group54.f_104203_ = swing * 1.2F * limbSwingAmount;
		// The legs get opposite signs of one swing value, so they move in antiphase.
		group55.f_104203_ = -swing * 1.2F * limbSwingAmount;
		float idle = Mth.m_14031_(ageInTicks * 0.067F) * 0.04F;
		float leftArm = -swing * 0.8F * limbSwingAmount + idle;
		// The right arm rests at -0.35 and swings at half the left arm's 0.8 rate, scaled to 0.4.
		float rightArm = -0.35F + swing * 0.4F * limbSwingAmount;
		float lean = 0.0F;
		float slam = entity.getSlamProgress(partial);
		float hit = entity.getHammerProgress(partial);
		// A negative progress skips its sequence. A running slam blocks the hammer check entirely.
		if (slam >= 0.0F) {
			if (slam < 0.6F) {
				// Wind-up covers the first 60% of the slam. For slam 0.3, t = easeOut(0.5) =
				// 0.875, so the pose is already most of the way to the raised arm.
				float t = easeOut(slam / 0.6F);
				rightArm = Mth.m_14179_(t, -0.35F, -2.9F);
				leftArm = Mth.m_14179_(t, leftArm, -0.7F);
				lean = Mth.m_14179_(t, 0.0F, -0.18F);
			} else if (slam < 0.68F) {
				// The strike lasts only 0.08 of progress, so the arm drops from -2.9 to -0.2
				// almost at once.
				float t = (slam - 0.6F) / 0.08F;
				rightArm = Mth.m_14179_(t, -2.9F, -0.2F);
				leftArm = -0.7F;
				lean = Mth.m_14179_(t, -0.18F, 0.35F);
			} else {
				float t = (slam - 0.68F) / 0.32F;
				rightArm = Mth.m_14179_(t, -0.2F, -0.35F);
				// leftArm still holds the walking value computed above, so the recovery returns
				// the arm to its normal swing rather than to a fixed angle.
				leftArm = Mth.m_14179_(t, -0.7F, leftArm);
				lean = Mth.m_14179_(t, 0.35F, 0.0F);
			}
		} else if (hit >= 0.0F) {
			if (hit < 0.5F) {
				float t = easeOut(hit / 0.5F);
				rightArm = Mth.m_14179_(t, -0.35F, -2.6F);
				lean = Mth.m_14179_(t, 0.0F, -0.12F);
			} else if (hit < 0.7F) {
				// For hit 0.6, t = (0.6 - 0.5) / 0.2 = 0.5, halfway through the downstroke.
				float t = (hit - 0.5F) / 0.2F;
				rightArm = Mth.m_14179_(t, -2.6F, -0.2F);
				lean = Mth.m_14179_(t, -0.12F, 0.3F);
			} else {
				float t = (hit - 0.7F) / 0.3F;
				rightArm = Mth.m_14179_(t, -0.2F, -0.35F);
				lean = Mth.m_14179_(t, 0.3F, 0.0F);
			}
		}
		group51.f_104203_ = leftArm;
		group52.f_104203_ = rightArm;
		group45.f_104203_ = lean;
	}

	@Override
	public void m_6002_(HumanoidArm arm, PoseStack poseStack) {
		// Transforms are applied from the root down to the chosen arm, matching the nesting in
		// createBodyLayer. Any other arm value than RIGHT selects group51.
		Engineer.m_104299_(poseStack);
		group29.m_104299_(poseStack);
		group45.m_104299_(poseStack);
		(arm == HumanoidArm.RIGHT ? group52 : group51).m_104299_(poseStack);
	}

	/**
	 * Cubic ease-out: easeOut(0) = 0 and easeOut(1) = 1. easeOut(0.5) = 1 - 0.5³ = 0.875, so
	 * motion starts fast and slows near the end.
	 */
	private static float easeOut(float t) {
		float inverse = 1.0F - t;
		return 1.0F - inverse * inverse * inverse;
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Only Engineer is drawn here, because every other part is nested beneath it.
		Engineer.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
