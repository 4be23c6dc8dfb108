// Stand-in host's draw target (not a Minecraft class): counts what a renderer draws, no pixels.
package standin;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;

/** Quads drawn per render type (four vertices each; a box is six). */
public final class CountingBuffer implements MultiBufferSource {
	private final Map<String, int[]> vertices = new LinkedHashMap<>();

	@Override
	public VertexConsumer m_6299_(RenderType type) {
		int[] count = vertices.computeIfAbsent(type.toString(), k -> new int[1]);
		return () -> count[0]++;
	}

	public int quads() {
		int total = 0;
		for (int[] c : vertices.values())
			total += c[0];
		return total / 4;
	}

	public Map<String, Integer> quadsByType() {
		Map<String, Integer> out = new LinkedHashMap<>();
		vertices.forEach((type, c) -> out.put(type, c[0] / 4));
		return out;
	}
}
