/*
 * Builds the mesh for the Collector model and animates it each frame with quantized motion.
 * createBodyLayer defines a part tree, and the constructor fetches the parts from it by name.
 * m_6973_ passes most angles and the walk bob through snap, so the motion moves in coarse steps.
 * It overrides the arms and head with a fixed forward pose while the entity reports isStationed.
 * m_7695_ draws the whole tree from its root part.
 */
package net.mcreator.thestrongvindicator.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.thestrongvindicator.entity.CollectorEntity;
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

public class CollectorModel<T extends CollectorEntity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			new ResourceLocation("the_strong_vindicator", "collector"), "main");
	private final ModelPart Collector;
	private final ModelPart Upper_Body8;
	private final ModelPart Head9;
	private final ModelPart Torso;
	private final ModelPart Left_Arm9;
	private final ModelPart Right_Arm9;
	private final ModelPart Left_Leg8;
	private final ModelPart Right_Leg8;

	/**
	 * Names and nesting must match createBodyLayer exactly; for example, both arms are children of
	 * Torso.
	 */
	public CollectorModel(ModelPart root) {
		this.Collector = root.m_171324_("Collector");
		this.Upper_Body8 = this.Collector.m_171324_("Upper_Body8");
		this.Head9 = this.Upper_Body8.m_171324_("Head9");
		this.Torso = this.Upper_Body8.m_171324_("Torso");
		this.Left_Arm9 = this.Torso.m_171324_("Left_Arm9");
		this.Right_Arm9 = this.Torso.m_171324_("Right_Arm9");
		this.Left_Leg8 = this.Collector.m_171324_("Left_Leg8");
		this.Right_Leg8 = this.Collector.m_171324_("Right_Leg8");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The root's y of 24 is also the base value that m_6973_ uses each frame for the bob.
		PartDefinition Collector = partdefinition.m_171599_("Collector", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0f, 24.0f, 0.5f));
		PartDefinition Upper_Body8 = Collector.m_171599_("Upper_Body8", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0f, -7.0f, -0.5f));

		Upper_Body8.m_171599_("Head9",
				CubeListBuilder.m_171558_()
						.m_171514_(0, 0).m_171488_(-4.0f, -10.0f, -4.5f, 8.0f, 10.0f, 9.0f, new CubeDeformation(0.0f))
						.m_171514_(16, 27).m_171488_(-1.0f, -3.0f, -6.0f, 2.0f, 4.0f, 2.0f, new CubeDeformation(0.2f)),
				PartPose.m_171419_(0.0f, -9.0f, 0.0f));

		PartDefinition Torso = Upper_Body8.m_171599_("Torso",
				CubeListBuilder.m_171558_()
						.m_171514_(0, 19).m_171488_(-4.0f, -9.0f, -3.5f, 8.0f, 9.0f, 7.0f, new CubeDeformation(0.0f)),
				PartPose.m_171419_(0.0f, 0.0f, 0.0f));

		Torso.m_171599_("Left_Arm9",
				CubeListBuilder.m_171558_()
						.m_171514_(30, 19).m_171488_(-1.0f, -2.0f, -2.5f, 3.0f, 15.0f, 5.0f, new CubeDeformation(0.0f)),
				PartPose.m_171419_(5.0f, -7.0f, 0.0f));

		Torso.m_171599_("Right_Arm9",
				CubeListBuilder.m_171558_()
						.m_171514_(30, 19).m_171480_().m_171488_(-2.0f, -2.0f, -2.5f, 3.0f, 15.0f, 5.0f, new CubeDeformation(0.0f))
						.m_171555_(false),
				PartPose.m_171419_(-5.0f, -7.0f, 0.0f));

		Collector.m_171599_("Left_Leg8",
				CubeListBuilder.m_171558_()
						.m_171514_(34, 0).m_171488_(-1.5f, 0.0f, -1.5f, 3.0f, 7.0f, 3.0f, new CubeDeformation(0.0f)),
				PartPose.m_171419_(2.5f, -7.0f, -0.5f));

		Collector.m_171599_("Right_Leg8",
				CubeListBuilder.m_171558_()
						.m_171514_(34, 0).m_171480_().m_171488_(-1.5f, 0.0f, -1.5f, 3.0f, 7.0f, 3.0f, new CubeDeformation(0.0f))
						.m_171555_(false),
				PartPose.m_171419_(-2.5f, -7.0f, -0.5f));

		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	// rounds value to the nearest multiple of step for chunky, stepped motion
	private static float snap(float value, float step) {
		return Math.round(value / step) * step;
	}

	/**
	 * There is no part reset here, so every pose field this method touches is assigned each call;
	 * an added offset would build up frame after frame.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		float stride = limbSwing * 0.8f;
		float headYaw = snap(netHeadYaw * 0.017453292f, 0.15f);
		float headPit = snap(headPitch * 0.017453292f, 0.15f);

		// The leg angle moves in 0.3-radian steps, and the left leg is its exact negative, so the
		// legs stay opposed.
		this.Right_Leg8.f_104203_ = snap(Mth.m_14089_(stride) * 1.3f * limbSwingAmount, 0.3f);
		this.Left_Leg8.f_104203_ = -this.Right_Leg8.f_104203_;

		// subtle bob while walking
		this.Collector.f_104201_ = 24.0f - snap(Math.abs(Mth.m_14089_(stride)) * 1.0f * limbSwingAmount, 0.5f);
		// The bob lowers the root by up to one unit times limbSwingAmount in 0.5 steps, measured
		// from the layer's base of 24.
		this.Upper_Body8.f_104205_ = snap(Mth.m_14089_(stride) * 0.08f * limbSwingAmount, 0.04f);

		// arms swing opposite each other in quantized steps
		float armR = snap(Mth.m_14089_(stride) * 0.9f * limbSwingAmount, 0.3f);
		float armL = -armR;
		float armZ = 0.0f;

		// Stationed overrides the walk arms and head: the arms point forward at -1.55 with a small
		// shake, and the head sweeps in 0.15 steps. The body roll takes the unsnapped shake in
		// place of the stride value.
		if (entity.isStationed()) {
			// arms held forward with a jittery shake
			float shake = Mth.m_14031_(ageInTicks * 1.3f) * 0.05f;
			// Opposite shake signs make the two arms jitter against each other.
			armR = -1.55f + shake;
			armL = -1.55f - shake;
			armZ = 0.12f;
			headYaw = snap(Mth.m_14031_(ageInTicks * 0.12f) * 0.7f, 0.15f); // scans around
			headPit = 0.0f;
			this.Upper_Body8.f_104205_ = shake;
		}
		this.Head9.f_104204_ = headYaw;
		this.Head9.f_104203_ = headPit;
		this.Right_Arm9.f_104203_ = armR;
		this.Left_Arm9.f_104203_ = armL;
		// The left arm's roll is the negative of the right arm's, so the 0.12 stationed spread is
		// mirrored.
		this.Right_Arm9.f_104205_ = armZ;
		this.Left_Arm9.f_104205_ = -armZ;
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Rendering the root part also draws all of its children, so every part is drawn.
		this.Collector.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
