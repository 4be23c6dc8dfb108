/*
 * Covers the engineer and the minions its slam calls up, lightning charging of an automatologer,
 * and the collector that stations near loose items, takes them in and drops them on death. Tests
 * summon through Play, tick until a state flips or a limit is hit, then assert. The state is read
 * through accessors such as getOwnerId and isStationed, and through the text returned by render.
 */
package net.mcreator.thestrongvindicator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.thestrongvindicator.entity.AutomatologerEntity;
import net.mcreator.thestrongvindicator.entity.CollectorEntity;
import net.mcreator.thestrongvindicator.entity.EngineerEntity;
import net.mcreator.thestrongvindicator.entity.IlluminologerEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.phys.AABB;

class FactoryTest {
	/**
	 * A 100 by 60 by 100 box around the origin, used to find minions and item entities.
	 */
	private static final AABB AROUND = new AABB(-50, -10, -50, 50, 50, 50);

	@Test
	void theEngineerHammersWithItsMalletAndItsSlamCallsUpMinionsItOwns() {
		Play play = new Play();
		EngineerEntity engineer = play.summon("the_strong_vindicator:engineer", 4, 0, 0);
		assertEquals("the_strong_vindicator:mallet x1", engineer.m_21205_().toString());
		// Ticks until the player's m_21223_ leaves 20, or 120 ticks pass.
		for (int i = 0; i < 120 && play.game.player.m_21223_() == 20.0F; i++)
			play.tick(1);
		assertTrue(play.game.player.m_21223_() < 20.0F, "hammered");
		List<Mob> minions = play.game.level.m_6443_(Mob.class, AROUND, m -> m instanceof AutomatologerEntity || m instanceof IlluminologerEntity);
		assertFalse(minions.isEmpty(), "the slam called some up");
		for (Mob minion : minions) {
			// The two minion types each declare their own getOwnerId, so the pattern match picks
			// the cast; every minion found must carry the engineer's m_20148_.
			Object owner = minion instanceof AutomatologerEntity a ? a.getOwnerId() : ((IlluminologerEntity) minion).getOwnerId();
			assertEquals(engineer.m_20148_(), owner);
		}
	}

	@Test
	void lightningChargesAnAutomatologerOnceAndItThenWearsTheSwirl() {
		Play play = new Play();
		play.run("gamemode creative");
		// NoAI:1b keeps the automatologer on the spot where the bolt is summoned.
		AutomatologerEntity automatologer = play.summon("the_strong_vindicator:automatologer", 3, 0, 0, "{NoAI:1b}");
		play.run("summon minecraft:lightning_bolt 3 0 0");
		play.tick(1);
		assertTrue(automatologer.m_7090_());
		// 36 is the charged value, and the f_22281_ attribute must read 10 after the strike.
		assertEquals(36.0F, automatologer.m_21223_(), "charged to full");
		assertEquals(10.0D, automatologer.m_21133_(Attributes.f_22281_));
		// Setting the value to 20 before a second bolt shows whether another strike refills it.
		automatologer.m_21153_(20.0F);
		play.run("summon minecraft:lightning_bolt 3 0 0");
		play.tick(1);
		assertTrue(automatologer.m_21223_() <= 20.0F, "a second strike does not refill it");
		String out = play.run("render");
		// The (?s) flag lets .* span lines; the pattern needs an AutomatologerRenderer entry that
		// draws an energy_swirl layer with the creeper armour texture and some count.
		assertTrue(out.matches("(?s).*AutomatologerRenderer .*energy_swirl\\(minecraft:textures/entity/creeper/creeper_armor.png\\)=\\d+.*"), out);
	}

	@Test
	void theCollectorStationsByLooseItemsTakesThemInAndSpillsThemWhenItDies() {
		Play play = new Play();
		CollectorEntity collector = play.summon("the_strong_vindicator:collector", 0, 0, 5);
		play.run("summon minecraft:item 3 0 8 {Item:{id:\"minecraft:iron_sword\",Count:1}}");
		// collector_ignore set in the bread's ForgeData marks that stack to be left, so only the
		// sword should be taken.
		play.run("summon minecraft:item 2 0 5 {Item:{id:\"minecraft:bread\",Count:3},ForgeData:{collector_ignore:1b}}");
		for (int i = 0; i < 200 && !collector.isStationed(); i++)
			play.tick(1);
		assertTrue(collector.isStationed());
		// Sixty ticks after stationing give the collector time to take the sword in.
		play.tick(60);
		List<ItemEntity> left = play.game.level.m_45976_(ItemEntity.class, AROUND);
		assertEquals(1, left.size(), "the sword is taken in, the ignored bread is not");
		assertEquals("minecraft:bread x3", left.get(0).m_32055_().toString());
		play.run("kill " + collector.m_19879_());
		// After the kill, the sword must reappear as an item entity in the box.
		assertTrue(play.game.level.m_45976_(ItemEntity.class, AROUND).stream().anyMatch(i -> i.m_32055_().toString().equals("minecraft:iron_sword x1")), "spilled");
	}

	@Test
	void aCollectorWithNothingInReachWalksToTheNearestItem() {
		Play play = new Play();
		CollectorEntity collector = play.summon("the_strong_vindicator:collector", 0, 0, 0);
		// The sword is 18 blocks away on x; stationing with x past 10 shows the collector walked
		// toward it rather than stationing where it stood.
		play.run("summon minecraft:item 18 0 0 {Item:{id:\"minecraft:iron_sword\",Count:1}}");
		for (int i = 0; i < 300 && !collector.isStationed(); i++)
			play.tick(1);
		assertTrue(collector.isStationed());
		assertTrue(collector.m_20185_() > 10.0D, "it went to the item: " + collector.m_20182_());
	}
}
