package net.mcreator.thestrongvindicator.entity;

import net.mcreator.thestrongvindicator.client.model.IlluminologerModel;
import net.mcreator.thestrongvindicator.client.renderer.IlluminologerRenderer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

// Standalone registry for the Illuminologer entity, its spawn egg and the
// Flashed effect. Registers itself on the mod bus during static init;
// register(IEventBus) guards against double registration. On the client it
// also wires up the model layer, renderer and the flash overlay.
@Mod.EventBusSubscriber(modid = "the_strong_vindicator", bus = Mod.EventBusSubscriber.Bus.MOD)
public class IlluminologerRegistry {

	public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES,
			"the_strong_vindicator");
	public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS,
			"the_strong_vindicator");
	public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS,
			"the_strong_vindicator");

	public static final RegistryObject<EntityType<IlluminologerEntity>> ILLUMINOLOGER = ENTITIES.register(
			"illuminologer",
			() -> EntityType.Builder.m_20704_(IlluminologerEntity::new, MobCategory.MONSTER)
					.m_20699_(0.6F, 1.6F)
					.m_20702_(8)
					.m_20712_(new ResourceLocation("the_strong_vindicator", "illuminologer").toString()));

	public static final RegistryObject<Item> ILLUMINOLOGER_SPAWN_EGG = ITEMS.register(
			"illuminologer_spawn_egg",
			() -> new ForgeSpawnEggItem(ILLUMINOLOGER, 0xEDEDED, 0xFFD54A, new Item.Properties()));

	public static final RegistryObject<MobEffect> FLASHED = EFFECTS.register("flashed",
			FlashedEffect::new);

	/**
	 * Set once by register(), which is synchronized; the static block and outside callers both
	 * reach it.
	 */
	private static boolean registered = false;

	static {
		// Register on the mod bus as soon as the class is loaded.
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		// Runs once, when the class is first loaded. Later calls to register return early.
		register(bus);
	}

	public static synchronized void register(IEventBus modBus) {
		if (registered)
			return;
		registered = true;
		ENTITIES.register(modBus);
		ITEMS.register(modBus);
		EFFECTS.register(modBus);
		modBus.addListener(IlluminologerRegistry::onAttributes);
		// Client-only model, renderer and overlay listeners.
		if (FMLEnvironment.dist == Dist.CLIENT) {
			// The check keeps ClientHooks, which uses client-only classes, from loading on a
			// dedicated server.
			ClientHooks.init(modBus);
		}
	}

	private static void onAttributes(EntityAttributeCreationEvent event) {
		try {
			event.put(ILLUMINOLOGER.get(), IlluminologerEntity.createAttributes().m_22265_());
		} catch (IllegalStateException ignored) {
			// attributes were already registered for this entity type
		}
	}

	/**
	 * Harmful effect applied by the Illuminologer's flash; the client draws a
	 * white overlay while it is active.
	 */
	public static class FlashedEffect extends MobEffect {
		public FlashedEffect() {
			super(MobEffectCategory.HARMFUL, 0xFFFFFF);
		}
	}

	// Client-side registrations. Only initialized from register(modBus) when
	// running on the client.
	public static class ClientHooks {
		/**
		 * Layers and renderers go on the mod bus. The overlay listens on the game bus because it
		 * fires every frame.
		 */
		static void init(IEventBus modBus) {
			modBus.addListener(ClientHooks::onRegisterLayers);
			modBus.addListener(ClientHooks::onRegisterRenderers);
			// Flash overlay — drawn on Forge's event bus after the GUI renders.
			MinecraftForge.EVENT_BUS.addListener(ClientHooks::onRenderGui);
		}

		private static void onRegisterLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
			event.registerLayerDefinition(IlluminologerModel.LAYER_LOCATION, IlluminologerModel::createBodyLayer);
		}

		private static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
			event.registerEntityRenderer(ILLUMINOLOGER.get(), IlluminologerRenderer::new);
		}

		// White overlay over the player's whole viewport while the Flashed
		// effect is active. Fully opaque until the last second, then fades out.
		private static void onRenderGui(RenderGuiEvent.Post event) {
			LocalPlayer p = Minecraft.m_91087_().f_91074_;
			if (p == null)
				return;
			MobEffectInstance inst = p.m_21124_(FLASHED.get());
			if (inst == null)
				return;
			int dur = inst.m_19557_();
			float alpha01;
			// Full white while 20 or more ticks remain, so the 60-tick flash is solid for its
			// first 40 ticks.
			if (dur >= 20) {
				alpha01 = 1.0F;
			} else {
				// Fade example: 10 ticks left gives 0.5, alpha 127, colour 0x7FFFFFFF.
				alpha01 = dur / 20.0F;
			}
			int alpha = (int) (alpha01 * 0xFF);
			// At 0 ticks nothing is drawn, instead of a fully transparent rectangle.
			if (alpha <= 0)
				return;
			GuiGraphics g = event.getGuiGraphics();
			// Alpha goes in the top byte of an ARGB colour whose RGB is white.
			g.m_280509_(0, 0, event.getWindow().m_85445_(), event.getWindow().m_85446_(),
					(alpha << 24) | 0xFFFFFF);
		}
	}
}
