/*
 * Turns creepers marked with the GROW_TAG persistent key into Stalkers. Each tick of a marked
 * creeper on a level where f_46443_ is false raises the counter. Once the counter reaches
 * CREEPER_TO_STALKER_TICKS and no fuse is active, a StalkerEntity is spawned in its place with the
 * creeper's position, yaw, powered state and any custom name. Particles and a sound are played,
 * and the creeper is removed; creepers without the key are ignored.
 */
package net.mcreator.thestrongvindicator.agrologer;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "the_strong_vindicator")
public final class AgrologerEvents {

    /** Persistent-data key counting the ticks a creeper has been growing. */
    public static final String GROW_TAG = "agrologer_creeper_grow";
    public static final int CREEPER_TO_STALKER_TICKS = 1500;

    private AgrologerEvents() {
    }

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        if (!(event.getEntity() instanceof Creeper creeper)) {
            return;
        }
        Level level = creeper.m_9236_();
        if (level.f_46443_) {
            return;
        }

        CompoundTag data = creeper.getPersistentData();
        // The counter is never created here; only creepers that already carry the key are counted.
        if (!data.m_128441_(GROW_TAG)) {
            return;
        }

        // Counting goes on past the threshold while a fuse is live, so the change happens on the
        // first tick after it ends. Starting from 0, the 1500th counted tick is the first to pass.
        int ticks = data.m_128451_(GROW_TAG) + 1;
        data.m_128405_(GROW_TAG, ticks);
        if (ticks < CREEPER_TO_STALKER_TICKS) {
            return;
        }
        // Wait out a live fuse before transforming.
        if (creeper.m_32311_() || creeper.m_32310_() > 0) {
            return;
        }
        if (!(level instanceof ServerLevel serverLevel)) {
            return;
        }

        StalkerEntity stalker = AgrologerRegistry.STALKER.get().m_20615_(serverLevel);
        // If creation fails, the creeper stays and the check repeats on the next tick.
        if (stalker == null) {
            return;
        }
        stalker.m_7678_(creeper.m_20185_(), creeper.m_20186_(), creeper.m_20189_(), creeper.m_146908_(), 0.0F);
        stalker.setPowered(creeper.m_7090_());
        // The name and its display flag are copied only when m_8077_ holds.
        if (creeper.m_8077_()) {
            stalker.m_6593_(creeper.m_7770_());
            stalker.m_20340_(creeper.m_20151_());
        }
        serverLevel.m_7967_(stalker);

        serverLevel.m_8767_(ParticleTypes.f_123759_, creeper.m_20185_(), creeper.m_20186_() + 0.8D,
                creeper.m_20189_(), 25, 0.4D, 0.6D, 0.4D, 0.03D);
        serverLevel.m_5594_(null, creeper.m_20183_(), SoundEvents.f_12363_,
                SoundSource.HOSTILE, 0.8F, 0.6F);

        // Removed only after the stalker was added, so a failed creation never loses the creeper.
        creeper.m_146870_();
    }
}
