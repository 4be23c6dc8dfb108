/*
 * Runs an illager melee mob that guards with its offhand item when a living target comes within 8
 * blocks, then lowers the guard to advance and strike. The server tick in m_8024_ counts the
 * timers down and decides when the guard goes up or down. The result is stored in the synced
 * DATA_IS_SHIELDED flag. ShieldHoldGoal reads that flag to freeze movement and face the target,
 * and the damage and knockback overrides read it to block frontal hits. Each landed melee swing
 * lowers the guard for a short time and adds a forward sweep that hits other nearby entities.
 */
package net.mcreator.thestrongvindicator.entity;

import java.util.EnumSet;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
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
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.WanderingTrader;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

public class BlademasterEntity extends AbstractIllager {

   /**
    * Ticks after a melee swing during which the guard cannot be raised again.
    */
   private static final int SHIELD_DROP_TICKS = 14;
   /**
    * Compared squared against distance, so the guard only rises when the target is within 64
    * squared blocks.
    */
   private static final double GUARD_RANGE = 8.0D;
   /**
    * A guard lasts GUARD_MIN_TICKS plus a random 0 to 29 ticks, so 30 to 59 ticks in total.
    */
   private static final int GUARD_MIN_TICKS = 30;
   private static final int GUARD_RANDOM_TICKS = 30;
   /**
    * Ticks the guard stays down after it times out, so the mob can close in.
    */
   private static final int ADVANCE_TICKS = 30;

   /**
    * Both values live in synced entity data, so clients see the same guard state as the server.
    */
   private static final EntityDataAccessor<Boolean> DATA_IS_SHIELDED = SynchedEntityData.m_135353_(BlademasterEntity.class, EntityDataSerializers.f_135035_);
   private static final EntityDataAccessor<Integer> DATA_SHIELD_COOLDOWN = SynchedEntityData.m_135353_(BlademasterEntity.class, EntityDataSerializers.f_135028_);

   /**
    * Server-only counters: shieldDropTicks blocks the guard while above zero, and guardTicks
    * counts up toward guardLimit while guarding.
    */
   private int shieldDropTicks;
   private int guardTicks;
   private int guardLimit = GUARD_MIN_TICKS;

   public BlademasterEntity(EntityType<BlademasterEntity> type, Level level) {
      super(type, level);
      this.f_21364_ = 10;
   }

