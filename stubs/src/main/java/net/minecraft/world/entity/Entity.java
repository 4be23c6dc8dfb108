// Stand-in for Minecraft's Entity (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.scores.Team;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityMountEvent;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Position, motion, rotation and a box from the type's size; riders; fire; removal. Motion moves
 * the entity each tick and falls under gravity until it stands on a solid block.
 */
public abstract class Entity {
	private static final AtomicInteger NEXT_ID = new AtomicInteger();
	private final EntityType<?> type;
	private final Level level;
	private final int id = NEXT_ID.incrementAndGet();
	protected final RandomSource f_19796_ = RandomSource.m_216327_();
	private UUID uuid = new UUID(f_19796_.m_188505_(), f_19796_.m_188505_());
	protected final SynchedEntityData f_19804_;
	public int f_19797_;
	public double f_19854_;
	public double f_19855_;
	public double f_19856_;
	public boolean f_19864_;
	/** Tells clients its motion changed at once; there is no network here. */
	public boolean f_19812_;
	public float f_19859_;
	/** Passes through blocks: moves where its motion takes it, never standing on anything. */
	public boolean f_19794_;
	public boolean f_19862_;
	public float f_19789_;
	public int f_19802_;
	private Vec3 position = Vec3.f_82478_;
	private Vec3 deltaMovement = Vec3.f_82478_;
	private float yRot;
	private float xRot;
	private AABB bb;
	protected boolean onGround;
	private boolean silent;
	private boolean noGravity;
	private EntityDimensions dimensions;
	private final List<Entity> passengers = new ArrayList<>();
	@Nullable
	private Entity vehicle;
	@Nullable
	private RemovalReason removalReason;
	private int remainingFireTicks;
	private boolean invulnerable;
	private boolean glowing;
	private float maxUpStep = 0.6F;
	private double stepDistance;
	private boolean shiftKeyDown;
	private boolean sprinting;
	@Nullable
	private Component customName;
	private boolean customNameVisible;
	private CompoundTag persistentData;
	private final Set<String> tags = new HashSet<>();

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		this.f_19804_ = new SynchedEntityData(this);
		this.dimensions = new EntityDimensions(type.getWidth(), type.getHeight());
		this.m_6034_(0.0D, 0.0D, 0.0D);
		this.m_8097_();
	}

	protected abstract void m_8097_();

	protected abstract void m_7378_(CompoundTag tag);

	protected abstract void m_7380_(CompoundTag tag);

	public void m_7350_(EntityDataAccessor<?> key) {
	}

	public EntityType<?> m_6095_() {
		return type;
	}

	public Level m_9236_() {
		return level;
	}

	public int m_19879_() {
		return id;
	}

	public UUID m_20148_() {
		return uuid;
	}

	public RandomSource m_217043_() {
		return f_19796_;
	}

	public SynchedEntityData m_20088_() {
		return f_19804_;
	}

	public DamageSources m_269291_() {
		return level.m_269111_();
	}

	/* ------------------------------------------------------------ position */

	public double m_20185_() {
		return position.f_82479_;
	}

	public double m_20186_() {
		return position.f_82480_;
	}

	public double m_20189_() {
		return position.f_82481_;
	}

	public Vec3 m_20182_() {
		return position;
	}

	public BlockPos m_20183_() {
		return BlockPos.m_274561_(position.f_82479_, position.f_82480_, position.f_82481_);
	}

	public void m_6034_(double x, double y, double z) {
		this.position = new Vec3(x, y, z);
		float w = dimensions.f_20377_ / 2.0F;
		this.bb = new AABB(x - w, y, z - w, x + w, y + dimensions.f_20378_, z + w);
	}

	/** The size in a pose: the type's size unless a subclass says otherwise. */
	public EntityDimensions m_6972_(Pose pose) {
		return new EntityDimensions(type.getWidth(), type.getHeight());
	}

	/** Takes up the size m_6972_ gives now. */
	public void m_6210_() {
		this.dimensions = m_6972_(Pose.STANDING);
		m_6034_(m_20185_(), m_20186_(), m_20189_());
	}

	public void m_20219_(Vec3 pos) {
		m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
	}

	public void m_7678_(double x, double y, double z, float yRot, float xRot) {
		m_6034_(x, y, z);
		m_146922_(yRot);
		m_146926_(xRot);
	}

	public AABB m_20191_() {
		return bb;
	}

	/** The box a renderer must see for the entity to be drawn. */
	public AABB m_6921_() {
		return bb;
	}

	/** The message that makes it appear on clients. */
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	/** Host: keeps the position at the start of the tick, for drawing between ticks. */
	public void setOldPos() {
		f_19854_ = m_20185_();
		f_19855_ = m_20186_();
		f_19856_ = m_20189_();
		f_19859_ = m_146908_();
	}

	public double m_20208_(double scale) {
		return m_20185_() + m_20205_() * (2.0D * f_19796_.m_188500_() - 1.0D) * scale;
	}

	public double m_20187_() {
		return m_20186_() + m_20206_() * f_19796_.m_188500_();
	}

	public double m_20262_(double scale) {
		return m_20189_() + m_20205_() * (2.0D * f_19796_.m_188500_() - 1.0D) * scale;
	}

	/** The unit vector the entity looks along. */
	public Vec3 m_20154_() {
		return Vec3.m_82498_(m_146909_(), m_146908_());
	}

	public float m_20205_() {
		return dimensions.f_20377_;
	}

	public float m_20206_() {
		return dimensions.f_20378_;
	}

	public double m_20188_() {
		return position.f_82480_ + m_20192_();
	}

	public float m_20192_() {
		return m_6431_(Pose.STANDING, dimensions);
	}

	public Vec3 m_146892_() {
		return new Vec3(m_20185_(), m_20188_(), m_20189_());
	}

	/** The unit vector the entity looks along. */
	public Vec3 m_20252_(float partialTick) {
		return m_20154_();
	}

	public double m_20238_(Vec3 point) {
		return position.m_82557_(point);
	}

	protected float m_6431_(Pose pose, EntityDimensions dimensions) {
		return dimensions.f_20378_ * 0.85F;
	}

	/** The height at the given share of the entity's height. */
	public double m_20227_(double scale) {
		return position.f_82480_ + m_20206_() * scale;
	}

	public double m_20275_(double x, double y, double z) {
		double dx = x - position.f_82479_, dy = y - position.f_82480_, dz = z - position.f_82481_;
		return dx * dx + dy * dy + dz * dz;
	}

	public double m_20280_(Entity other) {
		return position.m_82557_(other.position);
	}

	public float m_20270_(Entity other) {
		return (float) Math.sqrt(m_20280_(other));
	}

	public Vec3 m_20184_() {
		return deltaMovement;
	}

	public void m_20256_(Vec3 motion) {
		this.deltaMovement = motion;
	}

	public void m_20334_(double x, double y, double z) {
		m_20256_(new Vec3(x, y, z));
	}

	public float m_146908_() {
		return yRot;
	}

	public void m_146922_(float yRot) {
		this.yRot = yRot;
	}

	public float m_146909_() {
		return xRot;
	}

	public void m_146926_(float xRot) {
		this.xRot = xRot;
	}

	public float m_6080_() {
		return 0.0F;
	}

	public void m_5616_(float yHeadRot) {
	}

	public boolean m_6144_() {
		return shiftKeyDown;
	}

	/** Crouching: here, whenever it holds sneak. */
	public boolean m_6047_() {
		return shiftKeyDown;
	}

	public void m_20260_(boolean shiftKeyDown) {
		this.shiftKeyDown = shiftKeyDown;
	}

	public boolean m_20142_() {
		return sprinting;
	}

	public void m_6858_(boolean sprinting) {
		this.sprinting = sprinting;
	}

	public boolean m_20096_() {
		return onGround;
	}

	public void m_6853_(boolean onGround) {
		this.onGround = onGround;
	}

	public void m_274367_(float height) {
		this.maxUpStep = height;
	}

	/**
	 * Moves by the given offset. A step sideways into a block that stops walkers is refused, unless
	 * it is a single block with two free blocks above it, which is stepped up onto. Falling stops on
	 * top of such a block. A step is played every block walked.
	 */
	public void move(double dx, double dy, double dz) {
		double x = m_20185_() + dx, y = m_20186_() + dy, z = m_20189_() + dz;
		if (f_19794_) {
			onGround = false;
			m_6034_(x, y, z);
			return;
		}
		f_19862_ = false;
		BlockPos to = BlockPos.m_274561_(x, m_20186_(), z);
		if ((dx != 0.0D || dz != 0.0D) && !to.equals(m_20183_()) && level.m_8055_(to.m_7494_()).blocksMotion()) {
			x = m_20185_();
			z = m_20189_();
			f_19862_ = true;
		} else if (level.m_8055_(to).blocksMotion() && level.m_8055_(to.m_6630_(2)).blocksMotion()) {
			x = m_20185_();
			z = m_20189_();
			f_19862_ = true;
		}
		BlockPos feet = BlockPos.m_274561_(x, y, z);
		if (level.m_8055_(feet).blocksMotion()) {
			y = feet.m_123342_() + 1;
			onGround = true;
		} else {
			onGround = level.m_8055_(feet.m_7495_()).blocksMotion() && y - feet.m_123342_() < 1.0E-6D;
		}
		m_7840_(y - m_20186_(), onGround, level.m_8055_(feet.m_7495_()), feet.m_7495_());
		m_6034_(x, y, z);
		if (onGround) {
			stepDistance += Math.sqrt(dx * dx + dz * dz);
			if (stepDistance >= 1.0D) {
				stepDistance -= 1.0D;
				BlockPos below = m_20183_().m_7495_();
				m_7355_(below, level.m_8055_(below));
			}
		}
	}

	/** Adds up a fall, and lands it on the ground: a fall that ends there hurts. */
	protected void m_7840_(double dy, boolean onGround, BlockState state, BlockPos pos) {
		if (onGround) {
			if (f_19789_ > 0.0F)
				m_142535_(f_19789_, 1.0F, m_269291_().fall());
			f_19789_ = 0.0F;
		} else if (dy < 0.0D) {
			f_19789_ -= (float) dy;
		}
	}

	/** Falling hurts; by default nothing takes fall damage. */
	public boolean m_142535_(float distance, float multiplier, DamageSource source) {
		return false;
	}

	/** There is no water here. */
	public boolean m_20072_() {
		return false;
	}

	/** Nothing makes an entity invisible here. */
	public boolean m_20145_() {
		return false;
	}

	public boolean m_20068_() {
		return noGravity;
	}

	public void m_20242_(boolean noGravity) {
		this.noGravity = noGravity;
	}

	/** Applies motion with gravity (unless it has none) and friction. */
	protected void applyMotion() {
		Vec3 motion = m_20184_();
		// the ground it stood on may have been broken or blown away
		if (onGround && !level.m_8055_(m_20183_().m_7495_()).blocksMotion())
			onGround = false;
		if (motion.m_82557_(Vec3.f_82478_) < 1.0E-8D && (onGround || m_20068_()))
			return;
		move(motion.f_82479_, motion.f_82480_, motion.f_82481_);
		double fy = onGround && motion.f_82480_ <= 0.0D ? 0.0D : m_20068_() ? motion.f_82480_ * 0.91D : (motion.f_82480_ - 0.08D) * 0.98D;
		double friction = onGround ? 0.546D : 0.91D;
		m_20334_(motion.f_82479_ * friction, fy, motion.f_82481_ * friction);
	}

	protected void m_7355_(BlockPos pos, BlockState state) {
	}

	/* ------------------------------------------------------------- ticking */

	public void m_8119_() {
		f_19797_++;
		if (remainingFireTicks > 0) {
			if (remainingFireTicks % 20 == 0 && !type.fireImmune())
				m_6469_(m_269291_().onFire(), 1.0F);
			remainingFireTicks--;
		}
		if (f_19802_ > 0)
			f_19802_--;
	}

	/** A rider ticks after its vehicle, then takes its seat. */
	public void rideTick() {
		m_20256_(Vec3.f_82478_);
		m_8119_();
		if (vehicle != null)
			vehicle.m_19956_(this, Entity::m_6034_);
	}

	public void m_20254_(int seconds) {
		remainingFireTicks = Math.max(remainingFireTicks, seconds * 20);
	}

	public boolean m_6060_() {
		return remainingFireTicks > 0;
	}

	/** Puts the fire out. */
	public void m_20095_() {
		remainingFireTicks = 0;
	}

	public int m_20094_() {
		return remainingFireTicks;
	}

	/** Whether flowing water moves it; there is no water here. */
	public boolean m_6063_() {
		return true;
	}

	/* ------------------------------------------------------------ damage */

	public boolean m_6469_(DamageSource source, float amount) {
		return false;
	}

	public boolean m_6673_(DamageSource source) {
		return invulnerable && !source.m_269533_(net.minecraft.tags.DamageTypeTags.f_268738_);
	}

	public boolean m_6084_() {
		return !m_213877_();
	}

	public boolean m_20147_() {
		return invulnerable;
	}

	/** Only the kill command's damage (and the like) still hurts it. */
	public void m_20331_(boolean invulnerable) {
		this.invulnerable = invulnerable;
	}

	/** Shows its outline through walls; nothing is drawn here, the flag is only kept. */
	public void m_146915_(boolean glowing) {
		this.glowing = glowing;
	}

	/** Tells listeners (sculk and the like) that something happened here; nothing listens here. */
	public void m_146850_(GameEvent event) {
	}

	/** Adds to its motion. */
	public void m_5997_(double x, double y, double z) {
		m_20256_(m_20184_().m_82520_(x, y, z));
	}

	/** After a hit: the attacker's and target's enchantments (thorns and such) would act; none do here. */
	protected void m_19970_(LivingEntity attacker, Entity target) {
	}

	/** Whether it can be picked out (hit by a projectile); living things can. */
	public boolean m_6087_() {
		return false;
	}

	/** Whether others push it aside; nothing pushes here. */
	public boolean m_6094_() {
		return false;
	}

	/** Whether it is a spectator; the host has no spectator mode. */
	public boolean m_5833_() {
		return false;
	}

	public boolean m_213877_() {
		return removalReason != null;
	}

	public void m_142687_(RemovalReason reason) {
		if (removalReason == null)
			removalReason = reason;
		m_8127_();
		for (Entity passenger : m_20197_())
			passenger.m_8127_();
	}

	public void m_146870_() {
		m_142687_(RemovalReason.DISCARDED);
	}

	public void m_6074_() {
		m_142687_(RemovalReason.KILLED);
	}

	public void m_7822_(byte id) {
	}

	public boolean m_7307_(Entity other) {
		return false;
	}

	/* -------------------------------------------------------------- name */

	/** The name of its kind. */
	public Component m_5677_() {
		return type.m_20676_();
	}

	/** Its name: the custom name, or the name of its kind. */
	public Component m_7755_() {
		return customName != null ? customName : m_5677_();
	}

	/** Its name: the custom name, or its type's id. */
	public Component m_5446_() {
		return customName != null ? customName : Component.m_237113_(String.valueOf(type));
	}

	/** No entity is on a team here. */
	@Nullable
	public Team m_5647_() {
		return null;
	}

	/** A player starts seeing it (it comes into the player's world). */
	public void m_6457_(ServerPlayer player) {
	}

	/** A player stops seeing it. */
	public void m_6452_(ServerPlayer player) {
	}

	public boolean m_8077_() {
		return customName != null;
	}

	@Nullable
	public Component m_7770_() {
		return customName;
	}

	public void m_6593_(@Nullable Component name) {
		this.customName = name;
	}

	public boolean m_20151_() {
		return customNameVisible;
	}

	public void m_20340_(boolean visible) {
		this.customNameVisible = visible;
	}

	/** Forge: data of mods kept with the entity. */
	/** Its scoreboard tags (kept while it lives; not saved here). */
	public Set<String> m_19880_() {
		return tags;
	}

	public CompoundTag getPersistentData() {
		if (persistentData == null)
			persistentData = new CompoundTag();
		return persistentData;
	}

	/** Drops the stack on the ground here, as an item entity that cannot be picked up for 10 ticks. */
	@Nullable
	public ItemEntity m_19983_(ItemStack stack) {
		if (stack.m_41619_() || level.f_46443_)
			return null;
		ItemEntity item = new ItemEntity(level, m_20185_(), m_20186_(), m_20189_(), stack);
		item.setPickUpDelay(10);
		level.m_7967_(item);
		return item;
	}

	/** Struck by lightning: set on fire and hurt. */
	public void m_8038_(ServerLevel level, LightningBolt bolt) {
		m_20254_(8);
		m_6469_(m_269291_().m_269548_(), 5.0F);
	}

	/* ------------------------------------------------------------- sound */

	public boolean m_20067_() {
		return silent;
	}

	public void setSilent(boolean silent) {
		this.silent = silent;
	}

	public SoundSource m_5720_() {
		return SoundSource.NEUTRAL;
	}

	public void m_5496_(SoundEvent sound, float volume, float pitch) {
		if (!silent)
			level.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), sound, m_5720_(), volume, pitch);
	}

	/* ------------------------------------------------------------ riding */

	public List<Entity> m_20197_() {
		return List.copyOf(passengers);
	}

	public boolean m_20363_(Entity entity) {
		return passengers.contains(entity);
	}

	@Nullable
	public Entity m_20202_() {
		return vehicle;
	}

	public boolean m_20159_() {
		return vehicle != null;
	}

	/** With force the vehicle is not asked whether it takes this rider. EntityMountEvent may refuse. */
	public boolean m_7998_(Entity vehicle, boolean force) {
		if (vehicle == this || this.vehicle == vehicle)
			return false;
		if (!force && !vehicle.m_7310_(this))
			return false;
		if (MinecraftForge.EVENT_BUS.post(new EntityMountEvent(this, vehicle, true)))
			return false;
		m_8127_();
		this.vehicle = vehicle;
		vehicle.passengers.add(this);
		vehicle.m_19956_(this, Entity::m_6034_);
		return true;
	}

	public boolean m_20329_(Entity vehicle) {
		return m_7998_(vehicle, false);
	}

	@Nullable
	public Entity m_146895_() {
		return passengers.isEmpty() ? null : passengers.get(0);
	}

	public void m_8127_() {
		m_6038_();
	}

	/** Gets off its vehicle, unless EntityMountEvent refuses (a removed rider always gets off). */
	public void m_6038_() {
		if (vehicle == null)
			return;
		if (!m_213877_() && MinecraftForge.EVENT_BUS.post(new EntityMountEvent(this, vehicle, false)))
			return;
		vehicle.passengers.remove(this);
		vehicle = null;
	}

	public void m_20153_() {
		for (Entity passenger : m_20197_())
			passenger.m_8127_();
	}

	/** Forge: whether a rider may still act on things around it. */
	public boolean canRiderInteract() {
		return false;
	}

	protected boolean m_7310_(Entity passenger) {
		return passengers.isEmpty();
	}

	@Nullable
	public LivingEntity m_6688_() {
		return null;
	}

	public double m_6048_() {
		return m_20206_() * 0.75D;
	}

	public double m_6049_() {
		return 0.0D;
	}

	protected void m_19956_(Entity passenger, MoveFunction moveFunction) {
		if (m_20363_(passenger))
			moveFunction.m_20372_(passenger, m_20185_(), m_20186_() + m_6048_() + passenger.m_6049_(), m_20189_());
	}

	@FunctionalInterface
	public interface MoveFunction {
		void m_20372_(Entity entity, double x, double y, double z);
	}

	/* --------------------------------------------------------------- NBT */

	/** Saves it with its type's id, unless it is gone. */
	public boolean m_20223_(CompoundTag tag) {
		if (m_213877_())
			return false;
		tag.m_128359_("id", String.valueOf(ForgeRegistries.ENTITY_TYPES.getKey(type)));
		m_20240_(tag);
		return true;
	}

	public CompoundTag m_20240_(CompoundTag tag) {
		tag.putDouble("X", m_20185_());
		tag.putDouble("Y", m_20186_());
		tag.putDouble("Z", m_20189_());
		tag.m_128350_("YRot", yRot);
		tag.m_128362_("UUID", uuid);
		tag.m_128405_("Fire", remainingFireTicks);
		if (customName != null)
			tag.m_128359_("CustomName", customName.getString());
		if (persistentData != null)
			tag.m_128365_("ForgeData", persistentData.m_6426_());
		m_7380_(tag);
		return tag;
	}

	public void m_20258_(CompoundTag tag) {
		m_6034_(tag.m_128459_("X"), tag.m_128459_("Y"), tag.m_128459_("Z"));
		yRot = tag.m_128457_("YRot");
		if (tag.m_128403_("UUID"))
			uuid = tag.m_128342_("UUID");
		remainingFireTicks = tag.m_128451_("Fire");
		if (tag.m_128441_("CustomName"))
			m_6593_(Component.m_237113_(tag.m_128461_("CustomName")));
		if (tag.m_128441_("ForgeData"))
			persistentData = tag.m_128469_("ForgeData").m_6426_();
		m_7378_(tag);
	}

	public enum RemovalReason {
		KILLED, DISCARDED, UNLOADED_TO_CHUNK, UNLOADED_WITH_PLAYER, CHANGED_DIMENSION;

		/** Whether the entity is gone for good (killed or discarded), not just unloaded or moved. */
		public boolean m_146965_() {
			return this == KILLED || this == DISCARDED;
		}
	}
}
