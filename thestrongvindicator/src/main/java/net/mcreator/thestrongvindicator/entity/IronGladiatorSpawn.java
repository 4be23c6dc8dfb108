/*
 * Adds iron_gladiator as a candidate to monster spawn lists. It does so only on a server level
 * whose dimension key equals Level.f_46428_, and only at positions that
 * IronGladiatorEntity.isInAbandonedVillage accepts.
 */
package net.mcreator.thestrongvindicator.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * オーバーワールドの廃村内でのみ、モンスターのスポーン候補に iron_gladiator を加える。
 */
@Mod.EventBusSubscriber(modid = "the_strong_vindicator")
public class IronGladiatorSpawn {

    @SubscribeEvent
    public static void onPotentialSpawns(LevelEvent.PotentialSpawns event) {
        if (event.getMobCategory() != MobCategory.MONSTER) return;
        if (!(event.getLevel() instanceof ServerLevel level) || level.m_46472_() != Level.f_46428_) return;

        if (!IronGladiatorEntity.isInAbandonedVillage(level, event.getPos())) return;

        // Weight 5 counts relative to the other entries in the event's list, and the two 1s make
        // each spawn a group of exactly one.
        event.addSpawnerData(new MobSpawnSettings.SpawnerData(
                IronGladiatorRegistry.IRON_GLADIATOR.get(), 5, 1, 1));
    }
}
