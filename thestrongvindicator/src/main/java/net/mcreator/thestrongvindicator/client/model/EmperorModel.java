/*
 * Builds and animates the Emperor's block model and positions held items in its hands.
 * createBodyLayer defines a part tree on a 128x128 texture, the constructor fetches parts by the
 * same names, and exposing the root lets the hierarchical base render the whole tree. Each frame
 * every pose is reset, then walking, idle arm sway and an arm-pose-dependent right arm are
 * applied, with spellcasting overriding both arms and otherwise an attack swing overriding the
 * right arm. The hand transform follows the part chain to the chosen arm, then adds fixed offsets
 * and rotations for the held item.
 */
package net.mcreator.thestrongvindicator.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.mcreator.thestrongvindicator.entity.EmperorEntity;
import net.minecraft.client.model.ArmedModel;
import net.minecraft.client.model.HierarchicalModel;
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

@SuppressWarnings("FieldCanBeLocal")
public class EmperorModel<T extends EmperorEntity> extends HierarchicalModel<T> implements ArmedModel {
	/**
	 * Key under which createBodyLayer is registered and from which the constructor's root is
	 * baked.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("the_strong_vindicator", "emperor"), "main");
	private final ModelPart root;
	private final ModelPart emperor;
	private final ModelPart upperBody;
	private final ModelPart head;
	private final ModelPart beard;
	private final ModelPart body;
	private final ModelPart neckruff;
	private final ModelPart rightArm;
	private final ModelPart leftArm;
	private final ModelPart leftLeg;
	private final ModelPart rightLeg;

	/**
	 * Names must match createBodyLayer exactly, including the mixed case of "head147" and
	 * "Right_arm54".
	 */
	public EmperorModel(ModelPart root) {
		this.root = root;
		this.emperor = root.m_171324_("Emperor");
		this.upperBody = this.emperor.m_171324_("Upper_Body36");
		this.head = this.upperBody.m_171324_("head147");
		this.beard = this.head.m_171324_("Beard2");
		this.body = this.upperBody.m_171324_("Body59");
		this.neckruff = this.body.m_171324_("Neckruff");
		this.rightArm = this.body.m_171324_("Right_arm54");
		this.leftArm = this.body.m_171324_("Left_Arm55");
		this.leftLeg = this.upperBody.m_171324_("Left_Leg32");
		this.rightLeg = this.upperBody.m_171324_("Right_Leg32");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// A y of 24 puts the origin at ground level; head and body sit 34 units above it, and the
		// legs start at -14 and are 14 long, reaching exactly 0.
		PartDefinition Emperor = partdefinition.m_171599_("Emperor", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.0F, 24.0F, -3.0F));

