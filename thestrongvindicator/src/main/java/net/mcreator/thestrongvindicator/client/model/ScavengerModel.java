/*
 * Builds and animates a four-legged model. createBodyLayer lays out a body with a head, horns and
 * four legs on a 64 by 64 texture, and the constructor fetches those parts by name. m_142109_
 * hands back the Scavanger part, which m_6973_ uses as the starting point for resetting all parts
 * on each call. After the reset, m_6973_ aims the head from yaw and pitch, adds a nod driven by
 * f_102608_, and swings the legs in diagonal pairs from limbSwing.
 */
package net.mcreator.thestrongvindicator.client.model;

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
import net.minecraft.world.entity.Mob;

public class ScavengerModel<T extends Mob> extends HierarchicalModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("the_strong_vindicator", "scavangerv2"), "main");
	private final ModelPart Scavanger;
	private final ModelPart Head26;
	private final ModelPart FL_Leg;
	private final ModelPart FR_Leg;
	private final ModelPart BL_Leg;
	private final ModelPart BR_Leg;

	/**
	 * Names match those in createBodyLayer; the head and legs are looked up directly under
	 * Scavanger, and the horn part stays inside Head26 with no field of its own.
	 */
	public ScavengerModel(ModelPart root) {
		this.Scavanger = root.m_171324_("Scavanger");
		this.Head26 = this.Scavanger.m_171324_("Head26");
		this.FL_Leg = this.Scavanger.m_171324_("FL_Leg");
		this.FR_Leg = this.Scavanger.m_171324_("FR_Leg");
		this.BL_Leg = this.Scavanger.m_171324_("BL_Leg");
		this.BR_Leg = this.Scavanger.m_171324_("BR_Leg");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The body is two boxes on one part: a front block and a narrower rear block starting at z
		// 5, exactly where the first one ends (-3 plus 8).
		PartDefinition Scavanger = partdefinition.m_171599_("Scavanger", CubeListBuilder.m_171558_().m_171514_(0, 18).m_171488_(0.0F, -9.0F, -3.0F, 7.0F, 10.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(32, 0).m_171488_(0.5F, -8.0F, 5.0F, 6.0F, 9.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-3.5F, 16.0F, -3.0F));

		// The x offset of 3.5 cancels the root's -3.5 shift, centring the head over the 7-wide
		// body.
		PartDefinition Head26 = Scavanger.m_171599_("Head26", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -5.0F, -7.5F, 8.0F, 10.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 36).m_171488_(-1.5F, 2.0F, -10.0F, 3.0F, 5.0F, 3.0F, new CubeDeformation(0.0F))
		.m_171514_(30, 18).m_171488_(-2.5F, -3.0F, -0.5F, 5.0F, 5.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(3.5F, -3.0F, -5.5F));

		// Both horns live in one part tilted by 0.8727 on its first axis; the second box is the
		// first moved 9 units across and reuses the same texture area.
		Head26.m_171599_("right_horn_r1", CubeListBuilder.m_171558_().m_171514_(12, 36).m_171488_(-1.0F, -6.0F, -1.0F, 1.0F, 7.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(12, 36).m_171480_().m_171488_(-10.0F, -6.0F, -1.0F, 1.0F, 7.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(5.0F, -3.0F, -5.5F, 0.8727F, 0.0F, 0.0F));

		// The left legs pivot at x 7 and the right legs at x 0, the two edges of the body; the
		// front pair sits at z -3 and the back pair at z 9.5.
		Scavanger.m_171599_("FL_Leg", CubeListBuilder.m_171558_().m_171514_(30, 32).m_171488_(-1.0F, -4.0F, -2.0F, 4.0F, 18.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(7.0F, -6.0F, -3.0F));

		Scavanger.m_171599_("FR_Leg", CubeListBuilder.m_171558_().m_171514_(30, 32).m_171480_().m_171488_(-3.0F, -4.0F, -2.0F, 4.0F, 18.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(0.0F, -6.0F, -3.0F));

		Scavanger.m_171599_("BL_Leg", CubeListBuilder.m_171558_().m_171514_(30, 32).m_171488_(-1.0F, -4.0F, -2.0F, 4.0F, 18.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(7.0F, -6.0F, 9.5F));

		Scavanger.m_171599_("BR_Leg", CubeListBuilder.m_171558_().m_171514_(30, 32).m_171480_().m_171488_(-3.0F, -4.0F, -2.0F, 4.0F, 18.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(0.0F, -6.0F, 9.5F));

		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	/**
	 * Returning Scavanger makes it the part that m_6973_ starts its reset from.
	 */
	@Override
	public ModelPart m_142109_() {
		return Scavanger;
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Runs before the angle writes below; the += nod on the head also depends on the plain
		// pitch assignment placed just before it.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
		this.Head26.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
		this.Head26.f_104203_ = headPitch * ((float) Math.PI / 180F);
		// The nod is sin(f_102608_ * PI) * 0.6, which is 0 at 0 and at 1 and peaks at 0.6 radians
		// when f_102608_ is 0.5; it is skipped entirely while f_102608_ is 0 or less.
		if (this.f_102608_ > 0.0F) {
			this.Head26.f_104203_ += Mth.m_14031_(this.f_102608_ * (float) Math.PI) * 0.6F;
		}
		// Diagonal legs move together (back right with front left, back left with front right),
		// and the PI offset puts the two pairs opposite; amplitude is 0.4 times limbSwingAmount,
		// giving 0.4 and -0.4 at limbSwing 0 with amount 1.
		this.BR_Leg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 0.4F * limbSwingAmount;
		this.BL_Leg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 0.4F * limbSwingAmount;
		this.FR_Leg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 0.4F * limbSwingAmount;
		this.FL_Leg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 0.4F * limbSwingAmount;
	}
}
