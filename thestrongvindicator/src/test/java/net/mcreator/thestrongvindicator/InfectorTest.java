/*
 * Covers infection: the infector going for villagers before the player and infecting them with its
 * sickle hit, and the rules for which villagers infect accepts, including the config switch. It
 * also covers a shrillager's hit, the cure and turning of infected villagers, and the sickle item,
 * raid waves and combat tab listing. The infected helper counts InfectedVillagerEntity instances
 * in AROUND and is the main measure of how many infections happened.
 */
package net.mcreator.thestrongvindicator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.thestrongvindicator.entity.InfectedVillagerEntity;
import net.mcreator.thestrongvindicator.entity.InfectorEntity;
import net.mcreator.thestrongvindicator.entity.ShrillagerEntity;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.raid.Raid;
import net.minecraft.world.phys.AABB;

class InfectorTest {
	/**
	 * A 120 by 60 by 120 box around the origin, searched for infected villagers, villagers and
	 * shrillagers.
	 */
	private static final AABB AROUND = new AABB(-60, -10, -60, 60, 50, 60);

	private static int infected(Play play) {
		return play.game.level.m_45976_(InfectedVillagerEntity.class, AROUND).size();
	}

	@Test
	void theInfectorGoesForVillagersFirstAndItsHitInfectsThem() {
		Play play = new Play();
		InfectorEntity infector = play.summon("the_strong_vindicator:infector", 4, 0, 0);
		assertEquals("the_strong_vindicator:sickle x1", infector.m_21205_().toString());
		play.summon("minecraft:villager", 8, 0, 0, "{NoAI:1b}");
		play.summon("minecraft:villager", 8, 0, 3, "{NoAI:1b}");
		for (int i = 0; i < 200 && infected(play) < 2; i++) {
			play.tick(1);
			// Checked every tick while fewer than two are infected: the target is null or a
			// villager, never the player.
			assertTrue(infector.m_5448_() == null || infector.m_5448_() instanceof Villager, "villagers before the player");
		}
		assertEquals(2, infected(play));
		// The player is untouched at 20 once both villagers are infected.
		assertEquals(20.0F, play.game.player.m_21223_());
	}

