// Stand-in for Minecraft's EquipmentSlot (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity;

public enum EquipmentSlot {
	MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD
}
