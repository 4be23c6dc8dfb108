// Stand-in for Minecraft's OverlayTexture (host): plain behaviour, only what this mod calls.
package net.minecraft.client.renderer.texture;

/** The hurt-flash overlay coordinates; NO_OVERLAY draws none. */
public class OverlayTexture {
	public static final int f_118083_ = 655360;
}
