/*
 * Client-only mod-bus wiring for three InfectorRegistry entity types. INFECTOR, SHRILLAGER and
 * INFECTED_VILLAGER each get a renderer, but only InfectorModel and ShrillagerModel get layer
 * definitions here.
 */
package net.mcreator.thestrongvindicator.client;

import net.mcreator.thestrongvindicator.InfectorRegistry;
import net.mcreator.thestrongvindicator.client.model.InfectorModel;
import net.mcreator.thestrongvindicator.client.model.ShrillagerModel;
import net.mcreator.thestrongvindicator.client.renderer.InfectedVillagerRenderer;
import net.mcreator.thestrongvindicator.client.renderer.InfectorRenderer;
import net.mcreator.thestrongvindicator.client.renderer.ShrillagerRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(
        modid = "the_strong_vindicator",
        bus = Mod.EventBusSubscriber.Bus.MOD,
        value = Dist.CLIENT
)
public class InfectorClientEvents {

    @SubscribeEvent
    public static void registerLayers(
            EntityRenderersEvent.RegisterLayerDefinitions event
    ) {
        // Each definition is looked up by its own LAYER_LOCATION, so dropping one leaves any code
        // that bakes that location without a definition.
        event.registerLayerDefinition(
                InfectorModel.LAYER_LOCATION,
                InfectorModel::createBodyLayer
        );

        // ✅ ĐĂNG KÝ LAYER CHO SHRILLAGER
        event.registerLayerDefinition(
                ShrillagerModel.LAYER_LOCATION,
                ShrillagerModel::createBodyLayer
        );
    }

    @SubscribeEvent
    public static void registerRenderers(
            EntityRenderersEvent.RegisterRenderers event
    ) {
        // Each get() is resolved at event time, so all three entity types must be registered
        // first; the renderers themselves are built later from these constructor references.
        event.registerEntityRenderer(
                InfectorRegistry.INFECTOR.get(),
                InfectorRenderer::new
        );

        event.registerEntityRenderer(
                InfectorRegistry.SHRILLAGER.get(),
                ShrillagerRenderer::new
        );
        event.registerEntityRenderer(
                InfectorRegistry.INFECTED_VILLAGER.get(),
                InfectedVillagerRenderer::new
        );
    }
}
