package net.mcreator.thestrongvindicator.client;

import net.mcreator.thestrongvindicator.client.model.MarkModel;
import net.mcreator.thestrongvindicator.client.model.PhotonologerModel;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * Runs only on the client and on the mod event bus, where layer definitions are collected before
 * any renderer bakes them.
 */
@EventBusSubscriber(modid = "the_strong_vindicator", bus = EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class ModelLayerRegistration {
    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Each layer location must be registered here, or the matching context.bakeLayer call in a
        // renderer has no definition to bake.
        event.registerLayerDefinition(MarkModel.LAYER_LOCATION, MarkModel::createBodyLayer);
        event.registerLayerDefinition(PhotonologerModel.LAYER, PhotonologerModel::createBodyLayer);
    }
}
