/*
 * Covers the small-villager side of the mod: bartering with emerald shards, fleeing, sleeping in
 * mini houses, house stacking and loot restock, mini raids with waves and outcomes, the shrink and
 * growth potions that move mobs along a size ladder, brewing, creative tabs and the mini village
 * feature. Tests share AROUND, which all() uses to collect every entity of a type, and village(),
 * which sets up a raid-ready world. Each test starts its own Play; MiniHouseBlockEntity.LOADED is
 * static, so the village test filters it by level.
 */
package net.mcreator.thestrongvindicator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import net.mcreator.thestrongvindicator.entity.BruteEntity;
import net.mcreator.thestrongvindicator.entity.GigantologerEntity;
import net.mcreator.thestrongvindicator.villiputian.IlliputianEntity;
import net.mcreator.thestrongvindicator.villiputian.MiniHouseBlockEntity;
import net.mcreator.thestrongvindicator.villiputian.MiniStoneGolemEntity;
import net.mcreator.thestrongvindicator.villiputian.ScavengerEntity;
import net.mcreator.thestrongvindicator.villiputian.VilliputianEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Ravager;
import net.minecraft.world.entity.monster.Vindicator;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

class VilliputianTest {
	/**
	 * Spans x and z from -200 to 200 and y from -10 to 50, wide enough for raiders spawned up to
	 * 33 blocks from the raid centre at 4,4.
	 */
	private static final AABB AROUND = new AABB(-200, -10, -200, 200, 50, 200);

	/**
	 * Queries the Play world afresh on each call, so the list reflects the latest tick.
	 */
	private static <T extends Entity> List<T> all(Play play, Class<T> type) {
		return play.game.level.m_45976_(type, AROUND);
	}

	@Test
	void aVilliputianGivenAShardPondersThenThrowsBarterLootButRefusesWhileAgitated() {
		Play play = new Play();
		play.run("time set day");
		VilliputianEntity calm = play.summon("the_strong_vindicator:villiputian", 2, 0, 0);
		VilliputianEntity upset = play.summon("the_strong_vindicator:villiputian", -2, 0, 0);
		// After agitate(600) an interaction must leave both shards in hand and record sound
		// f_12507_.
		upset.agitate(600);
		play.run("give the_strong_vindicator:emerald_shard 2");
		play.run("interact " + upset.m_19879_());
		assertEquals("the_strong_vindicator:emerald_shard x2", play.game.player.m_21205_().toString());
		assertTrue(play.run("sounds").contains("minecraft:f_12507_"));
		play.run("interact " + calm.m_19879_());
		assertTrue(calm.isPondering());
		// One tick short of PONDER_TICKS nothing is thrown yet; two more ticks pass that mark, so
		// the loot appears right around PONDER_TICKS.
		play.tick(VilliputianEntity.PONDER_TICKS - 1);
		assertTrue(all(play, ItemEntity.class).isEmpty());
		play.tick(2);
		assertFalse(calm.isPondering());
		assertFalse(all(play, ItemEntity.class).isEmpty(), "loot thrown");
	}

	@Test
	void aVilliputianFleesZombiesAndRaiders() {
		// Runs the same scenario once per enemy, each in a fresh Play, so the two cases cannot
		// affect each other.
		for (String enemy : new String[] { "minecraft:zombie", "the_strong_vindicator:illiputian" }) {
			Play play = new Play();
			play.run("time set day");
			VilliputianEntity villiputian = play.summon("the_strong_vindicator:villiputian", 0, 0, 0);
			play.<Mob>summon(enemy, 4, 0, 0).m_21557_(true);
			play.tick(40);
			// Starting at x 0 with the enemy at x 4, ending below -3 means it moved away from the
			// enemy.
			assertTrue(villiputian.m_20185_() < -3, enemy + " fled at " + villiputian.m_20185_());
		}
	}

