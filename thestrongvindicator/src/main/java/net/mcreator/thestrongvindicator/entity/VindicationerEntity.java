/*
 * Defines an illager raider whose spawn rule accepts only EVENT and PATROL spawns, which fights in
 * melee with an enchanted weapon and drops a spawnEmeralds batch when it dies. Common setup
 * registers the spawn placement, pointing it at checkBladeSlayerSpawnRules. When a mob is
 * finalized, m_6518_ sets a ground-navigation flag and equips the mob, and later m_8024_ calls may
 * recompute that flag from the server level's check at the mob's block position. Raid waves
 * re-equip it through m_7895_, and both m_7472_ and m_6667_ call spawnEmeralds, the second only
 * for patrol leaders.
 */
package net.mcreator.thestrongvindicator.entity;

import javax.annotation.Nullable;

import net.mcreator.thestrongvindicator.init.TheStrongVindicatorModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.util.GoalUtils;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.PlayMessages;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class VindicationerEntity extends AbstractIllager {

    /**
     * The packet is ignored; the type always comes from the VINDICATIONER registry entry.
     */
    public VindicationerEntity(PlayMessages.SpawnEntity packet, Level world) {
        super(TheStrongVindicatorModEntities.VINDICATIONER.get(), world);
    }

    public VindicationerEntity(EntityType<? extends VindicationerEntity> type, Level world) {
        super(type, world);
    }

    public static void init() {
        // Its raider type is made by RaidWaveMembers, from Config's wave counts.
    }

    @SubscribeEvent
    public static void initSpawnPlacement(FMLCommonSetupEvent event) {
        // enqueueWork runs the registration on the main thread after the parallel setup phase, not
        // on a setup worker thread.
        event.enqueueWork(() -> {
            SpawnPlacements.m_21754_(TheStrongVindicatorModEntities.VINDICATIONER.get(), SpawnPlacements.Type.ON_GROUND,
                    Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, VindicationerEntity::checkBladeSlayerSpawnRules);
        });
    }

    public static boolean checkBladeSlayerSpawnRules(EntityType<? extends VindicationerEntity> entityType, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        // The spawn type is filtered before the inherited illager check. A NATURAL spawn returns
        // false even on a valid block, while EVENT and PATROL spawns still have to pass m_219013_.
        if (spawnType != MobSpawnType.EVENT && spawnType != MobSpawnType.PATROL) {
            return false;
        }
        return AbstractIllager.m_219013_(entityType, level, spawnType, pos, random);
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        // super runs first, and its group data is returned unchanged; the navigation flag and
        // equipment below are set after it.
        SpawnGroupData retval = super.m_6518_(world, difficulty, spawnType, spawnData, dataTag);
        ((GroundPathNavigation) this.m_21573_()).m_26477_(true);
        RandomSource random = world.m_213780_();
        this.m_213945_(random, difficulty);
        this.m_213946_(random, difficulty);
        return retval;
    }

    @Override
    protected void m_213945_(RandomSource random, DifficultyInstance difficulty) {
        // A weapon is made only when m_37885_ returns null; otherwise the main hand is left
        // untouched. Unlike the raid-wave path in m_7895_, it gets only the two fixed
        // enchantments, at levels 5 and 2, with no random enchanting.
        if (this.m_37885_() == null) {
            ItemStack swordStack = new ItemStack(Items.f_42393_);
            swordStack.m_41663_(Enchantments.f_44977_, 5);
            swordStack.m_41663_(Enchantments.f_44981_, 2);
            this.m_8061_(EquipmentSlot.MAINHAND, swordStack);
        }
    }

    @Override
    protected void m_8024_() {
        // The flag is recomputed only when m_21525_ is false and GoalUtils.m_26894_ passes;
        // otherwise it keeps its last value. super runs afterwards, so its step sees the updated
        // flag.
        if (!this.m_21525_() && GoalUtils.m_26894_(this)) {
            boolean raided = ((net.minecraft.server.level.ServerLevel) this.m_9236_()).m_8843_(this.m_20183_());
            ((GroundPathNavigation) this.m_21573_()).m_26477_(raided);
        }
        super.m_8024_();
    }

    @Override
    public boolean m_7307_(Entity entityIn) {
        if (super.m_7307_(entityIn)) {
            return true;
        } else {
            // This is reached only when super finds no alliance. A LivingEntity whose m_6336_ is
            // MobType.f_21643_ counts as allied only if neither side has a team, so a teamed one
            // is not. Non-living entities fall through to false.
            if (entityIn instanceof LivingEntity && ((LivingEntity) entityIn).m_6336_() == MobType.f_21643_) {
                return this.m_5647_() == null && entityIn.m_5647_() == null;
            }
            return false;
        }
    }

    @Override
    public AbstractIllager.IllagerArmPose m_6768_() {
        // m_5912_ is checked first, so the attacking pose wins over celebrating when both hold.
        if (this.m_5912_()) {
            return AbstractIllager.IllagerArmPose.ATTACKING;
        } else {
            return this.m_37888_() ? AbstractIllager.IllagerArmPose.CELEBRATING : AbstractIllager.IllagerArmPose.NEUTRAL;
        }
    }

    @Override
    public boolean m_6469_(DamageSource damageSource, float amount) {
        return super.m_6469_(damageSource, amount);
    }

    @Override
    protected void m_8099_() {
        // Inherited goals are added first. Within each selector, lower numbers take precedence
        // when goals need the same controls.
        super.m_8099_();
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.0, false));
        this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 1));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 15F, 1F));
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Mob.class, 15F));
        // Raider.class is the ignore list, so damage from another raider does not trigger
        // retaliation. The boolean on each nearest-target goal says whether the target must be
        // visible: players and iron golems need line of sight, villagers do not.
        this.f_21346_.m_25352_(6, new HurtByTargetGoal(this, Raider.class));
        this.f_21346_.m_25352_(7, new NearestAttackableTargetGoal(this, Player.class, true));
        this.f_21346_.m_25352_(8, new NearestAttackableTargetGoal(this, AbstractVillager.class, false));
        this.f_21346_.m_25352_(9, new NearestAttackableTargetGoal(this, IronGolem.class, true));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return AbstractIllager.m_33035_().m_22268_(Attributes.f_22279_, 0.35D).m_22268_(Attributes.f_22276_, 40).m_22268_(Attributes.f_22281_, 3.5D).m_22268_(Attributes.f_22277_, 32.0D)
                .m_22268_(Attributes.f_22278_, 0.1D);
    }

    @Override
    public boolean m_7490_() {
        return true;
    }

    @Override
    public void m_7895_(int wave, boolean unused) {

        ItemStack swordStack = new ItemStack(Items.f_42393_);
        int sharpnessLevel = 5;
        int fireAspectLevel = 2;
        // A draw below 0.15F adds random enchanting at level i. i starts at 1, and each wave
        // threshold passed adds one m_188503_(2) draw: wave 2 adds none, wave 3 adds one draw, and
        // wave 6 adds two.
        boolean isEnchanted = this.f_19796_.m_188501_() < 0.15F;
        if (isEnchanted) {
            int i = 1;
            if (wave > 2) {
                i += this.f_19796_.m_188503_(2);
            }
            if (wave > 5) {
                i += this.f_19796_.m_188503_(2);
            }
            EnchantmentHelper.m_220292_(this.f_19796_, swordStack, i, false);
        }

        // These levels are applied after any random enchanting, so every wave sword gets them
        // whether or not the 0.15F draw passed.
        swordStack.m_41663_(Enchantments.f_44977_, sharpnessLevel);
        swordStack.m_41663_(Enchantments.f_44981_, fireAspectLevel);

        // The new stack replaces whatever was in the main hand, including a weapon from m_213945_.
        this.m_8061_(EquipmentSlot.MAINHAND, swordStack);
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

    protected SoundEvent m_5592_() {
        return SoundEvents.f_12309_;
    }

    @Override
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
        // Inherited drops come first, then one spawnEmeralds batch using the looting level the
        // caller passed in.
        super.m_7472_(source, looting, recentlyHit);
        spawnEmeralds(looting);
    }

    @Override
    public void m_6667_(DamageSource source) {
        super.m_6667_(source);
        if (m_33067_()) { // patrol leaders drop an extra batch of emeralds
            int looting = 0;
            // Looting is read only when m_7639_ yields a LivingEntity. Any other source, null
            // included, keeps it at 0, so the extra batch uses only the base draw.
            if (source.m_7639_() instanceof LivingEntity attacker) {
                looting = EnchantmentHelper.m_44930_(attacker);
            }
            spawnEmeralds(looting);
        }
    }

    private void spawnEmeralds(int looting) {
        // The base is one m_188503_(2) draw. With looting L above 0, a draw of m_188503_(L + 1) is
        // added, while an L of 0 skips it. A total of 0 spawns nothing, so no empty stack is
        // dropped; a base of 1 plus a looting draw of 2 drops one stack of 3.
        int emeraldCount = this.f_19796_.m_188503_(2);
        if (looting > 0) {
            emeraldCount += this.f_19796_.m_188503_(looting + 1);
        }
        if (emeraldCount > 0) {
            this.m_19983_(new ItemStack(Items.f_42616_, emeraldCount));
        }
    }
}
