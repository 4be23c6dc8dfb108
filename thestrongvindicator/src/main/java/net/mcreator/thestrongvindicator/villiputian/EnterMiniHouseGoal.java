/*
 * Sends a VilliputianEntity at night to a free mini house found by
 * MiniHouseBlockEntity.findFreeHouse, then asks MiniHouseBlockEntity.tryEnter to take it in once
 * it is close. m_8036_ picks the house. m_8056_ arms a 600-step timeout and requests a path
 * through moveToHouse. m_8037_ counts down and either tries entry or paths again. m_8045_ keeps
 * going only while a house, time, night and a mob that is neither agitated nor pondering remain.
 * houseBottom is the state shared by these calls; m_8041_ clears it and calls m_26573_ on
 * m_21573_().
 */
package net.mcreator.thestrongvindicator.villiputian;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

/** Éjjel a Villiputian egy szabad mini-házhoz megy és beköltözik. */
public class EnterMiniHouseGoal extends Goal {

    private final VilliputianEntity mob;
    private final double speed;
    @Nullable
    private BlockPos houseBottom;
    private int timeout;

    public EnterMiniHouseGoal(VilliputianEntity mob, double speed) {
        this.mob = mob;
        this.speed = speed;
        // Claims only the MOVE flag, so goals that need other flags can run alongside it.
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        // Skips the search unless f_46443_ is false and the m_188503_(20) draw is zero, so the
        // findFreeHouse scan below does not run on every check.
        if (this.mob.m_9236_().f_46443_ || this.mob.m_217043_().m_188503_(20) != 0) {
            return false;
        }
        if (!MiniHouseBlockEntity.isNight(this.mob.m_9236_()) || this.mob.isAgitated() || this.mob.isPondering() || this.mob.m_6162_()) {
            return false;
        }
        this.houseBottom = MiniHouseBlockEntity.findFreeHouse(
                this.mob.m_9236_(), this.mob.m_20183_(), 48.0D);
        return this.houseBottom != null;
    }

    @Override
    public boolean m_8045_() {
        return this.houseBottom != null && this.timeout > 0
                && MiniHouseBlockEntity.isNight(this.mob.m_9236_())
                && !this.mob.isAgitated() && !this.mob.isPondering();
    }

    @Override
    public void m_8056_() {
        // Allows 600 decrements in m_8037_ before m_8045_ gives up, whether or not the house has
        // been reached.
        this.timeout = 20 * 30;
        this.moveToHouse();
    }

    @Override
    public void m_8037_() {
        this.timeout--;
        if (this.houseBottom == null) return;
        Vec3 center = Vec3.m_82512_(this.houseBottom);
        if (this.mob.m_20238_(center) < 3.0D) {
            if (!MiniHouseBlockEntity.tryEnter(this.mob.m_9236_(), this.houseBottom, this.mob)) {
                // A refused entry nulls the target, which makes m_8045_ false and ends the goal.
                this.houseBottom = null;
            }
        } else if (this.mob.m_21573_().m_26571_()) {
            this.moveToHouse();
        }
    }

    @Override
    public void m_8041_() {
        this.houseBottom = null;
        this.mob.m_21573_().m_26573_();
    }

    private void moveToHouse() {
        if (this.houseBottom == null) return;
        Path path = this.mob.m_21573_().m_7864_(this.houseBottom, 1);
        if (path != null) {
            this.mob.m_21573_().m_26536_(path, this.speed);
        }
    }
}
