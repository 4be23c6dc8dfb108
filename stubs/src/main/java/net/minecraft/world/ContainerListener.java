// Stand-in for Minecraft's ContainerListener (host): plain behaviour, only what this mod calls.
package net.minecraft.world;

/** Told whenever a container's contents change. */
public interface ContainerListener {
	void containerChanged(Container container);
}
