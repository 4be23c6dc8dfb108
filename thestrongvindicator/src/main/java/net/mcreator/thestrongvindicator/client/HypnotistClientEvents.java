/*
 * Registers, client-side on the mod bus, the HYPNOTIST renderer factory and the HypnotistModel
 * layer definition. Each handler answers its own event, so the order in the source does not
 * matter.
 */
package net.mcreator.thestrongvindicator.client;

import net.mcreator.thestrongvindicator.client.model.HypnotistModel;
import net.mcreator.thestrongvindicator.client.renderer.HypnotistRenderer;
import net.mcreator.thestrongvindicator.entity.HypnotistRegistry;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(
        modid = "the_strong_vindicator",
        bus = Mod.EventBusSubscriber.Bus.MOD,
        value = Dist.CLIENT
)
public class HypnotistClientEvents {

    @SubscribeEvent
    public static void registerRenderers(
            EntityRenderersEvent.RegisterRenderers event
    ) {
        // HYPNOTIST.get() runs when the event fires, so the entity type must be registered by
        // then.
        event.registerEntityRenderer(
                HypnotistRegistry.HYPNOTIST.get(),
                HypnotistRenderer::new
        );
    }

    @SubscribeEvent
    public static void registerLayers(
            EntityRenderersEvent.RegisterLayerDefinitions event
    ) {
        event.registerLayerDefinition(
                HypnotistModel.LAYER_LOCATION,
                HypnotistModel::createBodyLayer
        );
    }
}
