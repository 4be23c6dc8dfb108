package net.mcreator.thestrongvindicator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import net.mcreator.thestrongvindicator.agrologer.AgrologerRegistry;
import net.mcreator.thestrongvindicator.entity.LooterRegistry;
import net.mcreator.thestrongvindicator.entity.MarauderRegistry;
import net.mcreator.thestrongvindicator.entity.PlatinumGolemRegistry;
import net.mcreator.thestrongvindicator.entity.SmasherRegistry;
import net.mcreator.thestrongvindicator.init.BulkerEntities;
import net.mcreator.thestrongvindicator.init.BulkerItems;
import net.mcreator.thestrongvindicator.init.TheStrongVindicatorModEntities;
import net.mcreator.thestrongvindicator.init.TheStrongVindicatorModItems;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The mod's entry point. Registers the COMMON config and attaches to the mod bus every register
 * that no class attaches by itself; the registries whose classes attach in their own static
 * blocks (BruteRegistry, GigantagerRegistry, EmperorRegistry, IlluminologerRegistry, InfectorRegistry,
 * ChevalierRegistry through ChevalierEvents, and CustomCreativeTab, which also attaches twelve
 * other classes' registers) are left to those blocks, so none is attached twice.
 */
@Mod(TheStrongVindicatorMod.MODID)
public class TheStrongVindicatorMod {
	public static final String MODID = "the_strong_vindicator";
	public static final Logger LOGGER = LoggerFactory.getLogger(MODID);

	public TheStrongVindicatorMod() {
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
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
