/*
 * Tests the looter: it steals one to three stacks and flees, it fights when there is nothing to
 * take, it drops a stack on each hit and everything on death, and its bag item and how it is
 * drawn. filled and drops turn the player's inventory and the items on the ground into counts and
 * strings that the assertions compare directly.
 */
package net.mcreator.thestrongvindicator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.thestrongvindicator.entity.LooterEntity;
import net.mcreator.thestrongvindicator.entity.LooterRegistry;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;

class LooterTest {
	private static final AABB AROUND = new AABB(-200, -10, -200, 200, 50, 200);

	/**
	 * Counts the occupied slots among indices 0 to 40, the 36 main slots, the 4 armour slots and
	 * the offhand.
	 */
	private static int filled(Inventory inventory) {
		int n = 0;
		for (int i = 0; i < 41; i++)
			if (!inventory.m_8020_(i).m_41619_())
				n++;
		return n;
	}

	/**
	 * Each item entity inside AROUND becomes text such as "minecraft:bread x2", the form the
	 * assertions match.
	 */
	private static List<String> drops(Play play) {
		return play.game.level.m_45976_(ItemEntity.class, AROUND).stream().map(i -> i.m_32055_().toString()).toList();
	}

	@Test
	void aLooterStealsOneToThreeStacksFromTheInventoryAndRuns() {
		Play play = new Play();
		// Five stacks are set up: bread in four slots and diamonds in the offhand. Stealing one to
		// three leaves 2 to 4 of them, and the offhand must be untouched.
		for (String slot : new String[] { "hotbar.0", "hotbar.4", "inventory.3", "inventory.20" })
			play.run("item replace entity " + play.game.player.m_19879_() + " " + slot + " with minecraft:bread 2");
		play.run("item replace entity " + play.game.player.m_19879_() + " weapon.offhand with minecraft:diamond 2");
		LooterEntity looter = play.summon("the_strong_vindicator:looter", 2, 0, 0);
		// Waits up to 100 single ticks for it to start fleeing.
		for (int i = 0; i < 100 && !looter.isFleeing(); i++)
			play.tick(1);
		assertTrue(looter.isFleeing());
		assertTrue(looter.m_21532_(), "it no longer despawns with what it stole");
		int left = filled(play.game.player.m_150109_());
		assertTrue(left >= 2 && left <= 4, left + " stacks left");
		assertFalse(play.game.player.m_21206_().m_41619_(), "the offhand is not reached");
		play.tick(40);
		assertTrue(looter.m_20270_(play.game.player) > 6.0F, "ran");
	}

	@Test
	void aLooterStealsNothingFromAnEmptyInventoryAndKeepsFighting() {
		Play play = new Play();
		LooterEntity looter = play.summon("the_strong_vindicator:looter", 2, 0, 0);
		// With nothing to steal, within 60 ticks it must have hurt the player without fleeing.
		play.tick(60);
		assertTrue(play.game.player.m_21223_() < 20.0F);
		assertFalse(looter.isFleeing());
	}

	@Test
	void eachHitDropsALootedStackOrAValuableAndTheSixthKillsDroppingEverything() {
		Play play = new Play();
		play.run("gamemode creative");
		// NBT starts it frozen and already fleeing, carrying two stolen stacks.
		LooterEntity looter = play.summon("the_strong_vindicator:looter", 2, 0, 0,
				"{NoAI:1b,LooterFleeing:1b,StolenLoot:[{id:\"minecraft:bread\",Count:2},{id:\"minecraft:apple\",Count:3}]}");
		// Each hit before the last adds exactly one drop and leaves it alive; 20 ticks pass
		// between hits.
		for (int hit = 1; hit < LooterEntity.MAX_HITS; hit++) {
			play.run("attack " + looter.m_19879_());
			assertEquals(hit, drops(play).size(), "one drop a hit");
			assertTrue(looter.m_6084_());
			play.tick(20);
		}
		// Five hits leave 5 health at a sixth each, so its full health is 30: 30 - 5 × 5 = 5.
		assertEquals(5.0F, looter.m_21223_(), "a sixth of its health a hit");
		int before = drops(play).size();
		// The sixth hit kills it and must drop at least 2 more items, including both stolen
		// stacks.
		play.run("attack " + looter.m_19879_());
		assertFalse(looter.m_6084_());
		assertTrue(drops(play).size() - before >= 2);
		assertTrue(drops(play).containsAll(List.of("minecraft:bread x2", "minecraft:apple x3")), "all it stole is back");

		// A looter killed by the kill command must also give up its loot.
		LooterEntity other = play.summon("the_strong_vindicator:looter", 5, 0, 0, "{StolenLoot:[{id:\"minecraft:bread\",Count:2}]}");
		play.run("kill " + other.m_19879_());
		assertTrue(drops(play).contains("minecraft:bread x2"), "its loot comes out when it dies any other way");
	}

	@Test
	void itsBagKeepsWhatIsPutInItButNeverABag() {
		Play play = new Play();
		// Menu slots of the open 9x3 bag: 0 to 26 are the bag and 27 onward the player inventory,
		// so 54 is hotbar 0, 56 is hotbar 2 (the diamonds) and 57 is hotbar 3 (a second bag).
		int me = play.game.player.m_19879_();
		play.run("give the_strong_vindicator:looter_bag");
		play.run("item replace entity " + me + " hotbar.2 with minecraft:diamond 5");
		play.run("item replace entity " + me + " hotbar.3 with the_strong_vindicator:looter_bag");
		assertTrue(play.run("use").contains("opened generic_9x3 []"));
		// Picking up slot 56 and placing it in slot 4 moves the diamonds into the bag.
		play.run("click 56");
		assertTrue(play.run("click 4").contains("generic_9x3 [minecraft:diamond x5], carried -"));
		// The second bag is picked up but refused at slot 5, put back at 57, and then refused by
		// quick move too.
		play.run("click 57");
		assertTrue(play.run("click 5").contains("generic_9x3 [minecraft:diamond x5], carried the_strong_vindicator:looter_bag x1"), "a bag is refused");
		play.run("click 57");
		assertTrue(play.run("click 57 0 quick_move").contains("generic_9x3 [minecraft:diamond x5]"), "nor shift-clicked in");
		// Slot 54 holds the bag that is open, which cannot be picked up.
		assertTrue(play.run("click 54").contains("carried -"), "the open bag stays put");
		play.run("close");
		assertTrue(play.run("use").contains("opened generic_9x3 [minecraft:diamond x5]"), "kept in the bag");
		ItemStack bag = play.game.player.m_21205_();
		// After closing, the contents are kept in the held stack's tag under "Items".
		assertTrue(bag.m_41783_().m_128441_("Items"));
		// Quick-moving bag slot 4 returns the diamonds; they are expected at inventory index 9,
		// and the second bag back at index 3.
		play.run("click 4 0 quick_move");
		play.run("close");
		assertEquals("minecraft:diamond x5", play.game.player.m_150109_().m_8020_(9).toString());
		assertEquals(LooterRegistry.LOOTER_BAG.get(), play.game.player.m_150109_().m_8020_(3).m_41720_());
	}

	@Test
	void theLooterIsDrawnWithItsBag() {
		Play play = new Play();
		play.run("gamemode creative");
		play.summon("the_strong_vindicator:looter", 0, 0, 5, "{NoAI:1b}");
		String out = play.run("render");
		assertTrue(out.contains("LooterRenderer") && out.contains("entity_cutout_no_cull(the_strong_vindicator:textures/item/looter_bag.png)=12"), out);
	}
}
