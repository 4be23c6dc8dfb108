/*
 * Draws the mob with its model and texture, grows and flashes it as the swell rises, and adds a
 * scrolling energy overlay drawn on a second model. Both the scale and the flash read getSwelling,
 * so their timing follows MAX_SWELL in the entity.
 */
package net.mcreator.thestrongvindicator.agrologer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EnergySwirlLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class StalkerRenderer extends MobRenderer<StalkerEntity, StalkerModel<StalkerEntity>> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("the_strong_vindicator", "textures/entities/stalker.png");

    public StalkerRenderer(EntityRendererProvider.Context context) {
        super(context, new StalkerModel<>(context.m_174023_(StalkerModel.LAYER_LOCATION)), 0.8F); // 0.8F - это радиус тени.
        // The overlay model is baked from the armor layer location, not the main one.
        this.m_115326_(new StalkerPowerLayer(this, context.m_174027_()));
    }

    @Override
    protected void m_7546_(StalkerEntity entity, PoseStack poseStack, float partialTick) {
        // The wobble comes from the unclamped value, while growth uses the clamped value to the
        // fourth power, so growth stays slight until late. At 0.5, width is about 1.025 times the
        // wobble; at 1, width reaches 1.4 and height 1.1. The wobble widens and flattens by the
        // same factor.
        float swelling = entity.getSwelling(partialTick);
        float wobble = 1.0F + Mth.m_14031_(swelling * 100.0F) * swelling * 0.01F;
        swelling = Mth.m_14036_(swelling, 0.0F, 1.0F);
        swelling *= swelling;
        swelling *= swelling;
        float scaleXZ = (1.0F + swelling * 0.4F) * wobble;
        float scaleY = (1.0F + swelling * 0.1F) / wobble;
        poseStack.m_85841_(scaleXZ, scaleY, scaleXZ);
    }

    @Override
    protected float m_6931_(StalkerEntity entity, float partialTick) {
        float swelling = entity.getSwelling(partialTick);
        // The flash toggles every tenth of swelling: 0.15 gives 0.5, 0.25 gives none, and 0.95
        // gives 0.95.
        if ((int)(swelling * 10.0F) % 2 == 0) return 0.0F;
        return Mth.m_14036_(swelling, 0.5F, 1.0F);
    }

    @Override
    public ResourceLocation m_5478_(StalkerEntity entity) { return TEXTURE; }

    public static class StalkerPowerLayer extends EnergySwirlLayer<StalkerEntity, StalkerModel<StalkerEntity>> {
        private static final ResourceLocation POWER_LOCATION = new ResourceLocation("textures/entity/creeper/creeper_armor.png");
        private final StalkerModel<StalkerEntity> model;
        public StalkerPowerLayer(RenderLayerParent<StalkerEntity, StalkerModel<StalkerEntity>> parent, EntityModelSet modelSet) {
            super(parent);
            this.model = new StalkerModel<>(modelSet.m_171103_(StalkerModel.ARMOR_LAYER_LOCATION));
        }
        /**
         * The overlay texture scrolls by 0.01 per tick.
         */
        protected float m_7631_(float tickCount) { return tickCount * 0.01F; }
        protected ResourceLocation m_7029_() { return POWER_LOCATION; }
        protected EntityModel<StalkerEntity> m_7193_() { return this.model; }
    }
}
