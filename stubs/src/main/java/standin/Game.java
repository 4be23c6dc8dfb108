// Stand-in host's game (not a Minecraft class): one client with its integrated server and one player.
package standin;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;

/**
 * A fresh world over the loaded mod, with the player standing at 0 0 0. Every fresh world starts
 * the same random sequence, as a world with a fixed seed would.
 */
public final class Game {
	public final Loader.LoadedMod mod;
	public final ServerLevel level;
	public final LocalPlayer player;
	public final CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();

	private Game(Loader.LoadedMod mod) {
		this.mod = mod;
		this.level = new ServerLevel();
		this.player = new LocalPlayer(level);
		player.m_7678_(0.0D, 0.0D, 0.0D, 0.0F, 0.0F);
		level.m_7967_(player);
		Minecraft.m_91087_().f_91074_ = player;
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands));
	}

	public static Game start() {
		Loader.LoadedMod mod = Loader.load();
		synchronized (RandomSource.SEEDS) {
			RandomSource.SEEDS.setSeed(20);
		}
		return new Game(mod);
	}

	/** One client tick around one server tick. */
	public void tick() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		level.tick();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
	}
}
