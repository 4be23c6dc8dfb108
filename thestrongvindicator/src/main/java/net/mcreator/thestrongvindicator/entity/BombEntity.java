/*
 * Runs a thrown bomb that explodes after 60 ticks. When the mobGriefing rule is off, the explosion
 * leaves blocks intact. The first entity it hits takes direct damage and loses its horizontal
 * motion, so the bomb drops straight down. Block hits make it bounce, and a landing on a top face
 * sets it rolling with friction until it stops. Physics and the fuse run only on the server, and
 * the fuse and roll angle are synced so clients can render the spin through getRoll.
 */
package net.mcreator.thestrongvindicator.entity;

import net.mcreator.thestrongvindicator.init.TheStrongVindicatorModEntities;
import net.mcreator.thestrongvindicator.init.TheStrongVindicatorModItems;
import net.minecraft.core.Direction;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PlayMessages;

public class BombEntity extends ThrowableItemProjectile {

   /**
    * The fuse is synced, though only the server decrements it.
    */
   private static final EntityDataAccessor<Integer> FUSE = SynchedEntityData.m_135353_(BombEntity.class, EntityDataSerializers.f_135028_);
   /**
    * Roll angle in degrees, kept within 0 to 360 and increased as the bomb rolls.
    */
   private static final EntityDataAccessor<Float> ROLL = SynchedEntityData.m_135353_(BombEntity.class, EntityDataSerializers.f_135029_);
   private static final int FUSE_TIME = 60;
   private static final double GROUND_FRICTION = 0.82D;
   private static final double STOP_SPEED = 0.003D;
   private static final float DIRECT_HIT_DAMAGE = 4.5F;
   /**
    * Server-side flag that limits direct damage to the first entity hit and pins horizontal motion
    * to zero afterwards.
    */
   private boolean hitEntity;

   public BombEntity(EntityType<? extends BombEntity> type, Level level) {
      super(type, level);
   }

   public BombEntity(PlayMessages.SpawnEntity packet, Level world) {
      this(TheStrongVindicatorModEntities.BOMB.get(), world);
   }

   public BombEntity(Level level, LivingEntity owner) {
      // The throwing constructor starts the fuse and plays a sound at the spawn position.
      super(TheStrongVindicatorModEntities.BOMB.get(), owner, level);
      this.f_19804_.m_135381_(FUSE, FUSE_TIME);
      this.f_19804_.m_135381_(ROLL, 0.0F);
      level.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12512_, SoundSource.HOSTILE, 1.0F, 1.0F);
   }

   @Override
   protected Item m_7881_() {
      return TheStrongVindicatorModItems.BOMB_ITEM.get();
   }

   @Override
   protected void m_8097_() {
      super.m_8097_();
      this.f_19804_.m_135372_(FUSE, FUSE_TIME);
      this.f_19804_.m_135372_(ROLL, 0.0F);
   }

   public float getRoll() {
      return this.f_19804_.m_135370_(ROLL);
   }

   @Override
   protected void m_5790_(EntityHitResult result) {
      super.m_5790_(result);
      // Clients and any later entity hits return early, so the direct damage lands only once.
      if (this.hitEntity || this.m_9236_().f_46443_) {
         return;
      }
      this.hitEntity = true;
      if (result.m_82443_() instanceof LivingEntity target) {
         target.m_6469_(this.m_269291_().m_269390_(this, this.m_19749_()), DIRECT_HIT_DAMAGE);
      }
      Vec3 v = this.m_20184_();
      // Keeps only downward vertical speed, so a bomb rising when it hits starts falling from
      // rest.
      this.m_20334_(0.0D, Math.min(v.f_82480_, 0.0D), 0.0D);
      this.f_19812_ = true;
   }

   @Override
   protected void m_6532_(HitResult result) {
      super.m_6532_(result);
      // For example, velocity (0.4, -0.6, 0) hitting a top face becomes (0.22, 0.1, 0), a small
      // hop. A side face keeps half the vertical speed, -0.3.
      if (result.m_6662_() == HitResult.Type.BLOCK) {
         BlockHitResult blockHit = (BlockHitResult) result;
         Vec3 velocity = this.m_20184_();
         double x = velocity.f_82479_ * 0.55D;
         double z = velocity.f_82481_ * 0.55D;
         double y;
         if (blockHit.m_82434_() == Direction.UP) {
            y = 0.1D;
         } else {
            y = velocity.f_82480_ * 0.5D;
         }
         this.m_20334_(x, y, z);
         // Snaps to the hit point and counts as grounded only when it landed on a top face.
         this.m_6034_(blockHit.m_82450_().f_82479_, blockHit.m_82450_().f_82480_, blockHit.m_82450_().f_82481_);
         this.m_6853_(blockHit.m_82434_() == Direction.UP);
      }
   }

   @Override
   public void m_8119_() {
      // The thrown base moves along a ray, not through collisions, so the bomb is on the ground
      // only on a tick that lands it on a top face.
      this.m_6853_(false);
      super.m_8119_();
      if (this.m_9236_().f_46443_) {
         return;
      }
      Vec3 velocity = this.m_20184_();
      if (this.hitEntity) {
         // Once an entity has been hit, horizontal speed is cleared every tick so later motion is
         // only vertical.
         this.m_20334_(0.0D, velocity.f_82480_, 0.0D);
         velocity = this.m_20184_();
      }
      if (this.m_20096_()) {
         // Keep rolling on the ground: decay horizontal velocity each tick it touches down so it
         // gradually stops instead of continuing indefinitely.
         double x = velocity.f_82479_ * GROUND_FRICTION;
         double z = velocity.f_82481_ * GROUND_FRICTION;
         double horizontalSpeed = Math.sqrt(x * x + z * z);
         if (horizontalSpeed < STOP_SPEED) {
            x = 0.0D;
            z = 0.0D;
         }
         // Vertical speed is zeroed while grounded, so rolling stays flat.
         this.m_20334_(x, 0.0D, z);
         if (horizontalSpeed > 0.0D) {
            float roll = this.f_19804_.m_135370_(ROLL);
            roll += (float) (horizontalSpeed * 180.0D);
            if (roll >= 360.0F) {
               roll %= 360.0F;
            }
            this.f_19804_.m_135381_(ROLL, roll);
         }
      }
      // Counts down once per server tick, so an unbounced throw goes off 60 ticks after launch.
      int fuse = this.f_19804_.m_135370_(FUSE) - 1;
      this.f_19804_.m_135381_(FUSE, fuse);
      if (fuse <= 0) {
         this.explode();
      }
   }

   private void explode() {
      // Returns if the bomb is already removed or on a client, so it can explode at most once.
      // After the blast it is discarded.
      if (this.m_213877_()) {
         return;
      }
      Level level = this.m_9236_();
      if (level.f_46443_) {
         return;
      }
      boolean mobGriefing = level.m_46469_().m_46207_(GameRules.f_46132_);
      // Power 3. The game rule picks MOB interaction, which can break blocks, or NONE, which keeps
      // blocks intact.
      level.m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), 3.0F,
            mobGriefing ? Level.ExplosionInteraction.MOB : Level.ExplosionInteraction.NONE);
      this.m_146870_();
   }
}
