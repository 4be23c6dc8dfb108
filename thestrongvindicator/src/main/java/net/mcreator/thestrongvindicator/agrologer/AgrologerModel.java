/*
 * Builds and animates the client-side model for the agrologer: a humanoid mesh with head, robed
 * body and arms under a Body7 node, and legs directly under the Agrologer node. createBodyLayer
 * defines the parts and the constructor looks them up again by the same string names, so the names
 * must match. Each frame m_6973_ resets every part, then adds head look, walking swing, an arm
 * pose chosen from the illager arm pose, and finally a planting crouch driven by plantTicks.
 */
package net.mcreator.thestrongvindicator.agrologer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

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

public class AgrologerModel<T extends AgrologerEntity> extends EntityModel<T> implements ArmedModel {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("the_strong_vindicator", "agrologer"), "main");

    private final ModelPart root;
    private final ModelPart agrologer;
    private final ModelPart body7;
    private final ModelPart head5;
    private final ModelPart nose3;
    private final ModelPart body3;
    private final ModelPart rightArm;
    private final ModelPart leftArm;
    private final ModelPart rightLeg;
    private final ModelPart leftLeg;

    /**
     * Each lookup goes through the parent the part was defined under in createBodyLayer, so an arm
     * has to be fetched from body3 and not from root or body7.
     */
    public AgrologerModel(ModelPart root) {
        this.root = root;
        this.agrologer = root.m_171324_("Agrologer");
        this.body7 = this.agrologer.m_171324_("Body7");
        this.head5 = this.body7.m_171324_("head5");
        this.nose3 = this.head5.m_171324_("nose3");
        this.body3 = this.body7.m_171324_("body3");
        this.rightArm = this.body3.m_171324_("Right_Arm2");
        this.leftArm = this.body3.m_171324_("Left_Arm2");
        this.rightLeg = this.agrologer.m_171324_("RightLeg3");
        this.leftLeg = this.agrologer.m_171324_("LeftLeg3");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // The Agrologer node sits at y 24, and head5 and body3 sit at -24 under it, so their net
        // pivot is 0. The legs at -12 end up at 12, which is exactly where the 12-tall torso box
        // ends.
        PartDefinition Agrologer = partdefinition.m_171599_("Agrologer", CubeListBuilder.m_171558_(),
                PartPose.m_171419_(0.0F, 24.0F, 0.0F));

        PartDefinition Body7 = Agrologer.m_171599_("Body7", CubeListBuilder.m_171558_(),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        PartDefinition head5 = Body7.m_171599_("head5",
                CubeListBuilder.m_171558_().m_171514_(0, 26).m_171488_(-4.0F, -10.0F, -4.0F, 8.0F, 10.0F, 8.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, -24.0F, 0.0F));

        head5.m_171599_("nose3",
                CubeListBuilder.m_171558_().m_171514_(0, 44).m_171488_(-1.0F, -1.0F, -6.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, -2.0F, 0.0F));

        // body3 holds two boxes with different texture offsets: the 12-tall torso and a 20-tall
        // copy inflated by 0.5 that hangs down over the legs.
        PartDefinition body3 = Body7.m_171599_("body3",
                CubeListBuilder.m_171558_().m_171514_(28, 0).m_171488_(-4.0F, 0.0F, -3.0F, 8.0F, 12.0F, 6.0F, new CubeDeformation(0.0F))
                                       .m_171514_(0, 0).m_171488_(-4.0F, 0.0F, -3.0F, 8.0F, 20.0F, 6.0F, new CubeDeformation(0.5F)),
                PartPose.m_171419_(0.0F, -24.0F, 0.0F));

        // The right arm and right leg turn mirroring on before their box and off after it, so they
        // reuse the left limb's texture region flipped.
        body3.m_171599_("Right_Arm2",
                CubeListBuilder.m_171558_().m_171514_(32, 18).m_171480_().m_171488_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171419_(-5.0F, 2.0F, 0.0F));

        body3.m_171599_("Left_Arm2",
                CubeListBuilder.m_171558_().m_171514_(32, 18).m_171488_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(5.0F, 2.0F, 0.0F));

        Agrologer.m_171599_("RightLeg3",
                CubeListBuilder.m_171558_().m_171514_(32, 34).m_171480_().m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171419_(-2.0F, -12.0F, 0.0F));

        Agrologer.m_171599_("LeftLeg3",
                CubeListBuilder.m_171558_().m_171514_(32, 34).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(2.0F, -12.0F, 0.0F));

        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // The reset is required because the planting step adds to the head pitch and the
        // celebrating step moves arm pivots; without it these values would build up or stay set
        // across frames.
        this.root.m_171331_().forEach(ModelPart::m_233569_);

        // Vanilla humanoid-style head look + walk animations.
        this.head5.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
        this.head5.f_104203_ = headPitch * ((float) Math.PI / 180F);
        // All four limbs share one cosine wave of limbSwing. Adding PI puts the left leg and right
        // arm half a cycle behind, so each arm swings with the opposite leg. Legs reach 0.7 times
        // limbSwingAmount and arms 1.0 times, so an amount of 0.5 gives legs at most 0.35 radians.
        this.rightLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount * 0.5F;
        this.leftLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount * 0.5F;
        this.rightArm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 2.0F * limbSwingAmount * 0.5F;
        this.leftArm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 2.0F * limbSwingAmount * 0.5F;

        AbstractIllager.IllagerArmPose pose = entity.m_6768_();
        if (pose == AbstractIllager.IllagerArmPose.ATTACKING) {
            // With a non-empty main hand the weapon swing helper runs right arm first; with an
            // empty hand another helper runs with the arms swapped and a true flag. Both helpers
            // use the attack progress f_102608_.
            if (!entity.m_21205_().m_41619_()) {
                AnimationUtils.m_102091_(this.rightArm, this.leftArm, entity, this.f_102608_, ageInTicks);
            } else {
                AnimationUtils.m_102102_(this.leftArm, this.rightArm, true, this.f_102608_, ageInTicks);
            }
        } else if (pose == AbstractIllager.IllagerArmPose.CELEBRATING) {
            // Pivots and roll are fixed values, so the only motion is a pitch wobble of 0.05
            // radians driven by ageInTicks, which plays even while the mob stands still.
            this.rightArm.f_104202_ = 0.0F;
            this.rightArm.f_104200_ = -5.0F;
            this.rightArm.f_104203_ = Mth.m_14089_(ageInTicks * 0.6662F) * 0.05F;
            this.rightArm.f_104205_ = 2.670354F;
            this.rightArm.f_104204_ = 0.0F;
            this.leftArm.f_104202_ = 0.0F;
            this.leftArm.f_104200_ = 5.0F;
            this.leftArm.f_104203_ = Mth.m_14089_(ageInTicks * 0.6662F) * 0.05F;
            this.leftArm.f_104205_ = -2.3561945F;
            this.leftArm.f_104204_ = 0.0F;
        }

        // Planting crouch: a quick forward bend of the body and arms.
        if (entity.plantTicks > 0) {
            // The sine of the fraction times PI goes from 0 up to 1 at the midpoint and back to 0.
            // At half of PLANT_ANIM_TICKS, bend is 1, which gives a body pitch of 0.7, an extra
            // 0.6 on the head, and arms at -0.9.
            float progress = entity.plantTicks / (float) AgrologerEntity.PLANT_ANIM_TICKS;
            float bend = Mth.m_14031_(progress * (float) Math.PI);
            this.body3.f_104203_ = bend * 0.7F;
            this.head5.f_104203_ += bend * 0.6F;
            // This block runs last, so it overrides the arm pitch from every earlier step and
            // zeroes roll and yaw, giving the same crouch whatever the arm pose is.
            this.rightArm.f_104203_ = -0.9F * bend;
            this.leftArm.f_104203_ = -0.9F * bend;
            this.rightArm.f_104205_ = 0.0F;
            this.leftArm.f_104205_ = 0.0F;
            this.rightArm.f_104204_ = 0.0F;
            this.leftArm.f_104204_ = 0.0F;
        }
    }

    @Override
    public void m_6002_(HumanoidArm arm, PoseStack poseStack) {
        // The transforms are applied parent first in the same nesting as createBodyLayer, so a
        // held item lands on the drawn arm; skipping or reordering a step would misplace it.
        this.agrologer.m_104299_(poseStack);
        this.body7.m_104299_(poseStack);
        this.body3.m_104299_(poseStack);
        ModelPart hand = (arm == HumanoidArm.RIGHT ? this.rightArm : this.leftArm);
        hand.m_104299_(poseStack);
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Every box is in the Agrologer subtree, so rendering this one node draws the whole
        // figure.
        this.agrologer.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
