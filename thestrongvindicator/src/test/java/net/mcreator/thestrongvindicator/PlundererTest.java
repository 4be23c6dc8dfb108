/*
 * Checks the plunderer in fresh Play worlds: it spawns with its cutlass, it uses its spyglass on a
 * far player and calls idle pillagers onto that player, it refuses near and creative cases, its
 * parrot is saved and rendered, and it spawns naturally with a pillager crew. The spyglass tests
 * depend on where things are placed: the player stays at the origin, and the distances chosen put
 * the plunderer inside or outside the sixteen-block limit.
 */
package net.mcreator.thestrongvindicator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.thestrongvindicator.entity.PlundererEntity;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.phys.AABB;

class PlundererTest {
	private static final AABB AROUND = new AABB(-200, -10, -200, 200, 50, 200);

	@Test
	void aPlundererCutsThePlayerWithItsCutlass() {
		Play play = new Play();
		// The plunderer spawns holding a cutlass, and 40 ticks at 2 blocks are enough for it to
		// wound the player.
		PlundererEntity plunderer = play.summon("the_strong_vindicator:plunderer", 2, 0, 0);
		assertEquals("the_strong_vindicator:cutlass x1", plunderer.m_21205_().toString());
		play.tick(40);
		assertTrue(play.game.player.m_21223_() < 20.0F);
	}

	@Test
	void itsSpyglassMarksAFarPlayerAndSetsIdleRaidersOnIt() {
		Play play = new Play();
		// The plunderer is 30 blocks from the player, and the pillager is 60 blocks away and idle;
		// two ticks later the plunderer is spying but the pillager has no target yet.
		PlundererEntity plunderer = play.summon("the_strong_vindicator:plunderer", 0, 0, 30);
		Pillager pillager = play.summon("minecraft:pillager", 3, 0, 60);
		play.tick(2);
		assertTrue(plunderer.isSpying());
		assertNull(pillager.m_5448_());
		// After 50 more ticks the player must glow and be targeted by both mobs, and the spotted
		// message must be shown.
		play.tick(50);
		assertTrue(play.game.player.m_21023_(MobEffects.f_19619_), "glowing");
		assertEquals(play.game.player, plunderer.m_5448_());
		assertEquals(play.game.player, pillager.m_5448_());
		assertTrue(play.run("render").contains("gui actionbar message.the_strong_vindicator.plunderer_spotted"));
	}

	@Test
	void theSpyglassIsNotRaisedAtAPlayerCloserThanSixteenBlocksNorDoesItMarkACreativeOne() {
		Play near = new Play();
		near.run("gamemode creative");
		// At 12 blocks, which is under sixteen, the spyglass is never raised within 30 ticks.
		PlundererEntity plunderer = near.summon("the_strong_vindicator:plunderer", 0, 0, 12);
		near.tick(30);
		assertFalse(plunderer.isSpying());

		Play creative = new Play();
		creative.run("gamemode creative");
		PlundererEntity watcher = creative.summon("the_strong_vindicator:plunderer", 0, 0, 30);
		creative.tick(60);
		// At 30 blocks a creative player still gets the spotted message, but no glowing and no
		// target.
		assertTrue(creative.run("render").contains("plunderer_spotted"), "still told");
		assertFalse(creative.game.player.m_21023_(MobEffects.f_19619_));
		assertNull(watcher.m_5448_());
	}

	@Test
	void itsParrotIsSavedAndDrawnOnItsShoulder() {
		Play play = new Play();
		play.run("gamemode creative");
		PlundererEntity plunderer = play.summon("the_strong_vindicator:plunderer", 0, 0, 5, "{ParrotVariant:3,NoAI:1b}");
		CompoundTag saved = new CompoundTag();
		// The variant passed in at summon must be written back under the same key.
		plunderer.m_7380_(saved);
		assertEquals(3, saved.m_128451_("ParrotVariant"));
		PlundererEntity bare = play.summon("the_strong_vindicator:plunderer", 3, 0, 5, "{NoAI:1b}");
		String out = play.run("render");
		// The bare plunderer draws 78 quads and the one with a parrot draws 126, so the parrot
		// adds 48 quads, matching the 48 drawn with the parrot texture.
		assertTrue(out.contains("#" + plunderer.m_19879_() + " the_strong_vindicator:plunderer: PlundererRenderer texture the_strong_vindicator:textures/entities/plunderer.png quads 126"), out);
		assertTrue(out.contains("parrot/parrot_yellow_blue.png)=48"), out);
		assertTrue(out.contains("#" + bare.m_19879_() + " the_strong_vindicator:plunderer: PlundererRenderer texture the_strong_vindicator:textures/entities/plunderer.png quads 78"), out);
	}

	@Test
	void aPlundererSpawnsNaturallyOnSandWithItsCrewButNeverOnGrass() {
		// The same steps run twice, and only the sand fill differs, so any difference in spawning
		// comes from the floor.
		for (boolean sand : new boolean[] { true, false }) {
			Play play = new Play();
			play.run("gamemode creative");
			if (sand)
				play.run("fill -50 -1 -50 50 -1 50 minecraft:sand");
			play.run("gamerule doMobSpawning true");
			List<PlundererEntity> plunderers = List.of();
			// Up to 600 ticks, stopping at the first plunderer found inside the box.
			for (int i = 0; i < 600 && plunderers.isEmpty(); i++) {
				play.tick(1);
				plunderers = play.game.level.m_45976_(PlundererEntity.class, AROUND);
			}
			assertEquals(sand, !plunderers.isEmpty());
			if (sand) {
				// The crew counts pillagers within 6 blocks of the first plunderer's bounding box,
				// and that count must lie within the entity's CREW_MIN and CREW_MAX.
				int crew = play.game.level.m_45976_(Pillager.class, plunderers.get(0).m_20191_().m_82400_(6.0D)).size();
				assertTrue(crew >= PlundererEntity.CREW_MIN && crew <= PlundererEntity.CREW_MAX, "crew " + crew);
			}
		}
	}
}
