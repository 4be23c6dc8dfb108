package net.mcreator.thestrongvindicator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;

import net.mcreator.thestrongvindicator.entity.SmasherRegistry;
import net.minecraft.world.entity.raid.Raid;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.ForgeRegistries;

class RaidTest {
	/** What the table says a wave brings, by entity id. */
	private static Map<String, Integer> expected(int wave) {
		Map<String, Integer> counts = new TreeMap<>();
		for (Raid.RaiderType type : Raid.RaiderType.values())
			if (type.spawnsPerWave()[wave - 1] > 0)
				counts.merge(String.valueOf(ForgeRegistries.ENTITY_TYPES.getKey(type.entityType())), type.spawnsPerWave()[wave - 1], Integer::sum);
		return counts;
	}

	@Test
	void everyRaiderTypeIsInTheTableWithItsConfigCountsAndTheSmasherRaidsAsItself() {
		new Play();
		assertEquals(RaidWaveMembers.CUSTOM_RAID_MEMBERS.size() + 1, Raid.RaiderType.values().size(), "RaidWaveMembers' and the infector's");
		Raid.RaiderType smasher = RaidWaveMembers.SMASHER;
		assertEquals(SmasherRegistry.SMASHER.get(), smasher.entityType());
		assertEquals(List.of(0, 0, 0, 0, 0, 0, 0, 1), java.util.Arrays.stream(smasher.spawnsPerWave()).boxed().toList());
		assertEquals(List.of(1, 2, 2, 3, 3, 3, 4, 4), java.util.Arrays.stream(RaidWaveMembers.TROOPER.spawnsPerWave()).boxed().toList(), "Trooper Raidcount");
	}

	@Test
	void aRaidBegunWithBadOmenBringsItsWavesAndItsRaidersMakeForTheVillage() {
		Play play = new Play();
		play.run("gamemode creative");
		assertTrue(play.run("raid start").startsWith("error: the player has no Bad Omen"));
		play.summon("minecraft:villager", 3, 0, 3, "{NoAI:1b}");
		play.run("effect give " + play.game.player.m_19879_() + " minecraft:bad_omen 100 0");
		assertTrue(play.run("raid start").contains("5 waves"));
		for (int wave = 1; wave <= 2; wave++) {
			play.run("raid wave");
			Map<String, Integer> seen = new TreeMap<>();
			for (Raider r : play.game.level.m_45976_(Raider.class, new AABB(-100, -10, -100, 100, 50, 100)))
				if (r.m_37887_() == wave && r.m_37885_() != null)
					seen.merge(String.valueOf(ForgeRegistries.ENTITY_TYPES.getKey(r.m_6095_())), 1, Integer::sum);
			assertEquals(expected(wave), seen, "wave " + wave);
		}
		Raider raider = play.game.level.m_45976_(Raider.class, new AABB(-100, -10, -100, 100, 50, 100)).get(0);
		double before = raider.m_20275_(3.5, 0, 3.5);
		play.tick(60);
		assertTrue(raider.m_20275_(3.5, 0, 3.5) < before, "on its way to the village");
		for (int wave = 3; wave <= 5; wave++)
			play.run("raid wave");
		assertTrue(play.run("raid wave").startsWith("error: raid #"), "five waves only");
	}
}
