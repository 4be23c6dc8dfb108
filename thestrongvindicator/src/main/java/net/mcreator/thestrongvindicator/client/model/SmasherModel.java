/*
 * Builds and animates the smasher's model. createBodyLayer defines a part tree under one root, and
 * the constructor looks up the same part names from the baked root. Each frame m_6973_ resets
 * every part, applies head tracking, the walk gait and a breathing sway, then replaces arm and
 * body rotations with a timed animation chosen by the entity's state and its state tick count.
 * m_7695_ draws the whole tree from the root.
 */
package net.mcreator.thestrongvindicator.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.thestrongvindicator.entity.SmasherEntity;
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

// Smasher mob model (128×128 texture) with a walk cycle and an animation per attack state (see m_6973_ below).
public class SmasherModel<T extends SmasherEntity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			new ResourceLocation("the_strong_vindicator", "smasher"), "main");
	private final ModelPart Smasher;
	private final ModelPart Upper_Body38;
	private final ModelPart Head62;
	private final ModelPart Cap;
	private final ModelPart Body35;
	private final ModelPart Right_Arm55;
	private final ModelPart Left_Arm56;
	private final ModelPart Right_Leg34;
	private final ModelPart Left_Leg34;

	/**
	 * Each name must match one given in createBodyLayer, and each lookup goes through its parent,
	 * so renaming or moving a part there must be mirrored here.
	 */
	public SmasherModel(ModelPart root) {
		this.Smasher = root.m_171324_("Smasher");
		this.Upper_Body38 = this.Smasher.m_171324_("Upper_Body38");
		this.Head62 = this.Upper_Body38.m_171324_("Head62");
		this.Cap = this.Head62.m_171324_("Cap");
		this.Body35 = this.Upper_Body38.m_171324_("Body35");
		this.Right_Arm55 = this.Body35.m_171324_("Right_Arm55");
		this.Left_Arm56 = this.Body35.m_171324_("Left_Arm56");
		this.Right_Leg34 = this.Smasher.m_171324_("Right_Leg34");
		this.Left_Leg34 = this.Smasher.m_171324_("Left_Leg34");
	}

	/**
	 * Child offsets add to their parent's pivot, so the upper body ends up 12 units above the root
	 * and the legs hang from that same height.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();
		PartDefinition Smasher = partdefinition.m_171599_("Smasher", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.5F, 24.0F, 1.0F));

		// ===== UPPER BODY — pivot for head and torso =====
		PartDefinition Upper_Body38 = Smasher.m_171599_("Upper_Body38", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(-0.5F, -12.0F, -0.5F));

		// ===== HEAD =====
		PartDefinition Head62 = Upper_Body38.m_171599_("Head62", CubeListBuilder.m_171558_().m_171514_(0, 23)
				.m_171488_(-5.0F, -9.0F, -5.0F, 10.0F, 9.0F, 9.0F, new CubeDeformation(0.0F))
				.m_171514_(20, 48).m_171488_(-2.0F, -4.0F, -8.0F, 4.0F, 6.0F, 3.0F, new CubeDeformation(0.0F))
				.m_171514_(44, 0).m_171488_(-8.0F, -3.0F, -5.0F, 16.0F, 3.0F, 1.0F, new CubeDeformation(0.30F)),
				PartPose.m_171419_(0.0F, -14.0F, -0.5F));
		// cap: brim + crown + back band
		Head62.m_171599_("Cap", CubeListBuilder.m_171558_().m_171514_(0, 41).m_171488_(-5.5F,
				-1.0F, -11.5F, 11.0F, 1.0F, 6.0F, new CubeDeformation(0.0F)).m_171514_(38, 23)
				.m_171488_(-5.5F, -6.0F, -5.5F, 11.0F, 6.0F, 8.0F, new CubeDeformation(0.0F)).m_171514_(20, 61)
				.m_171488_(-5.5F, -4.0F, 2.5F, 11.0F, 4.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, -6.0F, -0.5F));

		// ===== TORSO + ARMS =====
		PartDefinition Body35 = Upper_Body38.m_171599_("Body35",
				CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-6.5F, -14.0F, -4.5F, 13.0F, 14.0F, 9.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, 0.0F, 0.0F));
		// This uses the same texture areas as the left arm but mirrored for the right side; the
		// second box is inflated by 0.3 so it sits over the arm's lower end.
		Body35.m_171599_("Right_Arm55", CubeListBuilder.m_171558_()
				.m_171514_(38, 37).m_171480_().m_171488_(-4.0F, -3.0F, -3.4F, 5.0F, 17.0F, 7.0F, new CubeDeformation(0.0F))
				.m_171555_(false)
				.m_171514_(44, 4).m_171480_().m_171488_(-4.0F, 8.0F, -3.4F, 5.0F, 6.0F, 7.0F, new CubeDeformation(0.3F))
				.m_171555_(false), PartPose.m_171419_(-7.5F, -10.0F, -0.1F));
		Body35.m_171599_("Left_Arm56",
				CubeListBuilder.m_171558_().m_171514_(38, 37).m_171488_(-1.0F, -3.0F, -3.6F, 5.0F, 17.0F, 7.0F,
						new CubeDeformation(0.0F)).m_171514_(44, 4)
						.m_171488_(-1.0F, 8.0F, -3.6F, 5.0F, 6.0F, 7.0F, new CubeDeformation(0.30F)),
				PartPose.m_171419_(7.5F, -10.0F, 0.1F));

		// ===== LEGS =====
		Smasher.m_171599_("Right_Leg34", CubeListBuilder.m_171558_()
				.m_171514_(0, 48).m_171480_().m_171488_(-2.6F, 0.0F, -2.4F, 5.0F, 12.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171419_(-4.4F, -12.0F, -0.6F));
		Smasher.m_171599_("Left_Leg34", CubeListBuilder.m_171558_().m_171514_(0, 48).m_171488_(-2.6F, 0.0F, -2.5F, 5.0F,
				12.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(3.6F, -12.0F, -0.5F));
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	// Quadratic ease-out of a value clamped to 0..1.
	private static float ease(float v) {
		// Example: v = 0.5 gives 1 - 0.25 = 0.75, so motion starts fast and slows near the end.
		v = Mth.m_14036_(v, 0.0F, 1.0F);
		return 1.0F - (1.0F - v) * (1.0F - v);
	}

	// Linear 0..1 progress of s within [a,b], clamped.
	private static float prog(float s, float a, float b) {
		// Values of s before a or after b clamp to 0 or 1, which holds a phase at its start or end
		// pose.
		return Mth.m_14036_((s - a) / (b - a), 0.0F, 1.0F);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float moveSpd, float ageInTicks, float headY, float headX) {
		// Every part goes back to its starting pose first, because the -= and += updates below are
		// relative and would otherwise build up from frame to frame.
		Smasher.m_171331_().forEach(ModelPart::m_233569_);
		int state = entity.getState();
		// Adding ageInTicks minus the entity's f_19797_ adds the frame's fraction of a tick, so
		// with 5 state ticks, ageInTicks 100.4 and f_19797_ 100, s is 5.4.
		float s = entity.getStateTicks() + (ageInTicks - entity.f_19797_);

		// Degrees are converted to radians by the factor pi/180.
		this.Head62.f_104204_ = headY * 0.017453292F;
		this.Head62.f_104203_ = headX * 0.017453292F;

		// Base gait — only while in state 0; also forms the relaxed pose other attacks blend from.
		float amountWalk = state == 0 ? Math.min(moveSpd, 1.0F) : 0.0F;
		float walkProg = limbSwing * 0.55F;
		// The pi offsets put the legs in opposite phase, with each arm swinging with the opposite
		// leg.
		this.Right_Leg34.f_104203_ = Mth.m_14089_(walkProg) * 1.20F * amountWalk;
		this.Left_Leg34.f_104203_ = Mth.m_14089_(walkProg + (float) Math.PI) * 1.20F * amountWalk;
		this.Right_Arm55.f_104203_ = Mth.m_14089_(walkProg + (float) Math.PI) * 0.90F * amountWalk;
		this.Left_Arm56.f_104203_ = Mth.m_14089_(walkProg) * 0.90F * amountWalk;
		this.Upper_Body38.f_104205_ = Mth.m_14089_(walkProg) * 0.06F * amountWalk; // weight sway
		this.Upper_Body38.f_104203_ = 0.12F * amountWalk; // lean forward
		// Taking the absolute value makes the dip repeat twice per stride, reaching 1 unit at full
		// speed.
		this.Smasher.f_104201_ -= Math.abs(Mth.m_14089_(walkProg)) * 1.0F * amountWalk; // heavy footfall

		// The result stays between 0.02 and 0.08, and the opposite signs below push the arms apart
		// symmetrically.
		float breathe = Mth.m_14089_(ageInTicks * 0.08F) * 0.03F + 0.05F;
		this.Right_Arm55.f_104205_ += breathe;
		this.Left_Arm56.f_104205_ -= breathe;

		if (state == 0) { // IDLE / walk
			if (entity.m_37888_()) {
				// This overrides the walk swing, holding both arms near -2.4 rad, wobbling by up
				// to 0.3 in opposite directions.
				this.Right_Arm55.f_104203_ = -2.4F + Mth.m_14089_(ageInTicks * 0.3F) * 0.3F;
				this.Left_Arm56.f_104203_ = -2.4F - Mth.m_14089_(ageInTicks * 0.3F) * 0.3F;
			} else if (entity.m_5912_()) {
				this.Right_Arm55.f_104203_ -= 0.5F;
				this.Left_Arm56.f_104203_ -= 0.5F;
			}
			// Returning here means the switch below never handles state 0.
			return;
		}

		// States other than 1, 2, 3 and 5, state 4 included, keep the still pose with only
		// breathing and head tracking.
		switch (state) {
			// right arm raises overhead, swings down at the hit tick, then settles
			case 1: {
				final float hit = 13F;
				float rx, bd;
				if (s < hit) {
					// Example: at s = 6.5, ease(0.5) = 0.75, so the right arm is at -2.0625 rad.
					float t = ease(s / hit);
					rx = Mth.m_14179_(t, 0F, -2.75F);
					bd = Mth.m_14179_(t, 0F, -0.25F);
				} else if (s < hit + 4F) {
					float t = prog(s, hit, hit + 4F);
					// Squaring makes the swing speed up toward its end at s = 17; after s = 26 the
					// pose holds at rest.
					t = t * t;
					rx = Mth.m_14179_(t, -2.75F, -0.15F);
					bd = Mth.m_14179_(t, -0.25F, 0.5F);
				} else {
					float t = prog(s, hit + 4F, 26F);
					rx = Mth.m_14179_(t, -0.15F, 0F);
					bd = Mth.m_14179_(t, 0.5F, 0F);
				}
				// The left arm follows at 30% with a -0.3 offset, so at rx = -2.75 it sits at
				// -1.125.
				float lx = rx * 0.3F - 0.3F;
				this.Right_Arm55.f_104203_ = rx;
				this.Left_Arm56.f_104203_ = lx;
				this.Upper_Body38.f_104203_ = bd;
				break;
			}
			// both arms raise and swing down together with a lean
			case 2: {
				final float throwT = 20F;
				float rx, bd;
				// A linear windup over 10 ticks leans the body forward before the eased raise from
				// 10 to 20 tips it back to -0.30.
				if (s < 10F) {
					float t = s / 10F;
					rx = Mth.m_14179_(t, 0F, -0.35F);
					bd = Mth.m_14179_(t, 0F, 0.65F);
				} else if (s < throwT) {
					float t = ease(prog(s, 10F, throwT));
					rx = Mth.m_14179_(t, -0.35F, -2.60F);
					bd = Mth.m_14179_(t, 0.65F, -0.30F);
				} else if (s < throwT + 4F) {
					// The downswing runs from tick 20 to 24, then both arms return to rest by tick
					// 30.
					float t = prog(s, throwT, throwT + 4F);
					rx = Mth.m_14179_(t, -2.60F, -0.90F);
					bd = Mth.m_14179_(t, -0.30F, 0.35F);
				} else {
					float t = prog(s, throwT + 4F, 30F);
					rx = Mth.m_14179_(t, -0.90F, 0F);
					bd = Mth.m_14179_(t, 0.35F, 0F);
				}
				this.Right_Arm55.f_104203_ = rx;
				this.Left_Arm56.f_104203_ = rx;
				this.Upper_Body38.f_104203_ = bd;
				break;
			}
			// sinks into the ground with arms raised and a slight wobble
			case 3: {
				float t = prog(s, 0F, 20F);
				// The sink grows quadratically, for example 8 units at s = 10, and holds at 32
				// from s = 20 onward.
				this.Smasher.f_104201_ += 32F * t * t;
				this.Smasher.f_104203_ = Mth.m_14031_(s * 1.7F) * 0.05F;
				this.Right_Arm55.f_104203_ = -2.8F + Mth.m_14031_(s * 1.5F) * 0.15F;
				this.Left_Arm56.f_104203_ = -2.8F - Mth.m_14031_(s * 1.5F) * 0.15F;
				break;
			}
			// rises back out of the ground, then lowers the raised arms
			case 5: {
				// The offset starts at the full 32-unit sink and returns to zero by s = 10, while
				// the arms start lowering at s = 8 so the two overlap.
				float rise = 1.0F - prog(s, 0F, 10F);
				this.Smasher.f_104201_ += 32F * rise * rise;
				float q = prog(s, 8F, 26F);
				this.Right_Arm55.f_104203_ = Mth.m_14179_(q, -2.9F, 0F);
				this.Left_Arm56.f_104203_ = Mth.m_14179_(q, -2.9F, 0F);
				this.Upper_Body38.f_104203_ = -0.25F * (1.0F - q);
				break;
			}
			default:
				break;
		}
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Rendering the root part draws all of its children with it.
		Smasher.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
