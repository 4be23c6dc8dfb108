/*
 * Checks how raids use the raider table, in fresh Play worlds driven through the raid console
 * commands. The expected helper reads one slot of every raider type's per-wave counts, and the
 * seen helper counts the raiders in the box that belong to a given wave; tests compare the two by
 * entity id in sorted maps. The raid helper sets the order a raid needs: difficulty, then a
 * villager, then Bad Omen, then raid start, then one raid wave call per wave.
 */
package net.mcreator.thestrongvindicator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;

import net.mcreator.thestrongvindicator.agrologer.AgrologerEntity;
import net.mcreator.thestrongvindicator.entity.ChevalierEntity;
import net.mcreator.thestrongvindicator.entity.CrusherRegistry;
import net.mcreator.thestrongvindicator.entity.PlundererEntity;
import net.mcreator.thestrongvindicator.entity.SmasherRegistry;
import net.minecraft.world.entity.raid.Raid;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.ForgeRegistries;

class RaidTest {
	/** What the table's slot brings, by entity id. */
	private static Map<String, Integer> expected(int slot) {
		// TreeMap keeps the ids sorted, so equal counts give equal maps whatever the order of
		// insertion.
		Map<String, Integer> counts = new TreeMap<>();
		// Types are skipped when they have zero in the slot, and types sharing an entity id add
		// together; for example, slot 1 of the trooper counts {1,2,2,3,3,3,4,4} is 2, so two
		// troopers are expected in wave 1.
		for (Raid.RaiderType type : Raid.RaiderType.values())
			if (type.spawnsPerWave()[slot] > 0)
				counts.merge(String.valueOf(ForgeRegistries.ENTITY_TYPES.getKey(type.entityType())), type.spawnsPerWave()[slot], Integer::sum);
		return counts;
	}

	/** What the raid's wave brought, by entity id. */
	private static Map<String, Integer> seen(Play play, int wave) {
		Map<String, Integer> seen = new TreeMap<>();
		for (Raider r : play.game.level.m_45976_(Raider.class, new AABB(-100, -10, -100, 100, 50, 100)))
			if (r.m_37887_() == wave && r.m_37885_() != null)
				seen.merge(String.valueOf(ForgeRegistries.ENTITY_TYPES.getKey(r.m_6095_())), 1, Integer::sum);
		return seen;
	}

	/** A raid begun at the difficulty with Bad Omen of the amplifier, its waves brought up to the last given. */
	private static Play raid(String difficulty, int amplifier, int waves) {
		Play play = new Play();
		play.run("difficulty " + difficulty);
		play.run("gamemode creative");
		play.summon("minecraft:villager", 3, 0, 3, "{NoAI:1b}");
		// The amplifier is passed as the effect's level, so 4 here is Bad Omen V.
		play.run("effect give " + play.game.player.m_19879_() + " minecraft:bad_omen 100 " + amplifier);
		play.run("raid start");
		for (int wave = 1; wave <= waves; wave++)
			play.run("raid wave");
		return play;
	}

	@Test
	void everyRaiderTypeIsInTheTableWithItsConfigCountsAndTheSmasherAndCrusherRaidAsThemselves() {
		// The world is built only so that the game is started over the mod before the registry
		// lookups below.
		new Play();
		// The raider types must be exactly the custom members plus one more, which the message
		// names as the infector's.
		assertEquals(RaidWaveMembers.CUSTOM_RAID_MEMBERS.size() + 1, Raid.RaiderType.values().size(), "RaidWaveMembers' and the infector's");
		assertEquals(SmasherRegistry.SMASHER.get(), RaidWaveMembers.SMASHER.entityType());
		assertEquals(CrusherRegistry.CRUSHER.get(), RaidWaveMembers.CRUSHER.entityType());
		// The crusher has zero in every slot except the last, index 7.
		assertEquals(List.of(0, 0, 0, 0, 0, 0, 0, 1), java.util.Arrays.stream(RaidWaveMembers.CRUSHER.spawnsPerWave()).boxed().toList(), "Crusher Raidcount");
		assertEquals(List.of(1, 2, 2, 3, 3, 3, 4, 4), java.util.Arrays.stream(RaidWaveMembers.TROOPER.spawnsPerWave()).boxed().toList(), "Trooper Raidcount");
	}

