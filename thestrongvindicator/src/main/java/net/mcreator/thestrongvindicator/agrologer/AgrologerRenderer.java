/*
 * Draws the agrologer with AgrologerModel baked from its layer location, a 0.5 shadow and one
 * fixed texture. A held-item layer passes rendering on to the normal item-in-hand behaviour only
 * while the entity reports isFighting, so held items stay hidden the rest of the time.
 */
package net.mcreator.thestrongvindicator.agrologer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;

public class AgrologerRenderer extends MobRenderer<AgrologerEntity, AgrologerModel<AgrologerEntity>> {
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("the_strong_vindicator", "textures/entities/agrologer.png");

    public AgrologerRenderer(EntityRendererProvider.Context context) {
        super(context, new AgrologerModel<>(context.m_174023_(AgrologerModel.LAYER_LOCATION)), 0.5F);
        // An anonymous subclass lets the fighting check wrap the superclass render. The item is
        // positioned through the model's m_6002_.
        this.m_115326_(new ItemInHandLayer<AgrologerEntity, AgrologerModel<AgrologerEntity>>(this, context.m_234598_()) {
            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, AgrologerEntity entity,
                               float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks,
                               float netHeadYaw, float headPitch) {
                // The held item only shows up while the agrologer is fighting.
                if (entity.isFighting()) {
                    super.m_6494_(poseStack, buffer, packedLight, entity, limbSwing, limbSwingAmount, partialTick, ageInTicks, netHeadYaw, headPitch);
                }
            }
        });
    }

    @Override
    public ResourceLocation m_5478_(AgrologerEntity entity) {
        // Every agrologer uses this same texture, whatever its state.
        return TEXTURE;
    }
}
