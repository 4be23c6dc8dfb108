/*
 * Builds the Villiputian's cube mesh and poses it on each call from the entity's synced state.
 * createBodyLayer defines the part tree, and the constructor then looks parts up by name, so both
 * must use the same names. m_6973_ first resets every animated angle and the root height to rest
 * values, then adds walking leg swing, a bob and a slow arm sway. It then overlays at most one
 * state pose, checked in the order celebrating, agitated, pondering. m_7695_ draws the whole tree
 * through the root.
 */
package net.mcreator.thestrongvindicator.villiputian;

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

/**
 * Model of the Villiputian: a small villager with crossed arms, on a 64x64 texture.
 *
 * <pre>
 *   villiputian ─┬─ upper_body ─┬─ head
 *                │              └─ upper_torso ── arms
 *                └─ right_leg / left_leg
 * </pre>
 */
public class VilliputianModel<T extends VilliputianEntity> extends EntityModel<T>
{
    public static final ModelLayerLocation LAYER_LOCATION =
            new ModelLayerLocation(new ResourceLocation("the_strong_vindicator", "villiputian"), "main");

    /** Resting height of the root part. */
    private static final float ROOT_Y = 18.0F;
    /** Resting pitch of the folded arms. */
    private static final float ARMS_BASE_X = -0.9599F;

    private final ModelPart root;
    private final ModelPart head;
    private final ModelPart upperTorso;
    private final ModelPart arms;
    private final ModelPart rightLeg;
    private final ModelPart leftLeg;

    /**
     * Fields are kept only for the parts that are animated; upper_body is used only as a step to
     * reach the head and torso.
     */
    public VilliputianModel(ModelPart root)
    {
        this.root = root.m_171324_("villiputian");
        ModelPart upperBody = this.root.m_171324_("upper_body");
        this.head = upperBody.m_171324_("head");
        this.upperTorso = upperBody.m_171324_("upper_torso");
        this.arms = this.upperTorso.m_171324_("arms");
        this.rightLeg = this.root.m_171324_("right_leg");
        this.leftLeg = this.root.m_171324_("left_leg");
    }

