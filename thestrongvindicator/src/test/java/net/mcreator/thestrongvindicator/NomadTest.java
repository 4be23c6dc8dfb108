/*
 * Exercises the hireable nomad in fresh Play worlds, using emeralds, player interactions and held
 * items given through the console. The hired helper pays exactly the hire cost and checks that the
 * player becomes the owner, and the other tests start from that state. Owner clicks are checked in
 * order: a plain click toggles staying, a sneaking click hands over or takes back gear, and food
 * is given before either. The last test calls the static item filters directly.
 */
package net.mcreator.thestrongvindicator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.thestrongvindicator.entity.NomadEntity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

class NomadTest {
	/**
	 * The hire cost is read from the nomad itself, so this helper works for whatever cost between
	 * 4 and 6 was rolled.
	 */
	private static NomadEntity hired(Play play) {
		NomadEntity nomad = play.summon("the_strong_vindicator:nomad", 3, 0, 0);
		play.run("give minecraft:emerald " + nomad.getHireCost());
		play.run("interact " + nomad.m_19879_());
		assertTrue(nomad.isOwner(play.game.player));
		return nomad;
	}

	@Test
	void itIsHiredForItsCostInEmeraldsAndNotForLess() {
		Play play = new Play();
		NomadEntity nomad = play.summon("the_strong_vindicator:nomad", 3, 0, 0);
		int cost = nomad.getHireCost();
		assertTrue(cost >= 4 && cost <= 6, "cost " + cost);
		// One emerald short must be refused, with all cost − 1 emeralds left in hand and the cost
		// shown on the action bar.
		play.run("give minecraft:emerald " + (cost - 1));
		play.run("interact " + nomad.m_19879_());
		assertFalse(nomad.isHired());
		assertEquals(cost - 1, play.game.player.m_21205_().m_41613_(), "too few are kept");
		assertTrue(play.run("render").contains("gui actionbar message.the_strong_vindicator.nomad.hire_cost " + cost));
		// For example, with a cost of 5 the player is given 7 and must be left with 2; this only
		// holds if the give replaced the short stack rather than adding to it.
		play.run("give minecraft:emerald " + (cost + 2));
		play.run("interact " + nomad.m_19879_());
		assertTrue(nomad.isOwner(play.game.player));
		assertEquals(2, play.game.player.m_21205_().m_41613_(), "the cost is taken");
	}

	@Test
	void itsOwnerTogglesStayGivesAndTakesBackGearAndFeedsIt() {
		Play play = new Play();
		NomadEntity nomad = hired(play);
		// The owner's plain click toggles staying on.
		play.run("interact " + nomad.m_19879_());
		assertTrue(nomad.isStaying());
		play.run("give minecraft:iron_sword");
		// A sneaking click with a sword moves it into the nomad's main hand and leaves the
		// player's hand empty.
		play.run("interact " + nomad.m_19879_() + " sneaking");
		assertEquals("minecraft:iron_sword x1", nomad.m_21205_().toString());
		assertTrue(play.game.player.m_21205_().m_41619_());
		play.run("give minecraft:shield");
		play.run("interact " + nomad.m_19879_() + " sneaking");
		assertEquals("minecraft:iron_sword x1", nomad.m_21205_().toString(), "no shield for a nomad");
		// The refused shield falls through to the toggle, so staying goes from true back to false.
		assertFalse(nomad.isStaying(), "the click toggles instead");
		play.run("give minecraft:air");
		// A sneaking click with an empty hand takes the sword back, and the sword must then turn
		// up in the player's inventory.
		play.run("interact " + nomad.m_19879_() + " sneaking");
		assertTrue(nomad.m_21205_().m_41619_());
		assertTrue(play.game.player.m_150109_().f_35974_.stream().anyMatch(s -> s.m_150930_(Items.f_42383_)), "the sword came back");
		nomad.m_21153_(10.0F);
		play.run("give minecraft:bread");
		play.run("interact " + nomad.m_19879_());
		// Bread is expected to give exactly 5 health (10 → 15), and the stay flag must stay false
		// because feeding handles the click first.
		assertEquals(15.0F, nomad.m_21223_(), "bread feeds 5");
		assertFalse(nomad.isStaying(), "feeding comes first");
	}

	@Test
	void itFollowsItsOwnerAndFightsHostilesNearHimWithBowCrossbowOrBlade() {
		Play play = new Play();
		NomadEntity nomad = hired(play);
		// The player moves 20 blocks away, and after 60 ticks the nomad must be within 10 blocks.
		play.run("tp 20 0 0");
		play.tick(60);
		assertTrue(nomad.m_20270_(play.game.player) < 10.0F, "followed: " + nomad.m_20182_());
		// Each of the three items is used in turn against a fresh zombie 8 blocks to the nomad's
		// east.
		for (Item weapon : new Item[] { Items.f_42411_, Items.f_42717_, Items.f_42383_ }) {
			nomad.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(weapon));
			Mob zombie = play.summon("minecraft:zombie", nomad.m_20185_() + 8, 0, nomad.m_20189_(), "{NoAI:1b}");
			// The loop waits up to 200 ticks for the first damage, and the zombie is killed
			// afterwards so it cannot count for the next weapon.
			for (int i = 0; i < 200 && zombie.m_21223_() == 20.0F; i++)
				play.tick(1);
			assertEquals(zombie, nomad.m_5448_(), weapon.toString());
			assertTrue(zombie.m_21223_() < 20.0F, weapon.toString());
			play.run("kill " + zombie.m_19879_());
		}
	}

	@Test
	void itTakesOnlyWeaponsAndArmourAndEatsOnlyHarmlessFood() {
		Play play = new Play();
		NomadEntity nomad = play.summon("the_strong_vindicator:nomad", 3, 0, 0);
		// The two static checks decide what the nomad accepts: some items are accepted while a
		// trident and a shield are refused, and food that may cause hunger is not eaten.
		assertTrue(NomadEntity.canBeEquipped(new ItemStack(Items.f_42411_)));
		assertTrue(NomadEntity.canBeEquipped(new ItemStack(Items.f_42386_)), "an axe");
		assertFalse(NomadEntity.canBeEquipped(new ItemStack(Items.f_42713_)), "a trident");
		assertFalse(NomadEntity.canBeEquipped(new ItemStack(Items.f_42740_)), "a shield");
		assertTrue(nomad.isFoodItem(new ItemStack(Items.f_42406_)));
		assertFalse(nomad.isFoodItem(new ItemStack(Items.f_42583_)), "rotten flesh may bring hunger");
	}
}
