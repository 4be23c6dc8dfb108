/*
 * Builds a 64x64-textured humanoid mesh for an InstrumentorEntity and poses it every frame.
 * createBodyLayer defines the part tree under one root, Instrementor, which holds Upper_Body37 and
 * both legs; Upper_Body37 holds the head, with its group99 hat group, and the body, which carries
 * both arms. The constructor looks the same names back up to keep handles on the posable parts, so
 * names in both places must match. m_6973_ rewrites the angles from the entity's state and tick
 * time, and m_7695_ draws from the root down so every child inherits its parents' transforms.
 */
package net.mcreator.thestrongvindicator.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.thestrongvindicator.entity.InstrumentorEntity;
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

public class InstrumentorModel<T extends InstrumentorEntity> extends EntityModel<T> {
	/**
	 * Key pairing this mesh with namespace the_strong_vindicator, path instrumentor and layer name
	 * main.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			new ResourceLocation("the_strong_vindicator", "instrumentor"), "main");
	private final ModelPart Instrementor;
	private final ModelPart Upper_Body37;
	private final ModelPart Head64;
	private final ModelPart group99;
	private final ModelPart Body37;
	private final ModelPart Right_Arm51;
	private final ModelPart Left_Arm20;
	private final ModelPart Right_Leg41;
	private final ModelPart Left_Leg41;

	/**
	 * Each lookup walks the same parent chain built in createBodyLayer, for example Instrementor,
	 * then Upper_Body37, then Head64, then group99; renaming a part in only one of the two places
	 * breaks that lookup.
	 */
	public InstrumentorModel(ModelPart root) {
		this.Instrementor = root.m_171324_("Instrementor");
		this.Upper_Body37 = Instrementor.m_171324_("Upper_Body37");
		this.Head64 = Upper_Body37.m_171324_("Head64");
		this.group99 = Head64.m_171324_("group99");
		this.Body37 = Upper_Body37.m_171324_("Body37");
		this.Right_Arm51 = Body37.m_171324_("Right_Arm51");
		this.Left_Arm20 = Body37.m_171324_("Left_Arm20");
		this.Right_Leg41 = Instrementor.m_171324_("Right_Leg41");
		this.Left_Leg41 = Instrementor.m_171324_("Left_Leg41");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		PartDefinition Instrementor = partdefinition.m_171599_("Instrementor",
				CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 5.0F, 1.0F));

