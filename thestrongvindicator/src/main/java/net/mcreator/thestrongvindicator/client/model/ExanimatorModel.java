/*
 * Builds, poses and draws a jointed mob model whose pose is rebuilt every frame from the entity's
 * walk values and its numbered state. createBodyLayer defines a part tree rooted at "Works", and
 * the constructor looks up named parts from that tree. m_6973_ first restores every part to its
 * base pose, then layers a walk cycle, idle sway and one state animation on top by adding to
 * rotations and offsets. Each state animation turns the entity's animTicks plus the stored partial
 * tick into a 0–1 progress value and eases through keyframes with kf or track. m_7695_ draws the
 * whole tree from the root.
 */
package net.mcreator.thestrongvindicator.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.thestrongvindicator.entity.ExanimatorEntity;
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

public class ExanimatorModel extends EntityModel<ExanimatorEntity> {
	/**
	 * Lookup key tying this layer definition to its registration; the namespace and path must
	 * match where the layer is registered for createBodyLayer to be used.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("the_strong_vindicator", "exanimator"), "main");

	private final ModelPart works;
	private final ModelPart exanimator;
	private final ModelPart body20;
	private final ModelPart head;
	private final ModelPart leftBolt;
	private final ModelPart rightBolt;
	private final ModelPart body21;
	private final ModelPart rightArm;
	private final ModelPart leftArm;
	private final ModelPart leftLeg;
	private final ModelPart rightLeg;
	/**
	 * Partial tick saved by m_6839_ and read by m_6973_, so m_6839_ must run first each frame or
	 * the previous frame's fraction is used.
	 */
	private float partial;

	/**
	 * Each lookup name must match a string in createBodyLayer exactly. nose11 is not kept as a
	 * field, so it only moves with its parent head.
	 */
	public ExanimatorModel(ModelPart root) {
		this.works = root.m_171324_("Works");
		this.exanimator = this.works.m_171324_("Exanimator");
		this.body20 = this.exanimator.m_171324_("Body20");
		this.head = this.body20.m_171324_("head11");
		this.leftBolt = this.head.m_171324_("Left_Bolt");
		this.rightBolt = this.head.m_171324_("Right_Bolt");
		this.body21 = this.body20.m_171324_("body21");
		this.rightArm = this.body21.m_171324_("Right_Arm11");
		this.leftArm = this.body21.m_171324_("Left_Arm11");
		this.leftLeg = this.exanimator.m_171324_("LeftLeg11");
		this.rightLeg = this.exanimator.m_171324_("RightLeg11");
	}