	@Test
	void aVilliputianSleepsInAFreeHouseAtNightAndLeavesByDay() {
		Play play = new Play();
		play.run("setblock 5 0 0 the_strong_vindicator:mini_house_stone");
		VilliputianEntity first = play.summon("the_strong_vindicator:villiputian", 0, 0, 0);
		VilliputianEntity second = play.summon("the_strong_vindicator:villiputian", 0, 0, 2);
		play.tick(400);
		// Exactly one of the two is removed from the world, since the one house takes a single
		// sleeper.
		assertTrue(first.m_213877_() != second.m_213877_(), "one house holds one villiputian");
		MiniHouseBlockEntity house = (MiniHouseBlockEntity) play.game.level.m_7702_(new BlockPos(5, 0, 0));
		assertTrue(house.hasOccupant());
		play.run("time set day");
		play.tick(8);
		// After 8 daytime ticks the house is empty and both villiputians exist again, so the
		// sleeper was put back, not lost.
		assertFalse(house.hasOccupant());
		assertEquals(2, all(play, VilliputianEntity.class).size());
	}

	@Test
	void housesStackUpToSixOpenAsOneRowAndRestockOnANewDay() {
		Play play = new Play();
		play.run("setblock 0 0 3 the_strong_vindicator:mini_house_wood");
		play.run("give the_strong_vindicator:mini_house_brick 9");
		for (int y = 0; y < 5; y++)
			assertTrue(play.run("use 0 " + y + " 3 sneaking").startsWith("placed"));
		// A use at y 5 would make a seventh and must report that it cannot be placed.
		assertTrue(play.run("use 0 5 3 sneaking").contains("cannot be placed"), "a seventh is refused");
		// Removing y 2 splits the column: y 1 becomes the top of the lower part and y 3 the bottom
		// of the upper part.
		assertTrue(play.run("destroy 0 2 3").startsWith("destroyed"));
		assertTrue(play.game.level.m_8055_(new BlockPos(0, 1, 3)).toString().contains("part=top"));
		assertTrue(play.game.level.m_8055_(new BlockPos(0, 3, 3)).toString().contains("part=bottom"));
		// Refilling from y 1 rejoins them into six, so y 2 reads as a middle piece.
		assertTrue(play.run("use 0 1 3 sneaking").startsWith("placed"), "the gap fills up to six again");
		assertTrue(play.game.level.m_8055_(new BlockPos(0, 2, 3)).toString().contains("part=middle"));

		// A plain use opens the column as one 9 by 1 container; the whole reply is kept to compare
		// contents later.
		String first = play.run("use 0 0 3");
		assertTrue(first.contains("opened generic_9x1 ["), first);
		assertEquals(first, play.run("use 0 0 3"), "no restock the same day");
		// 25000 is past one 24000-tick day, so the next use counts as a new day and the listing
		// grows.
		play.run("time set 25000");
		assertTrue(play.run("use 0 0 3").length() > first.length(), "restocked");
	}

	@Test
	void breakingAHouseReleasesItsSleeperAgitatedAndSetsGolemsOnThePlayer() {
		Play play = new Play();
		play.run("setblock 3 0 0 the_strong_vindicator:mini_house_stone");
		VilliputianEntity sleeper = play.summon("the_strong_vindicator:villiputian", 3, 0, 1);
		// tryEnter puts the villiputian into the house at once instead of waiting for night.
		assertTrue(MiniHouseBlockEntity.tryEnter(play.game.level, new BlockPos(3, 0, 0), sleeper));
		VilliputianEntity near = play.summon("the_strong_vindicator:villiputian", 8, 0, 0);
		MiniStoneGolemEntity golem = play.summon("the_strong_vindicator:mini_stone_golem", 10, 0, 0);
		play.run("destroy 3 0 0");
		List<VilliputianEntity> villiputians = all(play, VilliputianEntity.class);
		// The freed sleeper plus the one at x 8 make two, all agitated, and the golem targets the
		// player who broke the house.
		assertEquals(2, villiputians.size());
		assertTrue(villiputians.stream().allMatch(VilliputianEntity::isAgitated));
		assertTrue(near.isAgitated());
		assertEquals(play.game.player, golem.m_5448_());

		// Stone fills x 19 to 21, y 0 to 1, z -1 to 1 around the house at 20,0,0, leaving no open
		// block beside it.
		play.run("fill 19 0 -1 21 1 1 stone");
		play.run("setblock 20 0 0 the_strong_vindicator:mini_house_stone");
		VilliputianEntity walledIn = play.summon("the_strong_vindicator:villiputian", 23, 0, 0);
		assertTrue(MiniHouseBlockEntity.tryEnter(play.game.level, new BlockPos(20, 0, 0), walledIn));
		play.run("destroy 20 0 0");
		// Three now: the two from before plus the walled-in sleeper, which reappears where its
		// house was.
		assertEquals(3, all(play, VilliputianEntity.class).size(), "with no free exit it comes out where its house stood");
	}

