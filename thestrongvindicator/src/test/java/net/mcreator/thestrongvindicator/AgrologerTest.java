/*
 * Drives the agrologer feature end to end through the Play harness. An agrologer plants sinister
 * spuds up to a goal and fights once it has them. Spuds grow and hatch creeperlings, creeperlings
 * grow into tagged creepers, and tagged creepers become stalkers that explode, drop items and
 * leave effect clouds. Each test builds its own Play, places entities with summon (optionally with
 * NBT), advances time with tick and issues text commands with run, then inspects entities through
 * the helpers all and drops. Tick budgets are tied to the timing constants the entity classes
 * expose.
 */
package net.mcreator.thestrongvindicator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.thestrongvindicator.agrologer.AgrologerEntity;
import net.mcreator.thestrongvindicator.agrologer.AgrologerEvents;
import net.mcreator.thestrongvindicator.agrologer.CreeperlingEntity;
import net.mcreator.thestrongvindicator.agrologer.SinisterSpudEntity;
import net.mcreator.thestrongvindicator.agrologer.StalkerEntity;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.phys.AABB;

class AgrologerTest {
	/**
	 * Search box for every entity lookup, 400 by 70 by 400 blocks about the origin; anything
	 * outside it is invisible to all and drops.
	 */
	private static final AABB AROUND = new AABB(-200, -20, -200, 200, 50, 200);

	/**
	 * Asks the level of the given Play for the entities of one class inside AROUND; tests take
	 * get(0) only where the scenario leaves one such entity.
	 */
	private static <T extends Entity> List<T> all(Play play, Class<T> type) {
		return play.game.level.m_45976_(type, AROUND);
	}

	/**
	 * Turns every item entity in AROUND into its stack text inside a list string, so a world
	 * without drops gives "[]" and checks can search for item ids with contains.
	 */
	private static String drops(Play play) {
		return all(play, ItemEntity.class).stream().map(i -> i.m_32055_().toString()).toList().toString();
	}

	@Test
	void anAgrologerPlantsSpudsUntilItsGoalFightsThenPlantsAgainWhenOneDies() {
		Play play = new Play();
		// SpudGoal 2 with PlantCooldown 0 lets the first spud go in at once, while the second must
		// wait for the planting interval.
		AgrologerEntity agrologer = play.summon("the_strong_vindicator:agrologer", 0, 0, 8, "{SpudGoal:2,PlantCooldown:0}");
		play.tick(2);
		assertEquals(1, agrologer.getSpudCount());
		// The planted spud records its planter: its owner equals the value the agrologer returns
		// from m_20148_.
		assertEquals(agrologer.m_20148_(), all(play, SinisterSpudEntity.class).get(0).getOwner());
		// With the 2 ticks above this makes MIN_PLANT_INTERVAL - 3 ticks in all, still short of
		// the interval, so the count must still be 1.
		play.tick(AgrologerEntity.MIN_PLANT_INTERVAL - 5);
		assertEquals(1, agrologer.getSpudCount(), "the next waits at least its interval");
		assertFalse(agrologer.isFighting());
		// Single ticks, at most 400, until the agrologer starts fighting; by then the goal of 2
		// spuds must be met.
		for (int i = 0; i < 400 && !agrologer.isFighting(); i++)
			play.tick(1);
		assertEquals(2, agrologer.getSpudCount());
		play.tick(10);
		assertEquals(play.game.player, agrologer.m_5448_());
		// Losing one spud drops the count below the goal, so within 10 ticks the agrologer must
		// stop fighting and drop the player as target.
		play.run("kill " + all(play, SinisterSpudEntity.class).get(0).m_19879_());
		play.tick(10);
		assertFalse(agrologer.isFighting());
		assertNull(agrologer.m_5448_());
	}

