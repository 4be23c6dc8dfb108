/*
 * Builds and animates a large humanoid model whose head holds a smaller rider figure.
 * createBodyLayer describes the part tree and a 256 by 256 texture layout, the constructor fetches
 * the same named parts from the baked root, and m_6973_ poses them each frame before m_7695_ draws
 * the whole tree from its root. Posing resets every part, then adds offsets in layers: walk cycle,
 * head look, idle sway, rider exposure, one attack keyframe set picked by the entity's attack
 * state, and a death collapse. All timed motion goes through kf.
 */
package net.mcreator.thestrongvindicator.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.thestrongvindicator.entity.GigasGolemEntity;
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

public class GigasGolemModel<T extends GigasGolemEntity> extends EntityModel<T> {
    /**
     * Key under which createBodyLayer's definition is registered and later baked into the root
     * part passed to the constructor.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("the_strong_vindicator", "gigas_golem"), "main");

    // Part refs we animate by
    private final ModelPart gigasGolem, upperBody, head, leftAntenna, rightAntenna, brainiac, riderUpperBody,
        riderHead, riderBody, riderRightArm, riderLeftArm, riderRightLeg, riderLeftLeg,
        body, rightArm, leftArm, lowerBody, rightLeg, leftLeg;

    /**
     * Each lookup must use a name and parent that createBodyLayer gives that part, so renaming or
     * reparenting a part there means changing it here too.
     */
    public GigasGolemModel(ModelPart root) {
        this.gigasGolem = root.m_171324_("gigas_golem");
        this.upperBody = gigasGolem.m_171324_("upper_body");
        this.head = upperBody.m_171324_("head");
        this.leftAntenna = head.m_171324_("left_antenna");
        this.rightAntenna = head.m_171324_("right_antenna");
        this.brainiac = head.m_171324_("brainiac");
        this.riderUpperBody = brainiac.m_171324_("rider_upper_body");
        this.riderHead = riderUpperBody.m_171324_("rider_head");
        this.riderBody = riderUpperBody.m_171324_("rider_body");
        this.riderRightArm = riderBody.m_171324_("rider_right_arm");
        this.riderLeftArm = riderBody.m_171324_("rider_left_arm");
        this.riderRightLeg = brainiac.m_171324_("rider_right_leg");
        this.riderLeftLeg = brainiac.m_171324_("rider_left_leg");
        this.body = upperBody.m_171324_("body");
        this.rightArm = body.m_171324_("right_arm");
        this.leftArm = body.m_171324_("left_arm");
        this.lowerBody = gigasGolem.m_171324_("lower_body");
        this.rightLeg = lowerBody.m_171324_("right_leg");
        this.leftLeg = lowerBody.m_171324_("left_leg");
    }

