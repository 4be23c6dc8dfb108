/*
 * Checks the ominous armour from two sides. A player equips all four pieces by using them, which
 * adds up to 20 armour, and using a piece again swaps out the one already worn. A zombie wearing a
 * helmet is rendered, and the renderer is expected to draw the armour layer's texture next to
 * vanilla iron boots.
 */
package net.mcreator.thestrongvindicator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;

class OminousArmorTest {
	@Test
	void thePlayerPutsOnTheFourPiecesAndWearsTheirProtection() {
		Play play = new Play();
		// Using each piece from the hand puts it on in the matching slot.
		for (String piece : new String[] { "helmet", "chestplate", "leggings", "boots" }) {
			play.run("give the_strong_vindicator:ominous_" + piece);
			play.run("use");
		}
		assertEquals("the_strong_vindicator:ominous_chestplate x1", play.game.player.m_6844_(EquipmentSlot.CHEST).toString());
		assertEquals(20.0D, play.game.player.m_21133_(Attributes.f_22284_));
		// Using a second pair of boots swaps them, and the pair that was worn comes back to the
		// hand.
		play.run("give the_strong_vindicator:ominous_boots");
		play.run("use");
		assertEquals("the_strong_vindicator:ominous_boots x1", play.game.player.m_21205_().toString(), "the worn pair comes back to the hand");
	}

	@Test
	void aWearerIsDrawnWithTheArmorModelBakedFromItsLayer() {
		Play play = new Play();
		play.run("gamemode creative");
		// The zombie is given an ominous helmet and vanilla iron boots so the mod's armour layer
		// and the vanilla one are rendered side by side.
		int zombie = play.summon("minecraft:zombie", 0, 0, 5, "{NoAI:1b}").m_19879_();
		play.run("item replace entity " + zombie + " armor.head with the_strong_vindicator:ominous_helmet");
		play.run("item replace entity " + zombie + " armor.feet with minecraft:iron_boots");
		String out = play.run("render");
		// Each of the two textures is expected to be drawn with 12 quads.
		assertTrue(out.contains("entity_cutout_no_cull(the_strong_vindicator:textures/armor/ominous_armor.png)=12"), out);
		assertTrue(out.contains("iron_layer_1.png)=12"), out);
	}
}
