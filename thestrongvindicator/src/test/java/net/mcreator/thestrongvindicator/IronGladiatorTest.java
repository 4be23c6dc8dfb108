/*
 * Tests the iron gladiator: its rush, its daze after hitting a wall and the damage bonus while
 * dazed, its close moves, the leash to a village home, loot and club drops, the club item's hit,
 * natural spawn rules tied to zombie villages, and illagers turning into gladiators after killing
 * a golem. Each test builds its own Play. Config flags are static, so a test that turns one off
 * restores it in a finally block. The last two tests share killGolem.
 */
package net.mcreator.thestrongvindicator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import net.mcreator.thestrongvindicator.entity.IronGladiatorEntity;
import net.mcreator.thestrongvindicator.entity.IronGladiatorRegistry;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Vindicator;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.raid.Raid;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;

class IronGladiatorTest {
	@Test
	void itRushesIsDazedByAWallAndThenTakesHalfAgainAsMuchDamage() {
		Play play = new Play();
		IronGladiatorEntity gladiator = play.summon("the_strong_vindicator:iron_gladiator", 0, 0, 30);
		// Waits up to 200 single ticks for the rush to begin; the list output is attached as the
		// failure message.
		for (int i = 0; i < 200 && gladiator.getAttackState() != IronGladiatorEntity.STATE_RUSH_CHARGE; i++)
			play.tick(1);
		assertEquals(IronGladiatorEntity.STATE_RUSH_CHARGE, gladiator.getAttackState(), play.run("list"));
		// Fills a stone wall 7 wide and 3 high, 4 blocks toward lower z, in the path it runs. 20
		// ticks must be enough for it to hit the wall and be dazed.
		play.run("fill -3 0 " + (int) (gladiator.m_20189_() - 4) + " 3 2 " + (int) (gladiator.m_20189_() - 4) + " stone");
		play.tick(20);
		assertEquals(IronGladiatorEntity.STATE_DAZED, gladiator.getAttackState(), play.run("list"));
		play.run("attack " + gladiator.m_19879_());
		// While dazed, a bare-hand hit of 1 counts 1.5 times, so 90 - 1.5 = 88.5, which means its
		// full health is 90.
		assertEquals(88.5F, gladiator.m_21223_(), "a fist's 1 becomes 1.5");
		play.tick(80);
		assertEquals(IronGladiatorEntity.STATE_IDLE, gladiator.getAttackState());
		// With this field at 0 the second hit lands at its plain 1 once the daze is over: 88.5 - 1
		// = 87.5.
		gladiator.f_19802_ = 0;
		play.run("attack " + gladiator.m_19879_());
		assertEquals(87.5F, gladiator.m_21223_(), "out of the daze a hit counts once");
	}

	@Test
	void upCloseItPuntsSlugsAndSlamsWithSlowness() {
		Play play = new Play();
		// Moves the player 60 blocks off so that the fight is with the golem 2 blocks from the
		// gladiator.
		play.run("tp 0 0 -60");
		IronGladiatorEntity gladiator = play.summon("the_strong_vindicator:iron_gladiator", 0, 0, 0);
		IronGolem golem = play.summon("minecraft:iron_golem", 2, 0, 0);
		golem.m_21557_(true);
		Set<Integer> moves = new HashSet<>();
		List<Integer> close = List.of(IronGladiatorEntity.STATE_PUNT, IronGladiatorEntity.STATE_SLUG, IronGladiatorEntity.STATE_SLAM);
		boolean slowed = false;
		// Up to 1200 ticks, recording every attack state seen, until the punt, slug and slam have
		// all appeared and the golem has carried the effect checked.
		for (int i = 0; i < 1200 && !(moves.containsAll(close) && slowed); i++) {
			golem.m_21153_(golem.m_21233_());
			play.tick(1);
			moves.add(gladiator.getAttackState());
			slowed |= golem.m_21023_(MobEffects.f_19597_);
		}
		assertTrue(moves.containsAll(close), moves.toString());
		assertTrue(slowed);
	}

