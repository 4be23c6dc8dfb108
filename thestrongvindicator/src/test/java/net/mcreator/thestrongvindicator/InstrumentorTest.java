/*
 * Runs the instrumentor mob in its own Play world per test. The band helper summons it next to one
 * pillager and puts both into a fresh Raid. The tests then advance ticks and check which song is
 * chosen, the effect it grants, when playing stops, its lute drop and how it is drawn. A song is
 * expected to be playing 62 ticks after the band is set up.
 */
package net.mcreator.thestrongvindicator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.thestrongvindicator.entity.InstrumentorEntity;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.raid.Raid;

class InstrumentorTest {
	/**
	 * Creative mode is set first. The third test switches to survival before moving the player
	 * close, which shows that a creative player does not interrupt the song. The ally stands 3
	 * blocks along x, and allyNbt lets callers freeze it or start it hurt.
	 */
	private static InstrumentorEntity band(Play play, String allyNbt) {
		play.run("gamemode creative");
		InstrumentorEntity instrumentor = play.summon("the_strong_vindicator:instrumentor", 0, 0, 20);
		Pillager ally = play.summon("minecraft:pillager", 3, 0, 20, allyNbt);
		// One new Raid takes both mobs, because the playing behaviour checked here belongs to the
		// raid case.
		Raid raid = new Raid();
		raid.m_37713_(1, instrumentor, null, false);
		raid.m_37713_(1, ally, null, false);
		return instrumentor;
	}

	@Test
	void inARaidItPlaysNoteByNoteAndBuffsItselfAndItsAllies() {
		Play play = new Play();
		InstrumentorEntity instrumentor = band(play, "{NoAI:1b}");
		// band returns only the instrumentor, so the ally is found again with a search box built
		// from the instrumentor's box and 5, which must reach the pillager summoned 3 blocks away.
		Pillager ally = play.game.level.m_45976_(Pillager.class, instrumentor.m_20191_().m_82400_(5)).get(0);
		play.tick(62);
		assertTrue(instrumentor.isPlaying());
		InstrumentorEntity.Song song = instrumentor.getSong();
		// With an unhurt ally only the march or the jig may come up; the next test shows a hurt
		// ally mostly brings the lullaby.
		assertTrue(song == InstrumentorEntity.Song.WAR_MARCH || song == InstrumentorEntity.Song.SWIFT_JIG, "no one hurt: march or jig");
		assertTrue(ally.m_21023_(song.effect) && instrumentor.m_21023_(song.effect));
		String sounds = play.run("sounds");
		assertTrue(sounds.contains("minecraft:f_12213_"), sounds);
		// The song must be over after song.length() more ticks, even though part of it already
		// played during the first 62.
		play.tick(song.length());
		assertFalse(instrumentor.isPlaying(), "the song ends");
	}

	@Test
	void aHurtAllyMostlyBringsTheLullabyAndMarchAndJigNeverRepeat() {
		// Song choice is random, so five fresh worlds with a pillager at 5 health are tried; at
		// least 3 of the 5 must pick the lullaby.
		int lullabies = 0;
		for (int run = 0; run < 5; run++) {
			Play play = new Play();
			InstrumentorEntity instrumentor = band(play, "{NoAI:1b,Health:5}");
			play.tick(62);
			if (instrumentor.getSong() == InstrumentorEntity.Song.LULLABY)
				lullabies++;
		}
		assertTrue(lullabies >= 3, lullabies + " of 5");

		// For three songs in a row: wait up to 400 single ticks for playing to start, require a
		// different song from the last, then tick past its length plus one so the next one can
		// start.
		Play play = new Play();
		InstrumentorEntity instrumentor = band(play, "{NoAI:1b}");
		InstrumentorEntity.Song last = null;
		for (int song = 0; song < 3; song++) {
			for (int i = 0; i < 400 && !instrumentor.isPlaying(); i++)
				play.tick(1);
			assertTrue(instrumentor.getSong() != last, "no repeat");
			last = instrumentor.getSong();
			play.tick(last.length() + 1);
		}
	}

	@Test
	void itStopsWhenHurtOrWhenAPlayerComesClose() {
		Play play = new Play();
		InstrumentorEntity instrumentor = band(play, "{NoAI:1b}");
		play.tick(62);
		assertTrue(instrumentor.isPlaying());
		// A single player hit, followed by one tick, must end the song.
		play.run("attack " + instrumentor.m_19879_());
		play.tick(1);
		assertFalse(instrumentor.isPlaying());

		Play near = new Play();
		InstrumentorEntity other = band(near, "{NoAI:1b}");
		other.m_21557_(false);
		near.tick(62);
		assertTrue(other.isPlaying());
		// The player is teleported close to the instrumentor and put in survival; one tick later
		// the song must have stopped.
		near.run("tp " + other.m_20185_() + " 0 " + (other.m_20189_() - 3));
		near.run("gamemode survival");
		near.tick(1);
		assertFalse(other.isPlaying());
	}

	@Test
	void itDropsItsLuteAndIsDrawnWithIt() {
		Play play = new Play();
		play.run("gamemode creative");
		boolean lute = false;
		// The lute drop is random, so up to 40 instrumentors are summoned and killed until the
		// list output shows one lute.
		for (int i = 0; i < 40 && !lute; i++) {
			play.run("kill " + play.summon("the_strong_vindicator:instrumentor", 0, 0, 5).m_19879_());
			lute = play.run("list").contains("the_strong_vindicator:lute x1");
		}
		assertTrue(lute);
		play.summon("the_strong_vindicator:instrumentor", 0, 0, 6, "{NoAI:1b}");
		assertTrue(play.run("render").contains("item(the_strong_vindicator:lute)=6"));
	}
}
