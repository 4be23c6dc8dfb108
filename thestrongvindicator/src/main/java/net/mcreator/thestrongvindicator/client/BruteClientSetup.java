/*
 * Client-only mod-bus wiring for the brute entities. It registers the VillagerBruteModel layer
 * definition and binds the BRUTE and ZOMBIE_VILLAGER_BRUTE entity types to their renderers. The
 * renderers are handed over as constructor references, not instances.
 */
package net.mcreator.thestrongvindicator.client;

import net.mcreator.thestrongvindicator.client.model.VillagerBruteModel;
import net.mcreator.thestrongvindicator.client.renderer.BruteRenderer;
import net.mcreator.thestrongvindicator.client.renderer.ZombieVillagerBruteRenderer;
import net.mcreator.thestrongvindicator.init.BruteRegistry;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "the_strong_vindicator", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class BruteClientSetup {

    @SubscribeEvent
    public static void onRegisterLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Registered under VillagerBruteModel.LAYER_LOCATION, so any renderer that bakes that
        // location finds this definition.
        event.registerLayerDefinition(
                VillagerBruteModel.LAYER_LOCATION,
                VillagerBruteModel::createBodyLayer
        );
    }

    /**
     * BRUTE.get() and ZOMBIE_VILLAGER_BRUTE.get() are resolved when this event fires, so both
     * entity types must already be registered by then.
     */
    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // ✅ Renderer cho Brute
        event.registerEntityRenderer(
                BruteRegistry.BRUTE.get(),
                BruteRenderer::new
        );

        // ✅ Renderer cho Zombie Villager Brute
        event.registerEntityRenderer(
                BruteRegistry.ZOMBIE_VILLAGER_BRUTE.get(),
                ZombieVillagerBruteRenderer::new
        );
    }
}
