/*
 * Registers the Culinologer and Cooker entity types, a food projectile, a wood-tier sword item and
 * two spawn eggs through two DeferredRegisters. register() attaches both registers to the mod bus
 * and adds listeners that supply the two mobs' attributes and put the ladle in one creative tab.
 * The nested ClientSetup class, loaded only on the client, maps model layers and renderers to the
 * registered types.
 */
package net.mcreator.thestrongvindicator;

import net.mcreator.thestrongvindicator.client.model.CookerModel;
import net.mcreator.thestrongvindicator.client.model.CulinologerModel;
import net.mcreator.thestrongvindicator.client.renderer.CookerRenderer;
import net.mcreator.thestrongvindicator.client.renderer.CulinologerRenderer;
import net.mcreator.thestrongvindicator.entity.CookerEntity;
import net.mcreator.thestrongvindicator.entity.CulinologerEntity;
import net.mcreator.thestrongvindicator.entity.FoodProjectileEntity;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registry bootstrap for the Culinologer and Cooker enemies, their food
 * projectile, the ladle weapon and the spawn eggs. Uses its own
 * DeferredRegisters, hooked onto the mod event bus via {@link #register}.
 */
public class CulinologerRegistry {

	/**
	 * Namespace for both DeferredRegisters. It must equal the modid string in the ClientSetup
	 * annotation and in the Config annotation.
	 */
	public static final String MODID = "the_strong_vindicator";

	/**
	 * Entries added here are created when the mod bus fires registry events, which only happens
	 * after register() has attached this register to the bus.
	 */
	public static final DeferredRegister<EntityType<?>> ENTITIES =
			DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, MODID);

	public static final DeferredRegister<Item> ITEMS =
			DeferredRegister.create(ForgeRegistries.ITEMS, MODID);

	/**
	 * The lambda is a supplier, so the EntityType is built at registration time, not when this
	 * class loads. Both mobs use MobCategory.MONSTER; the projectile uses MISC.
	 */
	public static final RegistryObject<EntityType<CulinologerEntity>> CULINOLOGER =
			ENTITIES.register("culinologer",
					() -> EntityType.Builder.<CulinologerEntity>m_20704_(CulinologerEntity::new, MobCategory.MONSTER)
							.m_20699_(1.2f, 3.0f)
							.m_20702_(10)
							.m_20720_()
							.m_20712_("culinologer"));

	public static final RegistryObject<EntityType<CookerEntity>> COOKER =
			ENTITIES.register("cooker",
					() -> EntityType.Builder.<CookerEntity>m_20704_(CookerEntity::new, MobCategory.MONSTER)
							.m_20699_(0.6f, 2.0f)
							.m_20702_(8)
							.m_20720_()
							.m_20712_("cooker"));

	/**
	 * Registered as MISC, and it takes no attribute entry in onAttributes.
	 */
	public static final RegistryObject<EntityType<FoodProjectileEntity>> FOOD_PROJECTILE =
			ENTITIES.register("food_projectile",
					() -> EntityType.Builder.<FoodProjectileEntity>m_20704_(FoodProjectileEntity::new, MobCategory.MISC)
							.m_20699_(0.25f, 0.25f)
							.m_20702_(4)
							.m_20717_(10)
							.m_20712_("food_projectile"));

	// Wooden-tier sword used as the ladle weapon.
	public static final int LADLE_ATTACK_BONUS = 3;
	/**
	 * SwordItem adds the wood tier's damage bonus, which is 0, to LADLE_ATTACK_BONUS. That gives a
	 * +3 damage modifier, so a player with base damage 1 hits for 4. The -2.4 speed modifier turns
	 * a base speed of 4 into 1.6.
	 */
	public static final RegistryObject<Item> LADLE =
			ITEMS.register("ladle",
					() -> new SwordItem(Tiers.WOOD, LADLE_ATTACK_BONUS, -2.4f,
							new Item.Properties().m_41487_(1)));

	/**
	 * The egg receives the RegistryObject, not a resolved type, so the entity type can be looked
	 * up later. The two hex values are the egg's two colours.
	 */
	public static final RegistryObject<Item> CULINOLOGER_SPAWN_EGG =
			ITEMS.register("culinologer_spawn_egg",
					() -> new ForgeSpawnEggItem(CULINOLOGER, 0xFFFFFF, 0xC0392B,
							new Item.Properties()));

	public static final RegistryObject<Item> COOKER_SPAWN_EGG =
			ITEMS.register("cooker_spawn_egg",
					() -> new ForgeSpawnEggItem(COOKER, 0xFFFFFF, 0x7F8C8D,
							new Item.Properties()));

	/**
	 * Must run before the mod bus fires registry events; otherwise none of the deferred entries
	 * are created.
	 */
	public static void register(IEventBus modBus) {
		ENTITIES.register(modBus);
		ITEMS.register(modBus);
		// Listeners are added by method reference, so these private handlers need no annotations.
		modBus.addListener(CulinologerRegistry::onAttributes);
		modBus.addListener(CulinologerRegistry::onCreativeTab);
	}

	/**
	 * Calls get() on the RegistryObjects, which is only valid because this event fires after the
	 * entity types are registered. Each living mob type gets its attribute set here.
	 */
	private static void onAttributes(EntityAttributeCreationEvent event) {
		event.put(CULINOLOGER.get(), CulinologerEntity.createAttributes().m_22265_());
		event.put(COOKER.get(), CookerEntity.m_34104_().m_22265_());
	}

	/**
	 * ResourceKeys are interned, so comparing with == matches the wanted tab. Neither spawn egg is
	 * placed in a tab by this handler.
	 */
	private static void onCreativeTab(BuildCreativeModeTabContentsEvent event) {
		// Only the ladle is added to a creative tab here.
		if (event.getTabKey() == CreativeModeTabs.f_256797_) {
			event.accept(LADLE);
		}
	}

	/** Client-only renderer + model registration. */
	@Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
	public static class ClientSetup {
		/**
		 * Dist.CLIENT keeps this class, and the client renderer and model classes it names, from
		 * loading on a dedicated server.
		 */
		@SubscribeEvent
		public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
			// Maps each model's LAYER_LOCATION to the factory that builds its body layer.
			event.registerLayerDefinition(CulinologerModel.LAYER_LOCATION, CulinologerModel::createBodyLayer);
			event.registerLayerDefinition(CookerModel.LAYER_LOCATION, CookerModel::createBodyLayer);
		}

		@SubscribeEvent
		public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
			// The same get() timing applies here: the entity types are already registered when
			// renderers are registered.
			event.registerEntityRenderer(CULINOLOGER.get(), CulinologerRenderer::new);
			event.registerEntityRenderer(COOKER.get(), CookerRenderer::new);
			// Renders the food projectile as its item, facing the camera.
			event.registerEntityRenderer(FOOD_PROJECTILE.get(),
					ThrownItemRenderer::new);
		}
	}
}
