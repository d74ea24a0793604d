package com.melverio.game.opengl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

/**
 * A picture's quad, as Bitmap.init builds it: the image's top row lands on the quad's top edge
 * (GL's y grows upward), and the two triangles of INDEX_ARRAY cover the whole quad.
 */
public class BoundUtilTest {

	@Test
	public void quadShowsThePictureUprightAndWhole() {
		float[] texture = new float[BoundUtil.TEXTURE_BOUNDS_FLAG_LENGTH];
		float[] vertex = new float[BoundUtil.VERTEX_BOUNDS_FLAG_LENGTH];
		BoundUtil.setTextureArray(0, 48, 0, 32, 64, 64, texture);
		BoundUtil.setVertexArray(0, 48, 32, 0, vertex);

		for (int corner = 0; corner < 4; corner++) {
			float u = texture[2 * corner], v = texture[2 * corner + 1];
			float x = vertex[3 * corner], y = vertex[3 * corner + 1];
			assertEquals(x / 64, u, 1e-6);
			assertEquals((32 - y) / 64, v, 1e-6);
		}

		// Each triangle is half the quad, and the corner each has alone is opposite the other's:
		// they split the quad along a diagonal.
		Set<Short> first = new HashSet<Short>();
		Set<Short> second = new HashSet<Short>();
		for (int i = 0; i < 3; i++) {
			first.add(BitmapConstants.INDEX_ARRAY[i]);
			second.add(BitmapConstants.INDEX_ARRAY[i + 3]);
		}
		assertEquals(48 * 32 / 2, area(vertex, first), 1e-3);
		assertEquals(48 * 32 / 2, area(vertex, second), 1e-3);
		Set<Short> onlyFirst = new HashSet<Short>(first);
		onlyFirst.removeAll(second);
		Set<Short> onlySecond = new HashSet<Short>(second);
		onlySecond.removeAll(first);
		assertEquals(1, onlyFirst.size());
		assertEquals(1, onlySecond.size());
		int a = onlyFirst.iterator().next(), b = onlySecond.iterator().next();
		assertEquals(48, Math.abs(vertex[3 * a] - vertex[3 * b]), 1e-6);
		assertEquals(32, Math.abs(vertex[3 * a + 1] - vertex[3 * b + 1]), 1e-6);

		short[] indices = new short[6];
		BitmapConstants.indicesBytes.asShortBuffer().get(indices);
		assertArrayEquals(BitmapConstants.INDEX_ARRAY, indices);
	}

	private static float area(float[] vertex, Set<Short> triangle) {
		float[] p = new float[6];
		int n = 0;
		for (short corner : triangle) {
			p[n++] = vertex[3 * corner];
			p[n++] = vertex[3 * corner + 1];
		}
		return Math.abs((p[2] - p[0]) * (p[5] - p[1]) - (p[4] - p[0]) * (p[3] - p[1])) / 2;
	}
}
