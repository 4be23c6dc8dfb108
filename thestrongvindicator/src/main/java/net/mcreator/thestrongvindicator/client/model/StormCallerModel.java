/*
 * Builds the storm caller's mesh and poses it every frame from walking, head look and a numbered
 * state that the entity supplies. createBodyLayer defines a part tree, and the constructor looks
 * those parts up again under the same names. The animation first works out a base arm pose: either
 * walk swing with breathing, or arms raised while entity.m_37888_() is true. It then blends toward
 * a per-state target pose, using a weight that eases in when the state starts and eases out after
 * a fixed number of ticks. Rendering draws the whole tree from its root part.
 */
package net.mcreator.thestrongvindicator.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.thestrongvindicator.entity.StormCallerEntity;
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

public class StormCallerModel<T extends StormCallerEntity> extends EntityModel<T> {

	// This layer location should be baked with EntityRendererProvider.Context in the entity renderer and passed into
	// this model's constructor
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("the_strong_vindicator", "storm_caller"), "main");
	/**
	 * upperBody is the parent of head, body and both arms, so its lean carries all four. The legs
	 * hang directly off stormCaller and are not moved by that lean.
	 */
	private final ModelPart stormCaller;
	private final ModelPart upperBody;
	private final ModelPart head;
	private final ModelPart body;
	private final ModelPart rightArm;
	private final ModelPart leftArm;
	private final ModelPart rightLeg;
	private final ModelPart leftLeg;

	/**
	 * Each child name must match the name registered for that part in createBodyLayer.
	 */
	public StormCallerModel(ModelPart root) {
		this.stormCaller = root.m_171324_("storm_caller");
		this.upperBody = this.stormCaller.m_171324_("Upper_Body13");
		this.head = this.upperBody.m_171324_("Head43");
		this.body = this.upperBody.m_171324_("Body22");
		this.rightArm = this.upperBody.m_171324_("RightArm3");
		this.leftArm = this.upperBody.m_171324_("LeftArm3");
		this.rightLeg = this.stormCaller.m_171324_("Right_Leg14");
		this.leftLeg = this.stormCaller.m_171324_("Left_Leg14");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// An empty pivot that shifts the whole model by -1 on x; every other part is placed
		// relative to it.
		PartDefinition stormCaller = partdefinition.m_171599_(
				"storm_caller",
				CubeListBuilder.m_171558_(),
				PartPose.m_171419_(-1.0F, 0.0F, 0.0F)
		);

		// Carries no boxes of its own; it exists so that the x rotation set in the animation leans
		// head, body and arms together.
		PartDefinition upperBody = stormCaller.m_171599_(
				"Upper_Body13",
				CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, 0.0F, 0.0F)
		);

		upperBody.m_171599_(
				"Head43",
				CubeListBuilder.m_171558_()
						.m_171514_(0, 27)
						.m_171488_(-4.0F, -10.0F, -4.0F, 8.0F, 10.0F, 8.0F, new CubeDeformation(0.0F))
						.m_171514_(0, 45)
						.m_171488_(-1.0F, -3.0F, -6.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, 0.0F, 0.0F)
		);

		// The pivot sits at y 24 and the boxes start at y -24, so the torso spans y 0 to 21 in
		// root space. The first box is inflated by 0.5 around the same footprint as the second.
		// The four flat 3x3x0 quads sit at both sides, front and back.
		upperBody.m_171599_(
				"Body22",
				CubeListBuilder.m_171558_()
						.m_171514_(0, 0)
						.m_171488_(-4.0F, -24.0F, -3.0F, 8.0F, 21.0F, 6.0F, new CubeDeformation(0.5F))
						.m_171514_(28, 0)
						.m_171488_(-4.0F, -24.0F, -3.0F, 8.0F, 12.0F, 6.0F, new CubeDeformation(0.0F))
						.m_171514_(8, 45)
						.m_171488_(4.5F, -5.5F, 3.5F, 3.0F, 3.0F, 0.0F, new CubeDeformation(0.0F))
						.m_171514_(8, 45).m_171480_()
						.m_171488_(-7.5F, -5.5F, 3.5F, 3.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false)
						.m_171514_(8, 45)
						.m_171488_(4.5F, -5.5F, -3.5F, 3.0F, 3.0F, 0.0F, new CubeDeformation(0.0F))
						.m_171514_(8, 45).m_171480_()
						.m_171488_(-7.5F, -5.5F, -3.5F, 3.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171419_(0.0F, 24.0F, 0.0F)
		);

		// Uses the same texture offset as the left arm, with mirroring switched on for this box
		// only.
		upperBody.m_171599_(
				"RightArm3",
				CubeListBuilder.m_171558_()
						.m_171514_(32, 18).m_171480_()
						.m_171488_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171419_(-5.0F, 2.0F, 0.0F)
		);

		upperBody.m_171599_(
				"LeftArm3",
				CubeListBuilder.m_171558_()
						.m_171514_(32, 18)
						.m_171488_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(5.0F, 2.0F, 0.0F)
		);

		stormCaller.m_171599_(
				"Right_Leg14",
				CubeListBuilder.m_171558_()
						.m_171514_(32, 34).m_171480_()
						.m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171419_(-2.0F, 12.0F, 0.0F)
		);

		stormCaller.m_171599_(
				"Left_Leg14",
				CubeListBuilder.m_171558_()
						.m_171514_(32, 34)
						.m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(2.0F, 12.0F, 0.0F)
		);

		// Texture size 64x64; every texture offset above must fit inside it.
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	/**
	 * Smoothstep of t/duration, clamped to 0..1. Values of t at or below 0 give 0, and values at
	 * or above duration give 1. Example: t 3, duration 6 gives p 0.5, and 0.25*(3-1) = 0.5.
	 */
	private static float ease(float t, float duration) {
		float p = Mth.m_14036_(t / duration, 0.0F, 1.0F);
		return p * p * (3.0F - 2.0F * p);
	}

	/**
	 * Head angles arrive in degrees and are turned into radians. head x rotation is assigned here
	 * and gets headAdd*w added at the end, so this assignment must come first.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// head look + leg walk swing
		this.head.f_104204_ = netHeadYaw * 0.017453292F;
		this.head.f_104203_ = headPitch * 0.017453292F;
		this.head.f_104205_ = 0.0F;
		this.upperBody.f_104203_ = 0.0F;
		this.upperBody.f_104204_ = 0.0F;
		// swing is half the amount, so legs swing 1.4*0.5 = 0.7 times limbSwingAmount. The arms
		// swing 2.0*0.5 = 1.0 times limbSwingAmount. Adding pi puts the left leg in opposite
		// phase.
		float swing = limbSwingAmount * 0.5F;
		this.rightLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * swing;
		this.leftLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + 3.1415927F) * 1.4F * swing;
		this.rightLeg.f_104204_ = 0.0F;
		this.leftLeg.f_104204_ = 0.0F;

		// base arm pose: walk swing with small breathing waves, or arms raised overhead; state poses blend on top
		float brx = Mth.m_14089_(limbSwing * 0.6662F + 3.1415927F) * 2.0F * swing;
		float blx = Mth.m_14089_(limbSwing * 0.6662F) * 2.0F * swing;
		float brz;
		float blz;
		// Raised-arms branch: both arms rotate about z by roughly ±2.5, with a shared wobble c
		// between -0.05 and 0.05.
		if (entity.m_37888_()) {
			float c = Mth.m_14089_(ageInTicks * 0.6662F) * 0.05F;
			brx = c;
			blx = c;
			brz = 2.5F + c;
			blz = -2.5F - c;
		} else {
			// Breathing keeps brz between 0 and 0.1 and blz between -0.1 and 0, so neither arm
			// crosses into the body.
			brz = Mth.m_14089_(ageInTicks * 0.09F) * 0.05F + 0.05F;
			blz = -Mth.m_14089_(ageInTicks * 0.09F) * 0.05F - 0.05F;
			brx += Mth.m_14031_(ageInTicks * 0.067F) * 0.05F;
			blx -= Mth.m_14031_(ageInTicks * 0.067F) * 0.05F;
		}

		// w blends from the base pose to the state's target pose, easing in at the start and out at the end
		int state = entity.getState();
		float t = ageInTicks - entity.stateStartTick;
		float w = 0.0F;
		float trx = 0.0F, tlx = 0.0F, trz = 0.0F, tlz = 0.0F;
		float rightYawTarget = 0.0F, leftYawTarget = 0.0F, lean = 0.0F, headAdd = 0.0F;
		switch (state) {
			case 1 -> {
				// Example: at t 3, w = 0.5. From t 6 to t 18, w = 1. At t 20, w = 1 - ease(2,4) =
				// 0.5, and from t 22 on, w = 0. The thrust starts at t 11, after the wind-up is
				// mostly done.
				w = ease(t, 6.0F) * (1.0F - ease(t - 18.0F, 4.0F));
				float in = ease(t, 10.0F); // wind-up
				float thr = ease(t - 11.0F, 4.0F); // thrust
				trx = -2.7F * in + 1.9F * thr;
				tlx = -1.3F * in;
				tlz = -0.1F;
				lean = -0.15F * in + 0.35F * thr;
				headAdd = -0.1F;
			}
			case 2 -> { // two-hand overhead slam
				w = ease(t, 8.0F) * (1.0F - ease(t - 36.0F, 6.0F));
				float up = ease(t, 12.0F); // raise
				float slam = ease(t - 30.0F, 4.0F); // slam down
				// hold drops to zero as the slam lands. At t 32, slam = ease(2,4) = 0.5, so hold
				// is 0.5 and both arms are halfway down. The shake grows over 18 ticks and stops
				// with the slam.
				float hold = up * (1.0F - slam);
				float shake = Mth.m_14031_(ageInTicks * 2.2F) * 0.05F * ease(t, 18.0F) * (1.0F - slam);
				trx = -3.0F * hold - 0.5F * slam + shake;
				tlx = -3.0F * hold - 0.5F * slam - shake;
				trz = 0.3F * hold;
				tlz = -0.3F * hold;
				lean = -0.12F * hold + 0.3F * slam;
				headAdd = -0.5F * hold + 0.2F * slam;
			}
			case 3 -> {
				// Fades out between ticks 62 and 70. The arm yaw targets are the only ones set by
				// any state.
				w = ease(t, 8.0F) * (1.0F - ease(t - 62.0F, 8.0F));
				float shake = Mth.m_14031_(ageInTicks * 2.5F) * 0.04F;
				rightYawTarget = -0.2F;
				leftYawTarget = 0.2F;
				lean = 0.12F;
				trx = -1.5F + shake;
				tlx = -1.5F - shake;
			}
			case 4 -> {
				// A faster, larger shake than state 3, with the arms spread about z. It fades out
				// between ticks 24 and 32.
				w = ease(t, 8.0F) * (1.0F - ease(t - 24.0F, 8.0F));
				float shake = Mth.m_14031_(ageInTicks * 1.8F) * 0.12F;
				trx = -0.3F + shake;
				tlx = -0.3F - shake;
				trz = 1.4F;
				tlz = -1.4F;
				headAdd = -0.25F;
			}
			case 5 -> {
				// Both arms take the same phase c, up to ±0.25, so they bob together. It fades out
				// between ticks 38 and 44.
				w = ease(t, 6.0F) * (1.0F - ease(t - 38.0F, 6.0F));
				float c = Mth.m_14089_(ageInTicks * 0.6662F) * 0.25F;
				trx = c;
				tlx = c;
				trz = 2.3561945F; // +-135deg
				tlz = -2.3561945F;
			}
		}

		// Each angle is a linear blend from base to target by w. Yaw has no base, so it grows from
		// 0.
		this.rightArm.f_104203_ = Mth.m_14179_(w, brx, trx);
		this.leftArm.f_104203_ = Mth.m_14179_(w, blx, tlx);
		this.rightArm.f_104204_ = rightYawTarget * w;
		this.leftArm.f_104204_ = leftYawTarget * w;
		this.rightArm.f_104205_ = Mth.m_14179_(w, brz, trz);
		this.leftArm.f_104205_ = Mth.m_14179_(w, blz, tlz);
		// Replaces the 0 set earlier. With no active state, the lean and headAdd both collapse to
		// 0.
		this.upperBody.f_104203_ = lean * w;
		this.head.f_104203_ += headAdd * w;
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Drawing the root part draws every child under it.
		stormCaller.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
