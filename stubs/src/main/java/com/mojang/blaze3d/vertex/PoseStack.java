// Stand-in for Minecraft's PoseStack (host): plain behaviour, only what this mod calls.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

/** A stack of transforms; drawing goes through the top one. */
public class PoseStack {
	private final Deque<Pose> stack = new ArrayDeque<>();

	public PoseStack() {
		stack.push(new Pose(new Matrix4f()));
	}

	public void m_85836_() {
		stack.push(new Pose(new Matrix4f(stack.peek().pose)));
	}

	public void m_85849_() {
		if (stack.size() == 1)
			throw new IllegalStateException("PoseStack popped past its root");
		stack.pop();
	}

	public Pose m_85850_() {
		return stack.peek();
	}

	public boolean m_85851_() {
		return stack.size() == 1;
	}

	public void m_85837_(double x, double y, double z) {
		stack.peek().pose.translate((float) x, (float) y, (float) z);
	}

	public void m_252880_(float x, float y, float z) {
		stack.peek().pose.translate(x, y, z);
	}

	public void m_85841_(float x, float y, float z) {
		stack.peek().pose.scale(x, y, z);
	}

	public void m_252781_(Quaternionf rotation) {
		stack.peek().pose.rotate(rotation);
	}

	public static final class Pose {
		final Matrix4f pose;

		Pose(Matrix4f pose) {
			this.pose = pose;
		}

		public Matrix4f m_252922_() {
			return pose;
		}

		/** The rotation part of the pose, for normals. */
		public Matrix3f m_252943_() {
			return new Matrix3f(pose).invert().transpose();
		}
	}
}
