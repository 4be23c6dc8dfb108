/*
 * Checks the vindicationer's gear, its damage and fire from its enchanted netherite sword, that a
 * hit adds only enchantment effects its weapon has, and that its spawn rule allows patrol spawns
 * but not natural ones. Tests read health, burning and item data back from a fresh Play world.
 */
package net.mcreator.thestrongvindicator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.thestrongvindicator.entity.VindicationerEntity;
import net.mcreator.thestrongvindicator.init.TheStrongVindicatorModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;

class VindicationerTest {
	@Test
	void theVindicationerSwingsItsEnchantedSwordAtThePlayer() {
		Play play = new Play();
		VindicationerEntity vindicationer = play.summon("the_strong_vindicator:vindicationer", 3, 0, 0);
		List<String> enchantments = new ArrayList<>();
		// Reads each entry of the held item's Enchantments list (tag type 10, compound) into an
		// "id level" string, in stored order.
		for (Tag entry : vindicationer.m_21205_().m_41783_().m_128437_("Enchantments", 10))
			enchantments.add(((CompoundTag) entry).m_128461_("id") + " " + ((CompoundTag) entry).m_128451_("lvl"));
		assertEquals("minecraft:netherite_sword x1", vindicationer.m_21205_().toString());
		assertEquals(List.of("minecraft:sharpness 5", "minecraft:fire_aspect 2"), enchantments, "sharpness and fire aspect");
		for (int i = 0; i < 60 && play.game.player.m_21223_() == 20.0F; i++)
			play.tick(1);
		// 20 - 3.5 - 7 - 3 = 6.5 is expected, since sharpness 5 adds 0.5 × 5 + 0.5 = 3.
		assertEquals(20.0F - 3.5F - 7.0F - 3.0F, play.game.player.m_21223_(), "its own 3.5, the netherite sword's 7 and sharpness 5's 3");
		assertTrue(play.game.player.m_6060_(), "fire aspect sets the player alight");
	}

	@Test
	void aHitAddsOnlyTheEnchantmentsItsWeaponHas() {
		Play play = new Play();
		Zombie plain = play.summon("minecraft:zombie", 1, 0, 0, "{NoAI:1b}");
		Zombie other = play.summon("minecraft:zombie", 1, 0, 1, "{NoAI:1b}");
		play.run("give iron_sword");
		// The same iron sword hits plain before and other after sharpness 3 is applied, with NoAI
		// so neither moves.
		play.run("attack " + plain.m_19879_());
		play.run("enchant " + play.game.player.m_19879_() + " minecraft:sharpness 3");
		play.run("attack " + other.m_19879_());
		// Sharpness 3 adds 0.5 × 3 + 0.5 = 2, so other ends 2 lower than plain; with no fire
		// aspect other is not burning.
		assertEquals(2.0F, plain.m_21223_() - other.m_21223_(), "sharpness 3 adds 2");
		assertFalse(other.m_6060_());
		// A third zombie, with AI, at x -1 is left to hit the player, showing that a hit without
		// fire aspect burns no one.
		play.summon("minecraft:zombie", -1, 0, 0);
		for (int i = 0; i < 60 && play.game.player.m_21223_() == 20.0F; i++)
			play.tick(1);
		assertTrue(play.game.player.m_21223_() < 20.0F);
		assertFalse(play.game.player.m_6060_(), "a plain zombie's hit burns no one");
	}

	@Test
	@SuppressWarnings({ "unchecked", "rawtypes" })
	void itSpawnsOnlyWithRaidsAndPatrols() {
		Play play = new Play();
		// Looks up the predicate registered for the vindicationer through
		// SpawnPlacementRegisterEvent.placements(); the raw SpawnPredicate is why unchecked and
		// rawtypes warnings are suppressed.
		SpawnPlacements.SpawnPredicate rule = SpawnPlacementRegisterEvent.placements().get(TheStrongVindicatorModEntities.VINDICATIONER.get()).predicate();
		BlockPos pos = new BlockPos(0, 0, 0);
		// Same position and random source, only MobSpawnType differs: NATURAL is refused, PATROL
		// allowed.
		assertFalse(rule.m_217080_(TheStrongVindicatorModEntities.VINDICATIONER.get(), play.game.level, MobSpawnType.NATURAL, pos, play.game.level.f_46441_));
		assertTrue(rule.m_217080_(TheStrongVindicatorModEntities.VINDICATIONER.get(), play.game.level, MobSpawnType.PATROL, pos, play.game.level.f_46441_));
	}
}
