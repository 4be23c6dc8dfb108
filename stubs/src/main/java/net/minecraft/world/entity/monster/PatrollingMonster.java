// Stand-in for Minecraft's PatrollingMonster (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity.monster;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/** A monster that may lead a patrol; whether it does is saved as PatrolLeader. */
public abstract class PatrollingMonster extends Monster {
	private boolean patrolLeader;

	protected PatrollingMonster(EntityType<? extends PatrollingMonster> type, Level level) {
		super(type, level);
	}

	/** Whether it may be made a patrol's leader; patrols are not spawned here. */
	public boolean m_7490_() {
		return true;
	}

	public boolean m_33067_() {
		return patrolLeader;
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		tag.m_128379_("PatrolLeader", patrolLeader);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		this.patrolLeader = tag.m_128471_("PatrolLeader");
	}
}
