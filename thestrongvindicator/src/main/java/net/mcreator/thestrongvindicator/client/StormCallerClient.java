package net.mcreator.thestrongvindicator.client;

import net.mcreator.thestrongvindicator.client.model.StormCallerModel;
import net.mcreator.thestrongvindicator.client.renderer.StormCallerRenderer;
import net.mcreator.thestrongvindicator.entity.StormCallerRegistry;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

// MOD-bus registration for the Storm Caller's entity renderers + model layer.
@Mod.EventBusSubscriber(modid = "the_strong_vindicator", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class StormCallerClient {

    /**
     * Runs once at client startup, before the renderer event below, so the model layer exists
     * before renderers are built.
     */
    @SubscribeEvent
    public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // createBodyLayer is passed as a supplier and is called by Forge, not here.
        event.registerLayerDefinition(StormCallerModel.LAYER_LOCATION, StormCallerModel::createBodyLayer);
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // get() is valid here because entity types are registered before renderers.
        event.registerEntityRenderer(StormCallerRegistry.STORM_CALLER.get(), StormCallerRenderer::new);
        // The Plasma Orb projectile draws no geometry of its own, so it gets a no-op renderer.
        event.registerEntityRenderer(StormCallerRegistry.PLASMA_ORB.get(), NoopRenderer::new);
    }
}
