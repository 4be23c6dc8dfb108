/*
 * Starts a Play and checks what loading registered. Summary.of renders the mod's registers as
 * text, and regexes find ids inside its bracketed lists of entity types, attributes, spawn
 * placements and renderers. A second test expects attaching a register to a new EventBus a second
 * time to throw.
 */
package net.mcreator.thestrongvindicator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.thestrongvindicator.init.BruteRegistry;
import net.mcreator.thestrongvindicator.init.GigantagerRegistry;
import net.minecraftforge.eventbus.EventBus;
import standin.Summary;

class LoadingTest {
	@Test
	void loadingFillsRegistersAttributesPlacementAndRenderers() {
		Play play = new Play();
		String summary = Summary.of(play.game.mod);
		for (String id : new String[] { "brute", "zombie_villager_brute", "gigantager", "gigantologer" }) {
			// The pattern keeps the match inside one bracketed list, because [^]]* cannot cross a
			// closing bracket. The id must be followed by a comma or the bracket, so an id that
			// merely starts the same way does not count.
			assertTrue(summary.matches("(?s).*entity_type: \\[[^]]*the_strong_vindicator:" + id + "[],].*"), id);
			assertTrue(summary.matches("(?s).*attributes: \\[[^]]*the_strong_vindicator:" + id + "[],].*"), id);
		}
		assertTrue(summary.contains("the_strong_vindicator:gigantologer_spawn_egg"), summary);
		assertTrue(summary.matches("(?s).*spawn placements: \\[[^]]*the_strong_vindicator:zombie_villager_brute[],].*"), summary);
		// The renderer list must hold brute and zombie_villager_brute next to each other,
		// somewhere after zombie_villager.
		assertTrue(summary.matches("(?s).*renderers: \\[[^]]*minecraft:zombie_villager, [^]]*the_strong_vindicator:brute, the_strong_vindicator:zombie_villager_brute[],].*"), summary);
		assertTrue(summary.contains("the_strong_vindicator:villager_brute#main"), summary);
		// A freshly created brute must report 125 from this call.
		assertEquals(125.0F, BruteRegistry.BRUTE.get().m_20615_(play.game.level).m_21233_());
		// the start registered the config: its values answer
		assertTrue(Config.customZombieVillagerTexture.get());
	}

	@Test
	void aRegisterAttachesOnlyOnce() {
		new Play();
		// Both calls come after new Play() has already attached these registers.
		assertThrows(IllegalStateException.class, () -> BruteRegistry.ENTITY_TYPES.register(new EventBus()));
		assertThrows(IllegalStateException.class, () -> GigantagerRegistry.ITEMS.register(new EventBus()));
	}
}
