// Stand-in for Minecraft's EquipmentSlot (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity;

public enum EquipmentSlot {
	MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD;

	/** Its name as saved: mainhand, offhand, feet, legs, chest or head. */
	public String m_20751_() {
		return name().toLowerCase(java.util.Locale.ROOT);
	}
}
