/*
 * Draws a row of tiles cut from one texture whose image is laid out as side-by-side columns of
 * varying width. The constructor precomputes each column's left edge and allocates buffers for
 * maxCount quads with a fixed index pattern. setTiles takes column indices and rebuilds texture
 * coordinates and vertices. draw renders only the first dataCount quads.
 */
package com.melverio.game.opengl;

import com.melverio.game.opengl.scale.CoordinateMapper;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

public class BitmapTiles extends BitmapConstants {

    private Texture _texture;

    private float _height;

    private int[] _datas;

    private int _dataCount;

    private float[] _colOffsets;

    private int _maxCount;

    private float[] texture = new float[BoundUtil.TEXTURE_BOUNDS_FLAG_LENGTH];
    private float[] vertex = new float[BoundUtil.VERTEX_BOUNDS_FLAG_LENGTH];
    
    protected ByteBuffer textureBytes = null;

    protected ByteBuffer verticesBytes = null;

    protected ByteBuffer indexBytes = null;
    
    protected FloatBuffer textureBuffer = null;

    protected FloatBuffer verticesBuffer = null;

    protected ShortBuffer indexBuffer = null;

    public BitmapTiles(AbstractGLTextures textures, int textureIndex, int maxCount) {
        _texture = textures.getGLTexture(textureIndex);
        _maxCount = maxCount;
        
        _colOffsets = new float[_texture.colWidths.length];
        
        // Prefix sums of colWidths: widths 10, 12 and 8 give offsets 0, 10 and 22.
        _colOffsets[0] = 0;
        for (int i = 1; i < _texture.colWidths.length; i++) {
            _colOffsets[i] = _colOffsets[i - 1] + _texture.colWidths[i - 1];
        }
        
        _height = CoordinateMapper.INSTANCE.genGameLength(_texture.height());
        init();
    }

    private void init() {
        // Sized for _maxCount quads of four corners each; passing setTiles more than _maxCount
        // entries would overrun these buffers.
        textureBytes = ByteUtil.byteBuffer(4 * 2 * 4 * _maxCount);
        verticesBytes = ByteUtil.byteBuffer(4 * 3 * 4 * _maxCount);
        indexBytes = ByteUtil.byteBuffer(2 * 6 * _maxCount);
        
        verticesBuffer = ByteUtil.asFloatBuffer(verticesBytes);
        textureBuffer = ByteUtil.asFloatBuffer(textureBytes);
        indexBuffer = ByteUtil.asShortBuffer(indexBytes);

        short[] temp;
        for(short i = 0; i < _maxCount; i++){
            temp = new short[INDEX_ARRAY.length];
            for(int j = 0; j < INDEX_ARRAY.length; j++){
                // Each quad owns four consecutive vertices, so the index pattern is shifted by 4
                // for each quad.
                temp[j] = (short) (INDEX_ARRAY[j] + i * 4);
            }
            indexBuffer.put(temp);
        }
        indexBuffer.position(0);
    }

    /**
     * Entries of datas are column indices into the texture's colWidths, and only the first
     * dataCount are used. The array is kept rather than copied, but buffers are rebuilt only here,
     * so later edits to it show only after the next setTiles.
     */
    public void setTiles(int[] datas, int dataCount) {
        _datas = datas;
        _dataCount = dataCount;

        updateBuffers();
    }

    public void draw(GL10 gl) {
        gl.glBindTexture(GL10.GL_TEXTURE_2D, _texture.textureId);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBytes);
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, verticesBytes);
        // Six indices, two triangles, per tile.
        gl.glDrawElements(GL10.GL_TRIANGLES, _dataCount * 6, GL10.GL_UNSIGNED_SHORT, indexBytes);
    }
    
    private void updateBuffers(){
        textureBuffer.position(0);
        verticesBuffer.position(0);
        
        float textureWidth;
        int num;
        float offset = 0;
        float vWidth;
        // Tiles are placed left to right from x 0. Each tile's pixel width is converted to game
        // units and advances offset, so narrow and wide columns pack without gaps.
        for (int i = 0; i < _dataCount; i++) {
            num = _datas[i];
            textureWidth = _texture.colWidths[num];
            BoundUtil.setTextureArray(_colOffsets[num], _colOffsets[num] + textureWidth, 0,
                    _texture.height(), _texture.wrapWidth, _texture.wrapHeight, texture);
            textureBuffer.put(texture);
            
            vWidth =  CoordinateMapper.INSTANCE.genGameLength(textureWidth);
            BoundUtil.setVertexArray(offset, offset + vWidth, _height, 0, vertex);
            verticesBuffer.put(vertex);
            offset += vWidth;
        
        }
        textureBuffer.position(0);
        verticesBuffer.position(0);
    }

}
