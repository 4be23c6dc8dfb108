/*
 * Hooks the vampire and fleder renderers and their model layers into client setup, subscribed to
 * the mod bus on the client only.
 */
package net.mcreator.thestrongvindicator;

import net.mcreator.thestrongvindicator.client.model.VampireBatModel;
import net.mcreator.thestrongvindicator.client.model.VampireModel;
import net.mcreator.thestrongvindicator.client.renderer.FlederRenderer;
import net.mcreator.thestrongvindicator.client.renderer.VampireRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "the_strong_vindicator",
        bus = Mod.EventBusSubscriber.Bus.MOD,
        value = Dist.CLIENT)
public class VampireClientSetup {
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers e) {
        // Both renderers are keyed by the entity types registered in VampireRegistry, so those
        // entries must exist before this event fires.
        e.registerEntityRenderer(VampireRegistry.VAMPIRE.get(), VampireRenderer::new);
        e.registerEntityRenderer(VampireRegistry.FLEDER.get(), FlederRenderer::new);
    }
    @SubscribeEvent
    public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions e) {
        // Each model's layer location is paired with the method that builds its body layer, so
        // anything using these locations finds a definition.
        e.registerLayerDefinition(VampireModel.LAYER_LOCATION, VampireModel::createBodyLayer);
        e.registerLayerDefinition(VampireBatModel.LAYER_LOCATION, VampireBatModel::createBodyLayer);
    }
}
