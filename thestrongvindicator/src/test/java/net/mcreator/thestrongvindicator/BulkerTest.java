/*
 * Follows the bulker from its first phase, which hurts the player within 40 ticks, to the
 * phase-two entity that replaces it once the player hits it and then targets the player. The
 * second test watches the phase-two attack type until both a punch and a smash are seen.
 */
package net.mcreator.thestrongvindicator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.thestrongvindicator.entity.BulkerEntity;
import net.mcreator.thestrongvindicator.entity.BulkerPhase2Entity;
import net.minecraft.world.phys.AABB;

class BulkerTest {
	/**
	 * Wide search box so the phase-two entity is found wherever it appears.
	 */
	private static final AABB AROUND = new AABB(-200, -10, -200, 200, 50, 200);

	@Test
	void aBulkerFightsAndTurnsIntoItsSecondPhaseWhenThePlayerHitsIt() {
		Play play = new Play();
		BulkerEntity bulker = play.summon("the_strong_vindicator:bulker", 0, 0, 3);
		play.tick(40);
		assertTrue(play.game.player.m_21223_() < 20.0F);
		assertTrue(play.run("render").contains("BulkerRenderer texture the_strong_vindicator:textures/entities/bulker.png"));
		play.run("attack " + bulker.m_19879_());
		// One attack removes the first phase, and the phase-two entity that now exists must
		// already target the player.
		assertFalse(bulker.m_6084_());
		BulkerPhase2Entity phase2 = play.game.level.m_45976_(BulkerPhase2Entity.class, AROUND).get(0);
		assertEquals(play.game.player, phase2.m_5448_());
		String out = play.run("render");
		assertTrue(out.contains("BulkerPhase2Renderer texture the_strong_vindicator:textures/entities/bulker_phase2.png"), out);
	}

	@Test
	void itsSecondPhasePunchesAndSometimesSmashes() {
		Play play = new Play();
		// Regeneration 600 5 keeps the player standing long enough to see both attack kinds.
		play.run("effect give " + play.game.player.m_19879_() + " minecraft:regeneration 600 5");
		BulkerPhase2Entity phase2 = play.summon("the_strong_vindicator:bulker_phase2", 0, 0, 3);
		boolean punch = false, smash = false;
		// Up to 600 ticks, stopping early once both are seen or the player dies; type 1 or 2
		// counts as a punch, 3 as a smash.
		for (int i = 0; i < 600 && !(punch && smash) && play.game.player.m_6084_(); i++) {
			play.tick(1);
			punch |= phase2.getAttackType() == 1 || phase2.getAttackType() == 2;
			smash |= phase2.getAttackType() == 3;
		}
		assertTrue(punch);
		assertTrue(smash);
	}
}
