/*
 * Shared animation for raider models whose parts a subclass passes to the constructor. part()
 * helps find those parts by following a chain of child names from a root. m_6973_ clears every
 * part, sets head and walk angles, and then picks an arm pose through resolvePose; that pose's
 * branch may overwrite the arm values. crossedArms and the two arms get opposite f_104207_ values.
 * m_6002_ applies each armParents entry and then the chosen arm to a PoseStack, so held items
 * follow the whole parent chain.
 */
package net.mcreator.thestrongvindicator.client.model;

import com.mojang.blaze3d.vertex.PoseStack;

import javax.annotation.Nullable;

import net.minecraft.client.model.AnimationUtils;
import net.minecraft.client.model.ArmedModel;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.raid.Raider;

// Illager-style animation for Blockbench models whose parts are passed in by the subclass.
// armParents are the parts whose transforms are applied before the arm when placing held items.
public abstract class BlockbenchIllagerModel<T extends Raider> extends HierarchicalModel<T> implements ArmedModel {
    protected final ModelPart root;
    protected final ModelPart head;
    protected final ModelPart rightArm;
    protected final ModelPart leftArm;
    protected final ModelPart rightLeg;
    protected final ModelPart leftLeg;
    /**
     * May be null for models without a separate crossed-arms part. In that case crossed is always
     * false and both arms' f_104207_ is always true.
     */
    @Nullable
    protected final ModelPart crossedArms;
    /**
     * Varargs, so it may be empty, in which case m_6002_ applies only the arm itself. Otherwise
     * entries are applied in array order before the arm.
     */
    private final ModelPart[] armParents;

    protected BlockbenchIllagerModel(ModelPart root, ModelPart head, ModelPart rightArm, ModelPart leftArm, ModelPart rightLeg, ModelPart leftLeg, @Nullable ModelPart crossedArms, ModelPart... armParents) {
        this.root = root;
        this.head = head;
        this.rightArm = rightArm;
        this.leftArm = leftArm;
        this.rightLeg = rightLeg;
        this.leftLeg = leftLeg;
        this.crossedArms = crossedArms;
        this.armParents = armParents;
    }

    /**
     * Each name is looked up on the part found by the previous one; with no names, root itself is
     * returned.
     */
    protected static ModelPart part(ModelPart root, String... path) {
        ModelPart current = root;
        for (String name : path) {
            current = current.m_171324_(name);
        }
        return current;
    }

    @Override
    public ModelPart m_142109_() {
        return this.root;
    }

    private void resetPose() {
        this.root.m_171331_().forEach(ModelPart::m_233569_);
    }

