/*
 * Drives a smasher against a villager and checks its three attacks: a close slam, a thrown block
 * that passes through raiders, and a tunnel under a wall. Each test builds the same arena and
 * finds both entities by searching the AROUND box. It then ticks one step at a time, sampling the
 * smasher's getState between ticks, until the villager's m_21223_ falls from 20 or a tick cap
 * passes.
 */
package net.mcreator.thestrongvindicator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.thestrongvindicator.entity.SmasherEntity;
import net.mcreator.thestrongvindicator.entity.ThrownBlockEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.phys.AABB;

class SmasherTest {
	/**
	 * Spans 400 by 60 by 400 blocks around the origin, far wider than the 26 blocks the arena
	 * spreads its mobs over.
	 */
	private static final AABB AROUND = new AABB(-200, -10, -200, 200, 50, 200);

	/**
	 * The villager's z picks the attack under test: 3 for the slam, 26 for the throw, and 14
	 * behind a wall for the tunnel.
	 */
	private static Play arena(double villagerZ) {
		Play play = new Play();
		play.run("gamemode creative");
		play.summon("the_strong_vindicator:smasher", 0, 0, 0);
		play.<Mob>summon("minecraft:villager", 0, 0, villagerZ).m_21557_(true);
		return play;
	}

	@Test
	void aSmasherWindsUpAndSmashesATargetInReach() {
		Play play = arena(3);
		SmasherEntity smasher = play.game.level.m_45976_(SmasherEntity.class, AROUND).get(0);
		Villager villager = play.game.level.m_45976_(Villager.class, AROUND).get(0);
		boolean wound = false;
		// Sampling after every tick, rather than once at the end, still catches STATE_SMASH if the
		// smasher has left that state by the time the villager is hurt.
		for (int i = 0; i < 60 && villager.m_21223_() == 20.0F; i++) {
			play.tick(1);
			wound |= smasher.getState() == SmasherEntity.STATE_SMASH;
		}
		assertTrue(wound);
		assertEquals(6.0F, villager.m_21223_(), "14 from the slam");
	}

	@Test
	void itsCrossThrowsABlockThatFliesThroughRaidersAtItsTarget() {
		Play play = arena(26);
		SmasherEntity smasher = play.game.level.m_45976_(SmasherEntity.class, AROUND).get(0);
		Villager villager = play.game.level.m_45976_(Villager.class, AROUND).get(0);
		boolean thrown = false;
		for (int i = 0; i < 120 && villager.m_21223_() == 20.0F; i++) {
			play.tick(1);
			// A pillager is summoned on each tick spent in STATE_CROSS until a thrown block
			// exists, so one or more raiders stand in the block's path, at z 13 when the two are
			// at 0 and 26.
			if (smasher.getState() == SmasherEntity.STATE_CROSS && !thrown) {
				Pillager pillager = play.summon("minecraft:pillager", 0, 2, (smasher.m_20189_() + villager.m_20189_()) / 2);
				pillager.m_21557_(true);
				pillager.m_20242_(true);
			}
			thrown |= !play.game.level.m_45976_(ThrownBlockEntity.class, AROUND).isEmpty();
		}
		assertTrue(thrown);
		assertTrue(villager.m_21223_() < 20.0F, "hit by the block");
		assertTrue(play.game.level.m_45976_(Pillager.class, AROUND).stream().allMatch(p -> p.m_21223_() == 24.0F), "raiders are flown through");
	}

	@Test
	void itsDeepBreachTunnelsUnderAWallUntouchableAndBurstsOutUnderTheTarget() {
		Play play = arena(14);
		play.run("fill -3 0 6 3 2 6 minecraft:stone");
		SmasherEntity smasher = play.game.level.m_45976_(SmasherEntity.class, AROUND).get(0);
		Villager villager = play.game.level.m_45976_(Villager.class, AROUND).get(0);
		List<Integer> states = new ArrayList<>();
		boolean hidden = false;
		for (int i = 0; i < 400 && villager.m_21223_() == 20.0F; i++) {
			play.tick(1);
			// Only changes of state are recorded, so the list holds the order of phases rather
			// than one entry per tick.
			if (states.isEmpty() || states.get(states.size() - 1) != smasher.getState())
				states.add(smasher.getState());
			// The hidden flag makes the attack and render checks run once, on the first tick
			// burrowed.
			if (smasher.getState() == SmasherEntity.STATE_BURROWED && !hidden) {
				hidden = true;
				play.run("attack " + smasher.m_19879_());
				assertEquals(60.0F, smasher.m_21223_(), "untouchable while burrowed");
				assertTrue(play.run("render").contains("SmasherRenderer texture the_strong_vindicator:textures/entities/smasher.png quads 0"));
			}
		}
		assertEquals(List.of(SmasherEntity.STATE_IDLE, SmasherEntity.STATE_DIG, SmasherEntity.STATE_BURROWED, SmasherEntity.STATE_EMERGE), states);
		assertEquals(14.0D, smasher.m_20189_(), 1.0E-6D, "out under the target");
		assertEquals(6.0F, villager.m_21223_());
		assertFalse(smasher.f_19794_);
	}
}
