package net.mcreator.thestrongvindicator.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.thestrongvindicator.entity.SpookEntity;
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

// Spook mob model — a floating spirit without legs: head, upper torso and a joined pair of arms.
// Idle floating bob and sway, with extra motion while possessing; rendered slightly translucent.
public class SpookModel<T extends SpookEntity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			new ResourceLocation("the_strong_vindicator", "spook"), "main");

	/**
	 * arms is bound to "Left_arm22", the single part that holds both arms and the bar.
	 */
	private final ModelPart spook, head, upperTorso, arms;

	public SpookModel(ModelPart root) {
		this.spook = root.m_171324_("Spook");
		this.head = this.spook.m_171324_("Head41");
		this.upperTorso = this.spook.m_171324_("Upper_torso5");
		this.arms = this.upperTorso.m_171324_("Left_arm22");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Root at the floating center of mass (no legs).
		PartDefinition Spook = partdefinition.m_171599_("Spook", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, BASE_Y, BASE_Z));

		// HEAD — 8×10×8 head plus a small 2×4×2 box on the front.
		Spook.m_171599_("Head41",
				CubeListBuilder.m_171558_()
						.m_171514_(0, 0).m_171488_(-4.0F, -10.0F, -4.0F, 8.0F, 10.0F, 8.0F, new CubeDeformation(0.0F))
						.m_171514_(32, 8).m_171488_(-1.0F, -3.0F, -6.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, -12.0F, 0.0F));

		// UPPER BODY — main box + lower hem + slightly shrunk inner layer.
		PartDefinition Upper_torso5 = Spook.m_171599_("Upper_torso5",
				CubeListBuilder.m_171558_()
						.m_171514_(0, 18).m_171488_(-4.0F, 0.0F, -3.0F, 8.0F, 11.0F, 6.0F, new CubeDeformation(0.0F))
						.m_171514_(28, 31).m_171488_(-4.0F, 11.0F, -3.0F, 8.0F, 3.0F, 6.0F, new CubeDeformation(0.0F))
						.m_171514_(28, 18).m_171488_(-4.0F, 10.0F, -3.0F, 8.0F, 7.0F, 6.0F, new CubeDeformation(-0.3F)),
				PartPose.m_171423_(0.0F, -12.0F, 0.0F, TORSO_BASE_X_ROT, 0.0F, 0.0F));

		// ARMS — two 4×8×4 arms joined by an 8×4×4 bar, posed as one part.
		Upper_torso5.m_171599_("Left_arm22",
				CubeListBuilder.m_171558_()
						.m_171514_(0, 35).m_171480_().m_171488_(-8.0F, -2.0F, -2.0F, 4.0F, 8.0F, 4.0F, new CubeDeformation(0.0F))
						.m_171555_(false)
						.m_171514_(0, 35).m_171488_(4.0F, -2.0F, -2.0F, 4.0F, 8.0F, 4.0F, new CubeDeformation(0.0F))
						.m_171514_(32, 0).m_171488_(-4.0F, 2.0F, -2.0F, 8.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 3.0F, 0.0F, ARMS_BASE_X_ROT, 0.0F, 0.0F));

		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	/**
	 * These constants must equal the root and part poses in createBodyLayer, because m_6973_
	 * assigns them outright every frame.
	 */
	private static final float BASE_Y = 12.0F;
	private static final float BASE_Z = 1.0F;
	private static final float TORSO_BASE_X_ROT = 0.2182F;
	private static final float ARMS_BASE_X_ROT = -1.2141F;

	/**
	 * Written by m_6839_ and read by m_6973_; it holds the last value m_6839_ was passed.
	 */
	private float partialTick;

	@Override
	public void m_6839_(T entity, float limbSwing, float limbSwingAmount, float partialTick) {
		this.partialTick = partialTick;
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float moveSpd, float ageInTicks, float headY, float headX) {
		// Possession progress 0..1 (interpolated) — scales the tremor and arm raise.
		float poss = Mth.m_14179_(this.partialTick, entity.prevPossessProgress, entity.possessProgress);
		// Half-sine lunge over the attack swing: 0 -> peak -> 0.
		float lunge = this.f_102608_ > 0.0F ? Mth.m_14031_(this.f_102608_ * (float) Math.PI) : 0.0F;
		// Clamped so fast movement tilts the body by at most 0.45.
		float glide = Mth.m_14036_(moveSpd, 0.0F, 1.0F);

		// Idle floating bob about its altitude + fast sideways shimmer while possessing.
		float bob = Mth.m_14031_(ageInTicks * 0.10F) * 1.5F;
		// Zero when poss is 0, so the shimmer appears only while possessing.
		float shimmer = Mth.m_14031_(ageInTicks * 1.3F) * 0.4F * poss;
		// The position is assigned, not added, so nothing builds up across frames. The bob is ±1.5
		// around y = 12.
		this.spook.m_104227_(shimmer, BASE_Y + bob, BASE_Z);
		// Assigned outright. The lunge adds up to 0.5 at the middle of the swing.
		this.spook.f_104203_ = glide * 0.45F + lunge * 0.5F;
		this.spook.f_104204_ = 0.0F;
		this.spook.f_104205_ = Mth.m_14031_(ageInTicks * 0.07F) * 0.05F; // slow sway

		// Head: tracks the target and tilts as it possesses.
		this.head.f_104204_ = headY * 0.017453292F;
		// Full possession pitches the head by a further -0.35.
		this.head.f_104203_ = headX * 0.017453292F - poss * 0.35F;
		this.head.f_104205_ = Mth.m_14031_(ageInTicks * 0.09F) * 0.05F;

		// Torso: slight stoop normally; leans back as it possesses.
		this.upperTorso.f_104203_ = TORSO_BASE_X_ROT + Mth.m_14089_(ageInTicks * 0.10F) * 0.04F - poss * 0.25F;

		// Arms: relaxed idle -> raised, trembling reach while possessing; pulled further during the lunge.
		float relax = ARMS_BASE_X_ROT + Mth.m_14031_(ageInTicks * 0.10F + 1.0F) * 0.05F;
		// The raised pose wavers between about -2.82 and -2.58.
		float biting = -2.70F + Mth.m_14031_(ageInTicks * 0.35F) * 0.12F;
		// poss 0 gives the relaxed pose and 1 gives the raised one. At full lunge and full
		// possession the angle reaches about -3.6.
		this.arms.f_104203_ = Mth.m_14179_(poss, relax, biting) - lunge * 0.9F;
		this.arms.f_104204_ = 0.0F;
		// The second term vanishes at poss = 0, leaving only the slow ±0.04 roll.
		this.arms.f_104205_ = Mth.m_14089_(ageInTicks * 0.08F) * 0.04F + Mth.m_14031_(ageInTicks * 0.45F) * 0.12F * poss;
	}

	/**
	 * For example, an incoming alpha of 1 is drawn at 0.8.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Slightly translucent so it looks intangible.
		spook.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha * 0.8F);
	}
}
