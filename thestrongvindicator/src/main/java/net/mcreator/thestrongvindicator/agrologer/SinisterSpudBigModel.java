/*
 * Describes and animates the larger sinister spud model: a solid 8 by 12 by 8 body with two
 * crossed pairs of flat planes on a 64 by 64 texture, one pair standing on top and one hanging
 * below. m_6973_ reads the entity's synced shaking flag to choose between a fast, wide wobble and
 * a slow, slight sway. m_7695_ draws everything through the single sinister_spud_big part, which
 * is also the only part animated.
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

// La hiérarchie est simple : sinister_spud_big > group12, group13
public class SinisterSpudBigModel<T extends SinisterSpudEntity> extends EntityModel<T> {

	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("the_strong_vindicator", "sinister_spud_big"), "main");

	private final ModelPart root;
	private final ModelPart spud;

	public SinisterSpudBigModel(ModelPart root) {
		this.root = root;
		this.spud = root.m_171324_("sinister_spud_big");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		PartDefinition sinister_spud_big = partdefinition.m_171599_("sinister_spud_big", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -10.0F, -4.0F, 8.0F, 12.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// The planes have zero depth. group12 sits at y -10, the top face of the body, and is
		// turned 0.7854 rad (45 degrees), while cube_r1 adds 1.5708 (90 degrees), so the two
		// planes cross at right angles. cube_r1 sits 2 lower and its box starts 2 higher, so it
		// covers the same span as its parent.
		PartDefinition group12 = sinister_spud_big.m_171599_("group12", CubeListBuilder.m_171558_().m_171514_(18, 20).m_171488_(-4.0F, -10.0F, 0.0F, 8.0F, 10.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -10.0F, 0.5F, 0.0F, 0.7854F, 0.0F));

		group12.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(18, 20).m_171488_(-4.0F, -8.0F, 0.0F, 8.0F, 10.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -2.0F, 0.0F, 0.0F, 1.5708F, 0.0F));

		// group13 starts at y 2, the body's bottom face, and its 9-wide planes extend 10 downward,
		// crossed the same way with the child turned -90 degrees.
		PartDefinition group13 = sinister_spud_big.m_171599_("group13", CubeListBuilder.m_171558_().m_171514_(0, 20).m_171488_(-4.5F, 0.0F, 0.0F, 9.0F, 10.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 2.0F, 0.0F, 0.0F, 0.7854F, 0.0F));

		group13.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(0, 20).m_171488_(-4.5F, 0.0F, 0.0F, 9.0F, 10.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, -1.5708F, 0.0F));

		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		root.m_171331_().forEach(ModelPart::m_233569_);
		// Only the spud part is rotated; its children follow it. While shaking, the arguments grow
		// by 2.2 and 1.9 per tick with factors 0.14 and 0.08, against 0.1 and 0.08 per tick with
		// factors 0.03 and 0.02 at rest. The shake therefore runs about twenty times faster, with
		// factors several times larger.
		if (entity.isShaking()) {
			spud.f_104205_ = Mth.m_14031_(ageInTicks * 2.2F) * 0.14F;
			spud.f_104203_ = Mth.m_14089_(ageInTicks * 1.9F) * 0.08F;
		} else {
			spud.f_104205_ = Mth.m_14031_(ageInTicks * 0.1F) * 0.03F;
			spud.f_104203_ = Mth.m_14089_(ageInTicks * 0.08F) * 0.02F;
		}
	}

	@Override
	public void m_7695_(PoseStack ps, VertexConsumer vc, int light, int overlay, float r, float g, float b, float a) {
		spud.m_104306_(ps, vc, light, overlay, r, g, b, a);
	}
}
