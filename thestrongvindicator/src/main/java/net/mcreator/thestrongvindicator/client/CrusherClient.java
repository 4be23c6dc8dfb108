/*
 * Registers, on the client and the mod bus, the layer definition for CrusherModel and the renderer
 * factory for the CRUSHER entity type.
 */
package net.mcreator.thestrongvindicator.client;

import net.mcreator.thestrongvindicator.client.model.CrusherModel;
import net.mcreator.thestrongvindicator.client.renderer.CrusherRenderer;
import net.mcreator.thestrongvindicator.entity.CrusherRegistry;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "the_strong_vindicator", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class CrusherClient {

    @SubscribeEvent
    public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(
                CrusherModel.LAYER_LOCATION,
                CrusherModel::createBodyLayer
        );
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Only the constructor reference is stored here, and the renderer itself is created later;
        // CRUSHER.get() needs the entity type to be registered already.
        event.registerEntityRenderer(
                CrusherRegistry.CRUSHER.get(),
                CrusherRenderer::new
        );
    }
}
