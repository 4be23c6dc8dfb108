/*
 * Covers the culinologer, the ladle-carrying cooks it calls, and its food projectile. Tests summon
 * mobs through Play, tick the world and assert on m_21223_ values, effects and held stacks. The
 * hit helper builds a projectile by hand and fires it at a chosen mob, so the effects of each food
 * can be checked without waiting for a throw. AROUND is the box searched when counting cooks.
 */
package net.mcreator.thestrongvindicator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.thestrongvindicator.entity.CookerEntity;
import net.mcreator.thestrongvindicator.entity.CulinologerEntity;
import net.mcreator.thestrongvindicator.entity.FoodProjectileEntity;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;

class CulinologerTest {
	/**
	 * A 400 by 60 by 400 box centred on the origin, used to count cookers wherever the chef places
	 * them nearby.
	 */
	private static final AABB AROUND = new AABB(-200, -10, -200, 200, 50, 200);

	@Test
	void aCulinologerWindsUpAndThrowsSpoiledFoodAtThePlayer() {
		Play play = new Play();
		CulinologerEntity chef = play.summon("the_strong_vindicator:culinologer", 0, 0, 10);
		boolean dug = false;
		// Ticks until the player has the f_19614_ effect or 200 ticks pass, recording on the way
		// whether isDigging was ever true, so the wind-up is seen before the throw lands.
		for (int i = 0; i < 200 && !play.game.player.m_21023_(MobEffects.f_19614_); i++) {
			play.tick(1);
			dug |= chef.isDigging();
		}
		assertTrue(dug, "winds up first");
		assertTrue(play.game.player.m_21023_(MobEffects.f_19614_), "poisoned");
		// At most 17 means the player's m_21223_ dropped by at least 3 from 20.
		assertTrue(play.game.player.m_21223_() <= 17.0F);
	}

	@Test
	void aCulinologerBelowHalfHealthCallsThreeCooksWithLadlesOnce() {
		Play play = new Play();
		play.run("gamemode creative");
		CulinologerEntity chef = play.summon("the_strong_vindicator:culinologer", 0, 0, 3);
		chef.m_21557_(true);
		// Strength at amplifier 6 for 10 seconds lets the single attack below push the chef past
		// half in one blow, so the cooks should be there right after it.
		play.run("effect give " + play.game.player.m_19879_() + " minecraft:strength 10 6");
		play.run("attack " + chef.m_19879_());
		List<CookerEntity> cooks = play.game.level.m_45976_(CookerEntity.class, AROUND);
		assertEquals(3, cooks.size());
		// Every cook's m_21205_ stack must print as exactly one ladle.
		assertTrue(cooks.stream().allMatch(c -> c.m_21205_().toString().equals("the_strong_vindicator:ladle x1")));
		// After 20 ticks a second attack, which takes the chef lower again, must not call more
		// cooks; the count stays at 3.
		play.tick(20);
		play.run("attack " + chef.m_19879_());
		assertEquals(3, play.game.level.m_45976_(CookerEntity.class, AROUND).size(), "only once");
	}

	@Test
	void aCookerBeatsThePlayerWithItsLadle() {
		Play play = new Play();
		CookerEntity cook = play.summon("the_strong_vindicator:cooker", 2, 0, 0);
		assertEquals("the_strong_vindicator:ladle x1", cook.m_21205_().toString());
		play.tick(60);
		assertTrue(play.game.player.m_21223_() < 20.0F);
	}

	/**
	 * Summons a culinologer with NoAI set 4 blocks before the target on z to own the projectile.
	 * The projectile gets the food stack, coordinates 1.0 above the target's m_20186_ and 1.5
	 * short of it on z, and motion (0, 0, 1) along z. Two ticks then bring it onto the target.
	 */
	private static void hit(Play play, Item food, LivingEntity target) {
		FoodProjectileEntity projectile = new FoodProjectileEntity(play.game.level, play.summon("the_strong_vindicator:culinologer", target.m_20185_(), 0, target.m_20189_() - 4, "{NoAI:1b}"));
		projectile.m_37446_(new ItemStack(food));
		projectile.m_6034_(target.m_20185_(), target.m_20186_() + 1.0D, target.m_20189_() - 1.5D);
		projectile.m_20334_(0.0D, 0.0D, 1.0D);
		play.game.level.m_7967_(projectile);
		play.tick(2);
	}

	@Test
	void spoiledFoodHurtsOnlyNonRaidersAndGoodFoodHelpsOnlyRaiders() {
		Play play = new Play();
		play.run("gamemode creative");
		Villager villager = play.summon("minecraft:villager", 20, 0, 0);
		// Health:10 in the NBT starts the pillager at 10, so the gain from food can be measured as
		// a plain sum.
		Pillager pillager = play.summon("minecraft:pillager", 40, 0, 0, "{Health:10}");
		for (Mob m : List.<Mob>of(villager, pillager))
			m.m_21557_(true);
		hit(play, Items.f_42583_, villager);
		// 17 is 3 below the villager's starting 20.
		assertEquals(17.0F, villager.m_21223_());
		assertTrue(villager.m_21023_(MobEffects.f_19614_));
		hit(play, Items.f_42583_, pillager);
		assertEquals(10.0F, pillager.m_21223_(), "raiders are spared");
		play.tick(20);
		// The value is read just before the hit rather than assumed from 17, because it can change
		// during the 20 ticks after the first hit.
		float before = villager.m_21223_();
		hit(play, Items.f_42580_, villager);
		assertEquals(before, villager.m_21223_(), "no meal for the villager");
		hit(play, Items.f_42580_, pillager);
		// 10 plus 6 gives the expected 16.
		assertEquals(16.0F, pillager.m_21223_(), "cooked beef heals 6");
		hit(play, Items.f_42436_, pillager);
		assertTrue(pillager.m_21023_(MobEffects.f_19605_) && pillager.m_21023_(MobEffects.f_19617_), "golden apple: regeneration and absorption");
	}
}
