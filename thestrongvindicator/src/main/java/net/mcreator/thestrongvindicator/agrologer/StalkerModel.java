/*
 * Builds a mesh of one tall body box on four short legs, all under a "Stalker" part, and animates
 * it by swinging the legs in diagonal pairs and rocking the body while walking. createBodyLayer
 * fixes the part names the constructor looks up, so the two must change together. m_6973_ resets
 * and reposes the parts each frame, and m_7695_ draws the tree from the "Stalker" part.
 */
package net.mcreator.thestrongvindicator.agrologer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

public class StalkerModel<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("the_strong_vindicator", "stalker"), "main");
	/**
	 * Second location for this mesh, baked by the renderer's power overlay.
	 */
	public static final ModelLayerLocation ARMOR_LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("the_strong_vindicator", "stalker"), "armor");
	private final ModelPart root;
	private final ModelPart stalker;
	private final ModelPart body;
	private final ModelPart leg12;
	private final ModelPart leg13;
	private final ModelPart leg14;
	private final ModelPart leg15;

	/**
	 * The names must match those in createBodyLayer; "group3" is the body.
	 */
	public StalkerModel(ModelPart root) {
		this.root = root;
		this.stalker = root.m_171324_("Stalker");
		this.body = this.stalker.m_171324_("group3");
		this.leg12 = this.stalker.m_171324_("leg12");
		this.leg13 = this.stalker.m_171324_("leg13");
		this.leg14 = this.stalker.m_171324_("leg14");
		this.leg15 = this.stalker.m_171324_("leg15");
	}

	public static LayerDefinition createBodyLayer() {
		// Zero deformation gives the plain mesh; a larger value inflates every cube by that
		// amount.
		return createBodyLayer(new CubeDeformation(0.0F));
	}

	public static LayerDefinition createBodyLayer(CubeDeformation deformation) {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Pivot at y 22; the children sit 6 above it, so body and legs meet at y 16.
		PartDefinition Stalker = partdefinition.m_171599_("Stalker", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 22.0F, 0.0F));

		// The body box rises 21 units from its pivot, and its texture spans 44 by 31 pixels from
		// the corner, which is why the legs start at v 31.
		Stalker.m_171599_("group3", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-6.0F, -21.0F, -5.0F, 12.0F, 21.0F, 10.0F, deformation),
				PartPose.m_171419_(0.0F, -6.0F, 0.0F));

		// Legs hang 8 units down to y 24. The back legs at z +3 reach from -1 to 5 and the front
		// legs at z -3 from -5 to 1, so each pair extends away from the centre.
		Stalker.m_171599_("leg12", CubeListBuilder.m_171558_().m_171514_(0, 31).m_171488_(-3.0F, 0.0F, -1.0F, 6.0F, 8.0F, 6.0F, deformation),
				PartPose.m_171419_(-3.0F, -6.0F, 3.0F));

		Stalker.m_171599_("leg13", CubeListBuilder.m_171558_().m_171514_(0, 31).m_171488_(-3.0F, 0.0F, -1.0F, 6.0F, 8.0F, 6.0F, deformation),
				PartPose.m_171419_(3.0F, -6.0F, 3.0F));

		Stalker.m_171599_("leg14", CubeListBuilder.m_171558_().m_171514_(0, 31).m_171488_(-3.0F, 0.0F, -5.0F, 6.0F, 8.0F, 6.0F, deformation),
				PartPose.m_171419_(-3.0F, -6.0F, -3.0F));

		Stalker.m_171599_("leg15", CubeListBuilder.m_171558_().m_171514_(0, 31).m_171488_(-3.0F, 0.0F, -5.0F, 6.0F, 8.0F, 6.0F, deformation),
				PartPose.m_171419_(3.0F, -6.0F, -3.0F));

		// Texture is 64 by 64, and all four legs share one texture area.
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// 1. Сброс позы всех частей, чтобы повороты не накладывались друг на друга
		this.root.m_171331_().forEach(ModelPart::m_233569_);

		// 2. Анимация ног
		this.leg12.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
		// leg13 and leg14 run half a cycle behind leg12 and leg15, so diagonal legs swing together
		// by up to 1.4 times limbSwingAmount radians; the body rocks at half that rate, by up to
		// 0.06 times it.
		this.leg13.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + 3.1415927F) * 1.4F * limbSwingAmount;
		this.leg14.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + 3.1415927F) * 1.4F * limbSwingAmount;
		this.leg15.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;

		// 3. Покачивание тела
		this.body.f_104205_ = Mth.m_14089_(limbSwing * 0.3331F) * 0.06F * limbSwingAmount;
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Only the "Stalker" part is drawn; every cube hangs beneath it, and the root adds none of
		// its own.
		stalker.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