	/**
	 * Hierarchy: Works → Exanimator → Body20 → head11 (nose, bolts) and body21 (arms), with both
	 * legs under Exanimator, so turning body20 carries head and arms but not legs. Right_Bolt and
	 * RightLeg11 reuse the left side's texture offsets with an extra builder flag set and then
	 * cleared.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();
		PartDefinition Works = partdefinition.m_171599_("Works", CubeListBuilder.m_171558_(), PartPose.m_171419_(0, 24, 0));
		PartDefinition Exanimator = Works.m_171599_("Exanimator", CubeListBuilder.m_171558_().m_171514_(0, 52).m_171488_(-6, -12, 0, 12, 6, 8, new CubeDeformation(0)),
				PartPose.m_171419_(0, -13, -4));
		PartDefinition Body20 = Exanimator.m_171599_("Body20", CubeListBuilder.m_171558_(), PartPose.m_171419_(0, -12, 4));
		PartDefinition head11 = Body20.m_171599_("head11", CubeListBuilder.m_171558_().m_171514_(0, 28).m_171488_(-5, -14, -4, 10, 14, 10, new CubeDeformation(0)),
				PartPose.m_171419_(0, -14, -4));
		head11.m_171599_("nose11", CubeListBuilder.m_171558_().m_171514_(64, 28).m_171488_(-2, -2, -7, 4, 6, 4, new CubeDeformation(0.2F)), PartPose.m_171419_(0, -2, 0));
		head11.m_171599_("Left_Bolt",
				CubeListBuilder.m_171558_().m_171514_(64, 38).m_171488_(2, -2, -2, 2, 4, 4, new CubeDeformation(0)).m_171514_(64, 46).m_171488_(0, -1, -1, 2, 2, 2, new CubeDeformation(0)),
				PartPose.m_171419_(5, -4, 3));
		head11.m_171599_("Right_Bolt",
				CubeListBuilder.m_171558_().m_171514_(64, 38).m_171480_().m_171488_(-5, -2, -2, 2, 4, 4, new CubeDeformation(0)).m_171555_(false).m_171514_(64, 46).m_171480_()
						.m_171488_(-3, -1, -1, 2, 2, 2, new CubeDeformation(0)).m_171555_(false),
				PartPose.m_171419_(-4, -4, 3));
		PartDefinition body21 = Body20.m_171599_("body21", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-9, 0, -3, 18, 14, 14, new CubeDeformation(0)),
				PartPose.m_171419_(0, -14, -4));
		body21.m_171599_("Right_Arm11",
				CubeListBuilder.m_171558_().m_171514_(40, 28).m_171480_().m_171488_(-5, -2, -4, 6, 31, 6, new CubeDeformation(0)).m_171555_(false), PartPose.m_171419_(-10, 3, 5));
		body21.m_171599_("Left_Arm11", CubeListBuilder.m_171558_().m_171514_(40, 28).m_171488_(-1, -2, -2, 6, 31, 6, new CubeDeformation(0)),
				PartPose.m_171419_(10, 3, 3));
		Exanimator.m_171599_("LeftLeg11", CubeListBuilder.m_171558_().m_171514_(64, 0).m_171488_(-3.5F, 0, -3, 7, 22, 6, new CubeDeformation(0)),
				PartPose.m_171419_(4.5F, -9, 4));
		Exanimator.m_171599_("RightLeg11",
				CubeListBuilder.m_171558_().m_171514_(64, 0).m_171480_().m_171488_(-3.5F, 0, -3, 7, 22, 6, new CubeDeformation(0)).m_171555_(false), PartPose.m_171419_(-4.5F, -9, 4));
		// The 128×128 size must match the texture that holds the offsets used above, such as
		// (64,46).
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	@Override
	public void m_6839_(ExanimatorEntity entity, float limbSwing, float limbSwingAmount, float partialTick) {
		this.partial = partialTick;
	}

	/**
	 * Every animation below adds to rotations and offsets with +=, so without this reset the
	 * values would pile up across frames.
	 */
	private void resetPose() {
		this.works.m_171331_().forEach(ModelPart::m_233569_);
	}

	// smoothstep easing over the clamped range [0, 1]
	private static float ease(float u) {
		// Clamping lets callers pass raw ratios. u=0.5 gives 0.5, and u=0.25 gives
		// 0.0625×2.5=0.15625.
		u = Mth.m_14036_(u, 0.0F, 1.0F);
		return u * u * (3.0F - 2.0F * u);
	}

	// eased interpolation through four key values split at t1 and t2
	private static float kf(float p, float t1, float t2, float v0, float v1, float v2, float v3) {
		if (p < t1)
			return Mth.m_14179_(ease(p / t1), v0, v1);
		if (p < t2)
			return Mth.m_14179_(ease((p - t1) / (t2 - t1)), v1, v2);
		return Mth.m_14179_(ease((p - t2) / (1.0F - t2)), v2, v3);
	}

	// eased interpolation along a keyframe track of matching times and values
	private static float track(float p, float[] times, float[] values) {
		if (p <= times[0])
			return values[0];
		for (int i = 1; i < times.length; i++) {
			if (p <= times[i]) {
				float u = (p - times[i - 1]) / (times[i] - times[i - 1]);
				return Mth.m_14179_(ease(u), values[i - 1], values[i]);
			}
		}
		return values[values.length - 1];
	}

