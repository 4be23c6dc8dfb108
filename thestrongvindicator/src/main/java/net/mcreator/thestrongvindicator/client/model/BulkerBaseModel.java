/*
 * Shared pose logic for illager models. The base stores only root; the five part fields must be
 * assigned by a subclass before m_6973_ first runs. m_6973_ clears every part, scales yaw by
 * stance and aims the head. It then calls the animateWalk hook, applies the arm override for the
 * entity's arm pose, and calls animateExtra last. Because animateExtra runs after every base
 * write, whatever it sets wins, while animateWalk's arm angles can still be replaced by the pose
 * branches.
 */
package net.mcreator.thestrongvindicator.client.model;

import net.minecraft.client.model.AnimationUtils;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.monster.AbstractIllager;

// Illager-style animation base; subclasses assign the part fields and may override the walk
// and extra animation hooks.
public abstract class BulkerBaseModel<T extends AbstractIllager> extends HierarchicalModel<T> {
    protected final ModelPart root;

    /**
     * These fields are not final and are not set by this class. m_6973_ and animateWalk
     * dereference them without checks, so a subclass must assign all five before the first m_6973_
     * call.
     */
    protected ModelPart head;
    protected ModelPart rightArm;
    protected ModelPart leftArm;
    protected ModelPart rightLeg;
    protected ModelPart leftLeg;

    protected BulkerBaseModel(ModelPart root) {
        this.root = root;
    }

    @Override
    public ModelPart m_142109_() {
        return this.root;
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Reset runs before the *= lines, so stance scales each part's reset f_104204_ rather than
        // last frame's.
        this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
        // Example: limbSwingAmount 0.1 gives stance 0.8; at 0.5 and above, stance is 0.
        float stance = 1.0F - Mth.m_14036_(limbSwingAmount * 2.0F, 0.0F, 1.0F);
        this.rightLeg.f_104204_ *= stance;
        this.leftLeg.f_104204_ *= stance;
        this.rightArm.f_104204_ *= stance;
        this.leftArm.f_104204_ *= stance;
        this.head.f_104204_ = netHeadYaw / (180.0F / (float) Math.PI);
        this.head.f_104203_ = headPitch / (180.0F / (float) Math.PI);
        // The walk hook runs before the pose switch, so any branch that writes the arms' f_104203_
        // replaces the walk swing, while the legs keep theirs.
        this.animateWalk(entity, limbSwing, limbSwingAmount, ageInTicks);
        AbstractIllager.IllagerArmPose pose = entity.m_6768_();
        if (pose == AbstractIllager.IllagerArmPose.ATTACKING) {
            // When the main-hand item's m_41619_ is true, nothing here runs and the walk swing
            // stays.
            if (!entity.m_21205_().m_41619_()) {
                // ageInTicks minus tickCount gives the partial tick
                float attackTime = entity.m_21324_(ageInTicks - (float) entity.f_19797_);
                AnimationUtils.m_102091_(this.rightArm, this.leftArm, entity, attackTime, ageInTicks);
            }
        } else if (pose == AbstractIllager.IllagerArmPose.SPELLCASTING) {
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

        // Only entity and ageInTicks are passed, so an override that needs head angles or walk
        // input must read them from the part fields already set above.
        this.animateExtra(entity, ageInTicks);
    }

    // Hook for subclass-specific animation, called after the shared base motion.
    protected void animateExtra(T entity, float ageInTicks) {
    }

    /**
     * Default walk: the legs share one phase at the full limbSwing rate with opposite sign, and
     * the arms run at 0.6662 of it with π added on the right. An override that skips these arm
     * lines leaves the arms' f_104203_ at their reset values.
     */
    protected void animateWalk(T entity, float limbSwing, float limbSwingAmount, float ageInTicks) {
        this.rightLeg.f_104203_ = Mth.m_14089_(limbSwing * 1.0F) * 1.0F * limbSwingAmount;
        this.leftLeg.f_104203_ = Mth.m_14089_(limbSwing * 1.0F) * -1.0F * limbSwingAmount;
        this.rightArm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount;
        this.leftArm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * limbSwingAmount;
    }
}
