/*
 * Shared base for raider models whose parts can sit anywhere in a part tree. Subclasses find the
 * head, arms, legs and optional crossed-arms part by path with part(), then pass them in with the
 * chain of ancestor parts the arms hang under. Each animation call first restores every part's
 * default pose, then applies walking and head-look rotations. It then resolves an arm pose and
 * overwrites the arm transforms for that pose. translateToHand replays the stored ancestor chain
 * and then the chosen arm, so held items land in the hand however deeply the arms are nested.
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

public abstract class BlockbenchIllagerModel<T extends Raider> extends HierarchicalModel<T> implements ArmedModel {

    protected final ModelPart root;
    protected final ModelPart head;
    protected final ModelPart rightArm;
    protected final ModelPart leftArm;
    protected final ModelPart rightLeg;
    protected final ModelPart leftLeg;
    @Nullable
    protected final ModelPart crossedArms;
    /**
     * Ancestors of the arm parts, outermost first; translateToHand applies them in array order, so
     * a wrong order or a missing link shifts held items away from the hand.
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
     * Walks the names from root one level per name, so part(root, "body", "arm") returns body's
     * child arm; an empty path returns root itself.
     */
    protected static ModelPart part(ModelPart root, String... path) {
        ModelPart current = root;
        for (String name : path) {
            current = current.getChild(name);
        }
        return current;
    }

    public ModelPart root() {
        return this.root;
    }

    /**
     * Without this reset, the multiplications on yRot below would compound frame after frame, as
     * would the pivot moves for spellcasting and celebrating.
     */
    private void resetPose() {
        this.root.getAllParts().forEach(ModelPart::resetPose);
    }

    /**
     * Illagers report their own pose; other raiders fall back to celebrating, then attacking when
     * aggressive, else neutral, so celebration outranks aggression.
     */
    private static AbstractIllager.IllagerArmPose resolvePose(Raider entity) {
        if (entity instanceof AbstractIllager illager) {
            return illager.getArmPose();
        }
        if (entity.isCelebrating()) {
            return AbstractIllager.IllagerArmPose.CELEBRATING;
        }
        if (entity.isAggressive()) {
            return AbstractIllager.IllagerArmPose.ATTACKING;
        }
        return AbstractIllager.IllagerArmPose.NEUTRAL;
    }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        this.resetPose();
        // stance is 1 when standing still and reaches 0 once limbSwingAmount hits 0.5; for example
        // 0.25 gives 1 - 0.5 = 0.5, halving the default yaw of legs and arms mid-walk.
        float stance = 1.0F - Mth.clamp(limbSwingAmount * 2.0F, 0.0F, 1.0F);
        this.rightLeg.yRot *= stance;
        this.leftLeg.yRot *= stance;
        this.rightArm.yRot *= stance;
        this.leftArm.yRot *= stance;
        // Degrees to radians: a yaw of 90 becomes 90 / 57.30 ≈ 1.571.
        this.head.yRot = netHeadYaw / (180F / Mth.PI);
        this.head.xRot = headPitch / (180F / Mth.PI);
        // Legs swing in opposite phase at full amplitude; the arms use the slower 0.6662 rate,
        // with the right arm shifted by PI so it moves against the left.
        this.rightLeg.xRot = Mth.cos(limbSwing * 1.0F) * 1.0F * limbSwingAmount;
        this.leftLeg.xRot = Mth.cos(limbSwing * 1.0F) * -1.0F * limbSwingAmount;
        this.rightArm.xRot = Mth.cos(limbSwing * 0.6662F + Mth.PI) * limbSwingAmount;
        this.leftArm.xRot = Mth.cos(limbSwing * 0.6662F) * limbSwingAmount;

        AbstractIllager.IllagerArmPose armPose = resolvePose(entity);
        // Arms show crossed only when the model has a crossed-arms part and either the pose is
        // CROSSED or the raider is neutral, not aggressive and empty-handed; models without the
        // part always keep both arms visible.
        boolean crossed = this.crossedArms != null && (armPose == AbstractIllager.IllagerArmPose.CROSSED
                || armPose == AbstractIllager.IllagerArmPose.NEUTRAL && !entity.isAggressive() && entity.getMainHandItem().isEmpty());
        if (this.crossedArms != null) {
            this.crossedArms.visible = crossed;
        }
        this.rightArm.visible = !crossed;
        this.leftArm.visible = !crossed;

        // An attacking raider with an empty main hand keeps the walking swing; poses with no
        // branch here, such as NEUTRAL and CROSSED, also keep the walking values.
        if (armPose == AbstractIllager.IllagerArmPose.ATTACKING) {
            if (!entity.getMainHandItem().isEmpty()) {
                AnimationUtils.swingWeaponDown(this.rightArm, this.leftArm, entity, this.attackTime, ageInTicks);
            }
        } else if (armPose == AbstractIllager.IllagerArmPose.SPELLCASTING) {
            // Moving the pivots to y 0 and x ±5 raises both arms to the shoulders; resetPose puts
            // them back on the next call.
            this.rightArm.y = 0.0F;
            this.rightArm.x = -5.0F;
            this.leftArm.y = 0.0F;
            this.leftArm.x = 5.0F;
            this.rightArm.xRot = Mth.cos(ageInTicks * 0.6662F) * 0.25F;
            this.leftArm.xRot = Mth.cos(ageInTicks * 0.6662F) * 0.25F;
            this.rightArm.zRot = (float) Math.PI * 3.0F / 4.0F;
            this.leftArm.zRot = -((float) Math.PI * 3.0F / 4.0F);
            this.rightArm.yRot = 0.0F;
            this.leftArm.yRot = 0.0F;
        } else if (armPose == AbstractIllager.IllagerArmPose.BOW_AND_ARROW) {
            // The arms follow the head yaw, and the left arm is offset 0.4 from it. The head
            // itself is left unturned.
            this.rightArm.yRot = -0.1F + this.head.yRot;
            this.rightArm.xRot = (-(float) Math.PI / 2F) + this.head.xRot;
            this.leftArm.xRot = -0.9424779F + this.head.xRot;
            this.leftArm.yRot = this.head.yRot - 0.4F;
            this.leftArm.zRot = (float) Math.PI / 2F;
        } else if (armPose == AbstractIllager.IllagerArmPose.CROSSBOW_HOLD) {
            // Both arms follow head pitch, and the right arm is also yawed 0.5 to one side of the
            // head's yaw.
            this.rightArm.xRot = -1.2566371F + this.head.xRot;
            this.rightArm.yRot = this.head.yRot - 0.5F;
            this.leftArm.xRot = -0.9424779F + this.head.xRot;
            this.leftArm.yRot = this.head.yRot;
        } else if (armPose == AbstractIllager.IllagerArmPose.CROSSBOW_CHARGE) {
            // Charging uses fixed angles that ignore where the head looks.
            this.rightArm.xRot = -0.8F;
            this.rightArm.yRot = 0.2F;
            this.leftArm.xRot = -0.8F;
            this.leftArm.yRot = -0.2F;
        } else if (armPose == AbstractIllager.IllagerArmPose.CELEBRATING) {
            this.rightArm.y = 0.0F;
            this.rightArm.x = -5.0F;
            this.rightArm.xRot = Mth.cos(ageInTicks * 0.6662F) * 0.05F;
            this.rightArm.zRot = 2.670354F;
            this.rightArm.yRot = 0.0F;
            this.leftArm.y = 0.0F;
            this.leftArm.x = 5.0F;
            this.leftArm.xRot = Mth.cos(ageInTicks * 0.6662F) * 0.05F;
            this.leftArm.zRot = -2.3561945F;
            this.leftArm.yRot = 0.0F;
        }
    }

    /**
     * Leaves poseStack at the chosen arm's pivot after applying every ancestor transform first,
     * which is where the item renderer expects to start.
     */
    public void translateToHand(HumanoidArm arm, PoseStack poseStack) {
        for (ModelPart parent : this.armParents) {
            parent.translateAndRotate(poseStack);
        }
        (arm == HumanoidArm.RIGHT ? this.rightArm : this.leftArm).translateAndRotate(poseStack);
    }
}
