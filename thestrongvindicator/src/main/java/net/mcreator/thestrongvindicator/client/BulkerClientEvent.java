/*
 * Client-only mod-bus wiring for the two bulker forms. Each form has its own model layer and its
 * own renderer: BULKER is paired with BulkerModel and BulkerRenderer, and BULKER_PHASE2 with the
 * phase-2 model and renderer.
 */
package net.mcreator.thestrongvindicator.client;

import net.mcreator.thestrongvindicator.client.model.BulkerModel;
import net.mcreator.thestrongvindicator.client.model.BulkerPhase2Model;
import net.mcreator.thestrongvindicator.client.renderer.BulkerPhase2Renderer;
import net.mcreator.thestrongvindicator.client.renderer.BulkerRenderer;
import net.mcreator.thestrongvindicator.init.BulkerEntities;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "the_strong_vindicator", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class BulkerClientEvent {

    @SubscribeEvent
    public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(
                BulkerModel.LAYER_LOCATION,
                BulkerModel::createBodyLayer
        );
        // This layer has a separate location and factory, so the phase-2 geometry is defined apart
        // from the base one.
        event.registerLayerDefinition(
                BulkerPhase2Model.LAYER_LOCATION,
                BulkerPhase2Model::createBodyLayer
        );
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // get() is called during this event, so both entity types must already be registered.
        event.registerEntityRenderer(
                BulkerEntities.BULKER.get(),
                BulkerRenderer::new
        );
        event.registerEntityRenderer(
                BulkerEntities.BULKER_PHASE2.get(),
                BulkerPhase2Renderer::new
        );
    }
}
