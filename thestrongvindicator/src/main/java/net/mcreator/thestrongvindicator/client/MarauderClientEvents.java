/*
 * Registers, on the client and the mod bus, the MarauderModel layer definition and the MARAUDER
 * renderer factory, each in the handler for its own event.
 */
package net.mcreator.thestrongvindicator.client;

import net.mcreator.thestrongvindicator.client.model.MarauderModel;
import net.mcreator.thestrongvindicator.client.renderer.MarauderRenderer;
import net.mcreator.thestrongvindicator.entity.MarauderRegistry;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(
        modid = "the_strong_vindicator",
        bus = Mod.EventBusSubscriber.Bus.MOD,
        value = Dist.CLIENT
)
public class MarauderClientEvents {

    @SubscribeEvent
    public static void registerLayers(
            EntityRenderersEvent.RegisterLayerDefinitions event) {

        // Keyed by MarauderModel.LAYER_LOCATION, which is the key a renderer must use to bake this
        // model.
        event.registerLayerDefinition(
                MarauderModel.LAYER_LOCATION,
                MarauderModel::createBodyLayer
        );
    }


    @SubscribeEvent
    public static void registerRenderers(
            EntityRenderersEvent.RegisterRenderers event) {

        // MARAUDER.get() requires the entity type to be registered before this event fires.
        event.registerEntityRenderer(
                MarauderRegistry.MARAUDER.get(),
                MarauderRenderer::new
        );
    }
}
