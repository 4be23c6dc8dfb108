// Stand-in for Minecraft's AnimationUtils (host): plain behaviour, only what this mod calls.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;

public class AnimationUtils {
	/** Zombie arms: held out straight ahead, raised higher while attacking, swaying a little. */
	public static void m_102102_(ModelPart leftArm, ModelPart rightArm, boolean aggressive, float attackTime, float ageInTicks) {
		float swing = Mth.m_14031_(attackTime * (float) Math.PI);
		float raise = aggressive ? -(float) Math.PI / 1.5F : -(float) Math.PI / 2.25F;
		float sway = Mth.m_14089_(ageInTicks * 0.09F) * 0.05F;
		rightArm.f_104203_ = raise + swing * 1.2F + Mth.m_14031_(ageInTicks * 0.067F) * 0.05F;
		leftArm.f_104203_ = raise + swing * 1.2F - Mth.m_14031_(ageInTicks * 0.067F) * 0.05F;
		rightArm.f_104205_ = sway + 0.05F;
		leftArm.f_104205_ = -sway - 0.05F;
	}
}
