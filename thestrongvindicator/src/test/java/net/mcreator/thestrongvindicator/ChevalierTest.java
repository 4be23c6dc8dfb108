/*
 * Checks the chevalier's mace slam against an iron golem and that its death and step sounds are in
 * the sound registry. It also checks the odds at which its guard turns aside arrows, while the
 * player's melee hits always land.
 */
package net.mcreator.thestrongvindicator;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.thestrongvindicator.entity.ChevalierEntity;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraftforge.registries.ForgeRegistries;

class ChevalierTest {
	@Test
	void chevalierSlamsWithItsMaceAndItsSoundsAreRegistered() {
		Play play = new Play();
		ChevalierEntity chevalier = play.summon("the_strong_vindicator:chevalier", 0, 0, 40);
		// Compared by identity with the mace held in ChevalierRegistry.
		assertTrue(chevalier.m_21205_().m_41720_() == ChevalierRegistry.MACE.get());
		IronGolem golem = play.summon("minecraft:iron_golem", 3, 0, 40);
		golem.m_21557_(true);
		boolean slammed = false;
		// Ticks until the golem first loses health, up to 200, noting whether the chevalier was
		// slamming at any tick.
		for (int i = 0; i < 200 && golem.m_21223_() == golem.m_21233_(); i++) {
			play.tick(1);
			slammed |= chevalier.isSlamming();
		}
		assertTrue(slammed);
		assertTrue(golem.m_21223_() < golem.m_21233_());
		assertTrue(ForgeRegistries.SOUND_EVENTS.containsKey(new ResourceLocation("the_strong_vindicator", "entity.chevalier.death")));
		assertTrue(ForgeRegistries.SOUND_EVENTS.containsKey(new ResourceLocation("the_strong_vindicator", "entity.chevalier.step")));
	}

	@Test
	void itsGuardTurnsAsideSomeArrowsButNeverAMaceBlow() {
		Play play = new Play();
		ChevalierEntity chevalier = play.summon("the_strong_vindicator:chevalier", 0, 0, 40);
		Arrow arrow = new Arrow(play.game.level, play.game.player);
		int blocked = 0;
		for (int i = 0; i < 200; i++) {
			// Each try restores full health and zeroes f_19802_ so every call is judged on its
			// own.
			chevalier.m_21153_(chevalier.m_21233_());
			chevalier.f_19802_ = 0;
			if (!chevalier.m_6469_(chevalier.m_269291_().arrow(arrow, play.game.player), 1.0F))
				blocked++;
		}
		// Counts false results as blocked; 51 to 109 of 200 leaves room for chance around the 40%
		// the message names.
		assertTrue(blocked > 50 && blocked < 110, "about 40% of 200: " + blocked);
		for (int i = 0; i < 20; i++) {
			chevalier.f_19802_ = 0;
			// Twenty player melee hits, each after zeroing f_19802_, must all return true.
			assertTrue(chevalier.m_6469_(chevalier.m_269291_().m_269075_(play.game.player), 1.0F));
		}
	}
}
