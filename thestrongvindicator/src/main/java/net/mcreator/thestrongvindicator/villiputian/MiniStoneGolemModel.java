/*
 * Builds and animates a small stone-golem model. createBodyLayer defines a part tree on a 64x64
 * texture, and the constructor fetches the same parts by name. m_6839_ sets the arm angles and
 * m_6973_ sets the head and leg angles, and neither writes the other's fields. m_7695_ renders the
 * whole tree from its root. Each part's PartPose offset is relative to its parent, so moving a
 * parent moves every child with it.
 */
package net.mcreator.thestrongvindicator.villiputian;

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
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.IronGolem;

// Preserves the original vanilla Iron Golem walking/attack/poppy pose by
// driving the equivalent stock body-part rotations.
public class MiniStoneGolemModel<T extends Entity> extends EntityModel<T> {

	/**
	 * Key that pairs this model with the LayerDefinition returned by createBodyLayer.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("the_strong_vindicator", "mini_stone_golem"), "main");
	private final ModelPart stoneGolem;
	private final ModelPart upperBody3;
	private final ModelPart head29;
	private final ModelPart upperTorso3;
	private final ModelPart rightArm4;
	private final ModelPart leftArm4;
	private final ModelPart rightLeg4;
	private final ModelPart leftLeg4;

	/**
	 * Lookups follow the same nesting as createBodyLayer: the arms sit under Upper_Torso3, which
	 * sits under Upper_Body3. A part renamed or re-parented there must be changed here too, or its
	 * lookup will not find it.
	 */
	public MiniStoneGolemModel(ModelPart root) {
		this.stoneGolem = root.m_171324_("Stone Golem");
		this.upperBody3 = this.stoneGolem.m_171324_("Upper_Body3");
		this.head29 = this.upperBody3.m_171324_("Head29");
		this.upperTorso3 = this.upperBody3.m_171324_("Upper_Torso3");
		this.rightArm4 = this.upperTorso3.m_171324_("Right_Arm4");
		this.leftArm4 = this.upperTorso3.m_171324_("Left_Arm4");
		this.rightLeg4 = this.stoneGolem.m_171324_("Right_Leg4");
		this.leftLeg4 = this.stoneGolem.m_171324_("Left_Leg4");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The root carries no cubes and its pivot shifts everything. Upper_Body3 adds +7 on x and
		// the head and torso take −3.5 back, so the upper body ends centred at x = 0 (−3.5 + 7 −
		// 3.5). The torso's top lands at y 7 (13 − 6).
		PartDefinition stoneGolem = partdefinition.m_171599_("Stone Golem", CubeListBuilder.m_171558_(), PartPose.m_171419_(-3.5F, 13.0F, 0.0F));

		PartDefinition upperBody3 = stoneGolem.m_171599_("Upper_Body3", CubeListBuilder.m_171558_(), PartPose.m_171419_(7.0F, 0.0F, 0.0F));

		// The head is a 5x6x5 box rising 6 above its pivot, with a 2x4x2 piece at z −4.5 to −2.5
		// in front of it. The integer pair before each box selects its area on the 64x64 texture.
		upperBody3.m_171599_("Head29", CubeListBuilder.m_171558_().m_171514_(0, 14).m_171488_(-2.5F, -6.0F, -2.5F, 5.0F, 6.0F, 5.0F, new CubeDeformation(0.0F))
				.m_171514_(30, 25).m_171488_(-1.0F, -3.0F, -4.5F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-3.5F, -6.0F, -1.0F));

		PartDefinition upperTorso3 = upperBody3.m_171599_("Upper_Torso3", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.5F, 0.0F, -3.0F, 9.0F, 7.0F, 7.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 25).m_171488_(-2.5F, 7.0F, -1.5F, 5.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-3.5F, -6.0F, 0.0F));