	@Test
	void inAnAbandonedVillageItIsLeashedToItsHome() {
		Play play = new Play();
		// A zombie-variant village is placed at (100, 100). A gladiator summoned inside it at
		// (115, 125) records HomeX 115; one at z 60 gets no home.
		play.run("place structure minecraft:village_plains 100 0 100 zombie");
		IronGladiatorEntity home = play.summon("the_strong_vindicator:iron_gladiator", 115, 0, 125);
		IronGladiatorEntity stray = play.summon("the_strong_vindicator:iron_gladiator", 100, 0, 60);
		assertEquals(115, home.m_20240_(new CompoundTag()).m_128451_("HomeX"));
		assertFalse(stray.m_20240_(new CompoundTag()).m_128441_("HomeX"), "no home outside the village");
		// With the player at x 175, 60 blocks from home x 115, a target forced onto it is dropped
		// after one tick.
		play.run("tp 175 0 125");
		home.m_6710_(play.game.player);
		play.tick(1);
		assertEquals(null, home.m_5448_(), "a target 60 blocks from home is dropped");
		// Home given by NBT but standing at z 60: after 100 ticks it must be past z 70, at least
		// 10 of the 65 blocks back toward z 125.
		IronGladiatorEntity away = play.summon("the_strong_vindicator:iron_gladiator", 115, 0, 60, "{HomeX:115,HomeY:0,HomeZ:125}");
		play.tick(100);
		assertTrue(away.m_20189_() > 70.0D, "it walks back home: " + away.m_20182_());
	}

	@Test
	void itDropsItsLootAndAfterAPlayersHitSometimesAWornClub() {
		Play play = new Play();
		int clubs = 0;
		// Twelve gladiators 4 blocks apart on x, where only the even ones are hit by the player
		// before the kill. Each drop is matched to its gladiator by an x of exactly i * 4.
		for (int i = 0; i < 12; i++) {
			IronGladiatorEntity gladiator = play.summon("the_strong_vindicator:iron_gladiator", i * 4, 0, 40);
			if (i % 2 == 0)
				play.run("attack " + gladiator.m_19879_());
			play.run("kill " + gladiator.m_19879_());
			for (Entity e : play.game.level.m_8583_())
				if (e instanceof ItemEntity item && item.m_20185_() == i * 4) {
					ItemStack stack = item.m_32055_();
					// A club may only come from a hit gladiator, and with damage under 300, below
					// half of its 600 durability.
					if (stack.m_41720_() == IronGladiatorRegistry.IRON_GLADIATOR_CLUB.get()) {
						assertTrue(i % 2 == 0, "only after a player's hit");
						assertTrue(stack.m_41773_() < 300, "worn below half of 600");
						clubs++;
					}
					// The other item checked must also come only from the even, hit gladiators.
					assertTrue(i % 2 == 0 || stack.m_41720_() != Items.f_41913_);
				}
		}
		assertTrue(clubs > 0);
		assertTrue(play.run("list").contains("minecraft:iron_ingot"));
	}

	@Test
	void theClubPopsItsTargetUpwardWithASound() {
		Play play = new Play();
		// The club is given, then a zombie at 20 health is hit. The message puts the club at 9
		// damage, the iron tier plus a bonus of 6, leaving 20 - 9 = 11.
		play.run("give the_strong_vindicator:iron_gladiator_club");
		Zombie zombie = play.summon("minecraft:zombie", 1, 0, 1);
		play.tick(1);
		// This output is discarded; the check after the attack looks for the hit sound at the
		// zombie's position with volume 1.0 and pitch 0.8.
		play.run("sounds");
		play.run("attack " + zombie.m_19879_());
		assertEquals(11.0F, zombie.m_21223_(), "iron tier with a bonus of 6: 9 damage");
		assertTrue(zombie.m_20184_().f_82480_ > 0.4D, "knockback lift plus 0.4: " + zombie.m_20184_());
		assertTrue(play.run("sounds").contains("minecraft:f_12057_ at " + String.format("(%.2f, 0.00, %.2f)", zombie.m_20185_(), zombie.m_20189_()) + " volume 1.0 pitch 0.8"));
		assertEquals(600, play.game.player.m_21205_().m_41776_());
	}

