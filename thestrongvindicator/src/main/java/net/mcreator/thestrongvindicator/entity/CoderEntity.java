/*
 * An illager-type mob that answers its first hit by cancelling it and splitting into itself plus
 * four look-alike clones spread in a ring. Hitting a clone applies an effect to the attacker and
 * removes that clone, while hitting the real body during the decoy window ends the split and opens
 * a vulnerable window in which hits pass through to the superclass. State is held in isClone,
 * ownerId, decoyTicks and vulnerableTicks; the server-side update counts the timers down, and each
 * clone polls its owner every 10 ticks and removes itself once the owner is gone or the decoy
 * window is over. When not scattering, the goals keep it at range and type an /effect command to
 * the target player letter by letter, then apply a random effect.
 */
package net.mcreator.thestrongvindicator.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.UUID;

import net.mcreator.thestrongvindicator.init.TheStrongVindicatorModEntities;
import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

public class CoderEntity extends AbstractIllager {

	/**
	 * Clones created per split; together with the real body this gives 5 slots around the ring.
	 */
	private static final int CLONE_COUNT = 4;
	/**
	 * Length in ticks of the decoy window started by a split.
	 */
	private static final int DECOY_DURATION = 300;
	/**
	 * Length in ticks of the window opened when the real body is hit during a decoy.
	 */
	private static final int VULNERABLE_DURATION = 200;
	// 分身标记：true = 假分身（反击后消失）
	private boolean isClone = false;
	// 分身所属的真身ID（仅分身使用）
	private UUID ownerId = null;
	// 散开阶段剩余时间（tick）
	private int decoyTicks = 0;
	// 真身破绽阶段剩余时间
	private int vulnerableTicks = 0;
	/**
	 * What isDisguised reports, synced so the client renderer can read it: true for a clone, and for
	 * the real body while its clones are out, so all five look alike.
	 */
	private static final EntityDataAccessor<Boolean> DATA_DISGUISED = SynchedEntityData.m_135353_(CoderEntity.class, EntityDataSerializers.f_135035_);

