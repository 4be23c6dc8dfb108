/*
 * Drives the crusher through a Play harness. One test ticks a crusher next to an iron golem and a
 * pillager until both attack types appear. The other places a mansion structure twice and checks
 * that exactly one crusher was added, and where it stands. Each test builds its own Play and works
 * only through summon, tick, run and the game's level.
 */
package net.mcreator.thestrongvindicator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import net.mcreator.thestrongvindicator.entity.CrusherEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Pillager;

class CrusherTest {
	@Test
	void crusherPoundsAndSwingsAtItsTargetButNeverAtRaiders() {
		Play play = new Play();
		CrusherEntity crusher = play.summon("the_strong_vindicator:crusher", 0, 0, 40);
		IronGolem golem = play.summon("minecraft:iron_golem", 3, 0, 40);
		golem.m_21557_(true);
		Pillager pillager = play.summon("minecraft:pillager", 2, 0, 41);
		pillager.m_21557_(true);
		Set<Integer> attacks = new HashSet<>();
		// The loop stops at 600 ticks, or as soon as two distinct attack types have been seen; the
		// HashSet keeps repeats of one type from counting twice, and its contents become the
		// failure message.
		for (int i = 0; i < 600 && attacks.size() < 2; i++) {
			play.tick(1);
			if (crusher.isAttacking())
				attacks.add(crusher.getAttackType());
		}
		assertTrue(attacks.contains(CrusherEntity.ATTACK_POUND) && attacks.contains(CrusherEntity.ATTACK_SWING), attacks.toString());
		// The golem's m_21223_ must fall below its m_21233_ value, while the pillager's stays
		// equal to it, so the crusher's attacks landed on the golem and none on the raider.
		assertTrue(golem.m_21223_() < golem.m_21233_());
		assertEquals(pillager.m_21233_(), pillager.m_21223_());
	}

	@Test
	void aWoodlandMansionGetsOneCrusherOnce() {
		Play play = new Play();
		// The same structure is placed twice at the same spot, with a tick after each, so a second
		// placement adding another crusher would show up in the count.
		play.run("place structure minecraft:mansion 300 0 300");
		play.tick(1);
		play.run("place structure minecraft:mansion 300 0 300");
		play.tick(1);
		List<CrusherEntity> crushers = play.game.level.m_45976_(CrusherEntity.class, new net.minecraft.world.phys.AABB(290, -5, 290, 350, 20, 320));
		// The output of the list command is the failure message, so a wrong count shows what was
		// actually in the level.
		assertEquals(1, crushers.size(), play.run("list"));
		BlockPos at = crushers.get(0).m_20183_();
		assertFalse(play.game.level.m_45527_(at), "under the roof");
		assertTrue(crushers.get(0).m_21532_());
	}
}
