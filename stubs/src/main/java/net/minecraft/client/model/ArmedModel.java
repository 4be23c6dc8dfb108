// Stand-in for Minecraft's ArmedModel (host): plain behaviour, only what this mod calls.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.world.entity.HumanoidArm;

/** A model that can hold items: it moves the pose to the hand. */
public interface ArmedModel {
	void m_6002_(HumanoidArm arm, PoseStack poseStack);
}
