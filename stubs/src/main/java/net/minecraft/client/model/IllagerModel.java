// Stand-in for Minecraft's IllagerModel (host): plain behaviour, only what this mod calls.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.monster.AbstractIllager;

/**
 * An illager: head with nose, robed body, legs that walk, and arms that are crossed (in the
 * CROSSED pose) or free, swinging a held weapon while it attacks and raised while it celebrates.
 */
public class IllagerModel<T extends AbstractIllager> extends HierarchicalModel<T> implements ArmedModel {
	private final ModelPart root;
	private final ModelPart head;
	private final ModelPart arms;
	private final ModelPart rightArm;
	private final ModelPart leftArm;
	private final ModelPart rightLeg;
	private final ModelPart leftLeg;

	public IllagerModel(ModelPart root) {
		this.root = root;
		this.head = root.m_171324_("head");
		this.arms = root.m_171324_("arms");
		this.rightArm = root.m_171324_("right_arm");
		this.leftArm = root.m_171324_("left_arm");
		this.rightLeg = root.m_171324_("right_leg");
		this.leftLeg = root.m_171324_("left_leg");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.m_171576_();
		CubeDeformation none = CubeDeformation.f_171458_;
		// The nose is a second cube of the head in this stub, not a child part, and the head lacks
		// the hidden hat child that Minecraft's illager head carries.
		root.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4, -10, -4, 8, 10, 8, none)
				.m_171514_(24, 0).m_171488_(-1, -3, -6, 2, 4, 2, none), PartPose.f_171404_);
		root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(16, 20).m_171488_(-4, 0, -3, 8, 12, 6, none)
				.m_171514_(0, 38).m_171488_(-4, 0, -3, 8, 18, 6, new CubeDeformation(0.5F)), PartPose.f_171404_);
		root.m_171599_("arms", CubeListBuilder.m_171558_().m_171514_(44, 22).m_171488_(-8, -2, -2, 4, 8, 4, none)
				.m_171514_(44, 22).m_171488_(4, -2, -2, 4, 8, 4, none).m_171514_(40, 38).m_171488_(-4, 2, -2, 8, 4, 4, none), PartPose.m_171423_(0, 3, -1, -0.75F, 0, 0));
		root.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(40, 46).m_171488_(-3, -2, -2, 4, 12, 4, none), PartPose.m_171419_(-5, 2, 0));
		root.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(40, 46).m_171488_(-1, -2, -2, 4, 12, 4, none), PartPose.m_171419_(5, 2, 0));
		root.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(0, 22).m_171488_(-2, 0, -2, 4, 12, 4, none), PartPose.m_171419_(-2, 12, 0));
		root.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(0, 22).m_171488_(-2, 0, -2, 4, 12, 4, none), PartPose.m_171419_(2, 12, 0));
		return LayerDefinition.m_171565_(mesh, 64, 64);
	}

	@Override
	public ModelPart m_142109_() {
		return root;
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		head.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
		head.f_104203_ = headPitch * ((float) Math.PI / 180F);
		rightLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount * 0.5F;
		leftLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount * 0.5F;
		rightArm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount;
		leftArm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * limbSwingAmount;
		rightArm.f_104205_ = 0.0F;
		leftArm.f_104205_ = 0.0F;
		AbstractIllager.IllagerArmPose pose = entity.m_6768_();
		// With an empty main hand, an ATTACKING illager keeps its walking arms in this stub, where
		// Minecraft raises them zombie-style; riding, spellcasting, bow and crossbow poses are not
		// handled here either.
		if (pose == AbstractIllager.IllagerArmPose.ATTACKING && !entity.m_21205_().m_41619_()) {
			AnimationUtils.m_102091_(rightArm, leftArm, entity, f_102608_, ageInTicks);
		} else if (pose == AbstractIllager.IllagerArmPose.CELEBRATING) {
			rightArm.f_104203_ = 0.0F;
			leftArm.f_104203_ = 0.0F;
			rightArm.f_104205_ = 2.5F;
			leftArm.f_104205_ = -2.5F;
		}
		boolean crossed = pose == AbstractIllager.IllagerArmPose.CROSSED;
		arms.f_104207_ = crossed;
		rightArm.f_104207_ = !crossed;
		leftArm.f_104207_ = !crossed;
	}

	@Override
	public void m_6002_(HumanoidArm arm, PoseStack poseStack) {
		root.m_104299_(poseStack);
		(arm == HumanoidArm.LEFT ? leftArm : rightArm).m_104299_(poseStack);
	}
}
