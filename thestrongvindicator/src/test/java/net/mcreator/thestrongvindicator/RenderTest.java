/*
 * Renders groups of mod mobs in fresh Play worlds and matches the render command's text, which is
 * expected to give each entity's renderer class, texture and quad count. Mobs are placed in a row
 * 3 blocks apart in front of the player so they are all drawn in one render. The checks only name
 * each renderer and require a non-zero quad count, except where a fixed count or a texture is
 * given.
 */
package net.mcreator.thestrongvindicator;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class RenderTest {
	@Test
	void brutesAndZombieVillagersAreDrawnWithTheirModelsAndTextures() {
		Play play = new Play();
		// The three mobs are placed 4 blocks apart around 100, 0, 100.
		int brute = play.summon("the_strong_vindicator:brute", 100, 0, 100).m_19879_();
		int zombieBrute = play.summon("the_strong_vindicator:zombie_villager_brute", 104, 0, 100).m_19879_();
		int villager = play.summon("minecraft:zombie_villager", 108, 0, 100).m_19879_();
		// Two ticks pass before rendering.
		play.tick(2);
		String out = play.run("render");
		assertTrue(out.contains("#" + brute + " the_strong_vindicator:brute: BruteRenderer texture the_strong_vindicator:textures/entities/brute.png quads 54"), out);
		assertTrue(out.contains("#" + zombieBrute + " the_strong_vindicator:zombie_villager_brute: ZombieVillagerBruteRenderer texture the_strong_vindicator:textures/entities/zombie_brute_vil.png quads 54"), out);
		// The vanilla zombie villager is expected to be drawn by the mod's renderer with the mod's
		// texture.
		assertTrue(out.contains("#" + villager + " minecraft:zombie_villager: CustomZombieVillagerRenderer texture the_strong_vindicator:textures/entities/zmr.png"), out);
	}

	@Test
	void theMainRegistriesMobsAndTheGigantagerAreDrawn() {
		Play play = new Play();
		// The player is moved 30 blocks back so that the row along z 0 is in front of it.
		play.run("tp 0 0 -30");
		String[] mobs = { "photonologer", "marksman", "vindicationer", "coder", "bomber", "bomb", "blademaster", "spook", "nomad", "gigantager" };
		for (int i = 0; i < mobs.length; i++)
			play.summon("the_strong_vindicator:" + mobs[i], i * 3 - 12, 0, 0);
		String out = play.run("render");
		for (String renderer : new String[] { "ViaxeologerRenderer", "GunslingerRenderer", "VindicationerRenderer", "CoderRenderer", "BomberRenderer", "BombRenderer", "BlademasterRenderer",
				"SpookRenderer", "NomadRenderer", "GigantagerRenderer" })
			assertTrue(out.matches("(?s).*: " + renderer + " texture \\S+ quads [1-9].*"), renderer + "\n" + out);
		// Six quads of the bomb item show the bomber holding it.
		assertTrue(out.contains("item(the_strong_vindicator:bomb_item)=6"), "the bomber holds its bomb\n" + out);
	}

	@Test
	void theFactoryTheShogunTheInfectorFamilyAndTheStormCallerAreDrawn() {
		Play play = new Play();
		play.run("tp 0 0 -30");
		String[] mobs = { "engineer", "automatologer", "collector", "shogun", "gigantologer", "infector", "shrillager", "infected_villager", "storm_caller" };
		for (int i = 0; i < mobs.length; i++)
			play.summon("the_strong_vindicator:" + mobs[i], i * 3 - 12, 0, 0, i == 1 ? "{Charged:1b}" : "");
		String out = play.run("render");
		for (String renderer : new String[] { "EngineerRenderer", "AutomatologerRenderer", "CollectorRenderer", "ShogunRenderer", "GigantologerRenderer", "InfectorRenderer",
				"ShrillagerRenderer", "InfectedVillagerRenderer", "StormCallerRenderer" })
			assertTrue(out.matches("(?s).*: " + renderer + " texture \\S+ quads [1-9].*"), renderer + "\n" + out);
		assertTrue(out.contains("energy_swirl(minecraft:textures/entity/creeper/creeper_armor.png)"), "the charged automatologer's swirl\n" + out);
	}
}
