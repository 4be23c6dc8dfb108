/*
 * Turns plain villagers into a countdown entity that either converts into a ShrillagerEntity or is
 * hurt with Float.MAX_VALUE when the count runs out. The static infect method replaces a villager
 * of exact type EntityType.f_20492_ with a new instance built from the villager's saved tag, and
 * cure does the reverse once the entity has the MobEffects.f_19605_ effect. The countdown is held
 * in infectionTicks, driven by m_8119_ and saved and loaded under TAG_INFECTION. A static event
 * handler stops Raiders from switching their target onto an infected villager.
 */
package net.mcreator.thestrongvindicator.entity;

import javax.annotation.Nullable;

import net.mcreator.thestrongvindicator.InfectorRegistry;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "the_strong_vindicator")
public class InfectedVillagerEntity extends Villager {
    /**
     * Each server-side call of m_8119_ lowers the count by one, so 2400 such calls pass before
     * finishInfection first runs.
     */
    public static final int INFECTION_DURATION = 2400;
    /**
     * finishInfection converts when a random float is below this, so values like 0.3 convert and
     * 0.7 do not.
     */
    private static final float SHRILLAGER_CHANCE = 0.5F;
    private static final String TAG_INFECTION = "InfectionTicks";

    /**
     * Starts at the full duration so an entity loaded from a tag without TAG_INFECTION still gets
     * the whole countdown.
     */
    private int infectionTicks = INFECTION_DURATION;

    public InfectedVillagerEntity(EntityType<? extends Villager> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createInfectedAttributes() {
        return Villager.m_35503_()
                .m_22268_(Attributes.f_22279_, 0.3D);
    }

    // Raiders leave infected villagers alone.
    @SubscribeEvent
    public static void onChangeTarget(LivingChangeTargetEvent event) {
        // Both checks use instanceof, so any Raider subclass, InfectorEntity included, is covered,
        // along with subclasses of this entity.
        if (event.getEntity() instanceof Raider && event.getNewTarget() instanceof InfectedVillagerEntity) {
            event.setNewTarget(null);
        }
    }

    @Override
    public Component m_5677_() {
        return this.m_6095_().m_20676_();
    }

    @Nullable
    public static InfectedVillagerEntity infect(Villager villager) {
        // The later cast to ServerLevel needs the f_46443_ check. The exact type comparison
        // rejects Villager subclasses with their own type, this entity included, so an infected
        // villager is never infected again.
        if (villager.m_9236_().f_46443_ || villager.m_213877_() || villager.m_6095_() != EntityType.f_20492_ || villager.m_21023_(MobEffects.f_19605_)) {
            return null;
        }

        ServerLevel level = (ServerLevel) villager.m_9236_();
        InfectedVillagerEntity infected = InfectorRegistry.INFECTED_VILLAGER.get().m_20615_(level);
        // If creation fails, the original villager is left untouched and the caller gets null.
        if (infected == null) {
            return null;
        }

        // Carry the villager's data over, minus identity and attributes.
        CompoundTag tag = villager.m_20240_(new CompoundTag());
        // Dropping "UUID" keeps the new entity's own id instead of the old one's. Dropping
        // "Attributes" leaves the values from createInfectedAttributes in place.
        tag.m_128473_("UUID");
        tag.m_128473_("Attributes");
        infected.m_20258_(tag);
        // Set after loading the tag, so the countdown is full whatever the tag held.
        infected.infectionTicks = INFECTION_DURATION;

        villager.m_146870_();
        level.m_7967_(infected);
        level.m_5594_(null, infected.m_20183_(), SoundEvents.f_12609_, SoundSource.HOSTILE, 1.0F, 1.0F);
        return infected;
    }

    private void cure(ServerLevel level) {
        Villager villager = EntityType.f_20492_.m_20615_(level);
        if (villager == null) {
            return;
        }

        CompoundTag tag = this.m_20240_(new CompoundTag());
        tag.m_128473_("UUID");
        tag.m_128473_("Attributes");
        // Removing the counter key keeps it out of the restored villager's data.
        tag.m_128473_(TAG_INFECTION);
        villager.m_20258_(tag);

        this.m_146870_();
        level.m_7967_(villager);
        level.m_5594_(null, villager.m_20183_(), SoundEvents.f_12644_, SoundSource.NEUTRAL, 1.0F, 1.0F);
        level.m_8767_(ParticleTypes.f_123748_, villager.m_20185_(), villager.m_20186_() + 1.0D, villager.m_20189_(), 12, 0.4D, 0.6D, 0.4D, 0.0D);
    }

    private void finishInfection(ServerLevel level) {
        // If m_21406_ returns null, control falls through to the lethal hit below, just as when
        // the roll fails.
        if (this.f_19796_.m_188501_() < SHRILLAGER_CHANCE) {
            ShrillagerEntity shrillager = this.m_21406_(InfectorRegistry.SHRILLAGER.get(), false);
            if (shrillager != null) {
                shrillager.m_6518_(level, level.m_6436_(shrillager.m_20183_()), MobSpawnType.CONVERSION, null, null);
                shrillager.m_21530_();
                level.m_5594_(null, shrillager.m_20183_(), SoundEvents.f_12616_, SoundSource.HOSTILE, 1.0F, 1.0F);
                return;
            }
        }

        // Float.MAX_VALUE damage ends the entity unless the hit is refused. In that case
        // finishInfection runs again on the next tick, because the counter stays at or below zero.
        this.m_6469_(this.m_269291_().m_269425_(), Float.MAX_VALUE);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // On this branch the only work is a particle, added on about one call in ten
        // (m_188503_(10) == 0). Everything after it runs with the level cast to ServerLevel.
        if (this.m_9236_().f_46443_) {
            if (this.f_19796_.m_188503_(10) == 0) {
                this.m_9236_().m_7106_(ParticleTypes.f_123763_, this.m_20208_(0.5D), this.m_20187_(), this.m_20262_(0.5D), 0.0D, 0.0D, 0.0D);
            }
            return;
        }

        if (!this.m_6084_()) {
            return;
        }

        ServerLevel level = (ServerLevel) this.m_9236_();
        // The cure check comes before the decrement, so having the effect even on the last tick
        // cures instead of finishing.
        if (this.m_21023_(MobEffects.f_19605_)) {
            this.cure(level);
            return;
        }

        this.infectionTicks--;
        // Uses <= 0 rather than == 0, so a negative value loaded from a tag still triggers.
        if (this.infectionTicks <= 0) {
            this.finishInfection(level);
        }
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        // Returns PASS without calling super, so none of Villager's interaction handling runs for
        // this entity.
        return InteractionResult.PASS;
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_(TAG_INFECTION, this.infectionTicks);
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // If the key is missing, the current value is kept; normally that is the full duration
        // from the field initialiser.
        if (compound.m_128441_(TAG_INFECTION)) {
            this.infectionTicks = compound.m_128451_(TAG_INFECTION);
        }
    }

    @Override
    protected SoundEvent m_7515_() {
        // Plays no ambient sound while m_5803_() is true.
        return this.m_5803_() ? null : SoundEvents.f_12615_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.f_12646_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12645_;
    }
}