	/**
	 * Used when spawning from a packet; delegates to the main constructor with the registered
	 * type.
	 */
	public CoderEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(TheStrongVindicatorModEntities.CODER.get(), world);
	}

	public CoderEntity(EntityType<CoderEntity> type, Level world) {
		super(type, world);
		// Set to 10 for every instance; initAsClone sets it to 0 for clones.
		this.f_21364_ = 10;
		this.m_21557_(false);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		// Registers the synced flag with false as its default; isDisguised reads it, so it must be
		// registered here first.
		this.f_19804_.m_135372_(DATA_DISGUISED, false);
	}

	/**
	 * Reads the synced copy, so it gives the same answer on the client as on the server.
	 */
	public boolean isDisguised() {
		return this.f_19804_.m_135370_(DATA_DISGUISED);
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// 散开/打字 高优先
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		// ScatterGoal, CommandTypingGoal and KeepDistanceGoal all claim MOVE, so while scattering
		// the priority 0 scatter goal runs ahead of them; the other two also check isScattering
		// themselves.
		this.f_21345_.m_25352_(0, new ScatterGoal(this));
		this.f_21345_.m_25352_(1, new CommandTypingGoal(this));
		// 保持距离，不贴脸也不跑太远
		this.f_21345_.m_25352_(3, new KeepDistanceGoal(this));
		this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.8));
		this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
		this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, Raider.class).m_26044_());
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, true));
	}

	// 是否处于"散开"状态（分身始终处于，分身消失后这个状态也结束）
	private boolean isScattering() {
		// Clones always count as scattering; the real body only while decoyTicks is positive.
		return this.isClone || this.decoyTicks > 0;
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		// Timers and the synced flag are only changed on the server; the client reads the flag
		// through sync.
		if (this.m_9236_().f_46443_)
			return;
		if (this.isClone) {
			// The owner lookup runs only when the tick counter is a multiple of 10, to limit
			// lookups.
			if (this.f_19797_ % 10 == 0) {
				// A null ownerId is swapped for a fixed UUID so the lookup never gets null; if no
				// live CoderEntity with a running decoy is found, the clone vanishes.
				Entity owner = ((ServerLevel) this.m_9236_()).m_8791_(this.ownerId == null ? new UUID(0, 0) : this.ownerId);
				// 同伴已不在散开阶段或已死 → 自己消失
				if (!(owner instanceof CoderEntity real) || !real.m_6084_() || real.decoyTicks <= 0) {
					vanish();
				}
			}
		} else {
			// Counts down only while positive; on the tick it reaches 0 (300 ticks after an
			// unanswered split) the clones are removed and a sound plays.
			if (this.decoyTicks > 0 && --this.decoyTicks == 0) {
				discardClones();
				this.m_5496_(SoundEvents.f_12052_, 1.0F, 0.8F);
			}
			if (this.vulnerableTicks > 0)
				this.vulnerableTicks--;
		}
		// Rewritten every server tick, so it drops back to false on the tick decoyTicks reaches 0.
		this.f_19804_.m_135381_(DATA_DISGUISED, this.isScattering());
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// Client calls and damage sources carrying this tag skip all split logic.
		if (this.m_9236_().f_46443_ || source.m_269533_(DamageTypeTags.f_268738_))
			return super.m_6469_(source, amount);
		Entity attacker = source.m_7639_();
		// Any hit on a clone, with or without a living attacker, removes it and reports true
		// without passing damage on.
		if (this.isClone) {
			if (attacker instanceof LivingEntity living)
				punish(living); // 逆向攻击：给攻击者降一个debuff
			vanish();
			return true;
		}
		// 真身：破绽期或无攻击者时正常受伤，不再散开
		if (this.vulnerableTicks > 0 || attacker == null)
			return super.m_6469_(source, amount);
		// A hit on the real body while the decoy is running ends the decoy, opens the vulnerable
		// window and lets the damage through.
		if (this.decoyTicks > 0) {
			// 散开期中被真打 → 正式破绽！
			this.decoyTicks = 0;
			this.vulnerableTicks = VULNERABLE_DURATION;
			discardClones();
			if (this.m_9236_() instanceof ServerLevel sl)
				sl.m_8767_(ParticleTypes.f_123748_, this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(), 15, 0.4, 0.6, 0.4, 0.05);
			this.m_5496_(SoundEvents.f_12054_, 1.0F, 1.2F);
			if (attacker instanceof Player p)
				p.m_5661_(Component.m_237113_("ACCESS GRANTED").m_130940_(ChatFormatting.GREEN), true);
			return super.m_6469_(source, amount);
		}
		// Reached only with an attacker, no decoy and no vulnerable window, so the next attacked
		// hit after a vulnerable window ends splits again.
		startSplit(attacker);
		return false; // 本次攻击被"打到了复制体"上
	}

	/**
	 * Applies an effect for 60 ticks at amplifier 0 to the clone's attacker, and shows a player
	 * the error text.
	 */
	private void punish(LivingEntity victim) {
		victim.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 60, 0));
		if (victim instanceof Player p)
			p.m_5661_(Component.m_237113_("ERROR: 404 Not Found").m_130940_(ChatFormatting.RED), true);
	}

	@Override
	protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
		super.m_7472_(source, looting, recentlyHit);
		// The extra drops below are added only when recentlyHit is true.
		if (!recentlyHit)
			return;
		// 稳定掉落，带少量幸运加成
		this.m_19983_(new ItemStack(Items.f_42616_, 3));
		// 2 plus a random draw bounded by 4, plus a second draw bounded by looting + 1 only when
		// looting is positive.
		int redstone = 2 + this.f_19796_.m_188503_(4) + (looting > 0 ? this.f_19796_.m_188503_(looting + 1) : 0);
		this.m_19983_(new ItemStack(Items.f_42451_, redstone));
		// 小概率稀有掉落，幸运越高概率越大
		if (this.f_19796_.m_188501_() < 0.20F + 0.05F * looting)
			this.m_19983_(new ItemStack(Items.f_42350_));
		if (this.f_19796_.m_188501_() < 0.15F + 0.05F * looting)
			this.m_19983_(new ItemStack(Items.f_42351_)); // 罕见材料
		// Rarest roll: threshold 0.05 at looting 0, 0.11 at looting 3.
		if (this.f_19796_.m_188501_() < 0.05F + 0.02F * looting)
			this.m_19983_(new ItemStack(Items.f_42264_)); // 稀有惊喜
	}

	private void startSplit(Entity attacker) {
		// The cast holds because only the server path of the damage handler calls this.
		ServerLevel sl = (ServerLevel) this.m_9236_();
		// Set before the clones spawn so their first owner poll sees a running decoy.
		this.decoyTicks = DECOY_DURATION;
		this.m_21573_().m_26573_();
		if (attacker instanceof Player p)
			p.m_5661_(Component.m_237113_("> fork()").m_130940_(ChatFormatting.GREEN), true);
		this.m_5496_(SoundEvents.f_12052_, 1.0F, 1.0F);
		Vec3 origin = this.m_20182_();
		// 真身与分身随机分散，避免攻击永远固定命中同一个方向。
		int total = 1 + CLONE_COUNT;
		// Random ring rotation so the slots differ on every split.
		double base = this.f_19796_.m_188500_() * Math.PI * 2;
		List<Integer> order = new ArrayList<>();
		for (int i = 0; i < total; i++)
			order.add(i);
		// Shuffled slot indices: entry 0 goes to the real body, entry i + 1 to clone i, each slot
		// 72 degrees apart. With base 0 and order [3,0,4,1,2] the real body takes 216 degrees and
		// the clones 0, 288, 72 and 144.
		Collections.shuffle(order);
		for (int i = 0; i < CLONE_COUNT; i++) {
			Entity created = this.m_6095_().m_20615_(sl);
			// A created entity that is not a CoderEntity is skipped, leaving fewer clones.
			if (!(created instanceof CoderEntity clone))
				continue;
			clone.m_7678_(origin.f_82479_, origin.f_82480_, origin.f_82481_, this.m_146908_(), 0);
			// Clone state is set before the clone joins the level.
			clone.initAsClone(this);
			sl.m_7967_(clone);
			clone.scatterTo(origin, base + Math.PI * 2 * order.get(i + 1) / total);
		}
		this.scatterTo(origin, base + Math.PI * 2 * order.get(0) / total);
	}

	private void initAsClone(CoderEntity real) {
		this.isClone = true;
		// Links the clone to its real body for the owner poll and for discardClones.
		this.ownerId = real.m_20148_();
		this.f_21364_ = 0;
		this.m_37897_(false);
		this.m_21153_(real.m_21223_());
		this.m_6593_(real.m_7770_());
		// 装备也复制，外观完全一致
		for (EquipmentSlot slot : EquipmentSlot.values())
			this.m_8061_(slot, real.m_6844_(slot).m_41777_());
	}

	private void scatterTo(Vec3 origin, double angle) {
		// 沿给定角度散开，从远到近寻找可传送到的位置
		for (double r = 6; r >= 2; r -= 1.5) {
			// Tries radii 6, 4.5 and 3 at one block above the origin, stopping at the first call
			// that returns true.
			if (this.m_20984_(origin.f_82479_ + Math.cos(angle) * r, origin.f_82480_ + 1, origin.f_82481_ + Math.sin(angle) * r, false))
				break;
		}
		// Stops any path the entity had, so the new position is not undone by old navigation.
		this.m_21573_().m_26573_();
		if (this.m_9236_() instanceof ServerLevel sl)
			sl.m_8767_(ParticleTypes.f_123759_, this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(), 10, 0.3, 0.5, 0.3, 0.02);
	}

	private void vanish() {
		if (this.m_9236_() instanceof ServerLevel sl)
			sl.m_8767_(ParticleTypes.f_123759_, this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(), 12, 0.3, 0.5, 0.3, 0.02);
		this.m_5496_(SoundEvents.f_12052_, 0.8F, 1.4F);
		this.m_146870_();
	}

	/**
	 * Only clones whose ownerId matches this UUID are removed; clones outside the searched box
	 * still vanish on their own owner poll once decoyTicks is 0.
	 */
	private void discardClones() {
		if (!(this.m_9236_() instanceof ServerLevel sl))
			return;
		final UUID me = this.m_20148_();
		for (CoderEntity c : sl.m_6443_(CoderEntity.class, this.m_20191_().m_82400_(64), c -> c.isClone && me.equals(c.ownerId)))
			c.vanish();
	}

	@Override
	public void m_6667_(DamageSource source) {
		// A dying real body removes its clones on the server; a dying clone skips this.
		if (!this.m_9236_().f_46443_ && !this.isClone)
			discardClones();
		super.m_6667_(source);
	}

	@Override
	public boolean m_6785_(double distance) {
		// Clones always answer true here, whatever the distance.
		return this.isClone || super.m_6785_(distance);
	}

	/** 随机命令候选："/effect give <玩家> <效果> <秒> <等级>"指令。 */
	private record StrangeEffect(String id, MobEffect effect, int seconds, int amplifier) {
	}

	private void playKeyClick() {
		// Picks one of two sounds at random, with pitch 1.6 plus a random part scaled by 0.5.
		SoundEvent s = this.f_19796_.m_188499_() ? SoundEvents.f_12632_ : SoundEvents.f_12444_;
		this.m_5496_(s, 0.5F, 1.6F + this.f_19796_.m_188501_() * 0.5F);
	}

	/**
	 * Picks one of eight candidates; id, seconds and amplifier are both printed in the typed
	 * command and used by applyEffect.
	 */
	private StrangeEffect pickEffect() {
		List<StrangeEffect> list = List.of(
				new StrangeEffect("nausea", MobEffects.f_19604_, 10, 0),
				new StrangeEffect("blindness", MobEffects.f_19610_, 6, 0),
				new StrangeEffect("levitation", MobEffects.f_19620_, 4, 0),
				new StrangeEffect("slowness", MobEffects.f_19597_, 8, 2),
				new StrangeEffect("darkness", MobEffects.f_216964_, 10, 0),
				new StrangeEffect("hunger", MobEffects.f_19612_, 10, 2),
				new StrangeEffect("mining_fatigue", MobEffects.f_19599_, 10, 1),
				new StrangeEffect("glowing", MobEffects.f_19619_, 15, 0));
		return list.get(this.f_19796_.m_188503_(list.size()));
	}

	private void applyEffect(Player victim, StrangeEffect e, String text) {
		// Seconds are converted to ticks at 20 per second: 10 seconds gives 200 ticks.
		victim.m_7292_(new MobEffectInstance(e.effect(), e.seconds() * 20, e.amplifier()));
		victim.m_5661_(Component.m_237113_(text).m_130940_(ChatFormatting.GREEN), true);
		this.m_5496_(SoundEvents.f_12088_, 0.8F, 1.2F);
	}

	/**
	 * Keeps the target in a band: beyond 12 blocks it closes in, under 5 it retreats, in between
	 * it stands still. Squared distances avoid a square root; at 4 blocks distSqr is 16, below 25,
	 * so it retreats.
	 */
	private static class KeepDistanceGoal extends Goal {
		private final CoderEntity coder;

		KeepDistanceGoal(CoderEntity coder) {
			this.coder = coder;
			this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
		}

		@Override
		public boolean m_8036_() {
			LivingEntity t = this.coder.m_5448_();
			// Gives way entirely while scattering.
			return !this.coder.isScattering() && t != null && t.m_6084_();
		}

		@Override
		public void m_8037_() {
			LivingEntity t = this.coder.m_5448_();
			if (t == null)
				return;
			this.coder.m_21563_().m_24960_(t, 30, 30);
			double distSqr = this.coder.m_20280_(t);
			if (distSqr > 12 * 12)
				this.coder.m_21573_().m_5624_(t, 1.0);
			else if (distSqr < 5 * 5) {
				Vec3 away = DefaultRandomPos.m_148407_(this.coder, 8, 4, t.m_20182_());
				if (away != null)
					this.coder.m_21573_().m_26519_(away.f_82479_, away.f_82480_, away.f_82481_, 1.1);
			} else
				this.coder.m_21573_().m_26573_();
		}
	}

	/**
	 * While scattering, sends the mob to a fresh random point within 10 horizontally and 4
	 * vertically at speed 1.3 whenever the navigation check passes.
	 */
	private static class ScatterGoal extends Goal {
		private final CoderEntity coder;

		ScatterGoal(CoderEntity coder) {
			this.coder = coder;
			this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
		}

		@Override
		public boolean m_8036_() {
			return this.coder.isScattering();
		}

		@Override
		public boolean m_8045_() {
			return this.coder.isScattering();
		}

		@Override
		public void m_8037_() {
			if (this.coder.m_21573_().m_26571_()) {
				Vec3 pos = DefaultRandomPos.m_148403_(this.coder, 10, 4);
				if (pos != null)
					this.coder.m_21573_().m_26519_(pos.f_82479_, pos.f_82480_, pos.f_82481_, 1.3);
			}
		}
	}

	private static class CommandTypingGoal extends Goal {
		// 打字速度：每2 tick显示 1 个字符，回车后还有半秒发送延迟
		private static final int TICKS_PER_CHAR = 2;
		private static final int ENTER_DELAY = 10;
		private final CoderEntity coder;
		/**
		 * Zero means not yet scheduled; the first start check sets it to 40 ticks plus a draw
		 * bounded by 60 from now.
		 */
		private long nextUseTime = 0;
		private Player victim;
		private StrangeEffect effect;
		private String text = "";
		private int elapsed = 0;
		private int totalTicks = 0;
		private boolean finished = false;

		CommandTypingGoal(CoderEntity coder) {
			this.coder = coder;
			this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
		}

		@Override
		public boolean m_8036_() {
			if (this.coder.isScattering())
				return false;
			long now = this.coder.m_9236_().m_46467_();
			if (this.nextUseTime == 0)
				this.nextUseTime = now + 40 + this.coder.f_19796_.m_188503_(60);
			if (now < this.nextUseTime)
				return false;
			// Only a living player target that also passes this last check can be typed at.
			if (!(this.coder.m_5448_() instanceof Player p) || !p.m_6084_() || p.m_5833_())
				return false;
			// Starts within 16 blocks with the extra sight check; the continue check allows up to
			// 20, so a short retreat does not cancel typing.
			if (this.coder.m_20280_(p) > 16 * 16 || !this.coder.m_142582_(p))
				return false;
			this.victim = p;
			return true;
		}

		@Override
		public boolean m_8045_() {
			return !this.finished && !this.coder.isScattering() && this.victim != null && this.victim.m_6084_()
					&& this.coder.m_20280_(this.victim) <= 20 * 20;
		}

		@Override
		public void m_8056_() {
			this.effect = this.coder.pickEffect();
			this.text = "> /effect give " + this.victim.m_7755_().getString() + " " + this.effect.id() + " " + this.effect.seconds() + " "
					+ this.effect.amplifier();
			this.elapsed = 0;
			// Two ticks per character plus the enter delay: a 40 character command takes 90 ticks.
			this.totalTicks = this.text.length() * TICKS_PER_CHAR + ENTER_DELAY;
			this.finished = false;
			// Stops movement so the mob stands still while typing.
			this.coder.m_21573_().m_26573_();
		}

		@Override
		public void m_8037_() {
			this.coder.m_21563_().m_24960_(this.victim, 30, 30);
			this.elapsed++;
			// Characters shown so far, capped at the text length once the enter delay starts.
			int typed = Math.min(this.text.length(), this.elapsed / TICKS_PER_CHAR);
			if (this.elapsed % TICKS_PER_CHAR == 0 && this.elapsed / TICKS_PER_CHAR <= this.text.length())
				this.coder.playKeyClick();
			// On completion the effect is applied, finished makes the continue check fail, and the
			// next use waits 160 ticks plus a draw bounded by 120.
			if (this.elapsed >= this.totalTicks) {
				this.coder.applyEffect(this.victim, this.effect, this.text);
				this.finished = true;
				this.nextUseTime = this.coder.m_9236_().m_46467_() + 160 + this.coder.f_19796_.m_188503_(120);
				return;
			}
			if (this.elapsed % TICKS_PER_CHAR == 0) {
				// The cursor flips every 6 ticks: elapsed 2 and 4 show an underscore, 6 to 10 a
				// space, 12 an underscore again.
				String cursor = (this.elapsed / 6) % 2 == 0 ? "_" : " ";
				this.victim.m_5661_(Component.m_237113_(this.text.substring(0, typed) + cursor).m_130940_(ChatFormatting.GREEN),
						true);
			}
		}

		@Override
		public void m_8041_() {
			// An interrupted attempt may retry after 40 ticks; a finished one keeps the longer
			// cooldown set earlier.
			if (!this.finished)
				this.nextUseTime = this.coder.m_9236_().m_46467_() + 40;
			this.victim = null;
			this.effect = null;
		}
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		// Saves clone flag, owner and both timers so a reload resumes the same phase.
		tag.m_128379_("CoderClone", this.isClone);
		if (this.ownerId != null)
			tag.m_128362_("CoderOwner", this.ownerId);
		tag.m_128405_("DecoyTicks", this.decoyTicks);
		tag.m_128405_("VulnerableTicks", this.vulnerableTicks);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		this.isClone = tag.m_128471_("CoderClone");
		// ownerId is only read when the tag holds it, so the real body keeps null.
		if (tag.m_128403_("CoderOwner"))
			this.ownerId = tag.m_128342_("CoderOwner");
		// A missing timer tag reads as 0, which means no decoy or vulnerable window is running.
		this.decoyTicks = tag.m_128451_("DecoyTicks");
		this.vulnerableTicks = tag.m_128451_("VulnerableTicks");
	}

	public SoundEvent m_7515_() {
		return SoundEvents.f_11861_;
	}

	public SoundEvent m_7975_(DamageSource ds) {
		return SoundEvents.f_11866_;
	}

	public SoundEvent m_5592_() {
		return SoundEvents.f_11864_;
	}

	public SoundEvent m_7930_() {
		return SoundEvents.f_11863_;
	}

	public void m_7895_(int wave, boolean unusedFalse) {
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Adds four attribute values on top of the monster base set.
		return Monster.m_33035_().m_22268_(Attributes.f_22279_, 0.3).m_22268_(Attributes.f_22276_, 24).m_22268_(Attributes.f_22284_, 0)
				.m_22268_(Attributes.f_22277_, 32);
	}
}
