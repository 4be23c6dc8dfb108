// Stand-in for Minecraft's BlockBehaviour (host): plain behaviour, only what this mod calls.
package net.minecraft.world.level.block.state;

public abstract class BlockBehaviour {
	protected final Properties properties;

	protected BlockBehaviour(Properties properties) {
		this.properties = properties;
	}

	public static class Properties {
		boolean air;
		float destroyTime;
		net.minecraft.world.level.block.SoundType sound = net.minecraft.world.level.block.SoundType.STONE;

		public static Properties m_284310_() {
			return new Properties();
		}

		/** Its colour on maps; maps are not drawn here. */
		public Properties m_284180_(net.minecraft.world.level.material.MapColor color) {
			return this;
		}

		/** Its sounds (stone by default). */
		public Properties m_60918_(net.minecraft.world.level.block.SoundType sound) {
			this.sound = sound;
			return this;
		}

		/** How long it takes to break, and how well it stands blasts (explosions here break what can be broken). */
		public Properties m_60913_(float destroyTime, float explosionResistance) {
			return m_60978_(destroyTime);
		}

		/** It drops only for the right tool; tools are not told apart here, so any hand harvests it. */
		public Properties m_60999_() {
			return this;
		}

		/** How long it takes to break; below 0, it cannot be broken. */
		public Properties m_60978_(float strength) {
			this.destroyTime = strength;
			return this;
		}

		/** Host use: the block is air. */
		public Properties air() {
			this.air = true;
			return this;
		}
	}
}
