/*
 * Checks the summoner as it raises fire-resistant minions, casts skeleton fangs, and converts
 * villagers and a bow-armed warrior, then frees the converted when it dies. Owned and converted
 * mobs are found by persistent-data tags over the AROUND box, and the tagged helper counts those
 * carrying CONVERTED_TAG. Most tests first move the player with tp to z -200 or -300, away from
 * the mobs placed at z 12 to 40. Other tests cover the illager's cure, a fang's single bite,
 * zombies that resist the sun, and rendering.
 */
package net.mcreator.thestrongvindicator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.thestrongvindicator.entity.IllagerEntity;
import net.mcreator.thestrongvindicator.entity.SkeletonFangEntity;
import net.mcreator.thestrongvindicator.entity.SummonerEntity;
import net.mcreator.thestrongvindicator.entity.WarriorEntity;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.phys.AABB;

class SummonerTest {
	/**
	 * Reaches 100 blocks each way, so it holds the placed mobs but not the player sent to z -200
	 * or -300.
	 */
	private static final AABB AROUND = new AABB(-100, -10, -100, 100, 50, 100);

	@Test
	void itSummonsFireproofUndeadWhileFewAndCastsFangsAtItsTarget() {
		Play play = new Play();
		play.run("tp 0 0 -300");
		play.summon("the_strong_vindicator:summoner", 0, 0, 12);
		IronGolem target = play.summon("minecraft:iron_golem", 0, 0, 24);
		target.m_21557_(true);
		int most = 0;
		boolean fangs = false;
		for (int i = 0; i < 1200; i++) {
			target.m_21153_(target.m_21233_());
			play.tick(1);
			List<Mob> minions = play.game.level.m_6443_(Mob.class, AROUND, m -> m.getPersistentData().m_128403_(SummonerEntity.OWNER_TAG));
			// The largest minion count seen on any tick: three per cast, with no cast once there
			// are four or more, so three minions plus one more cast of three caps it at six.
			most = Math.max(most, minions.size());
			for (Mob m : minions)
				assertTrue(m.m_21023_(MobEffects.f_19607_) && m.getPersistentData().m_128471_(SummonerEntity.FIREPROOF_TAG));
			fangs |= !play.game.level.m_45976_(SkeletonFangEntity.class, AROUND).isEmpty();
		}
		assertTrue(most >= 3 && most <= 6, "three a cast, no cast from four on: " + most);
		assertTrue(fangs);
	}

	@Test
	void itTurnsUpToThreeVillagersWhoComeBackWhenItDies() {
		Play play = new Play();
		play.run("tp 0 0 -200");
		SummonerEntity summoner = play.summon("the_strong_vindicator:summoner", 0, 0, 12);
		for (int i = 0; i < 4; i++)
			play.<Villager> summon("minecraft:villager", -3 + i * 2, 0, 15, i == 0 ? "{CustomName:\"Ann\"}" : "").m_21557_(true);
		// The loop stops once three are tagged; the 900 further ticks that follow check that the
		// fourth villager is never taken.
		for (int i = 0; i < 6000 && tagged(play) < 3; i++)
			play.tick(1);
		assertEquals(3, play.game.level.m_45976_(IllagerEntity.class, AROUND).size(), play.run("list"));
		play.tick(900);
		assertEquals(3, tagged(play), "three at most");
		assertEquals(1, play.game.level.m_45976_(Villager.class, AROUND).size());
		// After the summoner's death, no IllagerEntity is left and the villager count goes from 1
		// back to 4.
		play.run("kill " + summoner.m_19879_());
		assertTrue(play.game.level.m_45976_(IllagerEntity.class, AROUND).isEmpty());
		assertEquals(4, play.game.level.m_45976_(Villager.class, AROUND).size());
	}

	@Test
	void itTurnsAWarriorWithABowIntoAPillagerWithACrossbowEvenWithVillagerTurningOff() {
		Play play = new Play();
		play.run("tp 0 0 -200");
		// With villager conversion off, the villager must stay alive and unconverted while the
		// warrior is still turned.
		Config.summonerConvertVillagers.set(false);
		try {
			play.summon("the_strong_vindicator:summoner", 0, 0, 12);
			Villager villager = play.summon("minecraft:villager", 4, 0, 14);
			villager.m_21557_(true);
			villager.m_20331_(true);
			WarriorEntity archer = play.summon("the_strong_vindicator:warrior", -2, 0, 14);
			play.run("item replace entity " + archer.m_19879_() + " weapon.mainhand with bow");
			archer.m_21557_(true);
			play.tick(1500);
			// The warrior is gone, and exactly one pillager, counted as converted, stands in its
			// place.
			assertTrue(archer.m_213877_());
			List<Pillager> pillagers = play.game.level.m_45976_(Pillager.class, AROUND);
			assertEquals(1, pillagers.size(), play.run("list"));
			assertTrue(pillagers.get(0).m_21205_().m_41720_() instanceof CrossbowItem, "a bow becomes a crossbow");
			assertEquals(1, tagged(play));
			assertTrue(villager.m_6084_());
			assertTrue(play.game.level.m_45976_(IllagerEntity.class, AROUND).isEmpty());
		} finally {
			Config.summonerConvertVillagers.set(true);
		}
	}