	@Test
	void aRaidBegunWithBadOmenBringsItsWavesAndItsRaidersMakeForTheVillage() {
		Play play = new Play();
		play.run("gamemode creative");
		// Without Bad Omen, raid start must fail with an error.
		assertTrue(play.run("raid start").startsWith("error: the player has no Bad Omen"));
		play.summon("minecraft:villager", 3, 0, 3, "{NoAI:1b}");
		play.run("effect give " + play.game.player.m_19879_() + " minecraft:bad_omen 100 0");
		assertTrue(play.run("raid start").contains("5 waves"));
		for (int wave = 1; wave <= 2; wave++) {
			play.run("raid wave");
			// Wave 1 must match slot 1 and wave 2 slot 2, and slot 0 is not used.
			assertEquals(expected(wave), seen(play, wave), "wave N reads slot N");
		}
		Raider raider = play.game.level.m_45976_(Raider.class, new AABB(-100, -10, -100, 100, 50, 100)).get(0);
		// The point 3.5, 0, 3.5 is the villager's block centre, and the first raider's distance to
		// it must shrink within 60 ticks.
		double before = raider.m_20275_(3.5, 0, 3.5);
		play.tick(60);
		assertTrue(raider.m_20275_(3.5, 0, 3.5) < before, "on its way to the village");
		for (int wave = 3; wave <= 5; wave++)
			play.run("raid wave");
		// A sixth raid wave call must fail.
		assertTrue(play.run("raid wave").startsWith("error: raid #"), "five waves only");
		// With only five waves, slot 7 is never read, so no smasher or crusher appears.
		assertTrue(play.run("list").lines().noneMatch(l -> l.contains(":smasher") || l.contains(":crusher")), "the last slot is not reached on normal");
	}

	@Test
	void onHardBadOmenVBringsEightWavesAndTheLastSlotsRaidersInTheSeventhAndTheBonusWave() {
		Play play = raid("hard", 4, 8);
		// On hard with Bad Omen V, a ninth raid wave call must report that there are no more
		// waves.
		assertTrue(play.run("raid wave").endsWith("has no more waves"), "eight waves only");
		// Waves 7 and 8 both read slot 7, so each brings one smasher and one crusher.
		for (int wave = 7; wave <= 8; wave++) {
			Map<String, Integer> seen = seen(play, wave);
			assertEquals(expected(7), seen, "wave " + wave + " reads slot 7");
			assertEquals(1, seen.get("the_strong_vindicator:smasher"));
			assertEquals(1, seen.get("the_strong_vindicator:crusher"));
		}
		// Difficulty names outside the known set are refused.
		assertTrue(play.run("difficulty extreme").startsWith("error: unknown difficulty extreme"));
	}

	@Test
	void raidWeaponsAreEnchantedByTheBadOmenLevelsOdds() {
		for (int amplifier : new int[] { 0, 4 }) {
			Play play = raid("hard", amplifier, 7);
			// Only these three mod types are counted, and a weapon counts as enchanted when its
			// tag has a non-empty Enchantments list of compound entries.
			long enchanted = play.game.level.m_45976_(Raider.class, new AABB(-100, -10, -100, 100, 50, 100)).stream()
					.filter(r -> r instanceof ChevalierEntity || r instanceof AgrologerEntity || r instanceof PlundererEntity)
					.filter(r -> r.m_21205_().m_41783_() != null && !r.m_21205_().m_41783_().m_128437_("Enchantments", 10).isEmpty()).count();
			assertEquals(amplifier == 0 ? 0.0F : 0.75F, play.game.level.raids().get(0).m_37783_());
			assertEquals(amplifier == 0, enchanted == 0, "Bad Omen " + (amplifier + 1) + ": " + enchanted + " enchanted");
		}
	}
}
