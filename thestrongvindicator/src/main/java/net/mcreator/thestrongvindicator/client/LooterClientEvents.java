/*
 * Client-only mod-bus wiring for the looter. It registers two layer definitions, LooterModel and
 * LooterBagModel, but only one renderer, for LOOTER.
 */
package net.mcreator.thestrongvindicator.client;

import net.mcreator.thestrongvindicator.client.model.LooterBagModel;
import net.mcreator.thestrongvindicator.client.model.LooterModel;
import net.mcreator.thestrongvindicator.client.renderer.LooterRenderer;
import net.mcreator.thestrongvindicator.entity.LooterRegistry;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(
        modid = "the_strong_vindicator",
        bus = Mod.EventBusSubscriber.Bus.MOD,
        value = Dist.CLIENT
)
public class LooterClientEvents {

    @SubscribeEvent
    public static void registerLayers(
            EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(
                LooterModel.LAYER_LOCATION,
                LooterModel::createBodyLayer
        );
        // The bag has its own location and factory, so its geometry is defined apart from the body
        // and must be baked from LooterBagModel.LAYER_LOCATION.
        event.registerLayerDefinition(
                LooterBagModel.LAYER_LOCATION,
                LooterBagModel::createBodyLayer
        );
    }


    @SubscribeEvent
    public static void registerRenderers(
            EntityRenderersEvent.RegisterRenderers event) {

        // LOOTER.get() is resolved at event time, so the entity type must already be registered.
        event.registerEntityRenderer(
                LooterRegistry.LOOTER.get(),
                LooterRenderer::new
        );
    }
}
