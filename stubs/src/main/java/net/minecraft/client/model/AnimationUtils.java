// Stand-in for Minecraft's AnimationUtils (host): plain behaviour, only what this mod calls.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.CrossbowItem;

public class AnimationUtils {
	/** Idle arms: a slow sway out and back. */
	public static void m_102082_(ModelPart rightArm, ModelPart leftArm, float ageInTicks) {
		rightArm.f_104205_ += Mth.m_14089_(ageInTicks * 0.09F) * 0.05F + 0.05F;
		leftArm.f_104205_ -= Mth.m_14089_(ageInTicks * 0.09F) * 0.05F + 0.05F;
		rightArm.f_104203_ += Mth.m_14031_(ageInTicks * 0.067F) * 0.05F;
		leftArm.f_104203_ -= Mth.m_14031_(ageInTicks * 0.067F) * 0.05F;
	}

	/** Crossbow held up to aim: both arms raised along where the head looks. */
	public static void m_102097_(ModelPart rightArm, ModelPart leftArm, ModelPart head, boolean rightHanded) {
		ModelPart main = rightHanded ? rightArm : leftArm, off = rightHanded ? leftArm : rightArm;
		float side = rightHanded ? 1.0F : -1.0F;
		main.f_104204_ = head.f_104204_ - 0.3F * side;
		off.f_104204_ = head.f_104204_ + 0.6F * side;
		main.f_104203_ = head.f_104203_ - (float) Math.PI / 2.0F + 0.1F;
		off.f_104203_ = head.f_104203_ - 1.5F;
	}

	/** Crossbow being charged: the off arm draws the string back as the charge fills. */
	public static void m_102086_(ModelPart rightArm, ModelPart leftArm, LivingEntity entity, boolean rightHanded) {
		ModelPart main = rightHanded ? rightArm : leftArm, off = rightHanded ? leftArm : rightArm;
		float side = rightHanded ? 1.0F : -1.0F;
		main.f_104204_ = -0.8F * side;
		main.f_104203_ = -0.97F;
		off.f_104203_ = main.f_104203_;
		float charge = Mth.m_14036_((float) entity.m_21252_() / CrossbowItem.m_40939_(entity.m_21211_()), 0.0F, 1.0F);
		off.f_104204_ = Mth.m_14179_(charge, 0.4F, 0.85F) * side;
		off.f_104203_ = Mth.m_14179_(charge, off.f_104203_, -(float) Math.PI / 2.0F);
	}

	/** Swinging a weapon: the arms come down from overhead as the swing goes on, with a little sway. */
	public static <T extends net.minecraft.world.entity.Mob> void m_102091_(ModelPart rightArm, ModelPart leftArm, T mob, float attackTime, float ageInTicks) {
		float swing = Mth.m_14031_(attackTime * (float) Math.PI);
		float lift = Mth.m_14031_((1.0F - (1.0F - attackTime) * (1.0F - attackTime)) * (float) Math.PI);
		rightArm.f_104205_ = 0.0F;
		leftArm.f_104205_ = 0.0F;
		rightArm.f_104204_ = 0.15707964F;
		leftArm.f_104204_ = -0.15707964F;
		rightArm.f_104203_ = -1.8849558F + Mth.m_14089_(ageInTicks * 0.09F) * 0.15F + swing * 2.2F - lift * 0.4F;
		leftArm.f_104203_ = -1.8849558F + Mth.m_14089_(ageInTicks * 0.09F) * 0.15F + swing * 1.2F - lift * 0.4F;
	}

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
