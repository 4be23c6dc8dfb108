/*
 * Builds and animates the part tree for NemesisEntity: a head, a torso with a three-panel cape and
 * two-segment arms, and a lower torso with legs. createBodyLayer declares the tree, and the
 * constructor fetches each part back by the same names, so the two must be kept in step. m_6839_
 * stores the partial tick and m_6973_ reads it, posing the parts in stages: a walk cycle from limb
 * swing, a flight-mode override, a holding pose, one keyframed attack chosen by the entity's
 * attack type (or a laser pose), and finally cape waves and a head counter-twist. Later stages
 * overwrite or add to earlier ones, so the order of these blocks decides which pose wins. m_7695_
 * draws the whole tree from its top part.
 */
package net.mcreator.thestrongvindicator.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.thestrongvindicator.entity.NemesisEntity;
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

public class NemesisModel extends EntityModel<NemesisEntity> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			new ResourceLocation("the_strong_vindicator", "nemesisomega"), "main");
	/**
	 * Herologer is the top of the tree. Body50 carries the head, the torso, the cape chain and the
	 * arms, and Lower_Body2 carries the lower torso and legs. Posing a parent also moves every
	 * part beneath it.
	 */
	private final ModelPart Herologer;
	private final ModelPart Body50;
	private final ModelPart Head59;
	private final ModelPart bone2;
	private final ModelPart bone;
	private final ModelPart Body2;
	private final ModelPart Cape2;
	private final ModelPart Cape3;
	private final ModelPart Cape4;
	private final ModelPart Right_Arm17;
	private final ModelPart Right_Lower_Arm2;
	private final ModelPart Left_Arm17;
	private final ModelPart Left_Lower_Arm2;
	private final ModelPart Lower_Body2;
	private final ModelPart Lower_Torso3;
	private final ModelPart Left_Leg16;
	private final ModelPart Right_Leg16;
	/**
	 * Holds every part field so that m_6973_ can call m_233569_ on all of them before posing. A
	 * new part field must be added here too, or it will miss that call.
	 */
	private final ModelPart[] allParts;
	/**
	 * Set by m_6839_ and read by m_6973_. m_6973_ therefore uses whichever value the most recent
	 * m_6839_ call stored.
	 */
	private float partialTick;

	/**
	 * Walks down the tree from the root, taking each child from its parent by the exact name used
	 * in createBodyLayer. A renamed or moved part must be changed in both places.
	 */
	public NemesisModel(ModelPart root) {
		this.Herologer = root.m_171324_("Herologer");
		this.Body50 = this.Herologer.m_171324_("Body50");
		this.Head59 = this.Body50.m_171324_("Head59");
		this.bone2 = this.Head59.m_171324_("bone2");
		this.bone = this.Head59.m_171324_("bone");
		this.Body2 = this.Body50.m_171324_("Body2");
		this.Cape2 = this.Body2.m_171324_("Cape2");
		this.Cape3 = this.Cape2.m_171324_("Cape3");
		this.Cape4 = this.Cape3.m_171324_("Cape4");
		this.Right_Arm17 = this.Body2.m_171324_("Right_Arm17");
		this.Right_Lower_Arm2 = this.Right_Arm17.m_171324_("Right_Lower_Arm2");
		this.Left_Arm17 = this.Body2.m_171324_("Left_Arm17");
		this.Left_Lower_Arm2 = this.Left_Arm17.m_171324_("Left_Lower_Arm2");
		this.Lower_Body2 = this.Herologer.m_171324_("Lower_Body2");
		this.Lower_Torso3 = this.Lower_Body2.m_171324_("Lower_Torso3");
		this.Left_Leg16 = this.Lower_Body2.m_171324_("Left_Leg16");
		this.Right_Leg16 = this.Lower_Body2.m_171324_("Right_Leg16");
		this.allParts = new ModelPart[] {Herologer, Body50, Head59, bone2, bone, Body2, Cape2, Cape3, Cape4,
				Right_Arm17, Right_Lower_Arm2, Left_Arm17, Left_Lower_Arm2, Lower_Body2, Lower_Torso3, Left_Leg16,
				Right_Leg16};
	}

	/**
	 * Declares each part's cubes, texture offsets and resting pose relative to its parent, and
	 * packages the mesh with a 128 by 128 texture size. Resting values such as Herologer's height
	 * of 3.0 are the bases that m_6973_ adds its offsets to.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();
		PartDefinition Herologer = partdefinition.m_171599_("Herologer", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, 3.0F, -2.0F));
		PartDefinition Body50 = Herologer.m_171599_("Body50", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.1F, 4.0F, 2.0F));
		PartDefinition Head59 = Body50
				.m_171599_(
						"Head59", CubeListBuilder.m_171558_().m_171514_(0, 19).m_171488_(-4.0F, -10.0F, -4.0F, 8.0F, 10.0F,
								8.0F, new CubeDeformation(0.0F)),
						PartPose.m_171419_(-0.1F, -10.0F, -1.0F));
		Head59
				.m_171599_(
						"bone2", CubeListBuilder.m_171558_().m_171514_(42, 52).m_171488_(-1.0F, -1.0F, -2.0F, 2.0F, 4.0F,
								2.0F, new CubeDeformation(0.0F)),
						PartPose.m_171419_(0.0F, -2.0F, -4.0F));
		Head59.m_171599_("bone", CubeListBuilder.m_171558_().m_171514_(42, 14).m_171488_(-5.0F,
				-3.5F, -0.5F, 10.0F, 4.0F, 1.0F, new CubeDeformation(0.1F)), PartPose.m_171419_(0.0F, -4.5F, -3.5F));
		PartDefinition Body2 = Body50
				.m_171599_(
						"Body2", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-6.0F, -10.5F, -4.3F, 12.0F, 10.0F,
								9.0F, new CubeDeformation(0.0F)),
						PartPose.m_171419_(-0.1F, 0.5F, 0.3F));
		// The cape is a chain, not three siblings: Cape3 hangs 7 units below Cape2's pivot, and
		// Cape4 hangs 7 below Cape3, matching each panel's height of 7. Each panel's bend
		// therefore adds to the bend of the one above it.
		PartDefinition Cape2 = Body2.m_171599_("Cape2",
				CubeListBuilder.m_171558_().m_171514_(32, 31).m_171488_(-5.575F, 0.0F, 0.2F, 11.0F, 7.0F, 0.0F,
						new CubeDeformation(0.05F)),
				PartPose.m_171419_(0.075F, -10.5F, 4.5F));
		PartDefinition Cape3 = Cape2.m_171599_("Cape3",
				CubeListBuilder.m_171558_().m_171514_(32, 38).m_171488_(-5.575F, 0.0F, 0.2F, 11.0F, 7.0F, 0.0F,
						new CubeDeformation(0.05F)),
				PartPose.m_171419_(0.0F, 7.0F, 0.0F));
		Cape3.m_171599_("Cape4",
				CubeListBuilder.m_171558_().m_171514_(32, 45).m_171488_(-5.575F, 0.0F, 0.2F, 11.0F, 7.0F, 0.0F,
						new CubeDeformation(0.05F)),
				PartPose.m_171419_(0.0F, 7.0F, 0.0F));
		PartDefinition Right_Arm17 = Body2.m_171599_("Right_Arm17",
				CubeListBuilder.m_171558_().m_171514_(0, 37).m_171480_()
						.m_171488_(-4.8F, -2.7F, -3.5F, 6.0F, 9.0F, 7.0F, new CubeDeformation(0.3F)).m_171555_(false),
				PartPose.m_171419_(-7.5F, -7.5F, 0.2F));
		Right_Arm17.m_171599_("Right_Lower_Arm2", CubeListBuilder.m_171558_()
				.m_171514_(42, 0).m_171480_().m_171488_(-2.5F, 0.0F, -2.5F, 5.0F, 9.0F, 5.0F, new CubeDeformation(0.0F))
				.m_171555_(false), PartPose.m_171419_(-1.0F, 6.6F, 0.0F));
		PartDefinition Left_Arm17 = Body2.m_171599_("Left_Arm17", CubeListBuilder.m_171558_().m_171514_(0, 37)
				.m_171488_(-1.2F, -1.7F, -3.4F, 6.0F, 9.0F, 7.0F, new CubeDeformation(0.3F)), PartPose.m_171419_(7.5F, -8.5F, -0.3F));
		Left_Arm17.m_171599_("Left_Lower_Arm2",
				CubeListBuilder.m_171558_().m_171514_(42, 0)
						.m_171488_(-2.2F, -1.0F, -2.4F, 5.0F, 9.0F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.7F, 8.6F, 0.0F));
		// Lower_Body2 sits beside Body50 under Herologer rather than beneath it. Twisting or
		// bending Body50 leaves the legs in place, while moving Herologer moves everything.
		PartDefinition Lower_Body2 = Herologer.m_171599_("Lower_Body2", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.1F, 2.0F, 2.0F));
		Lower_Body2.m_171599_("Lower_Torso3",
				CubeListBuilder.m_171558_().m_171514_(32, 19).m_171488_(0.0F, -3.0F, -1.0F, 10.0F, 5.0F, 7.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171419_(-5.1F, 5.0F, -2.0F));
		Lower_Body2.m_171599_("Left_Leg16",
				CubeListBuilder.m_171558_().m_171514_(26, 52).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171419_(2.9F, 7.0F, 0.3F));
		Lower_Body2
				.m_171599_("Right_Leg16",
						CubeListBuilder.m_171558_().m_171514_(26, 52).m_171480_().m_171488_(-2.0F, 0.0F, -2.0F, 4.0F,
								12.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false),
						PartPose.m_171419_(-3.1F, 7.0F, 0.3F));
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	/**
	 * Only records partialTick. The limb values passed here are ignored; they reach the pose
	 * through m_6973_ instead.
	 */
	@Override
	public void m_6839_(NemesisEntity entity, float limbSwing, float limbSwingAmount, float partialTick) {
		this.partialTick = partialTick;
	}

	// Piecewise keyframe interpolator with smoothstep easing.
	// kv holds (time, value) pairs in ascending time order.
	private static float key(float t, float... kv) {
		// At or before the first key time, the first value is held.
		if (t <= kv[0])
			return kv[1];
		// Scans the pairs in order and uses the first key time at or past t. For key(5.5, 0,0,
		// 5,0.7, 8,-0.7), time 5 is passed over, and the segment from 5 to 8 is used.
		for (int i = 2; i < kv.length; i += 2) {
			if (t <= kv[i]) {
				float t0 = kv[i - 2];
				float v0 = kv[i - 1];
				float t1 = kv[i];
				float v1 = kv[i + 1];
				// f is the fraction of the segment that has elapsed, from 0 at t0 to 1 at t1. With
				// t=5.5 it is 0.5/3 ≈ 0.167.
				float f = (t - t0) / (t1 - t0);
				// Smoothstep eases the start and end of each segment. For example, 0.167 becomes
				// 0.167²×(3−0.333) ≈ 0.074, while 0.5 stays at 0.5.
				f = f * f * (3.0F - 2.0F * f);
				return Mth.m_14179_(f, v0, v1);
			}
		}
		// Past the last key time, the last value is held. Once the tick runs beyond the curve, the
		// pose rests there, which is 0 for most tracks below.
		return kv[kv.length - 1];
	}

	@Override
	public void m_6973_(NemesisEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
			float netHeadYaw, float headPitch) {
		// Runs m_233569_ on every listed part before anything is assigned; the assignments that
		// follow set this call's values.
		for (ModelPart part : allParts)
			part.m_233569_();
		// Caps stride strength at 1, so at full stride the legs swing by at most 1.2 and the arms
		// by at most 0.8 either way.
		float amt = Math.min(limbSwingAmount, 1.0F);
		float walk = limbSwing * 0.6662F;
		float cos = Mth.m_14089_(walk);
		// netHeadYaw and headPitch arrive in degrees and are converted to radians here.
		this.Head59.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
		this.Head59.f_104203_ = headPitch * ((float) Math.PI / 180F);
		// A slow idle sway driven only by ageInTicks, with amplitude 0.02, so it runs even while
		// standing.
		this.Body2.f_104203_ = Mth.m_14031_(ageInTicks * 0.08F) * 0.02F;
		this.Right_Arm17.f_104205_ = 0.08F + Mth.m_14089_(ageInTicks * 0.09F) * 0.02F;
		this.Left_Arm17.f_104205_ = -0.08F - Mth.m_14089_(ageInTicks * 0.09F) * 0.02F;
		this.Right_Lower_Arm2.f_104203_ = -0.1F;
		this.Left_Lower_Arm2.f_104203_ = -0.1F;
		this.Right_Leg16.f_104203_ = cos * 1.2F * amt;
		// Adding π puts the left leg half a cycle from the right leg, and likewise the right arm
		// from the left arm. Each arm therefore moves in phase with the opposite leg.
		this.Left_Leg16.f_104203_ = Mth.m_14089_(walk + (float) Math.PI) * 1.2F * amt;
		this.Right_Arm17.f_104203_ = Mth.m_14089_(walk + (float) Math.PI) * 0.8F * amt;
		this.Left_Arm17.f_104203_ = cos * 0.8F * amt;
		// Subtracted after the fixed -0.1 set above, so at full stride the forearms rest at -0.6.
		this.Right_Lower_Arm2.f_104203_ -= amt * 0.5F;
		this.Left_Lower_Arm2.f_104203_ -= amt * 0.5F;
		// 3.0 is Herologer's resting height from createBodyLayer. It dips by up to 1.2 at each
		// peak of |cos|, twice per stride cycle: at amt=1 and |cos|=1 it reaches 1.8.
		this.Herologer.f_104201_ = 3.0F - Math.abs(cos) * 1.2F * amt;
		this.Body50.f_104204_ = cos * 0.1F * amt;
		this.Body50.f_104203_ = amt * 0.12F;
		this.Cape2.f_104203_ = 0.08F + amt * 0.55F + Mth.m_14031_(ageInTicks * 0.1F) * 0.03F;

		// Attack animation state
		int type = entity.getAttackType();
		// Adding partialTick lets keyframes advance between ticks. The key times in the attack
		// curves below are measured in these ticks.
		float t = entity.getAttackAnimTick() + partialTick;

		// Flight pose override: replaces the ground locomotion pose set above,
		// and runs before the attack block so an active attack still wins.
		int flight = entity.getFlightMode();
		if (flight == 1) {
			// Hover: gentle bob with slightly spread legs
			this.Herologer.f_104201_ = 3.0F + Mth.m_14031_(ageInTicks * 0.12F) * 1.2F;
			this.Right_Leg16.f_104203_ = 0.15F + Mth.m_14031_(ageInTicks * 0.10F) * 0.05F;
			this.Left_Leg16.f_104203_ = -0.10F - Mth.m_14031_(ageInTicks * 0.10F) * 0.05F;
			this.Right_Arm17.f_104205_ = 0.35F;   // arms spread out
			this.Left_Arm17.f_104205_ = -0.35F;
			this.Cape2.f_104203_ = 0.35F + Mth.m_14031_(ageInTicks * 0.15F) * 0.06F;
		} else if (flight == 2) {
			// Horizontal flying pose with both arms stretched forward over the head.
			this.Herologer.f_104203_ = 1.45F;
			this.Head59.f_104203_ = -1.10F;
			this.Right_Arm17.f_104203_ = this.Left_Arm17.f_104203_ = -3.00F;
			this.Right_Arm17.f_104205_ = this.Left_Arm17.f_104205_ = 0.0F;
			this.Right_Lower_Arm2.f_104203_ = this.Left_Lower_Arm2.f_104203_ = 0.0F;
			this.Right_Leg16.f_104203_ = this.Left_Leg16.f_104203_ = 0.10F;
			this.Cape2.f_104203_ = 0.15F;
		}

		// Sets the raised airborne guard pose. Attack type 6 starts from these same values.
		if (flight == 3) {
			// Airborne guard: arms raised forward and angled inward, light bob
			this.Herologer.f_104201_ = 3.0F + Mth.m_14031_(ageInTicks * 0.15F) * 0.8F;
			this.Body50.f_104203_ = -0.10F;
			this.Right_Arm17.f_104203_ = -1.40F;
			this.Left_Arm17.f_104203_ = -1.40F;
			this.Right_Arm17.f_104204_ = -0.65F;
			this.Left_Arm17.f_104204_ = 0.65F;
			this.Right_Arm17.f_104205_ = this.Left_Arm17.f_104205_ = 0.0F;
			this.Right_Lower_Arm2.f_104203_ = this.Left_Lower_Arm2.f_104203_ = -0.35F;
			this.Right_Lower_Arm2.f_104204_ = -0.30F;
			this.Left_Lower_Arm2.f_104204_ = 0.30F;
			this.Right_Leg16.f_104203_ = this.Left_Leg16.f_104203_ = 0.25F;
			this.Head59.f_104203_ = 0.15F;
		}

		// In mode 2 the arm goes to -3.0, matching the overhead flight arms, instead of -1.45.
		// Attack types 1 to 6 below overwrite Right_Arm17 regardless of this block.
		if (entity.isHolding() && type != 4
				&& type != 6 && flight != 3) {
			// Raise the right arm while holding something
			this.Right_Arm17.f_104203_ = flight == 2 ? -3.0F : -1.45F;
			this.Right_Lower_Arm2.f_104203_ = -0.20F;
		}

		// Exactly one branch runs. Types are tested in the order 1, 2, 3, 5, 6, 4, and the laser
		// pose applies only when the type matches none of them. Most tracks are assigned outright,
		// but Cape2 is added to, so the cape keeps its ground or flight bend.
		if (type == 1) {
			// Wind-up twist, then a forward right-arm strike
			this.Body50.f_104204_ = key(t, 0f, 0.0f, 5f, 0.7f, 8f, -0.7f, 11f, -0.7f, 16f, 0.0f);
			this.Body2.f_104203_ = key(t, 0f, 0.0f, 5f, -0.1f, 8f, 0.25f, 12f, 0.25f, 16f, 0.0f);
			this.Right_Arm17.f_104203_ = key(t, 0f, 0.0f, 5f, 0.9f, 8f, -1.55f, 11f, -1.55f, 16f, 0.0f);
			this.Right_Lower_Arm2.f_104203_ = key(t, 0f, 0.0f, 5f, -1.7f, 8f, -0.05f, 11f, -0.05f, 16f, 0.0f);
			// The left arm uses fewer keys, so it rises by t=4 and holds until t=12 as a
			// counterbalance.
			this.Left_Arm17.f_104203_ = key(t, 0f, 0.0f, 4f, -0.9f, 12f, -0.9f, 16f, 0.0f);
			this.Left_Lower_Arm2.f_104203_ = key(t, 0f, 0.0f, 4f, -1.5f, 12f, -1.5f, 16f, 0.0f);
			this.Left_Leg16.f_104203_ = key(t, 0f, 0.0f, 8f, -0.5f, 12f, -0.5f, 16f, 0.0f);
			this.Right_Leg16.f_104203_ = key(t, 0f, 0.0f, 8f, 0.4f, 12f, 0.4f, 16f, 0.0f);
			this.Cape2.f_104203_ += key(t, 0f, 0.0f, 8f, 0.35f, 16f, 0.0f);
		} else if (type == 2) {
			// Kick: twist body, pop the right leg up, swing the arms for balance
			this.Right_Leg16.f_104203_ = key(t, 0f, 0.0f, 6f, 0.8f, 9f, -1.9f, 12f, -1.9f, 18f, 0.0f);
			this.Left_Leg16.f_104203_ = key(t, 0f, 0.0f, 9f, 0.15f, 18f, 0.0f);
			this.Body2.f_104203_ = key(t, 0f, 0.0f, 6f, 0.1f, 9f, -0.3f, 13f, -0.3f, 18f, 0.0f);
			this.Body50.f_104204_ = key(t, 0f, 0.0f, 6f, 0.3f, 9f, -0.3f, 13f, -0.3f, 18f, 0.0f);
			this.Right_Arm17.f_104203_ = key(t, 0f, 0.0f, 6f, -0.8f, 9f, 0.9f, 13f, 0.9f, 18f, 0.0f);
			this.Left_Arm17.f_104203_ = key(t, 0f, 0.0f, 6f, 0.6f, 9f, -0.9f, 13f, -0.9f, 18f, 0.0f);
			this.Cape2.f_104203_ += key(t, 0f, 0.0f, 9f, 0.4f, 18f, 0.0f);
		} else if (type == 3) {
			// Crouch and wind up, then bring the right arm high overhead
			this.Herologer.f_104201_ = 3.0F + key(t, 0f, 0.0f, 8f, 2.5f, 11f, -1.0f, 15f, -1.0f, 22f, 0.0f);
			this.Body50.f_104203_ = key(t, 0f, 0.0f, 8f, 0.45f, 11f, -0.25f, 15f, -0.25f, 22f, 0.0f);
			this.Body50.f_104204_ = key(t, 0f, 0.0f, 8f, 0.6f, 11f, -0.6f, 16f, -0.6f, 22f, 0.0f);
			this.Right_Arm17.f_104203_ = key(t, 0f, 0.0f, 8f, 1.1f, 11f, -2.9f, 16f, -2.9f, 22f, 0.0f);
			this.Right_Lower_Arm2.f_104203_ = key(t, 0f, 0.0f, 8f, -0.3f, 11f, -0.9f, 16f, -0.9f, 22f, 0.0f);
			this.Left_Arm17.f_104203_ = key(t, 0f, 0.0f, 8f, -0.8f, 16f, -0.8f, 22f, 0.0f);
			this.Left_Lower_Arm2.f_104203_ = key(t, 0f, 0.0f, 8f, -1.4f, 16f, -1.4f, 22f, 0.0f);
			this.Left_Leg16.f_104203_ = key(t, 0f, 0.0f, 8f, -0.7f, 11f, -0.2f, 22f, 0.0f);
			this.Right_Leg16.f_104203_ = key(t, 0f, 0.0f, 8f, 0.6f, 11f, 0.2f, 22f, 0.0f);
			this.Cape2.f_104203_ += key(t, 0f, 0.0f, 11f, 0.5f, 22f, 0.0f);
		} else if (type == 5) {
			// Longer wind-up twist, then a forward right-arm thrust
			this.Body50.f_104204_ = key(t, 0f, 0.0f, 10f, 0.9f, 14f, -0.9f, 18f, -0.9f, 26f, 0.0f);
			this.Body2.f_104203_ = key(t, 0f, 0.0f, 10f, -0.2f, 14f, 0.35f, 19f, 0.35f, 26f, 0.0f);
			this.Right_Arm17.f_104203_ = key(t, 0f, 0.0f, 10f, 1.3f, 14f, -1.6f, 19f, -1.6f, 26f, 0.0f);
			this.Right_Lower_Arm2.f_104203_ = key(t, 0f, 0.0f, 10f, -1.9f, 14f, -0.05f, 19f, -0.05f, 26f, 0.0f);
			this.Left_Arm17.f_104203_ = key(t, 0f, 0.0f, 6f, -0.9f, 19f, -0.9f, 26f, 0.0f);
			this.Left_Lower_Arm2.f_104203_ = key(t, 0f, 0.0f, 6f, -1.5f, 19f, -1.5f, 26f, 0.0f);
			this.Left_Leg16.f_104203_ = key(t, 0f, 0.0f, 14f, -0.6f, 19f, -0.6f, 26f, 0.0f);
			this.Right_Leg16.f_104203_ = key(t, 0f, 0.0f, 14f, 0.5f, 19f, 0.5f, 26f, 0.0f);
			this.Cape2.f_104203_ += key(t, 0f, 0.0f, 14f, 0.5f, 26f, 0.0f);
		} else if (type == 6) {
			// Lean forward and dip, arms swing down from the raised guard and spread outward
			this.Body50.f_104203_ = key(t, 0f, -0.10f, 5f, 0.50f, 14f, 0.0f);
			this.Herologer.f_104201_ = 3.0F + key(t, 0f, 0.0f, 4f, 1.5f, 14f, 0.0f);

			// The arms end at 0.1 rather than 0, so after t=14 they stay slightly forward.
			this.Right_Arm17.f_104203_ = key(t, 0f, -1.40f, 4f, -1.60f, 7f, 0.3f, 14f, 0.1f);
			this.Left_Arm17.f_104203_ = key(t, 0f, -1.40f, 4f, -1.60f, 7f, 0.3f, 14f, 0.1f);
			this.Right_Arm17.f_104204_ = key(t, 0f, -0.65f, 4f, -0.65f, 8f, 0.0f, 14f, 0.0f);
			this.Left_Arm17.f_104204_ = key(t, 0f, 0.65f, 4f, 0.65f, 8f, 0.0f, 14f, 0.0f);
			this.Right_Arm17.f_104205_ = key(t, 0f, 0.0f, 7f, 0.55f, 14f, 0.1f);
			this.Left_Arm17.f_104205_ = key(t, 0f, 0.0f, 7f, -0.55f, 14f, -0.1f);

			this.Right_Lower_Arm2.f_104203_ = key(t, 0f, -0.35f, 7f, -0.05f, 14f, -0.1f);
			this.Left_Lower_Arm2.f_104203_ = key(t, 0f, -0.35f, 7f, -0.05f, 14f, -0.1f);
			this.Right_Lower_Arm2.f_104204_ = key(t, 0f, -0.30f, 8f, 0.0f, 14f, 0.0f);
			this.Left_Lower_Arm2.f_104204_ = key(t, 0f, 0.30f, 8f, 0.0f, 14f, 0.0f);

			this.Cape2.f_104203_ += key(t, 0f, 0.0f, 7f, 0.50f, 14f, 0.0f);
		} else if (type == 4) {
			// Both arms reach forward, rise overhead, then come back down
			float reach = key(t, 0f, 0.0f, 8f, -1.5f, 12f, -1.5f, 17f, -2.9f, 22f, -0.6f, 26f, -0.6f, 30f, 0.0f);
			this.Right_Arm17.f_104203_ = reach;
			this.Left_Arm17.f_104203_ = reach;
			this.Right_Lower_Arm2.f_104203_ = key(t, 0f, 0.0f, 12f, -0.2f, 17f, -0.6f, 22f, -0.05f, 30f, 0.0f);
			this.Left_Lower_Arm2.f_104203_ = key(t, 0f, 0.0f, 12f, -0.2f, 17f, -0.6f, 22f, -0.05f, 30f, 0.0f);
			this.Body2.f_104203_ = key(t, 0f, 0.0f, 12f, 0.1f, 17f, -0.35f, 22f, 0.45f, 26f, 0.45f, 30f, 0.0f);
			this.Body50.f_104204_ = key(t, 0f, 0.0f, 17f, 0.3f, 22f, -0.3f, 30f, 0.0f);
			this.Cape2.f_104203_ += key(t, 0f, 0.0f, 22f, 0.4f, 30f, 0.0f);
		} else if (entity.isLaserActive()) {
			// Laser beam: arms raised, chest pushed forward, small rocking sway
			this.Body50.f_104203_ = -0.12F;
			this.Body50.f_104204_ = 0.0F;
			this.Right_Arm17.f_104203_ = 0.25F;
			this.Left_Arm17.f_104203_ = 0.25F;
			this.Right_Arm17.f_104205_ = 0.3F;
			this.Left_Arm17.f_104205_ = -0.3F;
			this.Right_Lower_Arm2.f_104203_ = -0.3F;
			this.Left_Lower_Arm2.f_104203_ = -0.3F;
			// Added to headPitch rather than replacing it, so the looking direction is kept.
			this.Head59.f_104203_ += Mth.m_14031_(ageInTicks * 3.0F) * 0.02F;
			this.Body50.f_104205_ = Mth.m_14031_(ageInTicks * 2.5F) * 0.015F;
			this.Cape2.f_104203_ += 0.35F;
		}

		// Cape physics: amplitude comes from the entity's movement speed, and
		// the wave runs faster while flying.
		float speed = (float) entity.m_20184_().m_82553_();
		boolean flying = flight != 0;
		// Flying starts from 0.6 + 0.6×speed and grounded from 0.1 + 1.2×speed, each passed
		// through Mth.m_14036_ with the constants that follow. At speed 0 the cape therefore still
		// waves.
		float amp = flying ? Mth.m_14036_(0.6F + speed * 0.6F, 0.6F, 1.7F)
				: 0.1F + Mth.m_14036_(speed * 1.2F, 0.0F, 0.5F);
		// Over 20 ticks the wave phase advances by 19 when flying and by 6 on the ground.
		float wave = ageInTicks * (flying ? 0.95F : 0.3F);
		// On the ground the lower panels bend 0.05 at rest and 0.25 at full stride. Cape4 uses 1.4
		// times that, giving 0.35, so the hem trails furthest.
		float follow = flying ? 0.2F : 0.05F + amt * 0.2F; // base bend of the lower cape layers
		this.Cape2.f_104203_ += Mth.m_14031_(wave) * 0.07F * amp;
		// Cape3 and Cape4 are assigned, not added to. They lag Cape2 by 0.9 and 1.8 in phase, with
		// amplitudes rising from 0.07 to 0.17 to 0.27, so the wave travels down the chain and
		// grows toward the hem.
		this.Cape3.f_104203_ = follow + Mth.m_14031_(wave - 0.9F) * 0.17F * amp;
		this.Cape4.f_104203_ = follow * 1.4F + Mth.m_14031_(wave - 1.8F) * 0.27F * amp;
		// A slower side-to-side sway at 0.7 of the wave rate, again lagging and growing toward the
		// hem.
		this.Cape2.f_104205_ = Mth.m_14031_(wave * 0.7F) * 0.04F * amp;
		this.Cape3.f_104205_ = Mth.m_14031_(wave * 0.7F - 0.6F) * 0.10F * amp;
		this.Cape4.f_104205_ = Mth.m_14031_(wave * 0.7F - 1.3F) * 0.18F * amp;
		this.Cape4.f_104204_ = Mth.m_14031_(wave * 0.5F - 2.0F) * 0.12F * amp;
		// Cancel most of the body twist out of the head
		this.Head59.f_104204_ -= this.Body50.f_104204_ * 0.7F;
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha) {
		// Only Herologer is drawn, because every other part hangs beneath it. Light, overlay and
		// colour pass through unchanged.
		Herologer.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
