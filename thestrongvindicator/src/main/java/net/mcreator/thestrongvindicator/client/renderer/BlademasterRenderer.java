/*
 * Draws the blademaster mob with a model defined in this file. The constructor gives
 * ModelBlademaster to MobRenderer and adds an ItemInHandLayer, which places held items through the
 * model's ArmedModel method. ModelRegisterHandler runs on the client mod bus and registers both
 * the renderer factory and the layer definition. That layer definition, built by createBodyLayer,
 * supplies the part tree the model constructor looks up by name. Each frame m_6973_ first sets a
 * walking swing. It then either locks the limbs into a shield pose and returns, or overrides the
 * arms to match the illager arm pose.
 */
package net.mcreator.thestrongvindicator.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.thestrongvindicator.entity.BlademasterEntity;
import net.mcreator.thestrongvindicator.init.TheStrongVindicatorModEntities;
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
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@OnlyIn(Dist.CLIENT)
public class BlademasterRenderer extends MobRenderer<BlademasterEntity, BlademasterRenderer.ModelBlademaster<BlademasterEntity>> {
	private static final ResourceLocation TEXTURE = new ResourceLocation("the_strong_vindicator", "textures/entities/dueler.png");

	public BlademasterRenderer(EntityRendererProvider.Context context) {
		super(context, new BlademasterRenderer.ModelBlademaster(context.m_174023_(ModelBlademaster.LAYER_LOCATION)), 0.5f);
		this.m_115326_(new ItemInHandLayer(this, context.m_234598_()));
	}

	/**
	 * The annotation below reads this value, so it must be a constant. It matches the namespace
	 * used in TEXTURE and LAYER_LOCATION.
	 */
	public static final String MODID = "the_strong_vindicator";

	@Override
	public ResourceLocation m_5478_(BlademasterEntity entity) {
		return TEXTURE;
	}

	/**
	 * The renderer constructor reads LAYER_LOCATION, so the definition registered here has to be
	 * in place before any BlademasterRenderer is built.
	 */
	@Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
	public static class ModelRegisterHandler {
		@SubscribeEvent
		public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
			event.registerEntityRenderer(TheStrongVindicatorModEntities.BLADEMASTER.get(), BlademasterRenderer::new);
		}

