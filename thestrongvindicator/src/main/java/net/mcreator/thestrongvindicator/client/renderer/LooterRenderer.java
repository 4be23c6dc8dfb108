/*
 * Draws the looter with a fixed texture and adds a bag layer and a held-item layer over the body.
 */
package net.mcreator.thestrongvindicator.client.renderer;

import net.mcreator.thestrongvindicator.client.model.LooterModel;
import net.mcreator.thestrongvindicator.entity.LooterEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;

public class LooterRenderer extends MobRenderer<LooterEntity, LooterModel<LooterEntity>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("the_strong_vindicator", "textures/entities/looter.png");

    public LooterRenderer(EntityRendererProvider.Context context) {
        super(context, new LooterModel<>(context.m_174023_(LooterModel.LAYER_LOCATION)), 0.5f);
        // Layers render in the order they are added, so the bag is drawn before held items.
        this.m_115326_(new LooterBagLayer(this, context.m_174027_()));
        this.m_115326_(new ItemInHandLayer<>(this, context.m_234598_()));
    }

    @Override
    public ResourceLocation m_5478_(LooterEntity entity) {
        return TEXTURE;
    }
}
