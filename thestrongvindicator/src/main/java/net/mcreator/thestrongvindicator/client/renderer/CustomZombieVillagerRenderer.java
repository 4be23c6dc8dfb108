/*
 * Swaps the zombie villager texture for a mod texture while a config flag is on, and registers
 * this renderer for the entity type on the client mod event bus. The flag is read on every texture
 * lookup, so a config change applies without registering again.
 */
package net.mcreator.thestrongvindicator.client.renderer;

import net.mcreator.thestrongvindicator.Config;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ZombieVillagerRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Renderer for vanilla zombie villagers. The custom texture is toggleable via
 * the {@code customZombieVillagerTexture} config; when off it renders
 * vanilla's own texture.
 */
public class CustomZombieVillagerRenderer extends ZombieVillagerRenderer {

	private static final ResourceLocation TEXTURE = new ResourceLocation("the_strong_vindicator", "textures/entities/zmr.png");

	public CustomZombieVillagerRenderer(EntityRendererProvider.Context context) {
		super(context);
	}

	@Override
	public ResourceLocation m_5478_(ZombieVillager entity) {
		// When the flag is off, the parent's own texture lookup for this entity is used unchanged.
		if (useCustomTexture())
			return TEXTURE;

		return super.m_5478_(entity);
	}

	private static boolean useCustomTexture() {
		try {
			return Config.customZombieVillagerTexture.get();
		} catch (IllegalStateException configNotReady) {
			// Reading the config before it is loaded throws IllegalStateException, so until then
			// the custom texture is used by default.
			return true;
		}
	}

	@Mod.EventBusSubscriber(modid = "the_strong_vindicator", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
	public static class Registration {

		@SubscribeEvent
		public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
			// Each renderer instance is built through the constructor reference, which receives
			// the provider context.
			event.registerEntityRenderer(EntityType.f_20530_, CustomZombieVillagerRenderer::new);
		}
	}
}
