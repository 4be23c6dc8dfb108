/*
 * Checks that troopers spawn with a variant and gear and attack villagers, and that armour they
 * wear is drawn on their own model parts. The render checks match quad counts per armour texture
 * in the string that play.run("render") returns. Item replace commands change the loadout between
 * renders.
 */
package net.mcreator.thestrongvindicator;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.thestrongvindicator.entity.TrooperEntity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.ArmorItem;

class TrooperTest {
	@Test
	void troopersRollVariantWeaponAndArmourAndBeatVillagers() {
		Play play = new Play();
		boolean armed = false, armoured = false;
		// Of twenty troopers placed 3 apart from x 200, one with a weapon and one with an armour
		// item are enough to pass.
		for (int i = 0; i < 20; i++) {
			TrooperEntity t = play.summon("the_strong_vindicator:trooper", 200 + i * 3, 0, 0);
			assertTrue(t.getVariant() >= 0 && t.getVariant() < TrooperEntity.VARIANT_COUNT);
			armed |= !t.m_21205_().m_41619_();
			for (EquipmentSlot slot : new EquipmentSlot[] { EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET })
				armoured |= t.m_6844_(slot).m_41720_() instanceof ArmorItem;
		}
		assertTrue(armed && armoured);
		play.summon("the_strong_vindicator:trooper", 0, 0, 40);
		Villager villager = play.summon("minecraft:villager", 5, 0, 40);
		for (int i = 0; i < 200 && villager.m_21223_() == villager.m_21233_(); i++)
			play.tick(1);
		assertTrue(villager.m_21223_() < villager.m_21233_(), play.run("list"));
	}

	@Test
	void wornArmourIsDrawnOnTheTroopersOwnParts() {
		Play play = new Play();
		int n = play.summon("the_strong_vindicator:trooper", 0, 0, 40).m_19879_();
		play.run("item replace entity " + n + " weapon.mainhand with air");
		play.run("item replace entity " + n + " armor.head with iron_helmet");
		play.run("item replace entity " + n + " armor.chest with iron_chestplate");
		play.run("item replace entity " + n + " armor.legs with iron_leggings");
		play.run("item replace entity " + n + " armor.feet with iron_boots");
		String out = play.run("render");
		// six boxes of six quads on the outer mesh: helmet on the head, chestplate on body
		// and both arms, boots on both legs; three on the inner: leggings on body and legs
		assertTrue(out.contains("textures/models/armor/iron_layer_1.png)=36"), out);
		assertTrue(out.contains("textures/models/armor/iron_layer_2.png)=18"), out);
		play.run("item replace entity " + n + " armor.head with air");
		// Without the helmet, the outer-layer count drops from 36 to 30, so the string no longer
		// contains 36.
		assertFalse(play.run("render").contains("iron_layer_1.png)=36"));
		play.run("item replace entity " + n + " armor.chest with the_strong_vindicator:ominous_chestplate");
		out = play.run("render");
		// The mod's chestplate texture is looked up under the mod's namespace; body and both arms
		// are three boxes, and 3 times 6 is 18.
		assertTrue(out.contains("(the_strong_vindicator:textures/models/armor/ominous_layer_1.png)=18"), "a namespaced material's texture: " + out);
	}
}