		// The right arm reuses the left arm's texture area (20, 14) and its box, but calls
		// m_171480_ before the box and m_171555_(false) after it. The pivots at x ±5.5 put the
		// arms at the torso's sides, and the 14-high box hangs below its pivot, so an x rotation
		// swings the whole arm.
		upperTorso3.m_171599_("Right_Arm4", CubeListBuilder.m_171558_().m_171514_(20, 14).m_171480_().m_171488_(-1.0F, -0.5F, -1.5F, 2.0F, 14.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(-5.5F, 0.0F, 0.5F));

		upperTorso3.m_171599_("Left_Arm4", CubeListBuilder.m_171558_().m_171514_(20, 14).m_171488_(-1.0F, -0.5F, -1.5F, 2.0F, 14.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(5.5F, 0.0F, 0.5F));

		// The leg pivots at y 5 under the root, and each box spans −2 to 6, so the feet reach y 24
		// (13 + 5 + 6). On x, the right box covers −3.5 to −0.5 and the left covers 0.5 to 3.5
		// once the root's −3.5 is added, which makes them symmetric.
		stoneGolem.m_171599_("Right_Leg4", CubeListBuilder.m_171558_().m_171514_(30, 14).m_171480_().m_171488_(-2.0F, -2.0F, -1.0F, 3.0F, 8.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(2.0F, 5.0F, 0.0F));

		stoneGolem.m_171599_("Left_Leg4", CubeListBuilder.m_171558_().m_171514_(30, 14).m_171488_(-1.0F, -2.0F, -1.0F, 3.0F, 8.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(5.0F, 5.0F, 0.0F));

		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	@Override
	public void m_6839_(T entity, float limbSwing, float limbSwingAmount, float partialTick) {
		// Arm pose for attacking, offering a flower, or walking.
		float attackTicks = 0.0F;
		int offerTicks = 0;
		// For an IronGolem, the m_28874_ value is pulled back by partialTick when positive, and
		// m_28875_ becomes offerTicks. Other living entities scale m_21324_(partialTick) by 10, so
		// 0.5 gives 5. Any other entity leaves both at zero and falls through to the walking
		// swing.
		if (entity instanceof IronGolem golem) {
			attackTicks = golem.m_28874_();
			if (attackTicks > 0.0F)
				attackTicks -= partialTick;
			offerTicks = golem.m_28875_();
		} else if (entity instanceof net.minecraft.world.entity.LivingEntity living) {
			float attackAnim = living.m_21324_(partialTick);
			if (attackAnim > 0.0F)
				attackTicks = attackAnim * 10.0F;
		}
		// The branch order gives attacking priority over offering, and offering over walking.
		// While attacking, both arms share the single angle −2 + 1.5 times the wave value.
		if (attackTicks > 0.0F) {
			float v = -2.0F + 1.5F * Mth.m_14156_(attackTicks, 10.0F);
			this.rightArm4.f_104203_ = v;
			this.leftArm4.f_104203_ = v;
		} else if (offerTicks > 0) {
			// Only the right arm is raised, to about −0.8 radians with a small 0.025-scaled
			// variation; the left arm hangs straight at 0.
			this.rightArm4.f_104203_ = -0.8F + 0.025F * Mth.m_14156_(offerTicks, 70.0F);
			this.leftArm4.f_104203_ = 0.0F;
		} else {
			// Opposite signs on the same wave make the arms swing against each other. Multiplying
			// by limbSwingAmount means a still entity (amount 0) holds both arms at 0, and the
			// −0.2 offset vanishes as well.
			this.rightArm4.f_104203_ = (-0.2F + 1.5F * Mth.m_14156_(limbSwing, 13.0F)) * limbSwingAmount;
			this.leftArm4.f_104203_ = (-0.2F - 1.5F * Mth.m_14156_(limbSwing, 13.0F)) * limbSwingAmount;
		}
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Yaw and pitch arrive in degrees and are converted to radians; for example, 90 becomes
		// about 1.571.
		this.head29.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
		this.head29.f_104203_ = headPitch * ((float) Math.PI / 180F);
		// The legs use the same wave term as the walking arms with ±1.5 and no offset, so each leg
		// moves opposite to the other. Their y rotation is reset to 0 on every call.
		this.rightLeg4.f_104203_ = -1.5F * Mth.m_14156_(limbSwing, 13.0F) * limbSwingAmount;
		this.leftLeg4.f_104203_ = 1.5F * Mth.m_14156_(limbSwing, 13.0F) * limbSwingAmount;
		this.rightLeg4.f_104204_ = 0.0F;
		this.leftLeg4.f_104204_ = 0.0F;
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Rendering the root draws every child, so this one call covers the head, torso, arms and
		// legs with the given light, overlay and colour.
		stoneGolem.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
