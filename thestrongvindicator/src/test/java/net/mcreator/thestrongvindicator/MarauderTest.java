/*
 * Tests the marauder, which passes for a villager until revealed. Revealing comes from a nearby
 * survival player, a hit, a raid down to its last raider, or a direct reveal call. While disguised
 * no mob targets it, and it is drawn as a villager with a biome and profession layer; once
 * revealed it uses its own renderer and texture.
 */
package net.mcreator.thestrongvindicator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.thestrongvindicator.entity.MarauderEntity;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.raid.Raid;

class MarauderTest {
	@Test
	void aMarauderPassesForAVillagerUntilThePlayerComesCloseThenFights() {
		Play play = new Play();
		MarauderEntity marauder = play.summon("the_strong_vindicator:marauder", 0, 0, 10);
		marauder.m_21557_(true);
		// A fresh marauder picks one of the seven villager biome types as its disguise.
		assertTrue(List.of("desert", "jungle", "plains", "savanna", "snow", "swamp", "taiga").contains(marauder.getDisguiseType()));
		play.tick(20);
		assertFalse(marauder.isRevealed());
		assertNull(marauder.m_5448_());
		// The player is moved to z 7, 3 blocks from the marauder at z 10; four ticks later it must
		// be revealed and target the player.
		play.run("tp 0 0 7");
		play.tick(4);
		assertTrue(marauder.isRevealed());
		assertEquals(play.game.player, marauder.m_5448_());
	}

	@Test
	void aHitOrANearlySpentRaidRevealsIt() {
		Play play = new Play();
		play.run("gamemode creative");
		MarauderEntity hit = play.summon("the_strong_vindicator:marauder", 0, 0, 20);
		play.run("attack " + hit.m_19879_());
		assertTrue(hit.isRevealed());

		// In a raid with three frozen pillagers it stays hidden while four raiders remain. Once
		// the pillagers are killed and it is the last one, it reveals. 8 ticks are run after each
		// change.
		MarauderEntity raider = play.summon("the_strong_vindicator:marauder", 30, 0, 30);
		Raid raid = new Raid();
		raid.m_37713_(1, raider, null, false);
		for (int i = 0; i < 3; i++)
			raid.m_37713_(1, play.summon("minecraft:pillager", 40 + i, 0, 30, "{NoAI:1b}"), null, false);
		play.tick(8);
		assertFalse(raider.isRevealed(), "four raiders left");
		play.run("kill @e[type=minecraft:pillager]");
		play.tick(8);
		assertTrue(raider.isRevealed(), "one left");
	}

	@Test
	void noMobTargetsADisguisedMarauder() {
		Play play = new Play();
		play.run("gamemode creative");
		MarauderEntity marauder = play.summon("the_strong_vindicator:marauder", 2, 0, 10);
		marauder.m_21557_(true);
		IronGolem golem = play.summon("minecraft:iron_golem", 2, 0, 14);
		play.tick(40);
		assertNull(golem.m_5448_());
		// reveal accepts null, and then the golem 4 blocks away may target it.
		marauder.reveal(null);
		play.tick(40);
		assertEquals(marauder, golem.m_5448_());
	}

	@Test
	void itIsDrawnAsItsVillagerWithClothesAndThenAsItself() {
		Play play = new Play();
		play.run("gamemode creative");
		// NBT fixes the disguise as snow and fletcher, so the render output names those two layer
		// textures.
		MarauderEntity marauder = play.summon("the_strong_vindicator:marauder", 0, 0, 5, "{NoAI:1b,DisguiseType:\"snow\",DisguiseProfession:\"fletcher\"}");
		String disguised = play.run("render");
		assertTrue(disguised.contains("texture minecraft:textures/entity/villager/villager.png quads 162"), disguised);
		assertTrue(disguised.contains("villager/type/snow.png)=54") && disguised.contains("villager/profession/fletcher.png)=54"), disguised);
		marauder.reveal(null);
		assertTrue(play.run("render").contains("MarauderRenderer texture the_strong_vindicator:textures/entities/marauder.png"));
	}
}
