/*
 * Tests the hero's targeting. For 40 ticks it picks no target among the player, a villager and an
 * enderman, and it shows no boss bar. It then goes for a zombie, and a HunterGoal appears among
 * the zombie's target goals but not the enderman's. An iron golem refuses to target the hero,
 * while a zombie may.
 */
package net.mcreator.thestrongvindicator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.thestrongvindicator.entity.HeroEntity;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;

class HeroTest {
	@Test
	void itHuntsHostileMobsAndNeverPlayersOrVillagers() {
		Play play = new Play();
		HeroEntity hero = play.summon("the_strong_vindicator:hero", 0, 0, 4);
		Villager villager = play.summon("minecraft:villager", 2, 0, 4);
		EnderMan enderman = play.summon("minecraft:enderman", -2, 0, 6);
		play.tick(40);
		assertEquals(null, hero.m_5448_(), "no player, villager or enderman");
		// Checks each line of the render output; none may start with gui bossbar.
		assertTrue(play.run("render").lines().noneMatch(l -> l.startsWith("gui bossbar")), "no bar for a hero");
		Zombie zombie = play.summon("minecraft:zombie", 0, 0, 10);
		// Polls up to 40 ticks for the hero to pick any target.
		for (int i = 0; i < 40 && hero.m_5448_() == null; i++)
			play.tick(1);
		assertEquals(zombie, hero.m_5448_());
		// f_21346_ holds the target goals, so the zombie, and not the enderman, carries a
		// HunterGoal.
		assertTrue(zombie.f_21346_.m_148105_().stream().anyMatch(w -> w.m_26015_() instanceof HeroEntity.HunterGoal));
		assertFalse(enderman.f_21346_.m_148105_().stream().anyMatch(w -> w.m_26015_() instanceof HeroEntity.HunterGoal));
		assertEquals(20.0F, villager.m_21223_());
	}

	@Test
	void friendlyMobsNeverTargetAHero() {
		Play play = new Play();
		HeroEntity hero = play.summon("the_strong_vindicator:hero", 0, 0, 40);
		IronGolem golem = play.summon("minecraft:iron_golem", 2, 0, 40);
		Zombie zombie = play.summon("minecraft:zombie", 0, 0, 44);
		// m_6710_ is called with the hero on both mobs; the golem's m_5448_ stays null while the
		// zombie's takes the hero, so the refusal belongs to the golem's side.
		golem.m_6710_(hero);
		assertEquals(null, golem.m_5448_());
		zombie.m_6710_(hero);
		assertEquals(hero, zombie.m_5448_());
		// Over 40 ticks the golem must never pick up the hero by itself either, checked on every
		// tick.
		for (int i = 0; i < 40; i++) {
			play.tick(1);
			assertNotEquals(hero, golem.m_5448_());
		}
	}
}
