// Stand-in for Minecraft's StringRepresentable (host): plain behaviour, only what this mod calls.
package net.minecraft.util;

/** A value with a name it is saved under. */
public interface StringRepresentable {
	String m_7912_();
}
