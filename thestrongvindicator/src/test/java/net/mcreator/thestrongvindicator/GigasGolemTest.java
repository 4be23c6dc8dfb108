/*
 * Exercises the Gigas Golem boss: attack states, rock and beam, wall breaking, exposure after head
 * hits, the spawn game rule, death drops and the tremor's camera shake. Tests read results through
 * the level, entity accessors and the text of the render and list commands. throwRock drops a rock
 * straight down at a known spot, so impact effects can be checked in place. Game rules changed by
 * a test are set back in finally blocks, so a failed assertion does not leave them changed.
 */
package net.mcreator.thestrongvindicator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

import net.mcreator.thestrongvindicator.entity.GigasGolemEntity;
import net.mcreator.thestrongvindicator.entity.GigasRockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Vindicator;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

class GigasGolemTest {
	@Test
	void itTrudgesThroughWallsLobsARockAndBurnsAFarTargetWithItsBeam() {
		Play play = new Play();
		// Moves the player to z -300, far from the golem at z 30 and the target at z -20.
		play.run("tp 0 0 -300");
		// A cobblestone wall from x -3 to 3 and y 1 to 3 at z 20 lies between the golem and the
		// target, so the golem's path crosses it.
		play.run("fill -3 1 20 3 3 20 cobblestone");
		IronGolem target = play.summon("minecraft:iron_golem", 0, 0, -20);
		target.m_21557_(true);
		GigasGolemEntity golem = play.summon("the_strong_vindicator:gigas_golem", 0, 0, 30);
		Set<Integer> states = new HashSet<>();
		boolean rock = false;
		float beamed = 0.0F;
		// Runs until a rock has existed and a beam hit has been seen, or 2000 ticks pass.
		for (int i = 0; i < 2000 && !(rock && beamed > 0.0F); i++) {
			// The target is reset to its m_21233_ value every tick, so it survives and each beam
			// hit is measured from full.
			target.m_21153_(target.m_21233_());
			// Whenever the golem comes within 15 blocks while in state NONE it is sent back to z
			// 30, keeping the target at the range where lob and beam are chosen.
			if (golem.m_20270_(target) < 15.0F && golem.getAttackState() == GigasGolemEntity.NONE)
				play.run("tp " + golem.m_19879_() + " 0 0 30");
			play.tick(1);
			states.add(golem.getAttackState());
			// rock becomes true once any GigasRockEntity is in the box and stays true after the
			// rock breaks.
			rock |= !play.game.level.m_45976_(GigasRockEntity.class, new AABB(-100, -10, -100, 100, 100, 100)).isEmpty();
			if (golem.getAttackState() == GigasGolemEntity.BEAM_FIRE)
				beamed = Math.max(beamed, target.m_21233_() - target.m_21223_());
		}
		assertTrue(states.contains(GigasGolemEntity.LOB) && rock, states.toString());
		assertEquals(45.0F, beamed, "a beam hit");
		// (0,2,20) is in the middle of the wall, so an empty block there means the golem broke
		// through.
		assertTrue(play.game.level.m_8055_(new BlockPos(0, 2, 20)).m_60795_(), "the wall in its path is broken");
	}

	@Test
	void theRocksImpactSparesAlliesBreaksOnlySoftBlocksAndShakesPlayersNearby() {
		Play play = new Play();
		GigasGolemEntity golem = play.summon("the_strong_vindicator:gigas_golem", 0, 0, 40);
		IronGolem ironGolem = play.summon("minecraft:iron_golem", 12, 0, 0);
		Vindicator vindicator = play.summon("minecraft:vindicator", 8, 0, 0);
		ironGolem.m_21557_(true);
		vindicator.m_21557_(true);
		// A stone row at y 0 from x 9 to 11 on z 2, with obsidian at (10,1,2) above it, tests
		// which blocks the impact breaks.
		play.run("fill 9 0 2 11 0 2 stone");
		play.run("setblock 10 1 2 obsidian");
		throwRock(play, golem, 10, 0);
		// 72 is 28 below the iron golem's starting 100.
		assertEquals(72.0F, ironGolem.m_21223_(), "28 damage");
		// The horizontal speed is the hypotenuse of the x and z parts of m_20184_; above 1 shows a
		// push.
		assertTrue(Math.hypot(ironGolem.m_20184_().f_82479_, ironGolem.m_20184_().f_82481_) > 1.0D, "pushed away from the impact: " + ironGolem.m_20184_());
		// The vindicator keeps its starting 24, so the raider took nothing.
		assertEquals(24.0F, vindicator.m_21223_(), "a raider is its ally");
		assertTrue(play.game.level.m_8055_(new BlockPos(10, 0, 2)).m_60795_());
		assertFalse(play.game.level.m_8055_(new BlockPos(10, 1, 2)).m_60795_(), "obsidian is too hard");
		assertTrue(play.game.player.m_21023_(GigasGolemRegistry.TREMOR.get()));

		// With mobGriefing false, a second rock on fresh stone at (40,0,42) must leave the block
		// standing; the finally block turns the rule back on even if the assertion fails.
		play.run("gamerule mobGriefing false");
		try {
			play.run("setblock 40 0 42 stone");
			throwRock(play, golem, 40, 40);
			assertFalse(play.game.level.m_8055_(new BlockPos(40, 0, 42)).m_60795_(), "no griefing, no holes");
		} finally {
			play.run("gamerule mobGriefing true");
		}
	}

