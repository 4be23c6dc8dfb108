/*
 * Reads creative tab listings from the tab command, one line per entry after a header line. It
 * checks the mod tab's header, order, size and uniqueness, and which spawn eggs move out of the
 * vanilla spawn egg tab.
 */
package net.mcreator.thestrongvindicator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class CreativeTabTest {
	private static List<String> tab(Play play, String id) {
		return List.of(play.run("tab " + id).split("\n"));
	}

	@Test
	void theIllTemperedTabListsItsIconAndTheEggsInTheCodesOrder() {
		Play play = new Play();
		List<String> tab = tab(play, "the_strong_vindicator:the_strong_vindicator_tab");
		assertEquals("tab the_strong_vindicator:the_strong_vindicator_tab \"Ill-Tempered\", icon the_strong_vindicator:tab_icon x1:", tab.get(0));
		// Entries 1 to 7, with namespace and egg suffix stripped, must be these seven ids in this
		// order.
		assertEquals(List.of("viaxeologer", "gunslinger", "illuminologer", "emperor", "looter", "agrologer", "vindicationer"),
				tab.subList(1, 8).stream().map(s -> s.replace("the_strong_vindicator:", "").replace("_spawn_egg x1", "")).toList());
		// 54 entries after the header, and no line repeats, since the distinct count equals the
		// size.
		assertEquals(54, tab.size() - 1, "54 eggs, each once: SpawnEggTabEvents' five are there already");
		assertEquals(tab.size(), tab.stream().distinct().count());
	}

	@Test
	void reMovesItsFiveEggsFromTheVanillaSpawnEggTabToTheModsTab() {
		Play play = new Play();
		List<String> eggs = tab(play, "minecraft:spawn_eggs");
		List<String> mod = tab(play, "the_strong_vindicator:the_strong_vindicator_tab");
		// Each of these five eggs must be in the mod tab and absent from the vanilla spawn egg
		// tab.
		for (String egg : new String[] { "viaxeologer", "gunslinger", "vindicationer", "bomber", "coder" }) {
			String line = "the_strong_vindicator:" + egg + "_spawn_egg x1";
			assertFalse(eggs.contains(line), egg);
			assertTrue(mod.contains(line), egg);
		}
		assertTrue(eggs.contains("the_strong_vindicator:shogun_spawn_egg x1"), "the others stay");
		// The combat tab keeps the fire saber, katana and sickle.
		assertTrue(tab(play, "minecraft:combat").containsAll(List.of("the_strong_vindicator:fire_saber x1", "the_strong_vindicator:katana x1", "the_strong_vindicator:sickle x1")));
	}
}
