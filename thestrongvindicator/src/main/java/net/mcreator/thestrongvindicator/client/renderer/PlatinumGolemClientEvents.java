/*
 * Client-only Forge mod-bus listener that prepares the Platinum Golem for drawing. It registers
 * the model's layer definition and binds the entity type to PlatinumGolemRenderer. Forge finds
 * both static handlers through the annotations.
 */
package net.mcreator.thestrongvindicator.client.renderer;

import net.mcreator.thestrongvindicator.client.model.PlatinumGolemModel;
import net.mcreator.thestrongvindicator.entity.PlatinumGolemRegistry;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "the_strong_vindicator", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class PlatinumGolemClientEvents {

	@SubscribeEvent
	public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
		// This key must match the one PlatinumGolemRenderer passes to ctx.m_174023_, or the
		// renderer cannot bake its model.
		event.registerLayerDefinition(PlatinumGolemModel.LAYER_LOCATION, PlatinumGolemModel::createBodyLayer);
	}

	@SubscribeEvent
	public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// The entity type is read from PLATINUM_GOLEM only when this event fires.
		// PlatinumGolemRenderer::new serves as the factory that receives each renderer context.
		event.registerEntityRenderer(PlatinumGolemRegistry.PLATINUM_GOLEM.get(), PlatinumGolemRenderer::new);
	}
}
