/*
 * Tests the necrologer and the exanimator it may leave behind. The necrologer throws potions from
 * range and uses a bonesaw up close, and on death it may send an exanimator after its killer
 * unless config forbids it. The exanimator emerges unhurt, loses its arm and then its head as
 * health falls, charges into walls and is stunned. Its head and arm also work as items. The
 * shocking effect jolts players who are not in creative. The config flag is restored in a finally
 * block.
 */
package net.mcreator.thestrongvindicator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

import net.mcreator.thestrongvindicator.entity.ExanimatorEntity;
import net.mcreator.thestrongvindicator.entity.NecrologerEntity;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

class NecrocusTest {
	private static final AABB AROUND = new AABB(-200, -10, -200, 200, 50, 200);

	@Test
	void aNecrologerThrowsPotionsFromAfarAndSawsUpClose() {
		Play play = new Play();
		// The player is moved 300 blocks away so the villager 20 blocks off is the one attacked.
		play.run("tp 0 0 -300");
		NecrologerEntity necrologer = play.summon("the_strong_vindicator:necrologer", 0, 0, 0);
		assertEquals("the_strong_vindicator:bonesaw x1", necrologer.m_21205_().toString());
		Villager villager = play.summon("minecraft:villager", 0, 0, 20);
		villager.m_21557_(true);
		boolean thrown = false;
		// Up to 200 ticks until the villager dies; a thrown potion seen at any tick sets thrown.
		for (int i = 0; i < 200 && villager.m_6084_(); i++) {
			play.tick(1);
			thrown |= !play.game.level.m_45976_(ThrownPotion.class, AROUND).isEmpty();
		}
		assertTrue(thrown);
		assertFalse(villager.m_6084_(), "sawn down");
		assertTrue(play.run("render").contains("NecrologerRenderer texture the_strong_vindicator:textures/entities/necrologer.png"));
	}

	@Test
	void aDyingNecrologerMaySendAnExanimatorAfterItsKillerUnlessTheConfigSaysNo() {
		Play play = new Play();
		// Strength with amplifier 20 lets one player hit kill each necrologer.
		play.run("effect give " + play.game.player.m_19879_() + " minecraft:strength 60 20");
		ExanimatorEntity opus = null;
		// The exanimator is random, so up to 30 necrologers are killed. The first exanimator found
		// must target the player and still be emerging.
		for (int i = 0; i < 30 && opus == null; i++) {
			NecrologerEntity necrologer = play.summon("the_strong_vindicator:necrologer", 2, 0, 2);
			necrologer.m_21557_(true);
			play.run("attack " + necrologer.m_19879_());
			assertFalse(necrologer.m_6084_());
			for (ExanimatorEntity e : play.game.level.m_45976_(ExanimatorEntity.class, AROUND))
				opus = e;
		}
		assertTrue(opus != null);
		assertEquals(play.game.player, opus.m_5448_());
		assertEquals(ExanimatorEntity.STATE_EMERGE, opus.getState());

		Play quiet = new Play();
		// Reset to true in finally so later tests still get exanimators.
		Config.necrologerSpawnExanimator.set(false);
		try {
			for (int i = 0; i < 20; i++)
				quiet.run("kill " + quiet.summon("the_strong_vindicator:necrologer", 2, 0, 2).m_19879_());
			assertTrue(quiet.game.level.m_45976_(ExanimatorEntity.class, AROUND).isEmpty());
		} finally {
			Config.necrologerSpawnExanimator.set(true);
		}
	}

	@Test
	void anExanimatorEmergesUnhurtThenFightsAndLosesItsArmThenItsHead() {
		Play play = new Play();
		play.run("tp 0 0 -300");
		ExanimatorEntity exanimator = play.summon("the_strong_vindicator:exanimator", 0, 0, 0);
		assertEquals(ExanimatorEntity.STATE_EMERGE, exanimator.getState());
		// A player hit while it emerges leaves it at 175.
		play.run("attack " + exanimator.m_19879_());
		assertEquals(175.0F, exanimator.m_21223_(), "only the kill command's kind of damage passes while it emerges");
		assertFalse(exanimator.m_147207_(new MobEffectInstance(NecrocusRegistry.SHOCKING, 100), null), "shocking does not take");
		IronGolem golem = play.summon("minecraft:iron_golem", 0, 0, 15);
		golem.m_21557_(true);
		Set<Integer> states = new HashSet<>();
		// For 600 ticks the states seen are recorded. Once it has shot and the golem is within 4,
		// the golem is sent back 15 blocks, so both a ranged move and a close move can occur.
		for (int i = 0; i < 600; i++) {
			golem.m_21153_(golem.m_21233_());
			play.tick(1);
			states.add(exanimator.getState());
			if (golem.m_20270_(exanimator) < 4.0F && states.contains(ExanimatorEntity.STATE_SHOOT))
				play.run("tp " + golem.m_19879_() + " 0 0 " + (exanimator.m_20189_() + 15));
		}
		assertTrue(states.contains(ExanimatorEntity.STATE_SHOOT) && (states.contains(ExanimatorEntity.STATE_PUNT) || states.contains(ExanimatorEntity.STATE_POUND)), states.toString());

		// At 80 health it has lost the arm but kept the head, and at 40 the head is gone too.
		exanimator.m_21153_(80.0F);
		assertFalse(exanimator.hasArm());
		assertTrue(exanimator.hasHead());
		exanimator.m_21153_(40.0F);
		assertFalse(exanimator.hasHead());
		states.clear();
		// Armless, it must charge and never shoot. A golem within 8 while it idles is sent back 15
		// blocks so a charge has room.
		for (int i = 0; i < 600 && !states.contains(ExanimatorEntity.STATE_CHARGING); i++) {
			golem.m_21153_(golem.m_21233_());
			if (golem.m_20270_(exanimator) < 8.0F && exanimator.getState() == ExanimatorEntity.STATE_IDLE)
				play.run("tp " + golem.m_19879_() + " 0 0 " + (exanimator.m_20189_() + 15));
			play.tick(1);
			states.add(exanimator.getState());
		}
		assertTrue(states.contains(ExanimatorEntity.STATE_CHARGING) && !states.contains(ExanimatorEntity.STATE_SHOOT), "no arm, no shots: " + states);
	}