    // Raiders that are not illagers get a pose derived from celebrating/aggressive state.
    private static AbstractIllager.IllagerArmPose resolvePose(Raider entity) {
        if (entity instanceof AbstractIllager illager) {
            return illager.m_6768_();
        }

        // m_37888_ is checked before m_5912_, so a raider true on both gets CELEBRATING. CROSSED,
        // SPELLCASTING and the bow and crossbow poses come only from AbstractIllager instances.
        if (entity.m_37888_()) {
            return AbstractIllager.IllagerArmPose.CELEBRATING;
        }

        if (entity.m_5912_()) {
            return AbstractIllager.IllagerArmPose.ATTACKING;
        }

        return AbstractIllager.IllagerArmPose.NEUTRAL;
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // This must come first: the four *= lines below scale whatever it leaves in each part's
        // f_104204_.
        this.resetPose();

        // Example: limbSwingAmount 0.25 doubles to 0.5, so stance is 0.5 and the four f_104204_
        // values are halved; at 0.5 or above, stance is 0.
        float stance = 1.0F - Mth.m_14036_(limbSwingAmount * 2.0F, 0.0F, 1.0F);
        this.rightLeg.f_104204_ *= stance;
        this.leftLeg.f_104204_ *= stance;
        this.rightArm.f_104204_ *= stance;
        this.leftArm.f_104204_ *= stance;

        // Dividing by 180/π turns degrees into radians; a netHeadYaw of 45 gives about 0.785.
        this.head.f_104204_ = netHeadYaw / (180.0F / (float) Math.PI);
        this.head.f_104203_ = headPitch / (180.0F / (float) Math.PI);

        // The legs share one phase with opposite sign, and the arms use a slower phase with π
        // added on the right, so each limb moves opposite its partner. The pose branches below may
        // replace these arm values.
        this.rightLeg.f_104203_ = Mth.m_14089_(limbSwing * 1.0F) * 1.0F * limbSwingAmount;
        this.leftLeg.f_104203_ = Mth.m_14089_(limbSwing * 1.0F) * -1.0F * limbSwingAmount;
        this.rightArm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount;
        this.leftArm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * limbSwingAmount;

        AbstractIllager.IllagerArmPose pose = resolvePose(entity);
        // NEUTRAL counts as crossed only when m_5912_ is false and m_21205_().m_41619_() is true.
        // CROSSED counts whenever a crossedArms part exists.
        boolean crossed = this.crossedArms != null && (pose == AbstractIllager.IllagerArmPose.CROSSED
                || (pose == AbstractIllager.IllagerArmPose.NEUTRAL && !entity.m_5912_() && entity.m_21205_().m_41619_()));
        if (this.crossedArms != null) {
            this.crossedArms.f_104207_ = crossed;
        }

        this.rightArm.f_104207_ = !crossed;
        this.leftArm.f_104207_ = !crossed;

        if (pose == AbstractIllager.IllagerArmPose.ATTACKING) {
            // When m_41619_ is true for the main-hand item, the walk swing is kept. Otherwise
            // f_102608_ is handed to AnimationUtils with both arms.
            if (!entity.m_21205_().m_41619_()) {
                AnimationUtils.m_102091_(this.rightArm, this.leftArm, entity, this.f_102608_, ageInTicks);
            }
        } else if (pose == AbstractIllager.IllagerArmPose.SPELLCASTING) {
            // Both arms move to x -5 and +5 at y 0 and share one f_104203_ wave, so they rise and
            // fall together.
            this.rightArm.f_104201_ = 0.0F;
            this.rightArm.f_104200_ = -5.0F;
            this.leftArm.f_104201_ = 0.0F;
            this.leftArm.f_104200_ = 5.0F;
            this.rightArm.f_104203_ = Mth.m_14089_(ageInTicks * 0.6662F) * 0.25F;
            this.leftArm.f_104203_ = Mth.m_14089_(ageInTicks * 0.6662F) * 0.25F;
            this.rightArm.f_104205_ = 2.3561945F;
            this.leftArm.f_104205_ = -2.3561945F;
            this.rightArm.f_104204_ = 0.0F;
            this.leftArm.f_104204_ = 0.0F;
        } else if (pose == AbstractIllager.IllagerArmPose.BOW_AND_ARROW) {
            // The arms follow the head; the left arm's yaw is 0.4 below the head's.
            this.rightArm.f_104204_ = -0.1F + this.head.f_104204_;
            this.rightArm.f_104203_ = (-(float) Math.PI / 2F) + this.head.f_104203_;
            this.leftArm.f_104203_ = -0.9424779F + this.head.f_104203_;
            this.leftArm.f_104204_ = this.head.f_104204_ - 0.4F;
            this.leftArm.f_104205_ = (float) Math.PI / 2F;
        } else if (pose == AbstractIllager.IllagerArmPose.CROSSBOW_HOLD) {
            this.rightArm.f_104203_ = -1.2566371F + this.head.f_104203_;
            this.rightArm.f_104204_ = this.head.f_104204_ - 0.5F;
            this.leftArm.f_104203_ = -0.9424779F + this.head.f_104203_;
            this.leftArm.f_104204_ = this.head.f_104204_;
        } else if (pose == AbstractIllager.IllagerArmPose.CROSSBOW_CHARGE) {
            this.rightArm.f_104203_ = -0.8F;
            this.rightArm.f_104204_ = 0.2F;
            this.leftArm.f_104203_ = -0.8F;
            this.leftArm.f_104204_ = -0.2F;
        } else if (pose == AbstractIllager.IllagerArmPose.CELEBRATING) {
            this.rightArm.f_104201_ = 0.0F;
            this.rightArm.f_104200_ = -5.0F;
            this.rightArm.f_104203_ = Mth.m_14089_(ageInTicks * 0.6662F) * 0.05F;
            this.rightArm.f_104205_ = 2.670354F;
            this.rightArm.f_104204_ = 0.0F;
            this.leftArm.f_104201_ = 0.0F;
            this.leftArm.f_104200_ = 5.0F;
            this.leftArm.f_104203_ = Mth.m_14089_(ageInTicks * 0.6662F) * 0.05F;
            this.leftArm.f_104205_ = -2.3561945F;
            this.leftArm.f_104204_ = 0.0F;
        }
    }

    @Override
    public void m_6002_(HumanoidArm arm, PoseStack poseStack) {
        // Each parent is applied before the arm's own transform, so a held item inherits every
        // listed parent's placement.
        for (ModelPart parent : this.armParents) {
            parent.m_104299_(poseStack);
        }

        (arm == HumanoidArm.RIGHT ? this.rightArm : this.leftArm).m_104299_(poseStack);
    }
}
