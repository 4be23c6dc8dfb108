/*
 * Draws the Coder with one of two models and textures, chosen each frame by whether the entity
 * reports itself disguised. The renderer keeps both baked models and, just before the base render
 * runs, points the inherited model field at the chosen one. The texture getter applies the same
 * test, so model and skin stay paired. The nested subscriber registers, on the client mod bus,
 * both layer definitions the constructor needs to bake, along with the renderer factory. Each
 * nested model builds a part tree, poses it each frame from walk and look values, and draws it
 * from its root.
 */
package net.mcreator.thestrongvindicator.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.thestrongvindicator.entity.CoderEntity;
import net.mcreator.thestrongvindicator.init.TheStrongVindicatorModEntities;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class CoderRenderer extends MobRenderer<CoderEntity, EntityModel<CoderEntity>> {

    /**
     * Texture for the undisguised model. Both models lay their UVs out on a 128 by 128 sheet.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("the_strong_vindicator", "textures/entities/coder.png");
    /**
     * Skin returned only while disguised, to go with the clone model.
     */
    private static final ResourceLocation CLONE_TEXTURE = new ResourceLocation("the_strong_vindicator", "textures/entities/coder_clone.png");

    /**
     * Holds the model baked by the base constructor, so it can be restored after a disguised frame
     * has replaced the inherited field.
     */
    private final EntityModel<CoderEntity> normalModel;
    /**
     * Baked once in the constructor and reused on every disguised frame.
     */
    private final EntityModel<CoderEntity> cloneModel;

    public CoderRenderer(EntityRendererProvider.Context context) {
        // The base class stores this PnF model as the current model. 0.7 is the shadow radius.
        super(context, new CoderRenderer.PnF<>(context.m_174023_(CoderRenderer.PnF.LAYER_LOCATION)), 0.7f);
        // This must come after super, because super is what assigns the inherited model field
        // being captured here.
        this.normalModel = this.f_115290_;
        // Needs CoderCloneModel's layer to be registered, which ClientEvents does.
        this.cloneModel = new CoderCloneModel<>(context.m_174023_(CoderCloneModel.LAYER_LOCATION));
    }

    @Override
    public void m_7392_(CoderEntity entity, float entityYaw, float partialTicks, PoseStack poseStack,
                        MultiBufferSource buffer, int packedLight) {
        // The base render draws whatever the inherited model field holds, so the field is
        // reassigned on every call. If it were set only when the disguise starts, the clone would
        // stay in place after the disguise ends. Example: isDisguised true selects cloneModel, and
        // false on the next frame restores normalModel.
        this.f_115290_ = entity.isDisguised() ? this.cloneModel : this.normalModel;
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(CoderEntity entity) {
        // Uses the same isDisguised test as render, so the clone skin is only ever drawn on the
        // clone model's UV layout.
        return entity.isDisguised() ? CLONE_TEXTURE : TEXTURE;
    }

    /**
     * Listens only on the client and on the mod event bus, where the layer and renderer
     * registration events fire.
     */
    @Mod.EventBusSubscriber(modid = "the_strong_vindicator", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientEvents {

        @SubscribeEvent
        public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
            // Each LAYER_LOCATION is paired with the method that builds its mesh. The renderer's
            // constructor later bakes parts using these keys.
            event.registerLayerDefinition(PnF.LAYER_LOCATION, PnF::createBodyLayer);
            event.registerLayerDefinition(CoderCloneModel.LAYER_LOCATION, CoderCloneModel::createBodyLayer);
        }

        @SubscribeEvent
        public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
            // The constructor reference serves as the factory, and the game calls it with a
            // context.
            event.registerEntityRenderer(TheStrongVindicatorModEntities.CODER.get(), CoderRenderer::new);
        }
    }

    /**
     * Coder model, used while the Coder is not disguised.
     */
    public static class PnF<T extends Entity> extends EntityModel<T> {
        /**
         * Key under which ClientEvents registers createBodyLayer and from which the renderer bakes
         * the parts.
         */
        public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
                new ResourceLocation("the_strong_vindicator", "pnf"), "main");

        /**
         * Converts degrees to radians; the value equals pi over 180.
         */
        private static final float DEG = 0.017453292F;

        /**
         * Part tree: Coder holds the upper body and both legs. The upper body holds the head and
         * body, the body holds both arms, and the right arm holds the computer, whose upper half
         * is its child.
         */
        private final ModelPart Coder;
        private final ModelPart Upper_Body50;
        private final ModelPart Head35;
        private final ModelPart Body39;
        private final ModelPart Right_Arm48;
        private final ModelPart Computer;
        private final ModelPart upper_computer;
        private final ModelPart Left_Arm48;
        private final ModelPart Right_Leg40;
        private final ModelPart Left_Leg40;

        /**
         * Walks the same parent chain that createBodyLayer builds, so each name here must match
         * that method exactly, child by child.
         */
        public PnF(ModelPart root) {
            this.Coder = root.m_171324_("Coder");
            this.Upper_Body50 = this.Coder.m_171324_("Upper_Body50");
            this.Head35 = this.Upper_Body50.m_171324_("Head35");
            this.Body39 = this.Upper_Body50.m_171324_("Body39");
            this.Right_Arm48 = this.Body39.m_171324_("Right_Arm48");
            this.Computer = this.Right_Arm48.m_171324_("Computer");
            this.upper_computer = this.Computer.m_171324_("upper_computer");
            this.Left_Arm48 = this.Body39.m_171324_("Left_Arm48");
            this.Right_Leg40 = this.Coder.m_171324_("Right_Leg40");
            this.Left_Leg40 = this.Coder.m_171324_("Left_Leg40");
        }

        /**
         * Each child's offset and rotation are relative to its parent. Each texOffs call sets the
         * UV corner for the boxes that follow it.
         */
        public static LayerDefinition createBodyLayer() {
            MeshDefinition meshdefinition = new MeshDefinition();
            PartDefinition partdefinition = meshdefinition.m_171576_();

            // An empty root pivot at (-1, 5, 1) whose only job is to position its children.
            PartDefinition Coder = partdefinition.m_171599_("Coder",
                    CubeListBuilder.m_171558_(),
                    PartPose.m_171419_(-1.0F, 5.0F, 1.0F));

            PartDefinition Upper_Body50 = Coder.m_171599_("Upper_Body50",
                    CubeListBuilder.m_171558_(),
                    PartPose.m_171419_(0.0F, 7.0F, 0.0F));

            // Three boxes: the head, an 8 by 5 by 1 box inflated by 0.3 on each side, and a 2 by 4
            // by 2 box. This rest rotation is the base that setupAnim adds head motion to.
            Upper_Body50.m_171599_("Head35",
                    CubeListBuilder.m_171558_()
                            .m_171514_(0, 28).m_171488_(-4.0F, -10.0F, -4.0F, 8.0F, 10.0F, 8.0F, new CubeDeformation(0.0F))
                            .m_171514_(54, 0).m_171488_(-4.0F, -7.0F, -4.0F, 8.0F, 5.0F, 1.0F, new CubeDeformation(0.3F))
                            .m_171514_(20, 46).m_171488_(-1.0F, -3.0F, -6.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)),
                    PartPose.m_171423_(0.0F, -12.0F, -3.0F, 0.3006F, -0.2157F, -0.1984F));

            PartDefinition Body39 = Upper_Body50.m_171599_("Body39",
                    CubeListBuilder.m_171558_()
                            .m_171514_(0, 0).m_171488_(-7.0F, -12.0F, -6.0F, 14.0F, 15.0F, 13.0F, new CubeDeformation(0.0F)),
                    PartPose.m_171419_(0.0F, 0.0F, 0.0F));

            // The right arm box is mirrored so it shares the 52,45 texture region with the left
            // arm. Mirroring is switched off again right after the box.
            PartDefinition Right_Arm48 = Body39.m_171599_("Right_Arm48",
                    CubeListBuilder.m_171558_()
                            .m_171514_(52, 45).m_171480_().m_171488_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false),
                    PartPose.m_171423_(-8.0F, -7.0F, -4.0F, -1.2222F, -0.5602F, 0.0266F));

            // As a child of the right arm, it follows that arm's pose. Its upper part is a further
            // child rotated -1.5708 radians, a quarter turn.
            PartDefinition Computer = Right_Arm48.m_171599_("Computer",
                    CubeListBuilder.m_171558_()
                            .m_171514_(32, 37).m_171488_(-5.0F, -1.0F, -4.0F, 10.0F, 1.0F, 7.0F, new CubeDeformation(0.0F)),
                    PartPose.m_171423_(-0.1628F, 10.1741F, -1.8603F, 1.6019F, 0.0174F, -1.7862F));

            Computer.m_171599_("upper_computer",
                    CubeListBuilder.m_171558_()
                            .m_171514_(32, 28).m_171488_(-5.0F, -1.0F, -7.0F, 10.0F, 1.0F, 8.0F, new CubeDeformation(0.0F)),
                    PartPose.m_171423_(0.0F, -1.0F, 3.0F, -1.5708F, 0.0F, 0.0F));

            Body39.m_171599_("Left_Arm48",
                    CubeListBuilder.m_171558_()
                            .m_171514_(52, 45).m_171488_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)),
                    PartPose.m_171423_(7.0F, -9.0F, -7.0F, -0.7391F, 0.604F, 1.001F));

            Coder.m_171599_("Right_Leg40",
                    CubeListBuilder.m_171558_()
                            .m_171514_(32, 45).m_171488_(-2.5F, 0.0F, -2.5F, 5.0F, 9.0F, 5.0F, new CubeDeformation(0.0F)),
                    PartPose.m_171423_(-3.5F, 10.0F, 0.5F, 0.0F, 0.3927F, 0.0F));

            Coder.m_171599_("Left_Leg40",
                    CubeListBuilder.m_171558_()
                            .m_171514_(0, 46).m_171488_(-2.5F, 0.0F, -2.5F, 5.0F, 9.0F, 5.0F, new CubeDeformation(0.0F)),
                    PartPose.m_171423_(3.5F, 10.0F, 0.5F, 0.0F, -0.1745F, 0.0F));

            // 128 by 128 is the texture size the UV offsets above are laid out for.
            return LayerDefinition.m_171565_(meshdefinition, 128, 128);
        }

        @Override
        public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks,
                            float netHeadYaw, float headPitch) {
            // Head yaw and pitch follow only half the look angle, added to the rest rotation from
            // createBodyLayer. Example: netHeadYaw 40 gives 40 × 0.01745 × 0.5 ≈ 0.349, so the yaw
            // becomes -0.2157 + 0.349 ≈ 0.133 radians.
            this.Head35.f_104204_ = -0.2157F + netHeadYaw * DEG * 0.5F;
            this.Head35.f_104203_ = 0.3006F + headPitch * DEG * 0.5F;
            // The legs swing as cosines of the walk cycle, with the left leg shifted by pi so they
            // move in opposite directions. At limbSwing 0 and limbSwingAmount 1, the right leg
            // pitches 1.2 and the left -1.2. Only pitch is set, so each leg keeps its built-in
            // yaw.
            this.Right_Leg40.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
            this.Left_Leg40.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.2F * limbSwingAmount;
            // As ageInTicks grows, the left arm's pitch bobs 0.08 radians either side of its rest
            // value. The right arm, and the computer with it, are not moved here.
            this.Left_Arm48.f_104203_ = -0.7391F + Mth.m_14031_(ageInTicks * 1.8F) * 0.08F;
        }

        @Override
        public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer,
                            int packedLight, int packedOverlay,
                            float red, float green, float blue, float alpha) {
            // Drawing the root draws the whole part tree beneath it.
            this.Coder.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        }
    }

    /**
     * Model shown while the Coder is disguised.
     */
    public static class CoderCloneModel<T extends Entity> extends EntityModel<T> {
        /**
         * Key registered by ClientEvents and baked in the renderer's constructor for the disguised
         * model.
         */
        public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
                new ResourceLocation("the_strong_vindicator", "coder_clone"), "main");

        private static final float DEG = 0.017453292F;

        private final ModelPart Coder_Clone;
        private final ModelPart Upper_Body50;
        private final ModelPart Head36;
        private final ModelPart Body55;
        private final ModelPart Right_Arm48;
        private final ModelPart Left_Arm48;
        private final ModelPart Right_Leg40;
        private final ModelPart Left_Leg40;

        /**
         * The part names must match those created in createBodyLayer below.
         */
        public CoderCloneModel(ModelPart root) {
            this.Coder_Clone = root.m_171324_("Coder_Clone");
            this.Upper_Body50 = this.Coder_Clone.m_171324_("Upper_Body50");
            this.Head36 = this.Upper_Body50.m_171324_("Head36");
            this.Body55 = this.Upper_Body50.m_171324_("Body55");
            this.Right_Arm48 = this.Body55.m_171324_("Right_Arm48");
            this.Left_Arm48 = this.Body55.m_171324_("Left_Arm48");
            this.Right_Leg40 = this.Coder_Clone.m_171324_("Right_Leg40");
            this.Left_Leg40 = this.Coder_Clone.m_171324_("Left_Leg40");
        }

        public static LayerDefinition createBodyLayer() {
            MeshDefinition meshdefinition = new MeshDefinition();
            PartDefinition partdefinition = meshdefinition.m_171576_();

            // Unlike PnF, no part here has a built-in rotation, so the values setupAnim sets are
            // the whole pose.
            PartDefinition Coder_Clone = partdefinition.m_171599_("Coder_Clone",
                    CubeListBuilder.m_171558_(),
                    PartPose.m_171419_(0.0F, 5.0F, 0.0F));

            PartDefinition Upper_Body50 = Coder_Clone.m_171599_("Upper_Body50",
                    CubeListBuilder.m_171558_(),
                    PartPose.m_171419_(0.0F, 7.0F, 0.0F));

            Upper_Body50.m_171599_("Head36",
                    CubeListBuilder.m_171558_()
                            .m_171514_(0, 28).m_171488_(-4.0F, -10.0F, -4.0F, 8.0F, 10.0F, 8.0F, new CubeDeformation(0.0F))
                            .m_171514_(52, 28).m_171488_(-4.0F, -7.0F, -4.0F, 8.0F, 5.0F, 1.0F, new CubeDeformation(0.3F))
                            .m_171514_(16, 46).m_171488_(-1.0F, -3.0F, -6.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)),
                    PartPose.m_171419_(0.0F, -12.0F, -3.0F));

            PartDefinition Body55 = Upper_Body50.m_171599_("Body55",
                    CubeListBuilder.m_171558_()
                            .m_171514_(0, 0).m_171488_(-7.0F, -12.0F, -6.0F, 14.0F, 15.0F, 13.0F, new CubeDeformation(0.0F)),
                    PartPose.m_171419_(0.0F, 0.0F, 0.0F));

            // Both arms read the 0,46 texture region. The right arm's box is mirrored so the
            // shared skin faces correctly on that side.
            Body55.m_171599_("Right_Arm48",
                    CubeListBuilder.m_171558_()
                            .m_171514_(0, 46).m_171480_().m_171488_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false),
                    PartPose.m_171419_(-8.0F, -9.0F, -1.0F));

            Body55.m_171599_("Left_Arm48",
                    CubeListBuilder.m_171558_()
                            .m_171514_(0, 46).m_171488_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)),
                    PartPose.m_171419_(8.0F, -9.0F, -1.0F));

            Coder_Clone.m_171599_("Right_Leg40",
                    CubeListBuilder.m_171558_()
                            .m_171514_(32, 28).m_171488_(-2.5F, 0.0F, -2.5F, 5.0F, 9.0F, 5.0F, new CubeDeformation(0.0F)),
                    PartPose.m_171419_(-3.5F, 10.0F, 0.5F));

            Coder_Clone.m_171599_("Left_Leg40",
                    CubeListBuilder.m_171558_()
                            .m_171514_(32, 42).m_171488_(-2.5F, 0.0F, -2.5F, 5.0F, 9.0F, 5.0F, new CubeDeformation(0.0F)),
                    PartPose.m_171419_(3.5F, 10.0F, 0.5F));

            return LayerDefinition.m_171565_(meshdefinition, 128, 128);
        }

        @Override
        public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks,
                            float netHeadYaw, float headPitch) {
            // The head follows the full look angle in radians. Example: netHeadYaw 40 gives about
            // 0.698.
            this.Head36.f_104204_ = netHeadYaw * DEG;
            this.Head36.f_104203_ = headPitch * DEG;
            this.Right_Leg40.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
            this.Left_Leg40.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.2F * limbSwingAmount;
            // Each arm swings opposite its same-side leg with amplitude 0.8. At limbSwing 0 and
            // amount 1, the right arm pitches -0.8 while the right leg pitches 1.2.
            this.Right_Arm48.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 0.8F * limbSwingAmount;
            this.Left_Arm48.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 0.8F * limbSwingAmount;
        }

        @Override
        public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer,
                            int packedLight, int packedOverlay,
                            float red, float green, float blue, float alpha) {
            // Draws the whole clone tree starting from its root.
            this.Coder_Clone.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        }
    }
}
