package net.mcreator.thestrongvindicator.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.AbstractIllager;

public class BulkerModel<T extends AbstractIllager> extends BulkerBaseModel<T> {

    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
        new ResourceLocation("the_strong_vindicator", "bulker"), "main");

    /**
     * Child names must match those created in createBodyLayer. The phase-one bulker is an illager
     * with a broad body: head, body, both arms and both legs hang straight from main, and the
     * base model's default walk drives them.
     */
    public BulkerModel(ModelPart root) {
        super(root);

        ModelPart main = root.m_171324_("main");
        this.head = main.m_171324_("head");
        this.rightArm = main.m_171324_("right_arm");
        this.leftArm = main.m_171324_("left_arm");
        this.rightLeg = main.m_171324_("right_leg");
        this.leftLeg = main.m_171324_("left_leg");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // main sits at y 0, so every part is placed as on a plain illager, only wider at the body.
        PartDefinition main = partdefinition.m_171599_("main", CubeListBuilder.m_171558_(), PartPose.f_171404_);
        PartDefinition head = main.m_171599_("head", CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171488_(-4.0F, -10.0F, -4.0F, 8.0F, 10.0F, 8.0F, new CubeDeformation(0.0F)),
                PartPose.f_171404_);
        head.m_171599_("nose", CubeListBuilder.m_171558_()
                .m_171514_(24, 0).m_171488_(-1.0F, -1.0F, -6.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, -2.0F, 0.0F));
        main.m_171599_("body", CubeListBuilder.m_171558_()
                .m_171514_(0, 18).m_171488_(-6.0F, 0.0F, -4.0F, 12.0F, 12.0F, 8.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 38).m_171488_(-6.0F, 0.0F, -4.0F, 12.0F, 18.0F, 8.0F, new CubeDeformation(0.5F)),
                PartPose.f_171404_);
        // Both arms use the texture region at 40 by 18 and both legs the one at 40, 46, all
        // within the 64 by 64 texture.
        main.m_171599_("right_arm", CubeListBuilder.m_171558_()
                .m_171514_(40, 18).m_171480_().m_171488_(-4.0F, -2.0F, -2.0F, 5.0F, 14.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171419_(-7.0F, 2.0F, 0.0F));
        main.m_171599_("left_arm", CubeListBuilder.m_171558_()
                .m_171514_(40, 18).m_171488_(-1.0F, -2.0F, -2.0F, 5.0F, 14.0F, 5.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(7.0F, 2.0F, 0.0F));
        main.m_171599_("right_leg", CubeListBuilder.m_171558_()
                .m_171514_(40, 46).m_171480_().m_171488_(-2.5F, 0.0F, -2.5F, 5.0F, 12.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171419_(-3.0F, 12.0F, 0.0F));
        main.m_171599_("left_leg", CubeListBuilder.m_171558_()
                .m_171514_(40, 46).m_171488_(-2.5F, 0.0F, -2.5F, 5.0F, 12.0F, 5.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(3.0F, 12.0F, 0.0F));

        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }
}
