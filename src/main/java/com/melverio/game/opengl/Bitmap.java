/*
 * Draws one textured quad for a single texture entry. The constructor allocates direct buffers for
 * four corners. init fills the texture coordinates from the texture's pixel extent and the
 * vertices from its size as scaled by BmpScaler under the given ScaleType. draw binds the texture
 * and draws two triangles through the index buffer inherited from BitmapConstants; the vertex and
 * texture-coordinate client arrays must already be enabled.
 */
package com.melverio.game.opengl;

import com.melverio.game.opengl.scale.BmpScaler;
import com.melverio.game.opengl.scale.ScaleType;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public class Bitmap extends BitmapConstants {

    private Texture _texture;

    private float _width;

    private float _height;

    /**
     * Static scratch space shared by all instances. init copies it into the instance buffers
     * straight away, so it holds nothing between calls.
     */
    private static final float[] TEMP_ARRAY = new float[128];

    protected ByteBuffer textureBytes = null;

    protected ByteBuffer verticesBytes = null;

    protected FloatBuffer textureBuffer = null;

    protected FloatBuffer verticesBuffer = null;

    private ScaleType _scaleType;

    public Bitmap(AbstractGLTextures textures, int textureIndex, ScaleType type) {
        _texture = textures.getGLTexture(textureIndex);
        _scaleType = type;
        allocBuffers();
        init();
    }

    private void allocBuffers() {
        // Four corners: 2 floats of 4 bytes each for texture coordinates (32 bytes) and 3 floats
        // for positions (48 bytes).
        textureBytes = ByteUtil.byteBuffer(4 * 2 * 4);
        verticesBytes = ByteUtil.byteBuffer(4 * 3 * 4);

        verticesBuffer = ByteUtil.asFloatBuffer(verticesBytes);
        textureBuffer = ByteUtil.asFloatBuffer(textureBytes);
    }

    public void init() {
        BmpScaler bmpScaler = BmpScaler.INSTANCE;

        BoundUtil.setTextureArray(0, _texture.width, 0, _texture.height,
                _texture.wrapWidth, _texture.wrapHeight, TEMP_ARRAY);
        textureBuffer.position(0);
        textureBuffer.put(TEMP_ARRAY, 0, BoundUtil.TEXTURE_BOUNDS_FLAG_LENGTH);
        // put advances the view's position, so it is rewound to let a later init rewrite from the
        // start.
        textureBuffer.position(0);
        
        _width = bmpScaler.scaleX(_texture.width(), _scaleType);
        _height = bmpScaler.scaleY(_texture.height(), _scaleType);

        BoundUtil.setVertexArray(0, _width, _height, 0, TEMP_ARRAY);
        verticesBuffer.position(0);
        verticesBuffer.put(TEMP_ARRAY, 0, BoundUtil.VERTEX_BOUNDS_FLAG_LENGTH);
        verticesBuffer.position(0);
    }

    public void draw(GL10 gl) {

        gl.glBindTexture(GL10.GL_TEXTURE_2D, _texture.textureId);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBytes);
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, verticesBytes);
        gl.glDrawElements(GL10.GL_TRIANGLES, 6, GL10.GL_UNSIGNED_SHORT, indicesBytes);

    }

    /**
     * Centres the quad horizontally on x. With flipX, the mirror and translate map local x in
     * 0.._width to x + _width/2 - local x, so the image still spans x - _width/2 to x + _width/2,
     * mirrored. Both transforms remain on the current matrix after return.
     */
    public void drawFlip(GL10 gl, float x, float y, boolean flipX) {
        if (flipX) {

            gl.glScalef(-1, 1, 1);

            gl.glTranslatef(-x - _width / 2, y, 0.0f);

        } else {

            gl.glTranslatef(x - _width / 2, y, 0.0f);
        }
        draw(gl);
    }

    public float getWidth() {
        return _width;
    }

    public float getHeight() {
        return _height;
    }

}
