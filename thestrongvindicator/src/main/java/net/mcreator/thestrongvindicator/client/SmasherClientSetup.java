/*
 * Registers the Smasher's client-side model layer and two entity renderers through Forge start-up
 * events on the mod bus; the layer is keyed by SmasherModel.LAYER_LOCATION, and the entity types
 * are read from SmasherRegistry's holders with get() when the renderer event fires.
 */
package net.mcreator.thestrongvindicator.client;

import net.mcreator.thestrongvindicator.client.model.SmasherModel;
import net.mcreator.thestrongvindicator.client.renderer.SmasherRenderer;
import net.mcreator.thestrongvindicator.client.renderer.ThrownBlockRenderer;
import net.mcreator.thestrongvindicator.entity.SmasherRegistry;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

// Registers the Smasher's entity layer definition + renderers on the MOD bus.
@Mod.EventBusSubscriber(modid = "the_strong_vindicator", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class SmasherClientSetup {

    @SubscribeEvent
    public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // The builder is passed by reference, so Forge calls createBodyLayer itself when it builds
        // layers.
        event.registerLayerDefinition(SmasherModel.LAYER_LOCATION, SmasherModel::createBodyLayer);
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Renderers are given as constructor references that Forge calls with its renderer
        // context.
        event.registerEntityRenderer(SmasherRegistry.SMASHER.get(), SmasherRenderer::new);
        // Flying-block projectile.
        event.registerEntityRenderer(SmasherRegistry.THROWN_BLOCK.get(), ThrownBlockRenderer::new);
    }
}
