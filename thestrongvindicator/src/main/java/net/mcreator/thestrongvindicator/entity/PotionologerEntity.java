/*
 * Defines a raider mob that attacks from range by throwing splash potions, each carrying one
 * randomly picked effect. The constructor sets up the mob and the goal method registers its AI.
 * The static attribute builder and raid registration work independently of any instance. When the
 * ranged goal fires, the attack method builds the potion, aims it with an upward lift that grows
 * with distance, and adds it to the level. All of its sounds are borrowed from the witch and
 * looked up by name.
 */
package net.mcreator.thestrongvindicator.entity;

import java.util.List;

import net.mcreator.thestrongvindicator.init.TheStrongVindicatorModEntities;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.entity.raid.Raid;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

public class PotionologerEntity extends Raider implements RangedAttackMob {

    public PotionologerEntity(EntityType<PotionologerEntity> type, Level world) {
        super(type, world);
        this.f_21364_ = 10;
    }

    /**
     * Used when a spawn message arrives. The message itself is ignored and the registered entity
     * type is passed to the main constructor, so that registry entry must already exist.
     */
    public PotionologerEntity(PlayMessages.SpawnEntity packet, Level world) {
        this(TheStrongVindicatorModEntities.POTIONOLOGER.get(), world);
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        // Returns Forge's spawning packet rather than the default one.
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected void m_8099_() {
        // Parent goals are registered first, then two selectors are filled. In each selector, a
        // lower number wins when goals compete.
        super.m_8099_();
        // Ranged attack at speed 1.25, every 40 ticks (two seconds), within 24 blocks. This goal
        // is what triggers the potion-throwing method below.
        this.f_21345_.m_25352_(1, new RangedAttackGoal(this, 1.25D, 40, 24.0F));
        this.f_21345_.m_25352_(2, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, Raider.class));
        // Player, Villager and IronGolem targets match the classes the throwing method accepts, so
        // any target chosen by these three goals gets a potion.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Villager.class, true));
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the raider defaults and overrides four attributes with the numbers given.
        return Raider.m_21552_()
                .m_22268_(Attributes.f_22276_, 24.0)
                .m_22268_(Attributes.f_22279_, 0.3)
                .m_22268_(Attributes.f_22281_, 3.0)
                .m_22268_(Attributes.f_22277_, 32.0);
    }

    // --- Raider System ---
    public static void init() {
        // Calls get() on the registered entity type, so this must run after registration. The
        // eight entries are spawn counts per wave: none in the first two waves, rising to three in
        // the last.
        Raid.RaiderType.create("potionologer", TheStrongVindicatorModEntities.POTIONOLOGER.get(), new int[]{0, 0, 1, 1, 1, 2, 2, 3});
    }

    @Override
    public void m_7895_(int wave, boolean unused) {
        // No raid buffs are applied
    }

    @Override
    public SoundEvent m_7930_() {
        // Each sound getter looks the witch sound up in the registry by name on every call rather
        // than caching it.
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("minecraft", "entity.witch.celebrate"));
    }

    @Override
    protected SoundEvent m_7515_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("minecraft", "entity.witch.ambient"));
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("minecraft", "entity.witch.hurt"));
    }

    @Override
    protected SoundEvent m_5592_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("minecraft", "entity.witch.death"));
    }

    // --- Logique d'attaque à distance ---
    @Override
    public void m_6504_(LivingEntity target, float distanceFactor) {
        // Exits straight away when the level reports m_5776_ as true, so the potion is built and
        // spawned only when it is false.
        if (this.m_9236_().m_5776_()) return;

        // Any other target class leaves this call with no effect.
        if (target instanceof Player || target instanceof Villager
                || target instanceof IronGolem) {

            ItemStack potionStack = new ItemStack(Items.f_42736_); // Splash Potion

            // Random choice of the effect carried by the thrown potion
            MobEffectInstance badEffect;
            RandomSource random = this.m_217043_();
            // The switch maps 0 through 8 to one effect each, with durations from 1 to 200 ticks
            // and amplifiers of 0 or 1. The default repeats case 0.
            int effectChoice = random.m_188503_(9);

            switch (effectChoice) {
                case 0 -> badEffect = new MobEffectInstance(MobEffects.f_19614_, 140, 1);
                case 1 -> badEffect = new MobEffectInstance(MobEffects.f_19597_, 160, 1);
                case 2 -> badEffect = new MobEffectInstance(MobEffects.f_19613_, 160, 1);
                case 3 -> badEffect = new MobEffectInstance(MobEffects.f_19604_, 140, 0);
                case 4 -> badEffect = new MobEffectInstance(MobEffects.f_19610_, 120, 0);
                // Uses a duration of one tick, the shortest in the table.
                case 5 -> badEffect = new MobEffectInstance(MobEffects.f_19602_, 1, 0);
                case 6 -> badEffect = new MobEffectInstance(MobEffects.f_19615_, 100, 1);
                case 7 -> badEffect = new MobEffectInstance(MobEffects.f_19590_, 200, 0);
                case 8 -> badEffect = new MobEffectInstance(MobEffects.f_19599_, 160, 1);
                default -> badEffect = new MobEffectInstance(MobEffects.f_19614_, 140, 1);
            }

            // Attaches the chosen effect, as a one-element list, to the stack before it is handed
            // to the projectile.
            PotionUtils.m_43552_(potionStack, List.of(badEffect));

            // Created with this mob passed as the thrower.
            ThrownPotion thrownPotion = new ThrownPotion(this.m_9236_(), this);
            thrownPotion.m_37446_(potionStack); // Set potion stack

            // Calculate velocity to throw the potion
            double d0 = target.m_20185_() - this.m_20185_();
            // Aims at the target's y plus its m_20192_ value, less 1.1, measured from the potion's
            // own y rather than the mob's.
            double d1 = target.m_20186_() + target.m_20192_() - 1.100000023841858D - thrownPotion.m_20186_();
            double d2 = target.m_20189_() - this.m_20189_();
            // Horizontal distance to the target. Adding a fifth of it to d1 raises the throw more
            // for farther targets. For example, a target 10 blocks east gives d0 = 10, d2 = 0, d3
            // = 10 and 2.0 extra height.
            double d3 = Math.sqrt(d0 * d0 + d2 * d2);
            thrownPotion.m_6686_(d0, d1 + d3 * 0.2D, d2, 0.75F, 8.0F);

            // Nothing is thrown until the projectile is added to the level here.
            this.m_9236_().m_7967_(thrownPotion);
        }
    }
}
