/*
 * Builds and animates a humanoid model for LooterEntity. createBodyLayer lays out a part tree on a
 * 64 by 64 texture, and the constructor fetches the baked parts by the same names. m_6973_ sets
 * the rotations for each frame from movement and entity state, and m_7695_ draws the tree from its
 * root. Head and body hang from an upper-body pivot, the arms hang from the body, and the legs
 * hang from the root, so m_6002_ walks that same chain to reach a hand.
 */
package net.mcreator.thestrongvindicator.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.thestrongvindicator.entity.LooterEntity;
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

public class LooterModel<T extends LooterEntity> extends EntityModel<T> implements ArmedModel {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("the_strong_vindicator", "looter"), "main");
	private final ModelPart Looter;
	private final ModelPart Upper_Body31;
	private final ModelPart head17;
	private final ModelPart body29;
	private final ModelPart Right_Arm17;
	private final ModelPart Left_Arm17;
	private final ModelPart Right_Leg29;
	private final ModelPart Left_Leg29;

	/**
	 * Each lookup name must match a part name in createBodyLayer, and each part is fetched from
	 * the parent it was attached to there, so renaming or reparenting a part means changing both
	 * methods.
	 */
	public LooterModel(ModelPart root) {
		this.Looter = root.m_171324_("Looter");
		this.Upper_Body31 = this.Looter.m_171324_("Upper_Body31");
		this.head17 = this.Upper_Body31.m_171324_("head17");
		this.body29 = this.Upper_Body31.m_171324_("body29");
		this.Right_Arm17 = this.body29.m_171324_("Right_Arm17");
		this.Left_Arm17 = this.body29.m_171324_("Left_Arm17");
		this.Right_Leg29 = this.Looter.m_171324_("Right_Leg29");
		this.Left_Leg29 = this.Looter.m_171324_("Left_Leg29");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Offsets are relative to the parent. The root sits at y 24, the upper body at y 12, and
		// the head and body at y 0. The legs hang from y 12, so each 12-unit leg box reaches back
		// down to y 24.
		PartDefinition Looter = partdefinition.m_171599_("Looter", CubeListBuilder.m_171558_(), PartPose.m_171419_(0, 24, 0));

		PartDefinition Upper_Body31 = Looter.m_171599_("Upper_Body31", CubeListBuilder.m_171558_(), PartPose.m_171419_(0, -12, 0));

		Upper_Body31.m_171599_("head17", CubeListBuilder.m_171558_()
				.m_171514_(0, 26).m_171488_(-4.0F, -10.0F, -4.0F, 8, 10, 8, new CubeDeformation(0))
				.m_171514_(0, 44).m_171488_(-1.0F, -3.0F, -6.0F, 2, 4, 2, new CubeDeformation(0)), PartPose.m_171419_(0, -12, 0));

		// The body has two boxes at the same origin: an 8x12x6 core and a taller 8x20x6 box
		// inflated by 0.5, taken from a different texture region so it wraps the core.
		PartDefinition body29 = Upper_Body31.m_171599_("body29", CubeListBuilder.m_171558_()
				.m_171514_(28, 0).m_171488_(-4.0F, 0.0F, -3.0F, 8, 12, 6, new CubeDeformation(0))
				.m_171514_(0, 0).m_171488_(-4.0F, 0.0F, -3.0F, 8, 20, 6, new CubeDeformation(0.5F)), PartPose.m_171419_(0, -12, 0));

		// The right limbs reuse the left limbs' texture offsets, with mirroring turned on for
		// their box and turned off again afterwards.
		body29.m_171599_("Right_Arm17", CubeListBuilder.m_171558_()
				.m_171514_(32, 18).m_171480_().m_171488_(-3.0F, -2.0F, -2.0F, 4, 12, 4, new CubeDeformation(0)).m_171555_(false), PartPose.m_171419_(-5.0F, 2.0F, 0.0F));

		body29.m_171599_("Left_Arm17", CubeListBuilder.m_171558_()
				.m_171514_(32, 18).m_171488_(-1.0F, -2.0F, -2.0F, 4, 12, 4, new CubeDeformation(0)), PartPose.m_171419_(5.0F, 2.0F, 0.0F));

		Looter.m_171599_("Right_Leg29", CubeListBuilder.m_171558_()
				.m_171514_(32, 34).m_171480_().m_171488_(-2.0F, 0.0F, -2.0F, 4, 12, 4, new CubeDeformation(0)).m_171555_(false), PartPose.m_171419_(-2.0F, -12.0F, 0.0F));

		Looter.m_171599_("Left_Leg29", CubeListBuilder.m_171558_()
				.m_171514_(32, 34).m_171488_(-2.0F, 0.0F, -2.0F, 4, 12, 4, new CubeDeformation(0)), PartPose.m_171419_(2.0F, -12.0F, 0.0F));
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		this.head17.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
		this.head17.f_104203_ = headPitch * ((float) Math.PI / 180F);

		// Fleeing raises leg swing by 15 percent. The legs run half a cycle apart: with legAmount
		// 1 and walk 0, the right leg pitches to 1.4 and the left to -1.4.
		float legAmount = limbSwingAmount * (entity.isFleeing() ? 1.15F : 1.0F);
		float walk = limbSwing * 0.6662F;
		this.Right_Leg29.f_104203_ = Mth.m_14089_(walk) * 1.4F * legAmount;
		this.Left_Leg29.f_104203_ = Mth.m_14089_(walk + (float) Math.PI) * 1.4F * legAmount;
		// Leg yaw and roll are zeroed on every frame because this model never resets its parts, so
		// values left from an earlier frame would otherwise persist.
		this.Right_Leg29.f_104204_ = 0.0F;
		this.Left_Leg29.f_104204_ = 0.0F;
		this.Right_Leg29.f_104205_ = 0.0F;
		this.Left_Leg29.f_104205_ = 0.0F;

		// Only an aggressive looter that is not fleeing hands its arms to AnimationUtils; a
		// fleeing looter always uses the walking swing.
		if (entity.m_5912_() && !entity.isFleeing()) {
			AnimationUtils.m_102091_(this.Right_Arm17, this.Left_Arm17, entity, this.f_102608_, ageInTicks);
		} else {
			float armAmount = limbSwingAmount * (entity.isFleeing() ? 1.3F : 1.0F);
			// sway stays between 0 and 0.1 and is applied with opposite signs, so the arms roll
			// outward evenly. Each arm swings opposite to the leg on its own side and swings 30
			// percent more while fleeing.
			float sway = Mth.m_14089_(ageInTicks * 0.09F) * 0.05F + 0.05F;
			this.Right_Arm17.f_104203_ = Mth.m_14089_(walk + (float) Math.PI) * 1.0F * armAmount;
			this.Left_Arm17.f_104203_ = Mth.m_14089_(walk) * 1.0F * armAmount;
			this.Right_Arm17.f_104204_ = 0.0F;
			this.Left_Arm17.f_104204_ = 0.0F;
			this.Right_Arm17.f_104205_ = sway;
			this.Left_Arm17.f_104205_ = -sway;
		}
	}

	@Override
	public void m_6002_(HumanoidArm arm, PoseStack poseStack) {
		// Transforms are applied parent before child, following the tree in createBodyLayer, so
		// the pose stack ends in the chosen arm's space.
		this.Looter.m_104299_(poseStack);
		this.Upper_Body31.m_104299_(poseStack);
		this.body29.m_104299_(poseStack);
		(arm == HumanoidArm.LEFT ? this.Left_Arm17 : this.Right_Arm17).m_104299_(poseStack);
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		this.Looter.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
