/*
 * Covers the bomber, which holds a bomb item, throws bombs that hurt a nearby player and drops
 * bombs when killed. It also covers the bomb entity, which rolls along the ground and explodes
 * after a 60-tick fuse, breaking blocks.
 */
package net.mcreator.thestrongvindicator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.thestrongvindicator.entity.BombEntity;
import net.mcreator.thestrongvindicator.entity.BomberEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.phys.AABB;

class BomberTest {
	/**
	 * Search box for bombs and dropped items, 100 by 60 by 100 blocks about the origin.
	 */
	private static final AABB AROUND = new AABB(-50, -10, -50, 50, 50, 50);

	@Test
	void theBomberLobsBombsThatBlowUpNearThePlayer() {
		Play play = new Play();
		BomberEntity bomber = play.summon("the_strong_vindicator:bomber", 8, 0, 0);
		assertEquals("the_strong_vindicator:bomb_item x1", bomber.m_21205_().toString());
		boolean thrown = false;
		// Stops at the first tick the player loses health, up to 150 ticks; thrown stays true once
		// any bomb has been seen.
		for (int i = 0; i < 150 && play.game.player.m_21223_() == 20.0F; i++) {
			play.tick(1);
			thrown |= !play.game.level.m_45976_(BombEntity.class, AROUND).isEmpty();
		}
		assertTrue(thrown);
		assertTrue(play.game.player.m_21223_() < 20.0F);
		play.run("kill " + bomber.m_19879_());
		assertTrue(play.game.level.m_45976_(ItemEntity.class, AROUND).stream().anyMatch(i -> i.m_32055_().toString().startsWith("the_strong_vindicator:bomb_item")), "it drops bombs");
	}

	@Test
	void aThrownBombHopsAlongTheGroundAndExplodesWhenItsSixtyTickFuseRunsOut() {
		Play play = new Play();
		play.run("gamemode creative");
		play.run("give the_strong_vindicator:bomb_item");
		play.run("use");
		// The bomb from the player's use is the only one, so get(0) is it.
		BombEntity bomb = play.game.level.m_45976_(BombEntity.class, AROUND).get(0);
		play.tick(40);
		// After 40 ticks it sits just on the ground, y from 0 up to 0.2, more than 3 blocks along
		// z, with a roll above 0.
		assertTrue(bomb.m_20186_() >= 0.0D && bomb.m_20186_() < 0.2D, "it hops on the ground's top: " + bomb.m_20182_());
		assertTrue(bomb.m_20189_() > 3.0D, "and has gone on: " + bomb.m_20182_());
		assertTrue(bomb.getRoll() > 0.0F, "rolling");
		double rolledTo = bomb.m_20189_();
		// Stone placed 2 blocks ahead in z gives the blast a block to break.
		play.run("setblock " + (int) Math.floor(bomb.m_20185_()) + " 0 " + (int) Math.floor(bomb.m_20189_() + 2) + " minecraft:stone");
		BlockPos stone = new BlockPos((int) Math.floor(bomb.m_20185_()), 0, (int) Math.floor(bomb.m_20189_() + 2));
		// 40 + 19 = 59 ticks: not yet exploded, and z still equals the value taken at tick 40; one
		// more tick makes 60.
		play.tick(19);
		assertFalse(bomb.m_213877_(), "59 ticks in");
		assertEquals(rolledTo, bomb.m_20189_(), "it has rolled to a stop");
		play.tick(1);
		assertTrue(bomb.m_213877_(), "60 ticks: it blew up");
		assertTrue(play.game.level.m_8055_(stone).m_60795_(), "mobGriefing on: the blast breaks blocks");
	}
}
