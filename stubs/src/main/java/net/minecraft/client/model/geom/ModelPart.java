// Stand-in for Minecraft's ModelPart (host): plain behaviour, only what this mod calls.
package net.minecraft.client.model.geom;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.stream.Stream;

import org.joml.Matrix4f;
import org.joml.Vector4f;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

/** A baked part: its boxes, its named children, and its pose, which animation changes. */
public final class ModelPart {
	public float f_104200_;
	public float f_104201_;
	public float f_104202_;
	public float f_104203_;
	public float f_104204_;
	public float f_104205_;
	public float f_233553_ = 1.0F;
	public float f_233554_ = 1.0F;
	public float f_233555_ = 1.0F;
	public boolean f_104207_ = true;
	private final List<Cube> cubes;
	private final Map<String, ModelPart> children;
	private PartPose initialPose = PartPose.f_171404_;

	public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
		this.cubes = cubes;
		this.children = children;
	}

	public ModelPart m_171324_(String name) {
		ModelPart child = children.get(name);
		if (child == null)
			throw new NoSuchElementException("Can't find part " + name);
		return child;
	}

	public boolean m_233562_(String name) {
		return children.containsKey(name);
	}

	/** This part and every part under it. */
	public Stream<ModelPart> m_171331_() {
		return Stream.concat(Stream.of(this), children.values().stream().flatMap(ModelPart::m_171331_));
	}

	public void loadPose(PartPose pose) {
		this.f_104200_ = pose.f_171405_;
		this.f_104201_ = pose.f_171406_;
		this.f_104202_ = pose.f_171407_;
		this.f_104203_ = pose.f_171408_;
		this.f_104204_ = pose.f_171409_;
		this.f_104205_ = pose.f_171410_;
		this.f_233553_ = 1.0F;
		this.f_233554_ = 1.0F;
		this.f_233555_ = 1.0F;
	}

	/** Host: takes the other part's place and angles. */
	public void copyFrom(ModelPart other) {
		// Unlike Minecraft's copyFrom, which also copies the three scales, this copies only place
		// and angles, so scales keep their old values.
		this.f_104200_ = other.f_104200_;
		this.f_104201_ = other.f_104201_;
		this.f_104202_ = other.f_104202_;
		this.f_104203_ = other.f_104203_;
		this.f_104204_ = other.f_104204_;
		this.f_104205_ = other.f_104205_;
	}

	public void setInitialPose(PartPose pose) {
		this.initialPose = pose;
	}

	public void m_233569_() {
		loadPose(initialPose);
	}

	public void m_104227_(float x, float y, float z) {
		this.f_104200_ = x;
		this.f_104201_ = y;
		this.f_104202_ = z;
	}

	public void m_171327_(float xRot, float yRot, float zRot) {
		this.f_104203_ = xRot;
		this.f_104204_ = yRot;
		this.f_104205_ = zRot;
	}

	/** Moves the pose into this part's frame: offset in pixels (1/16 block), then Z, Y, X turns. */
	public void m_104299_(PoseStack poseStack) {
		poseStack.m_85837_(f_104200_ / 16.0F, f_104201_ / 16.0F, f_104202_ / 16.0F);
		// Only the pose matrix is turned here; Minecraft's rotation also turns the normal matrix.
		if (f_104203_ != 0.0F || f_104204_ != 0.0F || f_104205_ != 0.0F)
			poseStack.m_85850_().m_252922_().rotateZYX(f_104205_, f_104204_, f_104203_);
		if (f_233553_ != 1.0F || f_233554_ != 1.0F || f_233555_ != 1.0F)
			poseStack.m_85841_(f_233553_, f_233554_, f_233555_);
	}

	/** Draws the visible boxes of this part and its children, six faces of four vertices each. */
	public void m_104306_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float red, float green, float blue, float alpha) {
		if (!f_104207_ || (cubes.isEmpty() && children.isEmpty()))
			return;
		poseStack.m_85836_();
		m_104299_(poseStack);
		Matrix4f pose = poseStack.m_85850_().m_252922_();
		for (Cube cube : cubes)
			cube.emit(pose, consumer, light, overlay, red, green, blue, alpha);
		for (ModelPart child : children.values())
			child.m_104306_(poseStack, consumer, light, overlay, red, green, blue, alpha);
		poseStack.m_85849_();
	}

	/** A box, in pixels. */
	public static final class Cube {
		private static final int[][] FACES = { { 0, 1, 3, 2 }, { 4, 6, 7, 5 }, { 0, 4, 5, 1 }, { 2, 3, 7, 6 }, { 0, 2, 6, 4 }, { 1, 5, 7, 3 } };
		private final float[] min;
		private final float[] max;

		public Cube(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
			this.min = new float[] { minX, minY, minZ };
			this.max = new float[] { maxX, maxY, maxZ };
		}

		public void emit(Matrix4f pose, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a) {
			Vector4f[] corners = new Vector4f[8];
			for (int i = 0; i < 8; i++) {
				corners[i] = new Vector4f(((i & 4) == 0 ? min[0] : max[0]) / 16.0F, ((i & 2) == 0 ? min[1] : max[1]) / 16.0F, ((i & 1) == 0 ? min[2] : max[2]) / 16.0F, 1.0F);
				pose.transform(corners[i]);
			}
			// Every vertex gets texture coordinates of zero and a zero normal, unlike Minecraft,
			// which gives each vertex its texture coordinate and its face's normal.
			for (int[] face : FACES)
				for (int corner : face)
					consumer.vertex(corners[corner].x, corners[corner].y, corners[corner].z, r, g, b, a, 0.0F, 0.0F, overlay, light, 0.0F, 0.0F, 0.0F);
		}
	}
}
