/*
 * Builds the Automatologer's cube model and poses it each frame with stepped rotations. One
 * private builder makes both the normal and the inflated charged layer, and the constructor looks
 * parts up by the names that builder creates, so a rename must happen in both. The animation
 * derives head, antenna, body, leg and arm angles from walk phase, age, look direction and attack
 * progress, rounding most through snap; rendering draws only the root.
 */
package net.mcreator.thestrongvindicator.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.thestrongvindicator.entity.AutomatologerEntity;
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

public class AutomatologerModel<T extends AutomatologerEntity> extends EntityModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
            new ResourceLocation("the_strong_vindicator", "automatologer"), "main");

    // second layer location for the inflated "charged" geometry
    public static final ModelLayerLocation CHARGED_LAYER = new ModelLayerLocation(
            new ResourceLocation("the_strong_vindicator", "automatologer"), "charged");

    /**
     * Root of the part tree; its pose sits 12 units down and 1 back, and every other field is a
     * descendant of it.
     */
    private final ModelPart Automatologer;
    private final ModelPart group23;
    private final ModelPart Head39;
    private final ModelPart Antenna;
    private final ModelPart Body16;
    private final ModelPart Right_Arm38;
    private final ModelPart Left_Arm38;
    private final ModelPart Right_Leg37;
    private final ModelPart Left_Leg37;

    /**
     * The legs hang directly off the root, while the head and body sit under group23 and the arms
     * under the body, so body rotations carry the arms with them.
     */
    public AutomatologerModel(ModelPart root) {
        this.Automatologer = root.m_171324_("Automatologer");
        this.group23 = this.Automatologer.m_171324_("group23");
        this.Head39 = this.group23.m_171324_("Head39");
        this.Antenna = this.Head39.m_171324_("Antenna");
        this.Body16 = this.group23.m_171324_("Body16");
        this.Right_Arm38 = this.Body16.m_171324_("Right_Arm38");
        this.Left_Arm38 = this.Body16.m_171324_("Left_Arm38");
        this.Right_Leg37 = this.Automatologer.m_171324_("Right_Leg37");
        this.Left_Leg37 = this.Automatologer.m_171324_("Left_Leg37");
    }

    public static LayerDefinition createBodyLayer() {
        return createLayer(CubeDeformation.f_171458_);
    }

    // same geometry with every box inflated by 1.5
    public static LayerDefinition createChargedLayer() {
        return createLayer(new CubeDeformation(1.5F));
    }

    /**
     * Every box gets the same inflation while UVs and pivots stay identical, so the charged layer
     * lines up with the main one on the 64x64 texture and only grows outward.
     */
    private static LayerDefinition createLayer(CubeDeformation inflation) {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        PartDefinition Automatologer = partdefinition.m_171599_("Automatologer", CubeListBuilder.m_171558_(),
                PartPose.m_171419_(0.0F, 12.0F, -1.0F));

        PartDefinition group23 = Automatologer.m_171599_("group23", CubeListBuilder.m_171558_(),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        PartDefinition Head39 = group23.m_171599_("Head39",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 0).m_171488_(-4.0F, -10.0F, -4.0F, 8.0F, 10.0F, 8.0F, inflation)
                        .m_171514_(0, 36).m_171488_(-1.0F, -3.0F, -6.0F, 2.0F, 4.0F, 2.0F, inflation),
                PartPose.m_171419_(0.0F, -12.0F, 0.0F));

        Head39.m_171599_("Antenna",
                CubeListBuilder.m_171558_()
                        .m_171514_(8, 36).m_171488_(-1.0F, -4.0F, -1.0F, 2.0F, 4.0F, 2.0F, inflation)
                        .m_171514_(28, 34).m_171488_(-2.0F, -8.0F, -2.0F, 4.0F, 4.0F, 4.0F, inflation),
                PartPose.m_171419_(0.0F, -10.0F, 0.0F));

        PartDefinition Body16 = group23.m_171599_("Body16",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 18).m_171488_(-4.0F, 0.0F, -3.0F, 8.0F, 12.0F, 6.0F, inflation),
                PartPose.m_171419_(0.0F, -12.0F, 0.0F));

        // The right arm reuses the left arm's UV area at 28,18 mirrored; mirroring is switched off
        // again right after its box so nothing later inherits it.
        Body16.m_171599_("Right_Arm38",
                CubeListBuilder.m_171558_()
                        .m_171514_(28, 18).m_171480_()
                        .m_171488_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, inflation)
                        .m_171555_(false),
                PartPose.m_171419_(-5.0F, 2.0F, 0.0F));

        Body16.m_171599_("Left_Arm38",
                CubeListBuilder.m_171558_()
                        .m_171514_(28, 18).m_171488_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, inflation),
                PartPose.m_171419_(5.0F, 2.0F, 0.0F));

        Automatologer.m_171599_("Right_Leg37",
                CubeListBuilder.m_171558_()
                        .m_171514_(32, 0).m_171488_(-2.1F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, inflation),
                PartPose.m_171419_(-1.9F, 0.0F, 0.0F));

        Automatologer.m_171599_("Left_Leg37",
                CubeListBuilder.m_171558_()
                        .m_171514_(32, 0).m_171480_()
                        .m_171488_(-1.9F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, inflation)
                        .m_171555_(false),
                PartPose.m_171419_(1.9F, 0.0F, 0.0F));

        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    // rounds to the nearest multiple of granularity, giving the stepped, robotic motion
    private static float snap(float radians, float granularity) {
        // Example: snap(0.5, 0.26) divides to about 1.92, rounds to 2 and returns 0.52.
        return Math.round(radians / granularity) * granularity;
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // frame fraction since the last tick
        float partialTick = ageInTicks - (float) entity.f_19797_;

        float walkPhase = limbSwing * 0.55F; // walk cycle phase

        // Degrees become radians held to 0.26 rad steps; a 40 degree yaw is 0.698 rad, which
        // rounds to 3 steps, or 0.78.
        Head39.f_104204_ = snap(netHeadYaw * ((float) Math.PI / 180F), 0.26F);
        Head39.f_104203_ = snap(headPitch * ((float) Math.PI / 180F), 0.26F);
        Antenna.f_104205_ = snap(Mth.m_14031_(ageInTicks * 0.3F) * (0.1F + 0.25F * limbSwingAmount), 0.08F);
        Antenna.f_104203_ = snap(Mth.m_14089_(ageInTicks * 0.23F) * 0.1F, 0.05F);
        Right_Leg37.f_104203_ = snap(Mth.m_14089_(walkPhase) * 1.0F * limbSwingAmount, 0.4F);
        // The left leg is the exact negative of the snapped right leg, so both always sit on
        // matching steps.
        Left_Leg37.f_104203_ = -Right_Leg37.f_104203_;

        Body16.f_104203_ = snap(0.15F * limbSwingAmount, 0.05F);
        Body16.f_104205_ = snap(Mth.m_14089_(walkPhase) * 0.1F * limbSwingAmount, 0.05F);
        // The head rolls by the negative of the body roll, tilting against it.
        Head39.f_104205_ = -Body16.f_104205_;

        float rightArm;
        float leftArm;
        // While this check is true both arms are held at a fixed -1.45 rad, skipping the walk
        // swing.
        if (entity.m_5912_()) {
            // aggressive: both arms raised forward
            rightArm = -1.45F;
            leftArm = -1.45F;
        } else {
            // Adding pi puts the arms half a cycle from the right leg, and the left arm mirrors
            // the right.
            rightArm = snap(Mth.m_14089_(walkPhase + (float) Math.PI) * 0.7F * limbSwingAmount, 0.35F);
            leftArm = -rightArm;
        }

        // attack swing: raise the arms further back, then punch down forward
        float swing = entity.m_21324_(partialTick);
        // A progress of zero keeps the pose chosen above; any positive value overrides it,
        // including the fixed raised pose.
        if (swing > 0.0F) {
            if (swing < 0.4F) {
                // Example: progress 0.2 is halfway through the first 0.4, giving -2.125, which
                // snaps to -2.1; progress 0.7 is halfway through the last 0.6, giving -1.6, which
                // snaps to -1.5.
                swing = Mth.m_14179_(swing / 0.4F, -1.45F, -2.8F);
            } else {
                swing = Mth.m_14179_((swing - 0.4F) / 0.6F, -2.8F, -0.4F);
            }
            rightArm = snap(swing, 0.3F);
            leftArm = snap(swing, 0.3F);
        }

        // Arm angles are written only here, after both branches, so the fixed -1.45 pose reaches
        // the model unsnapped.
        Right_Arm38.f_104203_ = rightArm;
        Left_Arm38.f_104203_ = leftArm;
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Only the root is drawn; its children render through it with the same light, overlay and
        // colour arguments.
        Automatologer.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
