/*
 * Defines a humanoid mesh for NomadEntity and poses it each frame. createBodyLayer builds a part
 * tree rooted at Nomager, and the constructor looks up the same part names from the root it is
 * given. m_6839_ stores the attack progress and handedness in attackAnim and rightHanded, and
 * m_6973_ reads them, so it must run after m_6839_ in the same frame or it uses stale values.
 * m_6973_ sets leg and arm rotations for walking, then picks one pose: bow aiming, crossbow
 * charging, crossbow holding or a melee swing. The translate methods apply the same parent chain
 * to a PoseStack, so held items and IArmor pieces follow Body77, the head, the arms and the legs.
 */
package net.mcreator.thestrongvindicator.client.model;

import com.google.common.collect.ImmutableList;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.thestrongvindicator.entity.IArmor;
import net.mcreator.thestrongvindicator.entity.NomadEntity;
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
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;

public class NomadModel<T extends NomadEntity> extends EntityModel<T> implements ArmedModel, IArmor {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("the_strong_vindicator", "nomad"), "main");
	private final ModelPart Nomager;
	private final ModelPart Upper_Body67;
	private final ModelPart Head82;
	private final ModelPart Body77;
	private final ModelPart Right_Arm73;
	private final ModelPart Left_Arm73;
	private final ModelPart Right_Leg73;
	private final ModelPart Left_Leg69;
	/**
	 * Swing progress taken from the entity at the current partial tick. Any value above zero makes
	 * m_6973_ apply the melee swing, unless a bow or crossbow pose is chosen first.
	 */
	private float attackAnim;
	/**
	 * Starts true, so until m_6839_ first runs, the right arm is treated as the main arm.
	 */
	private boolean rightHanded = true;

	/**
	 * Each lookup name must match a part that createBodyLayer creates under the same parent: the
	 * arms are fetched from Body77 and the legs from Nomager.
	 */
	public NomadModel(ModelPart root) {
		this.Nomager = root.m_171324_("Nomager");
		this.Upper_Body67 = this.Nomager.m_171324_("Upper_Body67");
		this.Head82 = this.Upper_Body67.m_171324_("Head82");
		this.Body77 = this.Upper_Body67.m_171324_("Body77");
		this.Right_Arm73 = this.Body77.m_171324_("Right_Arm73");
		this.Left_Arm73 = this.Body77.m_171324_("Left_Arm73");
		this.Right_Leg73 = this.Nomager.m_171324_("Right_Leg73");
		this.Left_Leg69 = this.Nomager.m_171324_("Left_Leg69");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshDefinition = new MeshDefinition();
		PartDefinition partDefinition = meshDefinition.m_171576_();
		// Child offsets add to their parent's, so the head pivot ends at y 5 + 7 - 12 = 0 and both
		// leg pivots at y 5 + 7 = 12. Nomager and Upper_Body67 hold no boxes and only group their
		// children.
		PartDefinition Nomager = partDefinition.m_171599_("Nomager", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 5.0F, 0.0F));
		PartDefinition Upper_Body67 = Nomager.m_171599_("Upper_Body67", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 7.0F, 0.0F));
		Upper_Body67.m_171599_("Head82", CubeListBuilder.m_171558_().m_171514_(0, 26).m_171488_(-4.0F, -10.0F, -4.0F, 8.0F, 10.0F, 8.0F, new CubeDeformation(0.0F)).m_171514_(0, 44).m_171488_(-1.0F, -3.0F, -6.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -12.0F, 0.0F));
		// Both boxes share the same corner, but the second is 20 tall instead of 12, uses
		// CubeDeformation 0.5 and reads from texture origin (0,0) instead of (28,0).
		PartDefinition Body77 = Upper_Body67.m_171599_("Body77",
				CubeListBuilder.m_171558_().m_171514_(28, 0).m_171488_(-4.0F, -12.0F, -3.0F, 8.0F, 12.0F, 6.0F, new CubeDeformation(0.0F)).m_171514_(0, 0).m_171488_(-4.0F, -12.0F, -3.0F, 8.0F, 20.0F, 6.0F, new CubeDeformation(0.5F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
		Body77.m_171599_("Right_Arm73", CubeListBuilder.m_171558_().m_171514_(32, 18).m_171480_().m_171488_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171419_(-5.0F, -10.0F, 0.0F));
		Body77.m_171599_("Left_Arm73", CubeListBuilder.m_171558_().m_171514_(32, 18).m_171488_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(5.0F, -10.0F, 0.0F));
		Nomager.m_171599_("Right_Leg73", CubeListBuilder.m_171558_().m_171514_(32, 34).m_171480_().m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171419_(-2.0F, 7.0F, 0.0F));
		Nomager.m_171599_("Left_Leg69", CubeListBuilder.m_171558_().m_171514_(32, 34).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(2.0F, 7.0F, 0.0F));
		// All texture offsets above assume this 64 by 64 sheet.
		return LayerDefinition.m_171565_(meshDefinition, 64, 64);
	}

	@Override
	public void m_6839_(T entity, float limbSwing, float limbSwingAmount, float partialTick) {
		super.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
		this.attackAnim = entity.m_21324_(partialTick);
		// A left-handed entity swaps the main and off arm in every pose in m_6973_ and flips the
		// sign of side.
		this.rightHanded = entity.m_5737_() == HumanoidArm.RIGHT;
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Converts degrees to radians, so a yaw of 90 gives about 1.571.
		this.Head82.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
		this.Head82.f_104203_ = headPitch * ((float) Math.PI / 180F);
		this.Head82.f_104205_ = 0.0F;
		// Legs swing with amplitude 1.4 * 0.5 = 0.7 times limbSwingAmount. The left leg is offset
		// by pi so it moves opposite the right one, and with limbSwingAmount 0 both stay at 0.
		this.Right_Leg73.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount * 0.5F;
		this.Left_Leg69.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount * 0.5F;
		this.Right_Leg73.f_104204_ = 0.0F;
		this.Left_Leg69.f_104204_ = 0.0F;
		// Arms use amplitude 2.0 * 0.5 = 1.0, and each arm takes the phase of the opposite leg, so
		// the right arm moves with the left leg.
		this.Right_Arm73.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 2.0F * limbSwingAmount * 0.5F;
		this.Left_Arm73.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 2.0F * limbSwingAmount * 0.5F;
		// These Y and Z rotations are cleared because the branches below add to them or set them
		// only in part. Without the reset, a pose from an earlier frame would carry over.
		this.Right_Arm73.f_104204_ = 0.0F;
		this.Left_Arm73.f_104204_ = 0.0F;
		this.Right_Arm73.f_104205_ = 0.0F;
		this.Left_Arm73.f_104205_ = 0.0F;
		// Runs before the branches so that they can overwrite or add to its result.
		AnimationUtils.m_102082_(this.Right_Arm73, this.Left_Arm73, ageInTicks);
		ModelPart mainArm = this.rightHanded ? this.Right_Arm73 : this.Left_Arm73;
		ModelPart offArm = this.rightHanded ? this.Left_Arm73 : this.Right_Arm73;
		// side mirrors the fixed bow and swing offsets below for a left-handed entity.
		float side = this.rightHanded ? 1.0F : -1.0F;
		ItemStack main = entity.m_21205_();
		// Only one branch below runs, tested in this order. Bow aiming wins over both crossbow
		// poses, and every held-weapon pose wins over the melee swing.
		boolean bowAim = entity.m_6117_() && entity.m_21211_().m_41720_() instanceof BowItem;
		boolean crossbowCharging = entity.isChargingCrossbow();
		boolean crossbowReady = main.m_41720_() instanceof CrossbowItem && CrossbowItem.m_40932_(main);
		if (bowAim) {
			// With side 1, main yaw is head yaw - 0.1 and off yaw is head yaw + 0.5; with side -1
			// they are +0.1 and -0.5. Both arms pitch to -pi/2 plus the head pitch, so they follow
			// where the head looks.
			mainArm.f_104204_ = -0.1F * side + this.Head82.f_104204_;
			offArm.f_104204_ = 0.1F * side + this.Head82.f_104204_ + 0.4F * side;
			mainArm.f_104203_ = -((float) Math.PI / 2F) + this.Head82.f_104203_;
			offArm.f_104203_ = -((float) Math.PI / 2F) + this.Head82.f_104203_;
			mainArm.f_104205_ = 0.0F;
			offArm.f_104205_ = 0.0F;
		} else if (crossbowCharging) {
			AnimationUtils.m_102086_(this.Right_Arm73, this.Left_Arm73, entity, this.rightHanded);
		} else if (crossbowReady) {
			AnimationUtils.m_102097_(this.Right_Arm73, this.Left_Arm73, this.Head82, this.rightHanded);
		} else if (this.attackAnim > 0.0F) {
			// Eases the progress. For attackAnim 0.5: 1 - 0.5 = 0.5, squared twice gives 0.0625,
			// and 1 - 0.0625 = 0.9375, so the arm covers most of its swing early.
			float swingProgress = 1.0F - this.attackAnim;
			swingProgress *= swingProgress;
			swingProgress *= swingProgress;
			swingProgress = 1.0F - swingProgress;
			float swingOffset = Mth.m_14031_(swingProgress * (float) Math.PI);
			// Extra pitch that grows as the head pitch drops below 0.7, scaled by 0.75.
			float bodySwing = Mth.m_14031_(this.attackAnim * (float) Math.PI) * -(this.Head82.f_104203_ - 0.7F) * 0.75F;
			// Subtracts from the walking pitch set above instead of replacing it, which is why the
			// arm rotations are reset earlier.
			mainArm.f_104203_ -= swingOffset * 1.2F + bodySwing;
			mainArm.f_104205_ += side * Mth.m_14031_(this.attackAnim * (float) Math.PI) * -0.4F;
		}
	}

	@Override
	public void m_6002_(HumanoidArm arm, PoseStack poseStack) {
		// Transforms are applied outermost first along the parent chain, because the arms are
		// children of Body77, which sits inside Upper_Body67 inside Nomager.
		this.Nomager.m_104299_(poseStack);
		this.Upper_Body67.m_104299_(poseStack);
		this.Body77.m_104299_(poseStack);
		(arm == HumanoidArm.RIGHT ? this.Right_Arm73 : this.Left_Arm73).m_104299_(poseStack);
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Only the root is drawn; every other part is reached as one of its descendants.
		this.Nomager.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	@Override
	public void translateToHead(ModelPart part, PoseStack poseStack) {
		// Body77 is skipped, so the part is placed relative to Upper_Body67 and then raised by
		// 0.125.
		this.Nomager.m_104299_(poseStack);
		this.Upper_Body67.m_104299_(poseStack);
		part.m_104299_(poseStack);
		poseStack.m_252880_(0.0F, -0.125F, 0.0F);
	}

	@Override
	public void translateToChest(ModelPart part, PoseStack poseStack) {
		this.Nomager.m_104299_(poseStack);
		this.Upper_Body67.m_104299_(poseStack);
		part.m_104299_(poseStack);
		// Raised by 0.75 and stretched by 1.2 along z, after the part's own transform.
		poseStack.m_252880_(0.0F, -0.75F, 0.0F);
		poseStack.m_85841_(1.0F, 1.0F, 1.2F);
	}

	@Override
	public void translateToChestPart(ModelPart part, PoseStack poseStack) {
		this.Nomager.m_104299_(poseStack);
		this.Upper_Body67.m_104299_(poseStack);
		// Includes Body77, which suits parts that hang under it, such as the arms.
		this.Body77.m_104299_(poseStack);
		part.m_104299_(poseStack);
	}

	@Override
	public void translateToLeg(ModelPart part, PoseStack poseStack) {
		// The legs sit directly under Nomager, so only Nomager is applied before the part.
		this.Nomager.m_104299_(poseStack);
		part.m_104299_(poseStack);
	}

	@Override
	public Iterable<ModelPart> headPartArmors() {
		// Each armor method returns a one-element list that holds the matching part.
		return ImmutableList.of(Head82);
	}

	@Override
	public Iterable<ModelPart> bodyPartArmors() {
		return ImmutableList.of(Body77);
	}

	@Override
	public Iterable<ModelPart> rightHandArmors() {
		return ImmutableList.of(Right_Arm73);
	}

	@Override
	public Iterable<ModelPart> leftHandArmors() {
		return ImmutableList.of(Left_Arm73);
	}

	@Override
	public Iterable<ModelPart> rightLegPartArmors() {
		return ImmutableList.of(Right_Leg73);
	}

	@Override
	public Iterable<ModelPart> leftLegPartArmors() {
		return ImmutableList.of(Left_Leg69);
	}
}
