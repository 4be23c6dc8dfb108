// Stand-in for Forge's ToolActions (host): plain behaviour, only what this mod calls.
package net.minecraftforge.common;

public class ToolActions {
	/** What swords do: cut through blocks and sweep. */
	public static final ToolAction SWORD_DIG = ToolAction.get("sword_dig");
	/** What axes do: chop. */
	public static final ToolAction AXE_DIG = ToolAction.get("axe_dig");
}
