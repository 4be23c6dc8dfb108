/*
 * Tests the marksman, summoned as a GunslingerEntity. It carries a crossbow and shoots the player,
 * arrows do nothing to it while melee hits land, and as a patrol leader killed by the player it
 * gives the player an effect and drops emeralds only when doMobLoot is on.
 */
package net.mcreator.thestrongvindicator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.thestrongvindicator.entity.GunslingerEntity;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.phys.AABB;

class MarksmanTest {
	private static final AABB AROUND = new AABB(-50, -10, -50, 50, 50, 50);

	@Test
	void theMarksmanShootsThePlayerWithItsCrossbow() {
		Play play = new Play();
		GunslingerEntity marksman = play.summon("the_strong_vindicator:marksman", 10, 0, 0);
		assertEquals("minecraft:crossbow x1", marksman.m_21205_().toString());
		boolean shot = false;
		// Runs until the player is first hurt or 60 ticks pass; any arrow seen in AROUND meanwhile
		// sets shot.
		for (int i = 0; i < 60 && play.game.player.m_21223_() == 20.0F; i++) {
			play.tick(1);
			shot |= !play.game.level.m_45976_(Arrow.class, AROUND).isEmpty();
		}
		assertTrue(shot);
		assertTrue(play.game.player.m_21223_() < 20.0F);
	}

	@Test
	void arrowsDoNothingToItButOtherHitsLand() {
		Play play = new Play();
		GunslingerEntity marksman = play.summon("the_strong_vindicator:marksman", 2, 0, 0, "{NoAI:1b}");
		Arrow arrow = new Arrow(play.game.level, play.game.player);
		// Damage built from an arrow the player shot must be refused, leaving health at 30; a
		// melee attack then lowers it.
		assertFalse(marksman.m_6469_(play.game.level.m_269111_().arrow(arrow, play.game.player), 5.0F));
		assertEquals(30.0F, marksman.m_21223_());
		play.run("attack " + marksman.m_19879_());
		assertTrue(marksman.m_21223_() < 30.0F);
	}

	@Test
	void aPatrolLeaderKilledByThePlayerGivesBadOmenAndItsEmeraldsFollowDoMobLoot() {
		// Runs once with doMobLoot on and once off. A player hit kills the 1-health patrol leader,
		// the effect checked is given either way, and emerald drops must follow the rule.
		for (boolean loot : new boolean[] { true, false }) {
			Play play = new Play();
			play.run("gamerule doMobLoot " + loot);
			GunslingerEntity marksman = play.summon("the_strong_vindicator:marksman", 2, 0, 0, "{NoAI:1b,PatrolLeader:1b,Health:1}");
			play.run("attack " + marksman.m_19879_());
			assertTrue(marksman.m_21224_());
			assertTrue(play.game.player.m_21023_(MobEffects.f_19594_));
			boolean emeralds = play.game.level.m_45976_(ItemEntity.class, AROUND).stream().anyMatch(i -> i.m_32055_().toString().startsWith("minecraft:emerald"));
			assertEquals(loot, emeralds, "doMobLoot " + loot);
		}
	}
}
