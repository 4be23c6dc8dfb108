/*
 * Draws the infector mob with its own model and one texture that does not depend on the entity's
 * state.
 */
package net.mcreator.thestrongvindicator.client.renderer;

import net.mcreator.thestrongvindicator.client.model.InfectorModel;
import net.mcreator.thestrongvindicator.entity.InfectorEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class InfectorRenderer extends MobRenderer<InfectorEntity, InfectorModel<InfectorEntity>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("the_strong_vindicator", "textures/entities/infector.png");

    public InfectorRenderer(EntityRendererProvider.Context context) {
        // 0.5f is the shadow radius given to MobRenderer, and the model is built from what the
        // context returns for InfectorModel.LAYER_LOCATION.
        super(context, new InfectorModel<>(context.m_174023_(InfectorModel.LAYER_LOCATION)), 0.5f);
    }

    @Override
    public ResourceLocation m_5478_(InfectorEntity entity) {
        return TEXTURE;
    }
}
