/*
 * Registers, on the client and the mod bus, the IronGladiatorModel layer definition and the
 * renderer factory for the IRON_GLADIATOR entity type.
 */
package net.mcreator.thestrongvindicator.client;

import net.mcreator.thestrongvindicator.client.model.IronGladiatorModel;
import net.mcreator.thestrongvindicator.client.renderer.IronGladiatorRenderer;
import net.mcreator.thestrongvindicator.entity.IronGladiatorRegistry;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(
        bus = Mod.EventBusSubscriber.Bus.MOD,
        value = Dist.CLIENT
)
public class IronGladiatorClient {

    @SubscribeEvent
    public static void registerLayers(
            EntityRenderersEvent.RegisterLayerDefinitions event) {

        // createBodyLayer is passed uncalled; the event keeps the reference and builds the
        // definition itself.
        event.registerLayerDefinition(
                IronGladiatorModel.LAYER_LOCATION,
                IronGladiatorModel::createBodyLayer
        );
    }

    @SubscribeEvent
    public static void registerRenderers(
            EntityRenderersEvent.RegisterRenderers event) {

        // IRON_GLADIATOR.get() needs the entity type to be registered before this event fires.
        event.registerEntityRenderer(
                IronGladiatorRegistry.IRON_GLADIATOR.get(),
                IronGladiatorRenderer::new
        );
    }
}
