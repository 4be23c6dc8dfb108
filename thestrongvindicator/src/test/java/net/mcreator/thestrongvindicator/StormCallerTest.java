/*
 * Checks the storm caller's weather call, its plasma orb, its bolt, thunder-beam and charge
 * states, and how a shocked entity is drawn. The caller helper sets thunder first and ticks until
 * m_5448_ is non-null, up to 40 ticks, so later tests start under a storm. Tests then force a
 * state with setState and tick a fixed count before asserting. A config value changed by a test is
 * set back to true in finally, so later tests see it on.
 */
package net.mcreator.thestrongvindicator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

import net.mcreator.thestrongvindicator.entity.AutomatologerEntity;
import net.mcreator.thestrongvindicator.entity.PlasmaOrbEntity;
import net.mcreator.thestrongvindicator.entity.StormCallerEntity;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.EventPriority;

class StormCallerTest {
	/** A storm caller under a thunderstorm already (so it does not call one), with its eyes on the player. */
	private static StormCallerEntity caller(Play play, double x) {
		play.run("weather thunder");
		StormCallerEntity caller = play.summon("the_strong_vindicator:storm_caller", x, 0, 0);
		// After 40 ticks the caller is returned whether or not m_5448_ has become non-null.
		for (int i = 0; i < 40 && caller.m_5448_() == null; i++)
			play.tick(1);
		return caller;
	}

	@Test
	void itCallsAThunderstormWhenItsConfigAllowsAndKeepsItsDistance() {
		for (boolean allowed : new boolean[] { true, false }) {
			Play play = new Play();
			Config.stormCallerChangeWeather.set(allowed);
			try {
				StormCallerEntity caller = play.summon("the_strong_vindicator:storm_caller", 3, 0, 0);
				play.tick(120);
				assertEquals(allowed, play.game.level.m_46470_(), "config " + allowed);
				// Summoned 3 blocks away, it must end more than 6 from the player after 120 ticks
				// with the config either on or off.
				assertTrue(caller.m_20270_(play.game.player) > 6.0F, "it backed off: " + caller.m_20182_());
			} finally {
				Config.stormCallerChangeWeather.set(true);
			}
		}
	}

	@Test
	void itsPlasmaOrbFliesThroughFriendsAndBurnsAndShocksWhatItHits() {
		Play play = new Play();
		StormCallerEntity caller = play.summon("the_strong_vindicator:storm_caller", 10, 0, 0, "{NoAI:1b}");
		Mob pillager = play.summon("minecraft:pillager", 5, 0, 0, "{NoAI:1b}");
		// The orb is built and spawned by hand with the caller as owner, so the test fixes its
		// start at x 9 and its heading down x at speed 1.5 with no spread, which carries it past
		// the pillager at x 5.
		PlasmaOrbEntity orb = new PlasmaOrbEntity(play.game.level, caller);
		orb.m_6034_(9, 1, 0);
		orb.m_6686_(-1, 0, 0, 1.5F, 0.0F);
		play.game.level.m_7967_(orb);
		play.tick(10);
		assertEquals(24.0F, pillager.m_21223_(), "a friend");
		assertEquals(17.0F, play.game.player.m_21223_());
		assertTrue(play.game.player.m_21023_(NecrocusRegistry.SHOCKING) && play.game.player.m_6060_());
	}

	@Test
	void itsBoltAndThunderBeamHurtAndShockAndItsChargePowersCreepersAndAutomatologers() {
		Play play = new Play();
		StormCallerEntity caller = caller(play, 10);
		caller.setState(StormCallerEntity.STATE_BOLT);
		play.tick(34);
		assertTrue(play.game.player.m_21223_() <= 12.0F, "8 to 12 from the bolt");
		// Bolt and beam are told apart by the level m_19564_ reports for the shocking effect: 1
		// after the bolt, 2 after the beam.
		assertEquals(1, play.game.player.m_21124_(NecrocusRegistry.SHOCKING).m_19564_());

		// Each attack gets its own Play, so shock and damage from the bolt cannot carry into the
		// beam check.
		Play beam = new Play();
		StormCallerEntity beamer = caller(beam, 8);
		beamer.setState(StormCallerEntity.STATE_THUNDER);
		beam.tick(30);
		assertTrue(beam.game.player.m_21223_() < 20.0F);
		assertEquals(2, beam.game.player.m_21124_(NecrocusRegistry.SHOCKING).m_19564_());

		Play charge = new Play();
		charge.run("gamemode creative");
		charge.run("weather thunder");
		StormCallerEntity charger = charge.summon("the_strong_vindicator:storm_caller", 0, 0, 0);
		Creeper creeper = charge.summon("minecraft:creeper", 4, 0, 4, "{NoAI:1b}");
		AutomatologerEntity automatologer = charge.summon("the_strong_vindicator:automatologer", -4, 0, 4, "{NoAI:1b}");
		// The caller's target is a villager, leaving the creeper and automatologer as bystanders
		// that the charge must still power.
		charger.m_6710_(charge.summon("minecraft:villager", 12, 0, 0, "{NoAI:1b}"));
		charger.setState(StormCallerEntity.STATE_CHARGE);
		charge.tick(26);
		assertTrue(creeper.m_7090_() && automatologer.m_7090_());
	}

	@Test
	@SuppressWarnings({ "unchecked", "rawtypes" })
	void aShockedEntityIsTurnedWhenItIsDrawn() {
		Play play = new Play();
		Mob zombie = play.summon("minecraft:zombie", 0, 0, 3, "{NoAI:1b}");
		Matrix4f[] seen = new Matrix4f[1];
		// LOWEST priority runs this listener after listeners of higher priority, so the saved
		// matrix includes any turn they apply to the pose.
		MinecraftForge.EVENT_BUS.addListener(EventPriority.LOWEST, false, RenderLivingEvent.Pre.class, (RenderLivingEvent.Pre e) -> {
			if (e.getEntity() == zombie)
				seen[0] = new Matrix4f(e.getPoseStack().m_85850_().m_252922_());
		});
		play.run("render");
		// An identity matrix means nothing turned the zombie; once it is shocking, any other
		// matrix shows the turn.
		assertEquals(new Matrix4f(), seen[0], "not shocked: drawn as it stands");
		zombie.m_7292_(new MobEffectInstance(NecrocusRegistry.SHOCKING, 100));
		play.run("render");
		assertNotEquals(new Matrix4f(), seen[0], "shocked: turned");
	}
}
