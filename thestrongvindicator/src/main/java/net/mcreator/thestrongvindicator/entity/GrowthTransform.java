/*
 * Promotes villagers and brutes that carry an effect whose registry path contains "grow" and not
 * "shrink". Adult villagers become brutes and brutes become giants. The check runs both when an
 * effect is added and every fifth tick of a candidate, by scanning its active effects.
 * VilliputianEntity is excluded on both paths. Any other effect added to a candidate is logged at
 * info level. The conversion itself plays particles and a sound, then hands off to m_21406_.
 */
package net.mcreator.thestrongvindicator.entity;

import java.util.Iterator;

import com.mojang.logging.LogUtils;

import net.mcreator.thestrongvindicator.init.BruteRegistry;
import net.mcreator.thestrongvindicator.init.GigantagerRegistry;
import net.mcreator.thestrongvindicator.villiputian.VilliputianEntity;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.npc.Villager;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import org.slf4j.Logger;

@Mod.EventBusSubscriber(
        modid = "the_strong_vindicator"
)
public class GrowthTransform {
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Matches on the id's path only, not its namespace. "growth" passes, "overgrown" passes,
     * "grow_shrink" fails, and an effect with no id fails.
     */
    public static boolean isGrowthEffect(MobEffect effect) {
        ResourceLocation id = ForgeRegistries.MOB_EFFECTS.getKey(effect);
        if (id == null) {
            return false;
        } else {
            String path = id.m_135815_();
            return path.contains("grow") && !path.contains("shrink");
        }
    }

    @SubscribeEvent
    public static void onEffectAdded(MobEffectEvent.Added event) {
        LivingEntity entity = event.getEntity();
        // The Villiputian exclusion is tested before the villager and brute checks, so it wins
        // even if that type also matches them.
        if (!(entity instanceof VilliputianEntity)) {
            if (entity instanceof Villager || entity instanceof BruteEntity) {
                if (!entity.m_9236_().m_5776_()) {
                    MobEffect effect = event.getEffectInstance().m_19544_();
                    if (isGrowthEffect(effect)) {
                        tryTransform(entity);
                    } else {
                        // Any non-growth effect added to a candidate is logged with the entity
                        // type and the effect's id.
                        LOGGER.info("[the_strong_vindicator] {} に付いた効果: {}", entity.m_6095_(), ForgeRegistries.MOB_EFFECTS.getKey(effect));
                    }

                }
            }
        }
    }

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        if (!entity.m_9236_().m_5776_()) {
            // One call in five, when the tick counter is a multiple of 5, rescans active effects.
            // This catches a growth effect that the added event did not turn into a transform.
            if (entity.f_19797_ % 5 == 0) {
                if (entity instanceof VilliputianEntity) {
                    return;
                }

                if (entity instanceof Villager || entity instanceof BruteEntity) {
                    if (entity.m_21220_().isEmpty()) {
                        return;
                    }

                    Iterator iterator = entity.m_21220_().iterator();

                    while (iterator.hasNext()) {
                        MobEffectInstance instance = (MobEffectInstance) iterator.next();
                        if (isGrowthEffect(instance.m_19544_())) {
                            tryTransform(entity);
                            // Stops after the first match, because the entity is being converted
                            // and its effect list no longer matters.
                            break;
                        }
                    }
                }
            }

        }
    }

    /**
     * Needs a ServerLevel and a live entity. Villagers convert only when m_6162_ is false, and
     * brutes always convert to the giant type.
     */
    private static void tryTransform(LivingEntity entity) {
        if (entity.m_9236_() instanceof ServerLevel level) {
            if (entity.m_6084_()) {
                if (entity instanceof Villager villager) {
                    if (!villager.m_6162_()) {
                        transform(level, villager, BruteRegistry.BRUTE.get());
                    }
                } else if (entity instanceof BruteEntity brute) {
                    transform(level, brute, GigantagerRegistry.GIGANTOLOGER.get());
                }

            }
        }
    }

    private static <T extends Mob> void transform(ServerLevel level, Mob from, EntityType<T> to) {
        level.m_8767_(ParticleTypes.f_123759_, from.m_20185_(), from.m_20186_() + (double) 1.0F, from.m_20189_(), 30, 0.5, (double) 1.0F, 0.5, 0.05);
        level.m_5594_(null, from.m_20183_(), SoundEvents.f_11913_, SoundSource.NEUTRAL, 0.6F, 1.4F);
        // Effects are played before m_21406_ so they use the source mob's position. The false
        // argument is passed straight through to m_21406_.
        from.m_21406_(to, false);
    }
}