	@Test
	void onlyAZombieVillageAddsItToTheNightsSpawnsAndItsRulesHold() {
		Play play = new Play();
		// Two plains villages 200 blocks apart, and only the first is the zombie variant. The
		// gladiator must be a possible monster spawn at (10, 10) inside it, never inside the other
		// village, and never as a creature.
		play.run("place structure minecraft:village_plains 0 0 0 zombie");
		play.run("place structure minecraft:village_plains 200 0 0");
		assertTrue(play.game.level.potentialSpawns(MobCategory.MONSTER, new BlockPos(10, 0, 10)).stream().anyMatch(d -> d.f_48404_ == IronGladiatorRegistry.IRON_GLADIATOR.get()));
		assertFalse(play.game.level.potentialSpawns(MobCategory.MONSTER, new BlockPos(210, 0, 10)).stream().anyMatch(d -> d.f_48404_ == IronGladiatorRegistry.IRON_GLADIATOR.get()));
		assertFalse(play.game.level.potentialSpawns(MobCategory.CREATURE, new BlockPos(10, 0, 10)).stream().anyMatch(d -> d.f_48404_ == IronGladiatorRegistry.IRON_GLADIATOR.get()));
		int allowed = 0;
		// Natural spawns pass at random: 300 tries must allow between 60 and 140, around the 100
		// that one in three gives.
		for (int i = 0; i < 300; i++)
			if (IronGladiatorEntity.checkSpawnRules(IronGladiatorRegistry.IRON_GLADIATOR.get(), play.game.level, MobSpawnType.NATURAL, new BlockPos(10, 0, 10), play.game.level.f_46441_))
				allowed++;
		assertTrue(allowed > 60 && allowed < 140, "one in three: " + allowed);
		assertFalse(IronGladiatorEntity.checkSpawnRules(IronGladiatorRegistry.IRON_GLADIATOR.get(), play.game.level, MobSpawnType.NATURAL, new BlockPos(210, 0, 10), play.game.level.f_46441_));
		// A spawn egg passes even outside a zombie village.
		assertTrue(IronGladiatorEntity.checkSpawnRules(IronGladiatorRegistry.IRON_GLADIATOR.get(), play.game.level, MobSpawnType.SPAWN_EGG, new BlockPos(210, 0, 10), play.game.level.f_46441_));
		// With a gladiator at x 90, 80 blocks from (10, 10), all 30 natural checks must fail,
		// since another one stands within 96.
		play.summon("the_strong_vindicator:iron_gladiator", 90, 0, 10);
		for (int i = 0; i < 30; i++)
			assertFalse(IronGladiatorEntity.checkSpawnRules(IronGladiatorRegistry.IRON_GLADIATOR.get(), play.game.level, MobSpawnType.NATURAL, new BlockPos(10, 0, 10), play.game.level.f_46441_), "another within 96");
	}

	@Test
	void anIllagerThatKillsAGolemMayEvolveKeepingItsRaidAndWave() {
		Play play = new Play();
		Raid raid = new Raid();
		IronGladiatorEntity gladiator = null;
		// Evolution is random, so up to 60 vindicators 5 blocks apart each join the raid with 3
		// and kill a golem, until a gladiator appears within 1 block of one. Each round the
		// vindicator's m_213877_() must match whether a gladiator was found.
		for (int i = 0; i < 60 && gladiator == null; i++) {
			Vindicator vindicator = play.summon("minecraft:vindicator", i * 5, 0, 40);
			raid.m_37713_(3, vindicator, null, true);
			killGolem(play, vindicator, i * 5);
			for (IronGladiatorEntity g : play.game.level.m_45976_(IronGladiatorEntity.class, vindicator.m_20191_().m_82400_(1.0D)))
				gladiator = g;
			assertEquals(gladiator != null, vindicator.m_213877_());
		}
		assertTrue(gladiator != null);
		// The gladiator keeps the vindicator's raid and reads back the 3 it joined with.
		assertEquals(raid, gladiator.m_37885_());
		assertEquals(3, gladiator.m_37887_());
	}

	@Test
	void noEvolutionWhenTheConfigIsOffOrTheKillerIsNoPlainIllager() {
		Play play = new Play();
		// Restored in finally, so a failing loop cannot leave evolution off for later tests.
		Config.illagerEvolveIronGladiator.set(false);
		try {
			for (int i = 0; i < 40; i++)
				killGolem(play, play.summon("minecraft:vindicator", i * 5, 0, 40), i * 5);
		} finally {
			Config.illagerEvolveIronGladiator.set(true);
		}
		// Zombie and gladiator killers must not evolve: the 40 gladiators found are just the 40
		// summoned as killers.
		for (int i = 0; i < 40; i++) {
			killGolem(play, play.summon("minecraft:zombie", i * 5, 0, 80), i * 5);
			killGolem(play, play.summon("the_strong_vindicator:iron_gladiator", i * 5, 0, 120), i * 5);
		}
		assertEquals(40, play.game.level.m_45976_(IronGladiatorEntity.class, new AABB(-1000, -64, -1000, 1000, 320, 1000)).size());
	}

	/**
	 * Summons the golem at the given x, 2 blocks beyond the killer on z, and hands it 1000 damage
	 * built from the killer.
	 */
	private static void killGolem(Play play, net.minecraft.world.entity.Mob killer, double x) {
		IronGolem golem = play.summon("minecraft:iron_golem", x, 0, killer.m_20189_() + 2);
		golem.m_6469_(killer.m_269291_().m_269333_(killer), 1000.0F);
	}
}
