package net.mcreator.thestrongvindicator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import net.mcreator.thestrongvindicator.agrologer.AgrologerRegistry;
import net.mcreator.thestrongvindicator.entity.CrusherRegistry;
import net.mcreator.thestrongvindicator.entity.FactoryRegistry;
import net.mcreator.thestrongvindicator.entity.HypnotistRegistry;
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
import net.mcreator.thestrongvindicator.init.BulkerEntities;
import net.mcreator.thestrongvindicator.init.BulkerItems;
import net.mcreator.thestrongvindicator.init.TheStrongVindicatorModEntities;
import net.mcreator.thestrongvindicator.init.TheStrongVindicatorModItems;
import net.mcreator.thestrongvindicator.villiputian.VilliputianRegistry;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The mod's entry point. Registers the COMMON config and attaches to the mod bus every register
 * that no class attaches by itself; the registries whose classes attach in their own static
 * blocks (BruteRegistry, GigantagerRegistry, EmperorRegistry, IlluminologerRegistry, InfectorRegistry,
 * and ChevalierRegistry through ChevalierEvents) are left to those blocks, so none is attached twice.
 */
@Mod(TheStrongVindicatorMod.MODID)
public class TheStrongVindicatorMod {
	public static final String MODID = "the_strong_vindicator";
	public static final Logger LOGGER = LoggerFactory.getLogger(MODID);

	public TheStrongVindicatorMod() {
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		// CustomCreativeTab's static block attaches these once it is in the build.
		TrooperRegistry.register(bus);
		WarriorRegistry.register(bus);
		CrusherRegistry.register(bus);
		BerserkerLillagerRegistry.register(bus);
		HypnotistRegistry.register(bus);
		SpookRegistry.register(bus);
		FactoryRegistry.register(bus);
		StormCallerRegistry.register(bus);
		IronGladiatorRegistry.register(bus);
		NemesisRegistry.register(bus);
		GigasGolemRegistry.register(bus);
		VilliputianRegistry.register(bus);
		AgrologerRegistry.register(bus);
		CulinologerRegistry.register(bus);
		VampireRegistry.register(bus);
		PlundererRegistry.register(bus);
		SmasherRegistry.register(bus);
		MarauderRegistry.register(bus);
		LooterRegistry.register(bus);
		PlatinumGolemRegistry.register(bus);
		InstrumentorRegistry.register(bus);
		BulkerEntities.register(bus);
		BulkerItems.register(bus);
		TheStrongVindicatorModEntities.REGISTRY.register(bus);
		TheStrongVindicatorModItems.REGISTRY.register(bus);
		FireSaberRegistry.register(bus);
		ShogunRegistry.register(bus);
	}
}
