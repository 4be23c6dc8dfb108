/*
 * Checks the vampire's bat form, sun damage and curse, its feeding and raid infection that make
 * fleders, its rise from a lightning-struck mob, the curse's cut to food, and rendering. Each test
 * starts a fresh Play and finds mobs through the all helper over the AROUND box. Several tests
 * tick one step at a time until a condition holds or a cap passes. A timeout then fails at the
 * following assert.
 */
package net.mcreator.thestrongvindicator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.thestrongvindicator.entity.FlederEntity;
import net.mcreator.thestrongvindicator.entity.VampireEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Evoker;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.raid.Raid;
import net.minecraft.world.phys.AABB;

class VampireTest {
	private static final AABB AROUND = new AABB(-200, -10, -200, 200, 50, 200);

	private static <T extends Entity> List<T> all(Play play, Class<T> type) {
		return play.game.level.m_45976_(type, AROUND);
	}

	@Test
	void aVampireFliesAsABatWhenFarLandsNearAndIsKnockedDownWhenHit() {
		Play play = new Play();
		VampireEntity vampire = play.summon("the_strong_vindicator:vampire", 0, 0, 40);
		play.tick(5);
		// Five ticks after being summoned 40 blocks down z, it must be in bat form.
		assertTrue(vampire.isBat(), "beyond 28 blocks");
		assertTrue(vampire.m_20205_() == 0.6F && vampire.m_20206_() < 1.0F, "bat sized");
		for (int i = 0; i < 100 && vampire.isBat(); i++)
			play.tick(1);
		assertTrue(vampire.m_20270_(play.game.player) <= VampireEntity.BAT_LAND_MAX, "landed near");
		// Moving the player to z -40 puts it about 80 blocks along z from the vampire's start, and
		// two ticks must then be enough to take off again.
		play.run("tp 0 0 -40");
		play.tick(2);
		assertTrue(vampire.isBat(), "off again when the player is far");
		play.run("attack " + vampire.m_19879_());
		assertFalse(vampire.isBat(), "knocked down");
		play.tick(20);
		assertFalse(vampire.isBat(), "held on the ground a while");
	}

	@Test
	void aVampireBurnsByDayButNotByNight() {
		Play night = new Play();
		VampireEntity dark = night.summon("the_strong_vindicator:vampire", 0, 0, 100);
		night.tick(40);
		// At night the vampire keeps its 40 over 40 ticks; by day the same span must lower it.
		assertEquals(40.0F, dark.m_21223_());
		Play day = new Play();
		day.run("time set day");
		VampireEntity lit = day.summon("the_strong_vindicator:vampire", 0, 0, 100);
		day.tick(40);
		assertTrue(lit.m_21223_() < 40.0F);
	}

	@Test
	void aVampireCursesThePlayerItFights() {
		Play play = new Play();
		play.summon("the_strong_vindicator:vampire", 0, 0, 10);
		for (int i = 0; i < 200 && !play.game.player.m_21023_(VampireRegistry.CURSE.get()); i++)
			play.tick(1);
		assertTrue(play.game.player.m_21023_(VampireRegistry.CURSE.get()));
	}

	@Test
	void aWeakVampireFeedsOnAVillagerThatBecomesAFlederAndComesBackWhenItDies() {
		Play play = new Play();
		play.run("gamemode creative");
		// Summoned at 15 against its usual 40, the vampire feeds. The farmer's level and Xp of 12
		// are checked again after the fleder turns back.
		VampireEntity vampire = play.summon("the_strong_vindicator:vampire", 0, 0, 10, "{Health:15}");
		play.summon("minecraft:villager", 4, 0, 10, "{VillagerData:{profession:\"minecraft:farmer\",level:3},Xp:12}");
		for (int i = 0; i < 200 && all(play, FlederEntity.class).isEmpty(); i++)
			play.tick(1);
		FlederEntity fleder = all(play, FlederEntity.class).get(0);
		assertEquals(vampire.m_20148_(), fleder.getMasterUUID());
		assertTrue(vampire.m_21223_() > 15.0F, "fed");
		// Killing the vampire must turn its fleder back within one tick into a villager with the
		// same profession and the same 12 Xp.
		play.run("kill " + vampire.m_19879_());
		play.tick(1);
		Villager villager = all(play, Villager.class).get(0);
		assertEquals("farmer", villager.m_7141_().m_35571_().toString());
		assertEquals(12, villager.m_7809_());
	}

