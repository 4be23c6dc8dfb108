/*
 * Defines a raider-type golem mob. A static builder supplies its base attribute values, and the
 * goal setup wires up movement and target selection. The melee method and the event handler for
 * byte 4 both restart a ten-step animation counter, m_8107_ counts it back down, and
 * getAttackAnimationTick exposes it. The drop method adds platinum ingots and up to two of a
 * second item on top of the inherited drops.
 */
package net.mcreator.thestrongvindicator.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;

public class PlatinumGolemEntity extends Raider {
	/**
	 * Set to 10 by a swing, lowered by one per m_8107_ call and held at zero; read through
	 * getAttackAnimationTick.
	 */
	private int attackAnimationTick;

	public PlatinumGolemEntity(EntityType<PlatinumGolemEntity> type, Level level) {
		super(type, level);
		this.f_21364_ = 30;
	}

	/**
	 * Starts from the Mob base builder and overrides five attribute values;
	 * PlatinumGolemRegistry.Events.onAttributes finishes this builder and binds it to the golem
	 * type, so edits here only matter through that listener.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_()
				.m_22268_(Attributes.f_22276_, 150)
				.m_22268_(Attributes.f_22279_, 0.25)
				.m_22268_(Attributes.f_22278_, 1.0)
				.m_22268_(Attributes.f_22281_, 15)
				.m_22268_(Attributes.f_22277_, 48);
	}

	/**
	 * Calls super first so inherited goals stay in place. Lower numbers win when goals compete.
	 * Damage from Raider classes does not trigger retaliation, and the tag-based
	 * PlatinumGolemTargetGoal ranks above the player and villager searches.
	 */
	@Override
	protected void m_8099_() {
		super.m_8099_();
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0, true));
		this.f_21345_.m_25352_(8, new WaterAvoidingRandomStrollGoal(this, 0.6));
		this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
		this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Mob.class, 8.0F));
		this.f_21345_.m_25352_(11, new RandomLookAroundGoal(this));
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, new Class[]{Raider.class}).m_26044_(new Class[0]));
		this.f_21346_.m_25352_(2, new PlatinumGolemTargetGoal(this));
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Player.class, true));
		this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, true));
	}

	@Override
	public void m_8107_() {
		super.m_8107_();
		// The guard keeps the counter from going below zero once the animation has finished.
		if (this.attackAnimationTick > 0) {
			this.attackAnimationTick--;
		}
	}

	public int getAttackAnimationTick() {
		return this.attackAnimationTick;
	}

	@Override
	public boolean m_7327_(Entity target) {
		this.attackAnimationTick = 10;
		// Passes byte 4 through the level; m_7822_ handles that same byte by restarting the
		// counter and playing the same sound.
		this.m_9236_().m_7605_(this, (byte) 4);
		float damage = (float) this.m_21133_(Attributes.f_22281_);
		// The random bound is the truncated damage, so a truncated value of 0 uses the raw damage
		// instead of drawing. With 15, the result is 7.5 plus a random integer bounded by 15.
		float amount = (int) damage > 0 ? damage / 2.0F + this.f_19796_.m_188503_((int) damage) : damage;
		boolean hit = target.m_6469_(this.m_269291_().m_269333_(this), amount);
		if (hit) {
			// The lift is 0.4 times one minus the target's value of the same attribute this class
			// sets to 1.0 for itself, clamped at zero. That gives 0.4 at 0, 0.2 at 0.5 and nothing
			// at 1 or above; non-living targets count as 0.
			double kbResistance = target instanceof LivingEntity living ? living.m_21133_(Attributes.f_22278_) : 0.0;
			double factor = Math.max(0.0, 1.0 - kbResistance);
			target.m_20256_(target.m_20184_().m_82520_(0.0, 0.4F * factor, 0.0));
			this.m_19970_(this, target);
		}
		// The sound plays whether or not the hit landed.
		this.m_5496_(SoundEvents.f_12057_, 1.0F, 1.0F);
		return hit;
	}

	@Override
	public void m_7822_(byte id) {
		// Byte 4 is the value m_7327_ sends; other ids go to the inherited handler so its events
		// still work.
		if (id == 4) {
			this.attackAnimationTick = 10;
			this.m_5496_(SoundEvents.f_12057_, 1.0F, 1.0F);
		} else {
			super.m_7822_(id);
		}
	}

	@Override
	protected ResourceLocation m_7582_() {
		return BuiltInLootTables.f_78712_;
	}

	@Override
	protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
		super.m_7472_(source, looting, recentlyHit);
		// Three plus a random integer bounded by 3, giving 3 to 5 ingots.
		this.m_19983_(new ItemStack(PlatinumGolemRegistry.PLATINUM_INGOT.get(), 3 + this.f_19796_.m_188503_(3)));
		int flowers = this.f_19796_.m_188503_(3);
		// A roll of zero is skipped, so no empty stack is dropped.
		if (flowers > 0) {
			this.m_19983_(new ItemStack(Items.f_41949_, flowers));
		}
	}

	/**
	 * The empty body means this call, with any wave number, changes nothing on the golem.
	 */
	@Override
	public void m_7895_(int wave, boolean unused) {
	}

	@Override
	public SoundEvent m_7930_() {
		return SoundEvents.f_12009_;
	}

	@Override
	protected SoundEvent m_7975_(DamageSource source) {
		return SoundEvents.f_12008_;
	}

	@Override
	protected SoundEvent m_5592_() {
		return SoundEvents.f_12059_;
	}

	@Override
	protected void m_7355_(BlockPos pos, BlockState state) {
		this.m_5496_(SoundEvents.f_12010_, 1.0F, 1.0F);
	}
}
