/*
 * Hooks the chevalier into mod loading: a static initializer attaches ChevalierRegistry's deferred
 * registers to the mod bus, ModBus supplies the mob's attributes, and ClientModBus registers its
 * model layer and renderer on the client only. Initializing ModBus is what attaches the registers,
 * so ChevalierRegistry needs no other register call.
 */
package net.mcreator.thestrongvindicator;

import net.mcreator.thestrongvindicator.client.model.ChevalierModel;
import net.mcreator.thestrongvindicator.client.renderer.ChevalierRenderer;
import net.mcreator.thestrongvindicator.entity.ChevalierEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class ChevalierEvents {

    // =========================
    // 💥 ATTRIBUTES
    // =========================
    @Mod.EventBusSubscriber(modid = "the_strong_vindicator", bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ModBus {

        // Enregistre les registres du Chevalier au chargement de la classe
        static {
            // Runs once, when ModBus is initialized as Forge binds it to the mod bus, which comes
            // before the registry events that fill ChevalierRegistry's fields.
            ChevalierRegistry.register(FMLJavaModLoadingContext.get().getModEventBus());
        }

        @SubscribeEvent
        public static void onAttributes(EntityAttributeCreationEvent event) {
            // Without this entry the chevalier type has no attribute set; CHEVALIER.get() resolves
            // because attribute creation comes after registration.
            event.put(
                    ChevalierRegistry.CHEVALIER.get(),
                    ChevalierEntity.createAttributes().m_22265_()
            );
        }
    }

    // =========================
    // 🎨 RENDER
    // =========================
    @Mod.EventBusSubscriber(modid = "the_strong_vindicator", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModBus {

        @SubscribeEvent
        public static void onLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
            // Client-only, like the renderer below, so the model class is never loaded on a
            // dedicated server.
            event.registerLayerDefinition(
                    ChevalierModel.LAYER_LOCATION,
                    ChevalierModel::createBodyLayer
            );
        }

        @SubscribeEvent
        public static void onRenderers(EntityRenderersEvent.RegisterRenderers event) {
            event.registerEntityRenderer(
                    ChevalierRegistry.CHEVALIER.get(),
                    ChevalierRenderer::new
            );
        }
    }
}
