/*
 * Puts a cobblestone wall at x 5 with an oak door at z 0 and the player beyond it at x 9, then
 * hits a lillager and a zombie on the near side. After 60 ticks only the lillager must have passed
 * x 5.5, and the door must be open.
 */
package net.mcreator.thestrongvindicator;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.thestrongvindicator.entity.LillagerEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.monster.Zombie;

class LillagerTest {
	@Test
	void aLillagerOpensTheDoorInItsWayWhereAZombieIsStopped() {
		Play play = new Play();
		play.run("fill 5 0 -10 5 1 10 cobblestone");
		play.run("setblock 5 0 0 oak_door");
		play.run("tp 9 0 0");
		LillagerEntity lillager = play.summon("the_strong_vindicator:lillager", 2, 0, 0);
		Zombie zombie = play.summon("minecraft:zombie", 2, 0, 3);
		play.tick(1);
		play.run("attack " + lillager.m_19879_());
		play.run("attack " + zombie.m_19879_());
		play.tick(60);
		assertTrue(lillager.m_20185_() > 5.5D, play.run("list"));
		assertTrue(play.game.level.m_8055_(new BlockPos(5, 0, 0)).isOpen());
		assertFalse(zombie.m_20185_() > 5.5D);
	}
}
