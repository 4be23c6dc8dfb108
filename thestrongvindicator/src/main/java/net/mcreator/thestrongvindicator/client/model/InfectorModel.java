/*
 * Models an illager-type mob wearing a mask whose two arms form one joined piece, animated from
 * the entity's arm pose and attack progress. createBodyLayer defines the part tree, and the
 * constructor fetches by name only the parts it animates. m_6839_ stores the frame's attack
 * progress; m_6973_ then resets every part and rebuilds the head, leg and arm rotations. m_7695_
 * renders from the Infector root, so children follow their parents.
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
import net.minecraft.world.entity.monster.AbstractIllager;

public class InfectorModel<T extends AbstractIllager> extends EntityModel<T> {

	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("the_strong_vindicator", "infector"), "main");
	/**
	 * Both the layer definition's arm pose and the animation use this value, so the idle, attack
	 * and return angles meet the tilt the mesh was built with.
	 */
	private static final float ARMS_BASE_X_ROT = -1.0054F;

	private final ModelPart root;
	private final ModelPart head;
	private final ModelPart arms;
	private final ModelPart rightLeg;
	private final ModelPart leftLeg;

	/**
	 * Written by m_6839_ and read by m_6973_, so posing uses the progress from the most recent
	 * m_6839_ call.
	 */
	private float attackAnim;

	public InfectorModel(ModelPart modelRoot) {
		root = modelRoot.m_171324_("Infector");
		ModelPart upperBody = root.m_171324_("Upper_Body109");
		head = upperBody.m_171324_("Head152");
		ModelPart body = upperBody.m_171324_("Body147");
		// The one part named Right_Arm133 holds both arm cubes and the crosspiece, so a single
		// rotation moves them together.
		arms = body.m_171324_("Right_Arm133");
		rightLeg = root.m_171324_("Right_Leg138");
		leftLeg = root.m_171324_("Left_Leg136");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();
		// Infector sits at 5 on y and Upper_Body109 at 7 below it, so the head pivot lands at 5 +
		// 7 - 12 = 0.
		PartDefinition Infector = partdefinition.m_171599_("Infector", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 5.0F, 1.0F));
		PartDefinition Upper_Body109 = Infector.m_171599_("Upper_Body109", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 7.0F, 0.0F));
		// The second cube is inflated by 0.4 around the same bounds and uses another texture
		// region, forming an outer layer over the head.
		PartDefinition Head152 = Upper_Body109.m_171599_("Head152",
				CubeListBuilder.m_171558_().m_171514_(28, 0).m_171488_(-4.0F, -10.0F, -4.0F, 8.0F, 10.0F, 8.0F, new CubeDeformation(0.0F))
						.m_171514_(0, 25).m_171488_(-4.0F, -10.0F, -4.0F, 8.0F, 10.0F, 8.0F, new CubeDeformation(0.4F)),
				PartPose.m_171419_(0.0F, -12.0F, 0.0F));
		// Mask is a child of Head152, so it follows the head's yaw and pitch without being
		// animated itself.
		Head152.m_171599_("Mask",
				CubeListBuilder.m_171558_().m_171514_(0, 51).m_171488_(-2.0F, -3.0F, 3.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F))
						.m_171514_(32, 36).m_171488_(-5.0F, -10.0F, 5.0F, 8.0F, 10.0F, 2.0F, new CubeDeformation(0.1F)),
				PartPose.m_171419_(1.0F, 0.0F, -9.0F));
		// The body's outer cube is 19 high instead of 12 and is inflated by 0.5, so it reaches
		// well below the inner torso.
		PartDefinition Body147 = Upper_Body109.m_171599_("Body147",
				CubeListBuilder.m_171558_().m_171514_(32, 18).m_171488_(-4.0F, -12.0F, -3.0F, 8.0F, 12.0F, 6.0F, new CubeDeformation(0.0F))
						.m_171514_(0, 0).m_171488_(-4.0F, -12.0F, -3.0F, 8.0F, 19.0F, 6.0F, new CubeDeformation(0.5F)),
				PartPose.m_171419_(0.0F, 0.0F, 0.0F));
		Body147
				.m_171599_(
						"Right_Arm133", CubeListBuilder.m_171558_()
								.m_171514_(40, 48).m_171480_().m_171488_(-8.0F, -2.0F, -2.0F, 4.0F, 8.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false)
								.m_171514_(40, 48).m_171488_(4.0F, -2.0F, -2.0F, 4.0F, 8.0F, 4.0F, new CubeDeformation(0.0F))
								.m_171514_(0, 43).m_171488_(-4.0F, 2.0F, -2.0F, 8.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)),
						PartPose.m_171423_(0.0F, -10.0F, 0.0F, ARMS_BASE_X_ROT, 0.0F, 0.0F));
		Infector.m_171599_("Right_Leg138",
				CubeListBuilder.m_171558_().m_171514_(24, 48).m_171480_().m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171419_(-2.0F, 7.0F, 0.0F));
		Infector.m_171599_("Left_Leg136",
				CubeListBuilder.m_171558_().m_171514_(24, 48).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(2.0F, 7.0F, 0.0F));
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	@Override
	public void m_6839_(T entity, float limbSwing, float limbSwingAmount, float partialTick) {
		// partialTick is passed through so the stored progress matches the frame being drawn.
		this.attackAnim = entity.m_21324_(partialTick);
	}

	private void resetPose() {
		this.root.m_171331_().forEach(ModelPart::m_233569_);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Resetting first means every rotation below is written onto the default pose rather than
		// the previous frame's.
		this.resetPose();
		// With limbSwingAmount 0.25 the argument is 0.5, which lies inside the bounds 0 and 1, so
		// pathingScale is 0.5. Any amount of 0.5 or more gives 0.
		float pathingScale = 1.0F - Mth.m_14036_(limbSwingAmount * 2.0F, 0.0F, 1.0F);

		this.rightLeg.f_104204_ *= pathingScale;
		this.leftLeg.f_104204_ *= pathingScale;
		// 57.295776 is 180/π, so this is the same degree-to-radian conversion.
		this.head.f_104204_ = netHeadYaw / 57.295776F;
		this.head.f_104203_ = headPitch / 57.295776F;

		// The left leg takes the negation of the right's value, so the legs always swing in
		// opposite directions, scaled by limbSwingAmount.
		this.rightLeg.f_104203_ = Mth.m_14089_(limbSwing * 1.0F) * 1.0F * limbSwingAmount;
		this.leftLeg.f_104203_ = Mth.m_14089_(limbSwing * 1.0F) * -1.0F * limbSwingAmount;

		AbstractIllager.IllagerArmPose illagerarmpose = entity.m_6768_();
		// This idle sway, an ageInTicks term of amplitude 0.05 plus a 0.05 offset around
		// ARMS_BASE_X_ROT, stays in effect for every arm pose except ATTACKING and CELEBRATING.
		float armsRot = ARMS_BASE_X_ROT + Mth.m_14089_(ageInTicks * 0.09F) * 0.05F + 0.05F;

		if (illagerarmpose == AbstractIllager.IllagerArmPose.ATTACKING) {
			float t = this.attackAnim;
			// Each divisor equals its segment's length, so the fraction runs from 0 to 1, and the
			// endpoints meet at 0.35 and 0.6. For example, t = 0.475 gives (0.475 - 0.35) / 0.25 =
			// 0.5, halfway between -2.4 and -0.2, which is -1.3.
			if (t > 0.0F) {
				// swing up, slam down, then return to the resting angle
				if (t < 0.35F) {
					armsRot = Mth.m_14179_(t / 0.35F, ARMS_BASE_X_ROT, -2.4F);
				} else if (t < 0.6F) {
					armsRot = Mth.m_14179_((t - 0.35F) / 0.25F, -2.4F, -0.2F);
				} else {
					armsRot = Mth.m_14179_((t - 0.6F) / 0.4F, -0.2F, ARMS_BASE_X_ROT);
				}
			} else {
				// When ATTACKING with no attack progress, the arms hold at -1.3054, which is 0.3
				// radians past the base tilt.
				armsRot = -1.3053999F;
			}
		} else if (illagerarmpose == AbstractIllager.IllagerArmPose.CELEBRATING) {
			// The arms rise to about -2.6 and wave by up to 0.15, using the same 0.6662 rate per
			// tick.
			armsRot = -2.6F + Mth.m_14089_(ageInTicks * 0.6662F) * 0.15F;
		}

		// Only the arms' x rotation is set; their other components keep the reset values.
		this.arms.f_104203_ = armsRot;
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Rendering the root draws every part, including the Mask and body, which have no fields.
		this.root.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
