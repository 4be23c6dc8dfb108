/*
 * Builds and animates a humanoid model with a hammer on its left arm. createBodyLayer lays out the
 * part tree on a 128×128 texture, the constructor fetches the parts by the same names, and m_6973_
 * poses them each frame. That pass resets every pose and applies head look, walking and idle sway.
 * When the entity reports a nonzero attack type, it then overwrites the arms and torso with one of
 * two timed attack curves driven by the entity's attack tick. applyLean works on the same body and
 * Body24 parts as those curves, and m_7695_ draws from the root part.
 */
package net.mcreator.thestrongvindicator.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.thestrongvindicator.entity.CrusherEntity;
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

// 骨骼层级：root → Crusher → Body24(中心容器) → {head13, body25};
//          body25 → {Right_Arm13, Left_Arm13}; RightLeg13 / LeftLeg13 直接挂在 Crusher。
public class CrusherModel extends EntityModel<CrusherEntity> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("the_strong_vindicator", "crusher"), "main");
	/**
	 * Degree-to-radian factor for the head angles.
	 */
	private static final float DEG = (float) Math.PI / 180F;
    private final ModelPart root;
    private final ModelPart body24;  // 中心容器
    private final ModelPart head;
    private final ModelPart body;    // 躯干子件（body25）
    private final ModelPart rightArm;
    private final ModelPart leftArm;
    private final ModelPart rightLeg;
    private final ModelPart leftLeg;

	public CrusherModel(ModelPart root) {
        // The passed part must contain a child named root, which createBodyLayer creates. All
        // later lookups descend from it, and this same part is reset and rendered.
        this.root = root.m_171324_("root");
        ModelPart crusher = this.root.m_171324_("Crusher");
        this.body24 = crusher.m_171324_("Body24");
        this.head = body24.m_171324_("head13");
        this.body = body24.m_171324_("body25");
		this.rightArm = body.m_171324_("Right_Arm13");
		this.leftArm = body.m_171324_("Left_Arm13");
		this.rightLeg = crusher.m_171324_("RightLeg13");
		this.leftLeg = crusher.m_171324_("LeftLeg13");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Root sits at y 24 and children are placed upward with negative y. The legs hang from y
		// -9 with 9-tall boxes, ending at root level, while body25 and head13 both start at -24.
		PartDefinition root = partdefinition.m_171599_("root", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));
		PartDefinition crusher = root.m_171599_("Crusher", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
		PartDefinition body24 = crusher.m_171599_("Body24", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		PartDefinition head = body24.m_171599_("head13", CubeListBuilder.m_171558_()
			.m_171514_(44, 19).m_171488_(-4.0F, -10.0F, -4.0F, 8.0F, 10.0F, 8.0F, new CubeDeformation(0.0F))
			, PartPose.m_171419_(0.0F, -24.0F, -2.0F));
		head.m_171599_("nose13", CubeListBuilder.m_171558_()
			.m_171514_(42, 57).m_171488_(-1.5F, -1.0F, -6.5F, 3.0F, 4.0F, 3.0F, new CubeDeformation(0.1F))
			, PartPose.m_171419_(0.0F, -2.0F, 0.0F));
		// Both boxes share one origin. The second is 20 tall instead of 15 and inflated by 0.5, so
		// it wraps the first as an outer layer.
		PartDefinition body25 = body24.m_171599_("body25", CubeListBuilder.m_171558_()
			.m_171514_(0, 30).m_171488_(-6.0F, 0.0F, -5.0F, 12.0F, 15.0F, 10.0F, new CubeDeformation(0.0F))
			.m_171514_(0, 0).m_171488_(-6.0F, 0.0F, -5.0F, 12.0F, 20.0F, 10.0F, new CubeDeformation(0.5F))
			, PartPose.m_171419_(0.0F, -24.0F, 0.0F));
		body25.m_171599_("Right_Arm13", CubeListBuilder.m_171558_()
			.m_171514_(44, 37).m_171480_().m_171488_(-4.0F, -2.0F, -2.5F, 5.0F, 15.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false)
			, PartPose.m_171419_(-7.0F, 2.0F, 0.0F));
		// The arms pivot 7 to each side. With 5-wide boxes, the right arm spans x -11 to -6 and
		// the left spans 6 to 11, just outside the torso's -6 to 6.
		PartDefinition leftarm = body25.m_171599_("Left_Arm13", CubeListBuilder.m_171558_()
			.m_171514_(44, 37).m_171488_(-1.0F, -2.0F, -2.5F, 5.0F, 15.0F, 5.0F, new CubeDeformation(0.0F))
			, PartPose.m_171419_(7.0F, 2.0F, 0.0F));
		// Hammer 挂在 Left_Arm13 上，随左臂一起运动。
		leftarm.m_171599_("Hammer", CubeListBuilder.m_171558_()
			.m_171514_(30, 55).m_171488_(-1.5F, -5.0F, -1.5F, 3.0F, 5.0F, 3.0F, new CubeDeformation(0.0F))
			.m_171514_(44,0).m_171488_(-3.5F, -24.0F, -6.0F, 7.0F, 7.0F, 12.0F, new CubeDeformation(0.0F))
			.m_171514_(22,55).m_171488_(-1.0F, -17.0F, -1.0F, 2.0F, 12.0F, 2.0F, new CubeDeformation(0.0F))
			, PartPose.m_171423_(-0.5F, 11.0F, 9.0F, 1.5708F, 0.0F, 0.0F));

        crusher.m_171599_("RightLeg13", CubeListBuilder.m_171558_()
			.m_171514_(0, 55).m_171480_().m_171488_(-3.0F, 0.0F, -3.0F, 5.0F, 9.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false)
			, PartPose.m_171419_(-3.0F, -9.0F, 0.0F));
        crusher.m_171599_("LeftLeg13", CubeListBuilder.m_171558_()
			.m_171514_(0, 55).m_171488_(-2.0F, 0.0F, -3.0F, 5.0F, 9.0F, 6.0F, new CubeDeformation(0.0F))
			, PartPose.m_171419_(3.0F, -9.0F, 0.0F));

        // UV regions above extend past 64, so the layer declares a 128×128 texture size.
        return LayerDefinition.m_171565_(meshdefinition, 128, 128);
    }

    // smoothstep —— 缓入缓出，输入先截取到 [0, 1]。
    private static float smooth(float k) {
        k = Mth.m_14036_(k, 0.0F, 1.0F);
        // For example, smooth(0.5) gives 0.25 × 2 = 0.5, and smooth(0.25) gives 0.0625 × 2.5 ≈
        // 0.156. The slope is zero at both ends, so phases joined through it start and stop
        // without a jump in speed.
        return k * k * (3.0F - 2.0F * k);
    }

	@Override
    public void m_6973_(CrusherEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Resetting first makes the += on arm angles and in applyLean start from the defined pose
        // each frame; without it those offsets would build up across frames.
        this.root.m_171331_().forEach(ModelPart::m_233569_);

        // 重置姿态后的静止手臂角，作为攻击插值的起止值。
        float restR = this.rightArm.f_104203_;
        float restL = this.leftArm.f_104203_;

        this.head.f_104204_ = netHeadYaw * DEG;
        this.head.f_104203_ = headPitch * DEG;

		// ---------- 普通待机（始终运行，被攻击帧覆盖） ----------
        this.rightLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.5F) * 1.0F * limbSwingAmount;
        this.leftLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.5F + (float) Math.PI) * 1.0F * limbSwingAmount;
        // ±0.03 rad 的呼吸浮动，左右镜像。
        float armAmt = Mth.m_14089_(ageInTicks * 0.09F) * 0.03F;
        this.rightArm.f_104205_ += armAmt;
        this.leftArm.f_104205_  -= armAmt;
        // 行走时双臂摆动，左右相位相反
        this.rightArm.f_104203_ += Mth.m_14089_(limbSwing * 0.5F) * 0.35F * limbSwingAmount;
        // The left arm swings in the opposite phase, with 0.1 amplitude against the right arm's
        // 0.35.
        this.leftArm.f_104203_ += Mth.m_14089_(limbSwing * 0.5F + (float) Math.PI) * 0.1F * limbSwingAmount;

		// ---------- 攻击动作插值 ----------
        int type = entity.getAttackType();
        // Type 0 leaves the idle pose, type 1 selects the slam, and every other value falls
        // through to the sweep.
        if (type == 0) return;
		// The fractional part of ageInTicks acts as the partial tick, so the whole-tick attack
		// counter advances smoothly between ticks. For ageInTicks 100.25 it is 0.25.
		float partialTick = ageInTicks - (float) Math.floor(ageInTicks);

		if (type == 1) {
			// —— 重砸：34 tick，举臂后仰 → 快速砸下前倾 → 复位。
			float t = Mth.m_14036_((entity.getAttackTick() + partialTick) / 34.0F, 0.0F, 1.0F);

			// Phases join without jumps: lean -0.3 and arm -2 at t 0.55, then lean 0.5 and arm 0
			// at t 0.68. For example, attack tick 20 with partial 0.25 gives t ≈ 0.596, so k ≈
			// 0.351, squared to ≈ 0.123. That yields lean ≈ -0.20 and arm ≈ -1.75.
			float lean;
			float arm;
			if (t < 0.55F) {                          // 蓄力举臂
				float k = smooth(t / 0.55F);
				lean = Mth.m_14179_(k, 0.0F, -0.3F);
				arm  = Mth.m_14179_(k, restL, -2.0F);
			} else if (t < 0.68F) {                   // 砸下 —— 缓入 quad
				float k = (t - 0.55F) / 0.13F;
				// Squaring k makes the drop start slowly and speed up toward the end.
				k *= k;
				lean = Mth.m_14179_(k, -0.3F, 0.5F);
				arm  = Mth.m_14179_(k, -2.0F, 0.0F);
			} else {                                  // 复位
				float k = smooth((t - 0.68F) / 0.32F);
				lean = Mth.m_14179_(k, 0.5F, 0.0F);
				arm  = Mth.m_14179_(k, 0.0F, restL);
			}
			applyLean(lean);
			// Both arms follow one curve, the right offset by 0.15 rad. Their yaw and roll are
			// zeroed, which discards the idle sway added above.
			this.leftArm.f_104203_ = arm;
			this.leftArm.f_104204_ = 0.0F;
			this.leftArm.f_104205_ = 0.0F;
			this.rightArm.f_104203_ = arm + 0.15F;
			this.rightArm.f_104204_ = 0.0F;
			this.rightArm.f_104205_ = 0.0F;
		} else {
			// —— 横扫：16 tick，向后扭转蓄力 → 猛扭向另一侧 → 复位。
			float t = Mth.m_14036_((entity.getAttackTick() + partialTick) / 16.0F, 0.0F, 1.0F);

			// At t 0.4 the strike phase gives k 0.5, eased to 0.75, so twist = -0.9 + 2.1 × 0.75 ≈
			// 0.675. The arm holds at -0.6 throughout that phase.
			float twist;
			float arm;
			if (t < 0.25F) {                          // 蓄力扭转
				float k = smooth(t / 0.25F);
				twist = Mth.m_14179_(k, 0.0F, -0.9F);
				arm   = Mth.m_14179_(k, restL, -0.6F);
			} else if (t < 0.55F) {                   // 猛扫 —— 缓出 quad
				float k = (t - 0.25F) / 0.3F;
				// This ease-out is the reverse of the slam's square: fast at the start of the
				// sweep and slowing toward its far side.
				k = 1.0F - (1.0F - k) * (1.0F - k);
				twist = Mth.m_14179_(k, -0.9F, 1.2F);
				arm   = -0.6F;
			} else {                                  // 复位
				float k = smooth((t - 0.55F) / 0.45F);
				twist = Mth.m_14179_(k, 1.2F, 0.0F);
				arm   = Mth.m_14179_(k, -0.6F, restL);
			}
			// The sweep keeps a fixed lean of 0.15, which shifts Body24 by -15 × sin 0.15 ≈ -2.2.
			applyLean(0.15F);
			// Turning Body24 turns the head, torso and arms together, since they all hang from it.
			// The legs stay under Crusher and do not twist.
			this.body24.f_104204_ = twist;
			this.head.f_104204_ -= twist * 0.6F;    // 头部反向补偿，避免随身体过度转动
			this.leftArm.f_104203_ = arm;
			this.leftArm.f_104204_ = 0.0F;
			this.leftArm.f_104205_ = 0.0F;
			this.rightArm.f_104203_ = arm + 0.1F;
			this.rightArm.f_104204_ = 0.0F;
			this.rightArm.f_104205_ = 0.0F;
		}
	}

    // 躯干前倾叠加到当前 xRot，并按倾角将 Body24 沿 Z 轴平移。
    private void applyLean(float lean) {
        // The pitch is added onto body's reset rotation, which m_6973_ restores every frame.
        this.body.f_104203_  += lean;
        // The shift is assigned rather than added, so it follows only the latest lean. At the
        // slam's peak lean of 0.5 it is -15 × sin 0.5 ≈ -7.2.
        this.body24.f_104202_ = -15.0F * Mth.m_14031_(lean);
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Only the root child is drawn; every modelled part lies beneath it.
		root.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

}
