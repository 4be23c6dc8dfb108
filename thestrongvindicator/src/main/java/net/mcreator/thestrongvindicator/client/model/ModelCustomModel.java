/*
 * Builds, poses and draws a humanoid entity model. createBodyLayer describes a tree of named parts
 * with pivot offsets, boxes and texture coordinates. The constructor receives the root ModelPart
 * built from that description and looks each part up by name into fields. m_6973_ rewrites head
 * and limb rotations from movement and look values on each call, and m_7695_ draws the tree from
 * Warrior_Remake. Rotations set by m_6973_ stay on the shared parts until the next call, so they
 * apply to any draw in between.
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
import net.minecraft.world.entity.Entity;

/**
 * Every part hangs under Warrior_Remake, so one render call draws the whole tree and a part's
 * rotation carries its children with it.
 */
public class ModelCustomModel<T extends Entity> extends EntityModel<T> {
	/**
	 * Identifies this layer by namespace the_strong_vindicator, path model_custom_model and layer
	 * name main.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			new ResourceLocation("the_strong_vindicator", "model_custom_model"), "main");
	/**
	 * Assigned once in the constructor. m_6973_ later overwrites rotation fields on five of these
	 * parts on each call.
	 */
	public final ModelPart Warrior_Remake;
	public final ModelPart Upper_Body61;
	public final ModelPart Head76;
	public final ModelPart Body71;
	public final ModelPart Right_Arm67;
	public final ModelPart Left_Arm67;
	public final ModelPart Right_Leg67;
	public final ModelPart Left_Leg67;

