/*
 * Replaces a villager with a melee illager that keeps the villager's NBT and can turn back.
 * convertFrom snapshots the villager into villagerData before converting it. On the server,
 * m_8107_ starts a 600-tick countdown in conversionTime on the first tick a certain effect is
 * present. When the count runs out, cure() spawns a villager from a copy of that snapshot at this
 * position and discards the illager. Both fields are written to and read from the entity's tag, so
 * a countdown survives saving.
 */
package net.mcreator.thestrongvindicator.entity;

import net.mcreator.thestrongvindicator.init.SummonerEntities;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.level.Level;

public class IllagerEntity extends AbstractIllager {

	// 600 ticks (30 seconds) from the start of the cure until the entity turns
	// back into a Villager with its saved data.
	private static final int CURE_TICKS = 600;

	// Counts down to 0 to trigger the cure. Negative when not converting.
	private int conversionTime = -1;
	// Stored villager data (CompoundTag from saveWithoutId of the original villager)
	// so the cure can re-spawn an identical villager.
	private CompoundTag villagerData = null;

	public IllagerEntity(EntityType<? extends IllagerEntity> type, Level world) {
		super(type, world);
		this.f_21364_ = 5;
		// Enables item pickup, which m_7243_ then limits.
		this.m_21553_(true);
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Speed 0.35, max health 24, attack damage 4 and follow range 12; the damage feeds the
		// MeleeAttackGoal at priority 4.
		return Monster.m_33035_().m_22268_(Attributes.f_22279_, 0.35D).m_22268_(Attributes.f_22276_, 24)
				.m_22268_(Attributes.f_22281_, 4).m_22268_(Attributes.f_22277_, 12);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		this.f_21345_.m_25352_(4, new MeleeAttackGoal(this, 1, false));
		this.f_21345_.m_25352_(8, new WaterAvoidingRandomStrollGoal(this, 0.6));
		this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 3.0f, 1f));
		// Retaliates against attackers other than raiders and alerts nearby mobs; priority 1 puts
		// this ahead of hunting players.
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, Raider.class).m_26044_());
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
	}

	/**
	 * Converts the villager into an IllagerEntity, keeping the villager's NBT data
	 * so the villager can be restored when cured.
	 */
	public static IllagerEntity convertFrom(Villager villager, ServerLevel level) {
		// The snapshot is taken before m_21406_ because that conversion replaces the villager.
		CompoundTag data = villager.m_20240_(new CompoundTag());
		IllagerEntity infected = villager.m_21406_(SummonerEntities.ILLAGER, false);
		// When conversion yields no entity, the snapshot is dropped and the caller gets null.
		if (infected == null)
			return null;
		infected.villagerData = data;
		infected.m_6518_(level, level.m_6436_(infected.m_20183_()), MobSpawnType.CONVERSION, null, null);
		// Marks the illager persistent so it is not despawned while it holds villager data.
		infected.m_21530_();
		// Conversion sound.
		level.m_5898_(null, 1026, infected.m_20183_(), 0);
		return infected;
	}

	private void cure() {
		if (!(this.m_9236_() instanceof ServerLevel level))
			return;
		Villager villager = EntityType.f_20492_.m_20615_(level);
		if (villager == null)
			return;
		if (villagerData != null) {
			CompoundTag copy = villagerData.m_6426_();
			copy.m_128473_("UUID"); // don't reuse the old uuid (could clash)
			// Dropping effects keeps the effect that started the cure, and any others, off the new
			// villager.
			copy.m_128473_("ActiveEffects");
			villager.m_20258_(copy);
		}
		// Position and rotation are set after loading, so the illager's spot replaces the one
		// saved in the snapshot.
		villager.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_146908_(), this.m_146909_());
		// Full health and persistence are set after loading, so they override the saved values.
		villager.m_21153_(villager.m_21233_());
		villager.m_21530_();
		if (this.m_8077_()) {
			villager.m_6593_(this.m_7770_());
			villager.m_20340_(this.m_20151_());
		}
		level.m_7967_(villager);
		level.m_5898_(null, 1027, this.m_20183_(), 0); // zombie villager cured particles + sound
		this.m_146870_();
	}

	@Override
	public void m_8107_() {
		if (!this.m_9236_().f_46443_ && this.m_6084_()) {
			if (conversionTime >= 0) {
				// already counting down
				conversionTime--;
				// Trace: the tick the effect is seen sets 600, and each later tick subtracts one,
				// so the cure fires 600 ticks later. Once started, the countdown no longer depends
				// on the effect. Returning skips super, so the discarded illager does not run its
				// AI.
				if (conversionTime <= 0) {
					cure();
					return;
				}
			} else if (this.m_21023_(MobEffects.f_19605_)) {
				// start the cure timer
				conversionTime = CURE_TICKS;
			}
		}
		super.m_8107_();
	}

	@Override
	public boolean m_7243_(ItemStack stack) {
		boolean retval = false;
		if (stack.m_41720_() instanceof SwordItem || stack.m_41720_() instanceof DiggerItem)
			retval = true;
		// True only for a sword or digger tool while the main hand is empty, so it does not pick
		// up a second tool over one already held.
		return retval && this.m_21205_().m_41619_();
	}

	@Override
	public AbstractIllager.IllagerArmPose m_6768_() {
		if (this.m_37888_())
			return AbstractIllager.IllagerArmPose.CELEBRATING;
		else if (this.m_5912_())
			return AbstractIllager.IllagerArmPose.ATTACKING;
		else
			return AbstractIllager.IllagerArmPose.NEUTRAL;
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		// Written even when -1, so a reload restores the idle state exactly.
		tag.m_128405_("ConversionTime", conversionTime);
		if (villagerData != null)
			tag.m_128365_("VillagerData", villagerData);
	}

	// No raid wave buffs for this illager.
	@Override
	public void m_7895_(int wave, boolean unused) {
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		// A missing key falls back to -1 (idle); a value saved mid-countdown resumes from where it
		// stopped.
		conversionTime = tag.m_128441_("ConversionTime") ? tag.m_128451_("ConversionTime") : -1;
		villagerData = tag.m_128441_("VillagerData") ? tag.m_128469_("VillagerData") : null;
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
	protected SoundEvent m_7975_(DamageSource ds) {
		return SoundEvents.f_12579_;
	}

	@Override
	protected SoundEvent m_5592_() {
		return SoundEvents.f_12578_;
	}
}
