// Stand-in host's draw target (not a Minecraft class): counts what a renderer draws, no pixels.
package standin;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;

/** Vertices drawn per render type; a box is six faces of four vertices. */
public final class CountingBuffer implements MultiBufferSource {
	private final Map<String, int[]> vertices = new LinkedHashMap<>();

	@Override
	public VertexConsumer m_6299_(RenderType type) {
		int[] count = vertices.computeIfAbsent(type.toString(), k -> new int[1]);
		return (x, y, z, r, g, b, a, u, v, overlay, light, nx, ny, nz) -> count[0]++;
	}

	public int cubes() {
		int total = 0;
		for (int[] c : vertices.values())
			total += c[0];
		return total / 24;
	}

	public Map<String, Integer> cubesByType() {
		Map<String, Integer> out = new LinkedHashMap<>();
		vertices.forEach((type, c) -> out.put(type, c[0] / 24));
		return out;
	}
}
