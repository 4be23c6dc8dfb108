/*
 * Builds the mod's own creative-mode tab, titled "Ill-Tempered", and attaches a set of deferred
 * registers to the mod event bus. Two registers are declared here: one for the tab and one for a
 * plain item used only as the tab's icon. The tab's fill lambda pulls spawn eggs from many
 * registry classes, but only when it runs. The static block runs once when the class is
 * initialized and attaches this class's two registers and those of twelve other registry classes,
 * so their entries are registered before the tab is filled.
 */
package net.mcreator.thestrongvindicator;

import net.mcreator.thestrongvindicator.agrologer.AgrologerRegistry;
import net.mcreator.thestrongvindicator.entity.CrusherRegistry;
import net.mcreator.thestrongvindicator.entity.EmperorRegistry;
import net.mcreator.thestrongvindicator.entity.FactoryRegistry;
import net.mcreator.thestrongvindicator.entity.HypnotistRegistry;
import net.mcreator.thestrongvindicator.entity.IlluminologerRegistry;
import net.mcreator.thestrongvindicator.entity.IronGladiatorRegistry;
import net.mcreator.thestrongvindicator.entity.LooterRegistry;
import net.mcreator.thestrongvindicator.entity.MarauderRegistry;
import net.mcreator.thestrongvindicator.entity.NemesisRegistry;
import net.mcreator.thestrongvindicator.entity.PlatinumGolemRegistry;
import net.mcreator.thestrongvindicator.entity.SmasherRegistry;
import net.mcreator.thestrongvindicator.entity.SpookRegistry;
import net.mcreator.thestrongvindicator.entity.StormCallerRegistry;
import net.mcreator.thestrongvindicator.entity.TrooperRegistry;
import net.mcreator.thestrongvindicator.entity.WarriorRegistry;
import net.mcreator.thestrongvindicator.init.BruteRegistry;
import net.mcreator.thestrongvindicator.init.BulkerItems;
import net.mcreator.thestrongvindicator.init.GigantagerRegistry;
import net.mcreator.thestrongvindicator.init.SummonerEntities;
import net.mcreator.thestrongvindicator.init.TheStrongVindicatorModItems;
import net.mcreator.thestrongvindicator.villiputian.VilliputianRegistry;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CustomCreativeTab {

	/**
	 * Register for the single tab this class creates, under the mod namespace; its entry is only
	 * created after the static block attaches it to the mod event bus.
	 */
	public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.f_279569_,
			"the_strong_vindicator");
	/**
	 * Separate item register under the same namespace. FireSaberRegistry and GigasGolemRegistry
	 * each declare their own item register with this namespace too, so item names must stay
	 * distinct across all of them.
	 */
	public static final DeferredRegister<Item> TAB_ICON_ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "the_strong_vindicator");
	/**
	 * Plain item with default properties, registered as "tab_icon"; here it is used only by the
	 * tab's icon supplier.
	 */
	public static final RegistryObject<Item> TAB_ICON = TAB_ICON_ITEMS.register("tab_icon", () -> new Item(new Item.Properties()));

	/**
	 * The whole builder chain sits inside the register supplier, so it runs only when the tab
	 * entry is created. It receives the title text, an icon supplier that makes a fresh one-item
	 * stack of TAB_ICON each time it is called, and the lambda below that fills the tab.
	 */
	public static final RegistryObject<CreativeModeTab> THE_STRONG_VINDICATOR_TAB = TABS.register("the_strong_vindicator_tab", () -> CreativeModeTab.builder().m_257941_(Component.m_237113_("Ill-Tempered")).m_257737_(() -> new ItemStack(TAB_ICON.get()))
			.m_257501_((parameters, tabData) -> {
		tabData.m_246326_(TheStrongVindicatorModItems.VIAXEOLOGER_SPAWN_EGG.get());
		tabData.m_246326_(TheStrongVindicatorModItems.GUNSLINGER_SPAWN_EGG.get());
		tabData.m_246326_(IlluminologerRegistry.ILLUMINOLOGER_SPAWN_EGG.get());
		tabData.m_246326_(EmperorRegistry.EMPEROR_SPAWN_EGG.get());
		tabData.m_246326_(LooterRegistry.LOOTER_SPAWN_EGG.get());
		tabData.m_246326_(AgrologerRegistry.AGROLOGER_SPAWN_EGG.get());
		tabData.m_246326_(TheStrongVindicatorModItems.VINDICATIONER_SPAWN_EGG.get());
		tabData.m_246326_(PlatinumGolemRegistry.PLATINUM_GOLEM_SPAWN_EGG.get());
		tabData.m_246326_(TheStrongVindicatorModItems.BOMBER_SPAWN_EGG.get());
		tabData.m_246326_(SmasherRegistry.SMASHER_SPAWN_EGG.get());
		tabData.m_246326_(MarauderRegistry.MARAUDER_SPAWN_EGG.get());
		tabData.m_246326_(TheStrongVindicatorModItems.BLADEMASTER_SPAWN_EGG.get());
		tabData.m_246326_(VampireRegistry.VAMPIRE_SPAWN_EGG.get());
		tabData.m_246326_(VampireRegistry.FLEDER_SPAWN_EGG.get());
		tabData.m_246326_(GigantagerRegistry.GIGANTAGER_SPAWN_EGG.get());
		tabData.m_246326_(ChevalierRegistry.CHEVALIER_SPAWN_EGG.get());
		tabData.m_246326_(TheStrongVindicatorModItems.CODER_SPAWN_EGG.get());
		tabData.m_246326_(BulkerItems.BULKER_SPAWN_EGG.get());
		tabData.m_246326_(BulkerItems.BULKER_PHASE2_SPAWN_EGG.get());
		tabData.m_246326_(HypnotistRegistry.HYPNOTIST_SPAWN_EGG.get());
		// These three SummonerEntities fields, and the two NecrocusRegistry fields further down,
		// are passed as they are, with no .get() call.
		tabData.m_246326_(SummonerEntities.SUMMONER_EGG);
		tabData.m_246326_(SummonerEntities.ZOMBIE_BRUTE_EGG);
		tabData.m_246326_(SummonerEntities.ILLAGER_EGG);
		tabData.m_246326_(InfectorRegistry.INFECTOR_SPAWN_EGG.get());
		tabData.m_246326_(BruteRegistry.ZOMBIE_VILLAGER_BRUTE_SPAWN_EGG.get());
		tabData.m_246326_(InstrumentorRegistry.INSTRUMENTOR_SPAWN_EGG.get());
		tabData.m_246326_(BruteRegistry.GIGANTOLOGER_SPAWN_EGG.get());
		tabData.m_246326_(BruteRegistry.BRUTE_SPAWN_EGG.get());
		tabData.m_246326_(InfectorRegistry.SHRILLAGER_SPAWN_EGG.get());
		tabData.m_246326_(NecrocusRegistry.NECROLOGER_SPAWN_EGG);
		tabData.m_246326_(NecrocusRegistry.EXANIMATOR_SPAWN_EGG);
		tabData.m_246326_(ShogunRegistry.SHOGUN_SPAWN_EGG.get());
		tabData.m_246326_(NemesisRegistry.NEMESIS_SPAWN_EGG.get());
		tabData.m_246326_(CrusherRegistry.CRUSHER_SPAWN_EGG.get());
		tabData.m_246326_(IronGladiatorRegistry.IRON_GLADIATOR_SPAWN_EGG.get());
		tabData.m_246326_(TrooperRegistry.TROOPER_SPAWN_EGG.get());
		tabData.m_246326_(WarriorRegistry.WARRIOR_SPAWN_EGG.get());
		tabData.m_246326_(FactoryRegistry.ENGINEER_SPAWN_EGG.get());
		tabData.m_246326_(FactoryRegistry.AUTOMATOLOGER_SPAWN_EGG.get());
		tabData.m_246326_(FactoryRegistry.COLLECTOR_SPAWN_EGG.get());
		tabData.m_246326_(SpookRegistry.SPOOK_SPAWN_EGG.get());
		tabData.m_246326_(StormCallerRegistry.STORM_CALLER_SPAWN_EGG.get());
		tabData.m_246326_(VilliputianRegistry.VILLIPUTIAN_SPAWN_EGG.get());
		tabData.m_246326_(PlundererRegistry.PLUNDERER_SPAWN_EGG.get());
		tabData.m_246326_(VilliputianRegistry.ILLIPUTIAN_SPAWN_EGG.get());
		tabData.m_246326_(VilliputianRegistry.SCAVENGER_SPAWN_EGG.get());
		tabData.m_246326_(VilliputianRegistry.MINI_STONE_GOLEM_SPAWN_EGG.get());
		tabData.m_246326_(NemesisRegistry.HERO_SPAWN_EGG.get());
		tabData.m_246326_(NomadRegistry.NOMAD_SPAWN_EGG.get());
		tabData.m_246326_(GigasGolemRegistry.GIGAS_GOLEM_SPAWN_EGG.get());
		tabData.m_246326_(BerserkerLillagerRegistry.BERSERKER_SPAWN_EGG.get());
		tabData.m_246326_(BerserkerLillagerRegistry.LILLAGER_SPAWN_EGG.get());
		tabData.m_246326_(CulinologerRegistry.CULINOLOGER_SPAWN_EGG.get());
		tabData.m_246326_(CulinologerRegistry.COOKER_SPAWN_EGG.get());
	}).m_257652_());
	static {
		// Attaching a deferred register to the mod event bus is what gets its entries registered;
		// without these two calls the tab and the icon item would never exist, and TAB_ICON.get()
		// would have no value.
		TABS.register(net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext.get().getModEventBus());
		TAB_ICON_ITEMS.register(net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext.get().getModEventBus());
	
		// Each of these passes the same mod event bus to another registry's register method;
		// GigasGolemRegistry's method attaches its entity, effect and item registers. Registries
		// whose eggs appear in the tab lambda but are not attached here must be attached
		// elsewhere, as InfectorRegistry does in its own static block.
		GigasGolemRegistry.register(net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext.get().getModEventBus());
		NemesisRegistry.register(net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext.get().getModEventBus());
		CrusherRegistry.register(net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext.get().getModEventBus());
		IronGladiatorRegistry.register(net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext.get().getModEventBus());
		TrooperRegistry.register(net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext.get().getModEventBus());
		WarriorRegistry.register(net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext.get().getModEventBus());
		FactoryRegistry.register(net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext.get().getModEventBus());
		SpookRegistry.register(net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext.get().getModEventBus());
		HypnotistRegistry.register(net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext.get().getModEventBus());
		StormCallerRegistry.register(net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext.get().getModEventBus());
		VilliputianRegistry.register(net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext.get().getModEventBus());
		BerserkerLillagerRegistry.register(net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext.get().getModEventBus());
		
	}
}