    /**
     * Parts with an empty CubeListBuilder, such as gigas_golem, upper_body and brainiac, are pure
     * pivots that only move their children.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // Upper and lower body sit at (0.5, -62, 11) under this root at (-0.5, 24, -12), so both
        // pivot at (0, -38, -1) in model space, which puts the legs' tops near the hip seam.
        PartDefinition gigas_golem = partdefinition.m_171599_("gigas_golem", CubeListBuilder.m_171558_(), PartPose.m_171419_(-0.5F, 24.0F, -12.0F));

        PartDefinition upper_body = gigas_golem.m_171599_("upper_body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.5F, -62.0F, 11.0F));

        // The head box spans y -25 to 4 around its pivot, which is the space the brainiac pivot is
        // pushed into when the rider is hidden.
        PartDefinition head = upper_body.m_171599_("head", CubeListBuilder.m_171558_()
            .m_171514_(76, 67).m_171488_(-11.0F, -25.0F, -11.0F, 22.0F, 29.0F, 22.0F, new CubeDeformation(0.0F))
            .m_171514_(140, 153).m_171488_(-4.0F, -7.0F, -17.0F, 8.0F, 13.0F, 6.0F, new CubeDeformation(0.0F)),
            PartPose.m_171419_(0.0F, -34.0F, -13.0F));

        head.m_171599_("left_antenna", CubeListBuilder.m_171558_()
            .m_171514_(44, 164).m_171488_(0.0F, -1.0F, -1.0F, 4.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
            .m_171514_(0, 164).m_171488_(4.0F, -2.5F, -2.5F, 5.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)),
            PartPose.m_171419_(11.0F, -11.0F, -2.0F));

        // Right-side parts reuse the left parts' texture offsets, with the outer box switched to
        // mirrored texturing and then back off.
        head.m_171599_("right_antenna", CubeListBuilder.m_171558_()
            .m_171514_(44, 164).m_171488_(-4.0F, -1.0F, -1.0F, 4.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
            .m_171514_(0, 164).m_171480_().m_171488_(-9.0F, -2.5F, -2.5F, 5.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false),
            PartPose.m_171419_(-11.0F, -11.0F, -2.0F));

        PartDefinition brainiac = head.m_171599_("brainiac", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -26.0F, 0.0F));

        // The 0.3491 pitch here and the -0.3491 on rider_head cancel, so the rider's torso leans
        // forward while its head stays upright.
        PartDefinition rider_upper_body = brainiac.m_171599_("rider_upper_body", CubeListBuilder.m_171558_(),
            PartPose.m_171423_(-0.5F, 5.0F, -0.5F, 0.3491F, 0.0F, 0.0F));

        rider_upper_body.m_171599_("rider_head", CubeListBuilder.m_171558_()
            .m_171514_(160, 21).m_171488_(-3.5F, -9.0F, -3.5F, 7.0F, 9.0F, 7.0F, new CubeDeformation(0.0F))
            .m_171514_(160, 37).m_171488_(-3.5F, -13.0F, -3.5F, 7.0F, 6.0F, 7.0F, new CubeDeformation(0.3F))
            .m_171514_(56, 164).m_171488_(-1.0F, -3.0F, -5.5F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)),
            PartPose.m_171423_(0.0F, -10.0F, 0.0F, -0.3491F, 0.0F, 0.0F));

        PartDefinition rider_body = rider_upper_body.m_171599_("rider_body", CubeListBuilder.m_171558_()
            .m_171514_(160, 50).m_171488_(-3.5F, -10.0F, -2.5F, 7.0F, 10.0F, 5.0F, new CubeDeformation(0.0F))
            .m_171514_(160, 0).m_171488_(-3.5F, -10.0F, -2.5F, 7.0F, 16.0F, 5.0F, new CubeDeformation(0.5F)),
            PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        rider_body.m_171599_("rider_right_arm", CubeListBuilder.m_171558_().m_171514_(20, 164).m_171480_().m_171488_(-2.0F, -1.5F, -1.5F, 3.0F, 10.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false),
            PartPose.m_171423_(-4.5F, -7.5F, -1.0F, -1.7333F, 0.7289F, -0.1865F));
        rider_body.m_171599_("rider_left_arm", CubeListBuilder.m_171558_().m_171514_(20, 164).m_171488_(-1.0F, -1.5F, -1.5F, 3.0F, 10.0F, 3.0F, new CubeDeformation(0.0F)),
            PartPose.m_171423_(4.5F, -7.5F, -1.0F, -1.6792F, -0.7238F, 0.0931F));

        // The rider legs hang from brainiac itself, not from rider_upper_body, so they follow the
        // pop-up but not the torso lean, and are splayed by ±0.3927 yaw.
        brainiac.m_171599_("rider_right_leg", CubeListBuilder.m_171558_().m_171514_(32, 164).m_171480_().m_171488_(-1.5F, 0.0F, -1.5F, 3.0F, 10.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false),
            PartPose.m_171423_(-2.5F, 5.0F, -0.5F, 0.0F, 0.3927F, 0.0F));
        brainiac.m_171599_("rider_left_leg", CubeListBuilder.m_171558_().m_171514_(32, 164).m_171488_(-1.5F, 0.0F, -1.5F, 3.0F, 10.0F, 3.0F, new CubeDeformation(0.0F)),
            PartPose.m_171423_(1.5F, 5.0F, -0.5F, 0.0F, -0.3927F, 0.0F));

        PartDefinition body = upper_body.m_171599_("body", CubeListBuilder.m_171558_()
            .m_171514_(0, 0).m_171488_(-24.0F, -33.0F, -16.0F, 46.0F, 33.0F, 34.0F, new CubeDeformation(0.0F)),
            PartPose.m_171419_(1.0F, 0.0F, 0.0F));

        body.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(0, 67).m_171480_().m_171488_(-12.0F, -9.0F, -11.0F, 16.0F, 75.0F, 22.0F, new CubeDeformation(0.0F)).m_171555_(false),
            PartPose.m_171419_(-28.0F, -22.0F, 1.0F));
        body.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(0, 67).m_171488_(-4.0F, -8.0F, -11.0F, 16.0F, 75.0F, 22.0F, new CubeDeformation(0.0F)),
            PartPose.m_171419_(26.0F, -23.0F, 1.0F));

        PartDefinition lower_body = gigas_golem.m_171599_("lower_body", CubeListBuilder.m_171558_()
            .m_171514_(76, 118).m_171488_(-15.0F, 0.0F, -10.0F, 30.0F, 15.0F, 20.0F, new CubeDeformation(0.0F)),
            PartPose.m_171419_(0.5F, -62.0F, 11.0F));

        lower_body.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(76, 153).m_171480_().m_171488_(-7.0F, 0.0F, -8.0F, 16.0F, 51.0F, 16.0F, new CubeDeformation(0.0F)).m_171555_(false),
            PartPose.m_171419_(-12.0F, 11.0F, 0.0F));
        lower_body.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(76, 153).m_171488_(-8.0F, 0.0F, -8.0F, 16.0F, 51.0F, 16.0F, new CubeDeformation(0.0F)),
            PartPose.m_171419_(11.0F, 11.0F, 0.0F));

        // The 256 by 256 size must match the texture the renderer binds, or every texture offset
        // above lands on the wrong pixels.
        return LayerDefinition.m_171565_(meshdefinition, 256, 256);
    }

    /** Piecewise Hermite keyframe interpolation (time, value, time, value, …). */
    private static float kf(float t, float... kv) {
        // Pairs must be in strictly increasing time order; before the first key the first value
        // holds and past the last key the last value holds.
        if (t <= kv[0]) return kv[1];
        for (int i = 2; i < kv.length; i += 2) {
            if (t <= kv[i]) {
                float t0 = kv[i - 2], v0 = kv[i - 1], t1 = kv[i], v1 = kv[i + 1];
                float k = (t - t0) / (t1 - t0);
                // Smoothstep easing gives zero slope at each key, so equal neighbouring values
                // like 12F and 14F form a flat hold. Example: kf(5, 0,0, 10,1) gives k 0.5 and
                // stays 0.5, while kf(2.5, …) gives k 0.25 eased to 0.15625.
                k = k * k * (3 - 2 * k);
                return v0 + (v1 - v0) * k;
            }
        }
        return kv[kv.length - 1];
    }

