/*
 * Tests the coder's fork decoy. Its first hit does no harm and spawns four disguised clones; a
 * clone the player hits vanishes and blinds the player, and a hit on the real body during the
 * decoy lands and ends the clones. Over time it also types an effect command that takes hold on
 * the player. Render output is read for the action bar text and the textures drawn.
 */
package net.mcreator.thestrongvindicator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.thestrongvindicator.entity.CoderEntity;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.phys.AABB;

class CoderTest {
	private static final AABB AROUND = new AABB(-50, -10, -50, 50, 50, 50);

	private static List<CoderEntity> coders(Play play) {
		// Every coder in the 100 by 60 by 100 box, original and clones alike.
		return play.game.level.m_45976_(CoderEntity.class, AROUND);
	}

	@Test
	void theFirstHitForksItIntoFourLookalikeClonesThatScatter() {
		Play play = new Play();
		CoderEntity coder = play.summon("the_strong_vindicator:coder", 2, 0, 0);
		play.run("attack " + coder.m_19879_());
		// Health stays at 24 after the first attack; the clones appear one tick later.
		assertEquals(24.0F, coder.m_21223_(), "the first hit does no harm");
		play.tick(1);
		List<CoderEntity> all = coders(play);
		// The original plus four clones, all disguised, with only the clone texture rendered.
		assertEquals(5, all.size());
		assertTrue(all.stream().allMatch(CoderEntity::isDisguised));
		String render = play.run("render");
		assertTrue(render.contains("gui actionbar > fork()"), render);
		assertFalse(render.contains("textures/entities/coder.png"), render);
		assertTrue(render.contains("textures/entities/coder_clone.png"), render);
		// 300 ticks end the decoy: only the original remains, no longer disguised.
		play.tick(300);
		assertEquals(List.of(coder), coders(play), "the clones are gone when the decoy time ends");
		assertFalse(coder.isDisguised());
	}

	@Test
	void aClonePunishesItsAttackerAndTheRealBodyHitDuringTheDecoyOpensUp() {
		Play play = new Play();
		CoderEntity coder = play.summon("the_strong_vindicator:coder", 2, 0, 0, "{NoAI:1b}");
		play.run("attack " + coder.m_19879_());
		play.tick(1);
		// Any coder other than the original is a clone.
		CoderEntity clone = coders(play).stream().filter(c -> c != coder).findFirst().orElseThrow();
		play.run("attack " + clone.m_19879_());
		assertTrue(clone.m_213877_());
		assertTrue(play.game.player.m_21023_(MobEffects.f_19610_), "blinded");
		play.tick(10);
		play.run("attack " + coder.m_19879_());
		// After 10 ticks the real body takes damage, and one tick later its clones are gone.
		assertTrue(coder.m_21223_() < 24.0F, "the real body takes the hit");
		play.tick(1);
		assertEquals(List.of(coder), coders(play), "and its clones are gone");
		float health = coder.m_21223_();
		play.tick(20);
		play.run("attack " + coder.m_19879_());
		// Twenty ticks later a further hit still lowers health, so no new fork was made.
		assertTrue(coder.m_21223_() < health, "still open: no new fork");
	}

	@Test
	void itTypesAnEffectCommandAtThePlayerAndItTakesHold() {
		Play play = new Play();
		play.summon("the_strong_vindicator:coder", 8, 0, 0);
		String typed = "";
		// Collects every tick's render output until the player has any effect, at most 300 ticks,
		// so the typed command can be found in the whole record.
		for (int i = 0; i < 300 && play.game.player.m_21220_().isEmpty(); i++) {
			play.tick(1);
			typed += play.run("render");
		}
		assertFalse(play.game.player.m_21220_().isEmpty());
		assertTrue(typed.contains("> /effect give Player "), typed);
	}
}
