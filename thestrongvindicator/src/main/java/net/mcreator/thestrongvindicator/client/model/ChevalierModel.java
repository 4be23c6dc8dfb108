/*
 * Builds the mesh for the Chevalier model and poses it each frame. createBodyLayer defines a part
 * tree, and the constructor fetches parts from it by the same names. m_6973_ first resets every
 * part to its layer pose, then sets head look, feather sway and legs. It then picks exactly one
 * arm animation: celebrate, slam, or neutral with an optional guard blend and idle layer. m_6002_
 * walks the same part chain so a held item follows the arm.
 */
package net.mcreator.thestrongvindicator.client.model;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.thestrongvindicator.entity.ChevalierEntity;
import net.minecraft.client.model.ArmedModel;
import net.minecraft.client.model.HierarchicalModel;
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

/**
 * Each pass of m_6973_ starts from the part states left by its first reset, then mixes assignments (=)
 * with additive offsets (+=). Which one a line uses decides whether it overrides or stacks on an
 * earlier step.
 */
public class ChevalierModel extends HierarchicalModel<ChevalierEntity> implements ArmedModel {
    /**
     * Registers the mesh from createBodyLayer under the_strong_vindicator:chevalier, layer main.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
            new ResourceLocation("the_strong_vindicator", "chevalier"), "main");
    /**
     * Base roll for the neutral pose: the right arm gets -ARM_TUCK and the left +ARM_TUCK, so the
     * two arms are mirrored.
     */
    private static final float ARM_TUCK = 0.03f;

    private final ModelPart root;
    private final ModelPart chevalier;
    private final ModelPart upperBody;
    private final ModelPart head;
    private final ModelPart feather;
    private final ModelPart body;
    private final ModelPart rightArm;
    private final ModelPart leftArm;
    private final ModelPart rightLeg;
    private final ModelPart leftLeg;

    /**
     * Each lookup must follow the nesting built in createBodyLayer (the arms sit under Body17,
     * which sits under Upper_Body53), and each name must match exactly, or the lookup finds no
     * part.
     */
    public ChevalierModel(ModelPart root) {
        this.root = root;
        this.chevalier = root.m_171324_("Chevalier");
        this.upperBody = chevalier.m_171324_("Upper_Body53");
        this.head = upperBody.m_171324_("Head40");
        this.feather = head.m_171324_("Feather");
        this.body = upperBody.m_171324_("Body17");
        this.rightArm = body.m_171324_("Right_Arm32");
        this.leftArm = body.m_171324_("Left_Arm33");
        this.rightLeg = chevalier.m_171324_("Right_Leg12");
        this.leftLeg = chevalier.m_171324_("Left_Leg12");
    }

