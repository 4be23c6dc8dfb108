// Stand-in for Minecraft's EntityRendererProvider (host): plain behaviour, only what this mod calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
	EntityRenderer<T> m_174009_(Context context);

	/** What a renderer is built with: the dispatcher and the baked layer definitions. */
	class Context {
		private final EntityRenderDispatcher dispatcher;
		private final EntityModelSet modelSet;
		/**
		 * Minecraft passes shared item, in-hand and block renderers into the Context; this one
		 * makes its own, so each Context holds separate ones.
		 */
		private final ItemInHandRenderer itemInHandRenderer = new ItemInHandRenderer();
		private final BlockRenderDispatcher blockRenderDispatcher = new BlockRenderDispatcher();
		private final ItemRenderer itemRenderer = new ItemRenderer();

		public Context(EntityRenderDispatcher dispatcher, EntityModelSet modelSet) {
			this.dispatcher = dispatcher;
			this.modelSet = modelSet;
		}

		public ItemInHandRenderer m_234598_() {
			return itemInHandRenderer;
		}

		public ItemRenderer m_174025_() {
			return itemRenderer;
		}

		public BlockRenderDispatcher m_234597_() {
			return blockRenderDispatcher;
		}

		public EntityRenderDispatcher m_174022_() {
			return dispatcher;
		}

		public EntityModelSet m_174027_() {
			return modelSet;
		}

		public ModelPart m_174023_(ModelLayerLocation location) {
			return modelSet.m_171103_(location);
		}
	}
}
