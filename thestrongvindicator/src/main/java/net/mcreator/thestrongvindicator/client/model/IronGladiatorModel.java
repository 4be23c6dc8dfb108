/*
 * Defines and animates the iron gladiator's mesh. createBodyLayer builds a part tree on a 128x128
 * texture, and the constructor looks up parts by the same names. Each frame, m_6839_ caches the
 * entity's attack state and fractional ticks, and m_6973_ then poses the parts from them. Posing
 * layers a walk cycle and idle breathing, then adds an illager arm pose when the state is 0, or a
 * keyframed routine timed by kf for states 1 to 6. m_6002_ follows the same parent chain to place
 * a held item at a hand, and m_7695_ draws the whole tree from the root.
 */
package net.mcreator.thestrongvindicator.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.thestrongvindicator.entity.IronGladiatorEntity;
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
import net.minecraft.world.entity.monster.AbstractIllager;

public class IronGladiatorModel extends EntityModel<IronGladiatorEntity> implements ArmedModel {
	// This layer location should be baked with EntityRendererProvider.Context in the entity renderer and passed into
	// this model's constructor
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("the_strong_vindicator", "iron_gladiator"), "main");
	/**
	 * Degrees-to-radians factor (pi/180); a head yaw of 90 becomes about 1.571.
	 */
	private static final float RAD = 0.017453292F;

	/**
	 * Top node passed to the constructor; posing resets from it and rendering starts from it, so
	 * every part below is covered.
	 */
	private final ModelPart root;
	private final ModelPart gladiator;
	private final ModelPart body;
	private final ModelPart head;
	private final ModelPart torso;
	private final ModelPart rightArm;
	private final ModelPart leftArm;
	private final ModelPart rightLeg;
	private final ModelPart leftLeg;

	/** Attack state and its elapsed time, captured in prepareMobModel */
	private int state;
	private float stateTime;

	/**
	 * Part names must match those in createBodyLayer exactly. Head and torso hang under body, arms
	 * under torso, and legs directly under gladiator, so bending body or torso never moves the
	 * legs.
	 */
	public IronGladiatorModel(ModelPart root) {
		this.root = root;
		this.gladiator = root.m_171324_("iron_gladiator");
		this.body = gladiator.m_171324_("body");
		this.head = body.m_171324_("head");
		this.torso = body.m_171324_("torso");
		this.rightArm = torso.m_171324_("right_arm");
		this.leftArm = torso.m_171324_("left_arm");
		this.rightLeg = gladiator.m_171324_("right_leg");
		this.leftLeg = gladiator.m_171324_("left_leg");
	}

	/**
	 * Units are model pixels, and each child pose is relative to its parent: gladiator sits at y
	 * 16, body at 16-4 = 12, and the torso pivot at 12-20 = -8.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		PartDefinition gladiator = partdefinition.m_171599_("iron_gladiator", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, 16.0F, 0.0F));

		PartDefinition body = gladiator.m_171599_("body", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, -4.0F, 1.0F));

		PartDefinition head = body.m_171599_("head", CubeListBuilder.m_171558_()
				.m_171514_(26, 33).m_171488_(-4.0F, -10.0F, -4.0F, 8.0F, 10.0F, 8.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, -19.0F, -4.5F));

		head.m_171599_("nose", CubeListBuilder.m_171558_()
				.m_171514_(58, 0).m_171488_(-1.0F, -1.0F, -6.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, -2.0F, 0.0F));

		PartDefinition torso = body.m_171599_("torso", CubeListBuilder.m_171558_()
				.m_171514_(0, 0).m_171488_(-8.0F, 0.0F, -6.0F, 16.0F, 20.0F, 13.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, -20.0F, 0.0F));

		// Each arm has two boxes sharing one pivot. The right arm mirrors the left at x -9.5 and
		// reuses its texture offsets (0,33) and (26,51); 9.5 puts the pivot just past the torso's
		// half-width of 8.
		torso.m_171599_("right_arm", CubeListBuilder.m_171558_()
				.m_171514_(0, 33).m_171480_().m_171488_(-4.5F, -3.0F, -3.5F, 6.0F, 23.0F, 7.0F, new CubeDeformation(0.0F)).m_171555_(false)
				.m_171514_(26, 51).m_171480_().m_171488_(-5.5F, -4.0F, -4.0F, 4.0F, 18.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171419_(-9.5F, 4.0F, 0.5F));

		torso.m_171599_("left_arm", CubeListBuilder.m_171558_()
				.m_171514_(0, 33).m_171488_(-1.5F, -3.0F, -3.5F, 6.0F, 23.0F, 7.0F, new CubeDeformation(0.0F))
				.m_171514_(26, 51).m_171488_(1.5F, -4.0F, -4.0F, 4.0F, 18.0F, 8.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(9.5F, 4.0F, 0.5F));

		// Legs are children of gladiator rather than body, sit at x ±4.5 and share texture offset
		// (50,51).
		gladiator.m_171599_("right_leg", CubeListBuilder.m_171558_()
				.m_171514_(50, 51).m_171480_().m_171488_(-3.5F, 0.0F, -3.5F, 7.0F, 12.0F, 7.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171419_(-4.5F, -4.0F, 1.5F));

		gladiator.m_171599_("left_leg", CubeListBuilder.m_171558_()
				.m_171514_(50, 51).m_171488_(-3.5F, 0.0F, -3.5F, 7.0F, 12.0F, 7.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(4.5F, -4.0F, 1.5F));

		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	/** Piecewise smooth-step keyframe sampler */
	private static float kf(float t, float... kv) {
		if (t <= kv[0]) return kv[1];
		for (int i = 2; i < kv.length; i += 2) {
			if (t <= kv[i]) {
				float t0 = kv[i - 2], v0 = kv[i - 1], t1 = kv[i], v1 = kv[i + 1];
				// With ascending keys this is only reached when t0 < t <= t1, since earlier keys
				// failed the check, so the divisor is positive and p lies in (0, 1].
				float p = (t - t0) / (t1 - t0);
				p = p * p * (3f - 2f * p); // smooth-step
				return Mth.m_14179_(p, v0, v1);
			}
		}
		// Reached only when t is past the last time key.
		return kv[kv.length - 1];
	}

	/**
	 * Caches the attack data that m_6973_ reads from fields. It must run for the same entity
	 * before m_6973_, or posing uses whatever was stored last.
	 */
	@Override
	public void m_6839_(IronGladiatorEntity entity, float limbSwing, float limbSwingAmount, float partialTick) {
		this.state = entity.getAttackState();
		// Adding partialTick keeps keyframes moving between game ticks; 5 state ticks with
		// partialTick 0.4 gives t = 5.4.
		this.stateTime = entity.getStateTicks() + partialTick;
	}

	@Override
	public void m_6973_(IronGladiatorEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Restores each part's starting pose first, because later steps add with += and -= and
		// would otherwise build up from frame to frame.
		this.root.m_171331_().forEach(ModelPart::m_233569_);

		// Base look direction
		this.head.f_104204_ = netHeadYaw * RAD;
		this.head.f_104203_ = headPitch * RAD;

		// Walk cycle
		float tri = Mth.m_14156_(limbSwing, 13.0F);
		// Legs take opposite signs of the same wave, and each arm swings against the leg on its
		// side. Everything scales by limbSwingAmount, so a standing entity (amount 0) gets no
		// swing, and the arms' -0.2 offset also shrinks with it.
		this.rightLeg.f_104203_ = -1.5F * tri * limbSwingAmount;
		this.leftLeg.f_104203_ = 1.5F * tri * limbSwingAmount;
		this.rightArm.f_104203_ = (-0.2F + 1.5F * tri) * limbSwingAmount;
		this.leftArm.f_104203_ = (-0.2F - 1.5F * tri) * limbSwingAmount;
		this.torso.f_104204_ = Mth.m_14089_(limbSwing * 0.3F) * 0.12F * limbSwingAmount;
		// The absolute value keeps the bob on one side of the rest height, up to 1.2 at a swing
		// amount of 1.
		this.gladiator.f_104201_ += Mth.m_14154_(Mth.m_14031_(limbSwing * 0.3F)) * 1.2F * limbSwingAmount;

		// Idle breathe
		float breathe = Mth.m_14089_(ageInTicks * 0.09F) * 0.03F + 0.03F;
		// breathe ranges from 0 to 0.06 and is never negative; adding it to one arm and
		// subtracting it from the other moves them as a mirrored pair.
		this.rightArm.f_104205_ += breathe;
		this.leftArm.f_104205_ -= breathe;
		this.torso.f_104203_ += Mth.m_14031_(ageInTicks * 0.09F) * 0.01F;

		// State 0 is idle or walking: the illager arm pose is layered on the walk values, then
		// return skips the keyframed states.
		if (this.state == 0) {
			AbstractIllager.IllagerArmPose pose = entity.m_6768_();
			// ATTACKING adds to the walk values, so the arms still swing while walking.
			// CELEBRATING assigns instead, replacing the walk and breathe values on those fields.
			if (pose == AbstractIllager.IllagerArmPose.ATTACKING) {
				this.rightArm.f_104203_ += -0.9F + Mth.m_14089_(ageInTicks * 0.2F) * 0.04F;
				this.leftArm.f_104203_ += -0.5F;
				this.leftArm.f_104204_ += 0.3F;
				this.torso.f_104203_ += 0.08F;
			} else if (pose == AbstractIllager.IllagerArmPose.CELEBRATING) {
				this.rightArm.f_104203_ = -2.9F + Mth.m_14089_(ageInTicks * 0.3F) * 0.15F;
				this.leftArm.f_104203_ = -2.9F - Mth.m_14089_(ageInTicks * 0.3F) * 0.15F;
				this.rightArm.f_104205_ = 0.2F;
				this.leftArm.f_104205_ = -0.2F;
				this.torso.f_104203_ = -0.1F;
				// The abs keeps this hop between 0 and 1 and always in one direction.
				this.body.f_104201_ -= Math.abs(Mth.m_14031_(ageInTicks * 0.3F)) * 1.0F;
			}
			return;
		}

		// Keyframed attack states start from the attacking arm pose
		float t = this.stateTime;
		// These match the arm offsets ATTACKING adds, so a routine starting at t 0 begins near the
		// pose state 0 last showed, walk swing aside.
		float r0 = -0.9F, l0 = -0.5F;
		switch (this.state) {
			// Unknown states leave the walk and breathe pose as it is.
			default -> {
			}
			// Wind-up: the arms reach their end values by tick 12, and torso, head and height by
			// tick 16; after that kf holds the last values.
			case 1 -> {
				this.leftArm.f_104203_ = kf(t, 0, l0, 12, -1.45F);
				this.leftArm.f_104204_ = kf(t, 0, 0.3F, 12, 0.55F);
				this.leftArm.f_104205_ = 0.0F;
				this.rightArm.f_104203_ = kf(t, 0, r0, 12, 0.35F);
				this.rightArm.f_104205_ = 0.0F;
				this.torso.f_104203_ = kf(t, 0, 0.0F, 16, 0.35F);
				// += keeps the look pitch set above and adds the nod on top.
				this.head.f_104203_ += kf(t, 0, 0.0F, 16, 0.25F);
				this.gladiator.f_104201_ += kf(t, 0, 0.0F, 16, 2.0F);
				// Weight shift
				this.rightLeg.f_104203_ = kf(t, 0, 0.0F, 12, -0.5F);
				this.leftLeg.f_104203_ = kf(t, 0, 0.0F, 12, 0.45F);
			}
			// Holds the final pose of state 1
			case 2 -> {
				this.leftArm.f_104203_ = -1.45F;
				this.leftArm.f_104204_ = 0.55F;
				this.leftArm.f_104205_ = 0.0F;
				this.rightArm.f_104203_ = 0.35F;
				this.rightArm.f_104205_ = 0.0F;
				this.torso.f_104203_ = 0.4F + 0.0F;
				// Driven by ageInTicks rather than t, so this sway runs for as long as the state
				// lasts. Legs are not set here and keep the walk values.
				this.torso.f_104204_ = Mth.m_14089_(ageInTicks * 0.9F) * 0.06F;
				this.head.f_104203_ += 0.3F;
				this.gladiator.f_104201_ += 2.0F;
			}
			// Head sway, shoulder shrug, weight shift
			case 3 -> {
				// Head pitch, yaw and roll are assigned outright, so netHeadYaw and headPitch have
				// no effect in this state. The sine terms on t never settle; only the torso's
				// keyframed part moves from -0.4 to 0.3 over the first 6 ticks, then holds.
				this.head.f_104203_ = 0.55F + Mth.m_14031_(t * 0.2F) * 0.08F;
				this.head.f_104204_ = Mth.m_14031_(t * 0.09F) * 0.3F;
				this.head.f_104205_ = Mth.m_14031_(t * 0.13F) * 0.25F;
				this.torso.f_104203_ = kf(t, 0, -0.4F, 6, 0.3F) + Mth.m_14031_(t * 0.15F) * 0.06F;
				this.torso.f_104205_ = Mth.m_14031_(t * 0.11F) * 0.12F;
				this.rightArm.f_104203_ = 0.15F + Mth.m_14031_(t * 0.2F) * 0.12F;
				this.leftArm.f_104203_ = 0.1F - Mth.m_14031_(t * 0.2F) * 0.12F;
				this.rightArm.f_104205_ = 0.25F;
				this.leftArm.f_104205_ = -0.25F;
				this.gladiator.f_104201_ += 2.5F;
				this.rightLeg.f_104203_ = -0.3F;
				this.leftLeg.f_104203_ = 0.3F;
			}
			case 4 -> {
				// Arms dip to 0.9 at tick 5, swing to -2.6 by tick 8, hold through tick 14 and
				// return to the start pose at tick 20. At t 11, both neighbouring keys are -2.6,
				// so the arm stays at -2.6.
				this.rightArm.f_104203_ = kf(t, 0, r0, 5, 0.9F, 8, -2.6F, 14, -2.6F, 20, r0);
				this.leftArm.f_104203_ = kf(t, 0, l0, 5, 0.9F, 8, -2.6F, 14, -2.6F, 20, l0);
				this.rightArm.f_104205_ = 0.15F;
				this.leftArm.f_104205_ = -0.15F;
				this.torso.f_104203_ = kf(t, 0, 0.0F, 5, 0.3F, 8, -0.25F, 14, -0.25F, 20, 0.0F);
				// Head keys jump from tick 8 straight to tick 20, so the head eases back over 12
				// ticks while the arms are still held.
				this.head.f_104203_ += kf(t, 0, 0.0F, 5, 0.1F, 8, -0.2F, 20, 0.0F);
			}
			case 5 -> {
				float tuck2 = kf(t, 0, 0f, 14, -3.05F, 20, -3.1F, 22, -0.35F, 30, -0.35F, 38, 0f);
				// Arms rise to about -3.1 by tick 20, drop to -0.35 within 2 ticks, hold until
				// tick 30 and settle at 0 by tick 38.
				this.rightArm.f_104203_ = kf(t, 0, r0, 14, -3.05F, 20, -3.1F, 22, -0.35F, 30, -0.35F, 38, 0f);
				this.leftArm.f_104203_ = kf(t, 0, l0, 14, -3.05F, 20, -3.1F, 22, -0.35F, 30, -0.35F, 38, 0f);
				float spread = kf(t, 0, 0f, 14, 0.35F, 22, 0.1F, 38, 0f);
				// The same spread is applied to the right arm and negated for the left, so both
				// open symmetrically.
				this.rightArm.f_104205_ = spread;
				this.leftArm.f_104205_ = -spread;
				this.torso.f_104203_ = kf(t, 0, 0f, 14, -0.35F, 20, -0.35F, 23, 0.75F, 30, 0.75F, 38, 0f);
				this.head.f_104203_ += kf(t, 0, 0f, 14, -0.25F, 22, 0.35F, 38, 0f);
				// Height sinks to -1.5 by tick 20, then jumps 4 units to 2.5 by tick 23, holds
				// until tick 30 and returns to 0 at tick 38.
				this.gladiator.f_104201_ += kf(t, 0, 0.0F, 14, -1.0F, 20, -1.5F, 23, 2.5F, 30, 2.5F, 38, 0f);
			}
			case 6 -> {
				// Only the right arm is keyframed. It swings to 0.9 by tick 16, holds to tick 19,
				// whips to -1.55 by tick 22, holds to tick 28 and settles at 0 by tick 32; the
				// left arm stays fixed.
				this.rightArm.f_104203_ = kf(t, 0, r0, 16, 0.9F, 19, 0.9F, 22, -1.55F, 28, -1.55F, 32, 0f);
				this.rightArm.f_104205_ = 0f;
				this.torso.f_104204_ = kf(t, 0, 0.0F, 16, 0.85F, 19, 0.85F, 22, -0.75F, 28, -0.75F, 32, 0f);
				this.torso.f_104203_ = kf(t, 0, 0.0F, 16, -0.1F, 22, 0.25F, 32, 0f);
				// Turns the head against the torso by 70% of its yaw: at a torso yaw of 0.85, the
				// head's yaw drops by 0.595. The head is a child of body, not torso, so torso yaw
				// does not carry it.
				this.head.f_104204_ -= this.torso.f_104204_ * 0.7F;
				this.leftArm.f_104203_ = -0.9F;
				this.leftArm.f_104204_ = 0.5F;
				this.leftArm.f_104205_ = 0f;
				// Legs split to ∓0.35 by tick 16 and close again by tick 32.
				this.rightLeg.f_104203_ = kf(t, 0, 0.0F, 16, -0.35F, 32, 0f);
				this.leftLeg.f_104203_ = kf(t, 0, 0.0F, 16, 0.35F, 32, 0f);
			}
		}
	}

	/** Moves the pose stack to the given arm's hand for rendering the held item. */
	public void m_6002_(HumanoidArm arm, PoseStack poseStack) {
		// Applies parent transforms in tree order (gladiator, body, torso, then the arm); head is
		// skipped because the arms hang from torso. Any change to the hierarchy in createBodyLayer
		// needs the same change here.
		this.gladiator.m_104299_(poseStack);
		this.body.m_104299_(poseStack);
		this.torso.m_104299_(poseStack);
		(arm == HumanoidArm.RIGHT ? this.rightArm : this.leftArm).m_104299_(poseStack);
		// This 0.5 shift along y happens in the arm's own rotated frame.
		poseStack.m_252880_(0.0F, 0.5F, 0.0F);
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Drawing from root reaches every child part through the hierarchy with the given light,
		// overlay and colour.
		this.root.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
