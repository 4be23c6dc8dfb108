/*
 * Tells the client which renderer draws each of eight mod entity types, running on the mod bus in
 * the client-only renderer registration event. Seven types come from
 * TheStrongVindicatorModEntities and one from GigantagerRegistry, each read with get() when the
 * event fires.
 */
package net.mcreator.thestrongvindicator.init;

import net.mcreator.thestrongvindicator.client.renderer.BlademasterRenderer;
import net.mcreator.thestrongvindicator.client.renderer.BombRenderer;
import net.mcreator.thestrongvindicator.client.renderer.BomberRenderer;
import net.mcreator.thestrongvindicator.client.renderer.CoderRenderer;
import net.mcreator.thestrongvindicator.client.renderer.GigantagerRenderer;
import net.mcreator.thestrongvindicator.client.renderer.GunslingerRenderer;
import net.mcreator.thestrongvindicator.client.renderer.ViaxeologerRenderer;
import net.mcreator.thestrongvindicator.client.renderer.VindicationerRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * value = Dist.CLIENT keeps this class from loading on a dedicated server, where renderer classes
 * do not exist.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class TheStrongVindicatorModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// Each constructor reference is a factory that the game calls later with a renderer
		// context; no renderer is built at this point.
		event.registerEntityRenderer(TheStrongVindicatorModEntities.VIAXEOLOGER.get(), ViaxeologerRenderer::new);
		event.registerEntityRenderer(TheStrongVindicatorModEntities.GUNSLINGER.get(), GunslingerRenderer::new);
		event.registerEntityRenderer(TheStrongVindicatorModEntities.CODER.get(), CoderRenderer::new);
		event.registerEntityRenderer(TheStrongVindicatorModEntities.VINDICATIONER.get(), VindicationerRenderer::new);
		event.registerEntityRenderer(TheStrongVindicatorModEntities.BOMBER.get(), BomberRenderer::new);
		event.registerEntityRenderer(TheStrongVindicatorModEntities.BOMB.get(), BombRenderer::new);
		event.registerEntityRenderer(TheStrongVindicatorModEntities.BLADEMASTER.get(), BlademasterRenderer::new);
		event.registerEntityRenderer(GigantagerRegistry.GIGANTAGER.get(), GigantagerRenderer::new);

	}
}
