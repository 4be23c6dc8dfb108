/*
 * Reuses the Nemesis renderer and overrides only the texture and the two beam-colour methods that
 * the parent provides.
 */
package net.mcreator.thestrongvindicator.client.renderer;

import net.mcreator.thestrongvindicator.entity.NemesisEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class HeroRenderer extends NemesisRenderer {

	private static final ResourceLocation HERO_TEXTURE = new ResourceLocation("the_strong_vindicator", "textures/entities/hero.png");

	public HeroRenderer(EntityRendererProvider.Context context) {
		super(context);
	}

	// Green beam colours in place of the Nemesis ones.
	@Override
	protected int[] outerBeamColor() {
		// Each call builds a new array, so no colour array is shared between calls.
		return new int[] { 0, 255, 40, 110 };
	}

	@Override
	protected int[] coreBeamColor() {
		return new int[] { 70, 255, 90, 200 };
	}

	@Override
	public ResourceLocation m_5478_(NemesisEntity entity) {
		// The override applies to every NemesisEntity that this renderer draws.
		return HERO_TEXTURE;
	}
}