	@Test
	void aStoredGoalOfNoSpudsStillNeedsOneAndFightingWithoutSpudsTurnsToPlanting() {
		Play play = new Play();
		// A stored goal of 0 with a cooldown of 5: one spud is still required, so there is no
		// fighting before planting.
		AgrologerEntity agrologer = play.summon("the_strong_vindicator:agrologer", 0, 0, 8, "{SpudGoal:0,PlantCooldown:5}");
		play.tick(3);
		assertFalse(agrologer.isFighting(), "a goal of none still needs a spud");
		// Eight ticks in all pass the cooldown of 5, so the spud is down and fighting has started.
		play.tick(5);
		assertEquals(1, agrologer.getSpudCount());
		assertTrue(agrologer.isFighting());
		// Loaded already fighting but owning no spud, this agrologer must give up fighting after
		// one tick.
		AgrologerEntity armed = play.summon("the_strong_vindicator:agrologer", 0, 0, -8, "{Fighting:1b}");
		play.tick(1);
		assertFalse(armed.isFighting());
	}

	@Test
	void anAgrologerDropsEmeraldsAndPotatoesOnlyAfterThePlayersHit() {
		Play play = new Play();
		// Strength 60 20 lets the player's one attack kill, so the drops below follow a player
		// hit.
		play.run("effect give " + play.game.player.m_19879_() + " minecraft:strength 60 20");
		play.run("attack " + play.summon("the_strong_vindicator:agrologer", 1, 0, 1, "{NoAI:1b}").m_19879_());
		play.tick(1);
		assertTrue(drops(play).contains("minecraft:emerald") && drops(play).contains("minecraft:potato"), drops(play));
		Play quiet = new Play();
		// A separate Play where a command kill, with no player hit, must leave the drop list
		// empty.
		quiet.run("kill " + quiet.summon("the_strong_vindicator:agrologer", 1, 0, 1).m_19879_());
		quiet.tick(1);
		assertEquals("[]", drops(quiet));
	}

	@Test
	void aSpudGrowsThenHatchesACreeperlingThatFleesAndBecomesAGrowingCreeper() {
		Play play = new Play();
		// Moves the player 100 blocks off so the spud stages run with no player close by.
		play.run("tp 0 0 -100");
		// StageDuration 30: after 30 ticks the spud is at stage 1 with 15 health and wider than
		// 0.6.
		SinisterSpudEntity spud = play.summon("the_strong_vindicator:sinister_spud", 0, 0, 0, "{StageDuration:30}");
		play.tick(30);
		assertEquals(1, spud.getStage());
		assertEquals(15.0F, spud.m_21223_());
		assertTrue(spud.m_20205_() > 0.6F, "bigger");
		// Bounded by MAX_STAGE_TICKS, stopping as soon as the spud is gone, after which a
		// creeperling is expected in its place.
		for (int i = 0; i < SinisterSpudEntity.MAX_STAGE_TICKS && spud.m_6084_(); i++)
			play.tick(1);
		assertFalse(spud.m_6084_());
		CreeperlingEntity creeperling = all(play, CreeperlingEntity.class).get(0);

		// Puts the player 3 blocks from the hatch spot; after 30 ticks the creeperling must be
		// more than 8 blocks away.
		play.run("tp 3 0 0");
		play.tick(30);
		assertTrue(creeperling.m_20270_(play.game.player) > 8, "flees a player");
		play.run("kill " + creeperling.m_19879_());
		// In creative mode and with NoAI, only GrowDuration 20 decides when this creeperling turns
		// into a creeper.
		play.run("gamemode creative");
		CreeperlingEntity calm = play.summon("the_strong_vindicator:creeperling", 0, 0, 0, "{GrowDuration:20,NoAI:1b}");
		play.tick(20);
		assertFalse(calm.m_6084_());
		// The first creeperling was killed, so the one creeper here grew from calm and must carry
		// GROW_TAG.
		Creeper creeper = all(play, Creeper.class).get(0);
		assertTrue(creeper.getPersistentData().m_128441_(AgrologerEvents.GROW_TAG), "tagged to grow");
	}

