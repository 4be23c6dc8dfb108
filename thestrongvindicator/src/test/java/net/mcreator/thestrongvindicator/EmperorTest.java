/*
 * Checks the emperor's summoning cast and the scepter's upward knock. The first test removes the
 * emperor's melee goal, waits for isCasting, then counts raiders around it. The second compares
 * the vertical motion left by an iron sword hit with the vertical motion left by a scepter hit.
 */
package net.mcreator.thestrongvindicator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.thestrongvindicator.entity.EmperorEntity;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.phys.AABB;

class EmperorTest {
	@Test
	void emperorCastsAndCallsRaidersToItsSide() {
		Play play = new Play();
		EmperorEntity emperor = play.summon("the_strong_vindicator:emperor", 0, 0, 40);
		Villager villager = play.summon("minecraft:villager", 10, 0, 40);
		villager.m_21557_(true);
		// no punches, so the villager lives to be the target of the cast
		emperor.f_21345_.m_148105_().removeIf(w -> w.m_26015_() instanceof MeleeAttackGoal);
		boolean cast = false;
		// Polls isCasting once per tick for up to 200 ticks and stops at the first true.
		for (int i = 0; i < 200 && !cast; i++) {
			play.tick(1);
			cast = emperor.isCasting();
		}
		assertTrue(cast);
		// 45 more ticks give the cast time to take effect; the filter leaves out the emperor
		// itself, so 2 means two other raiders appeared within 24 blocks.
		play.tick(45);
		AABB around = emperor.m_20191_().m_82400_(24);
		assertEquals(2, play.game.level.m_6443_(Raider.class, around, r -> r != emperor).size(), play.run("list"));
	}

	@Test
	void theScepterPopsItsTargetUp() {
		Play play = new Play();
		Zombie zombie = play.summon("minecraft:zombie", 2, 0, 0);
		zombie.m_21557_(true);
		play.tick(1);
		play.run("give iron_sword");
		play.run("attack " + zombie.m_19879_());
		// swordLift is the y part of the first zombie's m_20184_ after a plain sword hit, the
		// baseline for the scepter.
		double swordLift = zombie.m_20184_().f_82480_;
		Zombie other = play.summon("minecraft:zombie", -2, 0, 0);
		other.m_21557_(true);
		play.tick(1);
		play.run("give the_strong_vindicator:emperor_scepter");
		play.run("attack " + other.m_19879_());
		// The scepter hit must add exactly 0.4 to that baseline, allowing 1e-6 for floating point
		// error.
		assertEquals(swordLift + 0.4D, other.m_20184_().f_82480_, 1.0E-6D);
	}
}
