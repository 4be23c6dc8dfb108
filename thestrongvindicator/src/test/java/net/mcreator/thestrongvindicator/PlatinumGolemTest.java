/*
 * Tests the platinum golem in fresh Play worlds: which target it chooses, what its melee hit does,
 * what it drops, and that the platinum block drops itself. The drops helper lists the item
 * entities inside a fixed box around the origin as stack strings, which both drop checks match
 * against. Creative mode is set in the first two tests.
 */
package net.mcreator.thestrongvindicator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.thestrongvindicator.entity.PlatinumGolemEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.phys.AABB;

class PlatinumGolemTest {
	/**
	 * The box spans 400 × 60 × 400 blocks around the origin and holds every summon and placement
	 * in this file.
	 */
	private static final AABB AROUND = new AABB(-200, -10, -200, 200, 50, 200);

	private static List<String> drops(Play play) {
		return play.game.level.m_45976_(ItemEntity.class, AROUND).stream().map(i -> i.m_32055_().toString()).toList();
	}

	@Test
	void itGoesForTheIronGolemOfItsTagButNotForAZombie() {
		Play play = new Play();
		play.run("gamemode creative");
		PlatinumGolemEntity golem = play.summon("the_strong_vindicator:platinum_golem", 0, 0, 10);
		// The zombie is nearer (3 blocks) than the iron golem (8 blocks), so choosing the golem
		// shows that target selection goes by type, not distance.
		play.<Mob>summon("minecraft:zombie", 3, 0, 10).m_21557_(true);
		IronGolem iron = play.summon("minecraft:iron_golem", 8, 0, 10);
		iron.m_21557_(true);
		play.tick(20);
		assertEquals(iron, golem.m_5448_());
	}

	@Test
	void itsHeavyHitThrowsUpwardAndSwingsItsArms() {
		Play play = new Play();
		play.run("gamemode creative");
		PlatinumGolemEntity golem = play.summon("the_strong_vindicator:platinum_golem", 0, 0, 10, "{NoAI:1b}");
		Zombie zombie = play.summon("minecraft:zombie", 1, 0, 10, "{NoAI:1b}");
		// Called directly with both AIs off, so the damage, upward push and animation counter come
		// only from this single hit.
		assertTrue(golem.m_7327_(zombie));
		// From 20 health, 7.5 to 21.5 damage leaves between −1.5 and 12.5, and the check accepts
		// that band.
		assertTrue(zombie.m_21223_() <= 20.0F - 7.5F && zombie.m_21223_() >= 20.0F - 21.5F, "7.5 to 21.5");
		assertTrue(zombie.m_20184_().f_82480_ > 0.3D, "thrown up");
		assertEquals(10, golem.getAttackAnimationTick());
	}

	@Test
	void itDropsPlatinumIngotsAndItsBlockDropsItself() {
		Play play = new Play();
		play.run("kill " + play.summon("the_strong_vindicator:platinum_golem", 3, 0, 3).m_19879_());
		// The regex accepts 3, 4 or 5 ingots in one stack.
		assertTrue(drops(play).stream().anyMatch(d -> d.matches("the_strong_vindicator:platinum_ingot x[345]")), drops(play).toString());
		play.run("give the_strong_vindicator:platinum_block 2");
		// A sneaking use aimed at 0 −1 6 must place the block above it, which the destroy at 0 0 6
		// then breaks.
		assertTrue(play.run("use 0 -1 6 sneaking").startsWith("placed the_strong_vindicator:platinum_block"));
		play.run("destroy 0 0 6");
		assertTrue(drops(play).contains("the_strong_vindicator:platinum_block x1"));
	}
}