	@Test
	void aTaggedCreeperBecomesAStalkerAfterItsCountOnceItsFuseIsOut() {
		Play play = new Play();
		Creeper tagged = play.summon("minecraft:creeper", 2, 0, 0, "{CustomName:\"Sid\"}");
		// Sets the count to CREEPER_TO_STALKER_TICKS - 10, leaving 10 ticks, fewer than the 15
		// ticked below.
		tagged.getPersistentData().m_128405_(AgrologerEvents.GROW_TAG, AgrologerEvents.CREEPER_TO_STALKER_TICKS - 10);
		// Untagged control creeper 40 blocks out on both axes; it must survive a full count.
		Creeper plain = play.summon("minecraft:creeper", 40, 0, 40);
		play.tick(15);
		// Past its count but 2 blocks from the player, it is still a creeper while its fuse value
		// is above 0.
		assertTrue(tagged.m_6084_(), "its fuse burns beside the player");
		assertTrue(tagged.m_32310_() > 0);
		// With the player 60 blocks off, 5 ticks are enough for a stalker to replace it.
		play.run("tp 0 0 -60");
		play.tick(5);
		assertFalse(tagged.m_6084_());
		StalkerEntity stalker = all(play, StalkerEntity.class).get(0);
		// The stalker keeps the name "Sid", and its m_7090_ flag, which lightning sets in the next
		// test, is false.
		assertEquals("Sid", stalker.m_7770_().getString());
		assertFalse(stalker.m_7090_());
		play.tick(AgrologerEvents.CREEPER_TO_STALKER_TICKS);
		assertTrue(plain.m_6084_(), "an untagged creeper stays");
	}

	@Test
	void aStalkerSwellsBesideThePlayerAndBlowsUpTwiceAsWideWhenLightningChargedIt() {
		// Runs the same scenario unpowered, then powered, with a fresh Play each time.
		for (boolean powered : new boolean[] { false, true }) {
			Play play = new Play();
			play.run("gamerule mobGriefing false");
			StalkerEntity stalker = play.summon("the_strong_vindicator:stalker", 0, 0, 4);
			// The villager is 16 blocks from the stalker at z 4 and must be hurt in the powered
			// run only.
			Villager far = play.summon("minecraft:villager", 0, 0, 20);
			far.m_21557_(true);
			if (powered) {
				// A bolt on the stalker's spot makes its m_7090_ flag true within one tick.
				play.summon("minecraft:lightning_bolt", 0, 0, 4);
				play.tick(1);
				assertTrue(stalker.m_7090_());
			}
			// At most MAX_SWELL + 5 ticks for the stalker beside the player to swell fully and be
			// removed.
			for (int i = 0; i < StalkerEntity.MAX_SWELL + 5 && stalker.m_6084_(); i++)
				play.tick(1);
			assertTrue(stalker.m_213877_(), "blown up");
			assertTrue(play.game.player.m_21223_() < 20.0F);
			assertEquals(powered, far.m_21223_() < 20.0F, "16 blocks off is hurt only by a charged blast");
		}
	}

	@Test
	void aStalkerKilledBlowsUpDropsGunpowderAndLeavesACloudOfItsEffects() {
		Play play = new Play();
		play.run("gamemode creative");
		play.run("gamerule mobGriefing false");
		StalkerEntity stalker = play.summon("the_strong_vindicator:stalker", 1, 0, 1);
		Villager villager = play.summon("minecraft:villager", 1, 0, 1);
		villager.m_21557_(true);
		villager.m_20331_(true);
		// Weakness on the stalker is the effect its cloud must pass on to the villager standing on
		// the same spot.
		play.run("effect give " + stalker.m_19879_() + " minecraft:weakness 60");
		play.run("kill " + stalker.m_19879_());
		assertTrue(drops(play).contains("minecraft:gunpowder"), drops(play));
		assertEquals(1, all(play, AreaEffectCloud.class).size());
		// After 15 ticks the villager's list line shows weakness at full 20/20 health.
		play.tick(15);
		assertTrue(play.run("list").contains("minecraft:villager (1.00, 0.00, 1.00) health 20.0/20.0 effects [minecraft:weakness"), play.run("list"));

		// A stalker with no effects, killed at 30, 30, leaves the cloud count at 1.
		StalkerEntity plain = play.summon("the_strong_vindicator:stalker", 30, 0, 30);
		play.run("kill " + plain.m_19879_());
		assertEquals(1, all(play, AreaEffectCloud.class).size(), "no effects, no cloud");
	}

