/*
 * Client-only wiring, on the mod bus, that registers OminousArmorModel.createBodyLayer as the
 * layer definition for OminousArmorModel.LAYER_LOCATION.
 */
package net.mcreator.thestrongvindicator.armor;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "the_strong_vindicator", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class OminousArmorClientSetup {

    @SubscribeEvent
    public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // OminousArmorItem builds its model from this same location, so the two keys must stay
        // identical.
        event.registerLayerDefinition(
                OminousArmorModel.LAYER_LOCATION,
                OminousArmorModel::createBodyLayer
        );
    }
}
