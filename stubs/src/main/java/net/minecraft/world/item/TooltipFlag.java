// Stand-in for Minecraft's TooltipFlag (host): plain behaviour, only what this mod calls.
package net.minecraft.world.item;

/** Whether the tooltip is the advanced one; tooltips are not shown here. */
public interface TooltipFlag {
	boolean m_7050_();
}
