// Stand-in for Minecraft's EvokerFangsModel (host): plain behaviour, only what this mod calls.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

/** A pair of jaws on a base; they rise out of the ground and snap shut as the bite goes on. */
public class EvokerFangsModel<T extends Entity> extends EntityModel<T> {
	private final ModelPart root;
	private final ModelPart upperJaw;
	private final ModelPart lowerJaw;

	public EvokerFangsModel(ModelPart root) {
		this.root = root;
		this.upperJaw = root.m_171324_("upper_jaw");
		this.lowerJaw = root.m_171324_("lower_jaw");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.m_171576_();
		CubeDeformation none = CubeDeformation.f_171458_;
		root.m_171599_("base", CubeListBuilder.m_171558_().m_171488_(0, 0, 0, 10, 12, 10, none), PartPose.m_171419_(-5, 24, -5));
		root.m_171599_("upper_jaw", CubeListBuilder.m_171558_().m_171488_(0, 0, 0, 4, 14, 8, none), PartPose.m_171419_(1.5F, 24, -4));
		// The lower jaw gets only an offset in this stub; Minecraft's also turns it half a turn
		// about Y, so that the two jaws face each other.
		root.m_171599_("lower_jaw", CubeListBuilder.m_171558_().m_171488_(0, 0, 0, 4, 14, 8, none), PartPose.m_171419_(-1.5F, 24, 4));
		return LayerDefinition.m_171565_(mesh, 64, 32);
	}

	/** limbSwing carries the bite's progress, 0 to 1. */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		float open = Math.min(1.0F, limbSwing * 2.0F);
		float bite = 1.0F - open * open * open;
		upperJaw.f_104205_ = (float) Math.PI - bite * 0.35F * (float) Math.PI;
		lowerJaw.f_104205_ = (float) Math.PI + bite * 0.35F * (float) Math.PI;
		float rise = (limbSwing + Mth.m_14031_(limbSwing * 2.7F)) * 0.6F * 12.0F;
		upperJaw.f_104201_ = 24.0F - rise;
		// Only the jaws rise in this stub; Minecraft's also moves the base to the same height.
		lowerJaw.f_104201_ = upperJaw.f_104201_;
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float red, float green, float blue, float alpha) {
		root.m_104306_(poseStack, consumer, light, overlay, red, green, blue, alpha);
	}
}