	@Test
	void infectionTakesOnlyAPlainLivingVillagerWithoutRegenerationAndOnlyWhenTheConfigAllowsIt() {
		Play play = new Play();
		Villager healing = play.summon("minecraft:villager", 8, 0, 0, "{NoAI:1b}");
		// A villager under f_19605_ for 200 ticks is refused: infect returns null.
		healing.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 200));
		assertNull(InfectedVillagerEntity.infect(healing));
		InfectedVillagerEntity already = play.summon("the_strong_vindicator:infected_villager", 8, 0, 3);
		assertNull(InfectedVillagerEntity.infect(already), "not its own kind again");

		InfectorEntity infector = play.summon("the_strong_vindicator:infector", 4, 0, 6, "{NoAI:1b}");
		Villager villager = play.summon("minecraft:villager", 5, 0, 6, "{NoAI:1b}");
		// infectorInfectVillagers is switched off around one direct m_7327_ call and switched back
		// on in finally, so later code sees it on even if the call throws.
		Config.infectorInfectVillagers.set(false);
		try {
			infector.m_7327_(villager);
		} finally {
			Config.infectorInfectVillagers.set(true);
		}
		assertTrue(villager.m_6084_() && !villager.m_213877_(), "config off: it only takes a hit");
		// 19 is 1 below 20: the villager took a plain hit and was not replaced.
		assertEquals(19.0F, villager.m_21223_());
	}

	@Test
	void aShrillagersHitThatLeavesAVillagerAliveInfectsIt() {
		Play play = new Play();
		ShrillagerEntity shrillager = play.summon("the_strong_vindicator:shrillager", 4, 0, 0, "{NoAI:1b}");
		Villager villager = play.summon("minecraft:villager", 5, 0, 0, "{NoAI:1b}");
		// Health:2 lets the hit kill the weak villager, so only the other one becomes infected.
		Villager weak = play.summon("minecraft:villager", 5, 0, 4, "{NoAI:1b,Health:2}");
		shrillager.m_7327_(villager);
		shrillager.m_7327_(weak);
		// The healthy villager is removed as it is replaced by its infected form.
		assertTrue(villager.m_213877_());
		assertEquals(1, infected(play), "the one killed by the hit is not infected");
	}

	@Test
	void anInfectedVillagerIsCuredByRegenerationOrTurnsWhenItsTimeIsUpAndNoOneTradesOrFightsWithIt() {
		Play play = new Play();
		InfectedVillagerEntity cured = play.summon("the_strong_vindicator:infected_villager", 4, 0, 0);
		cured.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 100));
		// The regex keeps the word after ': ' and before the next comma in the interact reply,
		// which must be PASS.
		assertEquals("PASS", play.run("interact " + cured.m_19879_()).replaceAll(".*: (\\w+),.*", "$1"), "it does not trade");
		Mob pillager = play.summon("minecraft:pillager", 8, 0, 0, "{NoAI:1b}");
		pillager.m_6710_(cured);
		assertNull(pillager.m_5448_(), "raiders leave it alone");
		// One tick with f_19605_ cures it: it is removed, and exactly one entity of type
		// EntityType.f_20492_ is in the box.
		play.tick(1);
		assertTrue(cured.m_213877_());
		assertEquals(1, play.game.level.m_45976_(Villager.class, AROUND).stream().filter(v -> v.m_6095_() == net.minecraft.world.entity.EntityType.f_20492_).count());

		int turned = 0, died = 0;
		for (int i = 0; i < 10; i++) {
			// Ten infected villagers with InfectionTicks:3, 2 blocks apart on x, each get 3 ticks.
			// m_21224_ is tested first, so a villager that both died and was removed counts as
			// died.
			InfectedVillagerEntity v = play.summon("the_strong_vindicator:infected_villager", 10 + i * 2, 0, 10, "{InfectionTicks:3}");
			play.tick(3);
			if (v.m_21224_())
				died++;
			else if (v.m_213877_())
				turned++;
		}
		assertEquals(10, turned + died);
		// Each one that turned must leave a shrillager, so the shrillager count equals turned.
		assertEquals(turned, play.game.level.m_45976_(ShrillagerEntity.class, AROUND).size());
		// Both outcomes must appear among the ten, so the result differs between villagers.
		assertTrue(turned > 0 && died > 0, turned + " turned, " + died + " died");
	}

	@Test
	void theSickleInfectsAVillagerItHitsAndTheInfectorJoinsRaidsAndTheCombatTab() {
		Play play = new Play();
		play.run("give the_strong_vindicator:sickle");
		Villager villager = play.summon("minecraft:villager", 2, 0, 0, "{NoAI:1b}");
		play.run("attack " + villager.m_19879_());
		assertEquals(1, infected(play));
		// Finds the raider type by its enum name; orElseThrow fails the test if no such type
		// exists.
		Raid.RaiderType infector = Raid.RaiderType.values().stream().filter(t -> t.name().equals("THE_STRONG_VINDICATOR_INFECTOR")).findFirst().orElseThrow();
		// No infectors in the first four waves and one in each of the last four.
		assertEquals("[0, 0, 0, 0, 1, 1, 1, 1]", Arrays.toString(infector.spawnsPerWave()));
		// Splits the combat tab reply into lines and requires every listed item id with count 1.
		List<String> combat = List.of(play.run("tab minecraft:combat").split("\n"));
		for (String item : new String[] { "sickle", "hypnotist_hat", "emperor_scepter", "looter_bag", "mace", "bomb_item", "iron_gladiator_club", "katana", "mallet" })
			assertTrue(combat.contains("the_strong_vindicator:" + item + " x1"), item);
	}
}
