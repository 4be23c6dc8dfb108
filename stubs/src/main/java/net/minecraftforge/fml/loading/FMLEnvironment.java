// Stand-in for Forge's FMLEnvironment (host): plain behaviour, only what this mod calls.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
	/** The host runs a client (with its integrated server). */
	public static final Dist dist = Dist.CLIENT;
}
