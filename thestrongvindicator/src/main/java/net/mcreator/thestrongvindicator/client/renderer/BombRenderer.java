/*
 * Draws the bomb projectile with BnV, a model kept in this class: a 6x6x6 cube with a flat, angled
 * quad as its child. Each frame m_7392_ pushes the pose and lifts it to half the entity's height.
 * It then rotates by the yaw value minus 90 and by getRoll, flips the model with a negative scale,
 * draws it, pops, and calls the superclass. ModelRegisterHandler registers only the renderer
 * factory on the client mod bus. The field initializer builds BnV's layer directly, so no layer
 * definition is registered.
 */
package net.mcreator.thestrongvindicator.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.mcreator.thestrongvindicator.entity.BombEntity;
import net.mcreator.thestrongvindicator.init.TheStrongVindicatorModEntities;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@OnlyIn(Dist.CLIENT)
public class BombRenderer extends EntityRenderer<BombEntity> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("the_strong_vindicator", "textures/entities/bomb.png");

    public BombRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.f_114477_ = 0.15f;
    }

	/**
	 * The model is built once per renderer from createBodyLayer's result, without a registered
	 * layer location.
	 */
	private final BnV<BombEntity> model = new BnV<>(BnV.createBodyLayer().m_171564_());
    /**
     * With these values the translation reduces to half the entity height, and the scale becomes
     * (-1, -1, 1).
     */
    private static final float OFFSET_X = 0.0F;
    private static final float OFFSET_Y = 0.0F;
    private static final float OFFSET_Z = 0.0F;
    private static final float SCALE = 1.0F;

    @Override
    public void m_7392_(BombEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // The push and pop confine the translate, rotate and scale to this model. super.m_7392_
        // runs after the pop, so it sees the stack unchanged.
        poseStack.m_85836_();

        poseStack.m_252880_(OFFSET_X, entity.m_20206_() / 2.0F + OFFSET_Y, OFFSET_Z);

        float yaw = Mth.m_14179_(partialTicks, entity.f_19859_, entity.m_146908_());
        // Subtracting 90 degrees turns the model a quarter turn away from the entity's yaw. Roll
        // is applied after yaw, so it turns about the already-yawed frame.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(yaw - 90.0F));
        poseStack.m_252781_(Axis.f_252529_.m_252977_(entity.getRoll()));

        // Scaling by -1 on X and Y together equals a 180 degree turn about Z, so the model is
        // drawn upside down relative to its definition.
        poseStack.m_85841_(-SCALE, -SCALE, SCALE);
        VertexConsumer vertexConsumer = buffer.m_6299_(model.m_103119_(TEXTURE));
        // Colour factors of 1.0 draw the texture untinted, and packedLight passes through
        // unchanged.
        model.m_7695_(poseStack, vertexConsumer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);

        poseStack.m_85849_();

        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(BombEntity entity) {
        return TEXTURE;
    }


    public static final String MODID = "the_strong_vindicator";

    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
    public static class ModelRegisterHandler {
        @SubscribeEvent
        public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
            event.registerEntityRenderer(TheStrongVindicatorModEntities.BOMB.get(), BombRenderer::new);
        }
    }

    public static class BnV<T extends Entity> extends EntityModel<T> {
		private final ModelPart Bomb2;
		private final ModelPart Bomb;
		public BnV(ModelPart root) {
			this.Bomb2 = root.m_171324_("Bomb2");
			this.Bomb = Bomb2.m_171324_("Bomb");
		}
		/**
		 * Bomb2 is an empty root. The Bomb cube is centred on the origin, spanning -3 to 3 on each
		 * axis. cube_r1 has zero width in X, making it a flat 5x5 quad pivoted at (1, -3, 0) on
		 * top of the cube and tilted on all three axes. UVs map onto a 32 by 32 sheet.
		 */
		public static LayerDefinition createBodyLayer() {
			MeshDefinition meshdefinition = new MeshDefinition();
			PartDefinition partdefinition = meshdefinition.m_171576_();

			PartDefinition Bomb2 = partdefinition.m_171599_("Bomb2", CubeListBuilder.m_171558_(), PartPose.f_171404_);

			PartDefinition Bomb = Bomb2.m_171599_("Bomb", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-3.0F, -3.0F, -3.0F, 6.0F, 6.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.f_171404_);

			Bomb.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(0, 12).m_171488_(0.0F, -5.0F, -1.4F, 0.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, -3.0F, 0.0F, -0.3503F, 0.4557F, -0.6929F));
			return LayerDefinition.m_171565_(meshdefinition, 32, 32);
		}
		@Override
		public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

		}
		@Override
		public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
			Bomb2.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		}
    }
}
