/*
 * Registers the geometry of four entity models with the client when the layer-definition event
 * fires. Each call pairs a model's layer key with the factory that builds its body layer, so a
 * renderer that later asks for that same key gets this geometry.
 */
package net.mcreator.thestrongvindicator.client;

import net.mcreator.thestrongvindicator.client.model.BomberModel;
import net.mcreator.thestrongvindicator.client.model.GigantagerModel;
import net.mcreator.thestrongvindicator.client.model.MarkModel;
import net.mcreator.thestrongvindicator.client.model.ViaxeologerModel;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The subscription is on the mod bus and limited to the physical client, so a dedicated server
 * never touches these client model classes.
 */
@Mod.EventBusSubscriber(modid = "the_strong_vindicator", bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class ModelLayerRegistration {
    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(MarkModel.LAYER_LOCATION, MarkModel::createBodyLayer);
        event.registerLayerDefinition(ViaxeologerModel.LAYER, ViaxeologerModel::createBodyLayer);
        event.registerLayerDefinition(BomberModel.LAYER_LOCATION, BomberModel::createBodyLayer);
        event.registerLayerDefinition(GigantagerModel.LAYER_LOCATION, GigantagerModel::createBodyLayer);
    }
}