	@Override
	public void m_6973_(ExanimatorEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		this.resetPose();
		// limbSwingAmount 0.25 gives 0.5, and anything at or above 0.5 gives 0.
		float motion = 1.0F - Mth.m_14036_(limbSwingAmount * 2.0F, 0.0F, 1.0F);
		this.rightLeg.f_104204_ *= motion;
		this.leftLeg.f_104204_ *= motion;
		this.rightArm.f_104204_ *= motion;
		this.leftArm.f_104204_ *= motion;
		// Only the left arm and the head follow entity flags. Hidden parts are still posed but not
		// drawn.
		this.leftArm.f_104207_ = entity.hasArm();
		this.head.f_104207_ = entity.hasHead();
		// Dividing by 180/π turns degrees into radians, so 90 becomes π/2.
		this.head.f_104204_ = netHeadYaw / (180F / (float) Math.PI);
		this.head.f_104203_ = headPitch / (180F / (float) Math.PI);
		// The legs get opposite signs of one cosine. The right arm's π shift makes it the negative
		// of the left arm, so the left arm swings with the right leg.
		this.rightLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6F) * 1F * limbSwingAmount;
		this.leftLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6F) * -1F * limbSwingAmount;
		this.rightArm.f_104203_ = Mth.m_14089_(limbSwing * 0.6F + (float) Math.PI) * 0.8F * limbSwingAmount;
		this.leftArm.f_104203_ = Mth.m_14089_(limbSwing * 0.6F) * 0.8F * limbSwingAmount;
		this.body20.f_104205_ = Mth.m_14089_(limbSwing * 0.6F) * 0.05F * limbSwingAmount;
		this.body21.f_104203_ += Mth.m_14031_(ageInTicks * 0.08F) * 0.02F;
		this.rightArm.f_104205_ += 0.04F + Mth.m_14089_(ageInTicks * 0.09F) * 0.04F;
		this.leftArm.f_104205_ -= 0.04F + Mth.m_14089_(ageInTicks * 0.09F) * 0.04F;
		// Adding the partial tick smooths progress between whole ticks. Each case divides by its
		// length in ticks: pound at ct=18 gives p=0.5.
		float ct = entity.animTicks + this.partial;
		switch (entity.getState()) {
			case 1 -> this.animPunt(Mth.m_14036_(ct / 18.0F, 0.0F, 1.0F));
			case 2 -> this.animPound(Mth.m_14036_(ct / 36.0F, 0.0F, 1.0F), ct);
			case 3 -> this.animShoot(Mth.m_14036_(ct / 30.0F, 0.0F, 1.0F), ct);
			case 4 -> this.animChargeWindup(Mth.m_14036_(ct / 24.0F, 0.0F, 1.0F), ct);
			case 5 -> this.animCharging(ageInTicks);
			case 6 -> this.animStunned(Mth.m_14036_(ct / 10.0F, 0.0F, 1.0F), ageInTicks);
			case 7 -> this.animEmerge(Mth.m_14036_(ct / 60.0F, 0.0F, 1.0F), ct);
			// Other states, 0 included, keep only the walk and idle pose.
			default -> {
			}
		}
	}

	/**
	 * Shared keyframe times for every EM_ track. Each array has six entries and reaches its
	 * resting value by 0.85, except chest, head, spread and bolt, which kick once more at 0.95.
	 */
	private static final float[] EM_T = {0.00F, 0.25F, 0.65F, 0.85F, 0.95F, 1.00F};
	private static final float[] EM_SINK = {56.0F, 52.0F, 24.0F, 0.0F, 0.0F, 0.0F};
	private static final float[] EM_LEAN = {0.9F, 1.0F, 0.55F, 0.0F, 0.0F, 0.0F};
	private static final float[] EM_CHEST = {0.2F, 0.3F, 0.25F, 0.0F, -0.3F, 0.0F};
	private static final float[] EM_HEAD = {0.0F, -0.4F, 0.4F, 0.0F, -0.6F, 0.0F};
	private static final float[] EM_ARM = {-3.0F, -2.6F, -1.4F, 0.0F, -0.2F, 0.0F};
	private static final float[] EM_SPREAD = {0.1F, 0.25F, 0.2F, 0.0F, 0.9F, 0.0F};
	private static final float[] EM_LEGS = {0.4F, 0.5F, 0.2F, 0.0F, 0.0F, 0.0F};
	private static final float[] EM_BOLT = {0.0F, 0.0F, 0.0F, 0.0F, 1.5F, 0.0F};

	private void animEmerge(float p, float t) {
		this.exanimator.f_104201_ += track(p, EM_T, EM_SINK);
		this.exanimator.f_104203_ += track(p, EM_T, EM_LEAN);
		this.body20.f_104203_ += track(p, EM_T, EM_CHEST);
		this.head.f_104203_ += track(p, EM_T, EM_HEAD);
		// Arm flailing runs at full weight until 0.65, then fades to zero over 0.20 of progress.
		// At p=0.75, ease(0.5)=0.5, so w=0.5.
		float w = p < 0.65F ? 1.0F : Mth.m_14036_(1.0F - ease((p - 0.65F) / 0.20F), 0.0F, 1.0F);
		float base = track(p, EM_T, EM_ARM);
		// The same oscillation is added to one arm and taken from the other, so the arms flail out
		// of phase.
		float osc = Mth.m_14031_(t * 0.55F) * 0.45F * w;
		this.rightArm.f_104203_ += base + osc;
		this.leftArm.f_104203_ += base - osc;
		float spread = track(p, EM_T, EM_SPREAD);
		this.rightArm.f_104205_ += spread;
		this.leftArm.f_104205_ -= spread;
		float legs = track(p, EM_T, EM_LEGS);
		this.rightLeg.f_104203_ += legs;
		this.leftLeg.f_104203_ += legs;
		float out = track(p, EM_T, EM_BOLT);
		this.leftBolt.f_104200_ += out;
		this.rightBolt.f_104200_ -= out;
		// Sway shrinks linearly with 1−p and is gone when the emerge finishes.
		this.exanimator.f_104205_ += Mth.m_14031_(t * 1.8F) * 0.04F * (1.0F - p);
	}

	/**
	 * Over 18 ticks the pose winds up by 0.32, strikes by 0.56, and eases back to zero at the end.
	 */
	private void animPunt(float p) {
		float t1 = 0.32F, t2 = 0.56F;
		this.rightLeg.f_104203_ += kf(p, t1, t2, 0.0F, 1.0F, -1.8F, 0.0F);
		this.leftLeg.f_104203_ += kf(p, t1, t2, 0.0F, -0.15F, -0.1F, 0.0F);
		this.body20.f_104203_ += kf(p, t1, t2, 0.0F, 0.1F, -0.3F, 0.0F);
		this.body20.f_104204_ += kf(p, t1, t2, 0.0F, 0.35F, -0.3F, 0.0F);
		this.rightArm.f_104203_ += kf(p, t1, t2, 0.0F, -0.6F, 0.8F, 0.0F);
		this.leftArm.f_104203_ += kf(p, t1, t2, 0.0F, 0.6F, -0.8F, 0.0F);
		float spread = kf(p, t1, t2, 0.0F, 0.15F, 0.5F, 0.0F);
		this.rightArm.f_104205_ += spread;
		this.leftArm.f_104205_ -= spread;
		this.head.f_104203_ += kf(p, t1, t2, 0.0F, 0.1F, -0.15F, 0.0F);
	}

	private void animPound(float p, float t) {
		float t1 = 0.55F, t2 = 0.66F;
		float arm = kf(p, t1, t2, 0.0F, -3.0F, 0.5F, 0.0F);
		this.rightArm.f_104203_ += arm;
		this.leftArm.f_104203_ += arm;
		float spread = kf(p, t1, t2, 0.0F, 0.35F, 0.0F, 0.0F);
		this.rightArm.f_104205_ += spread;
		this.leftArm.f_104205_ -= spread;
		this.body20.f_104203_ += kf(p, t1, t2, 0.0F, -0.35F, 0.45F, 0.0F);
		this.body21.f_104203_ += kf(p, t1, t2, 0.0F, -0.15F, 0.2F, 0.0F);
		this.head.f_104203_ += kf(p, t1, t2, 0.0F, -0.3F, 0.35F, 0.0F);
		this.exanimator.f_104201_ += kf(p, t1, t2, 0.0F, -3.0F, 0.5F, 0.0F);
		float legs = kf(p, t1, t2, 0.0F, -0.3F, 0.2F, 0.0F);
		this.rightLeg.f_104203_ += legs;
		this.leftLeg.f_104203_ += legs;
		// After the slam at t2, wobble fades over 0.20 of progress, about 7.2 of the 36 ticks. At
		// p=0.76, s=0.5.
		if (p > t2) {
			float s = Mth.m_14036_(1.0F - (p - t2) / 0.20F, 0.0F, 1.0F);
			this.exanimator.f_104205_ += Mth.m_14031_(t * 2.6F) * 0.05F * s;
			this.body20.f_104205_ += Mth.m_14031_(t * 2.6F + 1.0F) * 0.04F * s;
		}
	}

	private void animShoot(float p, float t) {
		float t1 = 0.40F, t2 = 0.60F;
		this.head.f_104203_ += kf(p, t1, t2, 0.0F, -0.6F, 0.5F, 0.0F);
		this.body20.f_104203_ += kf(p, t1, t2, 0.0F, -0.2F, 0.2F, 0.0F);
		float spread = kf(p, t1, t2, 0.0F, 1.0F, 0.8F, 0.0F);
		this.rightArm.f_104205_ += spread;
		this.leftArm.f_104205_ -= spread;
		float forward = kf(p, t1, t2, 0.0F, -0.4F, -0.4F, 0.0F);
		this.rightArm.f_104203_ += forward;
		this.leftArm.f_104203_ += forward;
		// The bolt push eases up to 1.5±0.3 by p=0.6, then back down over the last 0.4. ease(1)=1,
		// so it is zero at p=1.
		float out = (p < t2 ? ease(p / t2) : 1.0F - ease((p - t2) / 0.40F)) * (1.5F + Mth.m_14031_(t * 1.5F) * 0.3F);
		this.leftBolt.f_104200_ += out;
		this.rightBolt.f_104200_ -= out;
	}

	private void animChargeWindup(float p, float t) {
		float t1 = 0.50F, t2 = 0.80F;
		// Unlike the others, these tracks end on 0.5, 0.4 and 0.9. These equal the body20 and head
		// additions and the arm base in animCharging, so the hand-off into state 5 has no jump.
		this.body20.f_104203_ += kf(p, t1, t2, 0.0F, -0.35F, 0.2F, 0.5F);
		this.head.f_104203_ += kf(p, t1, t2, 0.0F, -0.2F, 0.2F, 0.4F);
		float arm = kf(p, t1, t2, 0.0F, 0.3F, 0.6F, 0.9F);
		this.rightArm.f_104203_ += arm;
		this.leftArm.f_104203_ += arm;
		float stomp = 1.0F - p;
		// Each leg takes only one half of the sine, so they stomp in turn. The whole stomp fades
		// linearly to nothing as p reaches 1.
		this.rightLeg.f_104203_ += -0.8F * Math.max(0.0F, Mth.m_14031_(t * 0.8F)) * stomp;
		this.leftLeg.f_104203_ += -0.8F * Math.max(0.0F, -Mth.m_14031_(t * 0.8F)) * stomp;
	}

	/**
	 * Driven by ageInTicks rather than progress, so it loops for as long as the state lasts. Arms
	 * and legs are assigned with = and replace the walk swing.
	 */
	private void animCharging(float t) {
		this.body20.f_104203_ += 0.5F;
		this.head.f_104203_ += 0.4F;
		this.rightArm.f_104203_ = 0.9F + Mth.m_14031_(t * 0.8F) * 0.1F;
		this.leftArm.f_104203_ = 0.9F + Mth.m_14031_(t * 0.8F + 1.0F) * 0.1F;
		this.leftLeg.f_104203_ = Mth.m_14089_(t * 0.8F) * 1.2F;
		this.rightLeg.f_104203_ = Mth.m_14089_(t * 0.8F + (float) Math.PI) * 1.2F;
		// This bob uses the same sine as the arms, so body and arms move in step.
		this.exanimator.f_104201_ -= Mth.m_14154_(Mth.m_14031_(t * 0.8F)) * 1.5F;
		this.body20.f_104204_ += Mth.m_14031_(t * 0.8F) * 0.12F;
	}

	/**
	 * Leans in over 10 ticks, then holds at full. The small sine terms do not depend on p, so the
	 * swaying keeps going.
	 */
	private void animStunned(float p, float t) {
		float e = ease(p);
		this.body20.f_104203_ += 0.55F * e + Mth.m_14031_(t * 0.4F) * 0.03F;
		this.head.f_104203_ += 0.90F * e;
		this.head.f_104204_ += Mth.m_14031_(t * 0.15F) * 0.25F * e;
		this.rightArm.f_104203_ += 0.4F * e + Mth.m_14031_(t * 0.3F) * 0.08F;
		this.leftArm.f_104203_ += 0.4F * e + Mth.m_14031_(t * 0.3F + 1.5F) * 0.08F;
		this.rightLeg.f_104205_ -= 0.15F * e;
		this.leftLeg.f_104205_ += 0.15F * e;
		this.exanimator.f_104205_ += Mth.m_14031_(t * 1.5F) * 0.03F;
		// Placed after the other steps to cancel any walk swing on the legs while stunned.
		this.rightLeg.f_104203_ = 0.0F;
		this.leftLeg.f_104203_ = 0.0F;
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Drawing from the root renders every part in the tree, apart from those hidden in
		// m_6973_.
		works.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
