/*
 * Builds and animates a humanoid model for PlundererEntity. createBodyLayer defines a tree of
 * parts on a 128 by 128 texture, and the constructor fetches the same parts back by name. On each
 * m_6973_ call the parts are first reset. The head is then aimed from yaw and pitch, and the legs
 * and arms swing against each other from limbSwing. Finally the arms are overridden according to
 * spying or the entity's illager arm pose. m_7695_ draws the tree from the Plunderer part, while
 * m_6002_ and translateToHead apply the chain of parent transforms to a PoseStack so that what is
 * drawn next follows the animated arm or head.
 */
package net.mcreator.thestrongvindicator.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.thestrongvindicator.entity.PlundererEntity;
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

public class PlundererModel<T extends PlundererEntity> extends EntityModel<T> implements ArmedModel {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("the_strong_vindicator", "plunderer"), "main");
    /**
     * Kept only so m_6973_ can walk every part from the top when resetting; drawing starts from
     * Plunderer instead.
     */
    private final ModelPart root;
    private final ModelPart Plunderer;

    private final ModelPart Upper_Body18;

    private final ModelPart Head51;

    private final ModelPart Body63;
    private final ModelPart Right_Arm43;
    private final ModelPart Left_Arm44;
    private final ModelPart Right_Leg20;
    private final ModelPart Left_Leg20;
    /**
     * Child names must match the strings in createBodyLayer and follow the same nesting: head and
     * body under Upper_Body18, arms under Body63, and legs directly under Plunderer.
     */
    public PlundererModel(ModelPart root) {
        this.root = root;
        this.Plunderer = root.m_171324_("Plunderer");
        this.Upper_Body18 = this.Plunderer.m_171324_("Upper_Body18");
        this.Head51 = this.Upper_Body18.m_171324_("Head51");
        this.Body63 = this.Upper_Body18.m_171324_("Body63");
        this.Right_Arm43 = this.Body63.m_171324_("Right_Arm43");
        this.Left_Arm44 = this.Body63.m_171324_("Left_Arm44");
        this.Right_Leg20 = this.Plunderer.m_171324_("Right_Leg20");
        this.Left_Leg20 = this.Plunderer.m_171324_("Left_Leg20");
    }

    /**
     * Upper_Body18 sits at y 24 and Head51 is shifted back by -24, so the head ends up at height 0
     * while still turning with the upper body; Body63 at -12 puts the torso pivot at 12, and the
     * arms at -10 below that end at 2.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        PartDefinition Plunderer = partdefinition.m_171599_("Plunderer", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        PartDefinition Upper_Body18 = Plunderer.m_171599_("Upper_Body18", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

        Upper_Body18.m_171599_("Head51", CubeListBuilder.m_171558_().m_171514_(28, 13).m_171488_(-4.0F, -10.0F, -4.0F, 8.0F, 10.0F, 8.0F, new CubeDeformation(0.0F))
                .m_171514_(16, 37).m_171488_(-1.0F, -3.0F, -6.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(40, 0).m_171488_(-3.0F, -2.0F, -5.0F, 6.0F, 6.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(40, 8).m_171488_(-3.0F, 4.0F, -5.0F, 6.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 0).m_171488_(-6.0F, -12.0F, -4.0F, 12.0F, 5.0F, 8.0F, new CubeDeformation(0.2F))
                .m_171514_(2, 2).m_171488_(4.0F, -6.0F, -4.0F, 1.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(2, 2).m_171488_(-5.0F, -6.0F, -4.0F, 1.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -24.0F, 0.0F));

        // Two cubes start from the same corner on separate texture areas: a 12-tall torso and an
        // 18-tall one inflated by 0.5, so the second wraps the first and reaches 6 units further
        // down.
        PartDefinition Body63 = Upper_Body18.m_171599_("Body63", CubeListBuilder.m_171558_().m_171514_(28, 31).m_171488_(-4.0F, -12.0F, -3.0F, 8.0F, 12.0F, 6.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 13).m_171488_(-4.0F, -12.0F, -3.0F, 8.0F, 18.0F, 6.0F, new CubeDeformation(0.5F)), PartPose.m_171419_(0.0F, -12.0F, 0.0F));

        // The right arm reuses the left arm's texture area (16, 49), with its box starting at -3
        // instead of -1 so each arm extends outward from a pivot 5 units off centre.
        Body63.m_171599_("Right_Arm43", CubeListBuilder.m_171558_().m_171514_(16, 49).m_171480_().m_171488_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(-5.0F, -10.0F, 0.0F));

        Body63.m_171599_("Left_Arm44", CubeListBuilder.m_171558_().m_171514_(16, 49).m_171488_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(5.0F, -10.0F, 0.0F));

        // Both legs share texture area (0, 37) and pivot 2 units either side of centre at height
        // 12, the same height as Body63's pivot.
        Plunderer.m_171599_("Right_Leg20", CubeListBuilder.m_171558_().m_171514_(0, 37).m_171480_().m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(-2.0F, 12.0F, 0.0F));

        Plunderer.m_171599_("Left_Leg20", CubeListBuilder.m_171558_().m_171514_(0, 37).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(2.0F, 12.0F, 0.0F));

        return LayerDefinition.m_171565_(meshdefinition, 128, 128);
    }

    /**
     * All angles are radians; head degrees are scaled by PI/180, so a 30 degree yaw becomes about
     * 0.524.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Runs before any angle is written so each call starts from the same base; the += steps
        // further down also rely on the plain assignments placed above them.
        this.root.m_171331_().forEach(ModelPart::m_233569_);
        this.Head51.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
        this.Head51.f_104203_ = headPitch * ((float) Math.PI / 180F);
        // The legs swing in opposite phase, with the left shifted by PI, and their peak is 0.7
        // times limbSwingAmount: at limbSwing 0 with amount 1, the right leg gets 0.7 and the left
        // gets -0.7.
        this.Right_Leg20.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount * 0.5F;
        this.Left_Leg20.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount * 0.5F;
        // A slight sideways sway of the whole upper body in step with the right leg, at most 0.04
        // times limbSwingAmount.
        this.Upper_Body18.f_104205_ = Mth.m_14089_(limbSwing * 0.6662F) * 0.04F * limbSwingAmount;
        // The arms swing wider than the legs, with amplitude 1.0 times limbSwingAmount, and each
        // arm moves in phase with the opposite leg.
        this.Right_Arm43.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 2.0F * limbSwingAmount * 0.5F;
        this.Left_Arm44.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 2.0F * limbSwingAmount * 0.5F;
        // Called after the walk swing and before the pose branches, so branches that assign angles
        // replace its effect while the += branches keep it.
        AnimationUtils.m_102082_(this.Right_Arm43, this.Left_Arm44, ageInTicks);
        AbstractIllager.IllagerArmPose armPose = entity.m_6768_();
        // Spying takes priority over every arm pose; armPose is read beforehand but is only
        // consulted when not spying.
        if (entity.isSpying()) {
            // The raised arm follows head pitch minus a fixed offset, with a further offset when
            // m_6047_ is true, clamped to -2.4..3.3; with head pitch 0 and no extra offset it sits
            // at -1.9198622.
            this.Left_Arm44.f_104203_ = Mth.m_14036_(this.Head51.f_104203_ - 1.9198622F - (entity.m_6047_() ? 0.2617994F : 0.0F), -2.4F, 3.3F);
            this.Left_Arm44.f_104204_ = this.Head51.f_104204_ + 0.2617994F;
            this.Left_Arm44.f_104205_ = 0.0F;
            // The right arm keeps its walking swing, only tilted by an extra -0.2.
            this.Right_Arm43.f_104203_ += -0.2F;
        } else {
            switch (armPose) {
                case ATTACKING:
                    // For this pose, the helper sets the arm angles from the inherited f_102608_
                    // and ageInTicks.
                    AnimationUtils.m_102091_(this.Right_Arm43, this.Left_Arm44, entity, this.f_102608_, ageInTicks);
                    break;
                case CELEBRATING:
                    // Both arms get fixed rolls and only a 0.05-amplitude pitch bob driven by
                    // ageInTicks, so the walking swing is discarded in this pose.
                    this.Right_Arm43.f_104203_ = Mth.m_14089_(ageInTicks * 0.6662F) * 0.05F;
                    this.Right_Arm43.f_104204_ = 0.0F;
                    this.Right_Arm43.f_104205_ = 2.670354F;
                    this.Left_Arm44.f_104203_ = Mth.m_14089_(ageInTicks * 0.6662F) * 0.05F;
                    this.Left_Arm44.f_104204_ = 0.0F;
                    this.Left_Arm44.f_104205_ = -2.3561945F;
                    break;
                default:
                    // Any other pose keeps the walking swing and adds -0.25 pitch to the right
                    // arm.
                    this.Right_Arm43.f_104203_ += -0.25F;
                    break;
            }
        }
    }

    /**
     * Drawing from Plunderer covers the whole tree, because every other part was fetched from
     * beneath it.
     */
    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        Plunderer.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    /**
     * Transforms are applied parent first (Plunderer, Upper_Body18, Body63, then the arm), so the
     * stack ends at the animated arm; any side other than RIGHT uses the left arm.
     */
    @Override
    public void m_6002_(HumanoidArm side, PoseStack poseStack) {
        Plunderer.m_104299_(poseStack);
        Upper_Body18.m_104299_(poseStack);
        Body63.m_104299_(poseStack);
        (side == HumanoidArm.RIGHT ? this.Right_Arm43 : this.Left_Arm44).m_104299_(poseStack);
    }

    /**
     * Body63 is skipped because Head51 hangs directly off Upper_Body18.
     */
    public void translateToHead(PoseStack matrixStack) {
        Plunderer.m_104299_(matrixStack);
        Upper_Body18.m_104299_(matrixStack);
        // pitch is clamped only while positioning at the head, then restored
        float saved = Head51.f_104203_;
        // For example, a pitch of -1.0 is applied as -0.5236 (-PI/6) and 2.0 as 1.5708 (PI/2);
        // values already inside that range pass through unchanged.
        Head51.f_104203_ = Mth.m_14036_(Head51.f_104203_, -(float) Math.PI / 6, (float) Math.PI / 2);
        Head51.m_104299_(matrixStack);
        Head51.f_104203_ = saved;
    }
}
