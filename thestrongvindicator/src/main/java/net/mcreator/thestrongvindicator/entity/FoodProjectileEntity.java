/*
 * A thrown food item whose hit effect depends on the food it carries and on whether the target is
 * a Raider. On an entity hit, the server checks the stack against DISGUSTING_FOODS. Disgusting
 * food hurts non-raiders and applies an effect to them, other food goes through applyHealingFood
 * for raiders, and the remaining two combinations do nothing. Any hit then broadcasts byte 3 and
 * removes the projectile, and m_7822_ turns that byte into item particles.
 */
package net.mcreator.thestrongvindicator.entity;

import net.mcreator.thestrongvindicator.CulinologerRegistry;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

/**
 * Снаряд-еда кулинолога.
 * При попадании учитывает тип еды:
 *  - Отвратительная еда → 3 урона и отравление не-рейдерам, рейдеров не трогает
 *  - Прочая еда → лечение или эффекты рейдерам, остальных не трогает
 */
public class FoodProjectileEntity extends ThrowableItemProjectile {

    // === Справочник еды ===

    public static final Item[] DISGUSTING_FOODS = {
        Items.f_42583_,
        Items.f_42529_,
        Items.f_42591_,
        Items.f_42675_,
        Items.f_42581_
    };

    public static final Item[] HEALING_FOODS = {
        Items.f_42580_,
        Items.f_42486_,
        Items.f_42406_,
        Items.f_42674_,
        Items.f_42677_,
        Items.f_42436_,
        Items.f_42687_,
        Items.f_42410_
    };

    public FoodProjectileEntity(EntityType<? extends FoodProjectileEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Reads CulinologerRegistry.FOOD_PROJECTILE, so that entry must already be registered when
     * this constructor runs.
     */
    public FoodProjectileEntity(Level level, LivingEntity owner) {
        super(CulinologerRegistry.FOOD_PROJECTILE.get(), owner, level);
    }

    @Override
    protected Item m_7881_() {
        // Returns the same item as the first entry of DISGUSTING_FOODS.
        return Items.f_42583_;
    }

    /**
     * Проверяет, относится ли предмет к "отвратительной еде".
     */
    public static boolean isDisgusting(ItemStack stack) {
        // A linear scan that returns true on the first match.
        for (Item food : DISGUSTING_FOODS) {
            if (stack.m_150930_(food)) return true;
        }
        return false;
    }

    // === Логика попадания ===

    @Override
    protected void m_5790_(EntityHitResult hitResult) {
        super.m_5790_(hitResult);
        // Returns early on one side, so damage, effects and sounds only run when this flag is
        // false.
        if (m_9236_().f_46443_) return;

        // Hits on non-living entities are ignored.
        if (!(hitResult.m_82443_() instanceof LivingEntity target)) return;

        ItemStack stack = m_7846_();

        // Рейдеры — союзники кулинолога
        boolean isRaider = target instanceof Raider;

        // Disgusting food on a Raider does nothing, while on any other living entity it deals 3
        // damage plus a 100-tick effect at amplifier 0. Other food heals or buffs a Raider, and
        // does nothing to a non-raider such as a player.
        if (isDisgusting(stack)) {
            // === ОТВРАТИТЕЛЬНАЯ ЕДА ===
            if (isRaider) {
                return;
            }
            // The damage source is built from this projectile and its owner m_19749_, and the same
            // owner is credited with the effect.
            target.m_6469_(m_269291_().m_269390_(this, m_19749_()), 3.0f);
            target.m_147207_(new MobEffectInstance(MobEffects.f_19614_, 100, 0), m_19749_());
        } else if (isRaider) {
            // === ЕДА ДЛЯ СОЮЗНИКОВ ===
            applyHealingFood(target, stack);
        }
    }

    /**
     * Накладывает эффект еды на цель.
     */
    private void applyHealingFood(LivingEntity target, ItemStack stack) {
        // The first matching branch wins, and any food not named in a branch falls through to the
        // final else.
        if (stack.m_150930_(Items.f_42580_)
                || stack.m_150930_(Items.f_42486_)) {
            // Мгновенное лечение (3 сердца)
            target.m_5634_(6.0f);
        } else if (stack.m_150930_(Items.f_42406_)
                || stack.m_150930_(Items.f_42674_)) {
            // Durations are in ticks, so 160 ticks is 8 seconds at 20 ticks per second; amplifier
            // 1 means level II.
            target.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 160, 0));
        } else if (stack.m_150930_(Items.f_42677_)) {
            target.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 120, 1));
        } else if (stack.m_150930_(Items.f_42436_)) {
            target.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 100, 1));
            target.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 240, 1));
        } else if (stack.m_150930_(Items.f_42687_)) {
            target.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 300, 1));
        } else {
            // This is the fallback for any non-disgusting item not named above, including those in
            // HEALING_FOODS that no branch lists.
            target.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 100, 0));
        }

        // Партикли над целью
        if (m_9236_() instanceof ServerLevel serverLevel) {
            // Spawns eight particles at 0.6 times m_20206_ above the target's y, spread 0.4, 0.5
            // and 0.4 at speed 0. With a value of 1.95, that puts them 1.17 above y.
            serverLevel.m_8767_(ParticleTypes.f_123748_,
                    target.m_20185_(), target.m_20186_() + target.m_20206_() * 0.6,
                    target.m_20189_(), 8, 0.4, 0.5, 0.4, 0.0);
        }

        // Звук еды
        m_9236_().m_5594_(null, target.m_20183_(),
                SoundEvents.f_11912_,
                SoundSource.HOSTILE,
                1.0f, 1.0f);
    }

    @Override
    protected void m_6532_(HitResult hitResult) {
        super.m_6532_(hitResult);
        if (!m_9236_().f_46443_) {
            // The byte 3 is the value m_7822_ checks for. Removal follows on the server for every
            // hit, whether entity or block.
            m_9236_().m_7605_(this, (byte) 3);
            m_146870_();
        }
    }

    @Override
    public void m_7822_(byte b) {
        if (b == 3) {
            ParticleOptions particle = new ItemParticleOption(ParticleTypes.f_123752_, m_7846_());
            // Spawns eight particles built from the projectile's own stack, all at its position
            // with zero velocity.
            for (int i = 0; i < 8; i++) {
                m_9236_().m_7106_(particle, m_20185_(), m_20186_(), m_20189_(), 0, 0, 0);
            }
        } else {
            // Any other byte value goes to the parent handler.
            super.m_7822_(b);
        }
    }
}
