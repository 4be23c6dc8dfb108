/*
 * Client-only mod-bus wiring for three factory entities: engineer, automatologer and collector.
 * One handler binds each entity type to its renderer, and the other registers four model layers.
 * The automatologer gets two of them, a base layer from createBodyLayer and a charged layer from
 * createChargedLayer under CHARGED_LAYER. Each is found only by its own location, so both must
 * stay registered. The two handlers answer different events, so their order in the source does not
 * matter.
 */
package net.mcreator.thestrongvindicator.client;

import net.mcreator.thestrongvindicator.client.model.AutomatologerModel;
import net.mcreator.thestrongvindicator.client.model.CollectorModel;
import net.mcreator.thestrongvindicator.client.model.EngineerModel;
import net.mcreator.thestrongvindicator.client.renderer.AutomatologerRenderer;
import net.mcreator.thestrongvindicator.client.renderer.CollectorRenderer;
import net.mcreator.thestrongvindicator.client.renderer.EngineerRenderer;
import net.mcreator.thestrongvindicator.entity.FactoryRegistry;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(
        modid = "the_strong_vindicator",
        bus = Mod.EventBusSubscriber.Bus.MOD,
        value = Dist.CLIENT
)
public class FactoryClientEvents {

    /* ===================== RENDERERS ===================== */
    @SubscribeEvent
    public static void registerRenderers(
            EntityRenderersEvent.RegisterRenderers event) {

        // Each get() resolves a FactoryRegistry entry at event time, so those entity types must
        // already be registered; the renderers are passed as constructor references and built
        // later.
        event.registerEntityRenderer(
                FactoryRegistry.ENGINEER.get(),
                EngineerRenderer::new
        );

        event.registerEntityRenderer(
                FactoryRegistry.AUTOMATOLOGER.get(),
                AutomatologerRenderer::new
        );

        event.registerEntityRenderer(
                FactoryRegistry.COLLECTOR.get(),
                CollectorRenderer::new
        );
    }

    /* ===================== LAYER DEFINITIONS ===================== */
    @SubscribeEvent
    public static void registerLayerDefinitions(
            EntityRenderersEvent.RegisterLayerDefinitions event) {

        // ENGINEER
        event.registerLayerDefinition(
                EngineerModel.LAYER_LOCATION,
                EngineerModel::createBodyLayer
        );

        // AUTOMATOLOGER (BASE)
        event.registerLayerDefinition(
                AutomatologerModel.LAYER_LOCATION,
                AutomatologerModel::createBodyLayer
        );

        // AUTOMATOLOGER (CHARGED)
        event.registerLayerDefinition(
                AutomatologerModel.CHARGED_LAYER,
                AutomatologerModel::createChargedLayer
        );

        // COLLECTOR
        event.registerLayerDefinition(
                CollectorModel.LAYER_LOCATION,
                CollectorModel::createBodyLayer
        );
    }
}
