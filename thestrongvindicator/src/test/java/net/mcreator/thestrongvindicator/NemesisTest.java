/*
 * Drives the nemesis boss in a fresh Play world per test, through console commands and ticks, and
 * checks the entity's accessors and the text the commands return. The tests cover its two-phase
 * death, the kill command ending it at once, its laser, dive and melee attacks, carrying and
 * throwing the player in phase two, and shrinking and fleeing under weakness. No state is shared
 * between tests, because each one builds its own Play and summons its own nemeses.
 */
package net.mcreator.thestrongvindicator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

import net.mcreator.thestrongvindicator.entity.NemesisEntity;
import net.minecraft.world.entity.animal.IronGolem;

class NemesisTest {
	@Test
	void itsFirstDeathStartsPhaseTwoBehindAPurpleBar() {
		Play play = new Play();
		// Starting at 1 health means one attack triggers the first death, and after one tick the
		// rendered bar is expected to round that health to RED 0%.
		NemesisEntity nemesis = play.summon("the_strong_vindicator:nemesis", 0, 0, 40, "{Health:1}");
		play.tick(1);
		assertTrue(play.run("render").contains("gui bossbar the_strong_vindicator:nemesis RED 0%"));
		play.run("attack " + nemesis.m_19879_());
		assertTrue(nemesis.m_6084_());
		assertEquals(2, nemesis.getPhase());
		assertEquals(300.0F, nemesis.m_21223_());
		// This field is zeroed before each follow-up attack, here and before the final blow, so
		// every later attack starts from the same state as the first.
		nemesis.f_19802_ = 0;
		play.run("attack " + nemesis.m_19879_());
		assertEquals(300.0F, nemesis.m_21223_(), "invulnerable while it transforms");
		// The bar must read PURPLE 100% after 80 ticks, so the transformation has to end within
		// that span.
		play.tick(80);
		assertTrue(play.run("render").contains("gui bossbar the_strong_vindicator:nemesis PURPLE 100%"));
		// Health is brought back to 1 by hand so that a single attack decides whether phase two
		// can die for good.
		nemesis.m_21153_(1.0F);
		nemesis.f_19802_ = 0;
		play.run("attack " + nemesis.m_19879_());
		assertFalse(nemesis.m_6084_(), "phase two's death is the last");
	}

	@Test
	void theKillCommandEndsItInPhaseOne() {
		Play play = new Play();
		NemesisEntity nemesis = play.summon("the_strong_vindicator:nemesis", 0, 0, 40);
		// The kill command must end it while still in phase one, with no revival, so the phase
		// stays 1.
		play.run("kill " + nemesis.m_19879_());
		assertFalse(nemesis.m_6084_());
		assertEquals(1, nemesis.getPhase());
	}

	@Test
	void itSwingsFiresItsLaserAndRamsAFarTarget() {
		Play play = new Play();
		// The world is aged 100 ticks before the summon, and the loop then waits at most 100 more
		// ticks, stopping as soon as the laser is active.
		play.tick(100);
		NemesisEntity nemesis = play.summon("the_strong_vindicator:nemesis", 0, 0, 30);
		boolean laser = false;
		for (int i = 0; i < 100 && !laser; i++) {
			play.tick(1);
			laser = nemesis.isLaserActive();
		}
		assertTrue(laser);
		play.tick(4);
		// Eight lightning quads are expected: 2 beams × 2 crossed quads × 2 sides.
		assertTrue(play.run("render").contains("lightning=8"), "two beams of two crossed quads, both sides");
		assertTrue(play.game.player.m_21223_() < 20.0F, "the beam burns");

		// A second nemesis is placed 90 blocks away on the other side, and it must switch to the
		// dive flight mode within 60 ticks; the list output is shown if it does not.
		NemesisEntity rammer = play.summon("the_strong_vindicator:nemesis", 0, 0, -90);
		boolean flying = false;
		for (int i = 0; i < 60 && !flying; i++) {
			play.tick(1);
			flying = rammer.getFlightMode() == NemesisEntity.FLIGHT_DIVE;
		}
		assertTrue(flying, play.run("list"));

		// A separate world keeps the laser and dive nemeses out of the melee check, and the player
		// is moved 200 blocks off.
		Play melee = new Play();
		melee.run("tp 0 0 -200");
		NemesisEntity fighter = melee.summon("the_strong_vindicator:nemesis", 0, 0, 0);
		IronGolem golem = melee.summon("minecraft:iron_golem", 2, 0, 0);
		golem.m_21557_(true);
		fighter.m_6710_(golem);
		Set<Integer> swings = new HashSet<>();
		// The loop stops early once four distinct attack types are seen or after 400 ticks, but
		// the assertion needs only three.
		for (int i = 0; i < 400 && swings.size() < 4; i++) {
			// Reset every tick, as ShogunTest.fight does, so the golem keeps standing through the
			// whole loop.
			golem.m_21153_(golem.m_21233_());
			melee.tick(1);
			swings.add(fighter.getAttackType());
		}
		assertTrue(swings.size() >= 3, "punch, kick and uppercut: " + swings);
	}

	@Test
	void inPhaseTwoItCarriesItsTargetUpAndThrowsIt() {
		Play play = new Play();
		play.game.player.m_20331_(true);
		// NemesisPhase:2 starts it in phase two, and it gets up to 2000 ticks to reach carry mode.
		NemesisEntity nemesis = play.summon("the_strong_vindicator:nemesis", 0, 0, 20, "{NemesisPhase:2}");
		for (int i = 0; i < 2000 && nemesis.getFlightMode() != NemesisEntity.FLIGHT_CARRY; i++)
			play.tick(1);
		assertEquals(nemesis, play.game.player.m_20202_());
		assertTrue(play.run("dismount").contains("refused"));
		assertTrue(play.run("attack " + nemesis.m_19879_()).startsWith("attacked"), "it lets its rider hit it");
		// Up to 300 ticks pass until the player is let go, and the player must then be above y 40
		// and still moving up.
		for (int i = 0; i < 300 && play.game.player.m_20202_() != null; i++)
			play.tick(1);
		assertTrue(play.game.player.m_20186_() > 40.0D && play.game.player.m_20184_().f_82480_ > 0.0D, "thrown up high: " + play.game.player.m_20182_());
	}

	@Test
	void weaknessShrinksItAndMakesItFlee() {
		Play play = new Play();
		NemesisEntity nemesis = play.summon("the_strong_vindicator:nemesis", 0, 0, 8);
		float width = nemesis.m_20205_();
		play.tick(10);
		// The width must drop to three quarters of the recorded width at once, and the target must
		// be cleared.
		play.run("effect give " + nemesis.m_19879_() + " minecraft:weakness 60");
		assertEquals(width * 0.75F, nemesis.m_20205_(), 1.0E-4F);
		assertEquals(null, nemesis.m_5448_());
		double before = nemesis.m_20189_();
		play.tick(30);
		// It starts at z 8, so after 30 ticks its z must have grown by more than 3 blocks.
		assertTrue(nemesis.m_20189_() > before + 3.0D, "it runs from the player: " + nemesis.m_20182_());
		// 1200 ticks outlast the 60-second effect, after which the width must be back to its
		// recorded value.
		play.run("tick 1200");
		assertEquals(width, nemesis.m_20205_(), 1.0E-4F, "full size once the effect ends");
	}
}
