package net.mcreator.thestrongvindicator.entity;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * When an Illager (vanilla or otherwise, e.g. from other mods) dies, there
 * is a chance a Spook rises up out of the corpse.
 */
@Mod.EventBusSubscriber(modid = "the_strong_vindicator")
public class SpookEvents {

    /** Chance that an Illager death spawns a Spook. 0.05 = 5%. */
    private static final float SPAWN_CHANCE = 0.05F;

    @SubscribeEvent
    public static void onIllagerDeath(LivingDeathEvent event) {
        LivingEntity dead = event.getEntity();
        // Spawning happens only on a ServerLevel. Other levels return at once.
        if (!(dead.m_9236_() instanceof ServerLevel level)) return;
        // don't let Spooks spawn more Spooks, and only ever count a real Illager
        if (!(dead instanceof AbstractIllager) || dead instanceof SpookEntity) return;
        if (!level.m_46470_()) return;
        // Goes on only when the roll is below SPAWN_CHANCE.
        if (level.f_46441_.m_188501_() >= SPAWN_CHANCE) return;

        SpookEntity spook = SpookRegistry.SPOOK.get().m_20615_(level);
        // A null result means no Spook is spawned and no effects are shown.
        if (spook == null) return;
        // Placed 0.5 above the corpse with a random yaw from 0 to 360.
        spook.m_7678_(dead.m_20185_(), dead.m_20186_() + 0.5D, dead.m_20189_(), level.f_46441_.m_188501_() * 360F, 0F);
        // Finalized before m_7967_ adds it to the level.
        spook.m_6518_(level, level.m_6436_(dead.m_20183_()), MobSpawnType.EVENT, null, null);
        level.m_7967_(spook);

        level.m_8767_(ParticleTypes.f_123746_, dead.m_20185_(), dead.m_20186_() + 1.0D, dead.m_20189_(), 30, 0.4D, 0.8D, 0.4D, 0.05D);
        level.m_5594_(null, dead.m_20183_(), SoundEvents.f_12500_, net.minecraft.sounds.SoundSource.HOSTILE, 1.0F, 0.6F);
    }

}
