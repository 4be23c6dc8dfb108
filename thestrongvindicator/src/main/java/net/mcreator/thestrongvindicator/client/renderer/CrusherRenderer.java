/*
 * Renders the Crusher through the base mob renderer with its baked model, a 0.8 shadow radius and
 * one fixed texture.
 */
package net.mcreator.thestrongvindicator.client.renderer;

import net.mcreator.thestrongvindicator.client.model.CrusherModel;
import net.mcreator.thestrongvindicator.entity.CrusherEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class CrusherRenderer extends MobRenderer<CrusherEntity, CrusherModel> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("the_strong_vindicator", "textures/entities/crusher.png");

    public CrusherRenderer(EntityRendererProvider.Context context) {
        // Baking reads the layer definition registered under CrusherModel.LAYER_LOCATION, which
        // must be registered before this renderer is built.
        super(context, new CrusherModel(context.m_174023_(CrusherModel.LAYER_LOCATION)), 0.8f);
    }

    @Override
    public ResourceLocation m_5478_(CrusherEntity entity) {
        return TEXTURE;
    }
}