    public static LayerDefinition createBodyLayer()
    {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition parts = mesh.m_171576_();
        // The child offsets cancel the root's -3.5 x shift. upper_body at +7, then head and torso
        // at a further -3.5, land at x 0. The legs at 2 and 5 land at -1.5 and 1.5, either side of
        // the centre.
        PartDefinition villiputian = parts.m_171599_("villiputian", CubeListBuilder.m_171558_(),
                PartPose.m_171419_(-3.5F, ROOT_Y, 0.0F));

        // The upper body carries the head, torso and arms
        PartDefinition upperBody = villiputian.m_171599_("upper_body", CubeListBuilder.m_171558_(),
                PartPose.m_171419_(7.0F, 0.0F, 0.0F));
        upperBody.m_171599_("head",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 14).m_171488_(-2.5F, -6.0F, -2.5F, 5.0F, 6.0F, 5.0F, new CubeDeformation(0.0F))
                        .m_171514_(20, 22).m_171488_(-1.0F, -3.0F, -4.5F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(-3.5F, -6.0F, 0.0F));
        // Both torso cubes share an origin and width; the first is 10 tall and inflated by 0.2, so
        // it wraps just outside the 6-tall second cube.
        PartDefinition upperTorso = upperBody.m_171599_("upper_torso",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 0).m_171488_(-2.5F, 0.0F, -2.0F, 5.0F, 10.0F, 4.0F, new CubeDeformation(0.2F))
                        .m_171514_(18, 0).m_171488_(-2.5F, 0.0F, -2.0F, 5.0F, 6.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(-3.5F, -6.0F, 0.0F));

        // Crossed arms
        upperTorso.m_171599_("arms",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 25).m_171488_(2.5F, -1.0F, -1.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F))
                        .m_171514_(0, 25).m_171480_().m_171488_(-4.5F, -1.0F, -1.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F))
                                .m_171555_(false)
                        .m_171514_(18, 10).m_171488_(-2.5F, 1.0F, -1.0F, 5.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 1.5F, -0.5F, ARMS_BASE_X, 0.0F, 0.0F));

        villiputian.m_171599_("right_leg",
                CubeListBuilder.m_171558_()
                        .m_171514_(20, 14).m_171480_().m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F))
                                .m_171555_(false),
                PartPose.m_171419_(2.0F, 0.0F, 0.0F));
        villiputian.m_171599_("left_leg",
                CubeListBuilder.m_171558_()
                        .m_171514_(20, 14).m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(5.0F, 0.0F, 0.0F));
        // The 64 by 64 size must match the texture layout the UV offsets above were placed on.
        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks,
            float netHeadYaw, float headPitch)
    {
        // Every value this method later adds to is reset first. Parts keep their pose between
        // calls, so the += lines would otherwise pile up across frames.
        this.root.f_104201_ = ROOT_Y;

        // Incoming angles are in degrees and parts take radians, so a headPitch of 90 becomes
        // about 1.571.
        this.head.f_104203_ = headPitch * ((float) Math.PI / 180F);
        this.head.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
        this.head.f_104205_ = 0.0F;
        this.arms.f_104203_ = ARMS_BASE_X;
        this.arms.f_104204_ = 0.0F;
        this.arms.f_104205_ = 0.0F;
        this.upperTorso.f_104203_ = 0.0F;
        // The π offset puts the legs in opposite phase. At limbSwingAmount 0 both stay at 0; at 1
        // each swings up to 1.2 radians, and the bob added next peaks twice per stride at 0.6
        // units.
        this.rightLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
        this.leftLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.2F * limbSwingAmount;

        // Walking bob and idle arm sway
        this.root.f_104201_ += Math.abs(Mth.m_14089_(limbSwing * 0.6662F)) * 0.6F * limbSwingAmount;
        // The sway adds at most ±0.02 radians to the folded pitch; each state branch below sets
        // the arm pitch outright and drops it.
        this.arms.f_104203_ += Mth.m_14031_(ageInTicks * 0.067F) * 0.02F;

        // Only one branch runs, so an entity that is celebrating while also agitated or pondering
        // shows only the celebration.
        if (entity.isCelebrating())
        {
            // Arms thrown up, bouncing
            this.arms.f_104203_ = -2.5F + Mth.m_14031_(ageInTicks * 0.5F) * 0.2F;
            // Roll uses cosine at the same 0.5 rate as the pitch's sine, so the two motions run a
            // quarter cycle apart.
            this.arms.f_104205_ = Mth.m_14089_(ageInTicks * 0.5F) * 0.15F;
            // Model y grows downward, so subtracting lifts the whole body by up to 2 units; the
            // absolute sine gives one hop per half period.
            this.root.f_104201_ -= Math.abs(Mth.m_14031_(ageInTicks * 0.4F)) * 2.0F;
            this.head.f_104203_ -= 0.2F;
        }
        else if (entity.isAgitated())
        {
            // Head shaking, arms raised and trembling
            this.head.f_104204_ += Mth.m_14031_(ageInTicks * 1.3F) * 0.4F;
            // Gives -1.3599 radians. The roll shares the head shake's 1.3 rate, so both tremble in
            // step.
            this.arms.f_104203_ = ARMS_BASE_X - 0.4F;
            this.arms.f_104205_ = Mth.m_14031_(ageInTicks * 1.3F) * 0.05F;
        }
        else if (entity.isPondering())
        {
            // Head tipped down and swaying; arms held higher
            this.head.f_104203_ += 0.4F;
            // These add to the tracked head angles set above rather than replace them, so she
            // still faces the player while the head tips down 0.4 radians.
            this.head.f_104204_ += Mth.m_14031_(ageInTicks * 0.1F) * 0.15F;
            this.head.f_104205_ = Mth.m_14031_(ageInTicks * 0.12F) * 0.1F;
            // Set outright at -1.3 ± 0.04, which drops the small sway added earlier.
            this.arms.f_104203_ = -1.3F + Mth.m_14031_(ageInTicks * 0.2F) * 0.04F;
        }
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay,
            float red, float green, float blue, float alpha)
    {
        // Rendering the root also draws its children, so this one call draws every part.
        this.root.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
