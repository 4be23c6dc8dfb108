// Stand-in for Minecraft's SoundType (host): plain behaviour, only what this mod calls.
package net.minecraft.world.level.block;

/** The sounds of a block being placed, stepped on and broken; block sounds are not played here. */
public final class SoundType {
	public static final SoundType f_56742_ = new SoundType();
	public static final SoundType f_56736_ = new SoundType();
}
