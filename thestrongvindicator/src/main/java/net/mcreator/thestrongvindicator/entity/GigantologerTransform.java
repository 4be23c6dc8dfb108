/*
 * Listens for effects being added and turns a live "brute" mob that receives the "growth" effect
 * into a new "gigantologer". The entity type and the effect are matched by registry key, not by
 * class. The replacement takes the brute's position, rotation, head rotation and, when set, its
 * name. Particles and a sound are played, the giant is added to the level, and only then is the
 * brute removed.
 */
package net.mcreator.thestrongvindicator.entity;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "the_strong_vindicator")
public class GigantologerTransform {

    private static final ResourceLocation BRUTE_ID =
            new ResourceLocation("the_strong_vindicator", "brute");

    private static final ResourceLocation GROWTH_EFFECT_ID =
            new ResourceLocation("the_strong_vindicator", "growth");

    private static final ResourceLocation GIGANTOLOGER_ID =
            new ResourceLocation("the_strong_vindicator", "gigantologer");

    @SubscribeEvent
    public static void onEffectAdded(MobEffectEvent.Added event) {
        LivingEntity entity = event.getEntity();
        // Work is done only when the entity sits in a ServerLevel, which also provides the level
        // used for spawning.
        if (!(entity.m_9236_() instanceof ServerLevel level)) return;
        if (!(entity instanceof Mob brute) || !brute.m_6084_()) return;

        // Calling equals on the constant means a type with no registry key compares as false
        // rather than throwing.
        if (!BRUTE_ID.equals(ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()))) return;
        MobEffect eff = event.getEffectInstance().m_19544_();
        ResourceLocation effId = ForgeRegistries.MOB_EFFECTS.getKey(eff);
        if (!GROWTH_EFFECT_ID.equals(effId)) return;

        transform(level, brute);
    }

    public static void transform(ServerLevel level, Mob brute) {
        // Both the key check and the null check below lead to the same silent return when the
        // giant type is not registered.
        if (!ForgeRegistries.ENTITY_TYPES.containsKey(GIGANTOLOGER_ID)) {
            return;
        }
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(GIGANTOLOGER_ID);
        if (type == null) return;

        Entity created = type.m_20615_(level);
        // A null result also fails instanceof, so a failed creation returns here.
        if (!(created instanceof Mob giant)) {
            return;
        }

        // Copies x, y, z, yaw and pitch from the brute so the giant appears exactly where the
        // brute stood.
        giant.m_7678_(
                brute.m_20185_(),
                brute.m_20186_(),
                brute.m_20189_(),
                brute.m_146908_(),
                brute.m_146909_()
        );

        giant.m_5616_(brute.m_6080_());
        // The name values read by m_7770_ and m_20151_ are only copied when m_8077_ is true for
        // the brute.
        if (brute.m_8077_()) {
            giant.m_6593_(brute.m_7770_());
            giant.m_20340_(brute.m_20151_());
        }

        // 30 particles centred one block above the brute's feet, spread 0.5, 1.0 and 0.5 on the
        // three axes, with speed 0.05.
        level.m_8767_(
                ParticleTypes.f_123759_,
                brute.m_20185_(), brute.m_20186_() + 1.0, brute.m_20189_(),
                30, 0.5, 1.0, 0.5, 0.05
        );
        level.m_5594_(null,
                brute.m_20183_(),
                SoundEvents.f_11913_,
                SoundSource.NEUTRAL,
                0.6F, 1.4F
        );

        // The giant is added before the brute is removed, and every value the giant needed was
        // read from the brute before that point.
        level.m_7967_(giant);
        brute.m_146870_();
    }
}
