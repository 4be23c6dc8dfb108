/*
 * Builds and animates the second-phase model of a large illager-type mob. createBodyLayer defines
 * a named part tree with fixed cubes and pivots, and the constructor looks up the same names to
 * bind the inherited limb fields plus upper and torso. animateWalk drives a stride swing and a
 * breathing motion that fades with speed. For a BulkerPhase2Entity with a nonzero attack type,
 * animateExtra blends a punch or an overhead smash over the rotations already set. ease, easeOut
 * and mix shape each attack curve and its fade in and out.
 */
package net.mcreator.thestrongvindicator.client.model;

import net.mcreator.thestrongvindicator.entity.BulkerPhase2Entity;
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
import net.minecraft.world.entity.monster.AbstractIllager;

/**
 * The type parameter admits any AbstractIllager, but attack poses apply only when the entity is a
 * BulkerPhase2Entity.
 */
public class BulkerPhase2Model<T extends AbstractIllager> extends BulkerBaseModel<T> {

    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
        new ResourceLocation("the_strong_vindicator", "bulker_phase2"), "main");

    private final ModelPart upper;
    private final ModelPart torso;

    /**
     * Looks parts up along the path main, phase2, upper, then head and torso, with the arms under
     * torso; every name must match createBodyLayer exactly. The nose is defined there but never
     * bound here.
     */
    public BulkerPhase2Model(ModelPart root) {
        super(root);

        ModelPart main = root.m_171324_("main");
        ModelPart phase2 = main.m_171324_("phase2");
        this.upper = phase2.m_171324_("upper");
        this.head = upper.m_171324_("head");
        this.torso = upper.m_171324_("torso");
        this.rightArm = torso.m_171324_("right_arm");
        this.leftArm = torso.m_171324_("left_arm");
        this.leftLeg = phase2.m_171324_("left_leg");
        this.rightLeg = phase2.m_171324_("right_leg");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // The pivots stack: main sits at y 24 and phase2 at -22 relative to it, so phase2 ends up
        // at y 2.
        PartDefinition main = partdefinition.m_171599_("main", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));
        PartDefinition phase2 = main.m_171599_("phase2", CubeListBuilder.m_171558_()
                .m_171514_(28, 30).m_171488_(-6.0F, 1.0F, -5.5F, 12.0F, 5.0F, 10.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, -22.0F, 0.0F));

        PartDefinition upper = phase2.m_171599_("upper", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 1.0F, -1.0F));
        PartDefinition head = upper.m_171599_("head", CubeListBuilder.m_171558_()
                .m_171514_(56, 45).m_171488_(-4.0F, -10.0F, -4.0F, 8.0F, 10.0F, 8.0F, new CubeDeformation(0.0F))
                .m_171514_(56, 63).m_171488_(-6.0F, -10.5F, -4.0F, 12.0F, 10.0F, 1.0F, new CubeDeformation(0.1F)),
                PartPose.m_171419_(0.0F, -14.0F, -5.5F));
        head.m_171599_("nose", CubeListBuilder.m_171558_()
                .m_171514_(0, 65).m_171488_(-1.5F, -1.0F, -6.0F, 3.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, -2.0F, 0.0F));
        PartDefinition torso = upper.m_171599_("torso", CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171488_(-9.0F, -15.0F, -7.0F, 18.0F, 15.0F, 15.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        // The right arm mirrors the left at x -11 versus 11 and shares texture region (0, 30). Its
        // cube spans x -5..2 against -2..5, so each arm extends outward from its pivot.
        torso.m_171599_("right_arm", CubeListBuilder.m_171558_()
                .m_171514_(0, 30).m_171480_().m_171488_(-5.0F, -3.0F, -3.5F, 7.0F, 28.0F, 7.0F, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171419_(-11.0F, -11.0F, 0.5F));
        torso.m_171599_("left_arm", CubeListBuilder.m_171558_()
                .m_171514_(0, 30).m_171488_(-2.0F, -3.0F, -3.5F, 7.0F, 28.0F, 7.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(11.0F, -11.0F, 0.5F));

        // Both legs share texture region (28, 45); their pivots and cube offsets differ slightly
        // between sides.
        phase2.m_171599_("left_leg", CubeListBuilder.m_171558_()
                .m_171514_(28, 45).m_171488_(-3.5F, 0.5383F, -3.5055F, 7.0F, 19.0F, 7.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(4.5F, 2.4617F, -0.4945F));
        phase2.m_171599_("right_leg", CubeListBuilder.m_171558_()
                .m_171514_(28, 45).m_171480_().m_171488_(-3.5F, -0.0578F, -3.8754F, 7.0F, 19.0F, 7.0F, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171419_(-4.5F, 3.0578F, -0.1245F));

        // Every texture offset above has to fit inside this 128 by 128 sheet.
        return LayerDefinition.m_171565_(meshdefinition, 128, 128);
    }

    @Override
    protected void animateWalk(T entity, float limbSwing, float limbSwingAmount, float ageInTicks) {
        float freq = 0.5F;
        float swing = Mth.m_14089_(limbSwing * freq);
        float amp = limbSwingAmount;

        // Legs swing in opposition, and each arm moves against the leg on its own side. At
        // limbSwingAmount 1 the legs reach ±0.9 and the arms ±0.55.
        rightLeg.f_104203_ = swing * 0.9F * amp;
        leftLeg.f_104203_ = -swing * 0.9F * amp;
        rightArm.f_104203_ = -swing * 0.55F * amp;
        leftArm.f_104203_ = swing * 0.55F * amp;

        // These add to the existing f_104205_ values rather than replacing them, pushing the two
        // arms in opposite directions by 0.06 plus 0.05 per unit of amp.
        rightArm.f_104205_ += 0.06F + 0.05F * amp;
        leftArm.f_104205_ -= 0.06F + 0.05F * amp;

        torso.f_104204_ = swing * 0.12F * amp;
        // Taking the absolute value of swing makes upper dip twice per stride, by at most 1.2
        // times amp.
        upper.f_104201_ -= Mth.m_14154_(swing) * 1.2F * amp;

        // Idle breathing fades out as the walk speed increases
        float idle = 1.0F - Mth.m_14036_(amp * 2.0F, 0.0F, 1.0F);
        // For example, amp 0.25 gives idle 0.5, so the breathing offset peaks at 0.2. At amp 0.5
        // or above, idle is 0 and breathing stops.
        upper.f_104201_ += Mth.m_14031_(ageInTicks * 0.08F) * 0.4F * idle;
        rightArm.f_104205_ += Mth.m_14031_(ageInTicks * 0.07F) * 0.03F * idle;
        leftArm.f_104205_ -= Mth.m_14031_(ageInTicks * 0.07F) * 0.03F * idle;
    }

    @Override
    protected void animateExtra(T entity, float ageInTicks) {
        // Any other illager keeps only the walk pose.
        if (!(entity instanceof BulkerPhase2Entity phase2))
            return;

        int type = phase2.getAttackType();
        // Type 0 means no attack is running.
        if (type == 0)
            return;
        // Progress comes from the difference between ageInTicks and the entity's f_19797_ field.
        // For example, t 0.09 gives w = ease(0.5) × 1 = 0.5, t 0.5 gives 1, and t 0.9 gives
        // ease(0.4) ≈ 0.352.
        float t = phase2.getAttackProgress(ageInTicks - entity.f_19797_);
        // Blend weight: fades in at the start and out at the end of the attack
        float w = ease(Mth.m_14036_(t / 0.18F, 0.0F, 1.0F)) * ease(Mth.m_14036_((1.0F - t) / 0.25F, 0.0F, 1.0F));

        // Type 3 is the smash, type 1 a right punch, and any other nonzero type a left punch.
        if (type == 3) {
            smash(t, w);
        } else {
            punch(t, w, type == 1);
        }
    }

    /**
     * A smooth curve with flat slope at 0 and 1; for example, ease(0.5) = 0.5.
     */
    private static float ease(float x) {
        return x * x * (3.0F - 2.0F * x);
    }

    /**
     * Starts fast and settles; for example, easeOut(0.5) = 0.875.
     */
    private static float easeOut(float x) {
        float inv = 1.0F - x;
        return 1.0F - inv * inv * inv;
    }

    /**
     * With w 0 the current pose is kept, and with w 1 the target replaces it.
     */
    private static float mix(float base, float target, float w) {
        return Mth.m_14179_(w, base, target);
    }

    private void punch(float t, float w, boolean right) {
        float swing;
        // The swing winds up to 0.9 by t 0.35, strikes to -1.7 by 0.55, holds until 0.65, then
        // returns to 0. For example, at t 0.45 the strike stage gives 0.9 + 0.875 × (-2.6) =
        // -1.375.
        if (t < 0.35F) {
            swing = Mth.m_14179_(ease(t / 0.35F), 0.0F, 0.9F);
        } else if (t < 0.55F) {
            swing = Mth.m_14179_(easeOut((t - 0.35F) / 0.2F), 0.9F, -1.7F);
        } else if (t < 0.65F) {
            swing = -1.7F;
        } else {
            swing = Mth.m_14179_(ease((t - 0.65F) / 0.35F), -1.7F, 0.0F);
        }

        // Both values are normalised to 0..1 against the swing's extremes. A swing of -1.375 gives
        // thrust ≈ 0.81 and windup 0.
        float thrust = Mth.m_14036_(-swing / 1.7F, 0.0F, 1.0F);
        float windup = Mth.m_14036_(swing / 0.9F, 0.0F, 1.0F);

        ModelPart punchArm = right ? rightArm : leftArm;
        ModelPart guardArm = right ? leftArm : rightArm;
        // The leg opposite the punching arm steps forward.
        ModelPart frontLeg = right ? leftLeg : rightLeg;
        ModelPart backLeg = right ? rightLeg : leftLeg;

        punchArm.f_104203_ = mix(punchArm.f_104203_, swing, w);
        punchArm.f_104204_ = mix(punchArm.f_104204_, 0.0F, w);

        guardArm.f_104203_ = mix(guardArm.f_104203_, -0.8F, w);
        guardArm.f_104204_ = mix(guardArm.f_104204_, 0.0F, w);

        frontLeg.f_104203_ = mix(frontLeg.f_104203_, -0.35F * thrust, w);
        backLeg.f_104203_ = mix(backLeg.f_104203_, 0.25F * thrust, w);

        // The sign of the torso twist depends on which arm punches.
        torso.f_104204_ = mix(torso.f_104204_, (right ? -1.0F : 1.0F) * 0.4F * thrust, w);
        upper.f_104203_ = mix(upper.f_104203_, 0.15F * thrust - 0.08F * windup, w);
    }

    private void smash(float t, float w) {
        float arm;
        float lean;
        // The smash raises both arms to -3.1 by t 0.5 and holds them there with a small tremble
        // until 0.58. It then slams down to -0.4 by 0.7 and settles to rest with a wobble.
        if (t < 0.5F) {
            float k = ease(t / 0.5F);
            arm = Mth.m_14179_(k, 0.0F, -3.1F);
            lean = Mth.m_14179_(k, 0.0F, -0.3F);
        } else if (t < 0.58F) {
            arm = -3.1F + Mth.m_14031_((t - 0.5F) * 120.0F) * 0.04F;
            lean = -0.3F;
        } else if (t < 0.7F) {
            // Squaring k makes the slam accelerate toward its end.
            float k = (t - 0.58F) / 0.12F;
            k = k * k;
            arm = Mth.m_14179_(k, -3.1F, -0.4F);
            lean = Mth.m_14179_(k, -0.3F, 0.45F);
        } else {
            float k = (t - 0.7F) / 0.3F;
            float e = ease(k);
            // The wobble term shrinks with (1 - k), so the arm lands exactly at 0 when k reaches
            // 1.
            arm = Mth.m_14179_(e, -0.4F, 0.0F) + Mth.m_14031_(k * (float) Math.PI * 2.0F) * 0.08F * (1.0F - k);
            lean = Mth.m_14179_(e, 0.45F, 0.0F);
        }

        float crouch = 0.0F;
        // The crouch is one sine hump that peaks at 1.5 at t 0.76 and is 0 outside 0.62..0.9.
        if (t > 0.62F && t < 0.9F) {
            crouch = Mth.m_14031_((t - 0.62F) / 0.28F * (float) Math.PI) * 1.5F;
        }

        // Both arms take the same rotation so they swing together.
        rightArm.f_104203_ = mix(rightArm.f_104203_, arm, w);
        leftArm.f_104203_ = mix(leftArm.f_104203_, arm, w);
        rightArm.f_104204_ = mix(rightArm.f_104204_, 0.0F, w);
        leftArm.f_104204_ = mix(leftArm.f_104204_, 0.0F, w);

        rightLeg.f_104203_ = mix(rightLeg.f_104203_, 0.0F, w);
        leftLeg.f_104203_ = mix(leftLeg.f_104203_, 0.0F, w);
        torso.f_104204_ = mix(torso.f_104204_, 0.0F, w);

        upper.f_104203_ = mix(upper.f_104203_, lean, w);
        // The crouch is added on top of the breathing offset rather than blended, and it is scaled
        // by w so it fades with the attack.
        upper.f_104201_ += crouch * w;
    }
}
