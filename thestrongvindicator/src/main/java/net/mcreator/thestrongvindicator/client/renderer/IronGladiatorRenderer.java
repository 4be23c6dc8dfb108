/*
 * Draws the iron gladiator with a fixed texture and adds a layer that renders the items it holds.
 */
package net.mcreator.thestrongvindicator.client.renderer;

import net.mcreator.thestrongvindicator.client.model.IronGladiatorModel;
import net.mcreator.thestrongvindicator.entity.IronGladiatorEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;

public class IronGladiatorRenderer extends MobRenderer<IronGladiatorEntity, IronGladiatorModel> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("the_strong_vindicator", "textures/entities/iron_gladiator.png");

    public IronGladiatorRenderer(EntityRendererProvider.Context context) {
        // The 0.9F shadow radius is larger than the 0.5f that most of these renderers pass.
        super(context, new IronGladiatorModel(context.m_174023_(IronGladiatorModel.LAYER_LOCATION)), 0.9F);
        // ItemInHandLayer requires an ArmedModel, so IronGladiatorModel's arm placement decides
        // where held items appear.
        this.m_115326_(new ItemInHandLayer<>(this, context.m_234598_()));
    }

    @Override
    public ResourceLocation m_5478_(IronGladiatorEntity entity) {
        return TEXTURE;
    }
}
