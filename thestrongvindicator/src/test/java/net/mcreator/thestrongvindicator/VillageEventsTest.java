/*
 * Exercises village faction rules: hostile mobs get extra target goals, a brute killed by a zombie
 * comes back as a zombie brute, golems, gigantologers and brutes leave each other alone, and
 * striking a villager makes nearby guardians target the striker. Each test builds a fresh Play
 * world, summons mobs at fixed spots, then ticks or issues commands and reads targets back.
 */
package net.mcreator.thestrongvindicator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.thestrongvindicator.entity.BruteEntity;
import net.mcreator.thestrongvindicator.entity.GigantologerEntity;
import net.mcreator.thestrongvindicator.entity.VillageEvents;
import net.mcreator.thestrongvindicator.entity.ZombieVillagerBruteEntity;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;

class VillageEventsTest {
	@Test
	void joiningHostileMobsAreGivenGuardianAndGigantologerTargetGoals() {
		Play play = new Play();
		Zombie zombie = play.summon("minecraft:zombie", 80, 0, 80);
		// Counts wrapped goals in the zombie's f_21346_ set whose goal is a GuardianTargetGoal;
		// exactly one is expected.
		long guardian = zombie.f_21346_.m_148105_().stream().filter(w -> w.m_26015_() instanceof VillageEvents.GuardianTargetGoal).count();
		// Matches the exact NearestAttackableTargetGoal class, so a GuardianTargetGoal is not
		// counted here, and only goals whose m_26012_ value is 3.
		long hunters = zombie.f_21346_.m_148105_().stream().filter(w -> w.m_26012_() == 3 && w.m_26015_().getClass() == NearestAttackableTargetGoal.class).count();
		assertEquals(1, guardian);
		assertEquals(3, hunters, "villagers and iron golems, as zombies hunt, and gigantologers");
		BruteEntity brute = play.summon("the_strong_vindicator:brute", 86, 0, 80);
		play.tick(20);
		assertEquals(brute, zombie.m_5448_());
	}

	@Test
	void aBruteKilledByAZombieRisesAsAZombieBrute() {
		Play play = new Play();
		BruteEntity brute = play.summon("the_strong_vindicator:brute", 80, 0, 80);
		Zombie zombie = play.summon("minecraft:zombie", 82, 0, 80);
		zombie.m_7327_(brute);
		// Between the two hits the brute is set to 1 and f_19802_ to 0; after the second hit it
		// must be removed, with one ZombieVillagerBruteEntity in its box grown by 1.
		brute.m_21153_(1.0F);
		brute.f_19802_ = 0;
		zombie.m_7327_(brute);
		assertTrue(brute.m_213877_());
		assertEquals(1, play.game.level.m_45976_(ZombieVillagerBruteEntity.class, brute.m_20191_().m_82400_(1)).size());
	}

	@Test
	void villageSideMobsDoNotTurnOnEachOther() {
		Play play = new Play();
		IronGolem golem = play.summon("minecraft:iron_golem", 80, 0, 80);
		play.summon("the_strong_vindicator:gigantologer", 86, 0, 80);
		BruteEntity brute = play.summon("the_strong_vindicator:brute", 80, 0, 86);
		play.tick(100);
		// The output of the list command is the failure message, so every entity is shown if the
		// golem has picked a target.
		assertEquals(null, golem.m_5448_(), play.run("list"));
		// A direct m_6710_ call with the brute must also leave the golem without a target, not
		// only its own search.
		golem.m_6710_(brute);
		assertEquals(null, golem.m_5448_());
	}

	@Test
	void hittingAVillagerAngersTheGuardiansThatSeeIt() {
		Play play = new Play();
		GigantologerEntity giant = play.summon("the_strong_vindicator:gigantologer", 80, 0, 80);
		BruteEntity brute = play.summon("the_strong_vindicator:brute", 80, 0, 90);
		Villager villager = play.summon("minecraft:villager", 85, 0, 85);
		// The player stands two blocks from the villager, between the gigantologer at 80,80 and
		// the brute at 80,90.
		play.game.player.m_6034_(85, 0, 87);
		assertFalse(giant.isAngryAt(play.game.player));
		play.run("attack " + villager.m_19879_());
		assertTrue(giant.isAngryAt(play.game.player));
		assertTrue(brute.m_21674_(play.game.player));
		// Anger is checked right after the hit, but targets only after ticking, up to 100 ticks
		// until both brute and giant hold one.
		for (int i = 0; i < 100 && (brute.m_5448_() == null || giant.m_5448_() == null); i++)
			play.tick(1);
		assertEquals(play.game.player, brute.m_5448_());
		assertEquals(play.game.player, giant.m_5448_());
	}
}
