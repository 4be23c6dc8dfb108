/*
 * Defines a small illager mob that fights players, villagers and iron golems and can be tied to a
 * mini raid through a stored center position. Its goal setup adds MiniRaidManager.MoveToRaidGoal
 * beside the melee and wandering goals. The center is reached through the MiniRaider accessors,
 * saved in the entity tag, forgotten once MiniRaidManager reports the raid inactive, and it blocks
 * the m_6785_ check while held. m_6768_ turns combat and celebration state into the arm pose that
 * IlliputianModel animates. Each death drops one or two emerald shards or Items.f_42749_.
 */
package net.mcreator.thestrongvindicator.villiputian;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/**
 * Kis illager, amely mini-rajtaütésekben vesz részt.
 */
public class IlliputianEntity extends AbstractIllager implements MiniRaidManager.MiniRaider {

    /**
     * Null means the mob belongs to no mini raid; it is set through setMiniRaidCenter and read
     * back through getMiniRaidCenter.
     */
    @Nullable
    private BlockPos miniRaidCenter;

    public IlliputianEntity(EntityType<? extends IlliputianEntity> type, Level level) {
        super(type, level);
        this.f_21364_ = 3;
    }

    public static AttributeSupplier.Builder createIlliputianAttributes() {
        // Starts from the Monster defaults and overrides four attributes with 8.0, 0.35, 32.0 and
        // 1.0.
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 8.0D)
                .m_22268_(Attributes.f_22279_, 0.35D)
                .m_22268_(Attributes.f_22277_, 32.0D)
                .m_22268_(Attributes.f_22281_, 1.0D);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Lower numbers win in each goal selector, so floating comes before door opening and melee
        // comes before moving to the raid, with strolling and looking around ranked below them.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new OpenDoorGoal(this, false));
        this.f_21345_.m_25352_(4, new MeleeAttackGoal(this, 1.0D, false));
        this.f_21345_.m_25352_(5, new MiniRaidManager.MoveToRaidGoal<>(this, 1.0D));
        this.f_21345_.m_25352_(8, new WaterAvoidingRandomStrollGoal(this, 0.6D));
        this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
        this.f_21345_.m_25352_(10, new RandomLookAroundGoal(this));
        // Target order is revenge on attackers first, then players, then villagers and iron
        // golems, which share priority 3.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, Raider.class).m_26044_());
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
    }

    /** A modell ebből választja ki a kartartást. */
    @Override
    public AbstractIllager.IllagerArmPose m_6768_() {
        // ATTACKING is checked first, so a mob for which both m_5912_ and m_37888_ are true shows
        // the attack pose.
        if (this.m_5912_()) {
            return AbstractIllager.IllagerArmPose.ATTACKING;
        }
        if (this.m_37888_()) {
            return AbstractIllager.IllagerArmPose.CELEBRATING;
        }
        return AbstractIllager.IllagerArmPose.NEUTRAL;
    }

    @Override
    public void m_7895_(int wave, boolean unused) {
    }

    @Override
    @Nullable
    public BlockPos getMiniRaidCenter() {
        return this.miniRaidCenter;
    }

    @Override
    public void setMiniRaidCenter(@Nullable BlockPos pos) {
        this.miniRaidCenter = pos;
    }

    /** Ha a mini-rajtaütés már nem aktív, elfelejti a középpontját. */
    @Override
    public void m_8107_() {
        super.m_8107_();
        // Runs only when f_46443_ is false and f_19797_ is a multiple of 600, for example at 600
        // or 1200, so MiniRaidManager.isRaidActive is queried rarely rather than on every call.
        if (!this.m_9236_().f_46443_ && this.miniRaidCenter != null && this.f_19797_ % 600 == 0
                && !MiniRaidManager.isRaidActive(this.m_9236_(), this.miniRaidCenter)) {
            this.miniRaidCenter = null;
        }
    }

    @Override
    public boolean m_6785_(double distSq) {
        // While a raid center is held this returns false at any distance; otherwise the superclass
        // decides.
        return this.miniRaidCenter == null && super.m_6785_(distSq);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        if (this.miniRaidCenter != null) {
            // Stored as a three-int array of x, y and z; nothing is written when there is no
            // center.
            tag.m_128385_("MiniRaidCenter", new int[]{this.miniRaidCenter.m_123341_(), this.miniRaidCenter.m_123342_(), this.miniRaidCenter.m_123343_()});
        }
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        int[] c = tag.m_128465_("MiniRaidCenter");
        // Any array whose length is not 3 leaves the center null, so a tag written without a
        // center loads as no raid.
        this.miniRaidCenter = c.length == 3 ? new BlockPos(c[0], c[1], c[2]) : null;
    }

    @Override
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
        super.m_7472_(source, looting, recentlyHit);
        // count is 1 plus m_188503_(2), and the m_188499_ flag picks the item: true gives
        // EMERALD_SHARD and false gives Items.f_42749_, so a draw of 1 with a false flag drops two
        // f_42749_.
        int count = 1 + this.f_19796_.m_188503_(2);
        boolean shard = this.f_19796_.m_188499_();
        ItemStack drop = shard
                ? new ItemStack(VilliputianRegistry.EMERALD_SHARD.get(), count)
                : new ItemStack(Items.f_42749_, count);
        this.m_19983_(drop);
    }

    @Override
    public SoundEvent m_7930_() {
        return SoundEvents.f_12577_;
    }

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
        // Adds 0.5 to the superclass value.
        return super.m_6100_() + 0.5F;
    }
}
