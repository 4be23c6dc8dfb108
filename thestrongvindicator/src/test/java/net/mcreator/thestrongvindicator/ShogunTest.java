/*
 * Tests the shogun in fresh Play worlds, always with an iron golem held in place by NoAI as its
 * target. The tests cover the boss bar, the katana and bow, calling blademasters with a cooldown
 * after they die, switching to the bow at range, the iai slash being stopped by walls, potions
 * below half health, its drops, and the katana's use. Private state is read through reflection.
 * fight keeps the golem's health at 100 while ticking so that long fights do not end by its death.
 */
package net.mcreator.thestrongvindicator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Method;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.thestrongvindicator.entity.BlademasterEntity;
import net.mcreator.thestrongvindicator.entity.ShogunEntity;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.phys.AABB;

class ShogunTest {
	/**
	 * The box spans 120 × 60 × 120 blocks around the origin and is used for every entity count and
	 * drop read.
	 */
	private static final AABB AROUND = new AABB(-60, -10, -60, 60, 50, 60);

	/**
	 * isBowMode is private, so it is called through reflection; the lookup breaks if the method is
	 * renamed or changes its parameters.
	 */
	private static boolean bowMode(ShogunEntity shogun) throws ReflectiveOperationException {
		Method m = ShogunEntity.class.getDeclaredMethod("isBowMode");
		m.setAccessible(true);
		return (boolean) m.invoke(shogun);
	}

	private static long livingBlademasters(Play play) {
		// Only living blademasters are counted, so dead ones that are still in the level do not
		// count.
		return play.game.level.m_45976_(BlademasterEntity.class, AROUND).stream().filter(b -> b.m_6084_()).count();
	}

	/** Ticks while keeping the shogun's target standing. */
	private static void fight(Play play, Mob golem, int ticks) {
		for (int i = 0; i < ticks; i++) {
			golem.m_21153_(100.0F);
			play.tick(1);
		}
	}

	@Test
	void theShogunShowsItsBarFightsWithKatanaAndBowAndCallsTwoBlademastersHeldWhileTheyLive() {
		Play play = new Play();
		play.run("gamemode creative");
		ShogunEntity shogun = play.summon("the_strong_vindicator:shogun", 0, 0, 0);
		// The golem is 5 blocks away.
		Mob golem = play.summon("minecraft:iron_golem", 5, 0, 0, "{NoAI:1b}");
		play.tick(1);
		// After one tick the main hand must hold the katana and the off hand the bow.
		assertEquals("the_strong_vindicator:katana x1 minecraft:bow x1", shogun.m_21205_() + " " + shogun.m_21206_());
		play.tick(200);
		assertTrue(golem.m_21223_() < 100.0F, "hit");
		String render = play.run("render");
		// The bar percentage is expected to be the health divided by 1.5 and rounded; for example,
		// 120 health reads 80%.
		assertTrue(render.matches("(?s).*gui bossbar the_strong_vindicator:shogun RED " + Math.round(shogun.m_21223_() / 1.5F) + "%.*"), render);
		assertEquals(2, livingBlademasters(play));
		fight(play, golem, 300);
		// This counts every blademaster in the box, not only living ones, so none may be added
		// during 300 more ticks.
		assertEquals(2, play.game.level.m_45976_(BlademasterEntity.class, AROUND).size(), "no more while they live");
		for (BlademasterEntity b : play.game.level.m_45976_(BlademasterEntity.class, AROUND))
			play.run("kill " + b.m_19879_());
		// For 200 ticks after the kills no new blademasters may appear.
		fight(play, golem, 200);
		assertEquals(0, livingBlademasters(play), "none within 400 ticks of their deaths");
		// After 400 more ticks, two must have been called again.
		fight(play, golem, 400);
		assertEquals(2, livingBlademasters(play), "called again after");
	}

	@Test
	void beyondTwelveBlocksItTakesToTheBowAndComesBackWithinEightOnlyAfterSevenSeconds() throws ReflectiveOperationException {
		Play play = new Play();
		play.run("gamemode creative");
		// Every test after the first sets BlademasterCooldown to 100000 at summon.
		ShogunEntity shogun = play.summon("the_strong_vindicator:shogun", 0, 0, 0, "{BlademasterCooldown:100000}");
		Mob golem = play.summon("minecraft:iron_golem", 20, 0, 0, "{NoAI:1b}");
		// The golem is 20 blocks away, beyond twelve, and the switch must happen within 40 ticks.
		for (int i = 0; i < 40 && !bowMode(shogun); i++)
			play.tick(1);
		assertTrue(bowMode(shogun));
		// The golem is moved to 5 blocks from wherever the shogun now stands, which is within
		// eight.
		play.run("tp " + golem.m_19879_() + " " + (shogun.m_20185_() + 5) + " 0 " + shogun.m_20189_());
		// Still on the bow after 60 ticks, and off it after 160, which brackets the 140-tick hold.
		play.tick(60);
		assertTrue(bowMode(shogun), "it stays with the bow for 140 ticks");
		play.tick(100);
		assertFalse(bowMode(shogun));
	}

