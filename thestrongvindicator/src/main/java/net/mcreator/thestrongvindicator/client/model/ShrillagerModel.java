/*
 * Builds and animates a raider-style model whose head, arms and legs are reached through grouping
 * parts under a part named "root". m_6839_ stores the entity's m_21324_ value for the given
 * partial tick. m_6973_ reads that stored value when the entity's m_5912_() check is true;
 * otherwise it sets arm rotations for celebrating or walking. Head and leg rotations are set on
 * every m_6973_ call, and m_7695_ draws everything from the stored root part.
 */
package net.mcreator.thestrongvindicator.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.AnimationUtils;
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
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.raid.Raider;

public class ShrillagerModel<T extends Mob> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("the_strong_vindicator", "shrillager"), "main");
	private final ModelPart root;
	private final ModelPart head;
	private final ModelPart rightArm;
	private final ModelPart leftArm;
	private final ModelPart rightLeg;
	private final ModelPart leftLeg;
	/**
	 * Written by m_6839_ and read only by m_6973_, so the aggressive arm animation uses whatever
	 * m_6839_ last stored.
	 */
	private float attackAnim;

	public ShrillagerModel(ModelPart root) {
		// The ModelPart passed in is the layer's top level, but the model keeps its child named
		// "root" and renders from there. Each later lookup follows the parent chain built in
		// createBodyLayer.
		this.root = root.m_171324_("root");
		ModelPart shrillager = this.root.m_171324_("Shrillager");
		ModelPart upperBody = shrillager.m_171324_("Upper_Body101");
		this.head = upperBody.m_171324_("Head38");
		ModelPart body = upperBody.m_171324_("Body34");
		this.rightArm = body.m_171324_("Right_Arm37");
		this.leftArm = body.m_171324_("Left_Arm37");
		this.rightLeg = shrillager.m_171324_("Right_Leg36");
		this.leftLeg = shrillager.m_171324_("Left_Leg36");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Pivots add along the chain. 24 - 17 + 7 puts the legs' pivot at y 14, so their 10-tall
		// cubes end at 24, and the head adds a further -11 to pivot at y 3.
		PartDefinition root = partdefinition.m_171599_("root", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));
		PartDefinition shrillager = root.m_171599_("Shrillager", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.0F, -17.0F, -1.0F));
		PartDefinition upperBody = shrillager.m_171599_("Upper_Body101", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 7.0F, 2.0F));
		upperBody.m_171599_("Head38", CubeListBuilder.m_171558_().m_171514_(0, 22).m_171488_(-4.0F, -12.0F, -4.0F, 8.0F, 12.0F, 8.0F, new CubeDeformation(0.0F)).m_171514_(40, 0).m_171488_(-1.0F, -3.0F, -6.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -11.0F, -3.0F));
		PartDefinition body = upperBody.m_171599_("Body34", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-5.0F, -12.0F, -3.0F, 10.0F, 12.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, -2.0F));
		body.m_171599_("Right_Arm37", CubeListBuilder.m_171558_().m_171514_(32, 22).m_171480_().m_171488_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(-6.0F, -9.6F, 2.0F));
		body.m_171599_("Left_Arm37", CubeListBuilder.m_171558_().m_171514_(32, 22).m_171488_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(6.0F, -9.5F, 2.0F));
		shrillager.m_171599_("Right_Leg36", CubeListBuilder.m_171558_().m_171514_(32, 38).m_171480_().m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 10.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(-3.0F, 7.0F, 2.0F));
		shrillager.m_171599_("Left_Leg36", CubeListBuilder.m_171558_().m_171514_(32, 38).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 10.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(3.0F, 7.0F, 2.0F));

		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	@Override
	public void m_6839_(T entity, float limbSwing, float limbSwingAmount, float partialTick) {
		this.attackAnim = entity.m_21324_(partialTick);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		head.f_104204_  = netHeadYaw * ((float) Math.PI / 180F);
		head.f_104203_  = headPitch  * ((float) Math.PI / 180F);
		// Legs swing opposite each other with amplitude 1.4 × 0.5 × limbSwingAmount. At limbSwing
		// 0 and limbSwingAmount 1, the right leg gets 0.7 and the left leg -0.7.
		rightLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount * 0.5F;
		leftLeg.f_104203_  = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount * 0.5F;
		// Only Raider entities can celebrate; for other mobs the flag is false. The m_5912_()
		// branch is checked first, so it takes priority over celebrating.
		boolean celebrating = entity instanceof Raider raider && raider.m_37888_();
		if (entity.m_5912_()) {
			AnimationUtils.m_102102_(leftArm, rightArm, true, this.attackAnim, ageInTicks);
		} else if (celebrating) {
			// Celebration: both arms raised and bobbing
			float bob = Mth.m_14089_(ageInTicks * 0.6F) * 0.15F;
			// Opposite signs on bob move the arms out of step. At ageInTicks 0, bob is 0.15,
			// giving -2.65 for the right arm and -2.95 for the left.
			rightArm.f_104203_ = -2.8F + bob;
			leftArm.f_104203_  = -2.8F - bob;
			rightArm.f_104204_ = 0.0F;
			leftArm.f_104204_  = 0.0F;
			rightArm.f_104205_ = 0.2F;
			leftArm.f_104205_  = -0.2F;
		} else {
			// Both non-aggressive branches assign all three rotations of both arms. This method
			// has no reset step, so values would otherwise carry over from the celebrating pose.
			rightArm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 2.0F * limbSwingAmount * 0.5F;
			leftArm.f_104203_  = Mth.m_14089_(limbSwing * 0.6662F) * 2.0F * limbSwingAmount * 0.5F;
			rightArm.f_104204_ = 0.0F;
			leftArm.f_104204_  = 0.0F;
			rightArm.f_104205_ = 0.0F;
			leftArm.f_104205_  = 0.0F;
		}
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		root.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

}