    @Override
    public void m_6973_(T e, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Every offset below is added with += or -=, so each part is returned to its baked pose
        // first; without this the offsets would pile up frame after frame.
        gigasGolem.m_171331_().forEach(ModelPart::m_233569_);
        // ageInTicks minus the entity's integer counter leaves the partial-tick fraction, which is
        // added to the tick-based timers so motion stays smooth between ticks.
        float pt = ageInTicks - e.f_19797_;
        boolean dying = e.f_20919_ > 0;
        // A positive e.f_20919_ is treated as dying, and state 0 matches no case in the switch, so
        // attacks stop once the death collapse starts.
        int state = dying ? 0 : e.getAttackState();
        float t = e.getAttackTick() + pt;

        // ── Walk cycle ──
        float walk = limbSwing * 0.32F;
        // Swing strength is capped at 1 and zeroed while dying so the legs freeze during collapse.
        float amt = dying ? 0F : Math.min(limbSwingAmount, 1F);
        float legSwing = Mth.m_14089_(walk) * 0.75F * amt;
        rightLeg.f_104203_ += legSwing;
        leftLeg.f_104203_ -= legSwing;
        rightArm.f_104203_ -= legSwing * 0.45F;
        leftArm.f_104203_ += legSwing * 0.45F;
        upperBody.f_104205_ += Mth.m_14089_(walk) * 0.05F * amt;
        // The absolute cosine peaks twice per stride, so the torso bobs once for each step; at
        // full amt the drop is up to 3 units.
        upperBody.f_104201_ += Mth.m_14154_(Mth.m_14089_(walk)) * 3F * amt;

        // Head follows look direction
        head.f_104204_ += Mth.m_14036_(netHeadYaw, -35F, 35F) * 0.017453292F;
        head.f_104203_ += Mth.m_14036_(headPitch, -25F, 25F) * 0.017453292F;

        // ── Ambient idle (always running) ──
        upperBody.f_104203_ += Mth.m_14031_(ageInTicks * 0.05F) * 0.015F;
        rightArm.f_104203_ += Mth.m_14031_(ageInTicks * 0.07F) * 0.03F;
        leftArm.f_104203_ -= Mth.m_14031_(ageInTicks * 0.07F) * 0.03F;
        leftAntenna.f_104205_ += Mth.m_14031_(ageInTicks * 0.1F) * 0.05F;
        rightAntenna.f_104205_ -= Mth.m_14031_(ageInTicks * 0.1F) * 0.05F;

        // ── The rider rises out of the brainiac as the expose animation plays ──
        float ex = e.getExposeAnim(pt);
        // The expose value is eased by the same smoothstep as kf, which assumes it stays between 0
        // and 1.
        ex = ex * ex * (3 - 2 * ex);
        // At ex 0 the brainiac pivot drops from -26 to 2, inside the head box, hiding the rider;
        // at ex 0.5 the eased value is 0.5 and it sits 14 units lower than fully raised.
        brainiac.f_104201_ += 28F * (1F - ex);
        brainiac.f_104202_ += 4F * (1F - ex);
        // The rider's arm flailing and torso rock are scaled by ex, so they fade out as it sinks.
        riderRightArm.f_104203_ += Mth.m_14031_(ageInTicks * 0.6F) * 0.5F * ex;
        riderLeftArm.f_104203_ -= Mth.m_14031_(ageInTicks * 0.6F) * 0.5F * ex;
        riderUpperBody.f_104205_ += Mth.m_14031_(ageInTicks * 0.4F) * 0.1F * ex;

        // ── Attack keyframe animations ──
        switch (state) {
            case 1 -> { // body lean, arms spread out
                // k ramps from 0 to 1 over the first 10 ticks of the attack and then holds at 1.
                float k = kf(t, 0F, 0F, 10F, 1F);
                upperBody.f_104203_ += -0.12F * k;
                rightArm.f_104205_ += 0.4F * k;
                leftArm.f_104205_ -= 0.4F * k;
            }
            case 2 -> { // body shake, antennas wave
                // Unlike the keyframed states this one is an unbounded sine shake, lasting as long
                // as the entity stays in state 2.
                upperBody.f_104200_ += Mth.m_14031_(t * 2.5F) * 0.8F;
                upperBody.f_104203_ += -0.15F;
                head.f_104203_ += -0.15F;
                rightArm.f_104205_ += 0.6F;
                leftArm.f_104205_ -= 0.6F;
                leftAntenna.f_104205_ += Mth.m_14031_(t * 1.5F) * 0.3F;
                rightAntenna.f_104205_ -= Mth.m_14031_(t * 1.5F) * 0.3F;
            }
            case 3 -> { // body shake, arms spread wide
                upperBody.f_104200_ += Mth.m_14031_(t * 3F) * 0.4F;
                upperBody.f_104203_ += -0.2F;
                rightArm.f_104205_ += 0.8F;
                leftArm.f_104205_ -= 0.8F;
            }
            case 4 -> { // stomp with the chosen leg
                // The same choice drives both the lifted leg and the side the hips tilt toward.
                ModelPart leg = e.isStompRight() ? rightLeg : leftLeg;
                boolean right = e.isStompRight();
                // The leg rises to -1.25 by tick 12, holds until 14, slams just past rest at tick
                // 17 and settles by 28.
                leg.f_104203_ += kf(t, 0F, 0F, 12F, -1.25F, 14F, -1.25F, 17F, 0.05F, 28F, 0F);
                upperBody.f_104203_ += kf(t, 0F, 0F, 12F, -0.12F, 14F, -0.12F, 18F, 0.1F, 28F, 0F);
                // The body drops 5 units between ticks 14 and 16, right after the slam, and
                // recovers by 26; at tick 15 dip is 2.5 and the lower body drops 1.5.
                float dip = kf(t, 0F, 0F, 14F, 0F, 16F, 5F, 26F, 0F);
                upperBody.f_104201_ += dip;
                lowerBody.f_104201_ += dip * 0.6F;
                lowerBody.f_104205_ += (right ? 0.08F : -0.08F) * kf(t, 0F, 0F, 12F, 1F, 14F, 1F, 20F, 0F, 28F, 0F);
                float armSwing = kf(t, 0F, 0F, 12F, -0.3F, 17F, 0.3F, 28F, 0F);
                rightArm.f_104203_ += armSwing;
                leftArm.f_104203_ += armSwing;
            }
            case 5 -> { // forward lean, both arms pushed down and back up
                float lean = kf(t, 0F, 0F, 12F, 0.5F, 30F, 0.5F, 44F, 0F, 52F, 0F);
                upperBody.f_104203_ += lean;
                float armDig = kf(t, 0F, 0F, 12F, 4F, 24F, 4F, 30F, -4F, 40F, 0F, 52F, 0F);
                // The pump is active only strictly between ticks 12 and 28, and its opposite signs
                // on the two arms make them alternate.
                float pump = (t > 12F && t < 28F) ? Mth.m_14031_(t * 0.9F) * 0.12F : 0F;
                // -lean * 1.05 counters the body's forward pitch so the arms hang near vertical,
                // and the 28 to 44 keyframe adds an extra swing back as the arms rise from -4 in
                // armDig.
                rightArm.f_104203_ += -lean * 1.05F + pump - kf(t, 0F, 0F, 28F, 0F, 32F, 0.5F, 44F, 0F);
                leftArm.f_104203_ += -lean * 1.05F - pump - kf(t, 0F, 0F, 28F, 0F, 32F, 0.5F, 44F, 0F);
                rightArm.f_104201_ += armDig;
                leftArm.f_104201_ += armDig;
            }
            case 6 -> { // forward lean, right arm swings up and back down
                float lean = kf(t, 0F, 0F, 10F, 0.5F, 22F, 0.5F, 34F, -0.25F, 38F, 0.35F, 48F, 0F);
                upperBody.f_104203_ += lean;

                // Adding -lean to the swing keyframe keeps the arm's pitch relative to the world;
                // at tick 34 lean is -0.25, so orbitPitch is 0.25 - 2.5 = -2.25, the peak of the
                // overhead swing.
                float orbitPitch = -lean
                        + kf(t, 0F, 0F, 10F, -0.30F, 16F, -0.45F, 19F, -0.30F, 22F, -0.45F, 34F, -2.50F, 38F, -0.30F, 48F, 0F);
                rightArm.f_104203_ += orbitPitch;
                rightArm.f_104201_ += kf(t, 0F, 0F, 10F, 6F, 22F, 6F, 34F, 0F, 48F, 0F);

                // The left arm also cancels the lean, then drifts to -0.5 by tick 34 and back out
                // to 0 by 48.
                leftArm.f_104203_ += -lean
                        + kf(t, 0F, 0F, 10F, -0.2F, 34F, -0.5F, 48F, 0F);
                leftArm.f_104205_ -= 0.2F * kf(t, 0F, 0F, 10F, 1F, 34F, 1F, 48F, 0F);
            }
        }

        // ── Death collapse ──
        if (dying) {
            // dt uses the dying counter plus the partial tick, and every death keyframe ends at
            // 90, after which all values hold.
            float dt = e.f_20919_ + pt;
            // jit scales the shaking from full strength down to 0.2 by tick 90, so the tremor
            // fades but never quite stops.
            float jit = kf(dt, 0F, 1F, 50F, 0.6F, 90F, 0.2F);
            gigasGolem.f_104200_ += Mth.m_14031_(dt * 2.7F) * 1.2F * jit;
            upperBody.f_104200_ += Mth.m_14031_(dt * 3.9F + 1.3F) * 0.8F * jit;
            float slump = kf(dt, 0F, 0F, 25F, 0.25F, 60F, 0.55F, 90F, 0.7F);
            upperBody.f_104203_ += slump;
            head.f_104203_ += kf(dt, 0F, 0F, 20F, 0.3F, 50F, 0.8F, 90F, 0.9F);
            head.f_104205_ += Mth.m_14031_(dt * 0.5F) * 0.06F * kf(dt, 0F, 1F, 60F, 0.5F, 90F, 0F);
            float armOut = kf(dt, 0F, 0F, 30F, 0.15F, 70F, 0.45F, 90F, 0.5F);
            rightArm.f_104205_ += armOut;
            leftArm.f_104205_ -= armOut;
            float armSway = Mth.m_14031_(dt * 0.3F) * 0.1F * kf(dt, 0F, 1F, 80F, 0.3F, 90F, 0F);
            // The arm pitch cancels 80 percent of the torso slump, so the arms hang downward
            // instead of swinging forward with it.
            rightArm.f_104203_ += -slump * 0.8F + armSway;
            leftArm.f_104203_ += -slump * 0.8F - armSway;
            float armDrop = kf(dt, 0F, 0F, 60F, 0F, 90F, 10F);
            rightArm.f_104201_ += armDrop;
            leftArm.f_104201_ += armDrop;
            float knee = kf(dt, 0F, 0F, 30F, 0F, 60F, 0.9F, 90F, 1F);
            rightLeg.f_104205_ += knee * 0.25F;
            leftLeg.f_104205_ -= knee * 0.25F;
            // Only two keys, so the antennas droop to 0.8 by tick 40 and then stay there.
            float droop = kf(dt, 0F, 0F, 40F, 0.8F);
            leftAntenna.f_104205_ += droop;
            rightAntenna.f_104205_ -= droop;
            // The root sinks 30 units by tick 90, carrying every other part with it.
            gigasGolem.f_104201_ += kf(dt, 0F, 0F, 35F, 2F, 70F, 14F, 90F, 30F);
        }
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Only the root is drawn; every other part is rendered through it as a descendant, so a
        // part added outside gigas_golem would never appear.
        gigasGolem.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }

}
