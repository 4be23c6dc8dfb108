/*
 * Renders the Culinologer with its baked model, a 0.8 shadow radius, one fixed texture and a
 * held-item layer. The setup matches the Cooker renderer except for the model and the shadow size.
 */
package net.mcreator.thestrongvindicator.client.renderer;

import net.mcreator.thestrongvindicator.client.model.CulinologerModel;
import net.mcreator.thestrongvindicator.entity.CulinologerEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;

public class CulinologerRenderer extends MobRenderer<CulinologerEntity, CulinologerModel<CulinologerEntity>> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("the_strong_vindicator", "textures/entities/culinologer.png");

    public CulinologerRenderer(EntityRendererProvider.Context context) {
        super(context, new CulinologerModel<>(context.m_174023_(CulinologerModel.LAYER_LOCATION)), 0.8f);
        // Draws the Culinologer's held items through the context's item-in-hand renderer, after
        // the model has been set by the base constructor.
        this.m_115326_(new ItemInHandLayer<>(this, context.m_234598_()));
    }

    @Override
    public ResourceLocation m_5478_(CulinologerEntity entity) {
        return TEXTURE;
    }
}
