/*
 * Builds and animates the Illiputian's entity model. createBodyLayer defines a tree under one
 * illiputian part on a 64 by 64 texture: the upper body holds the head and torso, the torso holds
 * both arms, and the legs hang directly from the root. The constructor fetches the parts it
 * animates by those same names. m_6973_ sets head, leg and arm rotations on every call from the
 * pose that IlliputianEntity.m_6768_ reports, and m_7695_ draws the tree through the root.
 */
package net.mcreator.thestrongvindicator.villiputian;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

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
import net.minecraft.world.entity.monster.AbstractIllager;

/**
 * Kis humanoid modell: fej orral, felsőtest, két kar és két láb.
 */
public class IlliputianModel<T extends IlliputianEntity> extends EntityModel<T> {

    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
            new ResourceLocation("the_strong_vindicator", "illiputian"), "main");

    private final ModelPart root;
    private final ModelPart head;
    private final ModelPart leftArm;
    private final ModelPart rightArm;
    private final ModelPart rightLeg;
    private final ModelPart leftLeg;

    public IlliputianModel(ModelPart root) {
        // Child names here must match those created in createBodyLayer; upper_body and upper_torso
        // are looked up only to reach their children.
        this.root = root.m_171324_("illiputian");
        ModelPart upperBody = this.root.m_171324_("upper_body");
        this.head = upperBody.m_171324_("head");
        ModelPart upperTorso = upperBody.m_171324_("upper_torso");
        this.leftArm = upperTorso.m_171324_("left_arm");
        this.rightArm = upperTorso.m_171324_("right_arm");
        this.rightLeg = this.root.m_171324_("right_leg");
        this.leftLeg = this.root.m_171324_("left_leg");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // Offsets add down the tree: the root sits at x -3.5, upper_body moves +7 to x 3.5, and
        // head and torso move back by -3.5 to x 0 at y 18 - 6 = 12. The legs at +2 and +5 end at x
        // -1.5 and 1.5, one on each side of that line.
        PartDefinition illiputian = partdefinition.m_171599_("illiputian",
                CubeListBuilder.m_171558_(),
                PartPose.m_171419_(-3.5F, 18.0F, 0.0F));

        PartDefinition upperBody = illiputian.m_171599_("upper_body",
                CubeListBuilder.m_171558_(),
                PartPose.m_171419_(7.0F, 0.0F, 0.0F));

        upperBody.m_171599_("head",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 14).m_171488_(-2.5F, -6.0F, -2.5F, 5.0F, 6.0F, 5.0F, new CubeDeformation(0.0F))
                        .m_171514_(0, 25).m_171488_(-1.0F, -3.0F, -4.5F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(-3.5F, -6.0F, 0.0F));

        // Two boxes share the same corner: a 5 by 10 by 4 box inflated by 0.2, and a 5 by 6 by 4
        // box at texture 18,0.
        PartDefinition upperTorso = upperBody.m_171599_("upper_torso",
                CubeListBuilder.m_171558_().m_171514_(0, 0)
                        .m_171488_(-2.5F, 0.0F, -2.0F, 5.0F, 10.0F, 4.0F, new CubeDeformation(0.2F))
                        .m_171514_(18, 0)
                        .m_171488_(-2.5F, 0.0F, -2.0F, 5.0F, 6.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(-3.5F, -6.0F, 0.0F));

        upperTorso.m_171599_("left_arm",
                CubeListBuilder.m_171558_().m_171514_(20, 10).m_171488_(-0.5F, -1.0F, -1.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(3.0F, 1.0F, 0.0F));

        // The right arm and right leg reuse the left ones' texture offsets, 20,10 and 20,18, with
        // m_171480_ before their box and m_171555_(false) after it.
        upperTorso.m_171599_("right_arm",
                CubeListBuilder.m_171558_().m_171514_(20, 10).m_171480_().m_171488_(-1.5F, -1.0F, -1.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171419_(-3.0F, 1.0F, 0.0F));

        illiputian.m_171599_("right_leg",
                CubeListBuilder.m_171558_().m_171514_(20, 18).m_171480_().m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171419_(2.0F, 0.0F, 0.0F));

        illiputian.m_171599_("left_leg",
                CubeListBuilder.m_171558_().m_171514_(20, 18).m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(5.0F, 0.0F, 0.0F));

        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // 0.017453292 is pi over 180, turning the degree inputs into radians; 90 degrees of yaw
        // becomes about 1.571.
        this.head.f_104203_ = headPitch * 0.017453292F;
        this.head.f_104204_ = netHeadYaw * 0.017453292F;

        this.rightLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        // Uses the right leg's 0.6662 rate and 1.4 amplitude with 3.1415927 added to the argument;
        // both legs scale with limbSwingAmount, so at 0 they stay at 0.
        this.leftLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + 3.1415927F) * 1.4F * limbSwingAmount;

        // Zeroed on every call because the branches below set different axes: the attack branch
        // writes only f_104203_, so a z value near 2.6 left from celebrating would otherwise stay
        // on the arms.
        this.rightArm.f_104203_ = 0.0F;
        this.rightArm.f_104204_ = 0.0F;
        this.rightArm.f_104205_ = 0.0F;
        this.leftArm.f_104203_ = 0.0F;
        this.leftArm.f_104204_ = 0.0F;
        this.leftArm.f_104205_ = 0.0F;

        AbstractIllager.IllagerArmPose pose = entity.m_6768_();
        if (pose == AbstractIllager.IllagerArmPose.ATTACKING) {
            // támadó póz: ütés közben a karok lendülnek, különben enyhén remegnek
            float base = -1.6F;
            // f_102608_ above 0 takes the swing path: if m_14031_ gives 1, both arms sit at -0.4,
            // and if it gives 0 they sit at -2.6 and -2.2.
            if (this.f_102608_ > 0.0F) {
                float swing = Mth.m_14031_(this.f_102608_ * 3.1415927F);
                this.rightArm.f_104203_ = -2.6F + swing * 2.2F;
                this.leftArm.f_104203_ = -2.2F + swing * 1.8F;
            } else {
                // The same small term is added on one side and subtracted on the other, so the
                // arms drift around -1.6 in opposite directions.
                this.rightArm.f_104203_ = base + Mth.m_14031_(ageInTicks * 0.3F) * 0.05F;
                this.leftArm.f_104203_ = base - Mth.m_14031_(ageInTicks * 0.3F) * 0.05F;
            }
        } else if (pose == AbstractIllager.IllagerArmPose.CELEBRATING) {
            // Both arms are raised near -2.8 on x and spread to about 2.6 and -2.6 on z, with the
            // z sign flipped between sides.
            this.rightArm.f_104203_ = -2.8F + Mth.m_14089_(ageInTicks * 0.6662F) * 0.05F;
            this.rightArm.f_104205_ = 2.6F + Mth.m_14089_(ageInTicks * 0.6F) * 0.25F;
            this.leftArm.f_104203_ = -2.8F + Mth.m_14089_(ageInTicks * 0.6662F) * 0.05F;
            this.leftArm.f_104205_ = -2.6F - Mth.m_14089_(ageInTicks * 0.6F) * 0.25F;
        } else {
            // alapállás: lengő karok és enyhe billegés
            this.rightArm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + 3.1415927F) * 1.2F * limbSwingAmount;
            this.leftArm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
            this.rightArm.f_104205_ = Mth.m_14089_(ageInTicks * 0.09F) * 0.05F + 0.05F;
            this.leftArm.f_104205_ = -Mth.m_14089_(ageInTicks * 0.09F) * 0.05F - 0.05F;
            this.rightArm.f_104203_ += Mth.m_14031_(ageInTicks * 0.067F) * 0.05F;
            this.leftArm.f_104203_ -= Mth.m_14031_(ageInTicks * 0.067F) * 0.05F;
        }
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Rendering the root draws every part, since all parts are its descendants.
        root.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
