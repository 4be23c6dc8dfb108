// Stand-in for Minecraft's VertexConsumer (host): plain behaviour, only what this mod calls.
package com.mojang.blaze3d.vertex;

/** Takes the vertices of what is drawn. */
public interface VertexConsumer {
	void vertex(float x, float y, float z, float red, float green, float blue, float alpha, float u, float v, int overlay, int light, float normalX, float normalY, float normalZ);
}
