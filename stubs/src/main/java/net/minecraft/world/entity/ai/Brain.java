// Stand-in for Minecraft's Brain (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity.ai;

import com.mojang.serialization.Dynamic;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;

/** A mob's memories and behaviours; mobs here think with goals, so a brain holds none. */
public class Brain<E extends LivingEntity> {
	/** Stops every running behaviour. */
	public void m_21933_(ServerLevel level, E entity) {
	}

	/** A brain with the same memories and no behaviours. */
	public Brain<E> m_21973_() {
		return new Brain<>();
	}

	/** Makes brains of one kind from saved data. */
	public static final class Provider<E extends LivingEntity> {
		public Brain<E> m_22073_(Dynamic<?> dynamic) {
			return new Brain<>();
		}
	}
}
