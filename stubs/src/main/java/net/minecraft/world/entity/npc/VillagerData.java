// Stand-in for Minecraft's VillagerData (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity.npc;

public class VillagerData {
	private final VillagerProfession profession;

	public VillagerData(VillagerProfession profession) {
		this.profession = profession;
	}

	public VillagerProfession m_35571_() {
		return profession;
	}
}
