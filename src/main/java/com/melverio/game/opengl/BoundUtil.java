package com.melverio.game.opengl;

/**
 * Writes the four corners of a quad in one order, left-top, left-bottom, right-top, right-bottom,
 * which BitmapConstants.INDEX_ARRAY joins into two triangles.
 */
public class BoundUtil {

	public static final int TEXTURE_BOUNDS_FLAG_LENGTH = 8;

	public static final int VERTEX_BOUNDS_FLAG_LENGTH = 12;

	/**
	 * The rectangle is in pixels of the image, whose file is wrapWidth x wrapHeight; texture
	 * coordinates are those pixels divided by the wrap size.
	 */
	public static void setTextureArray(float left, float right, float top, float bottom,
			float wrapWidth, float wrapHeight, float[] out) {
		float l = left / wrapWidth;
		float r = right / wrapWidth;
		float t = top / wrapHeight;
		float b = bottom / wrapHeight;
		out[0] = l;
		out[1] = t;
		out[2] = l;
		out[3] = b;
		out[4] = r;
		out[5] = t;
		out[6] = r;
		out[7] = b;
	}

	public static void setVertexArray(float left, float right, float top, float bottom,
			float[] out) {
		out[0] = left;
		out[1] = top;
		out[2] = 0;
		out[3] = left;
		out[4] = bottom;
		out[5] = 0;
		out[6] = right;
		out[7] = top;
		out[8] = 0;
		out[9] = right;
		out[10] = bottom;
		out[11] = 0;
	}
}
