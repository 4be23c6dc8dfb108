/*
 * Client-only wiring for four custom mobs, on the mod event bus. registerLayers registers each
 * model's layer definition under its LAYER_LOCATION. registerRenderers binds each entity type to
 * one of the nested renderers. Each renderer bakes its model from that same layer key through
 * ctx.m_174023_, so a model used below needs its layer registered here. Each renderer returns one
 * fixed texture built by texture.
 */
package net.mcreator.thestrongvindicator.villiputian;

import net.mcreator.thestrongvindicator.client.model.ScavengerModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * クライアント側面: モデルレイヤー登録 + レンダラ登録 + 4 体分の MobRenderer 定義を同居させる。
 */
@Mod.EventBusSubscriber(modid = "the_strong_vindicator", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class VilliputianClient {

	// ----- モデルレイヤー登録 -----

	@SubscribeEvent
	public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
		// Each key here is the one the matching renderer constructor passes to ctx.m_174023_.
		event.registerLayerDefinition(VilliputianModel.LAYER_LOCATION, VilliputianModel::createBodyLayer);
		event.registerLayerDefinition(IlliputianModel.LAYER_LOCATION, IlliputianModel::createBodyLayer);
		event.registerLayerDefinition(ScavengerModel.LAYER_LOCATION, ScavengerModel::createBodyLayer);
		event.registerLayerDefinition(MiniStoneGolemModel.LAYER_LOCATION, MiniStoneGolemModel::createBodyLayer);
	}

	// ----- レンダラ登録 -----

	@SubscribeEvent
	public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// The constructor references are called later with a context; these lines only record
		// which renderer builds each entity type.
		event.registerEntityRenderer(VilliputianRegistry.VILLIPUTIAN.get(), VilliputianRenderer::new);
		event.registerEntityRenderer(VilliputianRegistry.ILLIPUTIAN.get(), IlliputianRenderer::new);
		event.registerEntityRenderer(VilliputianRegistry.SCAVENGER.get(), ScavengerRenderer::new);
		event.registerEntityRenderer(VilliputianRegistry.MINI_STONE_GOLEM.get(),
				MiniStoneGolemRenderer::new);
	}

	private static ResourceLocation texture(String name) {
		// For example, texture("villiputian") gives
		// the_strong_vindicator:textures/entities/villiputian.png.
		return new ResourceLocation("the_strong_vindicator", "textures/entities/" + name + ".png");
	}

	// ----- ヴィリパシアン レンダラ -----

	public static class VilliputianRenderer
			extends MobRenderer<VilliputianEntity, VilliputianModel<VilliputianEntity>> {
		/**
		 * Built once per class and shared by every entity this renderer draws.
		 */
		private static final ResourceLocation TEXTURE = texture("villiputian");

		public VilliputianRenderer(EntityRendererProvider.Context ctx) {
			// The third MobRenderer argument is the shadow radius: 0.25 for the two small mobs,
			// 0.5 for the scavenger and 0.6 for the golem.
			super(ctx, new VilliputianModel<>(ctx.m_174023_(VilliputianModel.LAYER_LOCATION)), 0.25F);
		}

		@Override
		public ResourceLocation m_5478_(VilliputianEntity entity) {
			// The entity argument is ignored, so every instance looks the same.
			return TEXTURE;
		}
	}

	// ----- イリパシアン レンダラ -----

	public static class IlliputianRenderer
			extends MobRenderer<IlliputianEntity, IlliputianModel<IlliputianEntity>> {
		private static final ResourceLocation TEXTURE = texture("illiputian");

		public IlliputianRenderer(EntityRendererProvider.Context ctx) {
			super(ctx, new IlliputianModel<>(ctx.m_174023_(IlliputianModel.LAYER_LOCATION)), 0.25F);
		}

		@Override
		public ResourceLocation m_5478_(IlliputianEntity entity) {
			return TEXTURE;
		}
	}

	// ----- スカベンジャー レンダラ -----

	public static class ScavengerRenderer
			extends MobRenderer<ScavengerEntity, ScavengerModel<ScavengerEntity>> {
		/**
		 * The file name s2 is used as it stands and does not follow the entity's name like the
		 * others.
		 */
		private static final ResourceLocation TEXTURE = texture("s2");

		public ScavengerRenderer(EntityRendererProvider.Context ctx) {
			super(ctx, new ScavengerModel<>(ctx.m_174023_(ScavengerModel.LAYER_LOCATION)), 0.5F);
		}

		@Override
		public ResourceLocation m_5478_(ScavengerEntity entity) {
			return TEXTURE;
		}
	}

	// ----- 小さな石ゴーレム レンダラ -----

	public static class MiniStoneGolemRenderer
			extends MobRenderer<MiniStoneGolemEntity, MiniStoneGolemModel<MiniStoneGolemEntity>> {
		private static final ResourceLocation TEXTURE = texture("mini_stone_golem");

		public MiniStoneGolemRenderer(EntityRendererProvider.Context ctx) {
			// 0.6 gives this mob the widest shadow of the four.
			super(ctx, new MiniStoneGolemModel<>(ctx.m_174023_(MiniStoneGolemModel.LAYER_LOCATION)), 0.6F);
		}

		@Override
		public ResourceLocation m_5478_(MiniStoneGolemEntity entity) {
			return TEXTURE;
		}
	}
}
