/*
 * A Raider that joins mini raids and plays a short attack animation. setMiniRaidCenter stores an
 * optional centre, MiniRaidManager.MoveToRaidGoal reads it back through getMiniRaidCenter, and the
 * centre is saved under the MiniRaidCenter tag and restored on load. While a centre is set, it is
 * checked against MiniRaidManager.isRaidActive on ticks that are multiples of 600 and cleared once
 * that returns false. A landed melee hit starts a 10-tick counter and sends byte 4 through the
 * level's m_7605_. m_7822_ handles that id by setting the same counter, which getAttackTick
 * exposes.
 */
package net.mcreator.thestrongvindicator.villiputian;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * ミニ襲撃に参加する Raider。ミニ襲撃中は MiniRaidManager の MoveToRaidGoal が
 * 「襲撃の中心」まで引っ張っていく。
 */
public class ScavengerEntity extends Raider implements MiniRaidManager.MiniRaider {

	// 攻撃モーションを再生する tick 数
	private static final int ATTACK_ANIM_TICKS = 10;

	// 攻撃モーションを再生する tick カウンタ。同期データ不要 (攻撃時にサーバ→クライアントで
	// EntityEvent でトリガする)。
	private int attackTick;

	// ミニ襲撃中の center (null = 襲撃外)。MoveToRaidGoal の center 取得用。
	@Nullable
	private BlockPos miniRaidCenter;

	public ScavengerEntity(EntityType<? extends ScavengerEntity> type, Level level) {
		super(type, level);
		// 討伐時の経験値
		this.f_21364_ = 5;
	}

	/**
	 * Starts from the builder returned by Monster.m_33035_ and overrides five attributes with
	 * fixed values (20, 0.30, 0.2, 32.0, 2.0); no value depends on the instance.
	 */
	public static AttributeSupplier.Builder createScavengerAttributes() {
		return Monster.m_33035_().m_22268_(Attributes.f_22276_, 20).m_22268_(Attributes.f_22279_, 0.30)
				.m_22268_(Attributes.f_22278_, 0.2).m_22268_(Attributes.f_22277_, 32.0)
				.m_22268_(Attributes.f_22281_, 2.0);
	}

