// Stand-in for Minecraft's ArmorMaterial (host): plain behaviour, only what this mod calls.
package net.minecraft.world.item;

/** What armour is made of: its name (for its textures) and the protection of each piece. */
public interface ArmorMaterial {
	int m_7366_(ArmorItem.Type type);

	String m_6082_();
}
