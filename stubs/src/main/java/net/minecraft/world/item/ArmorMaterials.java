// Stand-in for Minecraft's ArmorMaterials (host): plain behaviour, only what this mod calls.
package net.minecraft.world.item;

public enum ArmorMaterials implements ArmorMaterial {
	LEATHER("leather", 1, 3, 2, 1), IRON("iron", 2, 6, 5, 2);

	private final String name;
	private final int[] defense;

	ArmorMaterials(String name, int helmet, int chestplate, int leggings, int boots) {
		this.name = name;
		this.defense = new int[] { helmet, chestplate, leggings, boots };
	}

	@Override
	public int m_7366_(ArmorItem.Type type) {
		return defense[type.ordinal()];
	}

	@Override
	public String m_6082_() {
		return name;
	}
}
