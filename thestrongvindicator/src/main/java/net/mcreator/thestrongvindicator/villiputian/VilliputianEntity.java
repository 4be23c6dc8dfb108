/*
 * Defines a small villager whose moment-to-moment behaviour comes from its goal list, with the
 * brain swapped for an empty copy. The goals cover floating, pondering, fleeing zombies, raiders
 * and vexes, wandering and looking around. Three server-side countdowns each mirror a synced flag,
 * so client code such as the model reads isPondering, isAgitated and isCelebrating. Using an
 * Emerald Shard through m_6071_ starts a ponder. m_8024_ counts it down on each call, and at zero
 * finishPondering rolls the barter loot table and throws the stacks. agitate and celebrate set the
 * other two countdowns, and only the agitation countdown is saved.
 */
package net.mcreator.thestrongvindicator.villiputian;

import com.mojang.serialization.Dynamic;

import java.util.EnumSet;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.behavior.BehaviorUtils;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.monster.Vex;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;

/**
 * A small villager driven by goals. Handing it an Emerald Shard makes it ponder
 * for {@link #PONDER_TICKS} ticks, after which it tosses loot from
 * {@link #BARTER_LOOT} towards the player. While agitated it refuses shards;
 * while celebrating it hops about.
 */
public class VilliputianEntity extends Villager
{
    /** Loot rolled when a ponder finishes. */
    public static final ResourceLocation BARTER_LOOT = new ResourceLocation("the_strong_vindicator",
            "gameplay/villiputian_bartering");

    /**
     * Length of a ponder: startPondering sets the counter to 80, and m_8024_ calls finishPondering
     * on its 80th decrement.
     */
    public static final int PONDER_TICKS = 80;
    public static final int AGITATED_TICKS = 600;

    /**
     * Each flag mirrors one server-side counter so that client code can read the state. All three
     * get their defaults in m_8097_ before any read or write.
     */
    private static final EntityDataAccessor<Boolean> DATA_PONDERING =
            SynchedEntityData.m_135353_(VilliputianEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DATA_AGITATED =
            SynchedEntityData.m_135353_(VilliputianEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DATA_CELEBRATING =
            SynchedEntityData.m_135353_(VilliputianEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Countdowns decremented in m_8024_. Zero means the state is inactive, and the matching synced
     * flag is cleared on the call that reaches zero.
     */
    private int ponderTicks;
    private int agitatedTicks;
    private int celebrateTicks;
    /**
     * The UUID of the player who gave the shard is kept instead of a Player reference and looked
     * up in the level when needed. A player who cannot be found there gives null.
     */
    @Nullable
    private UUID ponderPlayer;

    public VilliputianEntity(EntityType<? extends VilliputianEntity> type, Level level)
    {
        super(type, level);
    }

    /** Base attributes of the Villiputian. */
    public static AttributeSupplier.Builder createVilliputianAttributes()
    {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 10.0D)
                .m_22268_(Attributes.f_22279_, 0.4D)
                .m_22268_(Attributes.f_22277_, 32.0D);
    }

    // ── Brain wiring ────────────────────────────────────────────────────────

    @Override
    protected Brain<?> m_8075_(Dynamic<?> dynamic)
    {
        return m_5490_().m_22073_(dynamic);
    }

    @Override
    public void m_35483_(ServerLevel level)
    {
        var brain = m_6274_();
        brain.m_21933_(level, this);
        // Replace the brain with a copy that has no behaviours registered
        this.f_20939_ = brain.m_21973_();
    }

    @Override
    @Nullable
    public <T extends Mob> T m_21406_(EntityType<T> type, boolean keepData)
    {
        // Never converts into a zombie villager
        return type == EntityType.f_20530_ ? null : super.m_21406_(type, keepData);
    }

    // ── Sync data ───────────────────────────────────────────────────────────

    @Override
    protected void m_8097_()
    {
        super.m_8097_();
        // All three states start off, and every accessor must be defined here before the getters
        // below can read it.
        this.f_19804_.m_135372_(DATA_PONDERING, false);
        this.f_19804_.m_135372_(DATA_AGITATED, false);
        this.f_19804_.m_135372_(DATA_CELEBRATING, false);
    }

    public boolean isPondering()
    {
        return this.f_19804_.m_135370_(DATA_PONDERING);
    }

    public boolean isAgitated()
    {
        return this.f_19804_.m_135370_(DATA_AGITATED);
    }

    public boolean isCelebrating()
    {
        return this.f_19804_.m_135370_(DATA_CELEBRATING);
    }

    // ── Persistence ─────────────────────────────────────────────────────────

    @Override
    public void m_7380_(CompoundTag compound)
    {
        super.m_7380_(compound);
        // Only the agitation countdown is written; the ponder and celebration counters are not
        // part of the saved data.
        compound.m_128405_("MiniAgitated", this.agitatedTicks);
    }

    @Override
    public void m_7378_(CompoundTag compound)
    {
        super.m_7378_(compound);
        // The flag is rebuilt from the loaded count rather than saved: 250 gives true and 0 gives
        // false.
        this.agitatedTicks = compound.m_128451_("MiniAgitated");
        this.f_19804_.m_135381_(DATA_AGITATED, this.agitatedTicks > 0);
    }

    // ── Goals ───────────────────────────────────────────────────────────────

    @Override
    protected void m_8099_()
    {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // Lower numbers take precedence among goals competing for the same flags, so PonderGoal
        // outranks fleeing, panicking, strolling and looking while a ponder lasts.
        this.f_21345_.m_25352_(1, new PonderGoal());
        this.f_21345_.m_25352_(2, new AvoidEntityGoal<>(this, LivingEntity.class, 12.0F, 0.9D, 1.1D,
                VilliputianEntity::isThreat));
        this.f_21345_.m_25352_(3, new EnterMiniHouseGoal(this, 0.7D));
        this.f_21345_.m_25352_(4, new PanicGoal(this, 1.2D));
        this.f_21345_.m_25352_(5, new OpenDoorGoal(this, true));
        this.f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 0.5D));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
    }

