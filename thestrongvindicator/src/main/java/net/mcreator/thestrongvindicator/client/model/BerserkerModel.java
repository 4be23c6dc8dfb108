/*
 * Builds and animates a nine-part brute mesh for BerserkerEntity. createBodyLayer defines the part
 * tree that the constructor looks up by name. m_6839_ stores the entity's dying progress in
 * expand. m_6973_ combines that value with the illager arm pose, the walk input and f_102608_ into
 * rotations and scales. m_7695_ then draws everything from root. m_6973_ reads whatever expand the
 * latest m_6839_ call stored, so that call must come first for the frame being drawn.
 */
package net.mcreator.thestrongvindicator.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.thestrongvindicator.entity.BerserkerEntity;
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

// Hand-animated Berserker model: walk, attack slam, celebrating, idle breathing,
// and a swell driven by the entity's dying progress (expand).
public class BerserkerModel<T extends BerserkerEntity> extends EntityModel<T> {
	/**
	 * Layer key with namespace the_strong_vindicator, path berserker and layer main. The part tree
	 * baked for it must carry the names built in createBodyLayer, because the constructor looks
	 * each one up.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("the_strong_vindicator", "berserker"), "main");
	private final ModelPart root;
	private final ModelPart upperBody;
	private final ModelPart head;
	private final ModelPart body;
	private final ModelPart rightArm;
	private final ModelPart leftArm;
	private final ModelPart lowerBody;
	private final ModelPart rightLeg;
	private final ModelPart leftLeg;

	private float expand;

	/**
	 * Each lookup is made on the parent built in createBodyLayer: head and body under
	 * Upper_Body28, arms under Body26, legs under Lower_Body6. Renaming or moving a part there
	 * means changing it here too.
	 */
	public BerserkerModel(ModelPart root) {
		this.root = root.m_171324_("Berserker");
		this.upperBody = this.root.m_171324_("Upper_Body28");
		this.head = this.upperBody.m_171324_("Head14");
		this.body = this.upperBody.m_171324_("Body26");
		this.rightArm = this.body.m_171324_("Right_Arm14");
		this.leftArm = this.body.m_171324_("Left_Arm14");
		this.lowerBody = this.root.m_171324_("Lower_Body6");
		this.rightLeg = this.lowerBody.m_171324_("Right_Leg25");
		this.leftLeg = this.lowerBody.m_171324_("Left_Leg25");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();
		PartDefinition Berserker = partdefinition.m_171599_("Berserker", CubeListBuilder.m_171558_(), PartPose.m_171419_(-5.0F, 23.0F, 1.0F));
		PartDefinition Upper_Body28 = Berserker.m_171599_("Upper_Body28", CubeListBuilder.m_171558_(), PartPose.m_171419_(5.0F, -19.0F, 0.0F));
		Upper_Body28.m_171599_("Head14", CubeListBuilder.m_171558_().m_171514_(64, 19).m_171488_(-1.5F, -3.0F, -11.0F, 3.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(30, 47).m_171488_(-4.5F, -13.0F, -9.0F, 9.0F, 13.0F, 9.0F, new CubeDeformation(0.0F)).m_171514_(73, 47).m_171488_(0.0F, -20.0F, -8.0F, 0.0F, 7.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -12.0F, -2.0F));
		PartDefinition Body26 = Upper_Body28.m_171599_("Body26", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-9.1F, -16.0F, -7.0F, 18.0F, 16.0F, 14.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.1F, 0.0F, 0.0F));
		Body26.m_171599_("Right_Arm14", CubeListBuilder.m_171558_().m_171514_(0, 30).m_171480_().m_171488_(-6.0F, -3.0F, -4.0F, 7.0F, 29.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(-10.1F, -10.0F, 0.0F));
		Body26.m_171599_("Left_Arm14", CubeListBuilder.m_171558_().m_171514_(0, 30).m_171488_(-1.0F, -3.0F, -4.0F, 7.0F, 29.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(9.9F, -10.0F, 0.0F));
		PartDefinition Lower_Body6 = Berserker.m_171599_("Lower_Body6", CubeListBuilder.m_171558_().m_171514_(30, 30).m_171488_(-7.0F, 0.0F, -5.0F, 14.0F, 7.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(5.0F, -19.0F, 0.0F));
		Lower_Body6.m_171599_("Right_Leg25", CubeListBuilder.m_171558_().m_171514_(64, 0).m_171480_().m_171488_(-3.0F, 0.0F, -3.0F, 6.0F, 13.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(-4.0F, 7.0F, 0.0F));
		Lower_Body6.m_171599_("Left_Leg25", CubeListBuilder.m_171558_().m_171514_(64, 0).m_171488_(-3.0F, 0.0F, -3.0F, 6.0F, 13.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(4.0F, 7.0F, 0.0F));
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	@Override
	public void m_6839_(T entity, float limbSwing, float limbSwingAmount, float partialTick) {
		this.expand = entity.getDyingProgress(partialTick);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Every part under root goes through m_233569_ before any angle is written. The += on
		// upperBody and the += and -= on the arms' f_104205_ below rely on this, so their offsets
		// do not pile up from frame to frame.
		this.root.m_171331_().forEach(ModelPart::m_233569_);

		AbstractIllager.IllagerArmPose pose = entity.m_6768_();
		boolean aggressive = pose == AbstractIllager.IllagerArmPose.ATTACKING;
		boolean celebrating = pose == AbstractIllager.IllagerArmPose.CELEBRATING;
		float walk = limbSwing * 0.6662F;
		// Capping at 1 keeps fast movement from pushing stride, arm swing or lean past their full
		// values.
		float amt = Math.min(limbSwingAmount, 1.0F);
		float ease = Mth.m_14031_(this.expand * (float) (Math.PI / 2));
		// While m_21224_ is false and expand is above zero, the pulse runs. Once m_21224_ turns
		// true the pulse stops, but ease still carries the swell.
		boolean swelling = this.expand > 0.0F && !entity.m_21224_();

		// Forward lean that grows with walking speed and is pulled back while dying.
		float lean = 0.08F + 0.30F * amt;
		// At full stride amt is 1, so lean is 0.38; with ease at 1 the result is 0.38 - 0.45 =
		// -0.07.
		this.upperBody.f_104203_ = lean - 0.45F * ease;
		this.head.f_104204_ = netHeadYaw * 0.017453292F;
		// Subtracting 60% of the lean keeps the head nearer level than the torso. 0.017453292
		// turns degrees into radians, so a netHeadYaw of 90 gives about 1.571.
		this.head.f_104203_ = headPitch * 0.017453292F - lean * 0.6F - 0.35F * ease;

		// Brute walk: wide planted strides, measured and slow.
		this.rightLeg.f_104203_ = Mth.m_14089_(walk) * 1.3F * amt;
		this.leftLeg.f_104203_ = Mth.m_14089_(walk + (float) Math.PI) * 1.3F * amt;

		// Slow studied heave, plus a slow standing breathe so he never freezes.
		float breathe = Mth.m_14089_(ageInTicks * 0.09F) * 0.04F + 0.06F;
		// When ATTACKING, the arms start at -0.9 and swing with 0.35 of amt; otherwise they start
		// at 0 and swing with 0.80. At amt 1 the walking swing therefore shrinks by more than half
		// when aggressive.
		float armBase = aggressive ? -0.9F : 0.0F;
		float armSwing = (aggressive ? 0.35F : 0.80F) * amt;
		this.rightArm.f_104203_ = armBase + Mth.m_14089_(walk + (float) Math.PI) * armSwing;
		this.leftArm.f_104203_ = armBase + Mth.m_14089_(walk) * armSwing;
		this.rightArm.f_104205_ = 0.1F + breathe;
		this.leftArm.f_104205_ = -0.1F - breathe;

		// These values replace the walk and breathe arm values outright. The slam below is skipped
		// in this state, so the raised pose is not blended away.
		if (celebrating) {
			// victory roar: both fists hauled skyward
			float cheer = Mth.m_14089_(ageInTicks * 0.6662F) * 0.25F;
			this.rightArm.f_104203_ = -3.0F + cheer;
			this.leftArm.f_104203_ = -3.0F - cheer;
			this.rightArm.f_104205_ = 0.25F;
			this.leftArm.f_104205_ = -0.25F;
		}

		// Here t is f_102608_. lift uses the first expression while t is under 0.4 and the second
		// for the remaining 0.6, each argument running from 0 to π/2 across its span. The slam
		// reads the arms' current values, so it builds on whichever walk or idle pose was set
		// above. The torso term adds at most 0.35, scaled by 1 - lift.
		if (this.f_102608_ > 0.0F && !celebrating) {
			// slam: heave both arms up, then crash down
			float t = this.f_102608_;
			float lift = t < 0.4F ? Mth.m_14031_((t / 0.4F) * (float) (Math.PI / 2)) : Mth.m_14089_(((t - 0.4F) / 0.6F) * (float) (Math.PI / 2));
			float target = -2.6F;
			this.rightArm.f_104203_ = Mth.m_14179_(lift, this.rightArm.f_104203_, target);
			this.leftArm.f_104203_ = Mth.m_14179_(lift, this.leftArm.f_104203_, target);
			this.upperBody.f_104203_ += 0.35F * (1.0F - lift) * Mth.m_14031_(t * (float) Math.PI);
		}

		// Dying: arms drift apart.
		this.rightArm.f_104205_ += 0.55F * ease;
		this.leftArm.f_104205_ -= 0.55F * ease;

		// Dying swell: the body inflates with a pulse while still alive.
		// Counter-scaled arms keep their own size.
		float pulse = swelling ? Mth.m_14031_(ageInTicks * 1.4F) * 0.04F * this.expand : 0.0F;
		// With ease 1 and no pulse, sx is 1.5 and sy 1.3. sx serves both horizontal axes, so the
		// body widens evenly. The pulse amplitude is 0.04 times expand, for example 0.02 at expand
		// 0.5.
		float sx = 1.0F + 0.50F * ease + pulse;
		float sy = 1.0F + 0.30F * ease + pulse;
		this.body.f_233553_ = sx;
		this.body.f_233554_ = sy;
		this.body.f_233555_ = sx;
		// Each arm axis gets the reciprocal of the matching body factor: with the numbers above,
		// 1/1.5 ≈ 0.667 across and 1/1.3 ≈ 0.769 vertically.
		this.rightArm.f_233553_ = 1.0F / sx;
		this.rightArm.f_233554_ = 1.0F / sy;
		this.rightArm.f_233555_ = 1.0F / sx;
		this.leftArm.f_233553_ = 1.0F / sx;
		this.leftArm.f_233554_ = 1.0F / sy;
		this.leftArm.f_233555_ = 1.0F / sx;
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		root.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
