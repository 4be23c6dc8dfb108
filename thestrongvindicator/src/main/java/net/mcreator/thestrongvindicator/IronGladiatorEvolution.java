package net.mcreator.thestrongvindicator;

import net.mcreator.thestrongvindicator.entity.IronGladiatorEntity;
import net.mcreator.thestrongvindicator.entity.IronGladiatorRegistry;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.raid.Raid;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * When an Iron Golem is killed by an Illager, that Illager may "evolve" into an Iron Gladiator
 * with a fixed chance.
 */
@Mod.EventBusSubscriber(modid = "the_strong_vindicator")
public class IronGladiatorEvolution {
	/**
	 * Compared with >= against a random roll, so only rolls below 0.15 evolve.
	 */
	private static final float EVOLVE_CHANCE = 0.15F;

	/**
	 * This subscriber names no bus, so it listens on the default Forge bus, where LivingDeathEvent
	 * fires.
	 */
	@SubscribeEvent
	public static void onGolemDeath(LivingDeathEvent event) {

		//  Feature toggle (config-based)
		if (!Config.illagerEvolveIronGladiator.get())return;

		//  Only iron golems
		if (!(event.getEntity() instanceof IronGolem golem)) return;

		// Conversion and effects run only on a ServerLevel; client-side deaths stop here.
		if (!(golem.m_9236_() instanceof ServerLevel level)) return;

		//  Killer must be an illager
		if (!(event.getSource().m_7639_() instanceof AbstractIllager illager)) return;

		//  Prevent self-evolution loops
		if (illager instanceof IronGladiatorEntity) return;
		if (!illager.m_6084_()) return;

		// Evolution chance
		if (level.f_46441_.m_188501_() >= EVOLVE_CHANCE) return;



		// Capture raid state before removal
		Raid raid = illager.m_37885_();
		// The raid and wave are read before the conversion below, which replaces the illager, so
		// they cannot be read afterwards.
		int wave = illager.m_37887_();

		// Prevent Raid from receiving a dead entity as reinforcement target
		if (raid != null) {
			raid.m_37740_(illager, false);
		}

		//  Spawn Iron Gladiator safely
		IronGladiatorEntity gladiator =
				illager.m_21406_(
						IronGladiatorRegistry.IRON_GLADIATOR.get(),
						false
				);

		// The conversion can return null. In that case nothing is added to the raid and no effects
		// play.
		if (gladiator == null) return;

		// Uses CONVERSION as the spawn type, with no spawn data and no tag.
		gladiator.m_6518_(
				level,
				level.m_6436_(gladiator.m_20183_()),
				MobSpawnType.CONVERSION,
				null,
				null
		);


		// Register gladiator back into the raid
		if (raid != null) {
			// Uses the wave captured before conversion, so the gladiator joins the same wave the
			// illager belonged to.
			raid.m_37718_(wave, gladiator, true);
			gladiator.m_37851_(raid);
			gladiator.m_37842_(wave);
		}

		// FX
		level.m_8767_(
				ParticleTypes.f_123755_,
				gladiator.m_20185_(),
				gladiator.m_20186_() + 1.2D,
				gladiator.m_20189_(),
				40,           // count
				0.6D,         // spread X
				1.0D,         // spread Y
				0.6D,         // spread Z
				0.05D         // speed
		);
		// Two sounds are layered, each with its own volume and pitch values.
		level.m_5594_(
				null,
				gladiator.m_20183_(),
				SoundEvents.f_11671_,
				SoundSource.HOSTILE,
				1.0F,
				0.6F
		);

		level.m_5594_(
				null,
				gladiator.m_20183_(),
				SoundEvents.f_12577_,
				SoundSource.HOSTILE,
				1.2F,
				0.7F
		);


	}
}
