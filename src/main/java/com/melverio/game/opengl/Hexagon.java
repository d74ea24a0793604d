/*
 * Builds a textured hexagon mesh once and draws it for one ball cell. The constructor fills a
 * vertex buffer and a texture-coordinate buffer with six points in triangle-strip order through
 * appendPoint. Both draw methods reuse those buffers and translate so the shape sits inside a
 * square whose side is twice the ball radius. The three-argument draw then lays a second texture
 * over the first.
 */
package com.melverio.game.opengl;

import com.melverio.game.bubble.GLTextures;
import com.melverio.game.global.Constants2;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public class Hexagon {

	private static final float WIDTH = Constants2.BALL_RADIUS * 2;

	private static final float TEXTURE_MAPPING = 0.75f;

	private ByteBuffer _vertexbuffer;

	private ByteBuffer _textbuffer;

	private GLTextures _textures;
	
	public Hexagon(GLTextures textures) {

		_textures = textures;

		float width = WIDTH * 0.5f;
		// With width equal to the ball radius R, border is R/√3. The side edges run from -border
		// to border, and the top and bottom points sit at ±2·border, so the height across the
		// points is 4R/√3, about 2.31R.
		float border = width / (float) Math.sqrt(3);

		// Three four-byte floats per vertex for six vertices gives 72 bytes; the texture buffer
		// holds two floats per vertex, which is 48 bytes.
		_vertexbuffer = ByteUtil.byteBuffer(3 * 4 * 6);
		_textbuffer = ByteUtil.byteBuffer(2 * 4 * 6);

		FloatBuffer holder = _vertexbuffer.asFloatBuffer();
		FloatBuffer texth = _textbuffer.asFloatBuffer();

		// left starts at 0 because width equals BALL_RADIUS. Points are emitted column by column,
		// upper then lower, so the six-vertex strip forms four triangles that tile the hexagon.
		float left = Constants2.BALL_RADIUS - width;

		appendPoint(holder, texth, left, border);
		appendPoint(holder, texth, left, -border);

		left += width;
		appendPoint(holder, texth, left, 2 * border);
		appendPoint(holder, texth, left, -2 * border);

		left += width;
		appendPoint(holder, texth, left, border);
		appendPoint(holder, texth, left, -border);

		holder.position(0);
		float[] test = new float[18];
		holder.get(test);

		texth.position(0);
		test = new float[12];
		texth.get(test);

		holder.position(0);
		texth.position(0);
	}
	
	/**
	 * x is shifted by -BALL_RADIUS so the mesh is centred on its origin. Example: x = R, y = 0
	 * gives u = R/2R·0.75 = 0.375 and v = 0.375, so the centre samples texel (0.375, 0.375).
	 */
	private void appendPoint(FloatBuffer vBuff, FloatBuffer tBuff, float x,
			float y) {
		vBuff.put(x - Constants2.BALL_RADIUS);
		vBuff.put(y);
		vBuff.put(0);

		tBuff.put(x / WIDTH * TEXTURE_MAPPING);
		tBuff.put((Constants2.BALL_RADIUS - y) / WIDTH * TEXTURE_MAPPING);
	}

	public void draw(GL10 gl, int color, int shadowColor) {
	
		// Push and pop keep the translation from leaking into later drawing. Both arrays are read
		// only if vertex and texture-coordinate arrays are enabled in the GL state.
		gl.glPushMatrix();
		gl.glTranslatef(Constants2.BALL_RADIUS, Constants2.BALL_RADIUS, 0);
		
		Texture t = _textures.getGLTexture(color);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, t.textureId);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, _textbuffer);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, _vertexbuffer);		
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 6);
		
		// The second pass reuses the pointers set above, drawing the shadow texture over the same
		// geometry.
		gl.glBindTexture(GL10.GL_TEXTURE_2D, _textures.getGLTexture(shadowColor).textureId);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 6);
		
		gl.glPopMatrix();
	}
	public void draw(GL10 gl, int color) {
		gl.glPushMatrix();
		gl.glTranslatef(Constants2.BALL_RADIUS, Constants2.BALL_RADIUS, 0);
		
		gl.glBindTexture(GL10.GL_TEXTURE_2D, _textures.getGLTexture(color).textureId);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, _textbuffer);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, _vertexbuffer);		
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 6);
		gl.glPopMatrix();
	}

}
