// Stand-in for Minecraft's ParrotModel (host): plain behaviour, only what this mod calls.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.animal.Parrot;

/** A parrot: body, head with beak, two wings, tail and two legs; here it is only drawn sitting on a shoulder. */
public class ParrotModel extends EntityModel<Parrot> {
	private final ModelPart root;
	private final ModelPart head;
	private final ModelPart leftWing;
	private final ModelPart rightWing;

	public ParrotModel(ModelPart root) {
		this.root = root;
		this.head = root.m_171324_("head");
		this.leftWing = root.m_171324_("left_wing");
		this.rightWing = root.m_171324_("right_wing");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.m_171576_();
		CubeDeformation none = CubeDeformation.f_171458_;
		// Parts get only offsets in this stub; Minecraft's tilt the body, tail, wings and legs,
		// and give the head extra child parts.
		root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(2, 8).m_171488_(-1.5F, 0.0F, -1.5F, 3, 6, 3, none), PartPose.m_171419_(0, 16.5F, -3));
		root.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(22, 1).m_171488_(-1.5F, -1.0F, -1.0F, 3, 4, 1, none), PartPose.m_171419_(0, 21.1F, 1.2F));
		root.m_171599_("left_wing", CubeListBuilder.m_171558_().m_171514_(19, 8).m_171488_(-0.5F, 0.0F, -1.5F, 1, 5, 3, none), PartPose.m_171419_(1.5F, 16.9F, -2.8F));
		root.m_171599_("right_wing", CubeListBuilder.m_171558_().m_171514_(19, 8).m_171488_(-0.5F, 0.0F, -1.5F, 1, 5, 3, none), PartPose.m_171419_(-1.5F, 16.9F, -2.8F));
		root.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(2, 2).m_171488_(-1.0F, -1.5F, -1.0F, 2, 3, 2, none)
				.m_171514_(11, 7).m_171488_(-0.5F, -1.0F, -2.0F, 1, 2, 1, none), PartPose.m_171419_(0, 15.7F, -2.8F));
		root.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(14, 18).m_171488_(-0.5F, 0.0F, -0.5F, 1, 2, 1, none), PartPose.m_171419_(1.0F, 22.0F, -1.05F));
		root.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(14, 18).m_171488_(-0.5F, 0.0F, -0.5F, 1, 2, 1, none), PartPose.m_171419_(-1.0F, 22.0F, -1.05F));
		return LayerDefinition.m_171565_(mesh, 32, 32);
	}

	/** Sitting: wings folded, the head turned with its bearer's. */
	@Override
	public void m_6973_(Parrot entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Always the sitting pose in this stub, whatever the parrot does; Minecraft picks a
		// flying, standing, sitting or party pose from the entity.
		pose(netHeadYaw, headPitch, ageInTicks);
	}

	/** Draws it sitting on a shoulder, the head following the bearer's look and bobbing now and then. */
	public void m_103223_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float limbSwing, float limbSwingAmount, float netHeadYaw, float headPitch, int tickCount) {
		// limbSwing and limbSwingAmount are ignored in this stub; Minecraft's shoulder pose swings
		// the tail and legs with them.
		pose(netHeadYaw, headPitch, tickCount);
		root.m_104306_(poseStack, consumer, light, overlay, 1.0F, 1.0F, 1.0F, 1.0F);
	}

	private void pose(float netHeadYaw, float headPitch, float age) {
		head.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
		head.f_104203_ = headPitch * ((float) Math.PI / 180F) + Mth.m_14031_(age * 0.1F) * 0.05F;
		leftWing.f_104205_ = -0.0873F;
		rightWing.f_104205_ = 0.0873F;
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float red, float green, float blue, float alpha) {
		root.m_104306_(poseStack, consumer, light, overlay, red, green, blue, alpha);
	}
}
