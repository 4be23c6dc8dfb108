/*
 * Declares the mod's Forge config spec: a per-wave spawn count list for each raider type, plus
 * on/off switches for several behaviours. The static initializer fills the shared BUILDER in three
 * pushed sections (ordinary raiders, boss raiders, other toggles) and stores each returned handle
 * in a public static field. SPEC is built only after every entry exists. Wave-count entries all
 * pass through define(), which adds the shared notes, marks them world-restart and checks element
 * types. Boolean toggles are defined straight on the builder, each defaulting to true.
 */
package net.mcreator.thestrongvindicator;

import java.util.Arrays;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.common.Mod;

/**
 * Configurable wave counts for each illager type, plus toggles for other mod features.
 * <p>
 * Each wave count is a list of 8 integers, one per raid wave.
 */
@Mod.EventBusSubscriber(modid = "the_strong_vindicator", bus = Mod.EventBusSubscriber.Bus.MOD)
public class Config {
	/**
	 * Static fields initialize in source order, so this builder exists before the static block
	 * below runs. Every define() call and every push/pop goes through this one shared instance.
	 */
	private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
	/**
	 * Assigned exactly once, at the end of the static block. It captures only the entries defined
	 * before build() is called.
	 */
	static final ForgeConfigSpec SPEC;

	/**
	 * The handles below are plain static fields, not final. They are null until the static block
	 * runs, and the block assigns each one once. The field name does not always match the config
	 * key; for example, this one is stored under "Photonologer Raidcount".
	 */
	public static ForgeConfigSpec.ConfigValue<List<? extends Integer>> viaxeologerWaveCounts;
	/**
	 * A boolean toggle from the "Other" section, created directly with the builder rather than
	 * through define().
	 */
	public static ForgeConfigSpec.BooleanValue miniVillageEnabled;
	public static ForgeConfigSpec.ConfigValue<List<? extends Integer>> looterWaveCounts;
	public static ForgeConfigSpec.BooleanValue looterStealItems;
	public static ForgeConfigSpec.BooleanValue customZombieVillagerTexture;
	public static ForgeConfigSpec.ConfigValue<List<? extends Integer>> agrologerWaveCounts;
	public static ForgeConfigSpec.ConfigValue<List<? extends Integer>> crusherWaveCounts;
	public static ForgeConfigSpec.ConfigValue<List<? extends Integer>> emperorWaveCounts;
	public static ForgeConfigSpec.ConfigValue<List<? extends Integer>> vampireWaveCounts;
	public static ForgeConfigSpec.ConfigValue<List<? extends Integer>> platinumgolemWaveCounts;
	public static ForgeConfigSpec.ConfigValue<List<? extends Integer>> gunslingerWaveCounts;
	public static ForgeConfigSpec.ConfigValue<List<? extends Integer>> exanimatorWaveCounts;
	public static ForgeConfigSpec.BooleanValue illagerEvolveIronGladiator;
	public static ForgeConfigSpec.ConfigValue<List<? extends Integer>> illagerWaveCounts;
	public static ForgeConfigSpec.ConfigValue<List<? extends Integer>> gigasgolemWaveCounts;
	public static ForgeConfigSpec.ConfigValue<List<? extends Integer>> vindicationerWaveCounts;
	public static ForgeConfigSpec.ConfigValue<List<? extends Integer>> bomberWaveCounts;
	public static ForgeConfigSpec.BooleanValue summonerConvertVillagers;
	public static ForgeConfigSpec.ConfigValue<List<? extends Integer>> coderWaveCounts;
	public static ForgeConfigSpec.ConfigValue<List<? extends Integer>> chevalierWaveCounts;
	public static ForgeConfigSpec.ConfigValue<List<? extends Integer>> summonerWaveCounts;
	public static ForgeConfigSpec.ConfigValue<List<? extends Integer>> hypnotistWaveCounts;
	public static ForgeConfigSpec.ConfigValue<List<? extends Integer>> blademasterWaveCounts;
	public static ForgeConfigSpec.ConfigValue<List<? extends Integer>> infectorWaveCounts;
	public static ForgeConfigSpec.ConfigValue<List<? extends Integer>> necrologerWaveCounts;
	public static ForgeConfigSpec.ConfigValue<List<? extends Integer>> spookWaveCounts;
	public static ForgeConfigSpec.BooleanValue necrologerSpawnExanimator;
	public static ForgeConfigSpec.ConfigValue<List<? extends Integer>> bulkerWaveCounts;
	public static ForgeConfigSpec.ConfigValue<List<? extends Integer>> gigantagerWaveCounts;
	public static ForgeConfigSpec.ConfigValue<List<? extends Integer>> shogunWaveCounts;
	public static ForgeConfigSpec.ConfigValue<List<? extends Integer>> trooperWaveCounts;
	public static ForgeConfigSpec.ConfigValue<List<? extends Integer>> nemesisWaveCounts;
	public static ForgeConfigSpec.ConfigValue<List<? extends Integer>> irongladiatorWaveCounts;
	public static ForgeConfigSpec.ConfigValue<List<? extends Integer>> smasherWaveCounts;
	public static ForgeConfigSpec.BooleanValue infectorInfectVillagers;
	public static ForgeConfigSpec.ConfigValue<List<? extends Integer>> marauderWaveCounts;
	public static ForgeConfigSpec.BooleanValue shrillagerInfectVillagers;
	public static ForgeConfigSpec.BooleanValue vampireInfectVillagers;
	public static ForgeConfigSpec.ConfigValue<List<? extends Integer>> engineerWaveCounts;
	public static ForgeConfigSpec.ConfigValue<List<? extends Integer>> shrillagerWaveCounts;
	public static ForgeConfigSpec.ConfigValue<List<? extends Integer>> stormCallerWaveCounts;
	public static ForgeConfigSpec.ConfigValue<List<? extends Integer>> plundererWaveCounts;
	public static ForgeConfigSpec.ConfigValue<List<? extends Integer>> berserkerWaveCounts;
	public static ForgeConfigSpec.ConfigValue<List<? extends Integer>> lillagerWaveCounts;
	public static ForgeConfigSpec.ConfigValue<List<? extends Integer>> instrumentorWaveCounts;
	public static ForgeConfigSpec.ConfigValue<List<? extends Integer>> culinologerWaveCounts;
	public static ForgeConfigSpec.BooleanValue stormCallerChangeWeather;