	@Test
	void aMiniGolemHealsOnItsItemUntilFull() {
		Play play = new Play();
		MiniStoneGolemEntity golem = play.summon("the_strong_vindicator:mini_stone_golem", 2, 0, 0, "{Health:20}");
		play.run("give minecraft:f_42594_ 3");
		play.run("interact " + golem.m_19879_());
		// From 20 the first use adds 11 to reach 31 and the second only 2 to reach 33, where
		// healing stops; the third returns PASS and the stack falls from 3 to 1, so only the two
		// used items are spent.
		assertEquals(31.0F, golem.m_21223_());
		play.run("interact " + golem.m_19879_());
		assertEquals(33.0F, golem.m_21223_());
		assertTrue(play.run("interact " + golem.m_19879_()).contains("PASS"));
		assertEquals("minecraft:f_42594_ x1", play.game.player.m_21205_().toString());
	}

	/**
	 * Builds a raid-ready world: creative mode, daytime, a column of the given number of houses at
	 * 4,y,4, two villiputians at x 2 and 3 with m_21557_ and m_20331_ set, and bad_omen for 600 on
	 * the player.
	 */
	private static Play village(int houses) {
		Play play = new Play();
		play.run("gamemode creative");
		play.run("time set day");
		for (int y = 0; y < houses; y++)
			play.run("setblock 4 " + y + " 4 the_strong_vindicator:mini_house_stone");
		for (int i = 0; i < 2; i++) {
			VilliputianEntity v = play.summon("the_strong_vindicator:villiputian", 2 + i, 0, 0);
			v.m_21557_(true);
			v.m_20331_(true);
		}
		play.run("effect give " + play.game.player.m_19879_() + " minecraft:bad_omen 600");
		return play;
	}

	@Test
	void aMiniRaidStartsOnlyNearTwoHousesAndTwoVilliputians() {
		Play few = village(1);
		few.tick(80);
		// After 80 ticks with one house the checked effect is still on the player, so no raid
		// began.
		assertTrue(few.game.player.m_21023_(MobEffects.f_19594_), "one house is not enough");
		few.run("setblock 4 1 4 the_strong_vindicator:mini_house_stone");
		few.tick(40);
		// A second house stacked at 4,1,4 is enough within 40 ticks, so stacked houses count
		// separately.
		assertFalse(few.game.player.m_21023_(MobEffects.f_19594_), "a column of two counts as two");

		Play lonely = village(2);
		// Kills both and summons one fresh villiputian, leaving two houses but only one
		// villiputian.
		lonely.run("kill @e[type=the_strong_vindicator:villiputian]");
		lonely.<Mob>summon("the_strong_vindicator:villiputian", 2, 0, 0).m_21557_(true);
		lonely.tick(80);
		assertTrue(lonely.game.player.m_21023_(MobEffects.f_19594_), "one villiputian is not enough");
	}

	@Test
	void aMiniRaidSendsThreeWavesToItsCentreAndIsWonWithHeroOfTheVillage() {
		Play play = village(2);
		Vec3 centre = Vec3.m_82512_(new BlockPos(4, 0, 4));
		// 340 ticks pass before the first wave is counted.
		play.tick(40 + 300);
		List<IlliputianEntity> first = all(play, IlliputianEntity.class);
		assertEquals(2, first.size());
		double start = first.get(0).m_20182_().m_82554_(centre);
		// The first raider must spawn between 22 and 33 blocks from the centre of block 4,0,4.
		assertTrue(start >= 22 && start <= 33, "spawned " + start + " out");
		assertTrue(play.run("render").contains("gui bossbar event.the_strong_vindicator.mini_raid_wave 1 3 RED"));
		play.tick(60);
		// 60 ticks later it must be at least 5 blocks nearer the centre.
		assertTrue(first.get(0).m_20182_().m_82554_(centre) < start - 5, "walks to the centre");
		// Each pass kills all raiders; after waves 1 and 2 it waits 150 ticks and expects one
		// scavenger from the next wave, after wave 3 it waits 30 ticks for the victory.
		for (int wave = 1; wave <= 3; wave++) {
			play.run("kill @e[type=the_strong_vindicator:illiputian]");
			play.run("kill @e[type=the_strong_vindicator:scavenger]");
			play.tick(wave < 3 ? 150 : 30);
			if (wave < 3)
				assertEquals(1, all(play, ScavengerEntity.class).size(), "wave " + (wave + 1));
		}
		assertTrue(play.run("render").contains("gui bossbar event.the_strong_vindicator.mini_raid_victory GREEN"));
		assertTrue(play.game.player.m_21023_(MobEffects.f_19595_));
		assertTrue(all(play, VilliputianEntity.class).stream().allMatch(VilliputianEntity::isCelebrating));
		// 200 more ticks later the render output has no boss bar at all.
		play.tick(200);
		assertFalse(play.run("render").contains("bossbar"), "the bar goes after the raid");
	}