		@SubscribeEvent
		public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
			event.registerLayerDefinition(ModelBlademaster.LAYER_LOCATION, ModelBlademaster::createBodyLayer);
		}
	}

	public static class ModelBlademaster<T extends LivingEntity> extends EntityModel<T> implements ArmedModel {
		public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("the_strong_vindicator", "blademaster"), "main");
		private final ModelPart Duler;
		private final ModelPart Upper_Body26;
		private final ModelPart Head105;
		private final ModelPart Body117;
		private final ModelPart Right_Arm101;
		private final ModelPart Left_Arm108;
		private final ModelPart Right_Leg104;
		private final ModelPart Left_Leg106;

		/**
		 * Each part is looked up on its parent, so every name must match createBodyLayer exactly.
		 * The arms hang from Body117, the head and body from Upper_Body26, and the legs from
		 * Duler.
		 */
		public ModelBlademaster(ModelPart root) {
			this.Duler = root.m_171324_("Duler");
			this.Upper_Body26 = Duler.m_171324_("Upper_Body26");
			this.Head105 = Upper_Body26.m_171324_("Head105");
			this.Body117 = Upper_Body26.m_171324_("Body117");
			this.Right_Arm101 = Body117.m_171324_("Right_Arm101");
			this.Left_Arm108 = Body117.m_171324_("Left_Arm108");
			this.Right_Leg104 = Duler.m_171324_("Right_Leg104");
			this.Left_Leg106 = Duler.m_171324_("Left_Leg106");
		}

		public static LayerDefinition createBodyLayer() {
			MeshDefinition meshdefinition = new MeshDefinition();
			PartDefinition partdefinition = meshdefinition.m_171576_();

			// Pivots add along the chain. Duler sits at y 5, Upper_Body26 at 5+7=12, Head105 at
			// 12-12=0, the legs at 5+7=12, and the arms at 12-10=2.
			PartDefinition Duler = partdefinition.m_171599_("Duler", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 5.0F, 0.0F));

			PartDefinition Upper_Body26 = Duler.m_171599_("Upper_Body26", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 7.0F, 0.0F));

			Upper_Body26.m_171599_("Head105", CubeListBuilder.m_171558_().m_171514_(0, 27).m_171488_(-4.0F, -10.0F, -4.0F, 8.0F, 10.0F, 8.0F, new CubeDeformation(0.0F)).m_171514_(0, 45).m_171488_(-1.0F, -3.0F, -6.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)),
					PartPose.m_171419_(0.0F, -12.0F, 0.0F));

			// Body117 carries two boxes from the same corner: the 8x12x6 torso and an 8x21x6 box
			// inflated by 0.5 drawn around it. The second box reaches 9 units lower than the
			// torso.
			PartDefinition Body117 = Upper_Body26.m_171599_("Body117", CubeListBuilder.m_171558_().m_171514_(28, 0).m_171488_(-4.0F, -12.0F, -3.0F, 8.0F, 12.0F, 6.0F, new CubeDeformation(0.0F)).m_171514_(0, 0).m_171488_(-4.0F, -12.0F, -3.0F, 8.0F, 21.0F, 6.0F, new CubeDeformation(0.5F)),
					PartPose.f_171404_);

			// The right arm's box spans x -3 to 1 around pivot -5, while the left arm spans -1 to
			// 3 around pivot +5, so the two mirror each other across the body.
			Body117.m_171599_("Right_Arm101", CubeListBuilder.m_171558_().m_171514_(32, 18).m_171480_().m_171488_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(-5.0F, -10.0F, 0.0F));

			Body117.m_171599_("Left_Arm108", CubeListBuilder.m_171558_().m_171514_(32, 18).m_171488_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)),
					PartPose.m_171419_(5.0F, -10.0F, 0.0F));

			Duler.m_171599_("Right_Leg104", CubeListBuilder.m_171558_().m_171514_(32, 34).m_171480_().m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(-2.0F, 7.0F, 0.0F));

			Duler.m_171599_("Left_Leg106", CubeListBuilder.m_171558_().m_171514_(32, 34).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)),
					PartPose.m_171419_(2.0F, 7.0F, 0.0F));
			// The UV offsets above are laid out on a 64 by 64 texture sheet.
			return LayerDefinition.m_171565_(meshdefinition, 64, 64);
		}

		@Override
		public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			// Degrees are converted to radians here; a netHeadYaw of 90 gives about 1.571.
			this.Head105.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
			this.Head105.f_104203_ = headPitch * ((float) Math.PI / 180F);
			// The +PI phase makes the arms swing opposite each other, with amplitude 2*0.5 = 1.0
			// times limbSwingAmount. The legs use 1.6*0.7 = 1.12, and each leg moves in phase with
			// the opposite arm.
			this.Right_Arm101.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 2.0F * limbSwingAmount * 0.5F;
			this.Right_Arm101.f_104204_ = 0.0F;
			this.Right_Arm101.f_104205_ = 0.0F;
			this.Left_Arm108.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 2.0F * limbSwingAmount * 0.5F;
			this.Left_Arm108.f_104204_ = 0.0F;
			this.Left_Arm108.f_104205_ = 0.0F;
			this.Right_Leg104.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.6F * limbSwingAmount * 0.7F;
			this.Right_Leg104.f_104204_ = 0.0F;
			this.Right_Leg104.f_104205_ = 0.0F;
			this.Left_Leg106.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.6F * limbSwingAmount * 0.7F;
			this.Left_Leg106.f_104204_ = 0.0F;
			this.Left_Leg106.f_104205_ = 0.0F;

			// This check runs before the illager poses and returns early. While the shield is up,
			// the left arm is held at pitch -1.15, every other limb is zeroed, and no arm pose or
			// leg swing applies even when walking.
			if (entity instanceof BlademasterEntity blademaster && blademaster.isUsingShield()) { // Verifica se a entidade está usando o escudo
				this.Left_Arm108.f_104203_ = -1.15F;
				this.Left_Arm108.f_104204_ = 0.0F;
				this.Left_Arm108.f_104205_ = 0.0F;

				this.Right_Arm101.f_104203_ = 0.0F;
				this.Right_Arm101.f_104204_ = 0.0F;
				this.Right_Arm101.f_104205_ = 0.0F;

				this.Right_Leg104.f_104203_ = 0.0F;
				this.Right_Leg104.f_104204_ = 0.0F;
				this.Right_Leg104.f_104205_ = 0.0F;

				this.Left_Leg106.f_104203_ = 0.0F;
				this.Left_Leg106.f_104204_ = 0.0F;
				this.Left_Leg106.f_104205_ = 0.0F;

				return;
			}

			if (entity instanceof AbstractIllager illager) {
				AbstractIllager.IllagerArmPose pose = illager.m_6768_();
				if (pose == AbstractIllager.IllagerArmPose.ATTACKING) {
					// The attack animation runs only when the main hand holds an item; with an
					// empty hand the walking swing set above stays.
					if (!illager.m_21205_().m_41619_())
						AnimationUtils.m_102091_(this.Right_Arm101, this.Left_Arm108, illager, this.f_102608_, ageInTicks);
				} else if (pose == AbstractIllager.IllagerArmPose.SPELLCASTING) {
					// Arm positions are moved out to x -5 and +5 with z 0. The rotations that
					// follow are then applied around those points.
					this.Right_Arm101.f_104202_ = 0.0F;
					this.Right_Arm101.f_104200_ = -5.0F;
					this.Left_Arm108.f_104202_ = 0.0F;
					this.Left_Arm108.f_104200_ = 5.0F;
					// Both arms share one cosine of ageInTicks with amplitude 0.25, and roll
					// 2.3561945, which is 3π/4 radians (135 degrees), in opposite directions.
					this.Right_Arm101.f_104203_ = Mth.m_14089_(ageInTicks * 0.6662F) * 0.25F;
					this.Left_Arm108.f_104203_ = Mth.m_14089_(ageInTicks * 0.6662F) * 0.25F;
					this.Right_Arm101.f_104205_ = 2.3561945F;
					this.Left_Arm108.f_104205_ = -2.3561945F;
					this.Right_Arm101.f_104204_ = 0.0F;
					this.Left_Arm108.f_104204_ = 0.0F;
				} else if (pose == AbstractIllager.IllagerArmPose.BOW_AND_ARROW) {
					// Each bow angle is an offset from the head's rotation, so the arms follow
					// where the head looks. -1.5707964 is -π/2 and -0.9424779 is -0.3π.
					this.Right_Arm101.f_104204_ = -0.1F + this.Head105.f_104204_;
					this.Right_Arm101.f_104203_ = -1.5707964F + this.Head105.f_104203_;
					this.Left_Arm108.f_104203_ = -0.9424779F + this.Head105.f_104203_;
					// The left arm takes the head yaw shifted by 0.4, while the head itself keeps
					// the unshifted value.
					this.Left_Arm108.f_104204_ = this.Head105.f_104204_ - 0.4F;
					this.Left_Arm108.f_104205_ = 1.5707964F;
				} else if (pose == AbstractIllager.IllagerArmPose.CROSSBOW_HOLD) {
					AnimationUtils.m_102097_(this.Right_Arm101, this.Left_Arm108, this.Head105, true);
				} else if (pose == AbstractIllager.IllagerArmPose.CROSSBOW_CHARGE) {
					AnimationUtils.m_102086_(this.Right_Arm101, this.Left_Arm108, illager, true);
				} else if (pose == AbstractIllager.IllagerArmPose.CELEBRATING) {
					this.Right_Arm101.f_104202_ = 0.0F;
					this.Right_Arm101.f_104200_ = -5.0F;
					// This uses the same layout as spellcasting, but with a smaller 0.05 sway and
					// a right-arm roll of 2.670354, which is 0.85π.
					this.Right_Arm101.f_104203_ = Mth.m_14089_(ageInTicks * 0.6662F) * 0.05F;
					this.Right_Arm101.f_104205_ = 2.670354F;
					this.Right_Arm101.f_104204_ = 0.0F;
					this.Left_Arm108.f_104202_ = 0.0F;
					this.Left_Arm108.f_104200_ = 5.0F;
					this.Left_Arm108.f_104203_ = Mth.m_14089_(ageInTicks * 0.6662F) * 0.05F;
					this.Left_Arm108.f_104205_ = -2.3561945F;
					this.Left_Arm108.f_104204_ = 0.0F;
				}
			}
		}

		@Override
		public void m_6002_(HumanoidArm arm, PoseStack poseStack) {
			// The arms are children of Body117, so the transforms of Duler, Upper_Body26 and
			// Body117 must be applied in this order first; otherwise held items would not land at
			// the hand.
			this.Duler.m_104299_(poseStack);
			this.Upper_Body26.m_104299_(poseStack);
			this.Body117.m_104299_(poseStack);

			if (arm == HumanoidArm.RIGHT) {
				this.Right_Arm101.m_104299_(poseStack);
			} else {
				this.Left_Arm108.m_104299_(poseStack);
			}
		}


		@Override
		public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
			// Rendering the root Duler draws every child part along with it.
			this.Duler.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);

		}
	}
}