	/**
	 * Appends the restart and length notes after the caller's comment, then marks the entry
	 * world-restart. The validator lambda accepts a list element only if it is an Integer. It does
	 * not check the list's length or whether values are negative. The returned handle is what each
	 * field stores.
	 */
	private static ForgeConfigSpec.ConfigValue<List<? extends Integer>> define(String key, String comment, List<Integer> defaults) {
		return BUILDER.comment(comment, "Requires game restart.", "Must have no more and no less than 8 integers.")
				.worldRestart().defineList(key, defaults, (s) -> s instanceof Integer);
	}

	static {
		// Every entry defined until the matching pop() lands in this named section. The same
		// push/pop pairing is repeated for the next two sections.
		BUILDER.push("Ill-Tempered Raid Config");

		// The key string is the name written to the config file. Renaming it means values that
		// users saved under the old key are no longer read for this entry.
		viaxeologerWaveCounts = define("Photonologer Raidcount", "How many Photonologers each wave.", Arrays.asList(0, 0, 0, 1, 1, 2, 2, 3));

		gunslingerWaveCounts = define("Marksman Raidcount", "How many Marksmans each wave.", Arrays.asList(0, 0, 0, 0, 1, 1, 1, 2));

		vindicationerWaveCounts = define("Vindicationer Raidcount", "How many Vindicationers each wave.", Arrays.asList(0, 0, 0, 0, 0, 1, 1, 1));

		bomberWaveCounts = define("Bomber Raidcount", "How many Bombers each wave.", Arrays.asList(0, 0, 0, 1, 1, 1, 2, 2));

		blademasterWaveCounts = define("Dueler Raidcount", "How many Duelers each wave.", Arrays.asList(0, 0, 1, 1, 1, 1, 2, 2));

		// With this default every position is 0, so no Coders appear in any wave unless a user
		// edits the list. The same applies to the other all-zero defaults below.
		coderWaveCounts = define("Coder Raidcount", "How many Coders each wave.", Arrays.asList(0, 0, 0, 0, 0, 0, 0, 0));

		summonerWaveCounts = define("Summoner Raidcount", "How many Summoners each wave.", Arrays.asList(0, 0, 0, 0, 0, 1, 1, 1));

		infectorWaveCounts = define("Infector Raidcount", "How many Infectors each wave.", Arrays.asList(0, 0, 0, 0, 1, 1, 1, 1));

		necrologerWaveCounts = define("Necrologer Raidcount", "How many Necrologers each wave.", Arrays.asList(0, 0, 0, 0, 0, 0, 1, 1));

		bulkerWaveCounts = define("Bulker Raidcount", "How many Bulkers each wave.", Arrays.asList(0, 0, 0, 0, 0, 0, 1, 1));

		gigantagerWaveCounts = define("Gigantager Raidcount", "How many Gigantagers each wave.", Arrays.asList(0, 0, 0, 0, 0, 0, 0, 1));

		// This is the only default whose first value is above 0 and that has a value in every
		// position. It rises from 1 to 4 across the eight positions.
		trooperWaveCounts = define("Trooper Raidcount", "How many Troopers each wave.", Arrays.asList(1, 2, 2, 3, 3, 3, 4, 4));

		crusherWaveCounts = define("Crusher Raidcount", "How many Crushers each wave.", Arrays.asList(0, 0, 0, 0, 0, 0, 0, 1));

		irongladiatorWaveCounts = define("Iron Gladiator Raidcount", "How many Iron Gladiators each wave.", Arrays.asList(0, 0, 0, 0, 0, 0, 0, 0));

		engineerWaveCounts = define("Engineer Raidcount", "How many Engineers each wave.", Arrays.asList(0, 0, 0, 0, 0, 0, 0, 0));

		stormCallerWaveCounts = define("Storm Caller Raidcount", "How many Storm Callers each wave.", Arrays.asList(0, 0, 0, 0, 0, 0, 1, 1));

		plundererWaveCounts = define("Plunderer Raidcount", "How many Plunderers each wave.", Arrays.asList(0, 0, 0, 0, 0, 0, 0, 1));

		spookWaveCounts = define("Spook Raidcount", "How many Spooks each wave.", Arrays.asList(0, 0, 0, 1, 1, 1, 1, 1));

		hypnotistWaveCounts = define("Hypnotist Raidcount", "How many Hypnotists each wave.", Arrays.asList(0, 0, 0, 0, 0, 0, 1, 1));

		// Counts need not rise wave by wave. This default is 1 at position 4, 0 at positions 5 and
		// 6, then 1 again at positions 7 and 8.
		chevalierWaveCounts = define("Chevalier Raidcount", "How many Chevaliers each wave.", Arrays.asList(0, 0, 0, 1, 0, 0, 1, 1));

		illagerWaveCounts = define("Illager Raidcount", "How many Illagers each wave.", Arrays.asList(0, 0, 0, 0, 0, 0, 0, 0));

		exanimatorWaveCounts = define("Exanimator Raidcount", "How many Exanimators each wave.", Arrays.asList(0, 0, 0, 0, 0, 0, 0, 0));

		shrillagerWaveCounts = define("Shrillager Raidcount", "How many Shrillagers each wave.", Arrays.asList(0, 0, 0, 0, 0, 0, 0, 0));

		// This list front-loads its counts: 1, 2, 3 in the first three positions, then 0 for the
		// rest. The Marauder list below follows the same pattern.
		lillagerWaveCounts = define("Lillager Raidcount", "How many Lillagers each wave.", Arrays.asList(1, 2, 3, 0, 0, 0, 0, 0));

		instrumentorWaveCounts = define("Instrumentor Raidcount", "How many Instrumentors each wave.", Arrays.asList(0, 0, 1, 1, 0, 0, 0, 0));

		culinologerWaveCounts = define("Culinologer Raidcount", "How many Culinologers each wave.", Arrays.asList(0, 0, 0, 0, 0, 0, 1, 0));

		smasherWaveCounts = define("Smasher Raidcount", "How many Smashers each wave.", Arrays.asList(0, 0, 0, 0, 0, 0, 0, 1));

		vampireWaveCounts = define("Vampire Raidcount", "How many Vampires each wave.", Arrays.asList(0, 0, 0, 0, 0, 0, 0, 1));

		platinumgolemWaveCounts = define("Platinum Golem Raidcount", "How many Platinum Golems each wave.", Arrays.asList(0, 0, 0, 0, 0, 0, 0, 1));

		marauderWaveCounts = define("Marauder Raidcount", "How many Marauders each wave.", Arrays.asList(1, 1, 0, 0, 0, 0, 0, 0));

		agrologerWaveCounts = define("Agrologer Raidcount", "How many Agrologers each wave.", Arrays.asList(0, 0, 0, 0, 0, 0, 0, 1));

		looterWaveCounts = define("Looter Raidcount", "How many Looters each wave.", Arrays.asList(0, 0, 1, 1, 1, 0, 0, 0));

		// Closes the ordinary-raider section. Without this pop, the boss entries would nest inside
		// it.
		BUILDER.pop();

		// The boss entries use the same define() helper, so they carry the same notes,
		// world-restart flag and element check as the ordinary ones.
		BUILDER.push("Ill-Tempered Boss Raid Config");

		shogunWaveCounts = define("Shogun Raidcount", "How many Shoguns each wave.", Arrays.asList(0, 0, 0, 0, 0, 0, 0, 1));

		// The default is 0 for every position.
		nemesisWaveCounts = define("Nemesis Raidcount", "How many Nemesis each wave.", Arrays.asList(0, 0, 0, 0, 0, 0, 0, 0));

		gigasgolemWaveCounts = define("Gigas Golem Raidcount", "How many Gigas Golem each wave.", Arrays.asList(0, 0, 0, 0, 0, 0, 0, 0));

		berserkerWaveCounts = define("Berserker Raidcount", "How many Berserkers each wave.", Arrays.asList(0, 0, 0, 0, 0, 0, 0, 0));

		emperorWaveCounts = define("Emperor Raidcount", "How many Emperors each wave.", Arrays.asList(0, 0, 0, 0, 0, 0, 0, 1));

		BUILDER.pop();

		// The toggles below are not passed through worldRestart(), unlike the wave-count lists
		// defined through define().
		BUILDER.push("Ill-Tempered Other Config");

		// Each toggle gives two comment lines: what it controls, and what setting it to false
		// does.
		customZombieVillagerTexture = BUILDER.comment("Whether Zombie Villagers use this mod's custom texture.", "Set to false to use the vanilla Zombie Villager texture.").define("Custom Zombie Villager Texture", true);

		stormCallerChangeWeather = BUILDER.comment("Whether Storm Callers can change the weather to a thunderstorm.", "Set to false to disable the weather-changing spell.").define("Storm Caller Change Weather", true);

		// The second comment line tells users that turning this off does not remove villages that
		// already exist.
		miniVillageEnabled = BUILDER.comment("Whether the mini village structure can generate in newly generated chunks.", "Set to false to disable it. Already generated villages are not removed.").define("Mini Village Enabled", true);

		summonerConvertVillagers = BUILDER.comment("Whether Summoners can convert villagers into illagers.", "Set to false to disable it. Converting Warriors is not affected.").define("Summoner Convert Villagers", true);

		necrologerSpawnExanimator = BUILDER.comment("Whether a Necrologer can turn into an Exanimator when it dies.", "Set to false to disable it.").define("Necrologer Spawn Exanimator", true);

		infectorInfectVillagers = BUILDER.comment("Whether Infectors infect villagers when they attack them.", "Set to false to disable infection.").define("Infector Infect Villagers", true);

		shrillagerInfectVillagers = BUILDER.comment("Whether Shrillagers infect villagers when they attack them.", "Set to false to disable infection.").define("Shrillager Infect Villagers", true);

		vampireInfectVillagers = BUILDER.comment("Whether Vampires turn villagers into Fleders when they bite them.", "Set to false to disable infection. Vampires can still feed on villagers.").define("Vampire Infect Villagers", true);

		illagerEvolveIronGladiator = BUILDER.comment("Whether illagers evolve into Iron Gladiators when they kill an Iron Golem.", "Set to false to disable the evolution.").define("Illager Evolve Iron Gladiator", true);

		// The last entry before the final pop. Any new toggle must be added before that pop to
		// stay in this section.
		looterStealItems = BUILDER.comment("Whether Looters steal items from the player's inventory.", "Set to false to stop them from stealing. They will only attack with their sword.").define("Looter Steal Items", true);

		BUILDER.pop();

		// Runs after every push has been matched by a pop, so the spec is built with the builder
		// back at its root level.
		SPEC = BUILDER.build();
	}
}
