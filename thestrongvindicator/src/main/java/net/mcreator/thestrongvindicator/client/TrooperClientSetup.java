/*
 * Registers the Trooper's model layer under TrooperModel.LAYER_LOCATION and ties the Trooper
 * entity type to TrooperRenderer, both through client start-up events on the mod bus.
 */
package net.mcreator.thestrongvindicator.client;

import net.mcreator.thestrongvindicator.client.model.TrooperModel;
import net.mcreator.thestrongvindicator.client.renderer.TrooperRenderer;
import net.mcreator.thestrongvindicator.entity.TrooperRegistry;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "the_strong_vindicator", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class TrooperClientSetup {

    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // createBodyLayer is passed by reference for Forge to call when layers are built.
        event.registerLayerDefinition(TrooperModel.LAYER_LOCATION, TrooperModel::createBodyLayer);
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The renderer is a constructor reference that Forge calls with its renderer context.
        event.registerEntityRenderer(TrooperRegistry.TROOPER.get(), TrooperRenderer::new);
    }
}
