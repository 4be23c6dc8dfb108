/*
 * Turns a Zombie subclass into a BruteEntity after a server-side countdown. A player who uses
 * Items.f_42436_ on the mob while it has the MobEffects.f_19613_ effect starts the countdown. The
 * converting flag lives in synced entity data, so the client can read it. The remaining ticks and
 * the starting player's UUID are plain fields that are written to and read back from NBT. Each
 * server tick lowers the timer, and at zero finishConversion builds a BruteEntity through
 * m_21406_. Byte event 16 links startConverting to the sound played on the client in m_7822_.
 */
package net.mcreator.thestrongvindicator.entity;

import java.util.UUID;

import javax.annotation.Nullable;

import net.mcreator.thestrongvindicator.init.BruteRegistry;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class ZombieVillagerBruteEntity extends Zombie {
    /**
     * Boolean flag that m_8097_ defines as false and only startConverting sets to true; nothing in
     * this class sets it back to false. It drives the tick countdown, m_5884_ and what m_7380_
     * saves.
     */
    private static final EntityDataAccessor<Boolean> DATA_CONVERTING =
            SynchedEntityData.m_135353_(ZombieVillagerBruteEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Ticks left before finishConversion runs. It is lowered only on the server side, and it is
     * not synced, so a client copy keeps whatever it was given.
     */
    private int conversionTime;
    /**
     * Set by startConverting. It is null when the load tag has no ConversionPlayer, and in this
     * class it is only written back out by m_7380_.
     */
    @Nullable
    private UUID conversionStarter;

    public ZombieVillagerBruteEntity(EntityType<? extends ZombieVillagerBruteEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Static, so this hides Zombie.m_34328_ rather than overriding it. It starts from the Zombie
     * builder and replaces four attributes with 80, 12, 0.22 and 0.6. BruteRegistry.onAttributes
     * builds it for ZOMBIE_VILLAGER_BRUTE.
     */
    public static AttributeSupplier.Builder m_34328_() {
        return Zombie.m_34328_()
                .m_22268_(Attributes.f_22276_, 80.0D)
                .m_22268_(Attributes.f_22281_, 12.0D)
                .m_22268_(Attributes.f_22279_, 0.22D)
                .m_22268_(Attributes.f_22278_, 0.6D);
    }

    @Override
    protected void m_6878_() {
        super.m_6878_();
        // Added after super so the Zombie goals stay in place. A third target goal at priority 3
        // then also picks the nearest BruteEntity.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, BruteEntity.class, true));
    }

    @Override
    public void m_6863_(boolean baby) {
        // Bebek hali yok; çağrı yok sayılır.
    }

    @Override
    protected boolean m_7593_() {
        return false;
    }

    @Override
    protected boolean m_5884_() {
        // Returns false only while the synced converting flag is set.
        return !this.isConverting();
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Defining the accessor here, after the Zombie entries, is what lets isConverting read
        // DATA_CONVERTING later.
        this.f_19804_.m_135372_(DATA_CONVERTING, false);
    }

    public boolean isConverting() {
        return this.f_19804_.m_135370_(DATA_CONVERTING);
    }

    @Override
    public void m_8119_() {
        // The first check keeps the ServerLevel cast in the finish step off the client. If
        // finishConversion gets a null result, the timer stays at or below zero, so the attempt
        // repeats on every following tick.
        if (!this.m_9236_().f_46443_ && this.m_6084_() && this.isConverting()) {
            this.conversionTime--;
            if (this.conversionTime <= 0) {
                this.finishConversion((ServerLevel) this.m_9236_());
                // Returning skips super.m_8119_ on the tick that finishes. For example, a timer at
                // 1 drops to 0, finishConversion runs, and the Zombie tick is not run.
                return;
            }
        }
        super.m_8119_();
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Three outcomes. The matching item plus the effect takes one item, unless the player's
        // f_35937_ ability is set, and returns SUCCESS. The matching item without the effect
        // returns CONSUME and takes nothing. Any other item goes to super.
        if (stack.m_150930_(Items.f_42436_)) {
            if (this.m_21023_(MobEffects.f_19613_)) {
                if (!player.m_150110_().f_35937_) {
                    stack.m_41774_(1);
                }
                if (!this.m_9236_().f_46443_) {
                    // Only the server starts the countdown, but both sides return SUCCESS.
                    // Duration is 3600 plus m_188503_(2401); a roll of 1200 gives 4800 ticks.
                    this.startConverting(player.m_20148_(), this.f_19796_.m_188503_(2401) + 3600);
                }
                return InteractionResult.SUCCESS;
            }
            return InteractionResult.CONSUME;
        }
        return super.m_6071_(player, hand);
    }

    /**
     * Also called from m_7378_ on load, so a reloaded mob gets its effect and event again with the
     * saved time. Removing f_19613_ makes any later item use return CONSUME instead of restarting.
     * The f_19600_ amplifier is m_19028_ minus 1, floored at 0: a value of 3 gives 2, and 0 gives
     * 0.
     */
    private void startConverting(@Nullable UUID player, int time) {
        this.conversionStarter = player;
        this.conversionTime = time;
        this.f_19804_.m_135381_(DATA_CONVERTING, true);
        this.m_21195_(MobEffects.f_19613_);
        this.m_7292_(new MobEffectInstance(MobEffects.f_19600_, time, Math.max(0, this.m_9236_().m_46791_().m_19028_() - 1)));
        this.m_9236_().m_7605_(this, (byte) 16);
    }

    @Override
    public void m_7822_(byte id) {
        // 16 is the same byte that startConverting broadcasts. The sound is skipped when m_20067_
        // is true, and the two float arguments are 1.0 plus a random float and 0.3 plus 0.7 times
        // one.
        if (id == 16) {
            if (!this.m_20067_()) {
                this.m_9236_().m_7785_(
                        this.m_20185_(), this.m_20188_(), this.m_20189_(),
                        SoundEvents.f_12644_,
                        this.m_5720_(),
                        1.0F + this.f_19796_.m_188501_(),
                        this.f_19796_.m_188501_() * 0.7F + 0.3F,
                        false
                );
            }
        } else {
            // Any other id goes to super, so the Zombie's own entity events still work.
            super.m_7822_(id);
        }
    }

    private void finishConversion(ServerLevel level) {
        // If m_21406_ returns null, nothing else runs here and this mob stays converting.
        BruteEntity brute = this.m_21406_(BruteRegistry.BRUTE.get(), false);

        if (brute == null) {
            return;
        }

        // Finishes the new mob's spawn with MobSpawnType.CONVERSION, using the local difficulty at
        // the brute's position and null for both extra arguments.
        brute.m_6518_(level, level.m_6436_(brute.m_20183_()), MobSpawnType.CONVERSION, null, null);
        brute.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 200, 0));

        if (!this.m_20067_()) {
            // Level event 1027 plays at this mob's position unless it is silent.
            level.m_5898_(null, 1027, this.m_20183_(), 0);
        }
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Writes -1 when not converting, and m_7378_ treats anything above -1 as converting. A
        // timer of 0 saved mid-conversion reloads as converting and finishes on the first tick.
        tag.m_128405_("ConversionTime", this.isConverting() ? this.conversionTime : -1);
        if (this.conversionStarter != null) {
            tag.m_128362_("ConversionPlayer", this.conversionStarter);
        }
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Restarts through startConverting rather than setting fields directly, so the flag, the
        // effects and event 16 are restored. A missing ConversionPlayer passes a null starter.
        if (tag.m_128425_("ConversionTime", 99) && tag.m_128451_("ConversionTime") > -1) {
            this.startConverting(
                    tag.m_128403_("ConversionPlayer")
                            ? tag.m_128342_("ConversionPlayer")
                            : null,
                    tag.m_128451_("ConversionTime")
            );
        }
    }

    @Override
    protected SoundEvent m_7515_() {
        // Each sound getter returns a fixed SoundEvents constant; m_7975_ ignores its
        // DamageSource.
        return SoundEvents.f_12615_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.f_12646_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12645_;
    }

    @Override
    protected SoundEvent m_7660_() {
        return SoundEvents.f_12647_;
    }
}
