/*
 * Covers the hypnotist: a gaze that locks on, hits once and sets its target on fire; a spell that
 * turns a villager on the player for a time; a mansion that gets one hypnotist and four lillagers;
 * and a hat item that recruits a hostile mob for the player. The gaze tests keep only the goal
 * named GazeGoal and the spell test removes it, so each test sees one behaviour alone. HypnoUtil
 * is read for the hostile flag, its expiry key and a recruit's owner.
 */
package net.mcreator.thestrongvindicator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.thestrongvindicator.entity.BerserkerEntity;
import net.mcreator.thestrongvindicator.entity.CrusherEntity;
import net.mcreator.thestrongvindicator.entity.HypnoUtil;
import net.mcreator.thestrongvindicator.entity.HypnotistEntity;
import net.mcreator.thestrongvindicator.entity.LillagerEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.phys.AABB;

class HypnotistTest {
	@Test
	void theGazeLocksOnHitsOnceAndSetsAfireAndTheRendererDrawsItsBeams() {
		Play play = new Play();
		HypnotistEntity hypnotist = play.summon("the_strong_vindicator:hypnotist", 0, 0, 10);
		// Goals are matched by simple class name, so renaming that class silently changes what
		// this filter keeps.
		hypnotist.f_21345_.m_148105_().removeIf(w -> !w.m_26015_().getClass().getSimpleName().equals("GazeGoal"));
		hypnotist.m_6710_(play.game.player);
		// After exactly LOCK_ON_TICKS the player is still at 20, and the eye texture is drawn
		// once.
		play.tick(HypnotistEntity.LOCK_ON_TICKS);
		assertEquals(20.0F, play.game.player.m_21223_(), "nothing before the lock-on ends");
		assertTrue(play.run("render").contains("hypnotist_eye.png)=1"));
		play.tick(2);
		// Two more ticks bring the hit, from 20 to 15, within 0.01.
		assertEquals(15.0F, play.game.player.m_21223_(), 0.01F);
		assertTrue(play.game.player.m_6060_());
		assertTrue(play.run("render").contains("hypnotist_beam.png)=2"), "two crossed quads");
		play.tick(10);
		// Ten ticks later the value is still above 10, so no second 5 was dealt; only fire wears
		// at it.
		assertTrue(play.game.player.m_21223_() > 10.0F, "one hit, then only fire");
	}

	@Test
	void theGazeBreaksWhenItsTargetIsHiddenByAWall() {
		Play play = new Play();
		HypnotistEntity hypnotist = play.summon("the_strong_vindicator:hypnotist", 0, 0, 10);
		hypnotist.f_21345_.m_148105_().removeIf(w -> !w.m_26015_().getClass().getSimpleName().equals("GazeGoal"));
		hypnotist.m_6710_(play.game.player);
		// After 10 ticks getGazeTime is positive, so the gaze has begun before the cobblestone
		// wall at z 5 goes up.
		play.tick(10);
		assertTrue(hypnotist.getGazeTime() > 0);
		play.run("fill -3 0 5 3 3 5 cobblestone");
		play.tick(20);
		// Twenty ticks behind the wall clear the gaze target to null.
		assertNull(hypnotist.getGazeTarget());
	}

