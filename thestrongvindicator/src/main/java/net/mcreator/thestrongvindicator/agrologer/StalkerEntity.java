/*
 * Defines a hostile mob that swells once it is close to its target or ignited, then explodes and
 * leaves a cloud carrying its own effects. StalkerSwellGoal sets a synced swell direction, and the
 * entity's per-tick step turns that direction into the swell counter, plays the fuse sound and
 * detonates at MAX_SWELL. Three synced values carry direction, powered and ignited state to
 * clients, and the powered and ignited flags are saved with the entity. Lightning or an item from
 * the tag checked in m_6071_ sets those flags. The exploded field keeps the blast to one, whether
 * it comes from the countdown or from death.
 */
package net.mcreator.thestrongvindicator.agrologer;

import java.util.Collection;
import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PowerableMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.animal.Ocelot;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;

public class StalkerEntity extends Monster implements PowerableMob {
   /**
    * Synced so the client can scale the model; +1 grows the swell, and -1, the default, shrinks
    * it.
    */
   private static final EntityDataAccessor<Integer> DATA_SWELL_DIR = SynchedEntityData.m_135353_(StalkerEntity.class, EntityDataSerializers.f_135028_);
   /**
    * Set by lightning or setPowered and saved as "powered"; it doubles the blast radius.
    */
   private static final EntityDataAccessor<Boolean> DATA_IS_POWERED = SynchedEntityData.m_135353_(StalkerEntity.class, EntityDataSerializers.f_135035_);
   /**
    * Only ignite writes this, always to true, and while it is true the swell direction is forced
    * to +1 every tick.
    */
   private static final EntityDataAccessor<Boolean> DATA_IS_IGNITED = SynchedEntityData.m_135353_(StalkerEntity.class, EntityDataSerializers.f_135035_);
   /**
    * Ticks from zero to detonation; getSwelling divides by MAX_SWELL - 2, so the rendered value
    * passes 1 just before the blast.
    */
   public static final int MAX_SWELL = 60;
   public static final float EXPLOSION_RADIUS = 6.0F;
   /**
    * Swell from the previous tick, kept so frames can interpolate.
    */
   private int oldSwell;
   /**
    * Each side counts this itself from the synced direction; it is never saved.
    */
   private int swell;
   /**
    * Stops a second explosion when both the countdown and death reach blast.
    */
   private boolean exploded;

   public StalkerEntity(EntityType<? extends StalkerEntity> type, Level level) {
      super(type, level);
      this.f_21364_ = 30;
   }

   /**
    * Builds on the Monster defaults and changes only the five listed values.
    */
   public static AttributeSupplier.Builder createAttributes() {
      return Monster.m_33035_()
              .m_22268_(Attributes.f_22276_, 120.0)  // ЗДОРОВЬЕ
              .m_22268_(Attributes.f_22279_, 0.09)   // СКОРОСТЬ
              .m_22268_(Attributes.f_22277_, 24.0)   // ДАЛЬНОСТЬ ПРЕСЛЕДОВАНИЯ
              .m_22268_(Attributes.f_22278_, 0.6)    // СОПРОТИВЛЕНИЕ ОТБРАСЫВАНИЮ
              .m_22268_(Attributes.f_22281_, 4.0);   // УРОН
   }

