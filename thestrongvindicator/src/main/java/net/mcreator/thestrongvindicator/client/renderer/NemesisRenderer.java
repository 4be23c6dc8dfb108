/*
 * Draws the nemesis, scales it by its weakened flag and, while its laser is active, adds a beam to
 * the entity's beam end point. The beam has a wide translucent outer layer and a thin bright core,
 * and each layer is two crossed double-sided quads whose width flickers. Frustum culling is
 * skipped while the beam shows, so the beam still draws when the body is off screen.
 */
package net.mcreator.thestrongvindicator.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.thestrongvindicator.client.model.NemesisModel;
import net.mcreator.thestrongvindicator.entity.NemesisEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;

public class NemesisRenderer extends MobRenderer<NemesisEntity, NemesisModel> {
   private static final ResourceLocation TEXTURE = new ResourceLocation("the_strong_vindicator", "textures/entities/nemesis.png");

   public NemesisRenderer(EntityRendererProvider.Context context) {
      super(context, new NemesisModel(context.m_174023_(NemesisModel.LAYER_LOCATION)), 1.0f);
   }

   @Override
   public ResourceLocation m_5478_(NemesisEntity entity) {
      return TEXTURE;
   }

   @Override
   protected void m_7546_(NemesisEntity entity, PoseStack poseStack, float partialTick) {
      // A weakened nemesis is drawn at 0.85 and otherwise at 1.15, so weakening takes it to about
      // 0.74 of its normal size.
      float scale = entity.isWeakened() ? 0.85f : 1.15f;
      poseStack.m_85841_(scale, scale, scale);
   }

   @Override
   public boolean m_5523_(NemesisEntity entity, Frustum frustum, double camX, double camY, double camZ) {
      // Uses the same conditions as the beam, because the beam can reach into view while the body
      // is outside it.
      if (entity.isLaserActive() && entity.m_6084_()) return true;
      return super.m_5523_(entity, frustum, camX, camY, camZ);
   }

   @Override
   public void m_7392_(NemesisEntity entity, float entityYaw, float partialTick, PoseStack poseStack,
                       MultiBufferSource buffer, int packedLight) {
      super.m_7392_(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
      if (entity.isLaserActive() && entity.m_6084_()) {
         renderLaser(entity, partialTick, poseStack, buffer);
      }
   }

   /** Beam layer colours as RGBA. Subclasses can override to change the colour. */
   protected int[] outerBeamColor() { return new int[]{255, 40, 20, 70}; }
   /**
    * Each call returns a new array, so a caller that changes it does not affect later frames.
    */
   protected int[] coreBeamColor()  { return new int[]{255, 235, 210, 230}; }

   private void renderLaser(NemesisEntity entity, float partialTick, PoseStack poseStack, MultiBufferSource buffer) {
      // Beam points are made relative to this interpolated position, so the start and end share
      // one origin.
      Vec3 pos   = new Vec3(Mth.m_14139_(partialTick, entity.f_19854_, entity.m_20185_()),
                            Mth.m_14139_(partialTick, entity.f_19855_, entity.m_20186_()),
                            Mth.m_14139_(partialTick, entity.f_19856_, entity.m_20189_()));
      // The start is a vector from the entity scaled by 0.35 and raised by a height value. The end
      // is the world beam end minus pos.
      Vec3 start = entity.m_20252_(partialTick).m_82490_(0.35).m_82520_(0, entity.m_20192_(), 0);
      Vec3 end   = entity.getBeamEnd().m_82546_(pos);

      Vec3 d     = end.m_82546_(start);
      double len = d.m_82553_();
      // Beams shorter than 0.1 are skipped, which also keeps the next division away from a zero
      // length.
      if (len < 0.1) return;
      d = d.m_82490_(1.0 / len);

      // Within about 18 degrees of vertical (|y| > 0.95), a cross product with the Y axis would be
      // near zero, so X is used instead.
      Vec3 ref = Math.abs(d.f_82480_) > 0.95 ? new Vec3(1, 0, 0) : new Vec3(0, 1, 0);
      Vec3 p1  = d.m_82537_(ref).m_82541_();
      // p1 and p2 are unit vectors at right angles to the beam and to each other, so they give two
      // perpendicular quad planes.
      Vec3 p2  = d.m_82537_(p1).m_82541_();

      VertexConsumer vc = buffer.m_6299_(RenderType.m_110502_());
      Matrix4f m = poseStack.m_85850_().m_252922_();

      // The sine keeps the factor in [0.8, 1.0], so the outer half-width swings between 0.16 and
      // 0.20 and the core between 0.064 and 0.08.
      float flicker = 0.9f + 0.1f * Mth.m_14031_((entity.f_19797_ + partialTick) * 2.0f);
      float outerR  = 0.20f * flicker;
      float coreR   = 0.08f * flicker;

      int[] o = outerBeamColor();
      int[] c = coreBeamColor();
      drawBeam(vc, m, start, end, p1, p2, outerR, o[0], o[1], o[2], o[3]);
      drawBeam(vc, m, start, end, p1, p2, coreR,  c[0], c[1], c[2], c[3]);
   }

   private static void drawBeam(VertexConsumer vc, Matrix4f m, Vec3 s, Vec3 e,
                                Vec3 p1, Vec3 p2, float width, int r, int g, int b, int a) {
      quad(vc, m, s, e, p1.m_82490_(width), r, g, b, a);
      quad(vc, m, s, e, p2.m_82490_(width), r, g, b, a);
   }

   private static void quad(VertexConsumer vc, Matrix4f m, Vec3 s, Vec3 e, Vec3 o, int r, int g, int b, int a) {
      // The corners sit at ±o around each end, so a quad is 2 × width across, for example 0.4 for
      // the outer layer at full flicker.
      Vec3 a1 = s.m_82549_(o), a2 = s.m_82546_(o);
      Vec3 a3 = e.m_82546_(o), a4 = e.m_82549_(o);
      vertex(vc, m, a1, r, g, b, a);
      vertex(vc, m, a2, r, g, b, a);
      vertex(vc, m, a3, r, g, b, a);
      vertex(vc, m, a4, r, g, b, a);
      // The four corners repeat in reverse order, so the quad has a face in both windings and
      // shows from either side.
      vertex(vc, m, a4, r, g, b, a);
      vertex(vc, m, a3, r, g, b, a);
      vertex(vc, m, a2, r, g, b, a);
      vertex(vc, m, a1, r, g, b, a);
   }

   private static void vertex(VertexConsumer vc, Matrix4f m, Vec3 v, int r, int g, int b, int a) {
      vc.m_252986_(m, (float) v.f_82479_, (float) v.f_82480_, (float) v.f_82481_)
        .m_6122_(r, g, b, a).m_5752_();
   }
}