	@Test
	void itsIaiSlashWaveHitsAlongItsLineUnlessABlockStopsIt() {
		for (boolean wall : new boolean[] { false, true }) {
			Play play = new Play();
			play.run("gamemode creative");
			// a pen it cannot walk out of, with a window toward the golem
			play.run("fill -1 0 -1 1 2 1 minecraft:stone");
			play.run("fill 0 0 0 0 2 0 minecraft:air");
			// This opening in the pen is at 1, 1, 0, on the line toward the golem at x 10.5.
			play.run("setblock 1 1 0 minecraft:air");
			// With the wall case the stone at 5, 1, 0 lies on that line, so the slash must leave
			// the golem at its full 100; without it the golem must be at exactly 90.
			if (wall)
				play.run("setblock 5 1 0 minecraft:stone");
			play.summon("the_strong_vindicator:shogun", 0.5, 0, 0.5, "{BlademasterCooldown:100000}");
			Mob golem = play.summon("minecraft:iron_golem", 10.5, 0, 0.5, "{NoAI:1b}");
			play.tick(100);
			assertEquals(wall ? 100.0F : 90.0F, golem.m_21223_(), "wall " + wall);
		}
	}

	@Test
	void belowHalfHealthItDrinksOrThrowsAPotion() {
		Play play = new Play();
		play.run("gamemode creative");
		// Health 60 with the cooldown set keeps blademasters out, and the loop waits up to 40
		// ticks for the potion state to leave POTION_NONE.
		ShogunEntity shogun = play.summon("the_strong_vindicator:shogun", 0, 0, 0, "{Health:60,BlademasterCooldown:100000}");
		play.summon("minecraft:iron_golem", 6, 0, 0, "{NoAI:1b}");
		for (int i = 0; i < 40 && shogun.getPotionState() == ShogunEntity.POTION_NONE; i++)
			play.tick(1);
		int state = shogun.getPotionState();
		assertTrue(state != ShogunEntity.POTION_NONE);
		boolean thrown = false;
		// For 40 more ticks any thrown potion in the box is recorded, since it may land before the
		// loop ends.
		for (int i = 0; i < 40; i++) {
			play.tick(1);
			thrown |= !play.game.level.m_45976_(ThrownPotion.class, AROUND).isEmpty();
		}
		// Drinking must bring at least +9 (60 → 69); otherwise a thrown potion must have been
		// seen.
		if (state == ShogunEntity.POTION_DRINKING)
			assertTrue(shogun.m_21223_() >= 69.0F, "drank: +9");
		else
			assertTrue(thrown);
		assertEquals("the_strong_vindicator:katana x1", shogun.m_21205_().toString(), "the katana is back in hand");
	}

	@Test
	void itsDropsAndTheKatanasBattleCry() {
		Play play = new Play();
		ShogunEntity shogun = play.summon("the_strong_vindicator:shogun", 3, 0, 0, "{NoAI:1b,Health:1}");
		play.run("attack " + shogun.m_19879_());
		String drops = play.game.level.m_45976_(ItemEntity.class, AROUND).stream().map(i -> i.m_32055_().toString()).toList().toString();
		// The regex accepts any emerald stack from 24 to 48.
		assertTrue(drops.matches(".*minecraft:emerald x(2[4-9]|3\\d|4[0-8]).*"), drops);
		assertTrue(drops.contains("minecraft:totem_of_undying x1") && drops.contains("minecraft:enchanted_golden_apple x1"), drops);

		play.run("give the_strong_vindicator:katana");
		// The first use must return CONSUME, giving an effect that reports 200 and 1 from its two
		// getters.
		assertTrue(play.run("use").startsWith("use: CONSUME"));
		assertTrue(play.game.player.m_21124_(MobEffects.f_19600_).m_19557_() == 200 && play.game.player.m_21124_(MobEffects.f_19600_).m_19564_() == 1);
		// Using the katana again right away must fail while the 600-tick cooldown runs.
		assertEquals(InteractionResult.FAIL, play.game.player.m_21205_().m_41720_().m_7203_(play.game.level, play.game.player, InteractionHand.MAIN_HAND).result(),
				"cooling down for 600 ticks");
	}
}
