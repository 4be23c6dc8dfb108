/*
 * Covers warriors: they fight hostile mobs with bow or blade, eat food handed to them when hurt,
 * are made from unemployed villagers sneak-clicked with a weapon, and leave golems alone while
 * turning on a player who hits a villager. Each test summons into a fresh Play world and checks
 * health, items and targets.
 */
package net.mcreator.thestrongvindicator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.thestrongvindicator.entity.WarriorEntity;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;

class WarriorTest {
	@Test
	void warriorsFightHostileMobsWithBowAndBlade() {
		Play play = new Play();
		WarriorEntity archer = play.summon("the_strong_vindicator:warrior", 0, 0, 40);
		assertFalse(archer.m_21205_().m_41619_(), "spawns armed");
		// The archer's starting weapon is swapped for a bow and the swordsman gets an iron sword,
		// each 40 blocks apart with its own zombie.
		play.run("item replace entity " + archer.m_19879_() + " weapon.mainhand with bow");
		WarriorEntity swordsman = play.summon("the_strong_vindicator:warrior", 0, 0, 80);
		play.run("item replace entity " + swordsman.m_19879_() + " weapon.mainhand with iron_sword");
		Zombie shot = play.summon("minecraft:zombie", 12, 0, 40);
		Zombie cut = play.summon("minecraft:zombie", 8, 0, 80);
		// Ticks up to 400 until the shot zombie has lost health and the cut zombie is dead;
		// failures print the entity list.
		for (int i = 0; i < 400 && (shot.m_21223_() == 20 || cut.m_6084_()); i++)
			play.tick(1);
		assertTrue(shot.m_21223_() < 20, play.run("list"));
		assertFalse(cut.m_6084_(), play.run("list"));
	}

	@Test
	void aHurtWarriorEatsTheFoodItWasGiven() {
		Play play = new Play();
		WarriorEntity warrior = play.summon("the_strong_vindicator:warrior", 0, 0, 40);
		play.run("give cooked_beef 3");
		// The reply must contain CONSUME, and the warrior then holds all 3 beef in the slot read
		// by m_21206_.
		assertTrue(play.run("interact " + warrior.m_19879_()).contains("CONSUME"));
		assertEquals(3, warrior.m_21206_().m_41613_());
		// Health is set to 10; after 40 ticks one beef is eaten, 10 + 8 = 18, leaving 2.
		warrior.m_21153_(10.0F);
		play.tick(40);
		assertEquals(18.0F, warrior.m_21223_(), 0.01F, "a cooked beef gives 8");
		assertEquals(2, warrior.m_21206_().m_41613_());
	}

	@Test
	void anUnemployedVillagerSneakClickedWithAWeaponTakesItUp() {
		Play play = new Play();
		Villager villager = play.summon("minecraft:villager", 3, 0, 0);
		villager.m_21557_(true);
		Villager farmer = play.summon("minecraft:villager", 3, 0, 3, "{VillagerData:{profession:\"minecraft:farmer\"}}");
		play.run("give iron_sword");
		// Three tries on the same villager: not sneaking, sneaking with a golden apple, then
		// sneaking with an iron sword; only the last removes it.
		play.run("interact " + villager.m_19879_());
		assertFalse(villager.m_213877_(), "not sneaking");
		play.run("give golden_apple");
		play.run("interact " + villager.m_19879_() + " sneaking");
		assertFalse(villager.m_213877_(), "not a weapon");
		play.run("give iron_sword");
		play.run("interact " + villager.m_19879_() + " sneaking");
		assertTrue(villager.m_213877_());
		// The warrior is looked for within the villager's box grown by 1 and must hold
		// Items.f_42383_, while the player's hand is left empty.
		List<WarriorEntity> warriors = play.game.level.m_45976_(WarriorEntity.class, villager.m_20191_().m_82400_(1));
		assertEquals(1, warriors.size());
		assertEquals(Items.f_42383_, warriors.get(0).m_21205_().m_41720_());
		assertTrue(play.game.player.m_21205_().m_41619_(), "the sword is handed over");
		play.run("give iron_sword");
		// The farmer has a profession in its VillagerData, so the same sneaking click with a sword
		// must leave it in place.
		play.run("interact " + farmer.m_19879_() + " sneaking");
		assertFalse(farmer.m_213877_(), "a farmer keeps his job");
	}

	@Test
	void warriorsSpareTheVillageAndTurnOnWhoeverHurtsIt() {
		Play play = new Play();
		WarriorEntity warrior = play.summon("the_strong_vindicator:warrior", 0, 0, 40);
		play.run("item replace entity " + warrior.m_19879_() + " weapon.mainhand with iron_sword");
		IronGolem golem = play.summon("minecraft:iron_golem", 1, 0, 40);
		// The warrior hitting the golem directly must leave its health at its maximum.
		warrior.m_7327_(golem);
		assertEquals(golem.m_21233_(), golem.m_21223_());
		Villager villager = play.summon("minecraft:villager", 2, 0, 38);
		// The player stands next to the villager; the warrior has no target until the villager is
		// hit.
		play.game.player.m_6034_(3, 0, 38);
		assertNull(warrior.m_5448_());
		play.run("attack " + villager.m_19879_());
		assertEquals(play.game.player, warrior.m_5448_());
	}
}
