/*
 * Checks that a zombie villager brute targets brutes, and that weakness plus a golden apple starts
 * a conversion ending with a brute in its place, while other food or no weakness does not. A
 * creative player's apple is not used up.
 */
package net.mcreator.thestrongvindicator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.thestrongvindicator.entity.BruteEntity;
import net.mcreator.thestrongvindicator.entity.ZombieVillagerBruteEntity;
import net.minecraft.world.effect.MobEffects;

class ZombieVillagerBruteTest {
	@Test
	void zombieBruteHuntsBrutes() {
		Play play = new Play();
		ZombieVillagerBruteEntity zombie = play.summon("the_strong_vindicator:zombie_villager_brute", 40, 0, 40);
		BruteEntity brute = play.summon("the_strong_vindicator:brute", 46, 0, 40);
		// 40 ticks after summoning, the brute 6 blocks away must be its target.
		play.tick(40);
		assertEquals(brute, zombie.m_5448_());
	}

	@Test
	void weakenedAndFedAGoldenAppleItIsCuredIntoABrute() {
		Play play = new Play();
		ZombieVillagerBruteEntity zombie = play.summon("the_strong_vindicator:zombie_villager_brute", 40, 0, 40);
		int n = zombie.m_19879_();
		play.run("give golden_apple 2");
		// Weakness comes first; the apple click then succeeds, spending one of the two apples, and
		// starts converting with f_19613_ no longer on the zombie.
		play.run("effect give " + n + " weakness 60");
		assertTrue(play.run("interact " + n).contains("SUCCESS, main hand: minecraft:golden_apple x1"));
		assertTrue(zombie.isConverting());
		assertFalse(zombie.m_21023_(MobEffects.f_19613_));
		// Waits 3600 + 2400 + 1 = 6001 ticks before checking the zombie is gone and one brute is
		// within 64 blocks.
		play.tick(3600 + 2400 + 1);
		assertTrue(zombie.m_213877_());
		assertEquals(1, play.game.level.m_45976_(BruteEntity.class, zombie.m_20191_().m_82400_(64)).size(), play.run("list"));
	}

	@Test
	void theCureNeedsWeaknessAndAGoldenApple() {
		Play play = new Play();
		ZombieVillagerBruteEntity zombie = play.summon("the_strong_vindicator:zombie_villager_brute", 40, 0, 40);
		int n = zombie.m_19879_();
		play.run("give golden_apple 1");
		// Without weakness the apple is not taken: the reply is CONSUME with one apple still in
		// hand.
		assertTrue(play.run("interact " + n).contains("CONSUME, main hand: minecraft:golden_apple x1"), "no weakness: apple kept");
		play.run("give cooked_beef 1");
		play.run("effect give " + n + " weakness 60");
		// Cooked beef under weakness does not start the cure.
		play.run("interact " + n);
		assertFalse(zombie.isConverting());
		// With f_35937_ set on the player's m_150110_, the apple still starts the cure but the
		// hand keeps 1 apple.
		play.game.player.m_150110_().f_35937_ = true;
		play.run("give golden_apple 1");
		play.run("interact " + n);
		assertTrue(zombie.isConverting());
		assertEquals(1, play.game.player.m_21205_().m_41613_(), "a creative player keeps the apple");
	}
}
