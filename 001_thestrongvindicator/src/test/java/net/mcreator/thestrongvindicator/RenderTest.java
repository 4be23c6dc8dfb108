package net.mcreator.thestrongvindicator;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class RenderTest {
	@Test
	void brutesAndZombieVillagersAreDrawnWithTheirModelsAndTextures() {
		Play play = new Play();
		int brute = play.summon("the_strong_vindicator:brute", 100, 0, 100).m_19879_();
		int zombieBrute = play.summon("the_strong_vindicator:zombie_villager_brute", 104, 0, 100).m_19879_();
		int villager = play.summon("minecraft:zombie_villager", 108, 0, 100).m_19879_();
		play.tick(2);
		String out = play.run("render");
		assertTrue(out.contains("#" + brute + " the_strong_vindicator:brute: BruteRenderer texture the_strong_vindicator:textures/entities/brute.png quads 54"), out);
		assertTrue(out.contains("#" + zombieBrute + " the_strong_vindicator:zombie_villager_brute: ZombieVillagerBruteRenderer texture the_strong_vindicator:textures/entities/zombie_brute_vil.png quads 54"), out);
		assertTrue(out.contains("#" + villager + " minecraft:zombie_villager: CustomZombieVillagerRenderer texture the_strong_vindicator:textures/entities/zmr.png"), out);
	}
}
