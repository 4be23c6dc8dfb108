/*
 * Exercises the brute's fist and slam fighting against hostile mobs, its calm toward the player
 * until struck, and the slam's distance falloff and choice of whom it hits. The last test keeps
 * only SlamGoal and clears every bystander's goals so the measured damage comes from the slam
 * alone.
 */
package net.mcreator.thestrongvindicator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.thestrongvindicator.entity.BruteEntity;
import java.util.List;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;

class BruteTest {
	@Test
	void bruteFightsHostileMobsWithFistsAndSlam() {
		Play play = new Play();
		BruteEntity brute = play.summon("the_strong_vindicator:brute", 20, 0, 20);
		// Three zombies 4 blocks from the brute on different sides; being surrounded is expected
		// to set off the slam.
		Zombie a = play.summon("minecraft:zombie", 24, 0, 20);
		Zombie b = play.summon("minecraft:zombie", 20, 0, 24);
		Zombie c = play.summon("minecraft:zombie", 16, 0, 20);
		boolean slammed = false;
		// Up to 400 ticks, ending once all three zombies are dead; slammed records any tick with
		// slam progress above 0.
		for (int i = 0; i < 400 && (a.m_6084_() || b.m_6084_() || c.m_6084_()); i++) {
			play.tick(1);
			slammed |= brute.getSlamProgress() > 0;
		}
		assertFalse(a.m_6084_() || b.m_6084_() || c.m_6084_(), play.run("list"));
		assertTrue(slammed, "three zombies around it make it slam");
		assertTrue(brute.m_6084_());
	}

	@Test
	void bruteStaysCalmWithThePlayerUntilHit() {
		Play play = new Play();
		BruteEntity brute = play.summon("the_strong_vindicator:brute", 3, 0, 0);
		// 200 ticks 3 blocks from the player without a target show it is calm.
		play.tick(200);
		assertNull(brute.m_5448_());
		play.run("attack " + brute.m_19879_());
		// The hit makes it angry at the player at once, and it targets the player on the next
		// tick.
		assertTrue(brute.m_21674_(play.game.player));
		play.tick(1);
		assertEquals(play.game.player, brute.m_5448_());
		for (int i = 0; i < 200 && play.game.player.m_6084_(); i++)
			play.tick(1);
		assertFalse(play.game.player.m_6084_(), "one punch of 44 fells the player");
	}

	@Test
	void slamHitsHostilesAndItsTargetButSparesTheVillageSideAndCalmPlayers() {
		Play play = new Play();
		BruteEntity brute = play.summon("the_strong_vindicator:brute", 0, 0, 10);
		Zombie near = play.summon("minecraft:zombie", 2, 0, 10);
		// near is 2 blocks from the brute, edge 4.5 and outside 5.6; the golem is 2 away on the
		// other side and the player is moved 2 away.
		Zombie edge = play.summon("minecraft:zombie", 4.5, 0, 10);
		Zombie outside = play.summon("minecraft:zombie", 0, 0, 15.6);
		IronGolem golem = play.summon("minecraft:iron_golem", -2, 0, 10);
		Player player = play.game.player;
		player.m_6034_(0, 0, 8);
		// only the slam runs, so only the slam hurts
		brute.f_21345_.m_148105_().removeIf(w -> !w.m_26015_().getClass().getSimpleName().equals("SlamGoal"));
		// The brute's second goal collection and both of each bystander's are emptied, so none of
		// them acts during the ticks.
		brute.f_21346_.m_148105_().clear();
		for (Mob mob : List.of(near, edge, outside, golem)) {
			mob.f_21345_.m_148105_().clear();
			mob.f_21346_.m_148105_().clear();
		}
		// With near as its target, SLAM_IMPACT_TICK ticks bring the slam to impact.
		brute.m_6710_(near);
		play.tick(BruteEntity.SLAM_IMPACT_TICK);
		// Damage is 30 times (1 - distance / 5): 2 blocks give 0.6, so 18, 4.5 blocks give 0.1, so
		// 3, and 5.6 blocks are out of reach.
		assertEquals(20.0F - 18.0F, near.m_21223_(), 0.01F, "2 blocks of 5: 30 * 0.6");
		assertEquals(20.0F - 3.0F, edge.m_21223_(), 0.01F, "4.5 blocks of 5: 30 * 0.1");
		assertEquals(20.0F, outside.m_21223_());
		// The golem and the calm player, each 2 blocks off, keep full health.
		assertEquals(100.0F, golem.m_21223_());
		assertEquals(20.0F, player.m_21223_());
	}
}