	@Test
	void aMiniRaidIsLostWhenNoVilliputianIsLeftAndItsRaidersCelebrate() {
		Play play = village(2);
		// 360 ticks put the raid under way before every villiputian is killed.
		play.tick(40 + 300 + 20);
		play.run("kill @e[type=the_strong_vindicator:villiputian]");
		play.tick(40);
		// 40 ticks on, the bar shows defeat in red at 0%, every illiputian reports m_37888_, and
		// the player lacks f_19595_.
		assertTrue(play.run("render").contains("gui bossbar event.the_strong_vindicator.mini_raid_defeat RED 0%"));
		assertTrue(all(play, IlliputianEntity.class).stream().allMatch(IlliputianEntity::m_37888_));
		assertFalse(play.game.player.m_21023_(MobEffects.f_19595_));
	}

	@Test
	void shrinkAndGrowthMoveAMobOneRungOncePerEffect() {
		Play play = new Play();
		Entity giant = play.summon("the_strong_vindicator:gigantologer", 3, 0, 0);
		play.summon("minecraft:vindicator", 6, 0, 0);
		play.summon("minecraft:ravager", 0, 0, 6);
		play.<Mob>summon("minecraft:zombie", 0, 0, 9).m_21557_(true);
		// Each shrink moves the giant one step down this ladder: gigantologer to brute to villager
		// to villiputian.
		String[] ladder = { "the_strong_vindicator:brute", "minecraft:villager", "the_strong_vindicator:villiputian" };
		for (String next : ladder) {
			play.run("effect give " + giant.m_19879_() + " the_strong_vindicator:shrink");
			// After each shrink the old entity must be dead; the next rung is found by registry id
			// among living entities, and orElseThrow fails naming the missing rung.
			play.tick(1);
			assertFalse(giant.m_6084_());
			giant = all(play, Entity.class).stream().filter(e -> e.m_6084_() && next.equals(ForgeRegistries.ENTITY_TYPES.getKey(e.m_6095_()).toString()))
					.findFirst().orElseThrow(() -> new AssertionError(next));
		}
		// Vindicators and ravagers shrink too, into one illiputian and one scavenger respectively.
		for (Vindicator v : all(play, Vindicator.class))
			play.run("effect give " + v.m_19879_() + " the_strong_vindicator:shrink");
		for (Ravager r : all(play, Ravager.class))
			play.run("effect give " + r.m_19879_() + " the_strong_vindicator:shrink");
		play.tick(1);
		assertEquals(1, all(play, IlliputianEntity.class).size());
		assertEquals(1, all(play, ScavengerEntity.class).size());
		assertTrue(all(play, Vindicator.class).isEmpty() && all(play, Ravager.class).isEmpty());

		// Growth on the villiputian, illiputian and scavenger moves each one rung up, to villager,
		// vindicator and ravager.
		for (Entity small : List.<Entity>of(giant, all(play, IlliputianEntity.class).get(0), all(play, ScavengerEntity.class).get(0)))
			play.run("effect give " + small.m_19879_() + " the_strong_vindicator:growth");
		play.tick(1);
		assertEquals(1, all(play, Villager.class).size());
		assertEquals(1, all(play, Vindicator.class).size());
		assertEquals(1, all(play, Ravager.class).size());
		// Ten more ticks must not climb again: one villager remains.
		play.tick(10);
		assertEquals(1, all(play, Villager.class).size(), "one rung for one effect");
		assertTrue(all(play, Zombie.class).get(0).m_6084_(), "a zombie has no rung");
	}

