/*
 * Defines an illager that fights at range. Its custom attack goal counts calls while the target is
 * in sight and, every 24 of them, calls m_6504_ to launch an Arrow at the target, while hits from
 * any arrow are ignored. Target goals pick players, villagers and iron golems, and retaliation
 * ignores damage from Raider mobs. Spawn setup and m_7895_ put an Items.f_42717_ stack in the main
 * hand. On death, when the level's m_5776_ is false, it may give the killing player an effect and
 * drops an Items.f_42616_ stack sized by the killer's looting level.
 */
package net.mcreator.thestrongvindicator.entity;

import javax.annotation.Nullable;

import net.mcreator.thestrongvindicator.init.TheStrongVindicatorModEntities;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

public class GunslingerEntity extends AbstractIllager implements RangedAttackMob {
	/**
	 * Delegates to the type constructor with the registered GUNSLINGER type, so an instance built
	 * from a spawn packet gets the same setup as one built from an EntityType.
	 */
	public GunslingerEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(TheStrongVindicatorModEntities.GUNSLINGER.get(), world);
	}

	public static void init() {
	}

	public GunslingerEntity(EntityType<GunslingerEntity> type, Level world) {
		super(type, world);
		m_274367_(0.6F);
		f_21364_ = 5;
		m_21557_(false);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
	}
	
	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}
	

	@Override
	@Nullable
	public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata, @Nullable CompoundTag tag) {
		// Runs super first and keeps its result, then equips through m_213945_ with the level's
		// random source; the super result is returned unchanged.
		SpawnGroupData retval = super.m_6518_(world, difficulty, reason, livingdata, tag);
		this.m_213945_(world.m_213780_(), difficulty);
		return retval;
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21643_;
	}

	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		return !this.m_37886_();
	}
	
	@Override
	public boolean m_7307_(Entity entityIn) {
		// Anything super already calls allied stays allied. Another living entity of this same
		// MobType counts only when neither side has an m_5647_ value, so a team on either side
		// cancels the alliance.
		if (super.m_7307_(entityIn)) {
			return true;
		} else if (entityIn instanceof LivingEntity && ((LivingEntity) entityIn).m_6336_() == MobType.f_21643_) {
			return this.m_5647_() == null && entityIn.m_5647_() == null;
		} else {
			return false;
		}
	}

	@Override
	public AbstractIllager.IllagerArmPose m_6768_() {
		// Only two poses are returned: CELEBRATING while m_37888_ is true, NEUTRAL otherwise, even
		// while shooting.
		if (this.m_37888_()) {
			return AbstractIllager.IllagerArmPose.CELEBRATING;
		} else {
			return AbstractIllager.IllagerArmPose.NEUTRAL;
		}
	}

	@Override
	public SoundEvent m_7515_() {
	    // Each sound getter looks up a vanilla pillager sound by id in the Forge registry on every
	    // call rather than caching it.
	    return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("minecraft", "entity.pillager.ambient"));
	}
	
	@Override
	public SoundEvent m_7975_(DamageSource ds) {
	    return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("minecraft", "entity.pillager.hurt"));
	}
	
	@Override
	public SoundEvent m_5592_() {
	    return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("minecraft", "entity.pillager.death"));
	}
		
	@Override
	public SoundEvent m_7930_() {
	    return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("minecraft", "entity.pillager.celebrate"));
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// Any hit whose m_7640_ is an AbstractArrow, including arrows from this mob or another
		// Gunslinger, returns false before super runs, so that damage never reaches super.m_6469_.
		if (source.m_7640_() instanceof AbstractArrow)
			return false;
		return super.m_6469_(source, amount);
	}

	@Override
	public void m_6504_(LivingEntity target, float distanceFactor) {
		Arrow entityarrow = new Arrow(this.m_9236_(), this);
		double dx = target.m_20185_() - this.m_20185_();
		// aimY is the target's absolute aim height (its Y plus m_20192_ minus 1.1); the arrow's own
		// Y is taken off in the next call.
		double aimY = target.m_20186_() + target.m_20192_() - 1.1;
		double dz = target.m_20189_() - this.m_20189_();
		// The vertical component adds 5% of the horizontal distance to lift longer shots; for dx 6
		// and dz 8 the distance is 10 and the lift is 0.5 block.
		double horizontalDist = Math.sqrt(dx * dx + dz * dz);
		entityarrow.m_6686_(dx, aimY - entityarrow.m_20186_() + horizontalDist * 0.05F, dz, 3.5f, 1);
		entityarrow.m_36781_(1);
		// Pitch is 1 divided by (roll times 0.4 plus 0.8); a roll of 0.5 gives pitch 1.0 and a
		// roll of 0 gives 1.25.
		this.m_5496_(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("minecraft", "entity.skeleton.shoot")), 1, 1 / (this.m_217043_().m_188501_() * 0.4f + 0.8f));
		// The arrow is added to the level only after its heading has been set.
		this.m_9236_().m_7967_(entityarrow);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		this.f_21345_.m_25352_(1, new FloatGoal(this));
		// The constructor arguments go to the vanilla goal, but the overridden m_8037_ below never
		// calls super, so the firing cadence comes from cooldownTicks and attackTime instead.
		this.f_21345_.m_25352_(3, new RangedAttackGoal(this, 1.25, 24, 20F) {
			// Starts at -1, so the first shot after the goal starts needs 25 calls with the target
			// in sight and each later shot needs 24.
			private int attackTime = -1;
			private final int cooldownTicks = 24;
		
			@Override
			public void m_8037_() {
				LivingEntity target = GunslingerEntity.this.m_5448_();
				if (target != null) {
					GunslingerEntity.this.m_21563_().m_24960_(target, 30F, 30F);
		
					// Check line-of-sight
					boolean canSeeTarget = GunslingerEntity.this.m_21574_().m_148306_(target);
					if (canSeeTarget) {
						attackTime++;
					} else {
						// Losing sight resets the count to 0, so the target must stay visible for
						// 24 consecutive calls before the next shot.
						attackTime = 0;
					}
		
					// Start aiming animation
					GunslingerEntity.this.m_21561_(true);
		
					// Once the count reaches 24, m_6504_ fires a single arrow and the count
					// restarts at 0.
					if (attackTime >= cooldownTicks) {
						GunslingerEntity.this.m_6504_(target, 1.0F);
						attackTime = 0;
					}
				}
			}
		
			@Override
			public void m_8041_() {
				super.m_8041_();
				GunslingerEntity.this.m_21561_(false);
				// Back to -1 so a restarted goal again waits the longer first delay; the false
				// passed to m_21561_ undoes the true set on every m_8037_ call.
				attackTime = -1;
			}
		});
		this.f_21345_.m_25352_(5, new RandomStrollGoal(this, 1));
		this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
		// Retaliates against attackers, but the Raider.class argument means hits from raiders
		// never trigger it.
		this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this, Raider.class)));
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, false));
		this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
	}

	@Override
	protected void m_213945_(RandomSource source, DifficultyInstance difficulty) {
		// Fills the main hand only when m_37885_() returns null; m_7895_ below replaces the main
		// hand unconditionally.
		if (this.m_37885_() == null) {
				this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42717_));
		}
	}
	
	@Override
	public boolean m_7490_() {
		return true;
	}

	@Override
	public void m_7895_(int wave, boolean unused) {
		this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42717_));
	}

	@Override
	public void m_6667_(DamageSource source) {
		super.m_6667_(source);
		if (!this.m_9236_().m_5776_()) {
			// Needs both m_33067_ and a Player as killer; 72000 ticks is one hour at the standard
			// 20 ticks per second, and amplifier 0 is the lowest level.
			if (this.m_33067_() && source.m_7639_() instanceof Player player) {
				player.m_7292_(new MobEffectInstance(MobEffects.f_19594_, 72000, 0));
			}
			// Drops happen only while this game rule is on; a killer that is absent or not a
			// LivingEntity leaves looting at 0.
			if (this.m_9236_().m_46469_().m_46207_(GameRules.f_46135_)) {
				int looting = 0;
				if (source.m_7639_() instanceof LivingEntity killer) {
					looting = EnchantmentHelper.m_44930_(killer);
				}
				spawnEmeralds(looting);
			}
		}
	}
	
	@Override
	protected void m_7472_(DamageSource source, int lootingMultiplier, boolean allowDrops) {
		super.m_7472_(source, lootingMultiplier, allowDrops);
	}
    
    private void spawnEmeralds(int lootingMultiplier) {
	    // The base roll sets the count. A positive looting level adds one more roll bounded by
	    // lootingMultiplier + 1, so looting 3 adds m_188503_(4), and looting 0 skips the extra
	    // roll entirely.
	    int count = 1 + this.f_19796_.m_188503_(2);
	    if (lootingMultiplier > 0) {
	    	count += this.f_19796_.m_188503_(lootingMultiplier + 1);
	    }
	    this.m_19983_(new ItemStack(Items.f_42616_, count));
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3D);
		builder = builder.m_22268_(Attributes.f_22276_, 30D);
		builder = builder.m_22268_(Attributes.f_22284_, 0D);
		builder = builder.m_22268_(Attributes.f_22281_, 3D);
		builder = builder.m_22268_(Attributes.f_22277_, 32D);
		return builder;
	}
}
