// Stand-in for Minecraft's VertexConsumer (host): plain behaviour, only what this mod calls.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

/** Takes the vertices of what is drawn, one by one: a vertex is done at endVertex. */
public interface VertexConsumer {
	void m_5752_();

	default VertexConsumer m_252986_(Matrix4f pose, float x, float y, float z) {
		return this;
	}

	default VertexConsumer m_6122_(int red, int green, int blue, int alpha) {
		return this;
	}

	default VertexConsumer m_7421_(float u, float v) {
		return this;
	}

	default VertexConsumer m_86008_(int overlay) {
		return this;
	}

	default VertexConsumer m_85969_(int light) {
		return this;
	}

	default VertexConsumer m_252939_(Matrix3f normal, float x, float y, float z) {
		return this;
	}

	/** One whole vertex at once, as model parts give them. */
	default void vertex(float x, float y, float z, float red, float green, float blue, float alpha, float u, float v, int overlay, int light, float normalX, float normalY, float normalZ) {
		m_5752_();
	}
}
