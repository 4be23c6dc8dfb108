/*
 * Registers three mob types, a sickle item and two spawn eggs, and adds the infector to raids. The
 * static block attaches both registers to the mod event bus when the class is initialized. On the
 * mod bus, onAttributes gives all three mob types their attribute sets. onCommonSetup queues
 * creation of a raider type for the infector from the wave counts in Config, and onBuildTabs adds
 * the sickle and six items from other registries to one built-in creative tab.
 */
package net.mcreator.thestrongvindicator;

import java.util.List;

import net.mcreator.thestrongvindicator.entity.EmperorRegistry;
import net.mcreator.thestrongvindicator.entity.HypnotistRegistry;
import net.mcreator.thestrongvindicator.entity.InfectedVillagerEntity;
import net.mcreator.thestrongvindicator.entity.InfectorEntity;
import net.mcreator.thestrongvindicator.entity.IronGladiatorRegistry;
import net.mcreator.thestrongvindicator.entity.LooterRegistry;
import net.mcreator.thestrongvindicator.entity.ShrillagerEntity;
import net.mcreator.thestrongvindicator.init.TheStrongVindicatorModItems;
import net.mcreator.thestrongvindicator.item.SickleItem;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.raid.Raid;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = "the_strong_vindicator", bus = Mod.EventBusSubscriber.Bus.MOD)
public class InfectorRegistry {
	public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES,
			"the_strong_vindicator");
	public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "the_strong_vindicator");
	public static final RegistryObject<EntityType<InfectorEntity>> INFECTOR = ENTITIES.register("infector",
			() -> EntityType.Builder.<InfectorEntity>m_20704_(InfectorEntity::new, MobCategory.MONSTER).m_20699_(0.6f, 1.95f).m_20702_(8).m_20712_("infector"));
	public static final RegistryObject<EntityType<ShrillagerEntity>> SHRILLAGER = ENTITIES.register("shrillager",
			() -> EntityType.Builder.<ShrillagerEntity>m_20704_(ShrillagerEntity::new, MobCategory.MONSTER).m_20699_(0.6f, 1.95f).m_20702_(8).m_20712_("shrillager"));
	public static final RegistryObject<EntityType<InfectedVillagerEntity>> INFECTED_VILLAGER = ENTITIES.register("infected_villager",
			() -> EntityType.Builder.<InfectedVillagerEntity>m_20704_(InfectedVillagerEntity::new, MobCategory.MISC).m_20699_(0.6f, 1.95f).m_20702_(10).m_20712_("infected_villager"));
	public static final RegistryObject<Item> SICKLE = ITEMS.register("sickle", SickleItem::new);

	/**
	 * Each egg is given its entity RegistryObject as a supplier plus two colour values, so
	 * building the egg does not require the entity type to be looked up first.
	 */
	public static final RegistryObject<Item> INFECTOR_SPAWN_EGG = ITEMS.register("infector_spawn_egg", () -> new ForgeSpawnEggItem(INFECTOR, 0x4A5A2B, 0xA23B2E, new Item.Properties()));
    public static final RegistryObject<Item> SHRILLAGER_SPAWN_EGG = ITEMS.register("shrillager_spawn_egg", () -> new ForgeSpawnEggItem(SHRILLAGER, 0x6E7F3A, 0x3B1E2B, new Item.Properties()));

		/**
		 * All three types get attributes here, including the infected villager, which has no spawn
		 * egg in this class.
		 */
		@SubscribeEvent
		public static void onAttributes(EntityAttributeCreationEvent event) {
			event.put(INFECTOR.get(), InfectorEntity.createInfectorAttributes().m_22265_());
			event.put(SHRILLAGER.get(), ShrillagerEntity.createShrillagerAttributes().m_22265_());
			event.put(INFECTED_VILLAGER.get(), InfectedVillagerEntity.createInfectedAttributes().m_22265_());
		}

	static {
		// Runs once, when the class is initialized; the class has no register method, so this
		// block is the only place where both registers are attached to the mod event bus.
		IEventBus bus = net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext.get().getModEventBus();
		ENTITIES.register(bus);
		ITEMS.register(bus);
	}

	@SubscribeEvent
	public static void onCommonSetup(FMLCommonSetupEvent event) {
		// enqueueWork runs the call later on the main thread instead of inside the parallel setup
		// handler. The raider type is named THE_STRONG_VINDICATOR_INFECTOR, and its wave counts
		// come from Config.infectorWaveCounts, converted below to the fixed-length array it takes.
		event.enqueueWork(() -> Raid.RaiderType.create("THE_STRONG_VINDICATOR_INFECTOR", INFECTOR.get(), toWaveArray(Config.infectorWaveCounts.get())));
	}

	/**
	 * Copies at most eight entries and leaves the rest at zero, so a short list still works and a
	 * long one is cut. Example: [0, 1, 2] gives [0, 1, 2, 0, 0, 0, 0, 0], and a ten-entry list
	 * keeps only its first eight. A null entry would throw when unboxed into the int array.
	 */
	private static int[] toWaveArray(List<? extends Integer> list) {
		int[] waves = new int[8];
		for (int i = 0; i < waves.length && i < list.size(); i++)
			waves[i] = list.get(i);
		return waves;
	}

	@SubscribeEvent
	public static void onBuildTabs(BuildCreativeModeTabContentsEvent event) {
		// The tab key is compared by reference to the same built-in CreativeModeTabs key that
		// FireSaberRegistry uses; every other tab gets nothing from this handler.
		if (event.getTabKey() == CreativeModeTabs.f_256797_) {
			event.accept(SICKLE);
			// These six items come from other registries and are passed as they are, so those
			// registries must already have registered them.
			event.accept(HypnotistRegistry.HAT);
			event.accept(EmperorRegistry.SCEPTER);
			event.accept(LooterRegistry.LOOTER_BAG);
			event.accept(ChevalierRegistry.MACE);
			event.accept(TheStrongVindicatorModItems.BOMB_ITEM);
			event.accept(IronGladiatorRegistry.IRON_GLADIATOR_CLUB);
		}
	}

}