	/**
	 * Creates a rock owned by the golem at y 6, 1.5 past z, and gives m_20256_ a motion of
	 * (0,-1,0). The rock is added to the level, the helper ticks until m_213877_ turns true or 20
	 * ticks pass, and then it asserts that m_213877_ did turn true.
	 */
	private static void throwRock(Play play, GigasGolemEntity golem, double x, double z) {
		GigasRockEntity rock = new GigasRockEntity(play.game.level, golem);
		rock.m_6034_(x, 6.0D, z + 1.5D);
		rock.m_20256_(new Vec3(0.0D, -1.0D, 0.0D));
		play.game.level.m_7967_(rock);
		for (int i = 0; i < 20 && !rock.m_213877_(); i++)
			play.tick(1);
		assertTrue(rock.m_213877_(), "it shatters on impact");
	}

	@Test
	void headHitsExposeItAndThenEveryHitCountsTwice() {
		Play play = new Play();
		GigasGolemEntity golem = play.summon("the_strong_vindicator:gigas_golem", 0, 0, 6);
		play.run("fill 0 0 0 0 4 0 stone");
		// Stands the player on a five-high stone pillar at (0,5,0), facing up toward the golem at
		// z 6, so the attacks land as head hits.
		play.run("tp 0 5 0 facing 0 6.65 5.1");
		// Strength at amplifier 30 for 60 seconds makes each hit worth 94.
		play.run("effect give " + play.game.player.m_19879_() + " minecraft:strength 60 30");
		play.tick(1);
		play.run("attack " + golem.m_19879_());
		assertFalse(golem.isExposed(), "94 is short of 150");
		// One hit takes 1024 down to 930; the 94 counted is short of the 150 needed to expose the
		// golem.
		assertEquals(1024.0F - 94.0F, golem.m_21223_());
		play.run("attack " + golem.m_19879_());
		assertFalse(golem.isExposed(), "a hit in its hurt time deals nothing and counts nothing");
		// Eleven ticks outlast the hurt time, so the next hit adds another 94, and the total of
		// 188 passes 150.
		play.tick(11);
		play.run("attack " + golem.m_19879_());
		assertTrue(golem.isExposed());
		play.tick(11);
		float before = golem.m_21223_();
		play.run("attack " + golem.m_19879_());
		// Once exposed, each hit counts twice: 94 becomes 188.
		assertEquals(before - 188.0F, golem.m_21223_());
		assertTrue(play.run("render").contains("gui bossbar the_strong_vindicator:gigas_golem PURPLE"));
	}

	@Test
	void withItsGameRuleOffOnlyAutomaticSpawnsAreDiscarded() {
		Play play = new Play();
		// The command's reply must end with the new value, false.
		assertTrue(play.run("gamerule gigasGolemEnabled false").endsWith("false"));
		try {
			// A golem created directly and finalized with MobSpawnType.NATURAL counts as an
			// automatic spawn and must be removed at once while the rule is off; one placed by
			// summon must stay.
			GigasGolemEntity natural = GigasGolemRegistry.GIGAS_GOLEM.get().m_20615_(play.game.level);
			natural.m_6518_(play.game.level, play.game.level.m_6436_(new BlockPos(0, 0, 0)), MobSpawnType.NATURAL, null, null);
			assertTrue(natural.m_213877_());
			GigasGolemEntity summoned = play.summon("the_strong_vindicator:gigas_golem", 0, 0, 40);
			assertFalse(summoned.m_213877_());
		} finally {
			play.run("gamerule gigasGolemEnabled true");
		}
		// With the rule back on, the same natural path keeps the golem.
		GigasGolemEntity natural = GigasGolemRegistry.GIGAS_GOLEM.get().m_20615_(play.game.level);
		natural.m_6518_(play.game.level, play.game.level.m_6436_(new BlockPos(0, 0, 0)), MobSpawnType.NATURAL, null, null);
		assertFalse(natural.m_213877_());
	}

	@Test
	void itsDeathFinaleScattersTheLootAndItsExperience() {
		Play play = new Play();
		GigasGolemEntity golem = play.summon("the_strong_vindicator:gigas_golem", 0, 0, 40);
		play.run("kill " + golem.m_19879_());
		// After DEATH_TICKS - 2 ticks it must still exist, and 5 more ticks must see it gone,
		// which pins the end of the death sequence to that window.
		play.tick(GigasGolemEntity.DEATH_TICKS - 2);
		assertFalse(golem.m_213877_(), "still dying");
		play.tick(5);
		assertTrue(golem.m_213877_());
		String list = play.run("list");
		// The list output must name both custom items in quotes and an enchanted book.
		assertTrue(list.contains("\"Gigas Blade\"") && list.contains("\"Gigas Core\"") && list.contains("minecraft:enchanted_book"), list);
		int xp = 0;
		// Sums the value of every ExperienceOrb in the level; the total must be 12000, however it
		// is split among orbs.
		for (Entity e : play.game.level.m_8583_())
			if (e instanceof ExperienceOrb orb)
				xp += orb.value();
		assertEquals(12000, xp);
	}

	@Test
	void theTremorShakesThePlayersCamera() {
		Play play = new Play();
		// Before the effect, the render text reports a camera with all three angles at zero.
		assertTrue(play.run("render").contains("camera yaw 0.00 pitch 0.00 roll 0.00"));
		play.run("effect give " + play.game.player.m_19879_() + " the_strong_vindicator:gigas_tremor 5 2");
		play.tick(3);
		assertFalse(play.run("render").contains("camera yaw 0.00 pitch 0.00 roll 0.00"));
		play.summon("the_strong_vindicator:gigas_rock", 0, 3, 5);
		// A summoned rock must render as 6 quads using the block atlas texture.
		assertTrue(play.run("render").contains("GigasRockRenderer texture minecraft:textures/atlas/blocks.png quads 6"));
	}
}
