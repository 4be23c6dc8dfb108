/*
 * Draws the potion-throwing raider with the witch model, built from its model layer, a single
 * fixed texture held in a static field and a shadow radius of 0.5.
 */
package net.mcreator.thestrongvindicator.client.renderer;

import net.mcreator.thestrongvindicator.entity.PotionologerEntity;
import net.minecraft.client.model.WitchModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class PotionologerRenderer extends MobRenderer<PotionologerEntity, WitchModel<PotionologerEntity>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("the_strong_vindicator:textures/entities/witch.png");

    public PotionologerRenderer(EntityRendererProvider.Context context) {
        super(context, new WitchModel<>(context.m_174023_(ModelLayers.f_171213_)), 0.5f);
    }

    @Override
    public ResourceLocation m_5478_(PotionologerEntity entity) {
        return TEXTURE;
    }
}
