/*
 * Reacts to two kinds of Forge event. A lightning strike on a tagged mob replaces it with a
 * vampire. Item use by a cursed player is bracketed by two handlers: a start handler records food
 * state in the player's persistent data, and a finish handler reads it back to cut the gain. The
 * two use handlers share state only through the three keys below, and the finish step relies on
 * the start step having run for the same use.
 */
package net.mcreator.thestrongvindicator;

import net.mcreator.thestrongvindicator.entity.VampireEntity;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;
import net.minecraftforge.event.entity.EntityStruckByLightningEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Handles two vampire mechanics with Forge events:
 *
 *  1. Any mob tagged {@link VampireRegistry#CONVERTIBLE_TAG} that is struck by lightning
 *     is converted into a Vampire.
 *  2. Food eaten under the Vampire Curse restores only half of the food and saturation it
 *     would normally give. The halving is applied at the end of the use.
 */
@Mod.EventBusSubscriber(modid = "the_strong_vindicator")
public class VampireEvents {

    /**
     * These are keys in the player's persistent data: a flag for a use that began under the curse,
     * plus the food level and saturation read at that moment.
     */
    private static final String PENDING = "VampireCursePending";
    private static final String FOOD = "VampireCurseFood";
    private static final String SAT = "VampireCurseSat";

    @SubscribeEvent
    public static void onLightning(EntityStruckByLightningEvent event) {
        Entity e = event.getEntity();
        if (e.m_9236_().f_46443_) return;
        if (!(e instanceof Mob mob) || mob instanceof VampireEntity) return;
        if (!mob.m_6095_().m_204039_(VampireRegistry.CONVERTIBLE_TAG)) return;

        VampireEntity vampire = mob.m_21406_(VampireRegistry.VAMPIRE.get(), false);
        // If no vampire is produced, the handler returns before cancelling, so the mob takes the
        // lightning as usual.
        if (vampire == null) return;

        // The CONVERSION call and the 25-particle burst need a ServerLevel. The sound call below
        // sits outside this check.
        if (vampire.m_9236_() instanceof ServerLevel sl) {
            vampire.m_6518_(sl, sl.m_6436_(vampire.m_20183_()),
                    MobSpawnType.CONVERSION, null, null);
            sl.m_8767_(ParticleTypes.f_123755_, vampire.m_20185_(), vampire.m_20186_() + 1.0, vampire.m_20189_(),
                    25, 0.4, 0.8, 0.4, 0.03);
        }
        vampire.m_5496_(SoundEvents.f_11868_, 1.0F, 0.7F);

        // Cancel the regular lightning effects on the converted mob.
        event.setCanceled(true);
    }

    @SubscribeEvent
    public static void onUseStart(LivingEntityUseItemEvent.Start event) {
        if (!(event.getEntity() instanceof Player player) || player.m_9236_().f_46443_) return;
        CompoundTag data = player.getPersistentData();
        boolean pending = player.m_21023_(VampireRegistry.CURSE.get()) && event.getItem().m_41614_();
        // The flag is written on every use start, true or false, so a flag left from a use that
        // never finished is overwritten the next time the player starts using an item.
        data.m_128379_(PENDING, pending);
        if (pending) {
            FoodData fd = player.m_36324_();
            data.m_128405_(FOOD, fd.m_38702_());
            data.m_128350_(SAT, fd.m_38722_());
        }
    }

    @SubscribeEvent
    public static void onUseFinish(LivingEntityUseItemEvent.Finish event) {
        if (!(event.getEntity() instanceof Player player) || player.m_9236_().f_46443_) return;
        CompoundTag data = player.getPersistentData();
        if (!data.m_128471_(PENDING)) return;
        // The flag is cleared before any adjustment, so a second finish event for the same use
        // changes nothing.
        data.m_128379_(PENDING, false);

        FoodData fd = player.m_36324_();
        int foodBefore = data.m_128451_(FOOD);
        float satBefore = data.m_128457_(SAT);

        // Worked example: 10 food before and 16 after gives a gain of 6, so 10 + 3 = 13 is passed.
        // A gain of 1 stays 1 through Math.max, so one-point foods are not cut.
        int foodGain = fd.m_38702_() - foodBefore;
        // A gain of zero or less, such as when the bar is already full, leaves the food value as
        // it is.
        if (foodGain > 0) {
            fd.m_38705_(foodBefore + Math.max(1, foodGain / 2));
        }
        // Saturation is halved without a minimum; for example, 5.0 before and 8.6 after gives 5.0
        // + 1.8 = 6.8.
        float satGain = fd.m_38722_() - satBefore;
        if (satGain > 0) {
            fd.m_38717_(satBefore + satGain / 2.0F);
        }
    }
}
