/*
 * Turns per-wave spawn counts from the mod config into new raider types so the mod's own mobs can
 * join raid waves. At common setup, onCommonSetup queues registerWaveMembers. That method calls
 * translateToWaves once per mob, passing a raider-type name, the mob's entity type and its
 * configured count list. translateToWaves fits the list into an eight-slot array, creates the
 * raider type, appends it to CUSTOM_RAID_MEMBERS and returns it for the matching static field. The
 * fields stay null and the list empty until that queued work has run.
 */
package net.mcreator.thestrongvindicator;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.thestrongvindicator.agrologer.AgrologerRegistry;
import net.mcreator.thestrongvindicator.entity.CrusherRegistry;
import net.mcreator.thestrongvindicator.entity.EmperorRegistry;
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
import net.mcreator.thestrongvindicator.init.BulkerEntities;
import net.mcreator.thestrongvindicator.init.GigantagerRegistry;
import net.mcreator.thestrongvindicator.init.SummonerEntities;
import net.mcreator.thestrongvindicator.init.TheStrongVindicatorModEntities;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.raid.Raid;
import net.minecraft.world.entity.raid.Raider;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

@Mod.EventBusSubscriber(modid = "the_strong_vindicator", bus = Mod.EventBusSubscriber.Bus.MOD)
public class RaidWaveMembers {

    /**
     * Holds every raider type made by translateToWaves, in the order registerWaveMembers creates
     * them. Nothing here clears it, so a second run of registerWaveMembers would append a second
     * full set after the first.
     */
    public static final List<Raid.RaiderType> CUSTOM_RAID_MEMBERS = new ArrayList<>();

    /**
     * Each of these fields holds the raider type for one mob and is null until registerWaveMembers
     * assigns it. The field name and the name passed to create can differ: VIAXEOLOGER is created
     * under photonologer and GUNSLINGER under marksman.
     */
    public static Raid.RaiderType VIAXEOLOGER;
    public static Raid.RaiderType GUNSLINGER;
    public static Raid.RaiderType VINDICATIONER;
    public static Raid.RaiderType BOMBER;
    public static Raid.RaiderType VAMPIRE;
    public static Raid.RaiderType LOOTER;
    public static Raid.RaiderType BLADEMASTER;
    public static Raid.RaiderType EMPEROR;
    public static Raid.RaiderType MARAUDER;
    public static Raid.RaiderType HYPNOTIST;
    public static Raid.RaiderType CODER;
    public static Raid.RaiderType SUMMONER;
    public static Raid.RaiderType GIGAS_GOLEM;
    public static Raid.RaiderType NECROLOGER;
    public static Raid.RaiderType BULKER;
    public static Raid.RaiderType GIGANTAGER;
    public static Raid.RaiderType SHOGUN;
    public static Raid.RaiderType TROOPER;
    public static Raid.RaiderType SMASHER;
    public static Raid.RaiderType CRUSHER;
    public static Raid.RaiderType AGROLOGER;
    public static Raid.RaiderType IRON_GLADIATOR;
    public static Raid.RaiderType CHEVALIER;
    public static Raid.RaiderType PLATINUM_GOLEM;
    public static Raid.RaiderType NEMESIS;
    public static Raid.RaiderType ENGINEER;
    public static Raid.RaiderType STORM_CALLER;
    public static Raid.RaiderType PLUNDERER;
    public static Raid.RaiderType ILLAGER;
    public static Raid.RaiderType SHRILLAGER;
    public static Raid.RaiderType EXANIMATOR;
    public static Raid.RaiderType BERSERKER;
    public static Raid.RaiderType LILLAGER;
    public static Raid.RaiderType INSTRUMENTOR;
    public static Raid.RaiderType CULINOLOGER;
    public static Raid.RaiderType SPOOK;
    @SubscribeEvent
    public static void onCommonSetup(FMLCommonSetupEvent event) {
        // enqueueWork runs registerWaveMembers on the main thread after the parallel setup phase,
        // so raider-type creation does not run alongside other mods' setup work. By common setup
        // the entity registries behind the .get() calls are filled and the config values can be
        // read.
        event.enqueueWork(RaidWaveMembers::registerWaveMembers);
    }

