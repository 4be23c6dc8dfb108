// Stand-in for Forge's PlayMessages (host): plain behaviour, only what this mod calls.
package net.minecraftforge.network;

public class PlayMessages {
	/** The message a client builds a modded entity from; no network here, so none is ever sent. */
	public static class SpawnEntity {
	}
}
