/*
 * Builds and poses a large three-part humanoid model for any Mob, with extra motion when the
 * entity is a BruteEntity. createBodyLayer defines the part tree under a single Brute root, and
 * the constructor fetches the same parts back by name so the animation method can change their
 * angles. Each frame, m_6973_ sets head and leg angles from the movement inputs. It then picks a
 * slam pose, a punch pose or the idle arm sway from the Brute's state, and other mobs fall back to
 * AnimationUtils. m_7695_ draws the whole tree through the root.
 */
package net.mcreator.thestrongvindicator.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.thestrongvindicator.entity.BruteEntity;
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
import net.minecraft.world.entity.Mob;

/**
 * The type bound is Mob, not BruteEntity, so this model can be used for any mob; the Brute-only
 * arm logic is reached through an instanceof check at animation time.
 */
public class VillagerBruteModel<T extends Mob> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("the_strong_vindicator", "villager_brute"), "main");
	private final ModelPart Brute;
	private final ModelPart Upper_Body4;
	private final ModelPart Head50;
	private final ModelPart Torso6;
	private final ModelPart Right_Arm42;
	private final ModelPart Left_Arm43;
	private final ModelPart Lower_Body;
	private final ModelPart Right_Leg19;
	private final ModelPart Left_Leg19;

	/**
	 * Each lookup must use the exact name and parent used in createBodyLayer. The arms are found
	 * under Torso6 and the legs under Lower_Body, so moving a part in the layer also means
	 * changing its lookup here.
	 */
	public VillagerBruteModel(ModelPart root) {
		this.Brute = root.m_171324_("Brute");
		this.Upper_Body4 = this.Brute.m_171324_("Upper_Body4");
		this.Head50 = this.Upper_Body4.m_171324_("Head50");
		this.Torso6 = this.Upper_Body4.m_171324_("Torso6");
		this.Right_Arm42 = this.Torso6.m_171324_("Right_Arm42");
		this.Left_Arm43 = this.Torso6.m_171324_("Left_Arm43");
		this.Lower_Body = this.Brute.m_171324_("Lower_Body");
		this.Right_Leg19 = this.Lower_Body.m_171324_("Right_Leg19");
		this.Left_Leg19 = this.Lower_Body.m_171324_("Left_Leg19");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Brute is an empty root holding every other part, so its offset moves the whole model and
		// m_7695_ only needs to draw this one part.
		PartDefinition Brute = partdefinition.m_171599_("Brute", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 1.0F));

		// The -1 z offset cancels the root's +1, so parts under Upper_Body4 line up at z 0
		// relative to the origin before the root's shift.
		PartDefinition Upper_Body4 = Brute.m_171599_("Upper_Body4", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, -1.0F));

		Upper_Body4.m_171599_("Head50",
				CubeListBuilder.m_171558_().m_171514_(30, 31).m_171488_(-5.0F, -14.0F, -5.0F, 10.0F, 14.0F, 10.0F, new CubeDeformation(0.0F)).m_171514_(0, 69)
						.m_171488_(-5.0F, -6.6F, -5.0F, 10.0F, 2.0F, 3.0F, new CubeDeformation(0.3F)).m_171514_(26, 69)
						.m_171488_(-2.0F, -5.0F, -8.0F, 4.0F, 7.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, -39.0F, -4.0F));

		PartDefinition Torso6 = Upper_Body4.m_171599_("Torso6",
				CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-9.0F, 0.0F, -6.0F, 19.0F, 17.0F, 14.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-0.5F, -40.0F, 0.0F));

		// Relative to Torso6 at x -0.5, the arm pivots at -11 and 12 sit at -11.5 and 11.5, which
		// is symmetric about the body. The right cube runs x -5..2 and the left -2..5, which
		// mirrors the outer faces.
		Torso6.m_171599_("Right_Arm42",
				CubeListBuilder.m_171558_().m_171514_(0, 31).m_171480_().m_171488_(-5.0F, -4.0F, -4.0F, 7.0F, 30.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171419_(-11.0F, 5.0F, 1.0F));

		Torso6.m_171599_("Left_Arm43",
				CubeListBuilder.m_171558_().m_171514_(0, 31).m_171488_(-2.0F, -4.0F, -4.0F, 7.0F, 30.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(12.0F, 5.0F, 1.0F));

		// Relative to Lower_Body at x -9, the leg pivots at 4.5 and 13.5 land at -4.5 and 4.5 from
		// the root, one on each side of the centre.
		PartDefinition Lower_Body = Brute.m_171599_("Lower_Body",
				CubeListBuilder.m_171558_().m_171514_(30, 55).m_171488_(2.0F, -25.0F, -1.0F, 14.0F, 5.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-9.0F, 2.0F, -4.0F));

		Lower_Body.m_171599_("Right_Leg19",
				CubeListBuilder.m_171558_().m_171514_(66, 0).m_171480_().m_171488_(-3.5F, 0.0F, -3.5F, 7.0F, 20.0F, 7.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171419_(4.5F, -22.0F, 3.5F));

		Lower_Body.m_171599_("Left_Leg19",
				CubeListBuilder.m_171558_().m_171514_(66, 0).m_171488_(-3.5F, 0.0F, -3.5F, 7.0F, 20.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(13.5F, -22.0F, 3.5F));

		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	/**
	 * Setup the model's animation based on entity state (limb swinging, arm
	 * attacks, Brute slam/attack animations, etc.).
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// The arm accents below add to the current angles with += and -=. Their result therefore
		// depends on what each part holds when this method starts, and this pass over the parts
		// under Brute runs first for that reason.
		this.Brute.m_171331_().forEach(ModelPart::m_233569_);

		// The offset between ageInTicks and the entity's f_19797_ field is added to the slam
		// counter and subtracted from the attack counter, so both animations move between
		// whole-tick steps.
		float partialTick = ageInTicks - (float) entity.f_19797_;

		// The head angles arrive in degrees and are scaled by PI/180 into the radians the part
		// fields use.
		this.Head50.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
		this.Head50.f_104203_ = headPitch * ((float) Math.PI / 180F);

		float tri = Mth.m_14156_(limbSwing, 13.0F);
		// The legs get the same wave with opposite signs, so one swings forward while the other
		// swings back. A limbSwingAmount of 0 leaves both at 0.
		this.Right_Leg19.f_104203_ = -1.0F * tri * limbSwingAmount;
		this.Left_Leg19.f_104203_ = 1.0F * tri * limbSwingAmount;

		if (entity instanceof BruteEntity brute) {
			// The right arm takes +1.5 * tri while the right leg takes -tri, so each arm moves
			// opposite the leg on its own side. The -0.2 bias holds both arms slightly forward
			// while walking.
			this.Right_Arm42.f_104203_ = (-0.2F + 1.5F * tri) * limbSwingAmount;
			this.Left_Arm43.f_104203_ = (-0.2F - 1.5F * tri) * limbSwingAmount;
			// These small terms add on top of the walk angles, giving a slow sway that runs even
			// when the Brute stands still.
			this.Right_Arm42.f_104205_ += 0.04F + Mth.m_14089_(ageInTicks * 0.09F) * 0.03F;
			this.Left_Arm43.f_104205_ -= 0.04F + Mth.m_14089_(ageInTicks * 0.09F) * 0.03F;
			this.Right_Arm42.f_104203_ += Mth.m_14031_(ageInTicks * 0.067F) * 0.03F;
			this.Left_Arm43.f_104203_ -= Mth.m_14031_(ageInTicks * 0.067F) * 0.03F;

			int slam = brute.getSlamProgress();
			int attackTick = brute.getAttackAnimationTick();

			// Slam takes priority: while it runs, the punch branch is skipped even if attackTick
			// is also above zero.
			if (slam > 0) {
				// Arm-slam overrides the arm accents above while it plays.
				// 0-20 windup, 20-23 slam down.
				float p = (float) slam + partialTick;
				// The windup ratio p/20 reaches 1 at p = 20, and the down ratio (p-20)/3 reaches 1
				// at p = 23, matching the ranges above. At p = 10 the ratios are 0.5 and about
				// -3.3.
				float windup = Mth.m_14036_(p / 20.0F, 0.0F, 1.0F);
				float down = Mth.m_14036_((p - 20.0F) / 3.0F, 0.0F, 1.0F);
				// arms raise forward-overhead and come back down.
				float armX = Mth.m_14179_(down, -2.9F * windup, 0.35F);
				// Splay is 0.18 * windup * (1 - down): at full windup before the slam it is 0.18,
				// and once down reaches 1 it is 0.
				float splay = 0.18F * windup * (1.0F - down);
				this.Right_Arm42.f_104203_ = armX;
				this.Left_Arm43.f_104203_ = armX;
				// The opposite signs on the two arms spread them apart sideways.
				this.Right_Arm42.f_104205_ = splay;
				this.Left_Arm43.f_104205_ = -splay;
				// head tilts up through the windup and down at the slam.
				this.Head50.f_104203_ += -0.3F * windup * (1.0F - down) + 0.35F * down;
			} else if (attackTick > 0) {
				// Standard basic punch (forward boxing swing).
				float swing = -2.0F + 1.5F * Mth.m_14156_(((float) attackTick - partialTick), 10.0F);
				this.Right_Arm42.f_104203_ = swing;
				this.Left_Arm43.f_104203_ = swing;
			}
		} else {

			// Mobs that are not a BruteEntity use the shared arm animation, and Left_Arm43 is
			// passed before Right_Arm42 in the argument order it takes.
			float attackAnim = entity.m_21324_(partialTick);
			AnimationUtils.m_102102_(this.Left_Arm43, this.Right_Arm42, entity.m_5912_(), attackAnim, ageInTicks);
		}
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Only the root is drawn; every part was created beneath Brute, so they are all rendered
		// through it.
		Brute.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
