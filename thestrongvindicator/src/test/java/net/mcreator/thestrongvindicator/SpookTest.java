/*
 * Checks the spook's possession of an illager: the spook finds a host, raises its m_21233_,
 * m_21223_ and attack damage, and hovers over it, and its death removes the POSSESSED effect and
 * takes the extra back. The second test applies and removes the effect directly, with no spook.
 * The third kills pillagers in thunder and in clear weather and compares whether a spook appears.
 */
package net.mcreator.thestrongvindicator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.thestrongvindicator.entity.SpookEntity;
import net.mcreator.thestrongvindicator.entity.SpookRegistry;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.AABB;

class SpookTest {
	@Test
	void theSpookPossessesAnIllagerHoversOverItAndItsDeathEndsThePossession() {
		Play play = new Play();
		play.run("gamemode creative");
		Mob vindicator = play.summon("minecraft:vindicator", 6, 0, 0, "{NoAI:1b}");
		// Read before possession so the 1.25 factor is checked against the host's own value.
		double damage = vindicator.m_21133_(Attributes.f_22281_);
		SpookEntity spook = play.summon("the_strong_vindicator:spook", 2, 2, 0);
		for (int i = 0; i < 200 && spook.getHost() == null; i++)
			play.tick(1);
		assertEquals(vindicator, spook.getHost());
		// The host's unpossessed value is 24, as the asserts after the spook's death show, and 24
		// times 1.5 is 36.
		assertEquals(36.0F, vindicator.m_21233_(), "half again as much health");
		assertEquals(36.0F, vindicator.m_21223_(), "given at once");
		assertEquals(damage * 1.25D, vindicator.m_21133_(Attributes.f_22281_), 1.0E-6D);
		play.tick(40);
		assertTrue(spook.m_20275_(vindicator.m_20185_(), vindicator.m_20186_() + vindicator.m_20206_() + 0.6D, vindicator.m_20189_()) < 4.0D, "hovers over its host");
		play.run("kill " + spook.m_19879_());
		assertFalse(vindicator.m_21023_(SpookRegistry.POSSESSED.get()));
		assertEquals(24.0F, vindicator.m_21233_());
		assertEquals(24.0F, vindicator.m_21223_());
	}

	@Test
	void whenThePossessionEndsOnlyHealthAboveTheOldMaximumIsTakenBack() {
		Play play = new Play();
		Mob full = play.summon("minecraft:vindicator", 6, 0, 0, "{NoAI:1b}");
		Mob hurt = play.summon("minecraft:vindicator", 6, 0, 4, "{NoAI:1b}");
		for (Mob m : new Mob[] { full, hurt })
			m.m_7292_(new MobEffectInstance(SpookRegistry.POSSESSED.get(), 100));
		// Only the second vindicator is set to 20, below the unpossessed 24, so removing the
		// effect trims the first back to 24 and leaves the second at 20.
		hurt.m_21153_(20.0F);
		for (Mob m : new Mob[] { full, hurt })
			m.m_21195_(SpookRegistry.POSSESSED.get());
		assertEquals(24.0F, full.m_21223_());
		assertEquals(20.0F, hurt.m_21223_());
	}

	@Test
	void anIllagerDyingInAThunderstormMayRiseAsASpook() {
		for (boolean thunder : new boolean[] { true, false }) {
			Play play = new Play();
			play.run("weather " + (thunder ? "thunder" : "clear"));
			// Two hundred deaths per run give the rise many chances, so thunder with no spook
			// fails, and clear weather must raise none at all.
			for (int i = 0; i < 200; i++)
				play.run("kill " + play.summon("minecraft:pillager", 0, 0, 20, "{NoAI:1b}").m_19879_());
			boolean risen = !play.game.level.m_45976_(SpookEntity.class, new AABB(-10, -10, 10, 10, 10, 30)).isEmpty();
			assertEquals(thunder, risen, "thunder " + thunder);
		}
	}
}