    /**
     * Each line reads one mob's entity type and its config list, then stores the created raider
     * type in the field. A mob whose config list is empty still gets a raider type, with zero in
     * every slot. The order of these lines fixes the order of CUSTOM_RAID_MEMBERS.
     */
    public static void registerWaveMembers() {
        VIAXEOLOGER = translateToWaves("photonologer", TheStrongVindicatorModEntities.VIAXEOLOGER.get(), Config.viaxeologerWaveCounts.get());
        GUNSLINGER = translateToWaves("marksman", TheStrongVindicatorModEntities.GUNSLINGER.get(), Config.gunslingerWaveCounts.get());
        VINDICATIONER = translateToWaves("vindicationer", TheStrongVindicatorModEntities.VINDICATIONER.get(), Config.vindicationerWaveCounts.get());
        BOMBER = translateToWaves("bomber", TheStrongVindicatorModEntities.BOMBER.get(), Config.bomberWaveCounts.get());
        BLADEMASTER = translateToWaves("blademaster", TheStrongVindicatorModEntities.BLADEMASTER.get(), Config.blademasterWaveCounts.get());
        CODER = translateToWaves("coder", TheStrongVindicatorModEntities.CODER.get(), Config.coderWaveCounts.get());
        // SUMMONER, ILLAGER, NECROLOGER and EXANIMATOR are passed from their holders as they
        // stand, with no .get() call, unlike the other entries.
        SUMMONER = translateToWaves("summoner", SummonerEntities.SUMMONER, Config.summonerWaveCounts.get());
        CHEVALIER = translateToWaves("chevalier", ChevalierRegistry.CHEVALIER.get(), Config.chevalierWaveCounts.get());
        MARAUDER = translateToWaves("marauder", MarauderRegistry.MARAUDER.get(), Config.marauderWaveCounts.get());
        NECROLOGER = translateToWaves("necrologer", NecrocusRegistry.NECROLOGER, Config.necrologerWaveCounts.get());
        EXANIMATOR = translateToWaves("exanimator", NecrocusRegistry.EXANIMATOR, Config.exanimatorWaveCounts.get());
        LOOTER = translateToWaves("looter", LooterRegistry.LOOTER.get(), Config.looterWaveCounts.get());
        ILLAGER = translateToWaves("illager", SummonerEntities.ILLAGER, Config.illagerWaveCounts.get());
        SHRILLAGER = translateToWaves("shrillager", InfectorRegistry.SHRILLAGER.get(), Config.shrillagerWaveCounts.get());
        BULKER = translateToWaves("bulker", BulkerEntities.BULKER.get(), Config.bulkerWaveCounts.get());
        GIGANTAGER = translateToWaves("gigantager", GigantagerRegistry.GIGANTAGER.get(), Config.gigantagerWaveCounts.get());
        HYPNOTIST = translateToWaves("hypnotist", HypnotistRegistry.HYPNOTIST.get(), Config.hypnotistWaveCounts.get());
        SHOGUN = translateToWaves("shogun", ShogunRegistry.SHOGUN.get(), Config.shogunWaveCounts.get());
        PLATINUM_GOLEM = translateToWaves("platinum_golem", PlatinumGolemRegistry.PLATINUM_GOLEM.get(), Config.platinumgolemWaveCounts.get());
        AGROLOGER = translateToWaves("agrologer", AgrologerRegistry.AGROLOGER.get(), Config.agrologerWaveCounts.get());
        TROOPER = translateToWaves("trooper", TrooperRegistry.TROOPER.get(), Config.trooperWaveCounts.get());
        SMASHER = translateToWaves("smasher", SmasherRegistry.SMASHER.get(), Config.smasherWaveCounts.get());
        CRUSHER = translateToWaves("crusher", CrusherRegistry.CRUSHER.get(), Config.crusherWaveCounts.get());
        PLUNDERER = translateToWaves("plunderer", PlundererRegistry.PLUNDERER.get(), Config.plundererWaveCounts.get());
        IRON_GLADIATOR = translateToWaves("iron_gladiator", IronGladiatorRegistry.IRON_GLADIATOR.get(), Config.irongladiatorWaveCounts.get());
        NEMESIS= translateToWaves("nemesis", NemesisRegistry.NEMESIS.get(), Config.nemesisWaveCounts.get());
        GIGAS_GOLEM= translateToWaves("gigas_golem", GigasGolemRegistry.GIGAS_GOLEM.get(), Config.gigasgolemWaveCounts.get());
        ENGINEER= translateToWaves("engineer", FactoryRegistry.ENGINEER.get(), Config.engineerWaveCounts.get());
        SPOOK = translateToWaves("spook", SpookRegistry.SPOOK.get(), Config.spookWaveCounts.get());
        EMPEROR = translateToWaves("emperor", EmperorRegistry.EMPEROR.get(), Config.emperorWaveCounts.get());
        STORM_CALLER = translateToWaves("storm_caller", StormCallerRegistry.STORM_CALLER.get(), Config.stormCallerWaveCounts.get());
        BERSERKER = translateToWaves("berserker", BerserkerLillagerRegistry.BERSERKER.get(),  Config.berserkerWaveCounts.get());
        LILLAGER = translateToWaves("lillager", BerserkerLillagerRegistry.LILLAGER.get(), Config.lillagerWaveCounts.get());
        INSTRUMENTOR= translateToWaves("instrumentor", InstrumentorRegistry.INSTRUMENTOR.get(), Config.instrumentorWaveCounts.get());
        VAMPIRE = translateToWaves("vampire", VampireRegistry.VAMPIRE.get(), Config.vampireWaveCounts.get());
        CULINOLOGER = translateToWaves("culinologer", CulinologerRegistry.CULINOLOGER.get(), Config.culinologerWaveCounts.get());
    }

    /**
     * Copies at most eight counts from waveCounts and pads the rest with zero. For example, [1, 2,
     * 3] becomes [1, 2, 3, 0, 0, 0, 0, 0], and a ten-entry list loses its last two entries. A null
     * entry in the list throws when it is unboxed into the int array.
     */
    private static Raid.RaiderType translateToWaves(String name, EntityType<? extends Raider> type, List<? extends Integer> waveCounts) {
        int[] countsArray = new int[8];
        for (int i = 0; i < 8; i++) {
            countsArray[i] = i < waveCounts.size() ? waveCounts.get(i) : 0;
        }
        // The padded array, not the raw config list, is what the raider type keeps, so later edits
        // to the config list do not reach this raider type.
        Raid.RaiderType member = Raid.RaiderType.create(name, type, countsArray);
        // Adding to the shared list happens here, so every call to translateToWaves adds an entry
        // whether or not the caller keeps the returned value.
        CUSTOM_RAID_MEMBERS.add(member);
        return member;
    }
}
