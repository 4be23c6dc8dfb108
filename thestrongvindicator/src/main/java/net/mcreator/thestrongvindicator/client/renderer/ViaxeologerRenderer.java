/*
 * Draws the Viaxeologer with its own model, one fixed texture and a 0.5 shadow radius. It also
 * adds a held-item layer that draws nothing while the entity reports the crossed arm pose. The
 * constructor wires the model and that layer together, and the overridden method returning TEXTURE
 * supplies the skin.
 */
package net.mcreator.thestrongvindicator.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.thestrongvindicator.client.model.ViaxeologerModel;
import net.mcreator.thestrongvindicator.entity.ViaxeologerEntity;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.AbstractIllager;

public class ViaxeologerRenderer extends MobRenderer<ViaxeologerEntity, ViaxeologerModel<ViaxeologerEntity>> {
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("the_strong_vindicator", "textures/entities/photo.png");

    public ViaxeologerRenderer(EntityRendererProvider.Context context) {
        // The model is built from what the context yields for ViaxeologerModel.LAYER, the same key
        // ModelLayerRegistration registers, so the two must stay in step; 0.5F is the shadow
        // radius.
        super(context, new ViaxeologerModel<>(context.m_174023_(ViaxeologerModel.LAYER)), 0.5F);
        // The layer gets this renderer as its parent so it places items using this same model's
        // arm transforms.
        this.m_115326_(new HideWhenCrossedItemLayer(this, context.m_234598_()));
    }

    @Override
    public ResourceLocation m_5478_(ViaxeologerEntity entity) {
        // Every Viaxeologer shares this one texture whatever its state.
        return TEXTURE;
    }

    /** Hides the held item when the illager is in the CROSSED arm pose. */
    private static class HideWhenCrossedItemLayer
            extends ItemInHandLayer<ViaxeologerEntity, ViaxeologerModel<ViaxeologerEntity>> {

        public HideWhenCrossedItemLayer(
                RenderLayerParent<ViaxeologerEntity, ViaxeologerModel<ViaxeologerEntity>> parent,
                ItemInHandRenderer itemInHandRenderer) {
            super(parent, itemInHandRenderer);
        }

        @Override
        public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight,
                           ViaxeologerEntity entity, float limbSwing, float limbSwingAmount,
                           float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
            // Returning before the super call draws no item in either hand for that frame; every
            // other pose falls through to normal held-item drawing.
            if (entity.m_6768_() == AbstractIllager.IllagerArmPose.CROSSED) {
                return;
            }
            super.m_6494_(poseStack, buffer, packedLight, entity, limbSwing, limbSwingAmount,
                    partialTick, ageInTicks, netHeadYaw, headPitch);
        }
    }
}
