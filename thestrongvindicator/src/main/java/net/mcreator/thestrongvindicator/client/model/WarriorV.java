/*
 * Defines and animates a villager-sized humanoid model for WarriorEntity that can also place held
 * items at either hand. createBodyLayer builds a Warrior root whose Body49 branch holds the head
 * and upper body, with the legs hanging directly off the root. The constructor looks those parts
 * up by the same names. Every frame, m_6973_ lays down a walk cycle and then replaces the arm
 * angles according to crossbow, bow or melee state. m_6002_ walks the transform chain from the
 * root to the chosen arm, and m_7695_ draws the whole tree from Warrior.
 */
package net.mcreator.thestrongvindicator.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.thestrongvindicator.entity.WarriorEntity;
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

/**
 * Implementing ArmedModel is what lets m_6002_ be called to place the item in a chosen hand.
 */
public class WarriorV<T extends WarriorEntity> extends EntityModel<T> implements ArmedModel {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("the_strong_vindicator", "warriorv"), "main");
	private final ModelPart Warrior;
	private final ModelPart Body49;
	private final ModelPart head31;
	private final ModelPart nose26;
	private final ModelPart body50;
	private final ModelPart Right_Arm27;
	private final ModelPart Left_Arm27;
	private final ModelPart RightLeg25;
	private final ModelPart LeftLeg25;

	/**
	 * Names and parents must match createBodyLayer exactly. The legs are children of Warrior
	 * rather than Body49, so they are fetched from the root.
	 */
	public WarriorV(ModelPart root) {
		this.Warrior = root.m_171324_("Warrior");
		this.Body49 = this.Warrior.m_171324_("Body49");
		this.head31 = this.Body49.m_171324_("head31");
		this.nose26 = this.head31.m_171324_("nose26");
		this.body50 = this.Body49.m_171324_("body50");
		this.Right_Arm27 = this.body50.m_171324_("Right_Arm27");
		this.Left_Arm27 = this.body50.m_171324_("Left_Arm27");
		this.RightLeg25 = this.Warrior.m_171324_("RightLeg25");
		this.LeftLeg25 = this.Warrior.m_171324_("LeftLeg25");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		PartDefinition Warrior = partdefinition.m_171599_("Warrior", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		PartDefinition Body49 = Warrior.m_171599_("Body49", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// With Body49 at 0 and Warrior at 24, the head and body50 pivots both end up at y 0
		// relative to the origin, and the legs at y 12.
		PartDefinition head31 = Body49.m_171599_("head31",
				CubeListBuilder.m_171558_().m_171514_(0, 26).m_171488_(-4.0F, -10.0F, -4.0F, 8.0F, 10.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -24.0F, 0.0F));

		head31.m_171599_("nose26",
				CubeListBuilder.m_171558_().m_171514_(0, 44).m_171488_(-1.0F, -1.0F, -6.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -2.0F, 0.0F));

		// body50 holds two cubes: a 12-tall body and a 20-tall cube inflated by 0.5 that starts
		// one unit lower, so the second covers and extends past the first.
		PartDefinition body50 = Body49.m_171599_("body50",
				CubeListBuilder.m_171558_().m_171514_(28, 0).m_171488_(-4.0F, 0.0F, -3.0F, 8.0F, 12.0F, 6.0F, new CubeDeformation(0.0F)).m_171514_(0, 0)
						.m_171488_(-4.0F, 1.0F, -3.0F, 8.0F, 20.0F, 6.0F, new CubeDeformation(0.5F)),
				PartPose.m_171419_(0.0F, -24.0F, 0.0F));

		// With the pivot at x -5 and the cube at -3..1, the right arm spans -8..-4, and the left
		// arm spans 4..8 with its pivot at 5 and cube at -1..3.
		body50.m_171599_("Right_Arm27",
				CubeListBuilder.m_171558_().m_171514_(32, 18).m_171480_().m_171488_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171419_(-5.0F, 2.0F, 0.0F));

		body50.m_171599_("Left_Arm27",
				CubeListBuilder.m_171558_().m_171514_(32, 18).m_171488_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(5.0F, 2.0F, 0.0F));

		Warrior.m_171599_("RightLeg25",
				CubeListBuilder.m_171558_().m_171514_(32, 34).m_171480_().m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171419_(-2.0F, -12.0F, 0.0F));

		Warrior.m_171599_("LeftLeg25",
				CubeListBuilder.m_171558_().m_171514_(32, 34).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(2.0F, -12.0F, 0.0F));

		// Both leg pivots sit at x ±2 with cubes from -2 to 2, so the legs cover -4..0 and 0..4
		// and touch at the centre.
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	/**
	 * Setup the model's animation based on entity state (limb swinging,
	 * crossbow and bow poses, melee arm swing).
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		this.head31.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
		this.head31.f_104203_ = headPitch * ((float) Math.PI / 180F);
		// The right arm and left leg share the + PI offset, so each arm swings with the opposite
		// leg. The arms use a factor of 2 * 0.5, giving an amplitude of limbSwingAmount, while the
		// legs use 1.4 * 0.5, which is 0.7 of it.
		this.Right_Arm27.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 2.0F * limbSwingAmount * 0.5F;
		// The y and z angles are cleared on every call because the melee branch below adds to z
		// with +=. Without this reset, that value would keep growing across frames.
		this.Right_Arm27.f_104204_ = 0.0F;
		this.Right_Arm27.f_104205_ = 0.0F;
		this.Left_Arm27.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 2.0F * limbSwingAmount * 0.5F;
		this.Left_Arm27.f_104204_ = 0.0F;
		this.Left_Arm27.f_104205_ = 0.0F;
		this.RightLeg25.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount * 0.5F;
		this.LeftLeg25.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount * 0.5F;
		// When a crossbow is held but neither charging nor the m_5912_ flag applies, the
		// walk-cycle arm angles set above stay in place.
		if (entity.isHoldingCrossbow()) {
			if (entity.isChargingCrossbow()) {
				AnimationUtils.m_102086_(this.Right_Arm27, this.Left_Arm27, entity, true);
			} else if (entity.m_5912_()) {
				AnimationUtils.m_102097_(this.Right_Arm27, this.Left_Arm27, this.head31, true);
			}
		} else if (entity.isHoldingBow()) {
			if (entity.m_5912_() || entity.m_6117_()) {
				// The bow pose adds fixed offsets to the head's current angles, so both arms
				// follow wherever the head points. With the head level, the right arm x is -1.4835
				// and the left is -1.3.
				this.Right_Arm27.f_104203_ = -1.4835F + this.head31.f_104203_;
				this.Right_Arm27.f_104204_ = -0.1F + this.head31.f_104204_;
				this.Left_Arm27.f_104203_ = -1.3F + this.head31.f_104203_;
				this.Left_Arm27.f_104204_ = 0.4F + this.head31.f_104204_;
			}
		} else if (this.f_102608_ > 0.0F) {
			// Melee: right arm swings up and forward, following the head pitch.
			float ease = 1.0F - this.f_102608_;
			// The ease value is 1 - (1 - f_102608_)^3, which rises fast and then levels off. For
			// example, f_102608_ = 0.5 gives 1 - 0.125 = 0.875.
			ease = 1.0F - ease * ease * ease;
			float swingSin = Mth.m_14031_(ease * (float) Math.PI);
			// This term is scaled by (head pitch - 0.7), so it is 0 when the head x angle is
			// exactly 0.7. It also flips sign on either side of that value.
			float bodyTwist = Mth.m_14031_(this.f_102608_ * (float) Math.PI) * -(this.head31.f_104203_ - 0.7F) * 0.75F;
			// Only the right arm swings, and it subtracts from the walk-cycle angle set above, so
			// the strike still carries the stride motion. The left arm keeps its walk pose.
			this.Right_Arm27.f_104203_ -= swingSin * 1.2F + bodyTwist;
			this.Right_Arm27.f_104205_ += Mth.m_14031_(this.f_102608_ * (float) Math.PI) * -0.4F;
		}
	}

	@Override
	public void m_6002_(HumanoidArm arm, PoseStack poseStack) {
		// The transforms are applied from parent to child, Warrior then Body49 then body50 then
		// the arm, following the tree, so the hand position includes every parent offset and
		// rotation.
		this.Warrior.m_104299_(poseStack);
		this.Body49.m_104299_(poseStack);
		this.body50.m_104299_(poseStack);
		(arm == HumanoidArm.RIGHT ? this.Right_Arm27 : this.Left_Arm27).m_104299_(poseStack);
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// All parts descend from Warrior, so drawing the root renders the legs, head, nose, body
		// and both arms.
		Warrior.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