		PartDefinition Upper_Body36 = Emperor.m_171599_("Upper_Body36", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// The last box spans y -24 to -12, stacking above the head box that spans -12 to 0.
		PartDefinition head147 = Upper_Body36.m_171599_("head147", CubeListBuilder.m_171558_().m_171514_(60, 16).m_171488_(-4.0F, -12.0F, -4.0F, 10.0F, 12.0F, 10.0F, new CubeDeformation(0.0F))
		.m_171514_(74, 85).m_171488_(-1.0F, -3.0F, -7.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(24, 73).m_171488_(-5.0F, -12.0F, -4.0F, 12.0F, 12.0F, 1.0F, new CubeDeformation(0.3F))
		.m_171514_(0, 73).m_171488_(-2.0F, -24.0F, -2.0F, 6.0F, 12.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -34.0F, 0.0F));

		// The +34 offset cancels the head's -34, so in head space the two beard boxes span y -2 to
		// 8, hanging below the face box's bottom at 0 while still turning with the head.
		head147.m_171599_("Beard2", CubeListBuilder.m_171558_().m_171514_(50, 85).m_171488_(-3.0F, -28.0F, -5.0F, 8.0F, 2.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(84, 38).m_171488_(-3.0F, -36.0F, -5.0F, 8.0F, 8.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 34.0F, 0.0F));

		// The body box spans upper-body y -34 to -14, meeting the leg tops at -14; the 29-tall box
		// inflated by 0.7 is an outer layer over it.
		PartDefinition Body59 = Upper_Body36.m_171599_("Body59", CubeListBuilder.m_171558_().m_171514_(0, 41).m_171488_(-8.0F, 0.0F, -3.0F, 18.0F, 20.0F, 12.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 0).m_171488_(-8.0F, 0.0F, -3.0F, 18.0F, 29.0F, 12.0F, new CubeDeformation(0.7F)), PartPose.m_171419_(0.0F, -34.0F, 0.0F));

		// The two side boxes share texture (60 is not used) region (84, 50), the second mirrored;
		// the wide third box spans both.
		Body59.m_171599_("Neckruff", CubeListBuilder.m_171558_().m_171514_(84, 50).m_171488_(6.0F, -21.0F, 0.0F, 6.0F, 5.0F, 5.0F, new CubeDeformation(0.0F))
		.m_171514_(84, 50).m_171480_().m_171488_(-10.0F, -21.0F, 0.0F, 6.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false)
		.m_171514_(60, 0).m_171488_(-10.0F, -21.0F, 5.0F, 22.0F, 5.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 20.0F, -5.0F));

		// Arm pivots at x -9.5 and 11.5 are symmetric about x 1, the centre of the body box
		// spanning -8 to 10; the legs below use the same centre.
		Body59.m_171599_("Right_arm54", CubeListBuilder.m_171558_().m_171514_(60, 38).m_171480_().m_171488_(-4.5F, -2.0F, -3.0F, 6.0F, 20.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(-9.5F, 5.0F, 3.0F));

		Body59.m_171599_("Left_Arm55", CubeListBuilder.m_171558_().m_171514_(60, 38).m_171488_(-1.5F, -2.0F, -3.0F, 6.0F, 20.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(11.5F, 5.0F, 3.0F));

		Upper_Body36.m_171599_("Left_Leg32", CubeListBuilder.m_171558_().m_171514_(60, 64).m_171488_(-3.5F, 0.0F, -3.5F, 7.0F, 14.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(5.5F, -14.0F, 3.0F));

		Upper_Body36.m_171599_("Right_Leg32", CubeListBuilder.m_171558_().m_171514_(60, 64).m_171480_().m_171488_(-3.5F, 0.0F, -3.5F, 7.0F, 14.0F, 7.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(-3.5F, -14.0F, 3.0F));
		// Texture size must match the UV offsets above.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}
	@Override
	public ModelPart m_142109_() {
		return this.root;
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// The reset matters because body yaw is set only during an attack swing and the left arm
		// pitch is adjusted with -=; without it both would persist between frames.
		m_142109_().m_171331_().forEach(ModelPart::m_233569_);
		this.head.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
		this.head.f_104203_ = headPitch * ((float)Math.PI / 180F);

		// Adding pi swings the legs oppositely; amplitude is 1.4 * 0.6 = 0.84 radians at full
		// limbSwingAmount.
		this.rightLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount * 0.6F;
		this.leftLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 1.4F * limbSwingAmount * 0.6F;

		// Half the leg frequency gives one body sway per full stride.
		this.body.f_104205_ = Mth.m_14089_(limbSwing * 0.3331F) * 0.05F * limbSwingAmount;

		AbstractIllager.IllagerArmPose armPose = entity.m_6768_();

		this.leftArm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 0.8F * limbSwingAmount;
		this.leftArm.f_104205_ = -(0.05F + Mth.m_14089_(ageInTicks * 0.09F) * 0.05F);

		// The right arm rests forward at -0.8 radians, -1.1 when attacking, and walking swings it
		// only ±0.3 against the left arm.
		float baseArm = (armPose == AbstractIllager.IllagerArmPose.ATTACKING) ? -1.1F : -0.8F;
		this.rightArm.f_104203_ = baseArm + Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 0.3F * limbSwingAmount;
		this.rightArm.f_104205_ = 0.05F + Mth.m_14089_(ageInTicks * 0.09F) * 0.05F;

		// Spellcasting replaces all arm angles: both arms roll out 0.75 pi (135 degrees) and pitch
		// in sync by ±0.25.
		if (armPose == AbstractIllager.IllagerArmPose.SPELLCASTING) {
			this.rightArm.f_104203_ = Mth.m_14089_(ageInTicks * 0.6662F) * 0.25F;
			this.leftArm.f_104203_ = Mth.m_14089_(ageInTicks * 0.6662F) * 0.25F;
			this.rightArm.f_104205_ = (float)Math.PI * 0.75F;
			this.leftArm.f_104205_ = -(float)Math.PI * 0.75F;
			this.rightArm.f_104204_ = 0.0F;
			this.leftArm.f_104204_ = 0.0F;
		} else if (this.f_102608_ > 0.0F) {
			float p = this.f_102608_;
			float easeOut = 1.0F - (1.0F - p) * (1.0F - p) * (1.0F - p);

			this.rightArm.f_104203_ = Mth.m_14179_(easeOut, -2.7F, 0.4F);
			this.rightArm.f_104205_ = 0.0F;

			// Using sqrt(p) makes the body twist complete early: at p 0.0625 it peaks at 0.25
			// radians, and at p 0.25 it is back to 0.
			this.body.f_104204_ = Mth.m_14031_(Mth.m_14116_(p) * (2.0F * (float)Math.PI)) * 0.25F;
			// The left arm pulls back by up to 0.5 radians, peaking at p 0.5.
			this.leftArm.f_104203_ -= 0.5F * Mth.m_14031_(p * (float)Math.PI);
		}
	}
	/**
	 * Distances are in sixteenths of a block; HAND_DROP reaches one unit short of the arm box's
	 * bottom at 18, and HOLD_PITCH is in radians.
	 */
	private static final float HAND_DROP   = 17.0F;
	private static final float STAFF_SHIFT_Z = 2.0F;
	private static final float STAFF_DROP    = 5.0F;
	private static final float HAND_X        = 1.5F;
	private static final float HOLD_PITCH    = 1.2F;

	@Override
	public void m_6002_(HumanoidArm arm, PoseStack stack) {
		// Applying the chain in parent order reproduces the arm's rendered position, including
		// body sway and swing.
		this.emperor.m_104299_(stack);
		this.upperBody.m_104299_(stack);
		this.body.m_104299_(stack);
		boolean right = (arm == HumanoidArm.RIGHT);
		(right ? this.rightArm : this.leftArm).m_104299_(stack);

		// Offsets are divided by 16 because the stack works in blocks while part coordinates are
		// sixteenths; HAND_X flips sign so each hand shifts toward its own side.
		stack.m_252880_((right ? -HAND_X : HAND_X) / 16.0F, HAND_DROP / 16.0F, 0);
		// The 1.2-radian tilt about x angles the item relative to the arm; the following shift
		// happens in this tilted frame.
		stack.m_252781_(Axis.f_252529_.m_252961_(HOLD_PITCH));
		float side = right ? 1.0F : -1.0F;
		stack.m_252880_(side / 16.0F, (float) 7.0 / 16.0F, 0.5F);
		// The final -90 degree turn about x applies after all shifts, so it rotates the item
		// around its own grip point.
		stack.m_252781_(Axis.f_252529_.m_252977_(-90.0F));
	}
}
