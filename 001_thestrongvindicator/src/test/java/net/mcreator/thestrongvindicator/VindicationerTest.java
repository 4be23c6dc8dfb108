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
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;

class VindicationerTest {
	@Test
	void theVindicationerSwingsItsEnchantedSwordAtThePlayer() {
		Play play = new Play();
		VindicationerEntity vindicationer = play.summon("the_strong_vindicator:vindicationer", 3, 0, 0);
		List<String> enchantments = new ArrayList<>();
		for (Tag entry : vindicationer.m_21205_().m_41783_().m_128437_("Enchantments", 10))
			enchantments.add(((CompoundTag) entry).m_128461_("id") + " " + ((CompoundTag) entry).m_128451_("lvl"));
		assertEquals("minecraft:netherite_sword x1", vindicationer.m_21205_().toString());
		assertEquals(List.of("minecraft:sharpness 5", "minecraft:f_44981_ 2"), enchantments, "sharpness and fire aspect");
		for (int i = 0; i < 60 && play.game.player.m_21223_() == 20.0F; i++)
			play.tick(1);
		assertTrue(play.game.player.m_21223_() < 20.0F);
	}

	@Test
	@SuppressWarnings({ "unchecked", "rawtypes" })
	void itSpawnsOnlyWithRaidsAndPatrols() {
		Play play = new Play();
		SpawnPlacements.SpawnPredicate rule = SpawnPlacementRegisterEvent.placements().get(TheStrongVindicatorModEntities.VINDICATIONER.get()).predicate();
		BlockPos pos = new BlockPos(0, 0, 0);
		assertFalse(rule.m_217080_(TheStrongVindicatorModEntities.VINDICATIONER.get(), play.game.level, MobSpawnType.NATURAL, pos, play.game.level.f_46441_));
		assertTrue(rule.m_217080_(TheStrongVindicatorModEntities.VINDICATIONER.get(), play.game.level, MobSpawnType.PATROL, pos, play.game.level.f_46441_));
	}
}
