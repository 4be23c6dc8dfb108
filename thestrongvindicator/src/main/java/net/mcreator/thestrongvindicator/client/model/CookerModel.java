/*
 * Defines and animates a humanoid illager model. createBodyLayer builds a named part tree on a
 * 64×64 texture, and the constructor fetches the same parts by those names. Each frame, m_6973_
 * resets every part and then poses the head, legs and arms from walking, age and the illager's arm
 * pose. m_6002_ moves a pose stack onto a hand, and m_7695_ draws from Chef down.
 */
package net.mcreator.thestrongvindicator.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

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

public class CookerModel<T extends AbstractIllager> extends EntityModel<T> implements ArmedModel {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("the_strong_vindicator", "cooker"), "main");
	private final ModelPart root;
	private final ModelPart chef;
	private final ModelPart upperBody;
	private final ModelPart head;
	private final ModelPart body;
	private final ModelPart rightArm;
	private final ModelPart leftArm;
	private final ModelPart rightLeg;
	private final ModelPart leftLeg;

	/**
	 * Each name looked up here must match a part created in createBodyLayer. The arms hang under
	 * Body33, while the legs sit directly under Chef and so move apart from the upper body.
	 */
	public CookerModel(ModelPart root) {
		this.root = root;
		this.chef = root.m_171324_("Chef");
		this.upperBody = chef.m_171324_("Upper_Body93");
		this.head = upperBody.m_171324_("Head60");
		this.body = upperBody.m_171324_("Body33");
		this.rightArm = body.m_171324_("Right_Arm107");
		this.leftArm = body.m_171324_("Left_Arm110");
		this.rightLeg = chef.m_171324_("Right_Leg60");
		this.leftLeg = chef.m_171324_("Left_Leg60");
	}

	/**
	 * Heights are chosen so the feet reach y 24. Chef sits at y 5 and the legs hang 7 below it, so
	 * each 12-tall leg spans y 12 to 24. The upper body pivot is also at y 12, with the body and
	 * head built upward from it.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		PartDefinition Chef = partdefinition.m_171599_("Chef", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 5.0F, 1.0F));

		PartDefinition Upper_Body93 = Chef.m_171599_("Upper_Body93", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 7.0F, 0.0F));

		Upper_Body93.m_171599_("Head60", CubeListBuilder.m_171558_()
				.m_171514_(0, 0).m_171488_(-4.0F, -10.0F, -4.0F, 8.0F, 10.0F, 8.0F, new CubeDeformation(0.0F))
				.m_171514_(36, 29).m_171488_(-3.5F, -2.8F, -4.0F, 7.0F, 1.0F, 1.0F, new CubeDeformation(0.1F))
				.m_171514_(32, 0).m_171488_(-3.5F, -16.0F, -3.5F, 7.0F, 6.0F, 7.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 18).m_171488_(-4.5F, -21.0F, -4.5F, 9.0F, 5.0F, 9.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 50).m_171488_(-1.0F, -3.0F, -6.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, -12.0F, 0.0F));

		PartDefinition Body33 = Upper_Body93.m_171599_("Body33", CubeListBuilder.m_171558_()
				.m_171514_(0, 32).m_171488_(-4.0F, -12.0F, -3.0F, 8.0F, 12.0F, 6.0F, new CubeDeformation(0.0F))
				.m_171514_(44, 45).m_171488_(-3.0F, -12.0F, -3.0F, 6.0F, 7.0F, 1.0F, new CubeDeformation(0.5F))
				.m_171514_(28, 32).m_171488_(-4.0F, -1.0F, -3.0F, 8.0F, 7.0F, 6.0F, new CubeDeformation(0.5F)),
				PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// The right arm and right leg reuse the left side's texture offsets with mirroring on,
		// then switch it off again for any later cubes in the builder.
		Body33.m_171599_("Right_Arm107", CubeListBuilder.m_171558_()
				.m_171514_(36, 13).m_171480_().m_171488_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171419_(-5.0F, -10.0F, 0.0F));

		Body33.m_171599_("Left_Arm110", CubeListBuilder.m_171558_()
				.m_171514_(36, 13).m_171488_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(5.0F, -10.0F, 0.0F));

		Chef.m_171599_("Right_Leg60", CubeListBuilder.m_171558_()
				.m_171514_(28, 45).m_171480_().m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171419_(-2.0F, 7.0F, 0.0F));

		Chef.m_171599_("Left_Leg60", CubeListBuilder.m_171558_()
				.m_171514_(28, 45).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(2.0F, 7.0F, 0.0F));

		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Every part returns to its defined pose first, so the assignments below are absolute for
		// this frame and nothing carries over from the last one.
		this.root.m_171331_().forEach(ModelPart::m_233569_);

		// Yaw and pitch arrive in degrees and are converted to radians.
		this.head.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
		this.head.f_104203_ = headPitch * ((float) Math.PI / 180F);

		// The left leg adds pi to the phase so the legs swing in opposition. The 1.4 × 0.5 factor
		// caps the swing at 0.7 rad when limbSwingAmount is 1.
		this.rightLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount * 0.5F;
		this.leftLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount * 0.5F;

		AbstractIllager.IllagerArmPose pose = entity.m_6768_();

		// Each arm swings in phase with the opposite leg, and the right arm also carries a
		// constant -0.35 rad offset.
		this.rightArm.f_104203_ = -0.35F + Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 0.5F * limbSwingAmount;
		this.leftArm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 0.5F * limbSwingAmount;
		// The idle sway keeps the right arm's roll within 0 to 0.1 rad and the left arm's within
		// -0.1 to 0, mirrored.
		this.rightArm.f_104205_ = 0.05F + Mth.m_14089_(ageInTicks * 0.09F) * 0.05F;
		this.leftArm.f_104205_ = -0.05F - Mth.m_14089_(ageInTicks * 0.09F) * 0.05F;

		// The attacking and celebrating branches overwrite the walk and sway values above; any
		// other arm pose keeps them.
		if (pose == AbstractIllager.IllagerArmPose.ATTACKING) {
			this.rightArm.f_104203_ = -2.5132742F;
			this.leftArm.f_104203_ = -2.5132742F;
			this.rightArm.f_104205_ = 0.0F;
			this.leftArm.f_104205_ = 0.0F;
			// Both arms first get the same fixed pitch with no roll, and then AnimationUtils
			// adjusts them using f_102608_ and age.
			AnimationUtils.m_102091_(this.rightArm, this.leftArm, entity, this.f_102608_, ageInTicks);
		} else if (pose == AbstractIllager.IllagerArmPose.CELEBRATING) {
			this.rightArm.f_104203_ = 0.0F;
			this.leftArm.f_104203_ = 0.0F;
			// Celebrating zeroes the pitch and rolls the arms outward to about 2.7 rad, wobbling
			// by 0.2 at a faster 0.4 rate.
			this.rightArm.f_104205_ = 2.7F + Mth.m_14089_(ageInTicks * 0.4F) * 0.2F;
			this.leftArm.f_104205_ = -2.7F - Mth.m_14089_(ageInTicks * 0.4F) * 0.2F;
		}
	}

	@Override
	public void m_6002_(HumanoidArm side, PoseStack poseStack) {
		// Transforms go from the outermost part inward, Chef, Upper_Body93, Body33, then the arm,
		// matching the nesting. The head is skipped because the arms do not hang from it.
		this.chef.m_104299_(poseStack);
		this.upperBody.m_104299_(poseStack);
		this.body.m_104299_(poseStack);
		(side == HumanoidArm.RIGHT ? this.rightArm : this.leftArm).m_104299_(poseStack);
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Drawing Chef draws the whole tree, since every other part descends from it.
		this.chef.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
