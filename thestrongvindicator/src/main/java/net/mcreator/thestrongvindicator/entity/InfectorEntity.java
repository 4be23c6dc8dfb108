/*
 * A melee illager whose targeting puts uninfected plain villagers ahead of players and iron
 * golems. Its attack override turns a hit on such a villager into 1 damage followed by
 * InfectedVillagerEntity.infect, when the config allows it. m_7472_ adds random drops that scale
 * with looting. The spawn and raid-wave hooks put a SICKLE from InfectorRegistry in the main hand.
 */
package net.mcreator.thestrongvindicator.entity;

import javax.annotation.Nullable;

import net.mcreator.thestrongvindicator.Config;
import net.mcreator.thestrongvindicator.InfectorRegistry;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SuspiciousStewItem;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class InfectorEntity extends AbstractIllager {
    public InfectorEntity(EntityType<? extends InfectorEntity> type, Level level) {
        super(type, level);
        // The flag is only set when the navigation is a GroundPathNavigation; any other navigation
        // type is left as it is.
        if (this.m_21573_() instanceof GroundPathNavigation navigation) {
            navigation.m_26477_(true);
        }
    }

    public static AttributeSupplier.Builder createInfectorAttributes() {
        // Starts from the Monster defaults and overrides four attributes with fixed values.
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22279_, 0.35D)
                .m_22268_(Attributes.f_22277_, 32.0D)
                .m_22268_(Attributes.f_22276_, 24.0D)
                .m_22268_(Attributes.f_22281_, 4.0D);
    }

    /**
     * Uses the same type and effect conditions that infect checks, so the targeting goal skips
     * villagers that infect would refuse for those reasons.
     */
    private static boolean canInfect(LivingEntity entity) {
        return entity.m_6095_() == EntityType.f_20492_ && !entity.m_21023_(MobEffects.f_19605_);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Lower numbers win in the goal selector, so floating and door opening come before combat
        // and wandering.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new OpenDoorGoal(this, false));
        this.f_21345_.m_25352_(3, new Raider.HoldGroundAttackGoal(this, 10.0F));
        this.f_21345_.m_25352_(4, new MeleeAttackGoal(this, 1.0D, false));
        this.f_21345_.m_25352_(8, new WaterAvoidingRandomStrollGoal(this, 0.6D));
        this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
        this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Mob.class, 8.0F));
        // Villagers come first among targets: random interval 10, must see, no reach check,
        // filtered by canInfect. Players (3) and iron golems (4) only matter when no such villager
        // is chosen.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Villager.class, 10, true, false, InfectorEntity::canInfect));
        // Retaliates against whatever hurt it, except Raider attackers.
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this, new Class[]{Raider.class}).m_26044_(new Class[0]));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
    }

    // A hit on a plain villager infects it instead of dealing full damage.
    @Override
    public boolean m_7327_(Entity target) {
        // The exact type test sends InfectedVillagerEntity and other Villager subclasses with
        // their own type to the normal attack in super.
        if (target instanceof Villager villager && villager.m_6095_() == EntityType.f_20492_) {
            boolean hit = villager.m_6469_(this.m_269291_().m_269333_(this), 1.0F);
            // A plain villager takes only 1 damage, even when infection is disabled in Config.
            // Infection also needs the hit to land and the villager to survive it.
            if (hit && villager.m_6084_() && Config.infectorInfectVillagers.get()) {
                InfectedVillagerEntity.infect(villager);
                // The target is cleared even if infect returned null, so the next target goal
                // picks afresh.
                this.m_6710_(null);
            }
            return hit;
        }

        return super.m_7327_(target);
    }

    @Override
    protected void m_7472_(DamageSource source, int lootingMultiplier, boolean allowDrops) {
        super.m_7472_(source, lootingMultiplier, allowDrops);
        // Each dropCount call gives 0–2 items plus 0–looting extra.
        this.dropCount(Items.f_42583_, 2, lootingMultiplier);
        this.dropCount(Items.f_42592_, 2, lootingMultiplier);

        // This 50% drop and the two dropCount calls happen whatever allowDrops is; only the two
        // rolls below depend on it.
        if (this.f_19796_.m_188501_() < 0.5F) {
            this.m_19983_(new ItemStack(Items.f_42675_));
        }

        if (allowDrops) {
            // Each looting level adds 0.05, so looting 2 gives a 0.35 chance.
            if (this.f_19796_.m_188501_() < 0.25F + 0.05F * lootingMultiplier) {
                this.m_19983_(PotionUtils.m_43549_(new ItemStack(Items.f_42736_), Potions.f_43584_));
            }
            // Looting 2 gives 0.15 + 0.10 = 0.25.
            if (this.f_19796_.m_188501_() < 0.15F + 0.05F * lootingMultiplier) {
                ItemStack stew = new ItemStack(Items.f_42718_);
                SuspiciousStewItem.m_43258_(stew, MobEffects.f_19614_, 200);
                SuspiciousStewItem.m_43258_(stew, MobEffects.f_19604_, 200);
                this.m_19983_(stew);
            }
        }
    }

    /**
     * Rolls a uniform count from 0 to max, then adds 0 to lootingMultiplier when looting is
     * positive. With max 2 and looting 3, the total ranges from 0 to 5, and a total of 0 drops
     * nothing.
     */
    private void dropCount(Item item, int max, int lootingMultiplier) {
        int count = this.f_19796_.m_188503_(max + 1);
        if (lootingMultiplier > 0) {
            count += this.f_19796_.m_188503_(lootingMultiplier + 1);
        }
        if (count > 0) {
            this.m_19983_(new ItemStack(item, count));
        }
    }

    @Override
    public AbstractIllager.IllagerArmPose m_6768_() {
        // Checked first, so celebrating overrides the attacking pose.
        if (this.m_37888_()) {
            return AbstractIllager.IllagerArmPose.CELEBRATING;
        }
        return this.m_5912_() ? AbstractIllager.IllagerArmPose.ATTACKING : AbstractIllager.IllagerArmPose.CROSSED;
    }

    @Override
    public SpawnGroupData m_6518_(
            ServerLevelAccessor level,
            DifficultyInstance difficulty,
            MobSpawnType reason,
            @Nullable SpawnGroupData spawnData,
            @Nullable CompoundTag tag
    ) {
        SpawnGroupData data = super.m_6518_(level, difficulty, reason, spawnData, tag);
        // Runs after the superclass has finished, so any main-hand item it set could be replaced
        // here.
        this.m_213945_(level.m_213780_(), difficulty);
        return data;
    }

    @Override
    protected void m_213945_(RandomSource random, DifficultyInstance difficulty) {
        // The sickle is only given when m_37885_() returns null; otherwise the raid-wave hook
        // below is what equips it.
        if (this.m_37885_() == null) {
            this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(InfectorRegistry.SICKLE.get()));
        }
    }

    @Override
    public void m_7895_(int wave, boolean unused) {
        // Replaces the main-hand item unconditionally, whatever the wave number.
        this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(InfectorRegistry.SICKLE.get()));
    }

    @Override
    public SoundEvent m_7930_() {
        return SoundEvents.f_12549_;
    }

    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.f_12548_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12550_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.f_12552_;
    }
}
