/*
 * Renders the Collector through the base mob renderer with its baked model, a 0.4 shadow radius
 * and a single texture. No extra layers are added here.
 */
package net.mcreator.thestrongvindicator.client.renderer;

import net.mcreator.thestrongvindicator.client.model.CollectorModel;
import net.mcreator.thestrongvindicator.entity.CollectorEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class CollectorRenderer extends MobRenderer<CollectorEntity, CollectorModel<CollectorEntity>> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("the_strong_vindicator", "textures/entities/collector.png");

    public CollectorRenderer(EntityRendererProvider.Context context) {
        // Baking reads the layer definition registered under CollectorModel.LAYER_LOCATION.
        super(context, new CollectorModel<>(context.m_174023_(CollectorModel.LAYER_LOCATION)), 0.4f);
    }

    @Override
    public ResourceLocation m_5478_(CollectorEntity entity) {
        return TEXTURE;
    }
}
