/*
 * Defines a golem mesh for PlatinumGolemEntity and animates it from the entity's attack counter
 * and walk cycle. m_6839_ turns the integer attack tick into a smoothed float in attackTicks.
 * m_6973_ first resets every part, then uses attackTicks to decide whether both arms play the
 * attack swing or swing with the walk. Only the head, arms and legs are kept as fields, while
 * body39 and body40 are read once in the constructor to reach their children. m_142109_ returns
 * the root, so the whole tree can be reset and drawn.
 */
package net.mcreator.thestrongvindicator.client.model;

import net.mcreator.thestrongvindicator.entity.PlatinumGolemEntity;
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

public class PlatinumGolemModel<T extends PlatinumGolemEntity> extends HierarchicalModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("the_strong_vindicator", "platinum_golem"), "main");
    private final ModelPart root;
    private final ModelPart ominousGolem;
    private final ModelPart head;
    private final ModelPart rightArm;
    private final ModelPart leftArm;
    private final ModelPart rightLeg;
    private final ModelPart leftLeg;
    /**
     * Remaining attack time in ticks, minus the partial tick; zero means no attack pose.
     */
    private float attackTicks;

    public PlatinumGolemModel(ModelPart root) {
        this.root = root;
        this.ominousGolem = root.m_171324_("ominous_golem");
        // Part names must match createBodyLayer. nose18 is never looked up and moves with head68
        // as its child.
        ModelPart body39 = this.ominousGolem.m_171324_("body39");
        this.head = body39.m_171324_("head68");
        ModelPart body40 = body39.m_171324_("body40");
        this.rightArm = body40.m_171324_("right_arm53");
        this.leftArm = body40.m_171324_("left_arm54");
        this.rightLeg = this.ominousGolem.m_171324_("right_leg16");
        this.leftLeg = this.ominousGolem.m_171324_("left_leg16");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshDefinition = new MeshDefinition();
        PartDefinition partDefinition = meshDefinition.m_171576_();
        // This root carries a box of its own, and its offset puts both leg pivots at y 12 - 8 = 4.
        PartDefinition ominousGolem = partDefinition.m_171599_("ominous_golem", CubeListBuilder.m_171558_().m_171514_(26, 48).m_171488_(-5.0F, -13.0F, -4.0F, 12.0F, 6.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-1.0F, 12.0F, 0.0F));
        PartDefinition body39 = ominousGolem.m_171599_("body39", CubeListBuilder.m_171558_(), PartPose.m_171419_(1.0F, -12.5F, 0.5F));
        PartDefinition head68 = body39.m_171599_("head68", CubeListBuilder.m_171558_().m_171514_(26, 27).m_171488_(-5.0F, -12.0F, -5.0F, 9.0F, 12.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.5F, -14.0F, -2.5F));
        head68.m_171599_("nose18", CubeListBuilder.m_171558_().m_171514_(62, 27).m_171488_(-1.5F, -1.0F, -6.5F, 3.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-0.5F, -2.0F, -1.0F));
        PartDefinition body40 = body39.m_171599_("body40", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-9.0F, -2.0F, -6.0F, 20.0F, 14.0F, 13.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-1.0F, -12.0F, -0.5F));
        body40.m_171599_("right_arm53", CubeListBuilder.m_171558_().m_171514_(0, 27).m_171480_().m_171488_(-5.0F, -3.0F, -3.3F, 6.0F, 30.0F, 7.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(-10.0F, 2.0F, 0.3F));
        body40.m_171599_("left_arm54", CubeListBuilder.m_171558_().m_171514_(0, 27).m_171488_(-1.0F, -3.0F, -3.5F, 6.0F, 30.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(12.0F, 2.0F, 0.5F));
        ominousGolem.m_171599_("right_leg16", CubeListBuilder.m_171558_().m_171514_(26, 63).m_171480_().m_171488_(-3.5F, 0.0F, -3.5F, 7.0F, 20.0F, 7.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(-3.5F, -8.0F, 0.5F));
        ominousGolem.m_171599_("left_leg16", CubeListBuilder.m_171558_().m_171514_(26, 63).m_171488_(-3.5F, 0.0F, -3.5F, 7.0F, 20.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(5.5F, -8.0F, 0.5F));
        // Texture offsets above assume a 128 by 128 sheet.
        return LayerDefinition.m_171565_(meshDefinition, 128, 128);
    }

    /**
     * Returns the root passed to the constructor, which m_6973_ walks to reset every part.
     */
    public ModelPart m_142109_() {
        return this.root;
    }

    @Override
    public void m_6839_(T entity, float limbSwing, float limbSwingAmount, float partialTick) {
        int tick = entity.getAttackAnimationTick();
        // For tick 10 at partial tick 0.25 this gives 9.75, so the pose moves smoothly between
        // ticks. A tick of zero or below gives 0.
        if (tick > 0) {
            this.attackTicks = (float)tick - partialTick;
        } else {
            this.attackTicks = 0.0F;
        }

    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Reset every part to its default pose before animating
        this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
        // The reset above leaves every rotation not set below at its default, so this method only
        // needs to write head, leg and arm rotations.
        this.head.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
        this.head.f_104203_ = headPitch * ((float)Math.PI / 180F);
        // Both legs use the same term with opposite signs, so they mirror each other, and with
        // limbSwingAmount 0 they stay at 0.
        this.rightLeg.f_104203_ = -1.5F * Mth.m_14156_(limbSwing, 13.0F) * limbSwingAmount;
        this.leftLeg.f_104203_ = 1.5F * Mth.m_14156_(limbSwing, 13.0F) * limbSwingAmount;
        // During an attack both arms get the same pitch, which replaces the walking swing
        // entirely.
        if (this.attackTicks > 0.0F) {
            float swing = -2.0F + 1.5F * Mth.m_14156_(this.attackTicks, 10.0F);
            this.rightArm.f_104203_ = swing;
            this.leftArm.f_104203_ = swing;
        } else {
            // The walking arms share one term with opposite signs around -0.2. With the term at 0
            // and limbSwingAmount 1, both arms pitch to -0.2, and with limbSwingAmount 0 both stay
            // at 0.
            this.rightArm.f_104203_ = (-0.2F + 1.5F * Mth.m_14156_(limbSwing, 13.0F)) * limbSwingAmount;
            this.leftArm.f_104203_ = (-0.2F - 1.5F * Mth.m_14156_(limbSwing, 13.0F)) * limbSwingAmount;
        }

    }
}
