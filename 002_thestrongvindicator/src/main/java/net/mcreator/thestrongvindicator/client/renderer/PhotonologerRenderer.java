package net.mcreator.thestrongvindicator.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.thestrongvindicator.client.model.PhotonologerModel;
import net.mcreator.thestrongvindicator.entity.PhotonologerEntity;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.AbstractIllager;

public class PhotonologerRenderer extends MobRenderer<PhotonologerEntity, PhotonologerModel<PhotonologerEntity>> {
    private static final ResourceLocation TEXTURE =
            ResourceLocation.fromNamespaceAndPath("the_strong_vindicator", "textures/entities/photo.png");

    public PhotonologerRenderer(EntityRendererProvider.Context context) {
        super(context, new PhotonologerModel<>(context.bakeLayer(PhotonologerModel.LAYER)), 0.5F);
        // This layer draws the held items, and it skips them while the entity is in the CROSSED
        // pose.
        this.addLayer(new HideWhenCrossedItemLayer(this, context.getItemInHandRenderer()));
    }

    @Override
    public ResourceLocation getTextureLocation(PhotonologerEntity entity) {
        return TEXTURE;
    }

    /** Hides the held item when the illager is in the CROSSED arm pose. */
    private static class HideWhenCrossedItemLayer
            extends ItemInHandLayer<PhotonologerEntity, PhotonologerModel<PhotonologerEntity>> {

        public HideWhenCrossedItemLayer(
                RenderLayerParent<PhotonologerEntity, PhotonologerModel<PhotonologerEntity>> parent,
                ItemInHandRenderer itemInHandRenderer) {
            super(parent, itemInHandRenderer);
        }

        @Override
        public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight,
                           PhotonologerEntity entity, float limbSwing, float limbSwingAmount,
                           float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
            // The test reads the entity's own arm pose, not the model's crossed flag. Returning
            // early skips the items in both hands for this frame.
            if (entity.getArmPose() == AbstractIllager.IllagerArmPose.CROSSED) {
                return;
            }
            super.render(poseStack, buffer, packedLight, entity, limbSwing, limbSwingAmount,
                    partialTick, ageInTicks, netHeadYaw, headPitch);
        }
    }
}
