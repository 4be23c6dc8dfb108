/*
 * Builds and animates the Culinologer's block model. createBodyLayer defines a named part tree on
 * a 128x128 texture, the constructor fetches those parts by the same names, and each frame the
 * animation method poses them before rendering draws the tree from its top part. Legs hang from
 * the top part while head, hat and arms hang from the upper body, so lifting or tilting the upper
 * body carries all of them but not the legs. Poses are layered in order (reset, walk, idle,
 * celebrate, throw or dig), and later steps overwrite earlier angles. The hand transform walks the
 * same parent chain, so held items follow the arm.
 */
package net.mcreator.thestrongvindicator.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.thestrongvindicator.entity.CulinologerEntity;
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

public class CulinologerModel<T extends CulinologerEntity> extends EntityModel<T> implements ArmedModel {

    /**
     * Key under which createBodyLayer is registered and from which the root passed to the
     * constructor is baked; namespace and path must match that registration.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("the_strong_vindicator", "culinologer"), "main");
    private final ModelPart root;
    private final ModelPart culinologer;
    private final ModelPart upperBody;
    private final ModelPart head;
    private final ModelPart chefHat;
    private final ModelPart body;
    private final ModelPart rightArm;
    private final ModelPart leftArm;
    private final ModelPart rightLeg;
    private final ModelPart leftLeg;

    /**
     * Each name must match one given in createBodyLayer exactly, including the space in "Chef
     * Hat"; a mismatched name makes the lookup fail when the model is built.
     */
    public CulinologerModel(ModelPart root) {
        this.root = root;
        this.culinologer = root.m_171324_("Culinologer");
        this.upperBody = culinologer.m_171324_("Upper_Body71");
        this.head = upperBody.m_171324_("Head86");
        this.chefHat = head.m_171324_("Chef Hat");
        this.body = upperBody.m_171324_("Body80");
        this.rightArm = body.m_171324_("Right_Arm77");
        this.leftArm = body.m_171324_("Left_Arm77");
        this.rightLeg = culinologer.m_171324_("Right_Leg78");
        this.leftLeg = culinologer.m_171324_("Left_Leg75");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // Offsets are in sixteenths of a block with y growing downward; the head pivot ends up at
        // 5 + 7 - 16 = -4 in root space.
        PartDefinition Culinologer = partdefinition.m_171599_("Culinologer",
                CubeListBuilder.m_171558_(),
                PartPose.m_171419_(0.0F, 5.0F, 1.0F));

        PartDefinition Upper_Body71 = Culinologer.m_171599_("Upper_Body71",
                CubeListBuilder.m_171558_(),
                PartPose.m_171419_(0.0F, 7.0F, 0.0F));

        // The 0.1 deformation inflates the second box's faces slightly so it does not flicker
        // against the head box it overlaps.
        PartDefinition Head86 = Upper_Body71.m_171599_("Head86",
                CubeListBuilder.m_171558_()
                        .m_171514_(60, 0).m_171488_(-5.0F, -12.0F, -4.0F, 10.0F, 12.0F, 10.0F, new CubeDeformation(0.0F))
                        .m_171514_(30, 68).m_171488_(-6.0F, -3.1F, -4.0F, 12.0F, 2.0F, 1.0F, new CubeDeformation(0.1F))
                        .m_171514_(30, 71).m_171488_(-2.0F, -3.0F, -6.5F, 4.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, -16.0F, -5.0F));

        // As a child of the head, the hat inherits head yaw and pitch and only adds its own roll
        // sway.
        Head86.m_171599_("Chef Hat",
                CubeListBuilder.m_171558_()
                        .m_171514_(60, 59).m_171488_(-5.0F, -10.0F, -2.0F, 8.0F, 10.0F, 8.0F, new CubeDeformation(0.0F))
                        .m_171514_(60, 22).m_171488_(-6.0F, -13.0F, -3.0F, 10.0F, 3.0F, 10.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(1.0F, -12.0F, -1.0F));

        // Both boxes share one origin; the second is taller (24 vs 16) and inflated by 0.3,
        // forming an outer layer drawn over the first.
        PartDefinition Body80 = Upper_Body71.m_171599_("Body80",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 38).m_171488_(-8.0F, -16.0F, -7.0F, 16.0F, 16.0F, 14.0F, new CubeDeformation(0.0F))
                        .m_171514_(0, 0).m_171488_(-8.0F, -16.0F, -7.0F, 16.0F, 24.0F, 14.0F, new CubeDeformation(0.3F)),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // Mirroring is switched on only for this box, so the right arm reuses the left arm's
        // texture region (60, 35) flipped.
        Body80.m_171599_("Right_Arm77",
                CubeListBuilder.m_171558_()
                        .m_171514_(60, 35).m_171480_().m_171488_(-5.0F, -2.0F, -4.0F, 6.0F, 16.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171419_(-9.0F, -13.0F, 0.0F));

        Body80.m_171599_("Left_Arm77",
                CubeListBuilder.m_171558_()
                        .m_171514_(60, 35).m_171488_(-1.0F, -3.0F, -4.0F, 6.0F, 16.0F, 8.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(9.0F, -12.0F, 0.0F));

        // Legs attach to the top part, not the upper body, so the walk bob applied to the upper
        // body never moves them.
        Culinologer.m_171599_("Right_Leg78",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 68).m_171480_().m_171488_(-3.0F, 0.0F, -4.0F, 7.0F, 12.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171419_(-5.0F, 7.0F, 0.0F));

        Culinologer.m_171599_("Left_Leg75",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 68).m_171488_(-4.0F, 0.0F, -4.0F, 7.0F, 12.0F, 8.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(5.0F, 7.0F, 0.0F));

        // The 128x128 size must match the texture; every UV offset above assumes it.
        return LayerDefinition.m_171565_(meshdefinition, 128, 128);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // The reset is required because the upper-body y offset below uses +=; without it the bob
        // would accumulate every frame.
        root.m_171331_().forEach(ModelPart::m_233569_);

        // Look angles arrive in degrees; 90 becomes about 1.571 radians.
        this.head.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
        this.head.f_104203_ = headPitch * ((float)Math.PI / 180F);

        // One cosine drives both legs with opposite signs; at full limbSwingAmount and swing 1 the
        // right leg pitches 0.6 and the left -0.6.
        float swing = Mth.m_14089_(limbSwing * 0.6662F);
        this.rightLeg.f_104203_ = swing * 1.2F * limbSwingAmount * 0.5F;
        this.leftLeg.f_104203_ = -swing * 1.2F * limbSwingAmount * 0.5F;

        this.upperBody.f_104205_ = swing * 0.05F * limbSwingAmount;
        // Negative y is up, so the upper body rises by up to 0.8 units at each stride extreme and
        // returns at mid-stride.
        this.upperBody.f_104201_ += Math.abs(swing) * -0.80F * limbSwingAmount;
        // Sine rather than cosine puts the hat sway a quarter cycle out of phase with the legs.
        this.chefHat.f_104205_ = Mth.m_14031_(limbSwing * 0.6662F) * 0.08F * limbSwingAmount;

        // Idle roll ranges 0 to 0.1 radians, mirrored on the left arm.
        this.rightArm.f_104205_ = 0.05F + Mth.m_14089_(ageInTicks * 0.09F) * 0.05F;
        this.leftArm.f_104205_ = -0.05F - Mth.m_14089_(ageInTicks * 0.09F) * 0.05F;
        // Adding pi makes the right arm swing opposite the right leg; the left arm swings with it.
        this.rightArm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 0.6F * limbSwingAmount;
        this.leftArm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 0.6F * limbSwingAmount;

        // Celebrating overwrites the walk pitch and rolls both arms about 2.7 radians outward,
        // wobbling by 0.2.
        if (entity.m_6768_() == AbstractIllager.IllagerArmPose.CELEBRATING) {
            this.rightArm.f_104203_ = 0.0F;
            this.leftArm.f_104203_ = 0.0F;
            this.rightArm.f_104205_ = 2.7F + Mth.m_14089_(ageInTicks * 0.4F) * 0.2F;
            this.leftArm.f_104205_ = -2.7F - Mth.m_14089_(ageInTicks * 0.4F) * 0.2F;
        }

        // A positive tick count takes priority over digging and overrides the right arm even while
        // celebrating.
        int anim = entity.getThrowAnimTick();
        if (anim > 0) {
            // Tick 10 gives p 0 and pitch -2.6, the arm fully raised; tick 5 gives p 0.5 and
            // -1.875; tick 1 gives p 0.9 and about -0.251.
            float p = 1.0F - (float) (anim - 0) / 10.0F;
            this.rightArm.f_104203_ = -2.6F + 2.9F * p * p;
            this.rightArm.f_104205_ = 0.1F;
            this.upperBody.f_104203_ = 0.15F * p;
        } else if (entity.isDigging()) {
            this.rightArm.f_104203_ = -0.55F + Mth.m_14031_(ageInTicks * 0.9F) * 0.25F;
            this.rightArm.f_104205_ = -0.25F + Mth.m_14089_(ageInTicks * 1.1F) * 0.08F;
            this.upperBody.f_104203_ = 0.15F;
            // Digging adds to the look pitch instead of replacing it, so the head still follows
            // the target.
            this.head.f_104203_ += 0.2F;
        }
    }

    /**
     * Each part's transform is relative to its parent, so applying the chain in this order matches
     * rendering; skipping the upper body would ignore its bob.
     */
    @Override
    public void m_6002_(HumanoidArm arm, PoseStack stack) {
        this.culinologer.m_104299_(stack);
        this.upperBody.m_104299_(stack);
        this.body.m_104299_(stack);
        (arm == HumanoidArm.RIGHT ? this.rightArm : this.leftArm).m_104299_(stack);
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Drawing the top part draws every defined part through its children.
        culinologer.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