   @SuppressWarnings("unchecked")
   public BlademasterEntity(PlayMessages.SpawnEntity packet, Level world) {
      // Client spawn path: looks the entity type up in the registry by its id and reuses the main
      // constructor.
      this((EntityType<BlademasterEntity>) ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("the_strong_vindicator", "blademaster")), world);
   }

   public static void init() {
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
   public SoundEvent m_7930_() {
      return SoundEvents.f_12577_;
   }

   @Override
   protected void m_8097_() {
      super.m_8097_();
      // Defaults must be defined here before isUsingShield or getShieldCooldown read the
      // accessors.
      this.f_19804_.m_135372_(DATA_IS_SHIELDED, false);
      this.f_19804_.m_135372_(DATA_SHIELD_COOLDOWN, 0);
   }

   public static AttributeSupplier.Builder createAttributes() {
      // Starts from the shared Mob attribute defaults and sets six base values on top.
      return Mob.m_21552_()
            .m_22268_(Attributes.f_22276_, 36.0D)
            .m_22268_(Attributes.f_22279_, 0.3D)
            .m_22268_(Attributes.f_22281_, 8.0D)
            .m_22268_(Attributes.f_22284_, 2.0D)
            .m_22268_(Attributes.f_22277_, 32.0D)
            .m_22268_(Attributes.f_22278_, 0.5D);
   }

   @Override
   protected void m_8099_() {
      super.m_8099_();
      // Priority 0 puts the guard goal ahead of the melee goal. Because it claims MOVE and LOOK,
      // the melee goal cannot chase while the guard is up.
      this.f_21345_.m_25352_(0, new BlademasterEntity.ShieldHoldGoal());
      this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.15D, true) {
         @Override
         protected void m_6739_(LivingEntity target, double distSqr) {
            double reachSqr = this.m_6639_(target);
            if (distSqr <= reachSqr && this.m_25565_() <= 0) {
               this.m_25563_();
               BlademasterEntity mob = (BlademasterEntity) this.f_25540_;
               mob.shieldDropTicks = SHIELD_DROP_TICKS;
               mob.stopUsingShield();
               mob.m_6674_(InteractionHand.MAIN_HAND);
               if (mob.m_7327_(target)) {
                  mob.performSweepAttack();
               }
            }
         }
      });
      this.f_21345_.m_25352_(2, new FloatGoal(this));
      this.f_21345_.m_25352_(8, new RandomStrollGoal(this, 1.0D));
      this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 8.0F));
      // Retaliation comes first, then players, villagers, traders and golems in that order.
      this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
      this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
      this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Villager.class, true));
      this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal<>(this, WanderingTrader.class, true));
      this.f_21346_.m_25352_(5, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
   }

   @Override
   protected void m_213945_(RandomSource random, DifficultyInstance difficulty) {
      // Both hands are also set in m_6518_ after the superclass call, so the same gear is present
      // after spawn setup.
      this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42383_));
      this.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(Items.f_42740_));
   }

   @Override
   public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty,
         MobSpawnType spawnType, SpawnGroupData spawnData, CompoundTag tag) {
      SpawnGroupData data = super.m_6518_(level, difficulty, spawnType, spawnData, tag);
      this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42383_));
      this.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(Items.f_42740_));
      return data;
   }

   @Override
   public void m_7895_(int wave, boolean unused) {
   }

   @Override
   public AbstractIllager.IllagerArmPose m_6768_() {
      // Shows the attacking pose while aggressive. Otherwise it is celebrating or neutral
      // depending on m_37888_.
      if (this.m_5912_()) {
         return AbstractIllager.IllagerArmPose.ATTACKING;
      }
      return this.m_37888_() ? AbstractIllager.IllagerArmPose.CELEBRATING : AbstractIllager.IllagerArmPose.NEUTRAL;
   }

   public boolean isUsingShield() {
      return this.f_19804_.m_135370_(DATA_IS_SHIELDED);
   }

   private void setUsingShield(boolean value) {
      this.f_19804_.m_135381_(DATA_IS_SHIELDED, value);
   }

   private int getShieldCooldown() {
      return this.f_19804_.m_135370_(DATA_SHIELD_COOLDOWN);
   }

   private void setShieldCooldown(int value) {
      this.f_19804_.m_135381_(DATA_SHIELD_COOLDOWN, value);
   }

   private void startUsingShield() {
      // No guard while the cooldown runs or if the offhand no longer holds the spawn offhand item.
      // In that case the flag stays false.
      if (this.getShieldCooldown() > 0 || !this.m_21206_().m_150930_(Items.f_42740_)) {
         return;
      }
      this.m_6672_(InteractionHand.OFF_HAND);
      this.setUsingShield(true);
   }

   private void stopUsingShield() {
      // Releases the item only when one is in use, but always clears the flag so the goal and
      // damage checks agree.
      if (this.m_6117_()) {
         this.m_5810_();
      }
      this.setUsingShield(false);
   }

   @Override
   protected void m_8024_() {
      // Both timers count down before the decision, so a value set to 14 blocks the guard for
      // exactly 14 later ticks.
      super.m_8024_();
      if (this.shieldDropTicks > 0) {
         this.shieldDropTicks--;
      }
      int cooldown = this.getShieldCooldown();
      if (cooldown > 0) {
         this.setShieldCooldown(cooldown - 1);
      }
      LivingEntity target = this.m_5448_();
      // For example, a target 6 blocks away gives a distance squared of 36, which is at most 64.
      // With no drop timer or cooldown and the offhand item present, the mob wants to guard.
      boolean wantShield = target != null && target.m_6084_()
            && this.shieldDropTicks <= 0 && this.getShieldCooldown() <= 0
            && this.m_21206_().m_150930_(Items.f_42740_)
            && this.m_20280_(target) <= GUARD_RANGE * GUARD_RANGE;
      if (wantShield) {
         if (!this.isUsingShield()) {
            this.startUsingShield();
            // A fresh raise resets the counter and draws a new limit, for example 30 + 17 = 47
            // ticks.
            this.guardTicks = 0;
            this.guardLimit = GUARD_MIN_TICKS + this.f_19796_.m_188503_(GUARD_RANDOM_TICKS);
         } else {
            this.guardTicks++;
            // When the limit is reached, the guard drops and 30 advance ticks follow. During them
            // wantShield is false and the melee goal can move in.
            if (this.guardTicks >= this.guardLimit) {
               this.stopUsingShield();
               this.shieldDropTicks = ADVANCE_TICKS;
            }
         }
      } else if (this.isUsingShield()) {
         this.stopUsingShield();
      }
   }

   /**
    * Runs only while the synced guard flag is set and stops as soon as the tick logic clears it.
    */
   class ShieldHoldGoal extends Goal {
      ShieldHoldGoal() {
         this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
      }

      @Override
      public boolean m_8036_() {
         return BlademasterEntity.this.isUsingShield();
      }

      @Override
      public boolean m_8045_() {
         return BlademasterEntity.this.isUsingShield();
      }

      @Override
      public boolean m_183429_() {
         // Returning true makes the goal tick every game tick, so the navigation stop below is
         // reapplied without gaps.
         return true;
      }

      @Override
      public void m_8056_() {
         BlademasterEntity.this.m_21573_().m_26573_();
      }

      @Override
      public void m_8037_() {
         BlademasterEntity mob = BlademasterEntity.this;
         // Navigation is stopped on every tick, not only on start, so a path set elsewhere cannot
         // move the mob while it guards.
         mob.m_21573_().m_26573_();
         LivingEntity target = mob.m_5448_();
         if (target != null) {
            // Turns the head toward the target at no more than 30 degrees per tick on each axis.
            mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
         }
      }
   }

   @Override
   public boolean m_6469_(DamageSource source, float amount) {
      // A frontal hit while guarding deals no damage and returns false. It plays a sound at a
      // random pitch between 0.8 and 1.2.
      if (this.isUsingShield() && isShieldFacingSource(source)) {
         this.m_5496_(SoundEvents.f_12346_, 1.0F, 0.8F + this.m_9236_().f_46441_.m_188501_() * 0.4F);
         return false;
      }
      return super.m_6469_(source, amount);
   }

   private boolean isShieldFacingSource(DamageSource source) {
      // Uses the direct entity first, such as a projectile, and falls back to the causing entity.
      // Damage with neither is never blocked.
      Entity entity = source.m_7640_();
      if (entity == null) {
         entity = source.m_7639_();
      }
      if (entity == null) {
         return false;
      }
      Vec3 direction = entity.m_20182_().m_82546_(this.m_20182_());
      // A source closer than 0.01 blocks counts as in front, which also avoids normalizing a
      // near-zero vector.
      if (direction.m_82556_() < 1.0E-4D) {
         return true;
      }
      direction = direction.m_82541_();
      Vec3 look = this.m_20252_(1.0F);
      // A positive dot product means the source lies within 90 degrees of the look direction. An
      // attacker directly behind gives -1, so the hit goes through.
      return look.m_82526_(direction) > 0.0D;
   }

   @Override
   public void m_147240_(double strength, double x, double z) {
      // While guarding, incoming knockback is ignored entirely.
      if (this.isUsingShield()) {
         return;
      }
      super.m_147240_(strength, x, z);
   }

   private void performSweepAttack() {
      double radius = 2.5D;
      // The box grows 2.5 blocks sideways and 1 block up and down. The filter skips the mob
      // itself, dead entities, any Raider and allies.
      AABB box = this.m_20191_().m_82377_(radius, 1.0D, radius);
      Vec3 look = this.m_20252_(1.0F).m_82541_();
      for (LivingEntity target : this.m_9236_().m_6443_(LivingEntity.class, box,
            entity -> entity != this && entity.m_6084_() && !(entity instanceof Raider) && !this.m_7307_(entity))) {
         Vec3 direction = target.m_20182_().m_82546_(this.m_20182_());
         double distance = direction.m_82553_();
         // The real distance check cuts the box corners down to a 2.5-block radius, and it skips
         // an entity sitting exactly on the mob's position.
         if (distance <= 0.0D || distance > radius) {
            continue;
         }
         direction = direction.m_82541_();
         if (look.m_82526_(direction) > 0.0D) {
            // Each entity in the front half-plane takes 3 damage from a mob-attack source. The
            // knockback direction is given as mob position minus target position, which pushes the
            // target away from the mob.
            target.m_6469_(this.m_269291_().m_269333_(this), 3.0F);
            target.m_147240_(0.5D, this.m_20185_() - target.m_20185_(), this.m_20189_() - target.m_20189_());
         }
      }
      // Only the server sends the one particle at about chest height. The sound plays on both
      // sides.
      if (this.m_9236_() instanceof ServerLevel serverLevel) {
         serverLevel.m_8767_(ParticleTypes.f_123766_, this.m_20185_(), this.m_20186_() + 1.0D, this.m_20189_(), 1, 0.0D, 0.0D, 0.0D, 0.0D);
      }
      this.m_5496_(SoundEvents.f_12317_, 1.0F, 1.0F);
   }

   public Packet<ClientGamePacketListener> m_5654_() {
      // Uses the Forge spawn packet so clients build the entity through the
      // PlayMessages.SpawnEntity constructor.
      return NetworkHooks.getEntitySpawningPacket(this);
   }
}
