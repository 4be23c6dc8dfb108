/*
 * Registers the WarriorV model layer and the WarriorRenderer for the Warrior entity type through
 * client start-up events on the mod bus.
 */
package net.mcreator.thestrongvindicator.client;

import net.mcreator.thestrongvindicator.client.model.WarriorV;
import net.mcreator.thestrongvindicator.client.renderer.WarriorRenderer;
import net.mcreator.thestrongvindicator.entity.WarriorRegistry;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "the_strong_vindicator", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class WarriorClientEvents {

    @SubscribeEvent
    public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // The layer is keyed by WarriorV.LAYER_LOCATION, with createBodyLayer passed by reference
        // for Forge to call.
        event.registerLayerDefinition(WarriorV.LAYER_LOCATION, WarriorV::createBodyLayer);
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The entity type comes from WarriorRegistry's holder via get(), paired with the
        // renderer's constructor reference.
        event.registerEntityRenderer(WarriorRegistry.WARRIOR.get(), WarriorRenderer::new);
    }
}
