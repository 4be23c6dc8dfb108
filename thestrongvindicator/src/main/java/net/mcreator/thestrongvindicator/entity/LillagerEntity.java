/*
 * Defines a melee illager that can open and pass through doors, targets players, villagers and
 * iron golems, and uses fixed sounds with a raised pitch. The constructor sets up navigation,
 * createAttributes supplies the stats used at registration, and m_8099_ fills the two goal lists.
 */
package net.mcreator.thestrongvindicator.entity;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.level.Level;

public class LillagerEntity extends AbstractIllager {

    public LillagerEntity(EntityType<? extends LillagerEntity> type, Level world) {
        super(type, world);
        f_21364_ = 3;
        // If navigation is not ground-based, the two door flags are simply never set.
        if (m_21573_() instanceof GroundPathNavigation nav) {
            nav.m_26477_(true);
            nav.m_148214_(true);
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the shared monster base attributes and overrides four of them with 12, 0.35,
        // 2 and 12.
        return Monster.m_33035_()
            .m_22268_(Attributes.f_22276_, 12.0D)
            .m_22268_(Attributes.f_22279_, 0.35D)
            .m_22268_(Attributes.f_22281_, 2.0D)
            .m_22268_(Attributes.f_22277_, 12.0D);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Lower numbers win when goals compete, so floating (0) beats door opening (2), melee (4)
        // and idle strolling or looking (8 to 10).
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new OpenDoorGoal(this, false));
        this.f_21345_.m_25352_(4, new MeleeAttackGoal(this, 1.0D, false));
        this.f_21345_.m_25352_(8, new RandomStrollGoal(this, 0.6D));
        this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
        this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Mob.class, 8.0F));
        // Retaliation at priority 1 is never aimed at a Raider, and players come next. Villagers
        // and iron golems share priority 3, and the false flag lets villagers be picked without
        // line of sight.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, Raider.class).m_26044_());
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
    }

    @Override
    public IllagerArmPose m_6768_() {
        // Celebration is checked before aggression, so a celebrating lillager shows that pose even
        // while aggressive.
        if (this.m_37888_())
            return IllagerArmPose.CELEBRATING;
        return this.m_5912_() ? IllagerArmPose.ATTACKING : IllagerArmPose.NEUTRAL;
    }

    @Override
    public void m_7895_(int wave, boolean unused) {}

    @Override
    public SoundEvent m_7930_() {
        return SoundEvents.f_12577_;
    }

    // バニラ Vindicator 音と完全一致
    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.f_12576_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.f_12579_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12578_;
    }

    @Override
    public float m_6100_() {
        // Adds 0.5 to the inherited value; an inherited 1.0 would become 1.5.
        return super.m_6100_() + 0.5F;
    }
}
