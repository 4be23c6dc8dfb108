/*
 * Builds and poses a robed illager in a hat. createBodyLayer describes the part tree, the
 * constructor picks the posed parts back out by the same names, m_6973_ writes their angles on
 * each call from the look, the walk and the arm pose, and m_7695_ draws everything under the
 * Hypnotist part. The arms hang from the body part and follow it, while the head and legs hang
 * from Hypnotist directly.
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
import net.minecraft.world.entity.monster.AbstractIllager;

/**
 * The hypnotist: an illager in a robe and a tall hat. Arms rise and sway while it casts (its gaze
 * and its hypnosis both set a spell), swing while it attacks and cheer while it celebrates.
 * HypnotistRenderer draws the floating eye and the gaze beams above it on its own.
 */
public class HypnotistModel<T extends AbstractIllager> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("the_strong_vindicator", "hypnotist"), "main");
	private final ModelPart root;
	private final ModelPart head;
	private final ModelPart rightArm;
	private final ModelPart leftArm;
	private final ModelPart rightLeg;
	private final ModelPart leftLeg;

	/**
	 * The names looked up here must match those created in createBodyLayer. The root field keeps
	 * the Hypnotist child, not the tree passed in.
	 */
	public HypnotistModel(ModelPart root) {
		this.root = root.m_171324_("Hypnotist");
		this.head = this.root.m_171324_("head");
		ModelPart body = this.root.m_171324_("body");
		this.rightArm = body.m_171324_("right_arm");
		this.leftArm = body.m_171324_("left_arm");
		this.rightLeg = this.root.m_171324_("right_leg");
		this.leftLeg = this.root.m_171324_("left_leg");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Hypnotist sits at y 24 and its children are offset by -24 or -12, which puts the head
		// and body pivots at y 0 and the leg pivots at y 12.
		PartDefinition Hypnotist = partdefinition.m_171599_("Hypnotist", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// The nose is a second cube in the head's list rather than its own part, so it turns with
		// the head.
		PartDefinition head = Hypnotist.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -10.0F, -4.0F, 8.0F, 10.0F, 8.0F, new CubeDeformation(0.0F))
				.m_171514_(24, 0).m_171488_(-1.0F, -3.0F, -6.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -24.0F, 0.0F));

		// The brim spans y -11 to -10, resting on the head cube's top at -10, and the 6-wide crown
		// stacks on it from -17 to -11.
		head.m_171599_("hat", CubeListBuilder.m_171558_().m_171514_(32, 0).m_171488_(-5.0F, -11.0F, -5.0F, 10.0F, 1.0F, 10.0F, new CubeDeformation(0.0F))
				.m_171514_(32, 11).m_171488_(-3.0F, -17.0F, -3.0F, 6.0F, 6.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.f_171404_);

		// The second cube is 20 tall against 12 and inflated by 0.5, so it reaches y 20, past the
		// leg pivots at 12.
		PartDefinition body = Hypnotist.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(16, 20).m_171488_(-4.0F, 0.0F, -3.0F, 8.0F, 12.0F, 6.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 38).m_171488_(-4.0F, 0.0F, -3.0F, 8.0F, 20.0F, 6.0F, new CubeDeformation(0.5F)), PartPose.m_171419_(0.0F, -24.0F, 0.0F));

		body.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(40, 46).m_171480_().m_171488_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171419_(-5.0F, 2.0F, 0.0F));

		body.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(40, 46).m_171488_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(5.0F, 2.0F, 0.0F));

		Hypnotist.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(0, 22).m_171480_().m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171419_(-2.0F, -12.0F, 0.0F));

		Hypnotist.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(0, 22).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(2.0F, -12.0F, 0.0F));

		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		this.root.m_171331_().forEach(ModelPart::m_233569_);

		this.head.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
		this.head.f_104203_ = headPitch * ((float) Math.PI / 180F);

		// The legs use 1.4 * 0.5, so 0.7 times the wave. amt caps limbSwingAmount at 1, so an
		// amount of 2 moves them no more than 1 does. Adding π sets the left leg half a cycle from
		// the right.
		float walk = limbSwing * 0.6662F;
		float amt = Math.min(limbSwingAmount, 1.0F);
		this.rightLeg.f_104203_ = Mth.m_14089_(walk) * 1.4F * amt * 0.5F;
		this.leftLeg.f_104203_ = Mth.m_14089_(walk + (float) Math.PI) * 1.4F * amt * 0.5F;

		// Any arm pose not named below, such as CROSSED, takes the default walking swing.
		switch (entity.m_6768_()) {
			case SPELLCASTING -> {
				// Both arms raised to the sides, swaying as it casts.
				float sway = Mth.m_14089_(ageInTicks * 0.6662F) * 0.25F;
				this.rightArm.f_104203_ = sway;
				this.leftArm.f_104203_ = -sway;
				// 2.3561945 is 3π/4, or 135 degrees, with opposite signs on the two arms.
				this.rightArm.f_104205_ = 2.3561945F;
				this.leftArm.f_104205_ = -2.3561945F;
			}
			// Here the arms get no walking swing; their pose comes only from this call, which
			// takes the left arm first.
			case ATTACKING -> AnimationUtils.m_102102_(this.leftArm, this.rightArm, true, this.f_102608_, ageInTicks);
			case CELEBRATING -> {
				// The arms stay around -2.8, moving up to 0.3 times the wave either way with
				// opposite signs, so one rises as the other drops.
				float cheer = Mth.m_14089_(ageInTicks * 0.8F) * 0.3F;
				this.rightArm.f_104203_ = -2.8F + cheer;
				this.leftArm.f_104203_ = -2.8F - cheer;
			}
			default -> {
				// Each arm takes the opposite leg's phase, and without the 0.7 factor it swings
				// wider than the legs.
				this.rightArm.f_104203_ = Mth.m_14089_(walk + (float) Math.PI) * amt;
				this.leftArm.f_104203_ = Mth.m_14089_(walk) * amt;
				AnimationUtils.m_102082_(this.rightArm, this.leftArm, ageInTicks);
			}
		}
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Draws the Hypnotist part held in root, which holds every child built in createBodyLayer.
		this.root.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