	@Test
	void inARaidAHealthyVampireInfectsVillagersUntilFiveFledersServeIt() {
		Play play = new Play();
		play.run("gamemode creative");
		VampireEntity vampire = play.summon("the_strong_vindicator:vampire", 0, 0, 10);
		play.summon("minecraft:villager", 20, 0, 10).m_20331_(true);
		play.tick(40);
		assertTrue(all(play, FlederEntity.class).isEmpty(), "no raid, no infection");
		// With no raid, nothing is infected in 40 ticks; after the vampire is passed to m_37713_
		// on a new Raid, infection begins.
		new Raid().m_37713_(1, vampire, null, false);
		for (int i = 0; i < 200 && all(play, FlederEntity.class).isEmpty(); i++)
			play.tick(1);
		assertEquals(1, all(play, FlederEntity.class).size());
		for (int i = 0; i < 5; i++)
			play.summon("the_strong_vindicator:fleder", 60, 0, i * 2, "{NoAI:1b}").m_20331_(true);
		for (FlederEntity f : all(play, FlederEntity.class))
			f.setMaster(vampire);
		play.summon("minecraft:villager", 20, 0, 10);
		play.tick(100);
		assertEquals(6, all(play, FlederEntity.class).size(), "enough fleders: the rest are spared");
	}

	@Test
	void aFlederAttacksThePlayer() {
		Play play = new Play();
		play.summon("the_strong_vindicator:fleder", 3, 0, 0);
		play.tick(60);
		assertTrue(play.game.player.m_21223_() < 20.0F);
	}

	@Test
	void lightningMakesAVampireOfATaggedMobOnlyAndSparesItTheStrike() {
		Play play = new Play();
		play.run("gamemode creative");
		play.summon("minecraft:evoker", 0, 0, 10, "{CustomName:\"Ev\"}");
		Villager villager = play.summon("minecraft:villager", 1, 0, 10);
		play.summon("minecraft:lightning_bolt", 0, 0, 10);
		play.tick(2);
		assertTrue(all(play, Evoker.class).isEmpty());
		VampireEntity vampire = all(play, VampireEntity.class).get(0);
		assertEquals("Ev", vampire.m_7770_().getString());
		assertEquals(40.0F, vampire.m_21223_(), "the strike is cancelled");
		assertTrue(villager.m_6084_() && villager.m_21223_() < 20.0F, "a villager is not in the tag");
		// A second strike on a vampire must not add another, so the count stays one.
		play.summon("minecraft:lightning_bolt", 0, 0, 10);
		play.tick(2);
		assertEquals(1, all(play, VampireEntity.class).size());
	}

	@Test
	void underTheCurseEatingGivesHalfTheFoodAndSaturation() {
		for (boolean cursed : new boolean[] { false, true }) {
			Play play = new Play();
			// From 10 food and 2.0 saturation, the uncursed run ends at 18 and 11.6 and the cursed
			// one at 14 and 6.8, so the 8 food gained becomes 4 and the 9.6 saturation becomes
			// 4.8.
			play.game.player.m_36324_().m_38705_(10);
			play.game.player.m_36324_().m_38717_(2.0F);
			if (cursed)
				play.run("effect give " + play.game.player.m_19879_() + " the_strong_vindicator:vampire_curse 60");
			play.run("give minecraft:cooked_beef");
			play.run("use 40");
			assertEquals(cursed ? 14 : 18, play.game.player.m_36324_().m_38702_());
			assertEquals(cursed ? 6.8F : 11.6F, play.game.player.m_36324_().m_38722_(), 1.0E-4F);
		}
	}

	@Test
	void bothFormsAndTheFlederAreDrawnAndGlowOnlyAtNight() {
		Play play = new Play();
		play.run("gamemode creative");
		// 18000 is midnight in game time and 6000 is noon.
		play.run("time set 18000");
		play.summon("the_strong_vindicator:vampire", 0, 0, 5, "{NoAI:1b}");
		play.summon("the_strong_vindicator:vampire", 3, 0, 5, "{NoAI:1b,Bat:1b}");
		play.summon("the_strong_vindicator:fleder", -3, 0, 5, "{NoAI:1b}");
		String night = play.run("render");
		// The bat form draws an eyes layer from bg.png over its cutout texture, 48 quads each; the
		// noon render must have no eyes layer at all.
		assertTrue(night.contains("entity_cutout_no_cull(the_strong_vindicator:textures/entities/vampire_bat.png)=48, eyes(the_strong_vindicator:textures/entities/bg.png)=48"), night);
		assertTrue(night.contains("VampireRenderer texture the_strong_vindicator:textures/entities/vampire.png quads 96"), night);
		assertTrue(night.contains("FlederRenderer texture the_strong_vindicator:textures/entities/fleder.png quads 96"), night);
		play.run("time set 6000");
		assertFalse(play.run("render").contains("eyes("), "no glow at noon");
	}
}