    /** Mobs the Villiputian runs from. */
    private static boolean isThreat(LivingEntity entity)
    {
        // Passed to AvoidEntityGoal as its filter, so that goal ignores every other living entity,
        // players included.
        return entity instanceof Zombie || entity instanceof Raider || entity instanceof Vex;
    }

    // ── Agitation and celebration ───────────────────────────────────────────

    public void agitate(int ticks)
    {
        // Keeps the longer of the current and requested durations: agitate(50) during a 100-tick
        // agitation leaves 100, while agitate(600) raises it to 600.
        this.agitatedTicks = Math.max(this.agitatedTicks, ticks);
        this.f_19804_.m_135381_(DATA_AGITATED, true);
        // Agitation cancels a ponder in progress
        if (this.ponderTicks > 0)
        {
            this.ponderTicks = 0;
            this.f_19804_.m_135381_(DATA_PONDERING, false);
        }
    }

    /** Makes the Villiputian hop about for {@code ticks} ticks. */
    public void celebrate(int ticks)
    {
        // Unlike agitate, this overwrites the counter, so a shorter call cuts a running
        // celebration short: with 300 remaining, celebrate(40) leaves 40.
        this.celebrateTicks = ticks;
        this.f_19804_.m_135381_(DATA_CELEBRATING, true);
    }

    // ── Pondering ───────────────────────────────────────────────────────────

    private void startPondering(Player player)
    {
        // Sets the countdown that m_8024_ and PonderGoal both read. The UUID lets finishPondering
        // and PonderGoal find the player later.
        this.ponderTicks = PONDER_TICKS;
        this.ponderPlayer = player.m_20148_();
        this.f_19804_.m_135381_(DATA_PONDERING, true);
        // The same call that m_8024_ and PonderGoal repeat to keep her in place, made here so she
        // halts at once.
        this.m_21573_().m_26573_();
        this.m_5496_(SoundEvents.f_12508_, m_6121_(), m_6100_());
    }

