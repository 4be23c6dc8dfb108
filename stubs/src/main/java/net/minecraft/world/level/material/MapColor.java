// Stand-in for Minecraft's MapColor (host): plain behaviour, only what this mod calls.
package net.minecraft.world.level.material;

/** A block's colour on maps; maps are not drawn here. */
public final class MapColor {
	public static final MapColor f_283947_ = new MapColor();
	public static final MapColor f_283913_ = new MapColor();
	public static final MapColor f_283825_ = new MapColor();
	public static final MapColor f_283906_ = new MapColor();
}
