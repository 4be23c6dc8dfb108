/*
 * Registers, on the client only, the model layers for the Necrologer and the Exanimator and one
 * renderer for each of the three entity types held by NecrocusRegistry. Both handlers run on the
 * mod event bus.
 */
package net.mcreator.thestrongvindicator;

import net.mcreator.thestrongvindicator.client.model.ExanimatorModel;
import net.mcreator.thestrongvindicator.client.model.NecrologerModel;
import net.mcreator.thestrongvindicator.client.renderer.ExanimatorRenderer;
import net.mcreator.thestrongvindicator.client.renderer.NecrologerRenderer;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "the_strong_vindicator", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class NecrocusClient {

    @SubscribeEvent
    public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(NecrologerModel.LAYER_LOCATION, NecrologerModel::createBodyLayer);
        event.registerLayerDefinition(ExanimatorModel.LAYER_LOCATION, ExanimatorModel::createBodyLayer);
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // These are plain static fields, not registry objects, and NecrocusRegistry.onRegister
        // fills them. They must already hold their entity types when this event runs, since
        // nothing here resolves them lazily.
        event.registerEntityRenderer(NecrocusRegistry.NECROLOGER, NecrologerRenderer::new);
        event.registerEntityRenderer(NecrocusRegistry.EXANIMATOR, ExanimatorRenderer::new);
        // The electric ball gets NoopRenderer, so the entity exists in the world but no model is
        // drawn for it.
        event.registerEntityRenderer(NecrocusRegistry.ELECTRIC_BALL,
                NoopRenderer::new);
    }
}
