// Stand-in for Minecraft's LivingEntity (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingEvent;

/**
 * Attributes from the type's supplier, health, effects that tick and expire, equipment, being
 * hurt (with a short invulnerability after each hit), knockback, death and its removal 20 ticks on.
 */
public abstract class LivingEntity extends Entity {
	private final AttributeMap attributes;
	private float health;
	private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	public float f_20883_;
	public float f_20885_;
	public int f_20916_;
	public int f_20919_;
	public boolean f_20911_;
	public int f_20913_;
	public final WalkAnimationState f_267362_ = new WalkAnimationState();
	public int f_20891_;
	protected ItemStack f_20935_ = ItemStack.f_41583_;
	protected int f_20936_;
	private InteractionHand usedHand = InteractionHand.MAIN_HAND;
	private float lastHurt;
	protected boolean f_20890_;
	@Nullable
	private LivingEntity lastHurtByMob;
	private int lastHurtByMobTimestamp;
	private LivingEntity lastHurtMob;
	private int lastHurtMobTimestamp;
	/** Ticks left in which a death counts as the player's kill (drops that need a player's hit). */
	protected int f_20889_;
	private float absorption;

	@SuppressWarnings("unchecked")
	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		this.attributes = new AttributeMap(DefaultAttributes.m_22297_(type));
		this.health = m_21233_();
	}

	@Override
	protected void m_8097_() {
	}

	public static AttributeSupplier.Builder m_21183_() {
		return new AttributeSupplier.Builder().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_).m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_);
	}

	/* -------------------------------------------------------- attributes */

	@Nullable
	public AttributeInstance m_21051_(Attribute attribute) {
		return attributes.m_22146_(attribute);
	}

	public double m_21133_(Attribute attribute) {
		return attributes.m_22181_(attribute);
	}

	public AttributeMap m_21204_() {
		return attributes;
	}

	/* ------------------------------------------------------------ health */

	public float m_21223_() {
		return health;
	}

	public void m_21153_(float value) {
		this.health = Math.max(0.0F, Math.min(value, m_21233_()));
	}

	public float m_21233_() {
		return (float) m_21133_(Attributes.f_22276_);
	}

	public void m_5634_(float amount) {
		if (m_21223_() > 0.0F)
			m_21153_(m_21223_() + amount);
	}

	/** No one sleeps here. */
	public boolean m_5803_() {
		return false;
	}

	public boolean m_21224_() {
		return health <= 0.0F;
	}

	@Override
	public boolean m_6084_() {
		return !m_213877_() && health > 0.0F;
	}

	/* ------------------------------------------------------------- brain */

	/** Its brain; mobs here think with goals, so it holds no behaviours. */
	protected Brain<?> f_20939_ = new Brain<>();

	public Brain<?> m_6274_() {
		return f_20939_;
	}

	protected Brain.Provider<?> m_5490_() {
		return new Brain.Provider<>();
	}

	/** How loud it is. */
	protected float m_6121_() {
		return 1.0F;
	}

	/** Jumps: a lift of 0.42 upward. */
	protected void m_6135_() {
		Vec3 motion = m_20184_();
		m_20334_(motion.f_82479_, 0.42D, motion.f_82481_);
	}

	/* ----------------------------------------------------------- effects */

	public boolean m_7292_(MobEffectInstance effect) {
		return m_147207_(effect, null);
	}

	public boolean m_147207_(MobEffectInstance effect, @Nullable Entity source) {
		if (!m_7301_(effect))
			return false;
		MobEffectInstance current = activeEffects.get(effect.m_19544_());
		MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Added(this, current, effect, source));
		if (current == null) {
			activeEffects.put(effect.m_19544_(), effect);
			m_142540_(effect, source);
			return true;
		}
		if (current.update(effect)) {
			effect.m_19544_().m_6385_(this, attributes, current.m_19564_());
			return true;
		}
		return false;
	}

	/** Whether the effect can take hold on it at all. */
	public boolean m_7301_(MobEffectInstance effect) {
		return true;
	}

	/** A new effect starts: its attribute changes apply. */
	protected void m_142540_(MobEffectInstance effect, @Nullable Entity source) {
		effect.m_19544_().m_6385_(this, attributes, effect.m_19564_());
	}

	/** An effect ends or is taken away: its attribute changes are undone. */
	protected void m_7285_(MobEffectInstance effect) {
		effect.m_19544_().m_6386_(this, attributes, effect.m_19564_());
	}

	public boolean m_21219_() {
		boolean any = false;
		for (MobEffectInstance effect : m_21220_())
			any |= m_21195_(effect.m_19544_());
		return any;
	}

	public Map<MobEffect, MobEffectInstance> m_21221_() {
		return activeEffects;
	}

	public boolean m_21023_(MobEffect effect) {
		return activeEffects.containsKey(effect);
	}

	@Nullable
	public MobEffectInstance m_21124_(MobEffect effect) {
		return activeEffects.get(effect);
	}

	public Collection<MobEffectInstance> m_21220_() {
		return new ArrayList<>(activeEffects.values());
	}

	public boolean m_21195_(MobEffect effect) {
		MobEffectInstance removed = activeEffects.remove(effect);
		if (removed == null)
			return false;
		m_7285_(removed);
		return true;
	}

	private void tickEffects() {
		for (MobEffectInstance effect : m_21220_())
			if (!effect.tick(this))
				m_21195_(effect.m_19544_());
	}

	/* --------------------------------------------------------- equipment */

	public ItemStack m_6844_(EquipmentSlot slot) {
		return stored(slot);
	}

	/** Host: where the slot's stack is kept (a player keeps its hands in its inventory). */
	protected ItemStack stored(EquipmentSlot slot) {
		return equipment.getOrDefault(slot, ItemStack.f_41583_);
	}

	protected void store(EquipmentSlot slot, ItemStack stack) {
		equipment.put(slot, stack);
	}

	/** Wearing or holding an item adds its attribute changes for that slot; taking it off removes them. */
	public void m_8061_(EquipmentSlot slot, ItemStack stack) {
		m_6844_(slot).m_41720_().m_7167_(slot).forEach((attribute, modifier) -> {
			AttributeInstance instance = attributes.m_22146_(attribute);
			if (instance != null)
				instance.m_22130_(modifier);
		});
		store(slot, stack);
		stack.m_41720_().m_7167_(slot).forEach((attribute, modifier) -> {
			AttributeInstance instance = attributes.m_22146_(attribute);
			if (instance != null && instance.m_22111_(modifier.m_22209_()) == null)
				instance.m_22118_(modifier);
		});
	}

	public boolean m_21093_(Predicate<ItemStack> test) {
		return test.test(m_21205_()) || test.test(m_21206_());
	}

	public HumanoidArm m_5737_() {
		return HumanoidArm.RIGHT;
	}

	/** Cannot move or think: the dead and dying. */
	protected boolean m_6107_() {
		return m_21224_();
	}

	/** Tells watchers the item in that hand broke; nothing to show here. */
	public void m_21190_(InteractionHand hand) {
	}

	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	/** A fall of more than 3 blocks hurts 1 for each block beyond. */
	@Override
	public boolean m_142535_(float distance, float multiplier, DamageSource source) {
		int damage = (int) Math.ceil((distance - 3.0F) * multiplier);
		return damage > 0 && m_6469_(source, damage);
	}

	public boolean m_6162_() {
		return false;
	}

	/** The ammunition for a ranged weapon; none by default. */
	public ItemStack m_6298_(ItemStack weapon) {
		return ItemStack.f_41583_;
	}

	/* ------------------------------------------------------ using items */

	/** Starts using (eating, drawing, charging) the item in that hand for its use time. */
	public void m_6672_(InteractionHand hand) {
		ItemStack stack = m_21120_(hand);
		if (stack.m_41619_() || m_6117_())
			return;
		f_20935_ = stack;
		f_20936_ = stack.m_41720_().m_8105_(stack);
		usedHand = hand;
		MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Start(this, stack));
	}

	public boolean m_6117_() {
		return !f_20935_.m_41619_();
	}

	public InteractionHand m_7655_() {
		return usedHand;
	}

	public ItemStack m_21211_() {
		return f_20935_;
	}

	public int m_21212_() {
		return f_20936_;
	}

	/** Ticks the current use has lasted. */
	public int m_21252_() {
		return m_6117_() ? f_20935_.m_41720_().m_8105_(f_20935_) - f_20936_ : 0;
	}

	/** Lets go of the item before its time is up. */
	public void m_5810_() {
		if (m_6117_())
			f_20935_.m_41720_().m_5551_(f_20935_, m_9236_(), this, f_20936_);
		m_21253_();
	}

	public void m_21253_() {
		f_20935_ = ItemStack.f_41583_;
		f_20936_ = 0;
	}

	/** The use ran its full time: the item does its work (food is eaten). */
	protected void m_8095_() {
		if (!m_6117_())
			return;
		ItemStack result = f_20935_.m_41720_().m_5922_(f_20935_, m_9236_(), this);
		MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(this, f_20935_));
		if (result != f_20935_)
			setItemInHand(usedHand, result);
		m_21253_();
	}

	private void tickUsingItem() {
		if (!m_6117_())
			return;
		if (m_21120_(usedHand) != f_20935_) {
			m_21253_();
			return;
		}
		if (--f_20936_ == 0)
			m_8095_();
	}

	public ItemStack m_21120_(InteractionHand hand) {
		return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
	}

	public void setItemInHand(InteractionHand hand, ItemStack stack) {
		m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
	}

	/** Tells watchers the item in that slot broke; nothing to show here. */
	public void m_21166_(EquipmentSlot slot) {
	}

	public ItemStack m_21205_() {
		return m_6844_(EquipmentSlot.MAINHAND);
	}

	public ItemStack m_21206_() {
		return m_6844_(EquipmentSlot.OFFHAND);
	}

	/* ------------------------------------------------------------ combat */

	public boolean m_6779_(LivingEntity target) {
		return target != this && target.m_6084_() && !(target instanceof Player p && (p.m_7500_() || p.m_5833_()));
	}

	/** Line of sight from eye to eye, blocked by any solid block on the way. */
	public boolean m_142582_(Entity other) {
		Vec3 from = new Vec3(m_20185_(), m_20188_(), m_20189_());
		Vec3 to = new Vec3(other.m_20185_(), other.m_20188_(), other.m_20189_());
		double dist = Math.sqrt(from.m_82557_(to));
		if (dist > 128.0D)
			return false;
		int steps = (int) Math.ceil(dist * 4.0D);
		for (int i = 1; i < steps; i++) {
			double t = (double) i / steps;
			BlockPos p = BlockPos.m_274561_(from.f_82479_ + (to.f_82479_ - from.f_82479_) * t, from.f_82480_ + (to.f_82480_ - from.f_82480_) * t, from.f_82481_ + (to.f_82481_ - from.f_82481_) * t);
			if (!m_9236_().m_8055_(p).m_60795_())
				return false;
		}
		return true;
	}

	@Nullable
	public LivingEntity m_21188_() {
		return lastHurtByMob;
	}

	public int m_21213_() {
		return lastHurtByMobTimestamp;
	}

	public void m_6703_(@Nullable LivingEntity mob) {
		this.lastHurtByMob = mob;
		this.lastHurtByMobTimestamp = f_19797_;
	}

	/** The one it last hurt, and when. */
	@Nullable
	public LivingEntity m_21214_() {
		return lastHurtMob;
	}

	public int m_21215_() {
		return lastHurtMobTimestamp;
	}

	/**
	 * Teleports to the point, first dropping to the ground below it; refused where there is no
	 * ground above the bottom of the world or its box would bump into blocks there.
	 */
	public boolean m_20984_(double x, double y, double z, boolean showParticles) {
		BlockPos pos = BlockPos.m_274561_(x, y, z);
		while (pos.m_123342_() > -64 && !m_9236_().m_8055_(pos.m_7495_()).blocksMotion())
			pos = pos.m_7495_();
		if (pos.m_123342_() <= -64 || !m_9236_().m_45772_(m_20191_().m_82386_(x - m_20185_(), pos.m_123342_() - m_20186_(), z - m_20189_())))
			return false;
		m_6034_(x, pos.m_123342_(), z);
		return true;
	}

	public void m_6674_(InteractionHand hand) {
		f_20911_ = true;
		f_20913_ = 0;
	}

	/** How far through its 6-tick swing the arm is, 0 to 1. */
	public float m_21324_(float partialTick) {
		return f_20911_ ? Math.min(1.0F, (f_20913_ + partialTick) / 6.0F) : 0.0F;
	}

	/**
	 * LivingAttackEvent first; then a fresh hit takes the full amount and starts 20 ticks of
	 * invulnerability, during whose first half only a bigger hit lands, and only its excess.
	 */
	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount)))
			return false;
		if (m_9236_().f_46443_ || m_21224_() || m_6673_(source))
			return false;
		if (source.m_276093_(DamageTypes.ON_FIRE) && m_21023_(MobEffects.f_19607_))
			return false;
		boolean fresh;
		if (f_19802_ > 10 && !source.m_269533_(DamageTypeTags.f_268738_)) {
			if (amount <= lastHurt)
				return false;
			actuallyHurt(source, amount - lastHurt);
			lastHurt = amount;
			fresh = false;
		} else {
			lastHurt = amount;
			f_19802_ = 20;
			actuallyHurt(source, amount);
			f_20916_ = 10;
			fresh = true;
		}
		Entity attacker = source.m_7639_();
		if (attacker instanceof LivingEntity living) {
			m_6703_(living);
			living.lastHurtMob = this;
			living.lastHurtMobTimestamp = living.f_19797_;
		}
		if (attacker instanceof Player)
			f_20889_ = 100;
		Entity direct = source.m_7640_();
		if (fresh && direct != null) {
			double dx = direct.m_20185_() - m_20185_(), dz = direct.m_20189_() - m_20189_();
			m_147240_(0.4D, dx, dz);
		}
		if (m_21224_()) {
			SoundEvent death = m_5592_();
			if (death != null)
				m_5496_(death, 1.0F, m_6100_());
			m_6667_(source);
		} else if (fresh) {
			SoundEvent hurt = m_7975_(source);
			if (hurt != null)
				m_5496_(hurt, 1.0F, m_6100_());
		}
		return true;
	}

	/** Absorption takes the hurt first, then health (armour points are kept but lessen nothing here). */
	protected void actuallyHurt(DamageSource source, float amount) {
		float absorbed = Math.min(absorption, amount);
		absorption -= absorbed;
		m_21153_(m_21223_() - (amount - absorbed));
	}

	/** Host: the extra health absorption gives. */
	public float absorption() {
		return absorption;
	}

	public void setAbsorption(float absorption) {
		this.absorption = absorption;
	}

	/** Pushed away from (x, z) by the strength, less the knockback resistance; lifted if on the ground. */
	public void m_147240_(double strength, double x, double z) {
		strength *= 1.0D - m_21133_(Attributes.f_22278_);
		double len = Math.sqrt(x * x + z * z);
		if (strength <= 0.0D || len < 1.0E-4D)
			return;
		Vec3 motion = m_20184_();
		double up = m_20096_() ? Math.min(0.4D, motion.f_82480_ / 2.0D + strength) : motion.f_82480_;
		m_20334_(motion.f_82479_ / 2.0D - x / len * strength, up, motion.f_82481_ / 2.0D - z / len * strength);
	}

	/** Death: LivingDeathEvent may stop it; the body stays 20 ticks before it is removed. */
	public void m_6667_(DamageSource source) {
		if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source)))
			return;
		if (m_213877_() || f_20890_)
			return;
		f_20890_ = true;
		if (!m_9236_().f_46443_)
			m_7472_(source, 0, f_20889_ > 0);
		m_9236_().m_7605_(this, (byte) 3);
	}

	@Override
	public boolean m_6087_() {
		return !m_213877_();
	}

	/** The experience its death is worth; none for a plain living thing. */
	public int m_213860_() {
		return 0;
	}

	/** Pushes the other aside; nothing pushes here. */
	protected void m_7324_(Entity entity) {
	}

	/** Drops of this kind of mob on death, beyond its loot table. */
	protected void m_7472_(DamageSource source, int looting, boolean wasPlayerHit) {
	}

	protected void m_6153_() {
		f_20919_++;
		if (f_20919_ >= 20 && !m_213877_())
			m_142687_(RemovalReason.KILLED);
	}

	public void m_5618_(float yBodyRot) {
		this.f_20883_ = yBodyRot;
	}

	@Override
	public float m_6080_() {
		return f_20885_;
	}

	@Override
	public void m_5616_(float yHeadRot) {
		this.f_20885_ = yHeadRot;
	}

	/* ------------------------------------------------------------ sounds */

	@Nullable
	protected SoundEvent m_7975_(DamageSource source) {
		return null;
	}

	@Nullable
	protected SoundEvent m_5592_() {
		return null;
	}

	public float m_6100_() {
		return 1.0F;
	}

	/* ----------------------------------------------------------- ticking */

	/** LivingTickEvent may cancel the whole tick. */
	@Override
	public void m_8119_() {
		if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this)))
			return;
		super.m_8119_();
		if (f_20916_ > 0)
			f_20916_--;
		if (f_20889_ > 0)
			f_20889_--;
		tickEffects();
		if (m_21224_())
			m_6153_();
		if (m_213877_())
			return;
		double x = m_20185_(), z = m_20189_();
		tickUsingItem();
		m_8107_();
		if (f_20911_ && ++f_20913_ >= 6) {
			f_20911_ = false;
			f_20913_ = 0;
		}
		f_267362_.update((float) Math.sqrt((m_20185_() - x) * (m_20185_() - x) + (m_20189_() - z) * (m_20189_() - z)));
	}

	/** Thinks (on the server, while alive and able to), then moves. */
	public void m_8107_() {
		if (!m_9236_().f_46443_ && m_6084_() && !m_6107_())
			serverAiStep();
		applyMotion();
	}

	protected void serverAiStep() {
	}

	/* --------------------------------------------------------------- NBT */

	@Override
	public void m_7380_(CompoundTag tag) {
		tag.m_128350_("Health", health);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		if (tag.m_128425_("Health", 99))
			m_21153_(tag.m_128457_("Health"));
	}
}
