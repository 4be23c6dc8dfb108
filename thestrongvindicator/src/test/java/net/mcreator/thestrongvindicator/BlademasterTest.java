/*
 * Tests the blademaster's shield guard, its sweeping strike and the swing pose of its model. Guard
 * and sweep run live through the Play harness, while the pose test builds the renderer's model
 * directly and compares one arm part's rotation before and during a swing.
 */
package net.mcreator.thestrongvindicator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.thestrongvindicator.client.renderer.BlademasterRenderer;
import net.mcreator.thestrongvindicator.entity.BlademasterEntity;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

class BlademasterTest {
	@Test
	void itRaisesItsShieldAgainstANearTargetAndBlocksHitsFromTheFrontOnly() {
		Play play = new Play();
		BlademasterEntity blademaster = play.summon("the_strong_vindicator:blademaster", 3, 0, 0);
		// It spawns with an iron sword in one hand and a shield in the other.
		assertEquals("minecraft:iron_sword x1 minecraft:shield x1", blademaster.m_21205_() + " " + blademaster.m_21206_());
		// Allows up to 20 ticks for the shield to come up against the player 3 blocks away.
		for (int i = 0; i < 20 && !blademaster.isUsingShield(); i++)
			play.tick(1);
		assertTrue(blademaster.isUsingShield());
		play.run("attack " + blademaster.m_19879_());
		// Health stays at 36, so the frontal attack was fully blocked.
		assertEquals(36.0F, blademaster.m_21223_(), "blocked");
		Vec3 look = blademaster.m_20252_(1.0F);
		// Moves the player 2 blocks behind it by subtracting twice its look vector's x and z from
		// its position.
		play.run("tp " + (blademaster.m_20185_() - look.f_82479_ * 2) + " 0 " + (blademaster.m_20189_() - look.f_82481_ * 2));
		play.run("attack " + blademaster.m_19879_());
		assertTrue(blademaster.m_21223_() < 36.0F, "a hit from behind lands");
	}

	@Test
	void itsSweepHurtsAndPushesAwayThoseBesideItsTarget() {
		Play play = new Play();
		BlademasterEntity blademaster = play.summon("the_strong_vindicator:blademaster", 3, 0, 0);
		// NoAI keeps both bystanders where they stand, near the player the blademaster attacks.
		Mob villager = play.summon("minecraft:villager", 1, 0, 1, "{NoAI:1b}");
		Mob vindicator = play.summon("minecraft:vindicator", 1, 0, -1, "{NoAI:1b}");
		for (int i = 0; i < 200 && play.game.player.m_21223_() == 20.0F; i++)
			play.tick(1);
		assertTrue(play.game.player.m_21223_() < 20.0F);
		// The villager loses 3 to the sweep, 20 down to 17, while the vindicator keeps its 24.
		assertEquals(17.0F, villager.m_21223_(), "3 from the sweep");
		assertEquals(24.0F, vindicator.m_21223_(), "an ally beside it is spared");
		Vec3 away = villager.m_20182_().m_82546_(blademaster.m_20182_());
		// A positive dot product of the villager's motion with the direction away from the
		// blademaster means it was pushed outward.
		assertTrue(villager.m_20184_().m_82526_(away) > 0.0D, "pushed away from the blademaster");
	}

	@Test
	void itsArmFollowsTheSwingOfAnAttack() {
		Play play = new Play();
		BlademasterEntity blademaster = play.summon("the_strong_vindicator:blademaster", 3, 0, 0);
		blademaster.m_21557_(true);
		blademaster.m_21561_(true);
		// Bakes the layer definition into a root part so the arm can be reached by its child
		// names.
		ModelPart root = BlademasterRenderer.ModelBlademaster.createBodyLayer().m_171564_();
		BlademasterRenderer.ModelBlademaster<BlademasterEntity> model = new BlademasterRenderer.ModelBlademaster<>(root);
		ModelPart arm = root.m_171324_("Duler").m_171324_("Upper_Body26").m_171324_("Body117").m_171324_("Right_Arm101");
		model.m_6973_(blademaster, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
		// Rotation after a pass with f_102608_ at its default; after setting it to 0.5 the next
		// pass must give another value.
		float rest = arm.f_104203_;
		model.f_102608_ = 0.5F;
		model.m_6973_(blademaster, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
		assertNotEquals(rest, arm.f_104203_, "half way through the swing");
	}
}
