// Stand-in for Minecraft's WalkAnimationState (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity;

/** How far the legs have swung (position) and how hard they swing now (speed). */
public class WalkAnimationState {
	private float speed;
	private float position;

	public void update(float movedDistance) {
		float target = Math.min(movedDistance * 4.0F, 1.0F);
		speed += (target - speed) * 0.4F;
		position += speed;
	}

	public float m_267711_(float partialTick) {
		return speed;
	}

	public float m_267590_(float partialTick) {
		return position;
	}
}
