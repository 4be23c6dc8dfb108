/*
 * Registers, on the client and the mod bus, the PlundererModel layer definition and the renderer
 * factory for PLUNDERER from PlundererRegistry.
 */
package net.mcreator.thestrongvindicator.client;

import net.mcreator.thestrongvindicator.PlundererRegistry;
import net.mcreator.thestrongvindicator.client.model.PlundererModel;
import net.mcreator.thestrongvindicator.client.renderer.PlundererRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(
        modid = "the_strong_vindicator",
        bus = Mod.EventBusSubscriber.Bus.MOD,
        value = Dist.CLIENT
)
public class PlundererClientEvents {

    @SubscribeEvent
    public static void registerLayerDefinitions(
            EntityRenderersEvent.RegisterLayerDefinitions event) {

        // The factory is passed uncalled and stored under PlundererModel.LAYER_LOCATION, so the
        // definition is built by the event's consumer, not here.
        event.registerLayerDefinition(
                PlundererModel.LAYER_LOCATION,
                PlundererModel::createBodyLayer
        );
    }

    @SubscribeEvent
    public static void registerRenderers(
            EntityRenderersEvent.RegisterRenderers event) {

        // PLUNDERER.get() is evaluated at event time, so the entity type must be registered
        // already; PlundererRenderer::new is a factory, not an instance.
        event.registerEntityRenderer(
                PlundererRegistry.PLUNDERER.get(),
                PlundererRenderer::new
        );
    }
}