   /**
    * Lower numbers win. The swell goal at 2 claims MOVE, so while it runs, fleeing ocelots and
    * cats (within 6 blocks), melee and strolling cannot steer. Targets go to players first, then
    * to whoever hurt the mob.
    */
   protected void m_8099_() {
      this.f_21345_.m_25352_(1, new FloatGoal(this));
      this.f_21345_.m_25352_(2, new StalkerSwellGoal(this));
      this.f_21345_.m_25352_(3, new AvoidEntityGoal(this, Ocelot.class, 6.0F, 1.0, 1.2));
      this.f_21345_.m_25352_(3, new AvoidEntityGoal(this, Cat.class, 6.0F, 1.0, 1.2));
      this.f_21345_.m_25352_(4, new MeleeAttackGoal(this, 1.0, false));
      this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.8));
      this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
      this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
      this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal(this, Player.class, true));
      this.f_21346_.m_25352_(2, new HurtByTargetGoal(this, new Class[0]));
   }

   /**
    * Every accessor needs a default here before it can be read or set; a fresh mob starts
    * shrinking and unpowered.
    */
   protected void m_8097_() {
      super.m_8097_();
      this.f_19804_.m_135372_(DATA_SWELL_DIR, -1);
      this.f_19804_.m_135372_(DATA_IS_POWERED, false);
      this.f_19804_.m_135372_(DATA_IS_IGNITED, false);
   }

   /**
    * Only the two flags are saved, so a reloaded mob starts from zero swell even if it was
    * ignited.
    */
   public void m_7380_(CompoundTag tag) {
      super.m_7380_(tag);
      tag.m_128379_("powered", this.m_7090_());
      tag.m_128379_("ignited", this.isIgnited());
   }

   public void m_7378_(CompoundTag tag) {
      super.m_7378_(tag);
      this.f_19804_.m_135381_(DATA_IS_POWERED, tag.m_128471_("powered"));
      // A missing key reads as false; when it is true, the next tick sees the flag and swelling
      // restarts from zero.
      if (tag.m_128471_("ignited")) {
         this.ignite();
      }
   }

   /**
    * The swell step runs before super, so a direction that the goal sets during super takes effect
    * on the next call; the early return at the blast skips super for that final tick.
    */
   public void m_8119_() {
      if (this.m_6084_()) {
         // Copied before the change so getSwelling blends across exactly one step.
         this.oldSwell = this.swell;
         // Ignition overrides whatever the goal set, so an ignited mob cannot stop swelling.
         if (this.isIgnited()) {
            this.setSwellDir(1);
         }
         int dir = this.getSwellDir();
         // The fuse sound and game event fire only on the step that leaves zero, not on every
         // swelling tick.
         if (dir > 0 && this.swell == 0) {
            this.m_5496_(SoundEvents.f_11837_, 1.2F, 0.5F);
            this.m_146850_(GameEvent.f_157776_);
         }
         // Example: ignited from zero, swell is 1 after the first step and 60 after the sixtieth,
         // which detonates; while shrinking it stops at 0.
         this.swell += dir;
         if (this.swell < 0) {
            this.swell = 0;
         }
         // From 0 at +1 per tick, detonation comes after MAX_SWELL ticks. Only the server removes
         // the mob; the client just clamps.
         if (this.swell >= MAX_SWELL) {
            this.swell = MAX_SWELL;
            this.blast();
            if (!this.m_9236_().f_46443_) {
               this.m_146870_();
            }
            return;
         }
      }
      super.m_8119_();
   }

   private void blast() {
      // Runs only on the server and at most once per mob.
      if (!this.m_9236_().f_46443_ && !this.exploded) {
         this.exploded = true;
         // A powered mob explodes with radius 12 instead of 6.
         float multiplier = this.m_7090_() ? 2.0F : 1.0F;
         this.m_9236_().m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), EXPLOSION_RADIUS * multiplier, Level.ExplosionInteraction.MOB);
         this.spawnLingeringCloud();
      }
   }

   private void spawnLingeringCloud() {
      // A cloud appears only if the mob has active effects; each effect goes in as a new instance
      // built from the mob's.
      Collection<MobEffectInstance> effects = this.m_21220_();
      if (!effects.isEmpty()) {
         AreaEffectCloud cloud = new AreaEffectCloud(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_());
         cloud.m_19712_(2.5F);
         cloud.m_19732_(-0.5F);
         cloud.m_19740_(10);
         cloud.m_19734_(cloud.m_19748_() / 2);
         // Minus the radius divided by the halved duration is the per-tick step that brings 2.5
         // down to zero as the cloud runs out.
         cloud.m_19738_(-cloud.m_19743_() / cloud.m_19748_());
         for (MobEffectInstance effect : effects) {
            cloud.m_19716_(new MobEffectInstance(effect));
         }
         this.m_9236_().m_7967_(cloud);
      }
   }

   /**
    * Client calls, an already exploded mob and a removed mob take plain death. Otherwise the
    * server blasts first, which sets exploded, so any repeat call takes the plain path.
    */
   public void m_6667_(DamageSource source) {
      if (this.m_9236_().f_46443_ || this.exploded || this.m_213877_()) {
         super.m_6667_(source);
         return;
      }
      this.blast();
      super.m_6667_(source);
      // An orb drops only when f_20889_ is positive, and the mob is then removed at once.
      if (this.m_9236_() instanceof ServerLevel serverLevel && this.f_20889_ > 0) {
         ExperienceOrb.m_147082_(serverLevel, this.m_20182_(), this.m_213860_());
      }
      this.m_146870_();
   }

   protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
      super.m_7472_(source, looting, recentlyHit);
      // Drops 3 plus a random 0 to 3+looting: 3 to 6 with no looting, 3 to 9 with looting 3.
      this.m_19983_(new ItemStack(Items.f_42403_, 3 + this.f_19796_.m_188503_(4 + looting)));
      // A one-in-four chance of one more item, only for a recent hit.
      if (recentlyHit && this.f_19796_.m_188503_(4) == 0) {
         this.m_19983_(new ItemStack(Items.f_41996_));
      }
   }

   /**
    * The powered flag stays set until setPowered(false) clears it, and it is saved.
    */
   public void m_8038_(ServerLevel level, LightningBolt bolt) {
      super.m_8038_(level, bolt);
      this.f_19804_.m_135381_(DATA_IS_POWERED, true);
   }

   /**
    * Items in the checked tag ignite the mob. The sound plays on both sides, but only the server
    * ignites and spends the item: a non-damageable stack loses one, while a damageable item loses
    * one durability and runs the hand callback if it breaks.
    */
   protected InteractionResult m_6071_(Player player, InteractionHand hand) {
      ItemStack stack = player.m_21120_(hand);
      if (stack.m_204117_(ItemTags.f_262757_)) {
         SoundEvent sound = stack.m_150930_(Items.f_42613_) ? SoundEvents.f_11874_ : SoundEvents.f_11942_;
         // Pitch is random between 0.8 and 1.2.
         this.m_9236_().m_6263_(player, this.m_20185_(), this.m_20186_(), this.m_20189_(), sound, this.m_5720_(), 1.0F, this.f_19796_.m_188501_() * 0.4F + 0.8F);
         if (!this.m_9236_().f_46443_) {
            this.ignite();
            if (!stack.m_41763_()) {
               stack.m_41774_(1);
            } else {
               stack.m_41622_(1, player, user -> user.m_21190_(hand));
            }
         }
         return InteractionResult.m_19078_(this.m_9236_().f_46443_);
      }
      return super.m_6071_(player, hand);
   }

   public boolean m_7090_() {
      return this.f_19804_.m_135370_(DATA_IS_POWERED);
   }

   public void setPowered(boolean powered) {
      this.f_19804_.m_135381_(DATA_IS_POWERED, powered);
   }

   /**
    * Blends the last two swell values by partialTicks and divides by 58: swell 58 gives 1.0 and
    * swell 60 about 1.03, so callers must clamp.
    */
   public float getSwelling(float partialTicks) {
      return Mth.m_14179_(partialTicks, (float)this.oldSwell, (float)this.swell) / (float)(MAX_SWELL - 2);
   }

   public int getSwellDir() {
      return this.f_19804_.m_135370_(DATA_SWELL_DIR);
   }

   public void setSwellDir(int dir) {
      this.f_19804_.m_135381_(DATA_SWELL_DIR, dir);
   }

   public boolean isIgnited() {
      return this.f_19804_.m_135370_(DATA_IS_IGNITED);
   }

   public void ignite() {
      this.f_19804_.m_135381_(DATA_IS_IGNITED, true);
   }

   protected SoundEvent m_7975_(DamageSource source) { return SoundEvents.f_11836_; }
   protected SoundEvent m_5592_() { return SoundEvents.f_11835_; }

   /**
    * Holds the mob still and swelling while its target is close and seen, and shrinking otherwise.
    */
   static class StalkerSwellGoal extends Goal {
      private final StalkerEntity stalker;
      @Nullable
      private LivingEntity target;

      StalkerSwellGoal(StalkerEntity stalker) {
         this.stalker = stalker;
         this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
      }
      /**
       * Starts when the mob is already swelling or its target is within 5 blocks (squared distance
       * under 25).
       */
      public boolean m_8036_() {
         LivingEntity living = this.stalker.m_5448_();
         return this.stalker.getSwellDir() > 0 || living != null && this.stalker.m_20280_(living) < 25.0;
      }
      /**
       * Stops the current path and fixes the target for this run; the tick checks go against this
       * stored target.
       */
      public void m_8056_() {
         this.stalker.m_21573_().m_26573_();
         this.target = this.stalker.m_5448_();
      }
      public void m_8041_() { this.target = null; }
      public boolean m_183429_() { return true; }
      /**
       * Swelling lasts up to 10 blocks (squared 100) while the target stays in sight, so a target
       * at 7 blocks keeps the fuse going although it could not have started it. A missing, distant
       * or unseen target sets -1.
       */
      public void m_8037_() {
         if (this.target == null) {
            this.stalker.setSwellDir(-1);
         } else if (this.stalker.m_20280_(this.target) > 100.0) {
            this.stalker.setSwellDir(-1);
         } else if (!this.stalker.m_21574_().m_148306_(this.target)) {
            this.stalker.setSwellDir(-1);
         } else {
            this.stalker.setSwellDir(1);
         }
      }
   }
}
