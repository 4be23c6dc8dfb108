/*
 * Builds and animates a humanoid model with a head, torso, two separate arms, a one-piece
 * crossed-arms part and two legs. createBodyLayer defines the part tree and the texture size. The
 * constructor looks up the same names along the same parent chain and keeps aliases for the
 * animation code. On each call, m_6973_ resets every part, applies walking and head motion, and
 * picks either the crossed-arms part or the separate arms. It then overrides arm rotations from
 * the potion state or the illager arm pose. m_7695_ draws the whole tree from root, and m_6002_
 * walks down the parent chain to one arm.
 */
package net.mcreator.thestrongvindicator.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.thestrongvindicator.entity.ShogunEntity;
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
import net.minecraft.world.entity.monster.AbstractIllager;

public class ShogunModel<T extends AbstractIllager> extends EntityModel<T> implements ArmedModel {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("the_strong_vindicator", "shogun"), "main");

    private final ModelPart root;
    private final ModelPart Base4;
    private final ModelPart Body32;
    private final ModelPart head28;
    private final ModelPart nose13;
    private final ModelPart body33;
    private final ModelPart Right_Arm22;
    private final ModelPart Left_Arm26;
    private final ModelPart arms12;
    private final ModelPart LeftLeg13;
    private final ModelPart RightLeg13;

    // Aliases used by the animation code
    private final ModelPart head;
    private final ModelPart crossedArms;
    private final ModelPart rightArm;
    private final ModelPart leftArm;
    private final ModelPart rightLeg;
    private final ModelPart leftLeg;

    /**
     * Each name looked up must match a name given in createBodyLayer, and each part must be looked
     * up from the parent it was added to there. For example, nose13 is found under head28, not
     * under Body32.
     */
    public ShogunModel(ModelPart root) {
        this.root       = root;
        this.Base4      = root.m_171324_("Base4");
        this.Body32     = Base4.m_171324_("Body32");
        this.head28     = Body32.m_171324_("head28");
        this.nose13     = head28.m_171324_("nose13");
        this.body33     = Body32.m_171324_("body33");
        this.Right_Arm22 = body33.m_171324_("Right_Arm22");
        this.Left_Arm26  = body33.m_171324_("Left_Arm26");
        this.arms12      = body33.m_171324_("arms12");
        this.LeftLeg13   = Body32.m_171324_("LeftLeg13");
        this.RightLeg13  = Body32.m_171324_("RightLeg13");

        // The alias fields point at the same ModelPart objects as the named fields. Rotations set
        // through rightArm are therefore what m_6002_ later applies through Right_Arm22.
        this.head       = head28;
        this.crossedArms = arms12;
        this.rightArm   = Right_Arm22;
        this.leftArm    = Left_Arm26;
        this.rightLeg   = RightLeg13;
        this.leftLeg    = LeftLeg13;
    }

    /**
     * Offsets add down the chain. Base4 sits at y 24, Body32 adds 0, and head28 and body33 each
     * add -24, so both pivot at y 0. The legs pivot at 24 + 0 - 12 = 12, and their 12-tall cubes
     * reach back down to 24.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        PartDefinition Base4 = partdefinition.m_171599_("Base4",
                CubeListBuilder.m_171558_(),
                PartPose.m_171419_(0.0F, 24.0F, 0.0F));

        PartDefinition Body32 = Base4.m_171599_("Body32",
                CubeListBuilder.m_171558_(),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        PartDefinition head28 = Body32.m_171599_("head28",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 0).m_171488_(-4.0F, -10.0F, -4.0F, 8.0F, 10.0F, 8.0F, new CubeDeformation(0.0F))
                        .m_171514_(48, 22).m_171488_(-4.0F, -14.0F, -4.0F, 8.0F, 6.0F, 1.0F, new CubeDeformation(0.2F))
                        .m_171514_(0, 18).m_171488_(-4.0F, -6.0F, -4.0F, 8.0F, 6.0F, 8.0F, new CubeDeformation(0.4F)),
                PartPose.m_171419_(0.0F, -24.0F, 0.0F));

        head28.m_171599_("nose13",
                CubeListBuilder.m_171558_()
                        .m_171514_(48, 29).m_171488_(-1.0F, -1.0F, -6.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, -2.0F, 0.0F));

        PartDefinition body33 = Body32.m_171599_("body33",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 32).m_171488_(-4.0F, 0.0F, -3.0F, 8.0F, 12.0F, 6.0F, new CubeDeformation(0.0F))
                        .m_171514_(32, 0).m_171488_(-4.0F, 0.0F, -3.0F, 8.0F, 5.0F, 6.0F, new CubeDeformation(0.5F)),
                PartPose.m_171419_(0.0F, -24.0F, 0.0F));

        body33.m_171599_("Right_Arm22",
                CubeListBuilder.m_171558_()
                        .m_171514_(32, 11).m_171480_().m_171488_(-4.0F, -2.5F, -3.0F, 5.0F, 5.0F, 6.0F, new CubeDeformation(0.1F)).m_171555_(false)
                        .m_171514_(32, 22).m_171480_().m_171488_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171419_(-5.0F, 2.0F, 0.0F));

        body33.m_171599_("Left_Arm26",
                CubeListBuilder.m_171558_()
                        .m_171514_(32, 22).m_171488_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F))
                        .m_171514_(32, 11).m_171488_(-1.0F, -2.5F, -3.0F, 5.0F, 5.0F, 6.0F, new CubeDeformation(0.1F)),
                PartPose.m_171419_(5.0F, 2.0F, 0.0F));

        // arms12 carries five cubes as a single folded pose. It is the only part here built with
        // m_171423_, which gives it a rotation value of -1.0036 in addition to its offset.
        body33.m_171599_("arms12",
                CubeListBuilder.m_171558_()
                        .m_171514_(32, 11).m_171488_(3.0F, -2.5F, -3.0F, 5.0F, 5.0F, 6.0F, new CubeDeformation(0.1F))
                        .m_171514_(32, 11).m_171480_().m_171488_(-10.0F, -2.5F, -3.0F, 5.0F, 5.0F, 6.0F, new CubeDeformation(0.1F)).m_171555_(false)
                        .m_171514_(28, 38).m_171488_(-5.0F, 2.0F, -2.0F, 8.0F, 4.0F, 4.0F, new CubeDeformation(0.0F))
                        .m_171514_(44, 46).m_171480_().m_171488_(-9.0F, -2.0F, -2.0F, 4.0F, 8.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false)
                        .m_171514_(44, 46).m_171488_(3.0F, -2.0F, -2.0F, 4.0F, 8.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(1.0F, 3.0F, 0.0F, -1.0036F, 0.0F, 0.0F));

        Body32.m_171599_("LeftLeg13",
                CubeListBuilder.m_171558_()
                        .m_171514_(28, 46).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(2.0F, -12.0F, 0.0F));

        Body32.m_171599_("RightLeg13",
                CubeListBuilder.m_171558_()
                        .m_171514_(28, 46).m_171480_().m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171419_(-2.0F, -12.0F, 0.0F));

        return LayerDefinition.m_171565_(meshdefinition, 128, 128);
    }

    /**
     * Calls m_233569_ on each part that root.m_171331_() yields. m_6973_ must run this first
     * because its stance step multiplies the current f_104204_ values instead of assigning them.
     */
    private void resetPose() {
        root.m_171331_().forEach(ModelPart::m_233569_);
    }

    /**
     * The arm pose is read once per m_6973_ call, so every branch compares against the same value.
     */
    private AbstractIllager.IllagerArmPose resolvePose(T entity) {
        return entity.m_6768_();
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        resetPose();

        // stance falls linearly from 1 to 0 as limbSwingAmount goes from 0 to 0.5. For example,
        // 0.25 gives 1 - 0.5 = 0.5, and any amount of 0.5 or more gives 0.
        float stance = 1.0F - Mth.m_14036_(limbSwingAmount * 2.0F, 0.0F, 1.0F);
        rightLeg.f_104204_ *= stance;
        leftLeg.f_104204_  *= stance;
        rightArm.f_104204_ *= stance;
        leftArm.f_104204_  *= stance;

        // Dividing by 57.295776 (180 over pi) turns the degree inputs into radians.
        head.f_104204_ = netHeadYaw / 57.295776F;
        head.f_104203_ = headPitch  / 57.295776F;

        // Legs swing at the raw limbSwing rate with opposite signs, while the arms use the 0.6662
        // rate with a pi phase shift on the right arm. At limbSwing 0 and limbSwingAmount 1, the
        // right leg gets 1, the left leg -1, the right arm -1 and the left arm 1.
        rightLeg.f_104203_ = Mth.m_14089_(limbSwing * 1.0F) * 1.0F * limbSwingAmount;
        leftLeg.f_104203_  = Mth.m_14089_(limbSwing * 1.0F) * -1.0F * limbSwingAmount;
        rightArm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount;
        leftArm.f_104203_  = Mth.m_14089_(limbSwing * 0.6662F) * limbSwingAmount;

        AbstractIllager.IllagerArmPose illagerarmpose = this.resolvePose(entity);
        // Entities other than ShogunEntity get potion state 0, which leaves the illager arm pose
        // in charge. States 1 and 2 have their own overrides below. Any other nonzero value still
        // blocks the crossed arms but falls through to the arm pose branches.
        int potionState = (entity instanceof ShogunEntity shogun) ? shogun.getPotionState() : 0;
        boolean potionPose = potionState != 0;
        // Crossed arms need no potion pose plus one of two conditions. Either the pose is CROSSED,
        // or the pose is NEUTRAL, m_5912_() is false and the m_41619_() check on the m_21205_()
        // item is true.
        boolean crossed = !potionPose && this.crossedArms != null && (
                illagerarmpose == AbstractIllager.IllagerArmPose.CROSSED
                || (illagerarmpose == AbstractIllager.IllagerArmPose.NEUTRAL
                        && !entity.m_5912_() && entity.m_21205_().m_41619_()));

        // arms12 and the two separate arms always get opposite f_104207_ values, so one arm set is
        // chosen each call.
        if (this.crossedArms != null) {
            this.crossedArms.f_104207_ = crossed;
        }
        this.rightArm.f_104207_ = !crossed;
        this.leftArm.f_104207_  = !crossed;

        // ── Potion animation overrides ────────────────────────────────────────
        if (potionState == 1) {
            // Drinking: right arm raised towards the head.
            rightArm.f_104203_ = -1.95F + Mth.m_14031_(ageInTicks * 0.9F) * 0.05F;
            rightArm.f_104204_ = -0.5F;
            rightArm.f_104205_ = 0.0F;
            leftArm.f_104203_  = -0.35F;
            // This subtracts from the head pitch already derived from headPitch, so the drinking
            // tilt is relative to where the entity is looking.
            head.f_104203_     -= 0.3F;
        } else if (potionState == 2) {
            // Throwing: arm raised, swinging down with the attack animation.
            rightArm.f_104203_ = -2.9F + f_102608_ * 2.6F
                    + (f_102608_ > 0.0F ? 0.0F : Mth.m_14031_(ageInTicks * 0.5F) * 0.04F);
            // With the line above, an f_102608_ of 0.5 gives -2.9 + 1.3 = -1.6, and 1.0 gives
            // -0.3. The small ageInTicks sway is added only while f_102608_ is 0 or less.
            rightArm.f_104204_ = -0.15F;
            rightArm.f_104205_ = 0.0F;
            leftArm.f_104203_  = 0.5F;
        }

        // ── Standard illager arm poses ────────────────────────────────────────
        else if (illagerarmpose == AbstractIllager.IllagerArmPose.ATTACKING) {
            // If the main-hand item passes the m_41619_() check, the attack call is skipped and
            // the arms keep the walking swing set earlier.
            if (!entity.m_21205_().m_41619_()) {
                AnimationUtils.m_102091_(rightArm, leftArm, entity, this.f_102608_, ageInTicks);
            }
        } else if (illagerarmpose == AbstractIllager.IllagerArmPose.SPELLCASTING) {
            // Unlike most branches, this one also writes f_104201_ and f_104200_. CELEBRATING is
            // the only other branch that writes those fields.
            rightArm.f_104201_ = 0.0F; rightArm.f_104200_ = -5.0F;
            leftArm.f_104201_  = 0.0F; leftArm.f_104200_  =  5.0F;
            rightArm.f_104203_  = Mth.m_14089_(ageInTicks * 0.6662F) * 0.25F;
            leftArm.f_104203_   = Mth.m_14089_(ageInTicks * 0.6662F) * 0.25F;
            rightArm.f_104205_  = 2.3561945F;
            leftArm.f_104205_   = -2.3561945F;
            rightArm.f_104204_  = 0.0F;
            leftArm.f_104204_   = 0.0F;
        } else if (illagerarmpose == AbstractIllager.IllagerArmPose.BOW_AND_ARROW) {
            // These two lines read head.f_104204_ as set from netHeadYaw, so the arm follows
            // the head yaw.
            leftArm.f_104204_   = 0.1F   + head.f_104204_;
            leftArm.f_104203_   = -1.5707964F + head.f_104203_;
            rightArm.f_104203_  = -0.9424779F + head.f_104203_;
            rightArm.f_104204_  = head.f_104204_ + 0.4F;
            rightArm.f_104205_  = -1.5707964F;
        } else if (illagerarmpose == AbstractIllager.IllagerArmPose.CROSSBOW_HOLD) {
            // Crossbow holding follows the head's pitch and yaw as well, with the right arm turned
            // 0.5 further than the head in the second rotation.
            rightArm.f_104203_ = -1.2566371F + head.f_104203_;
            rightArm.f_104204_ = head.f_104204_ - 0.5F;
            leftArm.f_104203_  = -0.9424779F + head.f_104203_;
            leftArm.f_104204_  = head.f_104204_;
        } else if (illagerarmpose == AbstractIllager.IllagerArmPose.CROSSBOW_CHARGE) {
            // Charging uses fixed values with no head input, mirrored between the arms in the
            // second rotation (0.2 and -0.2).
            rightArm.f_104203_ = -0.8F;
            rightArm.f_104204_ =  0.2F;
            leftArm.f_104203_  = -0.8F;
            leftArm.f_104204_  = -0.2F;
        } else if (illagerarmpose == AbstractIllager.IllagerArmPose.CELEBRATING) {
            // Unlike SPELLCASTING, the right arm's third rotation (2.670354) differs in size from
            // the left arm's (-2.3561945), and the bob amplitude is 0.05 rather than 0.25.
            rightArm.f_104201_  = 0.0F; rightArm.f_104200_  = -5.0F;
            rightArm.f_104203_ = Mth.m_14089_(ageInTicks * 0.6662F) * 0.05F;
            rightArm.f_104205_ = 2.670354F;
            rightArm.f_104204_ = 0.0F;
            leftArm.f_104201_  = 0.0F; leftArm.f_104200_  =  5.0F;
            leftArm.f_104203_  = Mth.m_14089_(ageInTicks * 0.6662F) * 0.05F;
            leftArm.f_104205_  = -2.3561945F;
            leftArm.f_104204_  = 0.0F;
        }
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight,
                               int packedOverlay, float red, float green, float blue, float alpha) {
        // Drawing starts at root, so every part in the tree is drawn with the same light, overlay
        // and colour values.
        root.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    @Override
    public void m_6002_(HumanoidArm arm, PoseStack poseStack) {
        // The transforms are applied in parent-to-child order (Base4, Body32, body33, then the
        // arm) to match the tree from createBodyLayer. Any value other than HumanoidArm.LEFT uses
        // Right_Arm22.
        this.Base4.m_104299_(poseStack);
        this.Body32.m_104299_(poseStack);
        this.body33.m_104299_(poseStack);
        (arm == HumanoidArm.LEFT ? this.Left_Arm26 : this.Right_Arm22).m_104299_(poseStack);
    }
}
