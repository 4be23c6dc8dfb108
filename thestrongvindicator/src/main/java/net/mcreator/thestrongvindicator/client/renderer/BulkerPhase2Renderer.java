/*
 * Renders the second-phase Bulker with its baked model and one fixed texture. The base mob
 * renderer does the posing and drawing; this class only supplies the model, the shadow and the
 * texture.
 */
package net.mcreator.thestrongvindicator.client.renderer;

import net.mcreator.thestrongvindicator.client.model.BulkerPhase2Model;
import net.mcreator.thestrongvindicator.entity.BulkerPhase2Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class BulkerPhase2Renderer extends MobRenderer<BulkerPhase2Entity, BulkerPhase2Model<BulkerPhase2Entity>> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("the_strong_vindicator", "textures/entities/bulker_phase2.png");

    public BulkerPhase2Renderer(EntityRendererProvider.Context context) {
        // The model layer must already be registered under this location. 1.0 is the shadow
        // radius, twice the Bulker's.
        super(context, new BulkerPhase2Model<>(context.m_174023_(BulkerPhase2Model.LAYER_LOCATION)), 1.0f);
    }

    @Override
    public ResourceLocation m_5478_(BulkerPhase2Entity entity) {
        return TEXTURE;
    }
}