	@Test
	void itsSpellTurnsANearbyVillagerOnThePlayerForItsTime() {
		Play play = new Play();
		HypnotistEntity hypnotist = play.summon("the_strong_vindicator:hypnotist", 0, 0, 10);
		// The opposite filter removes only the gaze, leaving the spell and the other goals.
		hypnotist.f_21345_.m_148105_().removeIf(w -> w.m_26015_().getClass().getSimpleName().equals("GazeGoal"));
		Villager villager = play.summon("minecraft:villager", 3, 0, 10);
		hypnotist.m_6710_(play.game.player);
		play.tick(25);
		// Twenty-five ticks are enough for the villager 3 blocks away to be made hostile.
		assertTrue(HypnoUtil.isMadeHostile(villager));
		// Polls up to 100 ticks for the player's value to leave 20.
		for (int i = 0; i < 100 && play.game.player.m_21223_() == 20.0F; i++)
			play.tick(1);
		assertTrue(play.game.player.m_21223_() < 20.0F, "the villager attacks the player");
		// After HYPNOSIS_TICKS more, the flag is off and KEY_HOSTILE_UNTIL is removed from the
		// villager's persistent data, not left with a past value.
		play.tick(HypnotistEntity.HYPNOSIS_TICKS);
		assertFalse(HypnoUtil.isMadeHostile(villager));
		assertFalse(villager.getPersistentData().m_128441_(HypnoUtil.KEY_HOSTILE_UNTIL), "the key is cleared when it runs out");
	}

	@Test
	void aMansionGetsOneHypnotistAndFourLillagersOnce() {
		Play play = new Play();
		play.run("place structure minecraft:mansion 400 0 400");
		play.tick(1);
		play.run("place structure minecraft:mansion 400 0 400");
		play.tick(1);
		// Same double placement as the crusher check: a box from 390 to 450 on x and 390 to 420 on
		// z must hold one hypnotist and four lillagers.
		AABB mansion = new AABB(390, -5, 390, 450, 20, 420);
		assertEquals(1, play.game.level.m_45976_(HypnotistEntity.class, mansion).size());
		assertEquals(4, play.game.level.m_45976_(LillagerEntity.class, mansion).size());
	}

	@Test
	void theHatRecruitsAHostileMobThatThenFightsForItsOwner() {
		Play play = new Play();
		Zombie recruit = play.summon("minecraft:zombie", 3, 0, 0);
		play.run("give the_strong_vindicator:hypnotist_hat");
		// CONSUME in the interact reply means the hat took effect; the owner HypnoUtil stores must
		// match the player's m_20148_.
		assertTrue(play.run("interact " + recruit.m_19879_()).contains("CONSUME"));
		assertEquals(play.game.player.m_20148_(), HypnoUtil.getOwner(recruit));
		// m_41773_ of the held hat at 1 shows one charge spent.
		assertEquals(1, play.game.player.m_21205_().m_41773_(), "one charge spent");
		// Strength at amplifier 4 for 60 seconds lets the recruit finish the enemy within the
		// 300-tick limit.
		play.run("effect give " + recruit.m_19879_() + " strength 60 4");
		Zombie enemy = play.summon("minecraft:zombie", 8, 0, 0);
		for (int i = 0; i < 300 && enemy.m_6084_(); i++) {
			play.tick(1);
			// Checked every tick: the recruit never targets its owner.
			assertFalse(recruit.m_5448_() == play.game.player, "never its owner");
		}
		assertFalse(enemy.m_6084_(), play.run("list"));
	}

	@Test
	void theHatDoesNothingOnABossOrAPeacefulMobOrTwiceInATick() {
		Play play = new Play();
		play.run("give the_strong_vindicator:hypnotist_hat");
		int wither = play.summon("minecraft:wither", 3, 0, 0).m_19879_();
		// PASS for a wither and a villager means the hat refuses a boss and a peaceful mob and
		// spends nothing.
		assertTrue(play.run("interact " + wither).contains("PASS"));
		int villager = play.summon("minecraft:villager", -3, 0, 0).m_19879_();
		assertTrue(play.run("interact " + villager).contains("PASS"));
		int a = play.summon("minecraft:zombie", 0, 0, 3).m_19879_(), b = play.summon("minecraft:zombie", 0, 0, -3).m_19879_();
		assertTrue(play.run("interact " + a).contains("CONSUME"));
		// The second zombie is tried in the same tick, inside the 20-tick cooldown, so it gets
		// PASS and m_41773_ stays at 1.
		assertTrue(play.run("interact " + b).contains("PASS"), "the hat cools down for 20 ticks");
		assertEquals(1, play.game.player.m_21205_().m_41773_());
	}
}
