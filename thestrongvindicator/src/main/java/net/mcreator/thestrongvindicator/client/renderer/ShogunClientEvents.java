/*
 * Client-only Forge mod-bus listener for three mobs. It registers layer definitions for the Shogun
 * and Nemesis models, and it binds the Shogun, Gigantologer and Nemesis entity types to their
 * renderers. The entity types come from three different holder classes.
 */
package net.mcreator.thestrongvindicator.client.renderer;

import net.mcreator.thestrongvindicator.ShogunRegistry;
import net.mcreator.thestrongvindicator.client.model.NemesisModel;
import net.mcreator.thestrongvindicator.client.model.ShogunModel;
import net.mcreator.thestrongvindicator.entity.NemesisRegistry;
import net.mcreator.thestrongvindicator.init.GigantagerRegistry;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "the_strong_vindicator", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ShogunClientEvents {

	@SubscribeEvent
	public static void onRegisterLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		// Each key here has to equal the LAYER_LOCATION that the matching renderer passes to
		// ctx.m_174023_.
		event.registerLayerDefinition(ShogunModel.LAYER_LOCATION, ShogunModel::createBodyLayer);
		event.registerLayerDefinition(NemesisModel.LAYER_LOCATION, NemesisModel::createBodyLayer);
	}

	@SubscribeEvent
	public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// Each registry holder is resolved only when the event fires, and each renderer
		// constructor is passed as the factory.
		event.registerEntityRenderer(ShogunRegistry.SHOGUN.get(), ShogunRenderer::new);
		// The Gigantologer type comes from GigantagerRegistry, under the field name GIGANTOLOGER.
		event.registerEntityRenderer(GigantagerRegistry.GIGANTOLOGER.get(), GigantologerRenderer::new);
		event.registerEntityRenderer(NemesisRegistry.NEMESIS.get(), NemesisRenderer::new);
	}
}
