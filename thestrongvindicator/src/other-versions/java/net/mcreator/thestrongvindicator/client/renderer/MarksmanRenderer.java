/*
 * Draws the Marksman with a MarkModel built from the layer registered under
 * MarkModel.LAYER_LOCATION, one fixed texture and a 0.5 shadow radius.
 */
package net.mcreator.thestrongvindicator.client.renderer;

import net.mcreator.thestrongvindicator.client.model.MarkModel;
import net.mcreator.thestrongvindicator.entity.MarksmanEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MarksmanRenderer extends MobRenderer<MarksmanEntity, MarkModel<MarksmanEntity>> {
    /**
     * Created once per renderer and returned for every Marksman, so all of them share one skin.
     */
    private final ResourceLocation entityTexture =
            ResourceLocation.fromNamespaceAndPath("the_strong_vindicator", "textures/entities/marksman.png");

    public MarksmanRenderer(EntityRendererProvider.Context context) {
        super(context, new MarkModel<>(context.bakeLayer(MarkModel.LAYER_LOCATION)), 0.5F);
    }

    @Override
    public ResourceLocation getTextureLocation(MarksmanEntity entity) {
        return entityTexture;
    }
}
