// Stand-in for Minecraft's CreativeModeTab (host): plain behaviour, only what this mod calls.
package net.minecraft.world.item;

/** A tab of the creative inventory; its contents are built by BuildCreativeModeTabContentsEvent. */
public class CreativeModeTab {
}