	@Test
	void flintAndSteelOrAFireChargeLightsAStalkersFuse() {
		Play play = new Play();
		play.run("gamemode creative");
		StalkerEntity stalker = play.summon("the_strong_vindicator:stalker", 0, 0, 40);
		// A potato gives PASS on interact and lights nothing.
		play.run("give minecraft:potato");
		assertTrue(play.run("interact " + stalker.m_19879_()).contains("PASS"));
		play.run("give minecraft:flint_and_steel");
		// Flint and steel is worn by one use, reported as worn 1/64, and sets isIgnited.
		assertTrue(play.run("interact " + stalker.m_19879_()).contains("worn 1/64"));
		assertTrue(stalker.isIgnited());
		// Though 40 blocks from the player, the lit stalker is gone after MAX_SWELL ticks.
		play.tick(StalkerEntity.MAX_SWELL);
		assertFalse(stalker.m_6084_(), "far from anyone, it still blows");
	}

	@Test
	void theBrewingSetupMakesGrowthShrinkAndTheirLongAndStrongKinds() {
		Play play = new Play();
		// Each row is base potion, ingredient and expected result id without its namespace.
		String[][] recipes = {
				{ "minecraft:awkward", "minecraft:f_41953_", "growth" },
				{ "the_strong_vindicator:growth", "the_strong_vindicator:exanimator_head", "shrink" },
				{ "the_strong_vindicator:growth", "minecraft:redstone", "long_growth" },
				{ "the_strong_vindicator:growth", "minecraft:glowstone_dust", "strong_growth" },
				{ "the_strong_vindicator:long_growth", "the_strong_vindicator:exanimator_head", "long_shrink" },
				{ "the_strong_vindicator:strong_growth", "the_strong_vindicator:exanimator_head", "strong_shrink" },
				{ "the_strong_vindicator:shrink", "minecraft:redstone", "long_shrink" },
				{ "the_strong_vindicator:shrink", "minecraft:glowstone_dust", "strong_shrink" } };
		for (String[] r : recipes)
			assertEquals("brewed minecraft:potion x1 of the_strong_vindicator:" + r[2], play.run("brew " + r[0] + " " + r[1]));
		// Long growth takes no more redstone, and redstone does nothing to an awkward potion: both
		// answer "no brew".
		assertTrue(play.run("brew the_strong_vindicator:long_growth minecraft:redstone").startsWith("no brew"));
		assertTrue(play.run("brew minecraft:awkward minecraft:redstone").startsWith("no brew"));
	}

	@Test
	void theAgrologerBothSpudStagesTheCreeperlingAndAChargedStalkerAreDrawn() {
		Play play = new Play();
		play.run("gamemode creative");
		play.summon("the_strong_vindicator:agrologer", 0, 0, 6, "{NoAI:1b}");
		play.summon("the_strong_vindicator:sinister_spud", 2, 0, 6);
		play.summon("the_strong_vindicator:sinister_spud", -2, 0, 6, "{Stage:1}");
		play.summon("the_strong_vindicator:creeperling", 3, 0, 8, "{NoAI:1b}");
		play.summon("the_strong_vindicator:stalker", 5, 0, 12, "{powered:1b,NoAI:1b}");
		String out = play.run("render");
		// Expected render lines: each model's texture with its quad count, the small and big spud
		// textures for stages 0 and 1, and the charged stalker's energy swirl.
		for (String drawn : new String[] { "AgrologerRenderer texture the_strong_vindicator:textures/entities/agrologer.png quads 48",
				"SinisterSpudRenderer texture the_strong_vindicator:textures/entities/sinister_spud_small.png quads 18",
				"SinisterSpudRenderer texture the_strong_vindicator:textures/entities/sinister_spud_big.png quads 30",
				"CreeperlingRenderer texture the_strong_vindicator:textures/entities/creeperling.png",
				"energy_swirl(minecraft:textures/entity/creeper/creeper_armor.png)=30" })
			assertTrue(out.contains(drawn), drawn + " in " + out);
	}
}