    /**
     * cube_r1 and feather_r1 have no fields, so they only move with their parents Head40 and
     * Feather. The texture sheet is declared as 128 by 128.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        PartDefinition Chevalier = partdefinition.m_171599_("Chevalier", CubeListBuilder.m_171558_(),
                PartPose.m_171419_(0.0F, 5.0F, -1.0F));

        PartDefinition Upper_Body53 = Chevalier.m_171599_("Upper_Body53", CubeListBuilder.m_171558_(),
                PartPose.m_171419_(0.0F, 7.0F, 0.0F));

        // The first two cubes share one box, and the second is inflated by 0.3, so it wraps the
        // first as an outer shell.
        PartDefinition Head40 = Upper_Body53.m_171599_("Head40",
                CubeListBuilder.m_171558_().m_171514_(0, 27).m_171488_(-4.0F, -10.0F, -4.0F, 8.0F, 10.0F, 8.0F,
                        new CubeDeformation(0.0F)).m_171514_(28, 0).m_171488_(-4.0F, -10.0F, -4.0F, 8.0F, 10.0F, 8.0F,
                        new CubeDeformation(0.3F)).m_171514_(0, 63).m_171488_(-1.0F, -3.0F, -6.0F, 2.0F, 4.0F, 2.0F,
                        new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, -12.0F, 0.0F));

        Head40.m_171599_("cube_r1",
                CubeListBuilder.m_171558_().m_171514_(32, 18).m_171488_(-5.0F, -3.0F, -6.0F, 10.0F, 5.0F, 8.0F,
                        new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, -6.0F, 0.6F, -0.3054F, 0.0F, 0.0F));

        PartDefinition Feather = Head40.m_171599_("Feather",
                CubeListBuilder.m_171558_().m_171514_(60, 41).m_171488_(-1.5F, -3.0F, -2.0F, 4.0F, 3.0F, 4.0F,
                        new CubeDeformation(0.0F)),
                PartPose.m_171419_(-0.5F, -10.0F, 2.0F));

        Feather.m_171599_("feather_r1",
                CubeListBuilder.m_171558_().m_171514_(28, 49).m_171488_(0.0F, -7.0F, 0.0F, 0.0F, 9.0F, 11.0F,
                        new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.5F, -1.0F, -0.7F, 0.1263F, -0.4503F, 0.2531F));

        PartDefinition Body17 = Upper_Body53.m_171599_("Body17",
                CubeListBuilder.m_171558_().m_171514_(32, 31).m_171488_(-4.0F, -12.0F, -3.0F, 8.0F, 12.0F, 6.0F,
                        new CubeDeformation(0.0F)).m_171514_(0, 45).m_171488_(-4.0F, -12.0F, -3.0F, 8.0F, 12.0F, 6.0F,
                        new CubeDeformation(0.2F)).m_171514_(0, 0).m_171488_(-4.0F, -12.0F, -3.0F, 8.0F, 21.0F, 6.0F,
                        new CubeDeformation(0.5F)),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // The rotations given here are the arm's rest pose, which the reset in m_6973_ restores
        // before animateNeutral or the other arm animations overwrite it.
        Body17.m_171599_("Right_Arm32",
                CubeListBuilder.m_171558_().m_171514_(60, 31).m_171488_(-4.0F, -3.0F, -2.5F, 5.0F, 5.0F, 5.0F,
                        new CubeDeformation(0.1F)).m_171514_(50, 49).m_171480_().m_171488_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F,
                        4.0F, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171423_(-5.0F, -10.0F, 0.0F, -0.7543F, -0.2443F, -0.2519F));

        Body17.m_171599_("Left_Arm33",
                CubeListBuilder.m_171558_().m_171514_(50, 49).m_171488_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F,
                        new CubeDeformation(0.0F)).m_171514_(60, 31).m_171480_().m_171488_(-1.0F, -3.0F, -2.5F, 5.0F, 5.0F,
                        5.0F, new CubeDeformation(0.1F)).m_171555_(false),
                PartPose.m_171423_(5.0F, -10.0F, 0.0F, -0.7043F, 0.2593F, 0.3576F));

        Chevalier.m_171599_("Right_Leg12",
                CubeListBuilder.m_171558_().m_171514_(60, 0).m_171480_().m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F,
                        new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171419_(-2.0F, 7.0F, 0.0F));

        Chevalier.m_171599_("Left_Leg12",
                CubeListBuilder.m_171558_().m_171514_(60, 0).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F,
                        new CubeDeformation(0.0F)),
                PartPose.m_171419_(2.0F, 7.0F, 0.0F));

        return LayerDefinition.m_171565_(meshdefinition, 128, 128);
    }

    @Override
    public ModelPart m_142109_() {
        return this.root;
    }

    @Override
    public void m_6973_(ChevalierEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Restores every part to its createBodyLayer pose, so the += lines below stack on the rest
        // pose instead of on last frame's result; without it the offsets would grow without bound.
        this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);

        // Fractional part of ageInTicks, e.g. 12.75 gives 0.75, passed to getGuardBlend.
        float partial = ageInTicks - (float) Math.floor(ageInTicks);

        head.f_104204_ = netHeadYaw * 0.017453292f;
        head.f_104203_ = headPitch * 0.017453292f;

        // feather sway, stronger while walking
        feather.f_104205_ += Mth.m_14031_(ageInTicks * 0.1f) * 0.03f + limbSwingAmount * Mth.m_14031_(limbSwing * 0.5f) * 0.06f;

        // legs
        float walk = limbSwing * 0.5f;
        // When f_102609_ is set, the legs take fixed angles and the walk bob and lean on upperBody
        // are skipped.
        if (this.f_102609_) {
            rightLeg.f_104203_ = -1.4137F;
            rightLeg.f_104204_ = 0.3142F;
            rightLeg.f_104205_ = 0.0785F;
            leftLeg.f_104203_ = -1.4137F;
            leftLeg.f_104204_ = -0.3142F;
            leftLeg.f_104205_ = -0.0785F;
        } else {
            rightLeg.f_104203_ = Mth.m_14089_(walk) * 1.0F * limbSwingAmount;
            // Adding PI puts the left leg half a cycle behind the right, so one leg swings forward
            // while the other swings back.
            leftLeg.f_104203_ = Mth.m_14089_(walk + (float) Math.PI) * 1.0F * limbSwingAmount;
            // walk bob + light stride sway (upper_body carries body pivot)
            upperBody.f_104201_ += Mth.m_14154_(Mth.m_14031_(walk)) * 1.3f * limbSwingAmount;
            // Yaw and roll are assigned, replacing the reset values, while the bob and lean on the
            // lines around them add to the rest pose.
            upperBody.f_104204_ = Mth.m_14089_(walk) * 0.10f * limbSwingAmount;
            upperBody.f_104205_ = Mth.m_14089_(walk) * 0.05f * limbSwingAmount;
            upperBody.f_104203_ += 0.10f * limbSwingAmount; // forward lean while walking
        }

        // Priority is celebrate, then slam, then neutral; the celebrate and slam branches never
        // run the guard blend or the idle layer.
        if (entity.m_6768_() == AbstractIllager.IllagerArmPose.CELEBRATING) {
            animateCelebrate(ageInTicks);
        } else {
            float slamTicks = entity.getSlamAnimTicks(ageInTicks);
            // The window runs one tick past the slam's totalT of 25; in that extra tick the
            // recovery clamp holds the arms at the rest angle.
            if (slamTicks >= 0.0f && slamTicks <= 26.0f) {
                animateSlam(slamTicks);
            } else {
                animateNeutral(walk, limbSwingAmount, ageInTicks);
                // Values at or below 0.001 skip the blend, so the neutral arms stay exact when not
                // guarding.
                float guard = entity.getGuardBlend(partial);
                if (guard > 0.001f) {
                    blendGuard(guard, ageInTicks);
                }
                // subtle idle life only when standing still
                float idle = 1.0F - Mth.m_14036_(limbSwingAmount * 5.0F, 0.0F, 1.0F);
                // limbSwingAmount 0.1 gives idle 0.5, and at 0.2 or more idle is 0, so the idle
                // layer fades out quickly once walking starts.
                if (idle > 0.001f) {
                    animateIdle(idle, guard, ageInTicks);
                }
            }
        }
    }

    // Standing-still life: breathing and a calm weight shift.
    private void animateIdle(float w, float guard, float age) {
        // Every term is scaled by w, so the breathing and shifting fade with the idle weight from
        // m_6973_.
        float breath = Mth.m_14031_(age * 0.08f);
        this.upperBody.f_104201_ += breath * 0.35f * w;
        this.body.f_104203_ += breath * 0.02f * w;

        float shift = Mth.m_14031_(age * 0.035f);
        this.upperBody.f_104205_ += shift * 0.035f * w;
        this.upperBody.f_104200_ += shift * 0.35f * w;
        // Skipped when f_102609_ is set, so the fixed leg angles from m_6973_ are kept.
        if (!this.f_102609_) {
            this.rightLeg.f_104205_ += shift * 0.02f * w;
            this.leftLeg.f_104205_ += shift * 0.02f * w;
        }

        // arms drift on different phases so the set never moves in lockstep
        this.rightArm.f_104203_ += Mth.m_14031_(age * 0.05f + 1.0f) * 0.05f * w;
        this.leftArm.f_104203_ += Mth.m_14031_(age * 0.05f + 2.2f) * 0.04f * w;
        // tuck swings between 0 and 0.03 times w; it lowers the right arm's roll and raises the
        // left arm's, so the arms stay mirrored.
        float tuck = (0.5f + 0.5f * Mth.m_14031_(age * 0.045f)) * 0.03f * w;
        this.rightArm.f_104205_ -= tuck;
        this.leftArm.f_104205_ += tuck;

        // head looks around a bit, suppressed while guarding
        float look = 1.0f - 0.8f * guard;
        // look is 1 with no guard and 0.2 at full guard, so a full guard keeps a fifth of the head
        // motion.
        this.head.f_104204_ += (Mth.m_14031_(age * 0.03f) * 0.15f + Mth.m_14031_(age * 0.071f) * 0.07f) * w * look;
        this.head.f_104203_ += Mth.m_14031_(age * 0.045f + 0.5f) * 0.04f * w * look;
        this.head.f_104205_ += Mth.m_14031_(age * 0.035f) * 0.02f * w * look;

        // feather keeps swaying
        this.feather.f_104205_ += Mth.m_14031_(age * 0.07f + 1.3f) * 0.05f * w;
        this.feather.f_104203_ += Mth.m_14031_(age * 0.06f) * 0.03f * w;
    }

    // Base arm pose with walk swing; arm rotations are set every frame.
    private void animateNeutral(float walk, float limbSwingAmount, float ageInTicks) {
        // The arms are assigned here rather than added to, which discards whatever the reset left.
        // blendGuard and animateIdle build on this base.
        rightArm.f_104203_ = 0.0F;
        rightArm.f_104204_ = 0.0F;
        rightArm.f_104205_ = -ARM_TUCK;
        leftArm.f_104203_ = 0.0F;
        leftArm.f_104204_ = 0.0F;
        leftArm.f_104205_ = ARM_TUCK;
        // The right arm takes the walk+PI phase like the left leg, so each arm swings with the
        // opposite leg.
        if (!this.f_102609_) {
            rightArm.f_104203_ += Mth.m_14089_(walk + (float) Math.PI) * 0.5F * limbSwingAmount;
            leftArm.f_104203_ += Mth.m_14089_(walk) * 0.5F * limbSwingAmount;
        }
        // subtle sway, mirrored between the arms
        rightArm.f_104203_ += Mth.m_14031_(ageInTicks * 0.067f) * 0.03f;
        // The same wave is added to one arm and subtracted from the other, so the sway is
        // mirrored.
        leftArm.f_104203_ -= Mth.m_14031_(ageInTicks * 0.067f) * 0.03f;
    }

    // Blends the arms toward the two-handed guard pose.
    private void blendGuard(float guard, float ageInTicks) {
        // guardX wobbles within -1.1 ± 0.04; the left arm's target is guardX*0.8 - 0.1, e.g. -1.1
        // gives -0.98.
        float guardX = -1.1f + Mth.m_14089_(ageInTicks * 0.07f) * 0.04f;
        // The guard value weights each m_14179_ step between the neutral angle and the guard
        // target, e.g. 0 keeps the neutral pose.
        rightArm.f_104203_ = Mth.m_14179_(guard, rightArm.f_104203_, guardX);
        rightArm.f_104204_ = Mth.m_14179_(guard, rightArm.f_104204_, 0.0F);
        rightArm.f_104205_ = Mth.m_14179_(guard, rightArm.f_104205_, 0.0F);
        leftArm.f_104203_ = Mth.m_14179_(guard, leftArm.f_104203_, guardX * 0.8f - 0.1f);
        leftArm.f_104204_ = Mth.m_14179_(guard, leftArm.f_104204_, 0.0F);
        leftArm.f_104205_ = Mth.m_14179_(guard, leftArm.f_104205_, 0.0F);
        // Added to the walk lean rather than assigned, so guarding while walking leans further
        // forward.
        upperBody.f_104203_ += 0.1f * guard;
    }

    // Overhead slam: wind up, strike down, then recover to the guard pose.
    private void animateSlam(float t) {
        // rest matches guardX's centre of -1.1, so the recovery ends near the guard pose.
        final float rest = -1.1f;
        final float windUp = -2.95f;     // overhead
        final float hit = -0.1f;         // strike angle
        final float windUpT = 14.0f;     // ~0.7s windup
        final float slamT = 17.0f;       // strike lands, then recovery
        final float totalT = 25.0f;

        float rx, bodyTilt, bodyY, shake = 0.0f;
        // Three phases by tick: wind-up from 0 to 14, strike from 14 to 17, and recovery from 17
        // to 25.
        if (t < windUpT) {
            float p = t / windUpT;
            // Smoothstep curve: p = 0.5 (t = 7) gives e = 0.25 * 2 = 0.5, and the curve is flat at
            // both ends.
            float e = p * p * (3.0f - 2.0f * p);
            rx = Mth.m_14179_(e, rest, windUp);
            bodyTilt = -0.25f * e;       // lean back
            bodyY = -0.7f * e;           // rise up
            // The tremor only plays in the last four wind-up ticks, when t is above 10.
            if (t > windUpT - 4.0f) {
                shake = 0.04f * Mth.m_14031_(t * 3.0f);   // tension tremor
            }
        } else if (t < slamT) {
            // With e = p squared, the strike starts slow and speeds up; t = 15.5 gives p = 0.5 and
            // e = 0.25.
            float p = (t - windUpT) / (slamT - windUpT);
            float e = p * p;             // accelerate into the hit
            rx = Mth.m_14179_(e, windUp, hit);
            bodyTilt = Mth.m_14179_(e, -0.25f, 0.55f);
            bodyY = Mth.m_14179_(e, -0.7f, 1.4f);   // slam dips the torso
        } else {
            // The clamp caps p at 1 for t past 25, so e is 1 and every value sits at its rest end.
            float p = Mth.m_14036_((t - slamT) / (totalT - slamT), 0.0f, 1.0f);
            float e = 1.0f - (1.0f - p) * (1.0f - p);   // ease out of the hit
            rx = Mth.m_14179_(e, hit, rest);
            bodyTilt = Mth.m_14179_(e, 0.55f, 0.0f);
            bodyY = Mth.m_14179_(e, 1.4f, 0.0f);
        }

        rightArm.f_104203_ = rx + shake;
        rightArm.f_104204_ = 0.0f;
        rightArm.f_104205_ = 0.0f;
        // The left arm follows the right at 0.85 times the angle minus 0.1, e.g. rx -2.95 gives
        // about -2.61.
        leftArm.f_104203_ = rx * 0.85f - 0.1f + shake;
        leftArm.f_104204_ = 0.0f;
        leftArm.f_104205_ = 0.0f;
        // This is assigned, so it replaces the walk lean from m_6973_; the +0.1 puts back the same
        // lean that blendGuard adds at full guard.
        upperBody.f_104203_ = bodyTilt + 0.1f; // keep the base forward lean
        // Added, so the strike's dip of 1.4 stacks on the walk bob.
        upperBody.f_104201_ += bodyY;
        // The head turns against 70% of the torso tilt, which partly cancels the lean on the head.
        head.f_104203_ -= bodyTilt * 0.7f;
    }

    /**
     * Only the arms are set here, so the head look, legs and walk body motion from m_6973_ stay,
     * and the idle layer is not applied.
     */
    private void animateCelebrate(float ageInTicks) {
        this.rightArm.f_104203_ = Mth.m_14089_(ageInTicks * 0.6662F) * 0.05F;
        this.rightArm.f_104204_ = 0.0F;
        this.rightArm.f_104205_ = 2.670354F;
        this.leftArm.f_104203_ = Mth.m_14089_(ageInTicks * 0.6662F) * 0.05F;
        this.leftArm.f_104204_ = 0.0F;
        this.leftArm.f_104205_ = -2.3561945F;
    }

    // Applies the part chain down to the chosen arm for held-item rendering.
    @Override
    public void m_6002_(HumanoidArm arm, PoseStack poseStack) {
        // Transforms are pushed from parent to child in the same order as the tree; skipping a
        // parent would leave the held item offset from the arm.
        this.chevalier.m_104299_(poseStack);
        this.upperBody.m_104299_(poseStack);
        this.body.m_104299_(poseStack);
        (arm == HumanoidArm.RIGHT ? rightArm : leftArm).m_104299_(poseStack);
    }
}
