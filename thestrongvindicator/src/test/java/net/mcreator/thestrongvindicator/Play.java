package net.mcreator.thestrongvindicator;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.world.entity.Entity;
import standin.Console;
import standin.Game;

/** A fresh world over the loaded mod, driven through the console as a player would. */
final class Play {
	final Game game = Game.start();
	final Console console = new Console(game);

	Play() {
		run("time set night");
	}

	String run(String command) {
		return console.execute(command);
	}

	/** Summons and returns the new entity. */
	<T extends Entity> T summon(String id, double x, double y, double z) {
		return summon(id, x, y, z, "");
	}

	/** Summons with an NBT compound, as the summon command takes it. */
	@SuppressWarnings("unchecked")
	<T extends Entity> T summon(String id, double x, double y, double z, String nbt) {
		String out = run("summon " + id + " " + x + " " + y + " " + z + " " + nbt);
		Matcher m = Pattern.compile("#(\\d+)").matcher(out);
		if (!m.find())
			throw new AssertionError(out);
		return (T) game.level.m_6815_(Integer.parseInt(m.group(1)));
	}

	void tick(int n) {
		run("tick " + n);
	}
}
