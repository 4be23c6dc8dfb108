/*
 * Builds and animates the humanoid mesh for the vampire layer. createBodyLayer lays out six parts
 * directly under the root on a 64x64 sheet, and the constructor fetches five of them back by the
 * same names. m_6973_ resets and then poses the head, arms and legs on each call, and m_7695_
 * draws everything through the root. m_6002_ moves the pose stack onto an arm so a held item lands
 * there.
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
import net.minecraft.world.entity.Mob;

/**
 * The humanoid shape shared by the vampire and the fleder: head, cloaked body, two arms and two
 * legs, all children of the root. Implements ArmedModel, so held items follow the arms.
 */
public class VampireModel<T extends Mob> extends EntityModel<T> implements ArmedModel {
	/**
	 * Any renderer that builds this model must look up the baked layer under this same
	 * "vampire"/"main" key.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("the_strong_vindicator", "vampire"), "main");
	private final ModelPart root;
	private final ModelPart head;
	private final ModelPart rightArm;
	private final ModelPart leftArm;
	private final ModelPart rightLeg;
	private final ModelPart leftLeg;

	public VampireModel(ModelPart root) {
		this.root = root;
		this.head = root.m_171324_("head");
		this.rightArm = root.m_171324_("right_arm");
		this.leftArm = root.m_171324_("left_arm");
		this.rightLeg = root.m_171324_("right_leg");
		this.leftLeg = root.m_171324_("left_leg");
	}

	/**
	 * The head stands 10 high on a 12-high body; the cloak is the body's second, inflated box. The
	 * texture sheet is 64x64.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The second box, 2x4x2 at z -6..-4, sits just in front of the head's face at z=-4.
		partdefinition.m_171599_("head", CubeListBuilder.m_171558_()
				.m_171514_(0, 0).m_171488_(-4.0F, -10.0F, -4.0F, 8.0F, 10.0F, 8.0F, new CubeDeformation(0.0F))
				.m_171514_(24, 0).m_171488_(-1.0F, -3.0F, -6.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.f_171404_);

		// The torso spans y 0..12. The inflated covering reaches y=20, so it hangs 8 units over
		// the tops of the legs, which pivot at y=12.
		partdefinition.m_171599_("body", CubeListBuilder.m_171558_()
				.m_171514_(16, 20).m_171488_(-4.0F, 0.0F, -3.0F, 8.0F, 12.0F, 6.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 38).m_171488_(-4.0F, 0.0F, -3.0F, 8.0F, 20.0F, 6.0F, new CubeDeformation(0.5F)),
				PartPose.f_171404_);

		// The pivot at x=-5 plus the box's -3..1 puts the arm at x -8..-4, just outside the
		// torso's -4..4.
		partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_()
				.m_171514_(40, 46).m_171488_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(-5.0F, 2.0F, 0.0F));

		// This uses the same texture region as the right arm, and the box -1..3 from pivot 5 spans
		// x 4..8.
		partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_()
				.m_171514_(40, 46).m_171480_().m_171488_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171419_(5.0F, 2.0F, 0.0F));

		// The legs pivot at the torso's bottom, y=12, and their 12-high boxes end at y=24.
		partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_()
				.m_171514_(0, 22).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(-2.0F, 12.0F, 0.0F));

		partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_()
				.m_171514_(0, 22).m_171480_().m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171419_(2.0F, 12.0F, 0.0F));

		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Every part is reset before any angle is written, so values from an earlier call do not
		// carry over.
		this.root.m_171331_().forEach(ModelPart::m_233569_);
		// This converts degrees to radians; a yaw of 45 gives about 0.785.
		this.head.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
		this.head.f_104203_ = headPitch * ((float) Math.PI / 180F);
		// The legs swing in opposite phase; each arm takes the phase of the opposite leg.
		this.rightLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount * 0.5F;
		// The amplitude is 1.4*0.5=0.7 times limbSwingAmount, so at amount 1 the legs reach ±0.7
		// rad.
		this.leftLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount * 0.5F;
		// The arms swing at 0.5 times limbSwingAmount, weaker than the legs' 0.7.
		this.rightArm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount * 0.5F;
		this.leftArm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * limbSwingAmount * 0.5F;
		// While it fights, both arms reach for the target and swing with each blow.
		if (entity.m_5912_()) {
			// This runs after the walk angles are set, so its writes to the arms come last.
			AnimationUtils.m_102091_(this.rightArm, this.leftArm, entity, this.f_102608_, ageInTicks);
		}
	}

	/**
	 * The arms are direct children of the root, so only the arm's own transform is applied. Any
	 * side other than RIGHT gets the left arm.
	 */
	@Override
	public void m_6002_(HumanoidArm side, PoseStack poseStack) {
		(side == HumanoidArm.RIGHT ? this.rightArm : this.leftArm).m_104299_(poseStack);
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// The body has no field, because it is never posed, but it is still drawn as a child of
		// the root.
		this.root.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