	@Test
	void aChargeIntoAWallStunsItAndStunnedItTakesHalfAgainAsMuch() {
		Play play = new Play();
		play.run("tp 0 0 -300");
		ExanimatorEntity exanimator = play.summon("the_strong_vindicator:exanimator", 0, 0, 0);
		// Skipping the emerge state and setting 80 health gives an armless exanimator ready to
		// charge the golem.
		exanimator.setState(ExanimatorEntity.STATE_IDLE);
		exanimator.m_21153_(80.0F);
		IronGolem golem = play.summon("minecraft:iron_golem", 0, 0, 15);
		golem.m_21557_(true);
		for (int i = 0; i < 400 && exanimator.getState() != ExanimatorEntity.STATE_CHARGING; i++)
			play.tick(1);
		assertEquals(ExanimatorEntity.STATE_CHARGING, exanimator.getState());
		// An obsidian wall 7 wide and 5 high is filled 3 blocks toward higher z, where the golem
		// stands; it must be stunned within 40 ticks.
		play.run("fill -3 0 " + (int) (exanimator.m_20189_() + 3) + " 3 4 " + (int) (exanimator.m_20189_() + 3) + " obsidian");
		for (int i = 0; i < 40 && exanimator.getState() != ExanimatorEntity.STATE_STUNNED; i++)
			play.tick(1);
		assertEquals(ExanimatorEntity.STATE_STUNNED, exanimator.getState());
		exanimator.f_19802_ = 0;
		play.run("attack " + exanimator.m_19879_());
		// Stunned, a hit of 1 counts 1.5 times: 80 - 1.5 = 78.5.
		assertEquals(78.5F, exanimator.m_21223_());
		play.run("kill " + exanimator.m_19879_());
		String list = play.run("list");
		assertTrue(list.contains("the_strong_vindicator:exanimator_head x1") || list.contains("the_strong_vindicator:exanimator_arm x1"), list);
	}

	@Test
	void theHeadFiresAfterTenTicksOfChargeThenCoolsDownAndWears() {
		Play play = new Play();
		play.run("give the_strong_vindicator:exanimator_head");
		// Using the head for 9 ticks fires nothing, and 10 fires one ball and wears it 1 of 64.
		// Using it again at once reports cooling down. After 20 ticks it fires again, and the
		// zombie 8 blocks ahead gets shocking.
		play.run("use 9");
		assertTrue(play.game.level.m_45976_(net.mcreator.thestrongvindicator.entity.ElectricBallEntity.class, AROUND).isEmpty(), "too early: nothing");
		assertTrue(play.run("use 10").endsWith("(worn 1/64)"));
		assertEquals(1, play.game.level.m_45976_(net.mcreator.thestrongvindicator.entity.ElectricBallEntity.class, AROUND).size());
		assertTrue(play.run("use 30").contains("cooling down"));
		play.tick(20);
		play.summon("minecraft:zombie", 0, 0, 8);
		assertTrue(play.run("use 60").endsWith("(worn 2/64)"));
		play.tick(10);
		assertTrue(play.run("list").contains("the_strong_vindicator:shocking"), "a hit shocks");
	}

	@Test
	void theArmHitsHardKnocksBackAndTakesNoEnchantment() {
		Play play = new Play();
		Zombie zombie = play.summon("minecraft:zombie", 0, 0, 2);
		zombie.m_21557_(true);
		play.run("give the_strong_vindicator:exanimator_arm");
		play.run("attack " + zombie.m_19879_());
		// A zombie at 20 is left at 6: 1 from the hand plus 13 from the arm is 14.
		assertEquals(6.0F, zombie.m_21223_(), "1 and 13");
		assertTrue(zombie.m_20184_().f_82481_ > 1.5D, "driven back along the player's facing: " + zombie.m_20184_());
		// The arm refuses sharpness, while the bonesaw given next accepts it.
		assertTrue(play.run("enchant " + play.game.player.m_19879_() + " minecraft:sharpness").startsWith("error"));
		play.run("give the_strong_vindicator:bonesaw");
		assertTrue(play.run("enchant " + play.game.player.m_19879_() + " minecraft:sharpness").startsWith("enchanted"));
	}

	@Test
	void shockingJoltsEveryOtherTickButNotACreativePlayer() {
		Play play = new Play();
		// Shocking for 5 seconds must move a survival player within 6 ticks, but must leave a
		// creative player exactly where it stood.
		play.run("effect give " + play.game.player.m_19879_() + " the_strong_vindicator:shocking 5");
		play.tick(1);
		Vec3 first = play.game.player.m_20182_();
		play.tick(6);
		assertTrue(first.m_82554_(play.game.player.m_20182_()) > 0.0D, "it shudders");
		Play creative = new Play();
		creative.run("gamemode creative");
		creative.run("effect give " + creative.game.player.m_19879_() + " the_strong_vindicator:shocking 5");
		Vec3 still = creative.game.player.m_20182_();
		creative.tick(6);
		assertEquals(0.0D, still.m_82554_(creative.game.player.m_20182_()));
		creative.summon("the_strong_vindicator:exanimator", 0, 0, 6);
		assertTrue(creative.run("render").contains("ExanimatorRenderer texture the_strong_vindicator:textures/entities/exanimator.png"));
	}
}
