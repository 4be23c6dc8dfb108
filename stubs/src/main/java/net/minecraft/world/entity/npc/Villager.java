// Stand-in for Minecraft's Villager (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity.npc;

import com.mojang.serialization.Dynamic;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.level.Level;

/** Wanders; no trades or schedules here. Its profession is read from VillagerData.profession. */
public class Villager extends AbstractVillager {
	private VillagerData villagerData = new VillagerData(VillagerProfession.f_35585_);

	public Villager(EntityType<? extends Villager> type, Level level) {
		super(type, level);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.5D).m_22268_(Attributes.f_22277_, 48.0D);
	}

	@Override
	protected void m_8099_() {
		this.f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 0.6D));
	}

	@Override
	@SuppressWarnings("unchecked")
	public Brain<Villager> m_6274_() {
		return (Brain<Villager>) super.m_6274_();
	}

	protected Brain<?> m_8075_(Dynamic<?> dynamic) {
		return m_5490_().m_22073_(dynamic);
	}

	/** Makes its brain afresh (as a profession change does). */
	public void m_35483_(ServerLevel level) {
		this.f_20939_ = m_8075_(new Dynamic<>());
	}

	public VillagerData m_7141_() {
		return villagerData;
	}

	public void m_34375_(VillagerData data) {
		this.villagerData = data;
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		CompoundTag data = new CompoundTag();
		data.m_128359_("profession", "minecraft:" + villagerData.m_35571_());
		tag.m_128365_("VillagerData", data);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		if (tag.m_128425_("VillagerData", 10))
			villagerData = new VillagerData(VillagerProfession.byName(tag.m_128469_("VillagerData").m_128461_("profession")));
	}
}
