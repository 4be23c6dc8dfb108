package net.mcreator.thestrongvindicator.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.thestrongvindicator.entity.GigantagerEntity;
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

/**
 * Gigantager model. The bone tree is built into a {@link LayerDefinition} via the
 * mesh-builder API, and the model extends vanilla {@link EntityModel} directly.
 *
 * <p>Walk gait is driven by {@code limbSwing}. The stomp and punch swings are read from
 * {@link GigantagerEntity#getStompAnimTime(float)} and
 * {@link GigantagerEntity#getPunchAnimTime(float)}; while one is active, keyframed
 * deltas are added on top of the walked pose.
 */
public class GigantagerModel<T extends GigantagerEntity> extends EntityModel<T> {

    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("the_strong_vindicator", "gigantager"), "main");

    // Walk gait tuning
    private static final float STRIDE = 0.47F;
    /**
     * Degrees-to-radians factor: 30 becomes about 0.524.
     */
    private static final float DEG = (float) Math.PI / 180.0F;

    // Stomp swing keyframes, times in ticks
    private static final float[] STOMP_TIMES       = {0.0F, 15F, 20F, 28F, 40F};
    /**
     * Every STOMP_* array needs one value per STOMP_TIMES entry, and the times must rise. Each
     * table starts and ends at 0, so the swing begins and ends on the unmodified pose. The last
     * time, 40, must match the 40.0F used for blending in m_6973_.
     */
    private static final float[] STOMP_BODY_X      = {0.0F, -0.55F, 0.65F, 0.35F, 0.0F};
    private static final float[] STOMP_ARM_X       = {0.0F, -2.3F, -0.5F, -0.3F, 0.0F};
    private static final float[] STOMP_ARM_SPREAD  = {0.0F, 0.45F, 0.10F, 0.10F, 0.0F};
    private static final float[] STOMP_RLEG_X      = {0.0F, -1.2F, 0.10F, 0.05F, 0.0F};
    private static final float[] STOMP_DIP         = {0.0F, -1.0F,  3.0F, 1.00F, 0.0F}; // + down
    private static final float[] STOMP_HEAD_X      = {0.0F, 0.5F, -0.3F, -0.1F, 0.0F};

    // Punch swing keyframes, times in ticks (16 ticks total).
    // All deltas are added on top of the current pose, mirroring stomp.
    private static final float[] PUNCH_TIMES      = {0.0F, 6F, 8F, 12F, 16F};
    /**
     * Same rules as stomp: one value per PUNCH_TIMES entry and zeros at both ends. The last time,
     * 16, must match the 16.0F used for blending in m_6973_.
     */
    private static final float[] PUNCH_ARM_X      = {0.0F, 0.75F, -1.3F, -0.6F, 0.0F}; // - forward, + back
    private static final float[] PUNCH_OFFARM_X   = {0.0F, -0.6F, 0.5F, 0.2F, 0.0F};   // opposite arm counter-balances
    private static final float[] PUNCH_TWIST      = {0.0F, 0.5F, -0.55F, -0.25F, 0.0F}; // chest rotation toward punch side
    private static final float[] PUNCH_BODY_X     = {0.0F, -0.15F, 0.30F, 0.15F, 0.0F}; // torso pitch + = lean forward
    private static final float[] PUNCH_LUNGE      = {0.0F, -0.1F, 0.4F, 0.2F, 0.0F};   // leg lunge amount
    private static final float[] PUNCH_DIP        = {0.0F, -0.5F, 2.0F, 1.0F, 0.0F};   // small body dip on impact (+ down)

    private final ModelPart gigantiger;
    private final ModelPart upperBody;    // bone tree (Upper_Body24 → 22 → 23)
    private final ModelPart head;         // Upper_Body24/Head26
    private final ModelPart rightArm;     // Upper_Body22/23/Right_Arm24
    private final ModelPart leftArm;      // Upper_Body22/23/Left_Arm24
    private final ModelPart lowerTorso;
    private final ModelPart rightLeg;
    private final ModelPart leftLeg;

    public GigantagerModel(ModelPart root) {
        // Child names must match those given in createBodyLayer exactly.
        this.gigantiger = root.m_171324_("Gigantiger");
        this.upperBody = gigantiger.m_171324_("Upper_Body24");
        this.head = upperBody.m_171324_("Head26");
        // Upper_Body22 has no cubes; the arms hang off Upper_Body23.
        ModelPart upperBody22 = upperBody.m_171324_("Upper_Body22");
        ModelPart upperBody23 = upperBody22.m_171324_("Upper_Body23");
        this.rightArm = upperBody23.m_171324_("Right_Arm24");
        this.leftArm = upperBody23.m_171324_("Left_Arm24");
        this.lowerTorso = gigantiger.m_171324_("Lower_Torso");
        this.rightLeg = gigantiger.m_171324_("Right_Leg23");
        this.leftLeg = gigantiger.m_171324_("Left_Leg23");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        PartDefinition Gigantiger = partdefinition.m_171599_("Gigantiger",
                CubeListBuilder.m_171558_(),
                PartPose.m_171419_(4.0F, 24.0F, -29.0F));

        PartDefinition Upper_Body24 = Gigantiger.m_171599_("Upper_Body24",
                CubeListBuilder.m_171558_(),
                PartPose.m_171423_(-4.0F, -41.0F, 29.0F, 0.3054F, 0.0F, 0.0F));

        Upper_Body24.m_171599_("Head26",
                CubeListBuilder.m_171558_()
                        .m_171514_(104, 0).m_171488_(-3.0F, -6.0F, -12.0F, 6.0F, 12.0F, 5.0F, new CubeDeformation(0.0F))
                        .m_171514_(80, 76).m_171488_(-6.0F, -21.0F, -7.0F, 12.0F, 21.0F, 12.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, -21.0F, -11.0F, -0.1252F, -0.1308F, -0.044F));

        PartDefinition Upper_Body22 = Upper_Body24.m_171599_("Upper_Body22",
                CubeListBuilder.m_171558_(),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        PartDefinition Upper_Body23 = Upper_Body22.m_171599_("Upper_Body23",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 0).m_171488_(-15.0F, -29.0F, -11.0F, 31.0F, 29.0F, 21.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(-0.5F, 0.0F, 0.0F));

        Upper_Body23.m_171599_("Right_Arm24",
                CubeListBuilder.m_171558_().m_171514_(0, 50).m_171480_()
                        .m_171488_(-9.0F, -7.0F, -5.0F, 10.0F, 60.0F, 10.0F, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171423_(-16.0F, -14.0F, -3.0F, -0.3163F, 0.2485F, -0.0429F));

        Upper_Body23.m_171599_("Left_Arm24",
                CubeListBuilder.m_171558_().m_171514_(0, 50)
                        .m_171488_(-1.0F, -7.0F, -5.0F, 10.0F, 60.0F, 10.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(17.0F, -13.0F, 0.0F, -0.3722F, -0.2212F, 0.0785F));

        Gigantiger.m_171599_("Lower_Torso",
                CubeListBuilder.m_171558_()
                        .m_171514_(40, 50).m_171488_(-9.5F, -12.0F, -7.0F, 19.0F, 12.0F, 14.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(-4.0F, -29.0F, 29.0F));

        Gigantiger.m_171599_("Right_Leg23",
                CubeListBuilder.m_171558_().m_171514_(40, 76).m_171480_()
                        .m_171488_(-5.0F, 0.0F, -6.0F, 10.0F, 33.0F, 10.0F, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171423_(-11.5F, -33.0F, 30.0F, 0.0F, 0.1745F, 0.0F));

        Gigantiger.m_171599_("Left_Leg23",
                CubeListBuilder.m_171558_().m_171514_(40, 76)
                        .m_171488_(-5.0F, 0.0F, -5.0F, 10.0F, 33.0F, 10.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(3.5F, -33.0F, 29.0F, 0.0F, -0.2182F, 0.0F));

        return LayerDefinition.m_171565_(meshdefinition, 128, 128);
    }

    /**
     * Every position and angle here repeats the PartPose numbers in createBodyLayer, so change
     * both together. gigantiger is not reset because m_6973_ never changes it.
     */
    private void resetPose() {
        upperBody.m_104227_(-4.0F, -41.0F, 29.0F);
        upperBody.m_171327_(0.3054F, 0.0F, 0.0F);
        head.m_104227_(0.0F, -21.0F, -11.0F);
        head.m_171327_(-0.1252F, -0.1308F, -0.044F);
        rightArm.m_104227_(-16.0F, -14.0F, -3.0F);
        rightArm.m_171327_(-0.3163F, 0.2485F, -0.0429F);
        leftArm.m_104227_(17.0F, -13.0F, 0.0F);
        leftArm.m_171327_(-0.3722F, -0.2212F, 0.0785F);
        lowerTorso.m_104227_(-4.0F, -29.0F, 29.0F);
        lowerTorso.m_171327_(0.0F, 0.0F, 0.0F);
        rightLeg.m_104227_(-11.5F, -33.0F, 30.0F);
        rightLeg.m_171327_(0.0F, 0.1745F, 0.0F);
        leftLeg.m_104227_(3.5F, -33.0F, 29.0F);
        leftLeg.m_171327_(0.0F, -0.2182F, 0.0F);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Reset to resting pose every frame, then layer on procedural walk + idle adjustments,
        // then add combat keyframes when an action is active.
        this.resetPose();

        // w is the walk weight that scales every gait term below.
        float w = Mth.m_14036_(limbSwingAmount, 0.0F, 1.0F);
        float st = entity.getStompAnimTime(ageInTicks);
        float pt = entity.getPunchAnimTime(ageInTicks);

        // Combat actions (stomp + punch) disable walk gait — when either is in progress,
        // the walk contribution fades toward zero so the keyframed pose takes over.
        float blend = 0.0F;
        // The blend ramps over 5 ticks at each end of the 40-tick stomp. At st = 2, sb = 2 and
        // blend is 0.4, so the walk keeps 60%.
        if (st > 0.0F) {
            float sb = Math.min(st, 40.0F - st);
            blend = Math.max(blend, Mth.m_14036_(sb / 5.0F, 0.0F, 1.0F));
        }
        // The 16-tick punch ramps over 3 ticks, so at pt = 1.5 the blend is 0.5. When both actions
        // run, the larger blend wins.
        if (pt > 0.0F) {
            float pb = Math.min(pt, 16.0F - pt);
            blend = Math.max(blend, Mth.m_14036_(pb / 3.0F, 0.0F, 1.0F));
        }
        // At blend 1 every gait term vanishes, but head look, breathing, celebration and the
        // keyframes still apply.
        w *= 1.0F - blend;

        float dip = 0.0F; // accumulated vertical dip from gait + combat

        // Damped head look-around.
        this.head.f_104204_ += netHeadYaw * DEG * 0.6F;
        this.head.f_104203_ += headPitch  * DEG * 0.6F;

        // Gentle breathing sway on the torso (always on, even when stationary or attacking).
        float breath = Mth.m_14031_(ageInTicks * 0.06F);
        this.upperBody.f_104203_ += breath * 0.015F;
        this.rightArm.f_104205_  += Mth.m_14031_(ageInTicks * 0.07F) * 0.020F;
        this.leftArm.f_104205_   -= Mth.m_14031_(ageInTicks * 0.07F) * 0.020F;

        // Walk gait — looping cycle driven by limbSwing.
        float phase = limbSwing * STRIDE;
        float c = Mth.m_14089_(phase);
        float s = Mth.m_14031_(phase);
        float legSwing = c * 0.55F * w;
        this.rightLeg.f_104203_ += legSwing;
        this.leftLeg.f_104203_  -= legSwing;
        // abs(c) is 1 at both ends of a stride and 0 mid-stride, so the body sinks twice per
        // cycle. The sink reaches up to 1.8 at full walk weight.
        dip += Math.abs(c) * 1.8F * w; // body sinks at the ends of each stride

        // Opposite-swinging arms, delayed behind the legs by ~0.6 rad in phase.
        float armLag = Mth.m_14089_(phase - 0.6F);
        this.rightArm.f_104203_ -= armLag * 0.50F * w;
        this.leftArm.f_104203_  += armLag * 0.50F * w;
        float armSway = Math.abs(Mth.m_14031_(phase - 0.6F)) * 0.06F * w;
        this.rightArm.f_104205_ += armSway;
        this.leftArm.f_104205_  -= armSway;

        // Torso counter-twist and forward lean while walking.
        this.upperBody.f_104204_ += -c * 0.12F * w;
        this.upperBody.f_104205_ +=  s * 0.05F * w;
        this.upperBody.f_104203_ += 0.08F * w; // ~5° forward lean
        this.lowerTorso.f_104204_ += c * 0.08F * w;
        this.head.f_104205_      += -s * 0.03F * w; // head counter-tilt

        // Celebration — raise both arms on top of whatever gait was applied.
        if (entity.m_37888_()) {
            float cheer = Mth.m_14031_(ageInTicks * 0.4F) * 0.25F; // alternating arm bob
            this.rightArm.f_104203_  += -2.2F + cheer;
            this.leftArm.f_104203_   += -2.2F - cheer;
            this.rightArm.f_104205_ -= 0.3F;
            this.leftArm.f_104205_  += 0.3F;
        }

        // Stomp — keyframed swing added on top of the pose for the swing's duration.
        if (st > 0.0F) {
            // st is above 0 here. Past 40, key returns the last value, which is 0 in every stomp
            // table.
            float armX = key(st, STOMP_TIMES, STOMP_ARM_X);
            float spread = key(st, STOMP_TIMES, STOMP_ARM_SPREAD);
            this.upperBody.f_104203_ += key(st, STOMP_TIMES, STOMP_BODY_X);
            this.rightArm.f_104203_  += armX;
            this.leftArm.f_104203_   += armX;
            this.rightArm.f_104205_  -= spread;
            this.leftArm.f_104205_   += spread;
            this.rightLeg.f_104203_  += key(st, STOMP_TIMES, STOMP_RLEG_X);
            this.head.f_104203_      += key(st, STOMP_TIMES, STOMP_HEAD_X);
            dip += key(st, STOMP_TIMES, STOMP_DIP);
        }

        // Punch — asymmetric swing. Punching arm follows PUNCH_ARM_X; off-arm counter-balances;
        // upper body twists toward the punching side; the opposite leg steps forward and the
        // punching-side leg braces back. All additive on top of any gait already applied.
        if (pt > 0.0F) {
            boolean left = entity.isPunchLeft();
            ModelPart punchArm = left ? this.leftArm : this.rightArm;
            ModelPart offArm   = left ? this.rightArm : this.leftArm;
            // Sign for body twist — yaw on the upperBody turns the chest toward the punching side,
            // with smaller counter-yaws on the lower torso and head.
            float sign = left ? -1.0F : 1.0F;

            punchArm.f_104203_ += key(pt, PUNCH_TIMES, PUNCH_ARM_X);
            offArm.f_104203_   += key(pt, PUNCH_TIMES, PUNCH_OFFARM_X);

            // At pt = 8 a left punch gives a twist of 0.55. The lower torso then turns -0.275 and
            // the head -0.33.
            float twist = key(pt, PUNCH_TIMES, PUNCH_TWIST) * sign;
            this.upperBody.f_104204_ += twist;
            this.lowerTorso.f_104204_ -= twist * 0.5F;
            this.head.f_104204_ -= twist * 0.6F;

            this.upperBody.f_104203_ += key(pt, PUNCH_TIMES, PUNCH_BODY_X);

            // At pt = 8 a right punch moves the left leg by -0.4 and the right leg by +0.24.
            float lunge = key(pt, PUNCH_TIMES, PUNCH_LUNGE);
            if (left) {
                this.rightLeg.f_104203_ -= lunge;
                this.leftLeg.f_104203_  += lunge * 0.6F;
            } else {
                this.leftLeg.f_104203_  -= lunge;
                this.rightLeg.f_104203_ += lunge * 0.6F;
            }

            dip += key(pt, PUNCH_TIMES, PUNCH_DIP);
        }

        // Apply accumulated body dip in one place so the silhouette stays coherent.
        this.upperBody.f_104201_ += dip;
        this.lowerTorso.f_104201_ += dip;
        this.rightLeg.f_104201_ += dip;
        this.leftLeg.f_104201_ += dip;
    }

    /** Keyframe interpolation with smoothstep easing between keys. */
    private static float key(float t, float[] times, float[] values) {
        // times must be ascending, and values must be at least as long. At t = 17.5, between 15
        // and 20, f is 0.5 and stays 0.5 after easing. At t = 16.25, f = 0.25 eases to about
        // 0.156.
        if (t <= times[0]) return values[0];
        for (int i = 1; i < times.length; i++) {
            if (t <= times[i]) {
                float f = (t - times[i - 1]) / (times[i] - times[i - 1]);
                f = f * f * (3.0F - 2.0F * f); // smoothstep ease
                return Mth.m_14179_(f, values[i - 1], values[i]);
            }
        }
        // Past the last time the last value holds. That value is 0 in every table here.
        return values[values.length - 1];
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Every part descends from gigantiger, so rendering it draws the whole tree.
        this.gigantiger.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }

}