	@Test
	void growthTurnsAVillagerIntoABruteAndABruteIntoAGigantologer() {
		Play play = new Play();
		Villager villager = play.summon("minecraft:villager", 0, 0, 3);
		BruteEntity brute = play.summon("the_strong_vindicator:brute", 3, 0, 0);
		play.run("effect give " + villager.m_19879_() + " the_strong_vindicator:growth");
		play.run("effect give " + brute.m_19879_() + " the_strong_vindicator:growth");
		play.tick(10);
		// One brute, one gigantologer and no villager remain, so each mob climbed exactly one
		// rung.
		assertEquals(1, all(play, BruteEntity.class).size(), "the new brute stays a brute");
		assertEquals(1, all(play, GigantologerEntity.class).size());
		assertTrue(all(play, Villager.class).isEmpty());
	}

	@Test
	void theBrewingStandMakesShrinkFromAwkwardAndGrowthFromShrink() {
		Play play = new Play();
		// The brew reply names the result: shrink from awkward with a shard, growth from shrink
		// with f_42592_, and a shard on shrink gives no brew.
		assertEquals("brewed minecraft:potion x1 of the_strong_vindicator:shrink", play.run("brew minecraft:awkward the_strong_vindicator:emerald_shard"));
		assertEquals("brewed minecraft:potion x1 of the_strong_vindicator:growth", play.run("brew the_strong_vindicator:shrink minecraft:f_42592_"));
		assertTrue(play.run("brew the_strong_vindicator:shrink the_strong_vindicator:emerald_shard").startsWith("no brew"));
	}

	@Test
	void creativeTabsShowTheShardHousesAndPotions() {
		Play play = new Play();
		assertTrue(play.run("tab minecraft:ingredients").contains("the_strong_vindicator:emerald_shard"));
		String blocks = play.run("tab minecraft:building_blocks");
		assertTrue(blocks.contains("mini_house_stone") && blocks.contains("mini_house_brick") && blocks.contains("mini_house_wood"));
		assertTrue(play.run("tab minecraft:food_and_drinks").contains("minecraft:splash_potion x1 of the_strong_vindicator:growth"));
	}

	@Test
	void aMiniVillageIsBuiltWithHousesVillagersAndGolemsAndAllFourAreDrawn() {
		Play play = new Play();
		play.run("place feature the_strong_vindicator:mini_village 0 0 0");
		// The feature placed at the origin must spawn at least two villiputians, some golem, and
		// at least two mini houses loaded in this level.
		assertTrue(all(play, VilliputianEntity.class).size() >= 2);
		assertFalse(all(play, MiniStoneGolemEntity.class).isEmpty());
		assertTrue(MiniHouseBlockEntity.LOADED.stream().filter(h -> h.m_58904_() == play.game.level).count() >= 2);
		Set<Block> built = new HashSet<>();
		// Scans x and z from -40 to 40 and y from -1 to 3, collecting every block type present.
		for (int x = -40; x <= 40; x++)
			for (int y = -1; y <= 3; y++)
				for (int z = -40; z <= 40; z++)
					built.add(play.game.level.m_8055_(new BlockPos(x, y, z)).m_60734_());
		assertTrue(built.containsAll(List.of(Blocks.f_50680_, Blocks.f_152481_, Blocks.f_50618_)), "bell, path and barrels");
		assertTrue(built.contains(Blocks.f_50275_) || built.contains(Blocks.f_50274_), "walls");
		play.summon("the_strong_vindicator:illiputian", 2, 0, -20);
		play.summon("the_strong_vindicator:scavenger", -2, 0, -20);
		// The player moves to 0,0,-30 facing the origin, with the raiders at z -20 between, before
		// render is read.
		play.run("tp 0 0 -30 facing 0 0 0");
		String out = play.run("render");
		for (String drawn : new String[] { "VilliputianRenderer texture the_strong_vindicator:textures/entities/villiputian.png",
				"IlliputianRenderer texture the_strong_vindicator:textures/entities/illiputian.png",
				"ScavengerRenderer texture the_strong_vindicator:textures/entities/s2.png",
				"MiniStoneGolemRenderer texture the_strong_vindicator:textures/entities/mini_stone_golem.png" })
			assertTrue(out.contains(drawn), drawn + " in " + out);
	}
}
