// Stand-in for Forge's ToolAction (host): plain behaviour, only what this mod calls.
package net.minecraftforge.common;

/** Something a tool can do, by name. */
public final class ToolAction {
	private final String name;

	private ToolAction(String name) {
		this.name = name;
	}

	public static ToolAction get(String name) {
		return new ToolAction(name);
	}

	public String name() {
		return name;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof ToolAction action && action.name.equals(name);
	}

	@Override
	public int hashCode() {
		return name.hashCode();
	}
}
