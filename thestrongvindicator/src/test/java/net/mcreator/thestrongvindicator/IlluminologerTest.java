/*
 * Tests the illuminologer. It reaches the player, applies FLASHED and removes itself, and the
 * render text shows a full-screen white fill while the effect lasts. A second illuminologer cannot
 * flash the player again until a lockout ends.
 */
package net.mcreator.thestrongvindicator;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.thestrongvindicator.entity.IlluminologerEntity;
import net.mcreator.thestrongvindicator.entity.IlluminologerRegistry;

class IlluminologerTest {
	@Test
	void itRushesThePlayerFlashesHimAndPoofs() {
		Play play = new Play();
		IlluminologerEntity mob = play.summon("the_strong_vindicator:illuminologer", 6, 0, 0);
		for (int i = 0; i < 100 && !mob.m_213877_(); i++)
			play.tick(1);
		assertTrue(mob.m_213877_());
		assertTrue(play.game.player.m_21023_(IlluminologerRegistry.FLASHED.get()));
		// The fill must span 0,0 to 854,480 in FFFFFFFF, which is opaque white.
		assertTrue(play.run("render").contains("gui fill 0,0 to 854,480 colour FFFFFFFF"));
		play.tick(60);
		assertFalse(play.run("render").contains("gui fill"), "the overlay ends with the effect");
	}

	@Test
	void aFlashedPlayerCannotBeFlashedAgainUntilTheLockoutEnds() {
		Play play = new Play();
		IlluminologerEntity first = play.summon("the_strong_vindicator:illuminologer", 4, 0, 0);
		for (int i = 0; i < 100 && !first.m_213877_(); i++)
			play.tick(1);
		// Sixty ticks let the first flash wear off before the second illuminologer is summoned.
		play.tick(60);
		IlluminologerEntity second = play.summon("the_strong_vindicator:illuminologer", 4, 0, 0);
		// After 200 more ticks the second still exists and FLASHED is absent, so the lockout is
		// holding.
		play.tick(200);
		assertFalse(second.m_213877_());
		assertFalse(play.game.player.m_21023_(IlluminologerRegistry.FLASHED.get()));
		// Polling up to 300 more ticks, the second must flash the player and go, once the lockout
		// has run out.
		for (int i = 0; i < 300 && !second.m_213877_(); i++)
			play.tick(1);
		assertTrue(second.m_213877_(), "after 400 ticks the lockout is over");
		assertTrue(play.game.player.m_21023_(IlluminologerRegistry.FLASHED.get()));
	}
}