	@Override
	protected void m_8099_() {
		// super runs first so the goals Raider adds stay in place and these are added alongside
		// them; in a goal selector, a lower priority number wins when goals compete.
		super.m_8099_();
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		// The true argument makes the melee goal keep chasing a target it can no longer see.
		this.f_21345_.m_25352_(4, new MeleeAttackGoal(this, 1.0, true));
		// ミニ襲撃中は center まで寄せる
		this.f_21345_.m_25352_(5, new MiniRaidManager.MoveToRaidGoal<>(this, 1.0));
		this.f_21345_.m_25352_(8, new WaterAvoidingRandomStrollGoal(this, 0.5));
		this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 6.0F));
		this.f_21345_.m_25352_(10, new RandomLookAroundGoal(this));
		// The Raider.class argument names the attackers this goal ignores, so being hit by another
		// raider does not make this mob retaliate against it.
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, Raider.class).m_26044_());
		// 通常襲撃同様、Player / 村人 / Iron Golem を狙う
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
		// Villagers and iron golems share priority 3, so neither is preferred over the other; both
		// rank below players at 2.
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, true));
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
	}

	/**
	 * Holds a value from 10 down to 0; it is 0 whenever no hit landed in the last 10 counted
	 * ticks.
	 */
	public int getAttackTick() {
		return this.attackTick;
	}

	@Override
	public boolean m_7327_(Entity entity) {
		// The animation, event and sound only follow a hit that super reports as landed; a missed
		// or cancelled attack leaves the counter alone.
		boolean hit = super.m_7327_(entity);
		if (hit) {
			this.attackTick = ATTACK_ANIM_TICKS;
			// The byte 4 sent here is the id that m_7822_ below turns into the same 10-tick
			// counter.
			this.m_9236_().m_7605_(this, (byte) 4);
			this.m_5496_(SoundEvents.f_12357_, 1.0F, 1.4F);
		}
		return hit;
	}

	@Override
	public void m_7822_(byte id) {
		// Id 4 is consumed here and never reaches super; every other id is passed on unchanged.
		if (id == 4)
			this.attackTick = ATTACK_ANIM_TICKS;
		else
			super.m_7822_(id);
	}

	@Override
	public void m_8107_() {
		super.m_8107_();
		// Counts down once per call and stops at 0, so a hit that sets 10 runs out after 10 calls.
		if (this.attackTick > 0)
			this.attackTick--;
		// 600 tick ごとに、ミニ襲撃が終わっていれば center をクリアして MoveToRaidGoal を止める
		if (!this.m_9236_().f_46443_ && this.miniRaidCenter != null && this.f_19797_ % 600 == 0) {
			if (!MiniRaidManager.isRaidActive(this.m_9236_(), this.miniRaidCenter)) {
				this.miniRaidCenter = null;
			}
		}
	}

	/** 襲撃ウェーブによる強化は無し。 */
	@Override
	public void m_7895_(int wave, boolean hasExtraWave) {
	}

	@Override
	@Nullable
	public BlockPos getMiniRaidCenter() {
		// Null means the mob is not in a mini raid.
		return this.miniRaidCenter;
	}

	@Override
	public void setMiniRaidCenter(@Nullable BlockPos pos) {
		// No check is made on pos; passing null takes the mob out of the mini raid.
		this.miniRaidCenter = pos;
	}

	@Override
	public boolean m_6785_(double distance) {
		// Returns false for any distance while a centre is set; super is only consulted once the
		// centre is null.
		return this.miniRaidCenter == null && super.m_6785_(distance);
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		if (this.miniRaidCenter != null) {
			// Stored as a three-int array x, y, z; when there is no centre the key is simply not
			// written.
			tag.m_128385_("MiniRaidCenter", new int[] { this.miniRaidCenter.m_123341_(), this.miniRaidCenter.m_123342_(), this.miniRaidCenter.m_123343_() });
		}
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		int[] center = tag.m_128465_("MiniRaidCenter");
		// Any array not exactly three long, including an empty one, leaves the centre null, so a
		// save without the key loads as outside a raid.
		this.miniRaidCenter = center.length == 3 ? new BlockPos(center[0], center[1], center[2]) : null;
	}

	/** 討伐時にエメラルド破片 (1〜3 個) と追加アイテム (1〜2 個) を落とす。 */
	@Override
	protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
		// super's drops come first; the two extra stacks do not depend on looting or recentlyHit.
		super.m_7472_(source, looting, recentlyHit);
		this.m_19983_(new ItemStack(VilliputianRegistry.EMERALD_SHARD.get(), 1 + this.f_19796_.m_188503_(3)));
		this.m_19983_(new ItemStack(Items.f_42454_, 1 + this.f_19796_.m_188503_(2)));
	}

	// 音
	@Override
	public SoundEvent m_7930_() {
		return SoundEvents.f_12358_;
	}

	@Override
	protected SoundEvent m_7515_() {
		return SoundEvents.f_12356_;
	}

	@Override
	protected SoundEvent m_5592_() {
		return SoundEvents.f_12359_;
	}

	@Override
	protected SoundEvent m_7975_(DamageSource source) {
		return SoundEvents.f_12360_;
	}

	@Override
	protected void m_7355_(BlockPos pos, BlockState state) {
		// Every step plays the same sound at volume 0.15 and pitch 1.4, whatever the block state.
		this.m_5496_(SoundEvents.f_12361_, 0.15F, 1.4F);
	}

	@Override
	public float m_6100_() {
		// Always 0.4 above whatever the Raider base returns.
		return super.m_6100_() + 0.4F;
	}
}
