/*
 * Draws the instrumentor mob with a fixed texture and adds a layer that renders a lute item on it
 * every frame. The layer uses the entity's isPlaying flag to pick one of two placements: held in
 * front, smaller and tilted, or slung on the back. Both placements start from the model's body
 * transform, so the lute moves with the body.
 */
package net.mcreator.thestrongvindicator.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.mcreator.thestrongvindicator.InstrumentorRegistry;
import net.mcreator.thestrongvindicator.client.model.InstrumentorModel;
import net.mcreator.thestrongvindicator.entity.InstrumentorEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class InstrumentorRenderer extends MobRenderer<InstrumentorEntity, InstrumentorModel<InstrumentorEntity>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("the_strong_vindicator", "textures/entities/instrementor.png");

    public InstrumentorRenderer(EntityRendererProvider.Context context) {
        super(context, new InstrumentorModel<>(context.m_174023_(InstrumentorModel.LAYER_LOCATION)), 0.5f);
        // The lute is drawn with the item renderer taken from the context, not with a model of its
        // own.
        this.m_115326_(new LuteLayer(this, context.m_174025_()));
    }

    @Override
    public ResourceLocation m_5478_(InstrumentorEntity entity) {
        return TEXTURE;
    }

    /**
     * All offsets are in model units after the body transform. The Y and Z values differ for each
     * pose, and CENTER_OFFSET is applied last in both.
     */
    public static class LuteLayer extends RenderLayer<InstrumentorEntity, InstrumentorModel<InstrumentorEntity>> {
        private static final float PLAY_SCALE = 0.6F;
        private static final float BACK_SCALE = 0.95F;
        private static final float PLAY_ANGLE = 70.0F;
        private static final float BACK_ANGLE = -15.0F;
        private static final double PLAY_Y = -0.5;
        private static final double PLAY_Z = -0.375;
        private static final double BACK_Y = -0.625;
        private static final double BACK_Z = 0.34375;
        private static final double CENTER_OFFSET = -0.375; 

        private final ItemRenderer itemRenderer;
        /**
         * Built on the first render and then reused for every entity this layer draws, so the
         * registry item is looked up only once.
         */
        private ItemStack stack;

        public LuteLayer(RenderLayerParent<InstrumentorEntity, InstrumentorModel<InstrumentorEntity>> parent, ItemRenderer itemRenderer) {
            super(parent);
            this.itemRenderer = itemRenderer;
        }

        @Override
        public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, InstrumentorEntity entity,
                            float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
            if (stack == null) {
                stack = new ItemStack(InstrumentorRegistry.LUTE.get());
            }
            poseStack.m_85836_();

            this.m_117386_().translateToBody(poseStack);

            // Playing: shift to (0, -0.5, -0.375), flip 180 degrees, scale to 0.6, then tilt 70
            // degrees about the same axis. Back: shift to (0, -0.625, 0.34375), flip, scale to
            // 0.95, turn 180 degrees about a second axis, then tilt -15 degrees.
            if (entity.isPlaying()) {
                poseStack.m_85837_(0, PLAY_Y, PLAY_Z);
                poseStack.m_252781_(Axis.f_252403_.m_252977_(180));
                poseStack.m_85841_(PLAY_SCALE, PLAY_SCALE, PLAY_SCALE);
                poseStack.m_252781_(Axis.f_252403_.m_252977_(PLAY_ANGLE));
            } else {
                poseStack.m_85837_(0, BACK_Y, BACK_Z);
                poseStack.m_252781_(Axis.f_252403_.m_252977_(180));
                poseStack.m_85841_(BACK_SCALE, BACK_SCALE, BACK_SCALE);
                poseStack.m_252781_(Axis.f_252436_.m_252977_(180));
                poseStack.m_252781_(Axis.f_252403_.m_252977_(BACK_ANGLE));
            }

            // Applied after the scale, so the real shift is -0.375 × 0.6 = -0.225 while playing
            // and -0.375 × 0.95 ≈ -0.356 on the back.
            poseStack.m_85837_(0, CENTER_OFFSET, 0);

            itemRenderer.m_269491_(entity, stack, ItemDisplayContext.NONE, false,
                    poseStack, buffer, entity.m_9236_(), packedLight, OverlayTexture.f_118083_, entity.m_19879_());

            // Must stay paired with the first poseStack call in this method, so the lute's
            // offsets, turns and scales do not carry over to what is drawn after this layer.
            poseStack.m_85849_();
        }
    }
}
