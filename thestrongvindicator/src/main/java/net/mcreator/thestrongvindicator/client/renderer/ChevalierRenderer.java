/*
 * Renders the Chevalier as a mob with its baked model, a 0.6 shadow radius and a fixed texture. It
 * also adds a layer that draws the items the Chevalier holds.
 */
package net.mcreator.thestrongvindicator.client.renderer;

import net.mcreator.thestrongvindicator.client.model.ChevalierModel;
import net.mcreator.thestrongvindicator.entity.ChevalierEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;

public class ChevalierRenderer extends MobRenderer<ChevalierEntity, ChevalierModel> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("the_strong_vindicator", "textures/entities/chevalier.png");

    public ChevalierRenderer(EntityRendererProvider.Context context) {
        super(context, new ChevalierModel(context.m_174023_(ChevalierModel.LAYER_LOCATION)), 0.6f);
        // The held-item layer uses the shared item-in-hand renderer from the context. It reads the
        // model through this renderer, so it is added after the base constructor has set that
        // model.
        this.m_115326_(new ItemInHandLayer<>(this, context.m_234598_()));
    }

    @Override
    public ResourceLocation m_5478_(ChevalierEntity entity) {
        return TEXTURE;
    }
}
