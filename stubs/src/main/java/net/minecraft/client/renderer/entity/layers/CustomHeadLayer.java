// Stand-in for Minecraft's CustomHeadLayer (host): plain behaviour, only what this mod calls.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

/** Where an item worn on the head is drawn; only that placement is used here. */
public class CustomHeadLayer {
	/** From the head's origin to a worn item: half a block up, turned to face forward, at 5/8 size (a villager's head sits a little higher). */
	public static void m_174483_(PoseStack poseStack, boolean villager) {
		poseStack.m_252880_(0.0F, villager ? -0.5625F : -0.5F, 0.0F);
		poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));
		poseStack.m_85841_(0.625F, -0.625F, -0.625F);
	}
}
