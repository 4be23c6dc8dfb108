/*
 * Draws the lillager with its own model and one texture shared by every instance.
 */
package net.mcreator.thestrongvindicator.client.renderer;

import net.mcreator.thestrongvindicator.client.model.LillagerModel;
import net.mcreator.thestrongvindicator.entity.LillagerEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class LillagerRenderer extends MobRenderer<LillagerEntity, LillagerModel<LillagerEntity>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("the_strong_vindicator", "textures/entities/lillager.png");

    public LillagerRenderer(EntityRendererProvider.Context context) {
        // 0.3f is the shadow radius and the smallest of these renderers. The model comes from what
        // the context returns for LillagerModel.LAYER_LOCATION.
        super(context, new LillagerModel<>(context.m_174023_(LillagerModel.LAYER_LOCATION)), 0.3f);
    }

    @Override
    public ResourceLocation m_5478_(LillagerEntity entity) {
        return TEXTURE;
    }
}
