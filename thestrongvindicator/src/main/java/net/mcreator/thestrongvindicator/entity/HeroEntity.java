/*
 * Defines a NemesisEntity variant that sides with players and villagers. It switches off phases,
 * super sight and the boss bar, counts players and friendly mobs as allies, and targets only mobs
 * that the static isHostileToPlayers filter accepts. The static helpers classify entities by class
 * or by entity-type registry namespace and are shared by the alliance check, canHarm and the
 * target goal. HunterGoal lets other mobs hunt a HeroEntity, while HeroEvents cancels any target
 * change in which a guard villager would pick a HeroEntity.
 */
package net.mcreator.thestrongvindicator.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.ZombifiedPiglin;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

public class HeroEntity extends NemesisEntity{

		/**
		 * Registry namespace checked by isGuardVillager; every entity type in it is treated as
		 * friendly.
		 */
		private static final String GUARD_VILLAGERS_MODID = "guardvillagers";
	public HeroEntity(EntityType<? extends NemesisEntity> type, Level level) {
		super(type, level);
	}
	
	@Override
   protected SoundEvent m_7515_() {
      return SoundEvents.f_12503_;
   }

   @Override
   protected SoundEvent m_7975_(DamageSource p_33814_) {
      return SoundEvents.f_12506_;
   }

   protected SoundEvent m_5592_() {
      return SoundEvents.f_12505_;
   }

   public SoundEvent m_7930_() {
      return SoundEvents.f_12504_;
   }
   
   @Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	protected boolean m_8028_() {
		return false;
	}

	@Override
	protected boolean hasPhases() {
		return false;
	}

	@Override
	protected boolean usesSuperSight() {
		return false;
	}
	
	@Override
   protected boolean showBossBar() {
      return false;
   }
   
   public boolean m_37882_() {
	      return false;
	}

    @Override
   public boolean m_7307_(Entity other) {
      // Players and friendly mobs are always allies; otherwise a team check decides, and it is
      // false whenever this entity has no m_5647_ value.
      if (other instanceof Player || isFriendlyMob(other)) {
         return true;
      }
      return m_5647_() != null && m_5647_().m_83536_(other.m_5647_());
   }

   @Override
   public boolean canHarm(LivingEntity e) {
      // Only a living mob other than this one that passes isHostileToPlayers may be harmed.
      return e != this && e.m_6084_() && isHostileToPlayers(e);
   }

	@Override
	protected void registerTargetGoals() {
	   // HurtByTargetGoal ignores damage from the listed classes, so hits from players never make
	   // this hero retaliate.
	   this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, Player.class));
	   // Scans Mob instances with a random interval of 5, requires sight but not a reachable path,
	   // and keeps only the mobs that isHostileToPlayers accepts.
	   this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<Mob>(this, Mob.class, 5, true, false, HeroEntity::isHostileToPlayers));
	}
	
	/**
	 * A target goal that other mobs can add to seek the nearest HeroEntity, with sight required.
	 */
	public static class HunterGoal extends NearestAttackableTargetGoal<HeroEntity> {
	      public HunterGoal(Mob mob) {
	         super(mob, HeroEntity.class, true);
	      }
	   }
	
	public static boolean isWarrior(Entity e) {
      ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(e.m_6095_());
      // Matches every entity type in the the_strong_vindicator namespace whose path contains
      // warrior; a type with no registry key gives false.
      return key != null && key.m_135827_().equals("the_strong_vindicator") && key.m_135815_().contains("warrior");
   }
	
	public static boolean isGuardVillager(Entity e) {
	      ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(e.m_6095_());
	      return key != null && key.m_135827_().equals(GUARD_VILLAGERS_MODID);
	   }

   public static boolean isFriendlyMob(Entity e) {
	  return e instanceof HeroEntity
         || e instanceof AbstractVillager
         || e instanceof IronGolem
         || isWarrior(e)
         || isGuardVillager(e);
   }

   public static boolean isHostileToPlayers(Entity e) {
      // A mob must implement Enemy and must not be a hero or a friendly mob; EnderMan,
      // ZombifiedPiglin, Spider and Piglin are then excluded as well.
      if (!(e instanceof Enemy)) return false;
      if (e instanceof HeroEntity) return false;
      if (isFriendlyMob(e)) return false;
      return !(e instanceof EnderMan
            || e instanceof ZombifiedPiglin
            || e instanceof Spider
            || e instanceof Piglin);
   }
   
   @Mod.EventBusSubscriber(modid = "the_strong_vindicator")
   public static class HeroEvents {
      @SubscribeEvent
      public static void onChangeTarget(LivingChangeTargetEvent event) {
         // Cancelling the event stops a guard villager from switching its target to a hero; all
         // other target changes go through.
         if (event.getNewTarget() instanceof HeroEntity && isGuardVillager(event.getEntity())) {
            event.setCanceled(true);
         }
      }
   }

}
