/*
 * Renders the Cooker with its baked model, a 0.5 shadow radius and one texture, and adds a layer
 * that draws held items.
 */
package net.mcreator.thestrongvindicator.client.renderer;

import net.mcreator.thestrongvindicator.client.model.CookerModel;
import net.mcreator.thestrongvindicator.entity.CookerEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;

public class CookerRenderer extends MobRenderer<CookerEntity, CookerModel<CookerEntity>> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("the_strong_vindicator", "textures/entities/cooker.png");

    public CookerRenderer(EntityRendererProvider.Context context) {
        super(context, new CookerModel<>(context.m_174023_(CookerModel.LAYER_LOCATION)), 0.5f);
        // The layer reads the model through this renderer to place items at the hand, so it is
        // added only after the base constructor has set that model.
        this.m_115326_(new ItemInHandLayer<>(this, context.m_234598_()));
    }

    @Override
    public ResourceLocation m_5478_(CookerEntity entity) {
        return TEXTURE;
    }
}
