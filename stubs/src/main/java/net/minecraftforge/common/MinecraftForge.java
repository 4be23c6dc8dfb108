// Stand-in for Forge's MinecraftForge (host): plain behaviour, only what this mod calls.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
	/** The game bus: world, entity and tick events. */
	public static final IEventBus EVENT_BUS = new EventBus();
}
