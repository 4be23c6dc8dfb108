/*
 * Renders the Bulker through the base mob renderer. It supplies the baked model, a 0.5 shadow
 * radius and a texture that is the same for every Bulker.
 */
package net.mcreator.thestrongvindicator.client.renderer;

import net.mcreator.thestrongvindicator.client.model.BulkerModel;
import net.mcreator.thestrongvindicator.entity.BulkerEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class BulkerRenderer extends MobRenderer<BulkerEntity, BulkerModel<BulkerEntity>> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("the_strong_vindicator", "textures/entities/bulker.png");

    public BulkerRenderer(EntityRendererProvider.Context context) {
        super(context, new BulkerModel<>(context.m_174023_(BulkerModel.LAYER_LOCATION)), 0.5f);
    }

    @Override
    public ResourceLocation m_5478_(BulkerEntity entity) {
        return TEXTURE;
    }
}