	private static int tagged(Play play) {
		return play.game.level.m_6443_(Mob.class, AROUND, m -> m.getPersistentData().m_128403_(SummonerEntity.CONVERTED_TAG)).size();
	}

	@Test
	void anIllagerTakesUpWeaponsAndRegenerationCuresItIntoItsVillager() {
		Play play = new Play();
		play.run("tp 0 0 -200");
		Villager villager = play.summon("minecraft:villager", 0, 0, 40, "{CustomName:\"Ann\",VillagerData:{profession:\"minecraft:farmer\"}}");
		// convertFrom is called directly, so no summoner is present in this test.
		IllagerEntity illager = IllagerEntity.convertFrom(villager, play.game.level);
		play.summon("minecraft:item", 1, 0, 40, "{Item:{id:\"minecraft:iron_sword\",Count:1}}");
		play.summon("minecraft:item", -1, 0, 40, "{Item:{id:\"minecraft:bow\",Count:1}}");
		// Two ticks give the illager time to reach the items dropped 1 block to either side; only
		// the sword may end up held.
		play.tick(2);
		assertEquals("minecraft:iron_sword x1", illager.m_21205_().toString(), "swords are taken, bows are not");
		play.run("effect give " + illager.m_19879_() + " minecraft:regeneration 40");
		// Regeneration lasts 40 seconds, 800 ticks, yet the illager is alive after 599 ticks and
		// gone after 601, which pins the cure at tick 600 or 601.
		play.tick(599);
		assertTrue(illager.m_6084_());
		play.tick(2);
		assertTrue(illager.m_213877_());
		Villager cured = play.game.level.m_45976_(Villager.class, AROUND).get(0);
		assertEquals("Ann", cured.m_7770_().getString());
		// The cured villager keeps the name and the farmer profession it had before conversion.
		assertEquals("minecraft:farmer", cured.m_20240_(new net.minecraft.nbt.CompoundTag()).m_128469_("VillagerData").m_128461_("profession"));
	}

	@Test
	void aFangBitesOnceAfterItsWarmupAndSparesItsOwnersAllies() {
		Play play = new Play();
		play.run("tp 0 0 -200");
		SummonerEntity owner = play.summon("the_strong_vindicator:summoner", 0, 0, 40);
		owner.m_21557_(true);
		Zombie zombie = play.summon("minecraft:zombie", 10, 0, 40);
		Pillager pillager = play.summon("minecraft:pillager", 10, 0, 40);
		zombie.m_21557_(true);
		pillager.m_21557_(true);
		SkeletonFangEntity fang = new SkeletonFangEntity(play.game.level, 10, 0, 40, 0.0F, 5, owner);
		play.game.level.m_7967_(fang);
		// The zombie is untouched through 12 ticks and loses 6 on the 13th, from 20 to 14, which
		// fixes when the bite lands.
		play.tick(12);
		assertEquals(20.0F, zombie.m_21223_());
		play.tick(1);
		assertEquals(14.0F, zombie.m_21223_());
		assertEquals(24.0F, pillager.m_21223_(), "a raider stands with the summoner");
		assertTrue(play.run("render").contains("SkeletonFangRenderer texture the_strong_vindicator:textures/entities/evocation_fang.png quads 18"));
		// Fifteen more ticks must see the fang removed without a second bite.
		play.tick(15);
		assertTrue(fang.m_213877_());
		assertEquals(14.0F, zombie.m_21223_(), "one bite only");
	}

	@Test
	void taggedMobsAndZombieBrutesDoNotBurnInTheSun() {
		Play play = new Play();
		play.run("time set day");
		play.run("tp 0 0 -200");
		Zombie tagged = play.summon("minecraft:zombie", 0, 0, 40, "{ForgeData:{tsv_fireproof:1b}}");
		// The untagged zombie is the control: it alone must take sun damage over the same 100
		// daytime ticks.
		Zombie plain = play.summon("minecraft:zombie", 4, 0, 40);
		Zombie brute = play.summon("the_strong_vindicator:zombie_brute", 8, 0, 40);
		play.tick(100);
		assertEquals(20.0F, tagged.m_21223_());
		assertTrue(plain.m_21223_() < 20.0F);
		assertEquals(20.0F, brute.m_21223_());
		assertFalse(brute.m_6060_());
		String render = play.run("render");
		assertTrue(render.contains("ZombieBruteRenderer texture the_strong_vindicator:textures/entities/zombie_brute.png quads 36"), render);
	}

	@Test
	void theSummonerAndItsIllagerAreDrawn() {
		Play play = new Play();
		play.summon("the_strong_vindicator:summoner", 0, 0, 40);
		play.summon("the_strong_vindicator:illager", 3, 0, 40);
		String render = play.run("render");
		assertTrue(render.contains("SummonerRenderer texture the_strong_vindicator:textures/entities/summoner.png quads 54"), render);
		assertTrue(render.contains("IllagerEntityRenderer texture the_strong_vindicator:textures/entities/illager2.png quads 54"), render);
	}
}
