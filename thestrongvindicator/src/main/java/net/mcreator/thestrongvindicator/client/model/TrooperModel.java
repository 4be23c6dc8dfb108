/*
 * Builds the trooper's mesh and animates it as a humanoid illager. It also exposes the transforms
 * that held items and armor need to follow its parts. Each frame, every part is reset to its rest
 * pose. Head look, leg walk, body bob, arm swing and breathing are then applied, and the entity's
 * arm pose may override the arms with a guard-and-swing sequence or a cheer. The hand and armor
 * methods replay the parent chain of the part they target into the PoseStack, so attachments
 * follow body twist and lean.
 */
package net.mcreator.thestrongvindicator.client.model;

import com.google.common.collect.ImmutableList;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.thestrongvindicator.entity.IArmor;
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

public class TrooperModel<T extends AbstractIllager> extends EntityModel<T> implements ArmedModel, IArmor {

	// This layer location should be baked with EntityRendererProvider.Context in the entity renderer and passed into
	// this model's constructor
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("the_strong_vindicator", "trooper"), "main");
	/**
	 * Hierarchy: root holds trooper, and trooper holds upper and both legs. upper holds head and
	 * body; the nose is under the head and both arms are under the body, so body yaw also swings
	 * the arms.
	 */
	private final ModelPart root;
	private final ModelPart trooper;
	private final ModelPart upper;
	private final ModelPart head;
	private final ModelPart nose;
	private final ModelPart body;
	private final ModelPart rightArm;
	private final ModelPart leftArm;
	private final ModelPart rightLeg;
	private final ModelPart leftLeg;

	/**
	 * Each child name must match the name registered for that part in createBodyLayer.
	 */
	public TrooperModel(ModelPart root) {
		this.root = root.m_171324_("Current_Works");
		this.trooper = this.root.m_171324_("Trooper_Hunt");
		this.upper = this.trooper.m_171324_("Body47");
		this.head = this.upper.m_171324_("head30");
		this.nose = this.head.m_171324_("nose25");
		this.body = this.upper.m_171324_("body48");
		this.rightArm = this.body.m_171324_("Right_Arm26");
		this.leftArm = this.body.m_171324_("Left_Arm26");
		this.rightLeg = this.trooper.m_171324_("RightLeg24");
		this.leftLeg = this.trooper.m_171324_("LeftLeg24");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The x offsets 840 and -840 on this part and the next cancel out, leaving the model
		// centred. Only the root's y of 24 remains.
		PartDefinition currentWorks = partdefinition.m_171599_(
				"Current_Works",
				CubeListBuilder.m_171558_(),
				PartPose.m_171419_(840.0F, 24.0F, 0.0F)
		);

		PartDefinition trooperHunt = currentWorks.m_171599_(
				"Trooper_Hunt",
				CubeListBuilder.m_171558_(),
				PartPose.m_171419_(-840.0F, 0.0F, 0.0F)
		);

		PartDefinition body47 = trooperHunt.m_171599_(
				"Body47",
				CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, 0.0F, 0.0F)
		);

		// At y -24 under a trooper at 24, the head pivot lands at root y 0. The nose is the head's
		// child, so it turns with the head.
		PartDefinition head30 = body47.m_171599_(
				"head30",
				CubeListBuilder.m_171558_()
						.m_171514_(0, 26)
						.m_171488_(-4.0F, -10.0F, -4.0F, 8.0F, 10.0F, 8.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, -24.0F, 0.0F)
		);

		head30.m_171599_(
				"nose25",
				CubeListBuilder.m_171558_()
						.m_171514_(0, 44)
						.m_171488_(-1.0F, -1.0F, -6.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, -2.0F, 0.0F)
		);

		// Two boxes share the 8x?x6 footprint: a 12-tall one, and a 20-tall one inflated by 0.5
		// around it.
		PartDefinition body48 = body47.m_171599_(
				"body48",
				CubeListBuilder.m_171558_()
						.m_171514_(28, 0)
						.m_171488_(-4.0F, 0.0F, -3.0F, 8.0F, 12.0F, 6.0F, new CubeDeformation(0.0F))
						.m_171514_(0, 0)
						.m_171488_(-4.0F, 0.0F, -3.0F, 8.0F, 20.0F, 6.0F, new CubeDeformation(0.5F)),
				PartPose.m_171419_(0.0F, -24.0F, 0.0F)
		);

		// The right arm mirrors the left arm's texture at 32,18. Both arms are children of body48,
		// so its yaw twist carries them.
		body48.m_171599_(
				"Right_Arm26",
				CubeListBuilder.m_171558_()
						.m_171514_(32, 18).m_171480_()
						.m_171488_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171419_(-5.0F, 2.0F, 0.0F)
		);

		body48.m_171599_(
				"Left_Arm26",
				CubeListBuilder.m_171558_()
						.m_171514_(32, 18)
						.m_171488_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(5.0F, 2.0F, 0.0F)
		);

		// The legs pivot at root y 12 under trooper, outside upper, so upper's bob and lean leave
		// them in place.
		trooperHunt.m_171599_(
				"RightLeg24",
				CubeListBuilder.m_171558_()
						.m_171514_(32, 34).m_171480_()
						.m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171419_(-2.0F, -12.0F, 0.0F)
		);

		trooperHunt.m_171599_(
				"LeftLeg24",
				CubeListBuilder.m_171558_()
						.m_171514_(32, 34)
						.m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(2.0F, -12.0F, 0.0F)
		);

		// Texture size 64x64; every texture offset above must fit inside it.
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Resetting every part first is what makes the later += steps (bob, breathing, sway) safe.
		// Without it, those offsets would pile up frame after frame.
		this.root.m_171331_().forEach(ModelPart::m_233569_);

		// main arm follows the entity's dominant side
		boolean rightHanded = entity.m_5737_() == HumanoidArm.RIGHT;
		ModelPart mainArm = rightHanded ? this.rightArm : this.leftArm;
		ModelPart offArm = rightHanded ? this.leftArm : this.rightArm;

		float swing = limbSwing * 0.6662F;
		// Capping at 1 limits each leg to 1.4*0.7 = 0.98 rad and each arm to 0.9 rad. It also
		// limits the bob to 1 unit, since it is |cos| times the amount.
		float amount = Math.min(limbSwingAmount, 1.0F);
		float cycle = Mth.m_14089_(swing);

		// head look, leg walk with body bob, arm swing, breathing sway
		this.head.f_104204_ = netHeadYaw * 0.017453292F;
		this.head.f_104203_ = headPitch * 0.017453292F;
		this.rightLeg.f_104203_ = cycle * 1.4F * amount * 0.7F;
		this.leftLeg.f_104203_ = Mth.m_14089_(swing + 3.1415927F) * 1.4F * amount * 0.7F;
		this.upper.f_104201_ += Mth.m_14154_(cycle) * amount * 1.0F;
		this.body.f_104204_ = -cycle * 0.2F * amount;
		this.rightArm.f_104203_ = Mth.m_14089_(swing + 3.1415927F) * 0.9F * amount;
		this.leftArm.f_104203_ = cycle * 0.9F * amount;
		// breath stays between 0 and 0.08. It pushes the right arm's z up and the left arm's down,
		// keeping both arms outward.
		float breath = Mth.m_14089_(ageInTicks * 0.09F) * 0.04F + 0.04F;
		float sway = Mth.m_14031_(ageInTicks * 0.067F) * 0.04F;
		this.rightArm.f_104205_ += breath;
		this.leftArm.f_104205_ -= breath;
		this.rightArm.f_104203_ += sway;
		this.leftArm.f_104203_ -= sway;
		this.body.f_104203_ += Mth.m_14031_(ageInTicks * 0.09F) * 0.02F;

		// Any arm pose other than these two keeps the walking and breathing pose.
		switch (entity.m_6768_()) {
			case ATTACKING -> {
				// guard pose; while attacking, the swing runs through wind-up, strike and recover phases of the attack time
				float guard = Mth.m_14031_(ageInTicks * 0.1F) * 0.05F;
				// The guard pose replaces the main arm's walk swing and raises it forward. The off
				// arm is held lower, moving against the main arm's small guard wave.
				mainArm.f_104203_ = -1.15F + guard;
				mainArm.f_104204_ = rightHanded ? -0.2F : 0.2F;
				offArm.f_104203_ = -0.5F - guard;
				offArm.f_104204_ = rightHanded ? 0.3F : -0.3F;
				this.upper.f_104203_ = 0.12F;

				// An attack time of 0 means no swing is in progress, so the guard pose alone is
				// shown.
				float t = this.f_102608_;
				if (t > 0.0F) {
					float armX;
					float twist;
					if (t < 0.3F) { // wind-up
						// Smoothstep over the first 0.3. Example: t 0.15 gives p 0.5, then 0.5, so
						// armX = -1.15 + 0.5*(-1.75) = -2.025.
						float p = t / 0.3F;
						p = p * p * (3.0F - 2.0F * p);
						armX = Mth.m_14179_(p, -1.15F, -2.9F);
						twist = Mth.m_14179_(p, 0.0F, 0.45F);
					} else if (t < 0.65F) { // strike
						// Squaring q speeds the strike up toward its end. Example: t 0.475 gives q
						// 0.5 and p 0.25, so armX = -2.9 + 0.25*3.05 = -2.1375.
						float q = (t - 0.3F) / 0.35F;
						float p = q * q;
						armX = Mth.m_14179_(p, -2.9F, 0.15F);
						twist = Mth.m_14179_(p, 0.45F, -0.7F);
					} else { // recover
						// The recovery is linear. At each phase boundary (0.3 and 0.65), one phase
						// ends on the exact value where the next begins, so the arm never jumps.
						float p = (t - 0.65F) / 0.35F;
						armX = Mth.m_14179_(p, 0.15F, -1.15F);
						twist = Mth.m_14179_(p, -0.7F, 0.0F);
					}
					mainArm.f_104203_ = armX;
					mainArm.f_104204_ = 0.0F;
					// Overwrites the walk yaw of body. The twist is mirrored for left-handed
					// entities, and the arms turn with it because they are body's children.
					this.body.f_104204_ = twist * (rightHanded ? 1.0F : -1.0F);
					// The lean peaks at t 0.5 at 0.12 + 0.25 = 0.37, and returns to 0.12 at t 0
					// and t 1.
					this.upper.f_104203_ = 0.12F + Mth.m_14031_(t * 3.1415927F) * 0.25F;
				}
			}
			case CELEBRATING -> {
				// arms raised overhead with a body bounce
				float cheer = ageInTicks * 0.6662F;
				this.rightArm.f_104203_ = Mth.m_14089_(cheer) * 0.05F;
				this.rightArm.f_104204_ = 0.0F;
				this.rightArm.f_104205_ = 2.670354F;
				this.leftArm.f_104203_ = Mth.m_14089_(cheer) * 0.05F;
				this.leftArm.f_104204_ = 0.0F;
				this.leftArm.f_104205_ = -2.670354F;
				this.upper.f_104201_ -= Mth.m_14154_(Mth.m_14031_(ageInTicks * 0.4F)) * 1.5F;
				this.head.f_104205_ = Mth.m_14031_(ageInTicks * 0.4F) * 0.1F;
			}
			default -> {
			}
		}
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		root.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	@Override
	public void m_6002_(HumanoidArm arm, PoseStack poseStack) {
		this.root.m_104299_(poseStack);
		this.trooper.m_104299_(poseStack);
		this.upper.m_104299_(poseStack);
		this.body.m_104299_(poseStack);
		(arm == HumanoidArm.RIGHT ? this.rightArm : this.leftArm).m_104299_(poseStack);
	}

	@Override
	public void translateToHead(ModelPart armorPart, PoseStack poseStack) {
		this.root.m_104299_(poseStack);
		this.trooper.m_104299_(poseStack);
		this.upper.m_104299_(poseStack);
		armorPart.m_104299_(poseStack);
		// Shifts the attachment by one model pixel, 1/16, along y after the part transform.
		poseStack.m_252880_(0, -1F / 16, 0);
	}

	@Override
	public void translateToChest(ModelPart armorPart, PoseStack poseStack) {
		this.root.m_104299_(poseStack);
		this.trooper.m_104299_(poseStack);
		this.upper.m_104299_(poseStack);
		armorPart.m_104299_(poseStack);
		// This stops at upper, so chest attachments ignore body's yaw twist. The stretch is widest
		// along z.
		poseStack.m_85841_(1.02F, 1.00F, 1.25F);
	}

	@Override
	public void translateToLeg(ModelPart armorPart, PoseStack poseStack) {
		// The legs are direct children of trooper, so upper is left out here.
		this.root.m_104299_(poseStack);
		this.trooper.m_104299_(poseStack);
		armorPart.m_104299_(poseStack);
	}

	@Override
	public void translateToChestPart(ModelPart armorPart, PoseStack poseStack) {
		// Unlike translateToChest, this includes body, so parts attached this way follow the
		// twist. They are scaled up uniformly by 5%.
		this.root.m_104299_(poseStack);
		this.trooper.m_104299_(poseStack);
		this.upper.m_104299_(poseStack);
		this.body.m_104299_(poseStack);
		armorPart.m_104299_(poseStack);
		poseStack.m_85841_(1.05F, 1.05F, 1.05F);
	}

	@Override
	public Iterable<ModelPart> rightHandArmors() {
		return ImmutableList.of(rightArm);
	}

	@Override
	public Iterable<ModelPart> leftHandArmors() {
		return ImmutableList.of(leftArm);
	}

	@Override
	public Iterable<ModelPart> rightLegPartArmors() {
		return ImmutableList.of(rightLeg);
	}

	@Override
	public Iterable<ModelPart> leftLegPartArmors() {
		return ImmutableList.of(leftLeg);
	}

	@Override
	public Iterable<ModelPart> bodyPartArmors() {
		return ImmutableList.of(body);
	}

	@Override
	public Iterable<ModelPart> headPartArmors() {
		return ImmutableList.of(head);
	}
}
