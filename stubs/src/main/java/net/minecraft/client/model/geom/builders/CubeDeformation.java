// Stand-in for Minecraft's CubeDeformation (host): plain behaviour, only what this mod calls.
package net.minecraft.client.model.geom.builders;

/** How far a box is grown on each side, in pixels. */
public class CubeDeformation {
	public static final CubeDeformation f_171458_ = new CubeDeformation(0.0F);
	final float grow;

	public CubeDeformation(float grow) {
		this.grow = grow;
	}
}
