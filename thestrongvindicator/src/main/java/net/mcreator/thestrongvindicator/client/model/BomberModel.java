/*
 * Defines, animates and draws a humanoid illager shape whose every part hangs under one root part.
 * createBodyLayer builds the mesh, and the constructor looks its parts up by the same names. The
 * animation method sets the head from yaw and pitch, swings the legs and arms as a walk, and then
 * overrides the arms for celebrating or aggressive states. The hand method applies the root, body
 * and arm transforms in that order, and render draws only the root, which carries every child with
 * it.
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

/**
 * Illager model for BomberEntity. The arms are separate parts so the held bomb follows the right
 * one; every part hangs under the root part Bomber.
 */
public class BomberModel<T extends AbstractIllager> extends EntityModel<T> implements ArmedModel {
	/**
	 * The renderer must bake this layer from createBodyLayer for the constructor's lookups to find
	 * their parts.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("the_strong_vindicator", "bomber"), "main");
	private final ModelPart Bomber;
	private final ModelPart head;
	private final ModelPart body;
	private final ModelPart rightArm;
	private final ModelPart leftArm;
	private final ModelPart rightLeg;
	private final ModelPart leftLeg;

	public BomberModel(ModelPart root) {
		// Each name must match one defined in createBodyLayer, since a lookup by a name that is
		// not there fails.
		this.Bomber = root.m_171324_("Bomber");
		this.head = this.Bomber.m_171324_("head");
		this.body = this.Bomber.m_171324_("body");
		// The arms are children of body, not Bomber, so any body transform also moves them.
		this.rightArm = this.body.m_171324_("right_arm");
		this.leftArm = this.body.m_171324_("left_arm");
		this.rightLeg = this.Bomber.m_171324_("right_leg");
		this.leftLeg = this.Bomber.m_171324_("left_leg");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();
		// Bomber sits at y 24, so the head and body pivot at y 0 and the legs at y 12.
		PartDefinition Bomber = partdefinition.m_171599_("Bomber", CubeListBuilder.m_171558_(), PartPose.m_171419_(0, 24, 0));
		// The second cube is a 2x4x2 nose whose front at z -6 sticks out past the head's front
		// face at z -4.
		Bomber.m_171599_("head", CubeListBuilder.m_171558_()
				.m_171514_(0, 26).m_171488_(-4.0F, -10.0F, -4.0F, 8, 10, 8, new CubeDeformation(0))
				.m_171514_(0, 44).m_171488_(-1.0F, -3.0F, -6.0F, 2, 4, 2, new CubeDeformation(0)), PartPose.m_171419_(0, -24, 0));
		PartDefinition body = Bomber.m_171599_("body", CubeListBuilder.m_171558_()
				.m_171514_(28, 0).m_171488_(-4.0F, 0.0F, -3.0F, 8, 12, 6, new CubeDeformation(0)), PartPose.m_171419_(0, -24, 0));
		// The right arm reuses the left arm's texture area (32,18), mirrored, and the mirror flag
		// is turned off after its cube. Its cube spans x -3..1 from pivot -5, so it covers -8..-4
		// beside the body's -4..4, and the left arm covers 4..8.
		body.m_171599_("right_arm", CubeListBuilder.m_171558_()
				.m_171514_(32, 18).m_171480_().m_171488_(-3.0F, -2.0F, -2.0F, 4, 12, 4, new CubeDeformation(0)).m_171555_(false), PartPose.m_171419_(-5.0F, 2.0F, 0.0F));
		body.m_171599_("left_arm", CubeListBuilder.m_171558_()
				.m_171514_(32, 18).m_171488_(-1.0F, -2.0F, -2.0F, 4, 12, 4, new CubeDeformation(0)), PartPose.m_171419_(5.0F, 2.0F, 0.0F));
		Bomber.m_171599_("right_leg", CubeListBuilder.m_171558_()
				.m_171514_(32, 34).m_171480_().m_171488_(-2.0F, 0.0F, -2.0F, 4, 12, 4, new CubeDeformation(0)).m_171555_(false), PartPose.m_171419_(-2.0F, -12.0F, 0.0F));
		Bomber.m_171599_("left_leg", CubeListBuilder.m_171558_()
				.m_171514_(32, 34).m_171488_(-2.0F, 0.0F, -2.0F, 4, 12, 4, new CubeDeformation(0)), PartPose.m_171419_(2.0F, -12.0F, 0.0F));
		// A 64x64 sheet holds the head, nose, body, arm and leg texture areas.
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Converts degrees to radians, so a yaw of 45 becomes about 0.785.
		this.head.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
		this.head.f_104203_ = headPitch * ((float) Math.PI / 180F);
		float walk = limbSwing * 0.6662F;
		this.rightLeg.f_104203_ = Mth.m_14089_(walk) * 1.4F * limbSwingAmount;
		// Adding π puts the left leg in opposite phase to the right leg. With a limbSwingAmount of
		// 0.5, each leg swings up to 0.7 rad either way.
		this.leftLeg.f_104203_ = Mth.m_14089_(walk + (float) Math.PI) * 1.4F * limbSwingAmount;
		// Each arm shares its phase with the opposite leg, as in a normal walk.
		this.rightArm.f_104203_ = Mth.m_14089_(walk + (float) Math.PI) * limbSwingAmount;
		this.leftArm.f_104203_ = Mth.m_14089_(walk) * limbSwingAmount;
		// Parts keep their values between frames, so without this reset the arms would stay raised
		// after the celebration ends.
		this.rightArm.f_104205_ = 0.0F;
		this.leftArm.f_104205_ = 0.0F;
		// Celebrating is checked first, so it wins over being aggressive.
		if (entity.m_6768_() == AbstractIllager.IllagerArmPose.CELEBRATING) {
			// Both arms go up, 2.5 rad (about 143 degrees) out to the sides.
			this.rightArm.f_104205_ = 2.5F;
			this.leftArm.f_104205_ = -2.5F;
		} else if (entity.m_5912_()) {
			// Overwrites the walk swing on both arms with the shared attack motion, driven by the
			// model's attack-time field and the entity's age.
			AnimationUtils.m_102091_(this.rightArm, this.leftArm, entity, this.f_102608_, ageInTicks);
		}
	}

	@Override
	public void m_6002_(HumanoidArm arm, PoseStack poseStack) {
		// Root, body, then arm: each transform is relative to its parent.
		this.Bomber.m_104299_(poseStack);
		this.body.m_104299_(poseStack);
		(arm == HumanoidArm.LEFT ? this.leftArm : this.rightArm).m_104299_(poseStack);
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Drawing the root also draws the head, body, arms and legs, since all of them hang
		// beneath it.
		this.Bomber.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
