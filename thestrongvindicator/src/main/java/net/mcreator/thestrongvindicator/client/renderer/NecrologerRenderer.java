/*
 * Draws the necrologer with a fixed texture and a layer for the items it holds.
 */
package net.mcreator.thestrongvindicator.client.renderer;

import net.mcreator.thestrongvindicator.client.model.NecrologerModel;
import net.mcreator.thestrongvindicator.entity.NecrologerEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;

public class NecrologerRenderer extends MobRenderer<NecrologerEntity, NecrologerModel> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("the_strong_vindicator", "textures/entities/necrologer.png");

    public NecrologerRenderer(EntityRendererProvider.Context context) {
        // 0.5F is the shadow radius given to MobRenderer.
        super(context, new NecrologerModel(context.m_174023_(NecrologerModel.LAYER_LOCATION)), 0.5F);
        // ItemInHandLayer requires an ArmedModel, so NecrologerModel's arm placement decides where
        // held items appear.
        this.m_115326_(new ItemInHandLayer<>(this, context.m_234598_()));
    }

    @Override
    public ResourceLocation m_5478_(NecrologerEntity entity) {
        return TEXTURE;
    }
}
