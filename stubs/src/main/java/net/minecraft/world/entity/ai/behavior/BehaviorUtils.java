// Stand-in for Minecraft's BehaviorUtils (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity.ai.behavior;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public class BehaviorUtils {
	/** Tosses the stack from the entity's chest height toward the point. */
	public static void m_22613_(LivingEntity entity, ItemStack stack, Vec3 to) {
		double y = entity.m_20188_() - 0.3D;
		ItemEntity item = new ItemEntity(entity.m_9236_(), entity.m_20185_(), y, entity.m_20189_(), stack);
		Vec3 d = to.m_82546_(new Vec3(entity.m_20185_(), y, entity.m_20189_())).m_82541_().m_82490_(0.3D);
		item.m_20334_(d.f_82479_, d.f_82480_ + 0.1D, d.f_82481_);
		entity.m_9236_().m_7967_(item);
	}
}
