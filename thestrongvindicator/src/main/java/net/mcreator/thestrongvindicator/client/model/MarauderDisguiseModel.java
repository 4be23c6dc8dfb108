/*
 * Draws a MarauderEntity either with the MarauderModel pose or with a VillagerModel pose,
 * depending on isRevealed. m_6973_ stores that choice in revealed and m_7695_ reads it, so setup
 * must run before each render; until it does, the villager is drawn.
 */
package net.mcreator.thestrongvindicator.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.thestrongvindicator.entity.MarauderEntity;
import net.minecraft.client.model.ArmedModel;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.VillagerModel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.HumanoidArm;

public class MarauderDisguiseModel<T extends MarauderEntity> extends EntityModel<T> implements ArmedModel {
	private final MarauderModel<T> marauder;
	private final VillagerModel<T> villager;
	private boolean revealed;

	public MarauderDisguiseModel(MarauderModel<T> marauder, VillagerModel<T> villager) {
		this.marauder = marauder;
		this.villager = villager;
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		this.revealed = entity.isRevealed();
		if (this.revealed) {
			// Copies this wrapper's f_102608_ into the marauder model, whose AnimationUtils calls
			// read it.
			this.marauder.f_102608_ = this.f_102608_;
			this.marauder.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		} else {
			this.villager.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
			// Adds a head shake on top of the villager pose. swing reaches 1 once limbSwingAmount
			// is 0.4, so the head sways by up to 0.35 either way.
			float swing = Mth.m_14036_(limbSwingAmount * 2.5F, 0.0F, 1.0F);
			this.villager.m_5585_().f_104204_ += Mth.m_14031_(ageInTicks * 0.9F) * 0.35F * swing;
		}
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		if (this.revealed) {
			this.marauder.m_7695_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		} else {
			this.villager.m_7695_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		}
	}

	@Override
	public void m_6002_(HumanoidArm arm, PoseStack poseStack) {
		// Always uses the marauder's arm chain, even while disguised, when that model keeps
		// whatever pose it last had.
		this.marauder.m_6002_(arm, poseStack);
	}
}
