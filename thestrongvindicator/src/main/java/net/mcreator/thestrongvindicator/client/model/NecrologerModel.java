/*
 * Builds and animates a humanoid illager model with two arms that are always visible, and supplies
 * the transform used to place held items on an arm. createBodyLayer defines the tree: Works,
 * Necrologer, Upper_Body73, then head, body and arms, with the legs under Necrologer. The
 * constructor stores parts from that tree in fields. Each frame, m_6973_ resets every part, scales
 * part yaws by a stance factor, applies head turn and walking swing, then lets the illager arm
 * pose overwrite the arm values.
 */
package net.mcreator.thestrongvindicator.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.thestrongvindicator.entity.NecrologerEntity;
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

/**
 * Implements ArmedModel, so m_6002_ must follow the same parent chain the arms have in
 * createBodyLayer.
 */
public class NecrologerModel extends EntityModel<NecrologerEntity> implements ArmedModel {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("the_strong_vindicator", "necrologer"), "main");
	private final ModelPart works;
	private final ModelPart necrologer;
	private final ModelPart upperBody;
	private final ModelPart head;
	private final ModelPart body;
	private final ModelPart rightArm;
	private final ModelPart leftArm;
	private final ModelPart rightLeg;
	private final ModelPart leftLeg;

	/**
	 * Each name must match one given in createBodyLayer. The arms are looked up under Body82 and
	 * the legs under Necrologer, following the tree as built.
	 */
	public NecrologerModel(ModelPart root) {
		this.works = root.m_171324_("Works");
		this.necrologer = this.works.m_171324_("Necrologer");
		this.upperBody = this.necrologer.m_171324_("Upper_Body73");
		this.head = this.upperBody.m_171324_("Head88");
		this.body = this.upperBody.m_171324_("Body82");
		this.rightArm = this.body.m_171324_("Right_Arm79");
		this.leftArm = this.body.m_171324_("Left_Arm79");
		this.rightLeg = this.necrologer.m_171324_("Right_Leg80");
		this.leftLeg = this.necrologer.m_171324_("Left_Leg77");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshDefinition = new MeshDefinition();
		PartDefinition partDefinition = meshDefinition.m_171576_();
		// Heights add down the tree: 24 - 19 puts Necrologer at 5, Upper_Body73 at 12, Head88 at
		// 0, and legs at 7 under Necrologer land at 12.
		PartDefinition Works = partDefinition.m_171599_("Works", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));
		PartDefinition Necrologer = Works.m_171599_("Necrologer", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -19.0F, 0.0F));
		PartDefinition Upper_Body73 = Necrologer.m_171599_("Upper_Body73", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 7.0F, 0.0F));
		Upper_Body73.m_171599_("Head88", CubeListBuilder.m_171558_().m_171514_(0, 23).m_171488_(-4.0F, -10.0F, -4.0F, 8.0F, 10.0F, 8.0F, new CubeDeformation(0.0F)).m_171514_(28, 0).m_171488_(-4.0F, -10.0F, -4.0F, 8.0F, 10.0F, 8.0F, new CubeDeformation(0.3F)).m_171514_(16, 41).m_171488_(-1.0F, -3.0F, -6.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -12.0F, 0.0F));
		// Both boxes start at y -12, so the body rises above its pivot. The second box is 17 tall
		// and grown by 0.4, so it covers the first and reaches 5 lower.
		PartDefinition Body82 = Upper_Body73.m_171599_("Body82", CubeListBuilder.m_171558_().m_171514_(32, 18).m_171488_(-4.0F, -12.0F, -3.0F, 8.0F, 12.0F, 6.0F, new CubeDeformation(0.0F)).m_171514_(0, 0).m_171488_(-4.0F, -12.0F, -3.0F, 8.0F, 17.0F, 6.0F, new CubeDeformation(0.4F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
		Body82.m_171599_("Right_Arm79", CubeListBuilder.m_171558_().m_171514_(32, 36).m_171480_().m_171488_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(-5.0F, -10.0F, 0.0F));
		Body82.m_171599_("Left_Arm79", CubeListBuilder.m_171558_().m_171514_(32, 36).m_171488_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(5.0F, -10.0F, 0.0F));
		Necrologer.m_171599_("Right_Leg80", CubeListBuilder.m_171558_().m_171514_(0, 41).m_171480_().m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(-2.0F, 7.0F, 0.0F));
		Necrologer.m_171599_("Left_Leg77", CubeListBuilder.m_171558_().m_171514_(0, 41).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(2.0F, 7.0F, 0.0F));
		return LayerDefinition.m_171565_(meshDefinition, 64, 64);
	}

	/**
	 * Applies m_233569_ to every part under Works, so no value from the last frame carries into
	 * the next.
	 */
	private void resetPose() {
		this.works.m_171331_().forEach(ModelPart::m_233569_);
	}

	@Override
	public void m_6973_(NecrologerEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		resetPose();
		// If m_14036_ bounds its first argument to 0..1, then a limbSwingAmount of 0 gives a
		// stance of 1 and 0.25 gives 0.5. From 0.5 upward the stance is 0, so the yaws of the four
		// limbs fade out as the walk speeds up.
		float stance = 1.0F - Mth.m_14036_(limbSwingAmount * 2.0F, 0.0F, 1.0F);
		this.rightLeg.f_104204_ *= stance;
		this.leftLeg.f_104204_ *= stance;
		this.rightArm.f_104204_ *= stance;
		this.leftArm.f_104204_ *= stance;
		// Degrees to radians: a headPitch of 45 gives about 0.7854.
		this.head.f_104204_ = netHeadYaw / (180F / (float) Math.PI);
		this.head.f_104203_ = headPitch / (180F / (float) Math.PI);
		// Opposite signs keep the legs out of phase. The arms use π as an offset for the same
		// effect, at the slower 0.6662 rate.
		this.rightLeg.f_104203_ = Mth.m_14089_(limbSwing * 1.0F) * 1.0F * limbSwingAmount;
		this.leftLeg.f_104203_ = Mth.m_14089_(limbSwing * 1.0F) * -1.0F * limbSwingAmount;
		this.rightArm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount;
		this.leftArm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * limbSwingAmount;
		AbstractIllager.IllagerArmPose armPose = entity.m_6768_();
		// This model has no folded-arms part, so both arms are visible in every pose.
		this.rightArm.f_104207_ = true;
		this.leftArm.f_104207_ = true;

		if (armPose == AbstractIllager.IllagerArmPose.ATTACKING) {
			if (!entity.m_21205_().m_41619_()) {
				// Passes the model's f_102608_ and ageInTicks to the shared helper. This runs only
				// when the m_41619_ check on entity.m_21205_() is false; otherwise the walking
				// swing stays.
				AnimationUtils.m_102091_(rightArm, leftArm, entity, this.f_102608_, ageInTicks);
			}
		} else if (armPose == AbstractIllager.IllagerArmPose.SPELLCASTING) {
			// Timed by ageInTicks, so the arms keep swaying by up to 0.25 even while standing.
			this.rightArm.f_104203_ = Mth.m_14089_(ageInTicks * 0.6662F) * 0.25F;
			this.leftArm.f_104203_ = Mth.m_14089_(ageInTicks * 0.6662F) * 0.25F;
			this.rightArm.f_104205_ = 2.3561945F;
			this.leftArm.f_104205_ = -2.3561945F;
			this.rightArm.f_104204_ = 0.0F;
			this.leftArm.f_104204_ = 0.0F;
		} else if (armPose == AbstractIllager.IllagerArmPose.BOW_AND_ARROW) {
			// The arms follow the head rotation; the left arm's yaw is 0.4 below the head's.
			this.rightArm.f_104204_ = -0.1F + this.head.f_104204_;
			// Adds the head's values, so the aim follows the gaze. With a level head, the right
			// arm sits at about -1.5708.
			this.rightArm.f_104203_ = (-(float) Math.PI / 2F) + this.head.f_104203_;
			this.leftArm.f_104203_ = -0.9424779F + this.head.f_104203_;
			this.leftArm.f_104204_ = this.head.f_104204_ - 0.4F;
			this.leftArm.f_104205_ = (float) Math.PI / 2F;
		} else if (armPose == AbstractIllager.IllagerArmPose.CROSSBOW_HOLD) {
			// -π·2/5 is about -1.2566; only the right arm turns 0.5 away from the head's yaw.
			this.rightArm.f_104203_ = (-(float) Math.PI * 2.0F / 5.0F) + this.head.f_104203_;
			this.rightArm.f_104204_ = this.head.f_104204_ - 0.5F;
			this.leftArm.f_104203_ = -0.9424779F + this.head.f_104203_;
			this.leftArm.f_104204_ = this.head.f_104204_;
		} else if (armPose == AbstractIllager.IllagerArmPose.CROSSBOW_CHARGE) {
			// Fixed angles with no head term, so looking around does not move the arms.
			this.rightArm.f_104203_ = -0.8F;
			this.rightArm.f_104204_ = 0.2F;
			this.leftArm.f_104203_ = -0.8F;
			this.leftArm.f_104204_ = -0.2F;
		} else if (armPose == AbstractIllager.IllagerArmPose.CELEBRATING) {
			// The two arms get different f_104205_ values, so the pose is not mirrored. The 0.05
			// amplitude keeps the sway small.
			this.rightArm.f_104203_ = Mth.m_14089_(ageInTicks * 0.6662F) * 0.05F;
			this.rightArm.f_104205_ = 2.670354F;
			this.rightArm.f_104204_ = 0.0F;
			this.leftArm.f_104203_ = Mth.m_14089_(ageInTicks * 0.6662F) * 0.05F;
			this.leftArm.f_104205_ = -2.3561945F;
			this.leftArm.f_104204_ = 0.0F;
		}
	}

	@Override
	public void m_6002_(HumanoidArm side, PoseStack poseStack) {
		// Applies each ancestor's transform in tree order before the arm's own, so an item ends up
		// where the arm is drawn. Leaving one out would place it at the wrong height or angle.
		this.works.m_104299_(poseStack);
		this.necrologer.m_104299_(poseStack);
		this.upperBody.m_104299_(poseStack);
		this.body.m_104299_(poseStack);
		(side == HumanoidArm.RIGHT ? this.rightArm : this.leftArm).m_104299_(poseStack);
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Drawing from Works reaches every part in the tree, with light, overlay and colour passed
		// on to each.
		this.works.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
