// Stand-in for Minecraft's Mob (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.sensing.Sensing;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;

/**
 * A thinking entity: each server tick its target goals run, then its goals, then navigation,
 * customServerAiStep, and the move and look controls.
 */
public abstract class Mob extends LivingEntity {
	public final GoalSelector f_21345_ = new GoalSelector();
	public final GoalSelector f_21346_ = new GoalSelector();
	protected int f_21364_;
	protected final LookControl f_21365_;
	protected MoveControl f_21342_;
	protected PathNavigation f_21344_;
	@Nullable
	private LivingEntity target;
	private final Sensing sensing = new Sensing(this);
	private final Map<EquipmentSlot, Float> dropChances = new EnumMap<>(EquipmentSlot.class);
	private boolean aggressive;
	private boolean persistenceRequired;
	private boolean noAi;
	private boolean canPickUpLoot;
	private boolean leftHanded;
	@Nullable
	private BlockPos restrictCenter;
	private int restrictRadius = -1;

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
		this.f_21365_ = new LookControl(this);
		this.f_21342_ = new MoveControl(this);
		this.f_21344_ = m_6037_(level);
		if (level != null && !level.f_46443_)
			this.m_8099_();
	}

	protected void m_8099_() {
	}

	/** How it finds its way: by walking, unless a subclass says otherwise. */
	protected PathNavigation m_6037_(Level level) {
		return new GroundPathNavigation(this);
	}

	public static AttributeSupplier.Builder m_21552_() {
		return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0D).m_22266_(Attributes.f_22282_);
	}

	@Override
	protected final void serverAiStep() {
		if (noAi)
			return;
		if (canPickUpLoot && ForgeEventFactory.getMobGriefingEvent(m_9236_(), this))
			for (ItemEntity item : m_9236_().m_6443_(ItemEntity.class, m_20191_().m_82377_(1.0D, 0.0D, 1.0D), i -> i.m_6084_() && m_7243_(i.m_32055_()))) {
				m_8061_(EquipmentSlot.MAINHAND, item.m_32055_());
				item.m_146870_();
			}
		f_21346_.tick();
		f_21345_.tick();
		f_21344_.tick();
		m_8024_();
		f_21342_.tick();
		f_21365_.tick();
	}

	protected void m_8024_() {
	}

	@Nullable
	public LivingEntity m_5448_() {
		return target;
	}

	/** LivingChangeTargetEvent may cancel the change or swap in another target. */
	public void m_6710_(@Nullable LivingEntity newTarget) {
		LivingChangeTargetEvent event = new LivingChangeTargetEvent(this, newTarget);
		if (MinecraftForge.EVENT_BUS.post(event))
			return;
		this.target = event.getNewTarget();
	}

	public void m_21559_(boolean leftHanded) {
		this.leftHanded = leftHanded;
	}

	@Override
	public HumanoidArm m_5737_() {
		return leftHanded ? HumanoidArm.LEFT : HumanoidArm.RIGHT;
	}

	public PathNavigation m_21573_() {
		return f_21344_;
	}

	public MoveControl m_21566_() {
		return f_21342_;
	}

	public LookControl m_21563_() {
		return f_21365_;
	}

	public Sensing m_21574_() {
		return sensing;
	}

	/** Turns at once toward the entity, by at most the given degrees. */
	public void m_21391_(Entity entity, float maxYRot, float maxXRot) {
		double dx = entity.m_20185_() - m_20185_(), dz = entity.m_20189_() - m_20189_();
		float yaw = (float) (Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
		m_146922_(m_146908_() + Math.max(-maxYRot, Math.min(maxYRot, net.minecraft.util.Mth.m_14177_(yaw - m_146908_()))));
	}

	public boolean m_21525_() {
		return noAi;
	}

	public void m_21557_(boolean noAi) {
		this.noAi = noAi;
	}

	public void m_21553_(boolean canPickUpLoot) {
		this.canPickUpLoot = canPickUpLoot;
	}

	/** Whether it takes the item lying next to it (when it may pick up loot): here, into a free main hand. */
	public boolean m_7243_(ItemStack stack) {
		return m_21205_().m_41619_();
	}

	public int m_8085_() {
		return 40;
	}

	public int m_8132_() {
		return 75;
	}

	/** Pathfinding costs; there is no pathfinding here, so they are not used. */
	public void m_21441_(BlockPathTypes type, float malus) {
	}

	/** The chance (0 to 1) that what it wears in the slot drops when it dies; 0.085 unless set. */
	public void m_21409_(EquipmentSlot slot, float chance) {
		dropChances.put(slot, chance);
	}

	protected void m_213945_(RandomSource random, DifficultyInstance difficulty) {
	}

	/** Enchants spawned equipment; the stand-in world enchants none at spawn. */
	protected void m_213946_(RandomSource random, DifficultyInstance difficulty) {
	}

	@Override
	protected void m_7472_(DamageSource source, int looting, boolean wasPlayerHit) {
		for (EquipmentSlot slot : EquipmentSlot.values()) {
			ItemStack stack = m_6844_(slot);
			if (!stack.m_41619_() && m_217043_().m_188501_() < dropChances.getOrDefault(slot, 0.085F))
				m_19983_(stack.m_41777_());
		}
	}

	public void m_21561_(boolean aggressive) {
		this.aggressive = aggressive;
	}

	/** A mob is worth its experience reward. */
	@Override
	public int m_213860_() {
		return f_21364_;
	}

	/** Whether the player may put a lead on it; there are no leads here. */
	public boolean m_6573_(Player player) {
		return false;
	}

	public boolean m_5912_() {
		return aggressive;
	}

	/** Keeps it within the radius of a home point: its random walks lead back there when it is outside. */
	public void m_21446_(BlockPos pos, int radius) {
		this.restrictCenter = pos;
		this.restrictRadius = radius;
	}

	/** The home point it is kept near, or null. */
	@Nullable
	public BlockPos m_21534_() {
		return restrictCenter;
	}

	public boolean m_21536_() {
		return restrictCenter != null;
	}

	/** Lets it roam free again. */
	public void m_147271_() {
		this.restrictCenter = null;
		this.restrictRadius = -1;
	}

	/** Host: whether it is within its home radius (always, without a home). */
	public boolean isWithinRestriction() {
		if (restrictCenter == null)
			return true;
		double dx = restrictCenter.m_123341_() - m_20185_(), dz = restrictCenter.m_123343_() - m_20189_();
		return dx * dx + dz * dz < (double) restrictRadius * restrictRadius;
	}

	/** Whether the sun burns it this tick: by day, under open sky. */
	protected boolean m_21527_() {
		return m_9236_().m_46461_() && m_9236_().m_45527_(BlockPos.m_274561_(m_20185_(), m_20188_(), m_20189_()));
	}

	/** Any mob may spawn on a block that is not air. */
	public static boolean m_217057_(EntityType<? extends Mob> type, LevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
		return !level.m_8055_(pos.m_7495_()).m_60795_();
	}

	public void m_21530_() {
		this.persistenceRequired = true;
	}

	public boolean m_21532_() {
		return persistenceRequired;
	}

	public boolean m_6785_(double distanceToClosestPlayer) {
		return true;
	}

	/** Hits with its attack damage and its weapon's sharpness, setting the target alight by the weapon's fire aspect; a hit that lands pushes by the attack knockback. */
	public boolean m_7327_(Entity target) {
		float damage = (float) m_21133_(Attributes.f_22281_);
		if (target instanceof LivingEntity)
			damage += EnchantmentHelper.damageBonus(m_21205_());
		int fireAspect = EnchantmentHelper.level(Enchantments.f_44981_, m_21205_());
		if (fireAspect > 0)
			target.m_20254_(fireAspect * 4);
		boolean hit = target.m_6469_(m_269291_().m_269333_(this), damage);
		if (hit) {
			double knockback = m_21133_(Attributes.f_22282_);
			if (knockback > 0.0D && target instanceof LivingEntity living)
				living.m_147240_(knockback * 0.5D, m_20185_() - target.m_20185_(), m_20189_() - target.m_20189_());
			m_6674_(InteractionHand.MAIN_HAND);
		}
		return hit;
	}

	@Nullable
	public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag tag) {
		return spawnData;
	}

	/** The player right-clicks this mob. */
	public final InteractionResult m_6096_(Player player, InteractionHand hand) {
		if (!m_6084_())
			return InteractionResult.PASS;
		return m_6071_(player, hand);
	}

	protected InteractionResult m_6071_(Player player, InteractionHand hand) {
		return InteractionResult.PASS;
	}

	/**
	 * Replaces this mob with a new one of the given type at its place, and discards it. Null when
	 * it is already removed.
	 */
	@Nullable
	public <T extends Mob> T m_21406_(EntityType<T> type, boolean keepEquipment) {
		if (m_213877_())
			return null;
		T mob = type.m_20615_(m_9236_());
		if (mob == null)
			return null;
		mob.m_7678_(m_20185_(), m_20186_(), m_20189_(), m_146908_(), m_146909_());
		if (persistenceRequired)
			mob.m_21530_();
		mob.setSilent(m_20067_());
		if (m_8077_()) {
			mob.m_6593_(m_7770_());
			mob.m_20340_(m_20151_());
		}
		if (keepEquipment)
			for (EquipmentSlot slot : EquipmentSlot.values())
				mob.m_8061_(slot, m_6844_(slot).m_41777_());
		m_9236_().m_7967_(mob);
		m_146870_();
		return mob;
	}

	@Nullable
	/** Its loot table, entities/<path>; entity loot tables are not rolled here (the mod ships none). */
	protected ResourceLocation m_7582_() {
		ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(m_6095_());
		return new ResourceLocation(id.m_135827_(), "entities/" + id.m_135815_());
	}

	/** How often it makes its idle sound, in ticks; idle sounds are not played here. */
	public int m_8100_() {
		return 80;
	}

	/** Whether it holds its weapon in the left hand; mobs here are right-handed. */
	public boolean m_21526_() {
		return false;
	}

	protected SoundEvent m_7515_() {
		return null;
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		tag.m_128379_("PersistenceRequired", persistenceRequired);
		tag.m_128379_("NoAI", noAi);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		persistenceRequired = tag.m_128471_("PersistenceRequired");
		noAi = tag.m_128471_("NoAI");
	}
}
