/*
 * Builds and poses a small illager-shaped model on a 64x64 texture. createBodyLayer defines the
 * parts, and the constructor finds them by the same names under the Lillager node. m_6973_ sets a
 * walk cycle with a clamped swing amount, plus an arm pose chosen from the entity's illager arm
 * pose. Rendering starts from the Lillager node, which holds every part.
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

public class LillagerModel<T extends AbstractIllager> extends EntityModel<T> {
	// This layer location should be baked with EntityRendererProvider.Context in the entity renderer and passed into this model's constructor

	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("the_strong_vindicator", "lillager"), "main");

	/**
	 * Holds the Lillager child, not the node passed to the constructor; reset and rendering both
	 * start here.
	 */
	private final ModelPart root;
	private final ModelPart upperBody;
	private final ModelPart head;
	private final ModelPart torso;
	private final ModelPart leftArm;
	private final ModelPart rightArm;
	private final ModelPart rightLeg;
	private final ModelPart leftLeg;

	/**
	 * Name strings, numeric suffixes included, must match those in createBodyLayer exactly.
	 */
	public LillagerModel(ModelPart root) {
		this.root = root.m_171324_("Lillager");
		this.upperBody = this.root.m_171324_("Upper_Body11");
		this.head = this.upperBody.m_171324_("Head24");
		this.torso = this.upperBody.m_171324_("Torso4");
		this.leftArm = this.torso.m_171324_("Left_Arm32");
		this.rightArm = this.torso.m_171324_("Right_Arm31");
		this.rightLeg = this.root.m_171324_("Right_Leg11");
		this.leftLeg = this.root.m_171324_("Left_Leg11");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Lillager shifts x by -2 and Upper_Body11 shifts it back by +2, so the upper body sits at
		// x 0. The legs, at 0 and 4 inside Lillager, land at -2 and +2.
		PartDefinition Lillager = partdefinition.m_171599_("Lillager", CubeListBuilder.m_171558_(), PartPose.m_171419_(-2.0F, 15.0F, -0.5F));

		PartDefinition Upper_Body11 = Lillager.m_171599_("Upper_Body11", CubeListBuilder.m_171558_(), PartPose.m_171419_(2.0F, 0.0F, 0.0F));

		// The head pivot is 9 above the upper body, and the torso box spans y -9 to 0, so the head
		// sits on the torso's top.
		Upper_Body11.m_171599_("Head24", CubeListBuilder.m_171558_().m_171514_(24, 28).m_171488_(-1.5F, -2.5F, -6.0F, 3.0F, 4.0F, 3.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 0).m_171488_(-3.5F, -9.0F, -3.5F, 7.0F, 9.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -9.0F, 0.0F));

		PartDefinition Torso4 = Upper_Body11.m_171599_("Torso4", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-3.5F, -9.0F, -2.5F, 7.0F, 9.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// Arms pivot at x ±4.5 and y -7.5, near the torso's top corners; the right arm reuses the
		// left's texture offset (24,16).
		Torso4.m_171599_("Left_Arm32", CubeListBuilder.m_171558_().m_171514_(24, 16).m_171488_(-1.0F, -1.5F, -1.5F, 3.0F, 9.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(4.5F, -7.5F, 0.0F));

		Torso4.m_171599_("Right_Arm31", CubeListBuilder.m_171558_().m_171514_(24, 16).m_171480_().m_171488_(-2.0F, -1.5F, -1.5F, 3.0F, 9.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(-4.5F, -7.5F, 0.0F));

		Lillager.m_171599_("Right_Leg11", CubeListBuilder.m_171558_().m_171514_(28, 0).m_171480_().m_171488_(-1.5F, 0.0F, -1.5F, 3.0F, 9.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		Lillager.m_171599_("Left_Leg11", CubeListBuilder.m_171558_().m_171514_(28, 0).m_171488_(-1.5F, 0.0F, -1.5F, 3.0F, 9.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(4.0F, 0.0F, 0.0F));

		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// The reset is needed because the celebrate bob below adds to upperBody with +=.
		this.root.m_171331_().forEach(ModelPart::m_233569_);

		this.head.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
		this.head.f_104203_ = headPitch * ((float)Math.PI / 180F);
		
		float walk = limbSwing * 0.6662F;
		// The clamp stops fast movement from pushing the legs past 1.4 or the arms past 1.0.
		float amt = Math.min(limbSwingAmount, 1.0F);

		this.rightLeg.f_104203_ = Mth.m_14089_(walk * 1.2F) * 1.4F * amt;
		// Adding pi puts the left leg half a cycle behind the right. Legs use walk times 1.2 while
		// arms use walk, so the legs cycle 1.2 times as fast.
		this.leftLeg.f_104203_ = Mth.m_14089_(walk * 1.2F + (float)Math.PI) * 1.4F * amt;

		AbstractIllager.IllagerArmPose pose = entity.m_6768_();
		// The switch needs a non-null pose, because Java throws NullPointerException when
		// switching on a null enum.
		switch (pose) {
			case ATTACKING:
				// Passes the model's own f_102608_ field and ageInTicks along with both arms.
				AnimationUtils.m_102102_(this.leftArm, this.rightArm, true, this.f_102608_, ageInTicks);
				break;
			case CELEBRATING:
				float cheer = Mth.m_14089_(ageInTicks * 0.8F) * 0.3F;
				this.rightArm.f_104203_ = -2.8F + cheer;
				this.leftArm.f_104203_ = -2.8F - cheer;
				this.rightArm.f_104205_ = 0.2F;
				this.leftArm.f_104205_ = -0.2F;
				// The bob is abs(sin) times -1, so it ranges from 0 to -1 and moves only one way
				// from the rest height.
				this.upperBody.f_104201_ += Mth.m_14154_(Mth.m_14031_(ageInTicks * 0.8F)) * -1.0F;
				break;
			default:
				// The swing amplitude equals amt: at amt 1.0, each arm swings between -1 and 1,
				// with the right arm opposite the left.
				this.rightArm.f_104203_ = Mth.m_14089_(walk + (float)Math.PI) * 2.0F * amt * 0.5F;
				this.leftArm.f_104203_ = Mth.m_14089_(walk) * 2.0F * amt * 0.5F;
				AnimationUtils.m_102082_(this.rightArm, this.leftArm, ageInTicks);
		}
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float r, float g, float b, float a) {
		// Rendering the Lillager node draws all of its children through the hierarchy.
		this.root.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, r, g, b, a);
	}
}
