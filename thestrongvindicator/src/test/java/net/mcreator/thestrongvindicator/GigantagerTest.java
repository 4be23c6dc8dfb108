/*
 * Checks two giants. The gigantager is summoned carrying two riders, the first a pillager, and
 * kills a nearby villager. The gigantologer has no riders, kills a zombie, leaves a creeper and
 * the player alone, and turns on a player only after being attacked. The kill checks poll for at
 * most 300 ticks and print the list output on failure.
 */
package net.mcreator.thestrongvindicator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.thestrongvindicator.entity.GigantagerEntity;
import net.mcreator.thestrongvindicator.entity.GigantologerEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;

class GigantagerTest {
	@Test
	void gigantagerCarriesTwoPillagersAndBeatsVillagers() {
		Play play = new Play();
		GigantagerEntity giant = play.summon("the_strong_vindicator:gigantager", 60, 0, 60);
		Villager villager = play.summon("minecraft:villager", 66, 0, 60);
		// Riders are counted right after summon, before any tick.
		assertEquals(2, giant.m_20197_().size());
		assertTrue(giant.m_20197_().get(0) instanceof Pillager);
		for (int i = 0; i < 300 && villager.m_6084_(); i++)
			play.tick(1);
		assertFalse(villager.m_6084_(), play.run("list"));
	}

	@Test
	void gigantologerFightsHostileMobsAndLeavesThePlayerAlone() {
		Play play = new Play();
		GigantologerEntity giant = play.summon("the_strong_vindicator:gigantologer", 60, 0, 60);
		Zombie zombie = play.summon("minecraft:zombie", 66, 0, 60);
		Creeper creeper = play.summon("minecraft:creeper", 60, 0, 54);
		// The player is placed 6 blocks from the giant on z, within reach of its notice.
		play.game.player.m_6034_(60, 0, 66);
		assertEquals(0, giant.m_20197_().size(), "its riders are sent away");
		play.tick(20);
		// After 20 ticks its m_5448_ may be the zombie or nothing, but neither the player nor the
		// creeper.
		assertNotEquals(play.game.player, giant.m_5448_());
		assertNotEquals(creeper, giant.m_5448_());
		for (int i = 0; i < 300 && zombie.m_6084_(); i++)
			play.tick(1);
		assertFalse(zombie.m_6084_(), play.run("list"));
		assertTrue(play.game.player.m_6084_());
	}

	@Test
	void gigantologerTurnsOnAPlayerOnlyAfterBeingHit() {
		Play play = new Play();
		GigantologerEntity giant = play.summon("the_strong_vindicator:gigantologer", 60, 0, 60);
		play.game.player.m_6034_(60, 0, 64);
		// Forty ticks close to the giant without attacking leave isAngryAt false, so nearness
		// alone does not anger it.
		play.tick(40);
		assertFalse(giant.isAngryAt(play.game.player));
		play.run("attack " + giant.m_19879_());
		assertTrue(giant.isAngryAt(play.game.player));
		// Five ticks after the attack its m_5448_ must be the player.
		play.tick(5);
		assertEquals(play.game.player, giant.m_5448_());
	}
}
