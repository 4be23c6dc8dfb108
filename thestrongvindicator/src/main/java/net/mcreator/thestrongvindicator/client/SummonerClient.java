/*
 * Registers client-side rendering for the mod's entities on the mod event bus. First it pairs
 * model layer keys with their mesh builders, then it pairs entity types with renderer factories.
 * Renderers built from those factories look up the baked models by the same layer keys.
 */
package net.mcreator.thestrongvindicator.client;

import net.mcreator.thestrongvindicator.client.model.IllagerEntityModel;
import net.mcreator.thestrongvindicator.client.model.SummonerModel;
import net.mcreator.thestrongvindicator.client.model.ViaxeologerModel;
import net.mcreator.thestrongvindicator.client.model.ZombieBruteModel;
import net.mcreator.thestrongvindicator.client.renderer.IllagerEntityRenderer;
import net.mcreator.thestrongvindicator.client.renderer.SkeletonFangRenderer;
import net.mcreator.thestrongvindicator.client.renderer.SummonerRenderer;
import net.mcreator.thestrongvindicator.client.renderer.ZombieBruteRenderer;
import net.mcreator.thestrongvindicator.init.SummonerEntities;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Dist.CLIENT keeps this subscriber from loading on a dedicated server, where client model and
 * renderer classes are absent.
 */
@Mod.EventBusSubscriber(modid = "the_strong_vindicator", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class SummonerClient {

    @SubscribeEvent
    public static void onRegisterLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Each LAYER key must match the key its renderer requests, or that model cannot be found
        // when the renderer is built.
        event.registerLayerDefinition(SummonerModel.LAYER, SummonerModel::createBodyLayer);
        event.registerLayerDefinition(ZombieBruteModel.LAYER, ZombieBruteModel::createBodyLayer);
        event.registerLayerDefinition(IllagerEntityModel.LAYER, IllagerEntityModel::createBodyLayer);
        event.registerLayerDefinition(ViaxeologerModel.LAYER, ViaxeologerModel::createBodyLayer);
    }

    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Constructor references act as factories that take the render context, so renderers are
        // built later by the engine, not during this event.
        event.registerEntityRenderer(SummonerEntities.SUMMONER, SummonerRenderer::new);
        event.registerEntityRenderer(SummonerEntities.ZOMBIE_BRUTE, ZombieBruteRenderer::new);
        event.registerEntityRenderer(SummonerEntities.SKELETON_FANG, SkeletonFangRenderer::new);
        event.registerEntityRenderer(SummonerEntities.ILLAGER, IllagerEntityRenderer::new);
    }
}
