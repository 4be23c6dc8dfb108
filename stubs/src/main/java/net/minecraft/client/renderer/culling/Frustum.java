// Stand-in for Minecraft's Frustum (host): plain behaviour, only what this mod calls.
package net.minecraft.client.renderer.culling;

import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/** What the camera can see: here everything in front of it, with no side edges or far limit. */
public class Frustum {
	private final Vec3 camera;
	private final Vec3 look;

	public Frustum(Vec3 camera, Vec3 look) {
		this.camera = camera;
		this.look = look;
	}

	/** Whether any corner of the box lies in front of the camera. */
	public boolean m_113029_(AABB box) {
		for (int i = 0; i < 8; i++) {
			double x = (i & 1) == 0 ? box.f_82288_ : box.f_82291_;
			double y = (i & 2) == 0 ? box.f_82289_ : box.f_82292_;
			double z = (i & 4) == 0 ? box.f_82290_ : box.f_82293_;
			if ((x - camera.f_82479_) * look.f_82479_ + (y - camera.f_82480_) * look.f_82480_ + (z - camera.f_82481_) * look.f_82481_ >= 0.0D)
				return true;
		}
		return false;
	}
}
