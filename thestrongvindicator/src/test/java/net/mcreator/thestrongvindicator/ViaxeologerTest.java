/*
 * Checks two things through the Play harness: that a summoned photonologer holds a fire saber and
 * hurts and ignites the player within 60 ticks, and that the player's own fire saber and mallet
 * give the burn time and damage the assertions spell out.
 */
package net.mcreator.thestrongvindicator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.thestrongvindicator.entity.ViaxeologerEntity;
import net.minecraft.world.entity.Mob;

class ViaxeologerTest {
	@Test
	void theViaxeologerCarriesAFireSaberAndSetsWhatItHitsOnFire() {
		Play play = new Play();
		ViaxeologerEntity viaxeologer = play.summon("the_strong_vindicator:photonologer", 2, 0, 0);
		assertEquals("the_strong_vindicator:fire_saber x1", viaxeologer.m_21205_().toString());
		// Ticks one at a time and stops after 60 ticks, or sooner once the player's value read by
		// m_21223_ leaves 20, so an early hit ends the wait.
		for (int i = 0; i < 60 && play.game.player.m_21223_() == 20.0F; i++)
			play.tick(1);
		assertTrue(play.game.player.m_21223_() < 20.0F);
		assertTrue(play.game.player.m_6060_(), "burning");
	}

	@Test
	void theFireSaberBurnsForEightSecondsAndTheMalletHitsAsAnIronWeapon() {
		Play play = new Play();
		Mob zombie = play.summon("minecraft:zombie", 2, 0, 0, "{NoAI:1b}");
		Mob villager = play.summon("minecraft:villager", 2, 0, 2, "{NoAI:1b}");
		play.run("give the_strong_vindicator:fire_saber");
		play.run("attack " + zombie.m_19879_());
		// 8 seconds at 20 ticks per second gives the expected 160.
		assertEquals(160, zombie.m_20094_(), "8 seconds of fire");
		play.run("give the_strong_vindicator:mallet");
		play.run("attack " + villager.m_19879_());
		// A villager starting at 20 that takes 1 + 2 + 4 = 7 is left at 13.
		assertEquals(13.0F, villager.m_21223_(), "1 + iron's 2 + the mallet's 4");
		assertEquals(250, play.game.player.m_21205_().m_41776_());
		assertEquals(1, play.game.player.m_21205_().m_41720_().m_41459_(), "one to a stack");
	}
}