    private void finishPondering()
    {
        // Cleared before the level check, so the client stops showing the ponder even when no loot
        // is rolled.
        this.f_19804_.m_135381_(DATA_PONDERING, false);
        if (!(this.m_9236_() instanceof ServerLevel level) || level.m_7654_() == null)
        {
            return;
        }
        // With no matching player in this level, the target falls back to her own position plus
        // m_20154_ scaled by 2.0, instead of half a unit above the player.
        Player owner = this.ponderPlayer == null ? null
                : level.m_46003_(this.ponderPlayer);
        Vec3 at = owner != null ? owner.m_20182_().m_82520_(0.0D, 0.5D, 0.0D)
                : this.m_20182_().m_82549_(this.m_20154_().m_82490_(2.0D));
        LootTable lootTable = level.m_7654_().m_278653_().m_278676_(BARTER_LOOT);
        LootParams params = new LootParams.Builder(level)
                .m_287286_(LootContextParams.f_81455_, this)
                .m_287235_(LootContextParamSets.f_81417_);
        // Each rolled stack is thrown separately toward the same point; an empty roll throws
        // nothing but still plays the closing sound.
        for (ItemStack stack : lootTable.m_287195_(params))
        {
            BehaviorUtils.m_22613_(this, stack, at);
        }
        this.m_5496_(SoundEvents.f_12509_, m_6121_(), m_6100_());
        this.ponderPlayer = null;
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand)
    {
        ItemStack stack = player.m_21120_(hand);
        // All four checks must pass. Otherwise the method returns PASS without calling the
        // Villager handler, so this override adds no other interaction.
        if (stack.m_150930_(VilliputianRegistry.EMERALD_SHARD.get())
                && !this.m_6162_() && this.m_6084_() && !isPondering())
        {
            // While agitated, the shard is refused: nothing is consumed and no ponder starts, yet
            // the result still reports the hand as used.
            if (isAgitated())
            {
                if (!this.m_9236_().f_46443_)
                {
                    this.m_5496_(SoundEvents.f_12507_, m_6121_(), m_6100_());
                }
                return InteractionResult.m_19078_(this.m_9236_().f_46443_);
            }
            // Only the server spends the shard and starts the ponder. The client just reports the
            // result and learns of the ponder through the synced flag.
            if (!this.m_9236_().f_46443_)
            {
                // The shard is kept when the player's f_35937_ ability flag is set.
                if (!player.m_150110_().f_35937_)
                {
                    stack.m_41774_(1);
                }
                startPondering(player);
            }
            // m_19078_ receives the client-side flag, so both sides report the interaction as
            // handled even though only the server changed state.
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }
        return InteractionResult.PASS;
    }

    @Override
    protected void m_8024_()
    {
        super.m_8024_();
        if (this.agitatedTicks > 0)
        {
            this.agitatedTicks--;
            // Particles are spawned only on a server level and only on calls where f_19797_ is a
            // multiple of 20, not on every call.
            if (this.f_19797_ % 20 == 0 && this.m_9236_() instanceof ServerLevel level)
            {
                level.m_8767_(ParticleTypes.f_123792_, m_20185_(), m_20186_() + 1.1D, m_20189_(),
                        1, 0.2D, 0.1D, 0.2D, 0.0D);
            }
            // Checked after the decrement, so the flag drops on the same call that takes the count
            // from 1 to 0.
            if (this.agitatedTicks == 0)
            {
                this.f_19804_.m_135381_(DATA_AGITATED, false);
            }
        }
        if (this.celebrateTicks > 0)
        {
            this.celebrateTicks--;
            // Hops only while on the ground, with a 1-in-25 chance per call, so a 100-call
            // celebration averages about 4 hops.
            if (this.m_20096_() && this.f_19796_.m_188503_(25) == 0)
            {
                this.m_6135_();
            }
            if (this.celebrateTicks == 0)
            {
                this.f_19804_.m_135381_(DATA_CELEBRATING, false);
            }
        }
        // finishPondering runs on the call that takes the count from 1 to 0, the 80th call after
        // startPondering. A ponder zeroed early by agitate never reaches it.
        if (this.ponderTicks > 0)
        {
            // Stay put while pondering
            this.m_21573_().m_26573_();
            this.ponderTicks--;
            if (this.ponderTicks == 0)
            {
                finishPondering();
            }
        }
    }

    /** Higher-pitched voice than a normal villager. */
    @Override
    public float m_6100_()
    {
        return super.m_6100_() + 0.4F;
    }

    @Override
    public Component m_5677_()
    {
        return this.m_6095_().m_20676_();
    }

    // ── Goals ───────────────────────────────────────────────────────────────

    /** Keeps her still, facing the player who gave the shard, through the whole ponder. */
    private class PonderGoal extends Goal
    {
        PonderGoal()
        {
            // Claiming MOVE, LOOK and JUMP keeps lower-priority goals that need any of these from
            // running alongside it.
            this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK, Flag.JUMP));
        }

        @Override
        public boolean m_8036_()
        {
            // Start and continue use the same test, so the goal ends on the first check after the
            // countdown reaches zero, including when agitate zeroes it early.
            return VilliputianEntity.this.ponderTicks > 0;
        }

        @Override
        public boolean m_8045_()
        {
            return VilliputianEntity.this.ponderTicks > 0;
        }

        @Override
        public void m_8037_()
        {
            VilliputianEntity self = VilliputianEntity.this;
            self.m_21573_().m_26573_();
            if (self.ponderPlayer != null)
            {
                // The player is looked up on every call; if none is found, she still stands still
                // but does not turn.
                Player owner = self.m_9236_().m_46003_(self.ponderPlayer);
                if (owner != null)
                {
                    self.m_21563_().m_24960_(owner, 30.0F, 30.0F);
                }
            }
        }
    }
}
