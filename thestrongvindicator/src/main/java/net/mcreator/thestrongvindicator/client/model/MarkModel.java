/*
 * Builds and animates a humanoid illager model whose arms switch between a folded-arms part and
 * two loose arms depending on the entity's arm pose. createBodyLayer defines the part tree and a
 * 64 by 64 texture. The constructor pulls named parts from that tree into fields. Each frame,
 * m_6973_ first calls resetPose, then sets head turn and walking swing, then lets the arm pose
 * overwrite arm values. m_7695_ draws everything from the Marksman root.
 */
package net.mcreator.thestrongvindicator.client.model;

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

public class MarkModel<T extends AbstractIllager> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("the_strong_vindicator", "mark_model"), "main");
	private final ModelPart marksman;
	private final ModelPart head;
	private final ModelPart rightArm;
	private final ModelPart leftArm;
	/**
	 * A single part holding both folded arms; m_6973_ makes it visible exactly when rightArm and
	 * leftArm are hidden, so only one arm set shows in any frame.
	 */
	private final ModelPart crossedArms;
	private final ModelPart leftLeg;
	private final ModelPart rightLeg;

	/**
	 * Walks the tree in the nesting createBodyLayer builds (Marksman, Body5, then body6 for the
	 * arms), so each string must match a name given there; renaming a part on one side only breaks
	 * the lookup.
	 */
	public MarkModel(ModelPart root) {
		this.marksman = root.m_171324_("Marksman");
		ModelPart body5 = this.marksman.m_171324_("Body5");
		this.head = body5.m_171324_("head4");
		ModelPart body6 = body5.m_171324_("body6");
		this.rightArm = body6.m_171324_("Right_Arm4");
		this.leftArm = body6.m_171324_("Left_Arm4");
		this.crossedArms = body6.m_171324_("arms3");
		this.leftLeg = body5.m_171324_("LeftLeg4");
		this.rightLeg = body5.m_171324_("RightLeg4");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshDefinition = new MeshDefinition();
		PartDefinition partDefinition = meshDefinition.m_171576_();
		// Heights add down the tree: Marksman sits at 24 and Body5 at 0, so head4 and body6 at -24
		// end up at 0, and legs at -12 end up at 12.
		PartDefinition Marksman = partDefinition.m_171599_("Marksman", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));
		PartDefinition Body5 = Marksman.m_171599_("Body5", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
		// Two boxes of the same size at different texture offsets; the first is grown by 0.2, so
		// it wraps just outside the second.
		PartDefinition head4 = Body5.m_171599_("head4", CubeListBuilder.m_171558_().m_171514_(0, 26).m_171488_(-4.0F, -10.0F, -4.0F, 8.0F, 10.0F, 8.0F, new CubeDeformation(0.2F)).m_171514_(28, 0).m_171488_(-4.0F, -10.0F, -4.0F, 8.0F, 10.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -24.0F, 0.0F));
		head4.m_171599_("nose4", CubeListBuilder.m_171558_().m_171514_(24, 44).m_171488_(-1.0F, -1.0F, -6.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -2.0F, 0.0F));
		head4.m_171599_("goggles2", CubeListBuilder.m_171558_().m_171514_(16, 52).m_171488_(0.5F, -2.0F, -1.0F, 4.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(28, 18).m_171488_(-0.5F, -0.9F, -0.5F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.1F)).m_171514_(16, 52).m_171480_().m_171488_(-4.5F, -2.0F, -1.0F, 4.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, -9.0F, -4.0F, -0.5236F, 0.0F, 0.0F));
		PartDefinition body6 = Body5.m_171599_("body6", CubeListBuilder.m_171558_().m_171514_(32, 18).m_171488_(-4.0F, 0.0F, -3.0F, 8.0F, 12.0F, 6.0F, new CubeDeformation(0.0F)).m_171514_(0, 0).m_171488_(-4.0F, 0.0F, -3.0F, 8.0F, 20.0F, 6.0F, new CubeDeformation(0.5F)), PartPose.m_171419_(0.0F, -24.0F, 0.0F));
		body6.m_171599_("Right_Arm4", CubeListBuilder.m_171558_().m_171514_(32, 36).m_171480_().m_171488_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(-5.0F, 2.0F, 0.0F));
		body6.m_171599_("Left_Arm4", CubeListBuilder.m_171558_().m_171514_(32, 36).m_171488_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(5.0F, 2.0F, 0.0F));
		// An 8-wide bar plus two 4 by 8 blocks at x -8 and 4, tilted by -0.9599 in the pose, so
		// the group reads as folded forearms in front of the body.
		body6.m_171599_("arms3", CubeListBuilder.m_171558_().m_171514_(0, 44).m_171488_(-4.0F, 2.0F, -2.0F, 8.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)).m_171514_(0, 52).m_171480_().m_171488_(-8.0F, -2.0F, -2.0F, 4.0F, 8.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false).m_171514_(0, 52).m_171488_(4.0F, -2.0F, -2.0F, 4.0F, 8.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 2.0F, 0.0F, -0.9599F, 0.0F, 0.0F));
		Body5.m_171599_("LeftLeg4", CubeListBuilder.m_171558_().m_171514_(48, 36).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(2.0F, -12.0F, 0.0F));
		Body5.m_171599_("RightLeg4", CubeListBuilder.m_171558_().m_171514_(48, 36).m_171480_().m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(-2.0F, -12.0F, 0.0F));
		Marksman.m_171599_("group3", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
		// UV offsets used above, such as (48, 36) with a 4 by 12 by 4 box, must fit inside this 64
		// by 64 size.
		return LayerDefinition.m_171565_(meshDefinition, 64, 64);
	}

	/**
	 * Part fields keep their values between frames, and the branches in m_6973_ set only some of
	 * them. This puts the rotations back to zero and passes the arms the same offsets
	 * createBodyLayer gives them, so a value written in one pose does not linger into the next.
	 */
	private void resetPose() {
		this.head.m_171327_(0.0F, 0.0F, 0.0F);
		this.rightArm.m_104227_(-5.0F, 2.0F, 0.0F);
		this.rightArm.m_171327_(0.0F, 0.0F, 0.0F);
		this.leftArm.m_104227_(5.0F, 2.0F, 0.0F);
		this.leftArm.m_171327_(0.0F, 0.0F, 0.0F);
		this.rightLeg.m_171327_(0.0F, 0.0F, 0.0F);
		this.leftLeg.m_171327_(0.0F, 0.0F, 0.0F);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Must run before any assignment below, since later lines write only the fields their pose
		// needs.
		resetPose();
		// Dividing by 180/π turns degrees into radians: a netHeadYaw of 90 gives about 1.5708.
		this.head.f_104204_ = netHeadYaw / (180F / (float) Math.PI);
		this.head.f_104203_ = headPitch / (180F / (float) Math.PI);
		// The legs share one factor with opposite signs, so they always swing in opposite
		// directions. If it gives 0.5 and limbSwingAmount is 0.8, the right leg gets 0.4 and the
		// left -0.4.
		this.rightLeg.f_104203_ = Mth.m_14089_(limbSwing * 1.0F) * 1.0F * limbSwingAmount;
		this.leftLeg.f_104203_ = Mth.m_14089_(limbSwing * 1.0F) * -1.0F * limbSwingAmount;
		// Adding π shifts the right arm half a cycle against the left. The slower 0.6662 rate
		// makes the arms swing at a different pace than the legs.
		this.rightArm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount;
		this.leftArm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * limbSwingAmount;
		AbstractIllager.IllagerArmPose armPose = entity.m_6768_();
		// NEUTRAL counts as crossed too. None of the branches below handle these two poses, so the
		// hidden loose arms keep only their walking swing.
		boolean crossed = armPose == AbstractIllager.IllagerArmPose.CROSSED || armPose == AbstractIllager.IllagerArmPose.NEUTRAL;
		this.crossedArms.f_104207_ = crossed;
		this.rightArm.f_104207_ = !crossed;
		this.leftArm.f_104207_ = !crossed;

		if (armPose == AbstractIllager.IllagerArmPose.ATTACKING) {
			if (!entity.m_21205_().m_41619_()) {
				// Halves the walking swing and raises both arms by 0.6: a swing of 0.4 becomes
				// -0.4. This applies only when the m_41619_ check on entity.m_21205_() is false.
				this.rightArm.f_104203_ = this.rightArm.f_104203_ * 0.5F - 0.6F;
				this.leftArm.f_104203_ = this.leftArm.f_104203_ * 0.5F - 0.6F;
			}
		} else if (armPose == AbstractIllager.IllagerArmPose.SPELLCASTING) {
			// This branch writes position fields that resetPose puts back on the next frame.
			this.rightArm.f_104201_ = 0.0F;
			this.rightArm.f_104200_ = -5.0F;
			this.leftArm.f_104201_ = 0.0F;
			this.leftArm.f_104200_ = 5.0F;
			// Driven by ageInTicks rather than limbSwing, so the arms keep swaying by up to 0.25
			// while the entity stands still.
			this.rightArm.f_104203_ = Mth.m_14089_(ageInTicks * 0.6662F) * 0.25F;
			this.leftArm.f_104203_ = Mth.m_14089_(ageInTicks * 0.6662F) * 0.25F;
			this.rightArm.f_104205_ = 2.3561945F;
			this.leftArm.f_104205_ = -2.3561945F;
			this.rightArm.f_104204_ = 0.0F;
			this.leftArm.f_104204_ = 0.0F;
		} else if (armPose == AbstractIllager.IllagerArmPose.BOW_AND_ARROW) {
			// The arms follow the head rotation; the left arm's yaw is 0.4 below the head's.
			this.rightArm.f_104204_ = -0.1F + this.head.f_104204_;
			// Both arms add the head's values, so they aim wherever the head looks. With a level
			// head, the right arm sits at -π/2, about -1.5708.
			this.rightArm.f_104203_ = (-(float) Math.PI / 2F) + this.head.f_104203_;
			this.leftArm.f_104203_ = -0.9424779F + this.head.f_104203_;
			this.leftArm.f_104204_ = this.head.f_104204_ - 0.4F;
			this.leftArm.f_104205_ = (float) Math.PI / 2F;
		} else if (armPose == AbstractIllager.IllagerArmPose.CROSSBOW_HOLD) {
			// -π·2/5 is about -1.2566. The right arm also turns 0.5 away from the head's yaw,
			// while the left follows it exactly.
			this.rightArm.f_104203_ = (-(float) Math.PI * 2.0F / 5.0F) + this.head.f_104203_;
			this.rightArm.f_104204_ = this.head.f_104204_ - 0.5F;
			this.leftArm.f_104203_ = -0.9424779F + this.head.f_104203_;
			this.leftArm.f_104204_ = this.head.f_104204_;
		} else if (armPose == AbstractIllager.IllagerArmPose.CROSSBOW_CHARGE) {
			// Fixed values that ignore the head, so the arms stay put however the entity looks
			// around.
			this.rightArm.f_104203_ = -0.8F;
			this.rightArm.f_104204_ = 0.2F;
			this.leftArm.f_104203_ = -0.8F;
			this.leftArm.f_104204_ = -0.2F;
		} else if (armPose == AbstractIllager.IllagerArmPose.CELEBRATING) {
			// The two arms get different f_104205_ values (2.670354 and -2.3561945), so this pose
			// is not mirrored. The sway amplitude is 0.05, a fifth of the spellcasting one.
			this.rightArm.f_104201_ = 0.0F;
			this.rightArm.f_104200_ = -5.0F;
			this.rightArm.f_104203_ = Mth.m_14089_(ageInTicks * 0.6662F) * 0.05F;
			this.rightArm.f_104205_ = 2.670354F;
			this.rightArm.f_104204_ = 0.0F;
			this.leftArm.f_104201_ = 0.0F;
			this.leftArm.f_104200_ = 5.0F;
			this.leftArm.f_104203_ = Mth.m_14089_(ageInTicks * 0.6662F) * 0.05F;
			this.leftArm.f_104205_ = -2.3561945F;
			this.leftArm.f_104204_ = 0.0F;
		}
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Rendering starts at the root, so parts that are not visible are the only ones left out;
		// light, overlay and colour reach every part unchanged.
		this.marksman.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
