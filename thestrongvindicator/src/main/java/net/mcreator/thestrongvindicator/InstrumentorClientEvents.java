/*
 * Registers, on the client only, what the Instrumentor entity needs to be drawn: its model layer
 * and its renderer. Both handlers run on the mod event bus during client startup.
 */
package net.mcreator.thestrongvindicator;

import net.mcreator.thestrongvindicator.client.model.InstrumentorModel;
import net.mcreator.thestrongvindicator.client.renderer.InstrumentorRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "the_strong_vindicator", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class InstrumentorClientEvents {

    @SubscribeEvent
    public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // The layer is passed as a method reference, so createBodyLayer runs when the layer is
        // built, not during this call.
        event.registerLayerDefinition(InstrumentorModel.LAYER_LOCATION, InstrumentorModel::createBodyLayer);
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // INSTRUMENTOR.get() resolves only after InstrumentorRegistry's deferred register has
        // filled the entity type. The renderer constructor is handed over as a factory.
        event.registerEntityRenderer(InstrumentorRegistry.INSTRUMENTOR.get(), InstrumentorRenderer::new);
    }
}