	/**
	 * Each lookup name must match a name given in createBodyLayer. The arms are fetched from
	 * Body71 and the head from Upper_Body61, mirroring that nesting.
	 */
	public ModelCustomModel(ModelPart root) {
		this.Warrior_Remake = root.m_171324_("Warrior_Remake");
		this.Upper_Body61 = this.Warrior_Remake.m_171324_("Upper_Body61");
		this.Head76 = this.Upper_Body61.m_171324_("Head76");
		this.Body71 = this.Upper_Body61.m_171324_("Body71");
		this.Right_Arm67 = this.Body71.m_171324_("Right_Arm67");
		this.Left_Arm67 = this.Body71.m_171324_("Left_Arm67");
		this.Right_Leg67 = this.Warrior_Remake.m_171324_("Right_Leg67");
		this.Left_Leg67 = this.Warrior_Remake.m_171324_("Left_Leg67");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();
		// Pivot offsets add down the tree. Warrior_Remake sits at 0,5,1, Upper_Body61 adds 0,7,0
		// and Head76 adds 0,-12,0, so the head pivot lands at 0,0,1 in root space, since none of
		// these three parts is rotated.
		PartDefinition Warrior_Remake = partdefinition.m_171599_("Warrior_Remake",
				CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, 5.0F, 1.0F));
		PartDefinition Upper_Body61 = Warrior_Remake.m_171599_("Upper_Body61",
				CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, 7.0F, 0.0F));
		// The second box, 2 by 4 by 2, spans z -6 to -4, just in front of the 8 by 10 by 8 head
		// box that spans z -4 to 4.
		Upper_Body61.m_171599_("Head76",
				CubeListBuilder.m_171558_().m_171514_(0, 24).m_171488_(-4.0F, -10.0F, -4.0F, 8.0F, 10.0F, 8.0F,
						new CubeDeformation(0.0F))
						.m_171514_(0, 42).m_171488_(-1.0F, -3.0F, -6.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, -12.0F, 0.0F));
		// Both boxes start at the same corner. The second is 18 tall instead of 12 and grown by
		// 0.3, so it wraps the first and reaches 6 units lower.
		PartDefinition Body71 = Upper_Body61.m_171599_("Body71",
				CubeListBuilder.m_171558_().m_171514_(28, 0).m_171488_(-4.0F, -12.0F, -3.0F, 8.0F, 12.0F, 6.0F,
						new CubeDeformation(0.0F))
						.m_171514_(0, 0)
						.m_171488_(-4.0F, -12.0F, -3.0F, 8.0F, 18.0F, 6.0F, new CubeDeformation(0.3F)),
				PartPose.m_171419_(0.0F, 0.0F, 0.0F));
		// The group yaw of 0.3491 (about 20 degrees) is undone by cube_r1's -0.3491 in the same
		// slot, so the arm box rests unrotated relative to Body71. The other limbs pair 0.4363,
		// 0.2618 and 0.3054 the same way.
		PartDefinition Right_Arm67 = Body71.m_171599_("Right_Arm67",
				CubeListBuilder.m_171558_(),
				PartPose.m_171423_(-5.0F, -10.0F, 0.0F, 0.0F, 0.3491F, 0.0F));
		// m_171480_ before the box and m_171555_(false) after it set the mirror flag for this box
		// alone. The left arm's box, from the same texture region, is added without it.
		Right_Arm67.m_171599_("cube_r1",
				CubeListBuilder.m_171558_().m_171514_(32, 18).m_171480_()
						.m_171488_(-1.0F, -12.0F, -1.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(-2.0F, 10.0F, -1.0F, 0.0F, -0.3491F, 0.0F));
		PartDefinition Left_Arm67 = Body71.m_171599_("Left_Arm67",
				CubeListBuilder.m_171558_(),
				PartPose.m_171423_(5.0F, -10.0F, 0.0F, 0.0F, -0.4363F, 0.0F));
		Left_Arm67.m_171599_("cube_r2",
				CubeListBuilder.m_171558_().m_171514_(32, 18).m_171488_(-1.0F, -12.0F, -1.0F, 4.0F, 12.0F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 10.0F, -1.0F, 0.0F, 0.4363F, 0.0F));
		// Legs hang from Warrior_Remake, not Upper_Body61, so any rotation of the upper body
		// leaves them in place.
		PartDefinition Right_Leg67 = Warrior_Remake.m_171599_("Right_Leg67",
				CubeListBuilder.m_171558_(),
				PartPose.m_171423_(-2.0F, 7.0F, 0.0F, 0.0F, 0.2618F, 0.0F));
		Right_Leg67.m_171599_("cube_r3",
				CubeListBuilder.m_171558_().m_171514_(32, 34).m_171480_()
						.m_171488_(-1.0F, -12.0F, -1.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(-1.0F, 12.0F, -1.0F, 0.0F, -0.2618F, 0.0F));
		PartDefinition Left_Leg67 = Warrior_Remake.m_171599_("Left_Leg67",
				CubeListBuilder.m_171558_(),
				PartPose.m_171423_(2.0F, 7.0F, 0.0F, 0.0F, -0.3054F, 0.0F));
		Left_Leg67.m_171599_("cube_r4",
				CubeListBuilder.m_171558_().m_171514_(32, 34).m_171488_(-1.0F, -12.0F, -1.0F, 4.0F, 12.0F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-1.0F, 12.0F, -1.0F, 0.0F, 0.3054F, 0.0F));
		// The texture is 64 by 64. Both arms sample the region at 32,18 and both legs the region
		// at 32,34.
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha) {
		// A part that is not reachable from Warrior_Remake is never drawn.
		Warrior_Remake.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
		// Every limb angle is scaled by limbSwingAmount, so a value of 0 leaves all limbs at 0.
		this.Left_Leg67.f_104203_ = Mth.m_14089_(limbSwing * 1.0f) * -1.0F * limbSwingAmount;
		// Degrees are divided by about 57.3 to give radians, so 90 becomes about 1.571.
		this.Head76.f_104204_ = netHeadYaw / (180F / (float) Math.PI);
		this.Head76.f_104203_ = headPitch / (180F / (float) Math.PI);
		// Adding π puts this argument half a 2π period from the left arm's.
		this.Right_Arm67.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount;
		// Arms scale limbSwing by 0.6662 while legs use it unscaled, so one arm cycle takes about
		// 1.5 times as much limbSwing as one leg cycle.
		this.Left_Arm67.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * limbSwingAmount;
		// With the same argument and the opposite sign, this angle is always the negative of
		// Left_Leg67's.
		this.Right_Leg67.f_104203_ = Mth.m_14089_(limbSwing * 1.0f) * 1.0f * limbSwingAmount;
	}
}
