/*
 * Checks the berserker through the Play harness: the berserkertimer report of each berserker's
 * time left, how lethal damage leaves it dying for a set time while /kill still ends it, and the
 * rush that makes it sprint toward a far target.
 */
package net.mcreator.thestrongvindicator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.thestrongvindicator.entity.BerserkerEntity;

class BerserkerTest {
	@Test
	void theTimerCommandListsEachBerserkerAndItsTimeLeft() {
		Play play = new Play();
		assertTrue(play.run("/berserkertimer").startsWith("No berserker found in this dimension."));
		BerserkerEntity berserker = play.summon("the_strong_vindicator:berserker", 30, 0, 0);
		// Remaining ticks become whole seconds at 20 per second, then minutes and two-digit
		// seconds: 2450 ticks give 122 s, shown as 2:02.
		int seconds = berserker.getRemainingLifeTicks() / 20;
		// %n may add a carriage return, so it is stripped to match the command output.
		assertEquals(String.format("Berserker #%d (30, 0, 0): %d:%02d left%n(result 1)", berserker.m_19879_(), seconds / 60, seconds % 60).replace("\r", ""), play.run("berserkertimer"));
	}

	@Test
	void aBerserkerShrugsOffItsFirstDeathDiesSlowlyAndOnlyAKillBreaksThrough() {
		Play play = new Play();
		BerserkerEntity berserker = play.summon("the_strong_vindicator:berserker", 30, 0, 0);
		berserker.m_6469_(berserker.m_269291_().m_269075_(play.game.player), 5000.0F);
		assertTrue(berserker.m_6084_() && berserker.isDying(), "it rages on at 1 health");
		// Zeroes f_19802_ before the second hit, so its false result comes from the dying state.
		berserker.f_19802_ = 0;
		assertFalse(berserker.m_6469_(berserker.m_269291_().m_269075_(play.game.player), 5.0F), "no harm while dying");
		// DYING_DURATION_TICKS + 1 ticks: the slow death must be over by then.
		play.tick(BerserkerEntity.DYING_DURATION_TICKS + 1);
		assertFalse(berserker.m_6084_());
		BerserkerEntity other = play.summon("the_strong_vindicator:berserker", 40, 0, 0);
		play.run("kill " + other.m_19879_());
		assertFalse(other.m_6084_(), "/kill passes the rage");
	}

	@Test
	void itRushesAFarTarget() {
		Play play = new Play();
		BerserkerEntity berserker = play.summon("the_strong_vindicator:berserker", 20, 0, 0);
		// it keeps its distance but for the rush
		berserker.f_21345_.m_148105_().removeIf(w -> w.m_26015_().getClass().getSimpleName().equals("BerserkerMeleeGoal"));
		// Up to 500 single ticks, stopping at the first tick it sprints.
		boolean sprinted = false;
		for (int i = 0; i < 500 && !sprinted; i++) {
			play.tick(1);
			sprinted = berserker.m_20142_();
		}
		assertTrue(sprinted, "the rush makes it sprint");
	}
}