		// Pivots add up along the chain: the root sits at y 5 and the upper body 7 below it, so
		// the head pivot at -12 lands at y 0 and the leg pivots at 5 + 7 = 12.
		PartDefinition Upper_Body37 = Instrementor.m_171599_("Upper_Body37",
				CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 7.0F, 0.0F));

		PartDefinition Head64 = Upper_Body37.m_171599_("Head64",
				CubeListBuilder.m_171558_()
						.m_171514_(0, 37).m_171488_(-4.0F, -9.0F, -4.0F, 8.0F, 3.0F, 8.0F, new CubeDeformation(0.3F))
						.m_171514_(0, 19).m_171488_(-4.0F, -10.0F, -4.0F, 8.0F, 10.0F, 8.0F, new CubeDeformation(0.0F))
						.m_171514_(48, 0).m_171488_(-1.0F, -3.0F, -6.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, -12.0F, 0.0F));

		// Tilted -0.3927 about X around a pivot 7 above the head pivot; its 12-wide box is wider
		// than the 8-wide head.
		PartDefinition group99 = Head64.m_171599_("group99",
				CubeListBuilder.m_171558_()
						.m_171514_(0, 0).m_171488_(-6.0F, -6.0F, -6.0F, 12.0F, 7.0F, 12.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -7.0F, 0.0F, -0.3927F, 0.0F, 0.0F));

		// Has no field, so it only moves with group99; its zero x size makes it a flat plane.
		group99.m_171599_("cube_r1",
				CubeListBuilder.m_171558_()
						.m_171514_(48, 6).m_171488_(0.0F, -5.0F, -0.5F, 0.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-0.5F, -6.0F, 0.5F, -0.2281F, 0.631F, -0.2546F));

		PartDefinition Body37 = Upper_Body37.m_171599_("Body37",
				CubeListBuilder.m_171558_()
						.m_171514_(32, 19).m_171488_(-4.0F, -12.0F, -3.0F, 8.0F, 12.0F, 6.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// Right-side arm and leg reuse the left side's texture regions, (32, 37) and (0, 48), with
		// extra builder calls applied only to them.
		Body37.m_171599_("Right_Arm51",
				CubeListBuilder.m_171558_()
						.m_171514_(32, 37).m_171480_().m_171488_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171419_(-5.0F, -10.0F, 0.0F));

		Body37.m_171599_("Left_Arm20",
				CubeListBuilder.m_171558_()
						.m_171514_(32, 37).m_171488_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(5.0F, -10.0F, 0.0F));

		Instrementor.m_171599_("Right_Leg41",
				CubeListBuilder.m_171558_()
						.m_171514_(0, 48).m_171480_().m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171419_(-2.0F, 7.0F, 0.0F));

		Instrementor.m_171599_("Left_Leg41",
				CubeListBuilder.m_171558_()
						.m_171514_(0, 48).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(2.0F, 7.0F, 0.0F));

		// Texture is 64 by 64; every UV offset above must fit inside it.
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	/**
	 * Needed because m_6973_ adds to some angles with += and -=; without zeroing first they would
	 * build up from frame to frame. Body37 and group99 are never reset or posed.
	 */
	private static void resetPart(ModelPart part) {
		part.f_104203_ = 0.0F;
		part.f_104204_ = 0.0F;
		part.f_104205_ = 0.0F;
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// reset base poses
		resetPart(Upper_Body37);
		resetPart(Head64);
		resetPart(Right_Arm51);
		resetPart(Left_Arm20);
		resetPart(Right_Leg41);
		resetPart(Left_Leg41);

		// head follows look direction
		this.Head64.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
		// Degrees to radians: a 90 degree yaw becomes about 1.571.
		this.Head64.f_104203_ = headPitch * ((float) Math.PI / 180F);

		if (entity.isPlaying()) {
			// =============== Air Guitar (procedural) ===============
			// Vindicator armature, interpreted with Mojang's axes:
			//   head pitch        = f_104203_ (X)
			//   body sway         = f_104205_ (Z)
			//   head headbang     = f_104205_ (Z)
			//   arms out front    = f_104203_ (X)
			//   legs              = f_104203_ (X)
			// One term drives the head nod and the leg tap so they stay on the beat.
			float beat = ageInTicks * 0.6F;

			// Body: gentle body-roll sway.
			this.Upper_Body37.f_104205_ = Mth.m_14031_(ageInTicks * 0.15F) * 0.05F;

			// Head: forward lean on top of the look pitch, plus a side-to-side headbang (Z axis).
			this.Head64.f_104203_ += 0.15F + Mth.m_14031_(beat) * 0.06F;
			this.Head64.f_104205_ = Mth.m_14031_(ageInTicks * 0.3F) * 0.08F;

			// Right arm: fast strumming motion.
			this.Right_Arm51.f_104203_ = -1.2F + Mth.m_14031_(ageInTicks * 1.4F) * 0.22F;
			this.Right_Arm51.f_104204_ = -0.45F;
			this.Right_Arm51.f_104205_ = 0.10F;

			// Left arm: holding the neck, with a slight slow sway.
			this.Left_Arm20.f_104203_ = -1.3F + Mth.m_14031_(ageInTicks * 0.3F) * 0.04F;
			this.Left_Arm20.f_104204_ = -0.1F;
			this.Left_Arm20.f_104205_ = -0.05F;

			// Legs: right foot taps on the beat.
			float tap = Math.max(0.0F, Mth.m_14031_(beat));
			// The max above keeps only the positive half of the sine, so the foot lifts for half
			// of each beat cycle of about 10.5 ticks; at sine 1 the angle is -0.15 - 0.35 = -0.5.
			this.Right_Leg41.f_104203_ = -0.15F - tap * 0.35F;
			this.Left_Leg41.f_104203_ = 0.05F;
			return;
		}

		// =============== Normal walking ===============
		this.Right_Leg41.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
		this.Left_Leg41.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;

		if (entity.m_37888_()) {
			// both arms raised and waving
			this.Right_Arm51.f_104203_ = Mth.m_14089_(ageInTicks * 0.6662F) * 0.05F;
			// The arms get mirrored signs of the same constant, with a 0.1 wobble on top.
			this.Right_Arm51.f_104205_ = 2.670354F + Mth.m_14089_(ageInTicks * 0.8F) * 0.1F;
			this.Left_Arm20.f_104203_ = Mth.m_14089_(ageInTicks * 0.6662F) * 0.05F;
			this.Left_Arm20.f_104205_ = -2.670354F - Mth.m_14089_(ageInTicks * 0.8F) * 0.1F;
			this.Head64.f_104205_ = Mth.m_14031_(ageInTicks * 0.4F) * 0.1F;
		} else {
			// The factors 2.0 and 0.5 leave a peak equal to limbSwingAmount; the π offset moves
			// each arm against the leg on its own side.
			this.Right_Arm51.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 2.0F * limbSwingAmount * 0.5F;
			this.Left_Arm20.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 2.0F * limbSwingAmount * 0.5F;
			if (entity.m_5912_()) {
				// p is -1 when f_20911_ is false, which selects the fixed -0.9 pose. If f_20913_
				// is 3, p is 0.5, sin(π/4) is about 0.707, and the angle is -2 + 1.131 = -0.869; p
				// 0 gives -2.0 and p 1 gives -0.4.
				float p = entity.f_20911_ ? (float) entity.f_20913_ / 6.0F : -1.0F;
				if (p >= 0.0F) {
					this.Right_Arm51.f_104203_ = -2.0F + Mth.m_14031_(p * (float) Math.PI * 0.5F) * 1.6F;
				} else {
					this.Right_Arm51.f_104203_ = -0.9F;
				}
			}
			// Adds a drift on top of whichever arm angle was chosen above; this Z term runs from 0
			// to 0.1, positive on the right arm and negative on the left.
			this.Right_Arm51.f_104205_ += Mth.m_14089_(ageInTicks * 0.09F) * 0.05F + 0.05F;
			this.Left_Arm20.f_104205_ -= Mth.m_14089_(ageInTicks * 0.09F) * 0.05F + 0.05F;
			this.Right_Arm51.f_104203_ += Mth.m_14031_(ageInTicks * 0.067F) * 0.05F;
			this.Left_Arm20.f_104203_ -= Mth.m_14031_(ageInTicks * 0.067F) * 0.05F;
		}
	}

	// Applies the transforms of the part chain down to the body.
	public void translateToBody(PoseStack poseStack) {
		// Must run parent before child, in tree order; leaving out Upper_Body37 would drop its
		// sway from the result.
		this.Instrementor.m_104299_(poseStack);
		this.Upper_Body37.m_104299_(poseStack);
		this.Body37.m_104299_(poseStack);
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Rendering only the root also draws every nested part, and the light, overlay and colour
		// values pass straight through.
		this.Instrementor.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
