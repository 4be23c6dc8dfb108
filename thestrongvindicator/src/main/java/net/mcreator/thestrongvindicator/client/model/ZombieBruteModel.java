/*
 * Builds and animates a humanoid brute model for ZombieBruteEntity. createBodyLayer defines a tree
 * of named groups on a 64 by 64 texture. The constructor then looks up the head, arms and legs by
 * those same names, so renaming a group means changing both places. Each frame, m_6973_ first
 * calls m_233569_ on every part, then fades the limb yaw, aims the head and swings the limbs from
 * the walk values.
 */
package net.mcreator.thestrongvindicator.client.model;

import net.mcreator.thestrongvindicator.entity.ZombieBruteEntity;
import net.minecraft.client.model.AnimationUtils;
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

public class ZombieBruteModel<T extends ZombieBruteEntity> extends HierarchicalModel<T> {
	/**
	 * The key is the_strong_vindicator:zombie_brute with layer name main, and whatever bakes this
	 * model has to use the same key.
	 */
	public static final ModelLayerLocation LAYER = new ModelLayerLocation(
			new ResourceLocation("the_strong_vindicator", "zombie_brute"), "main");
	private final ModelPart root;
	private final ModelPart head;
	private final ModelPart rightArm;
	private final ModelPart leftArm;
	private final ModelPart rightLeg;
	private final ModelPart leftLeg;

	public ZombieBruteModel(ModelPart root) {
		this.root = root;
		// The lookup path follows createBodyLayer: torso and head sit under group13, the arms sit
		// under the torso, and the legs sit directly under zombie_brute.
		ModelPart brute = root.m_171324_("zombie_brute");
		ModelPart group13 = brute.m_171324_("group13");
		ModelPart torso = group13.m_171324_("group11");
		this.head = group13.m_171324_("group12");
		this.leftArm = torso.m_171324_("group7");
		this.rightArm = torso.m_171324_("group8");
		this.rightLeg = brute.m_171324_("group10");
		this.leftLeg = brute.m_171324_("group9");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		PartDefinition zombie_brute = partdefinition.m_171599_("zombie_brute", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(-4.0F, 24.0F, -1.0F));

		// The offsets add up, so group13 sits at (-4+4, 24-10, -1+1) = (0, 14, 0), the height the
		// torso and head build from.
		PartDefinition group13 = zombie_brute.m_171599_("group13", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(4.0F, -10.0F, 1.0F));

		group13.m_171599_("group12",
				CubeListBuilder.m_171558_().m_171514_(0, 20)
						.m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, -11.0F, -2.0F));

		PartDefinition group11 = group13.m_171599_("group11",
				CubeListBuilder.m_171558_().m_171514_(0, 0)
						.m_171488_(0.0F, -12.0F, -3.0F, 10.0F, 12.0F, 8.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(-5.0F, 0.0F, -1.0F));

		// group11 sits at x -5, so this arm at 11 and group8 at -1 end up at x 6 and -6, balanced
		// about the centre.
		group11.m_171599_("group7",
				CubeListBuilder.m_171558_().m_171514_(32, 20)
						.m_171488_(-1.0F, -2.0F, -3.0F, 5.0F, 15.0F, 6.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(11.0F, -9.0F, 1.0F, 0.0F, -0.4425F, 0.0F));

		group11.m_171599_("group8",
				CubeListBuilder.m_171558_().m_171514_(32, 20).m_171480_()
						.m_171488_(-4.0F, -2.0F, -3.0F, 5.0F, 15.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(-1.0F, -9.0F, 1.0F, 0.0F, 0.4062F, 0.0F));

		// Legs are placed relative to zombie_brute, so x values of 1 and 7 land at -3 and 3,
		// centred on group13's x of 0. Their yaws here are the idle splay that stance later fades.
		zombie_brute.m_171599_("group10",
				CubeListBuilder.m_171558_().m_171514_(0, 36).m_171480_()
						.m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 10.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(1.0F, -10.0F, 1.0F, 0.0F, 0.1745F, 0.0F));

		zombie_brute.m_171599_("group9",
				CubeListBuilder.m_171558_().m_171514_(0, 36)
						.m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 10.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(7.0F, -10.0F, 1.0F, 0.0F, -0.4363F, 0.0F));
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	public ModelPart m_142109_() {
		return this.root;
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Every part starts over from this call each frame, so the yaw scaling below is applied
		// once rather than compounding.
		this.root.m_171331_().forEach(ModelPart::m_233569_);

		// Fade out the idle yaw offsets as the walk speed rises
		float stance = 1.0F - Mth.m_14036_(limbSwingAmount * 2.0F, 0.0F, 1.0F);

		this.rightLeg.f_104204_ *= stance;
		this.leftLeg.f_104204_ *= stance;
		this.rightArm.f_104204_ *= stance;
		this.leftArm.f_104204_ *= stance;

		// Converts degrees to radians, and the head's angles replace their values outright rather
		// than being scaled.
		this.head.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
		this.head.f_104203_ = headPitch * ((float)Math.PI / 180F);

		// Phase offsets of pi make the legs swing opposite each other and each arm opposite its
		// own-side leg. The swing amplitude is 1.2 radians for legs and 0.9 for arms, times
		// limbSwingAmount.
		this.rightLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
		this.leftLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 1.2F * limbSwingAmount;

		this.rightArm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 0.9F * limbSwingAmount;
		this.leftArm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 0.9F * limbSwingAmount;

		// Runs after the swing, so anything AnimationUtils writes to the arms replaces the values
		// just set.
		if (entity.m_5912_()) {
			AnimationUtils.m_102102_(this.leftArm, this.rightArm, true, this.f_102608_, ageInTicks);
		}
	}

}
