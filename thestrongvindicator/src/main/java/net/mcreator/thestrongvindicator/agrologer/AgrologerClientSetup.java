/*
 * Registers, on the client only, a renderer factory for each of the four entity types in
 * AgrologerRegistry, and the model layer definitions those renderers draw on. Both handlers pass
 * constructors and builders as references, so nothing is created until the events call them.
 */
package net.mcreator.thestrongvindicator.agrologer;

import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "the_strong_vindicator", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class AgrologerClientSetup {

    /**
     * Only static event handlers live here, so the private constructor blocks any instance.
     */
    private AgrologerClientSetup() {
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(AgrologerRegistry.AGROLOGER.get(), AgrologerRenderer::new);
        event.registerEntityRenderer(AgrologerRegistry.SINISTER_SPUD.get(), SinisterSpudRenderer::new);
        event.registerEntityRenderer(AgrologerRegistry.CREEPERLING.get(), CreeperlingRenderer::new);
        event.registerEntityRenderer(AgrologerRegistry.STALKER.get(), StalkerRenderer::new);
    }

    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(AgrologerModel.LAYER_LOCATION, AgrologerModel::createBodyLayer);
        event.registerLayerDefinition(SinisterSpudSmallModel.LAYER_LOCATION, SinisterSpudSmallModel::createBodyLayer);
        event.registerLayerDefinition(SinisterSpudBigModel.LAYER_LOCATION, SinisterSpudBigModel::createBodyLayer);
        event.registerLayerDefinition(CreeperlingModel.LAYER_LOCATION, CreeperlingModel::createBodyLayer);
        event.registerLayerDefinition(StalkerModel.LAYER_LOCATION, StalkerModel::createBodyLayer);
        // The Stalker gets a second layer under ARMOR_LAYER_LOCATION from the same builder,
        // inflated by a CubeDeformation of 2.0; the lambda defers that call just as the method
        // references above do.
        event.registerLayerDefinition(StalkerModel.ARMOR_LAYER_LOCATION,
                () -> StalkerModel.createBodyLayer(new CubeDeformation(2.0F)));
    }
}
