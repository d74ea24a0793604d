/*
 * Describes one image asset and its GL texture name, and loads the image lazily. ensureLoad reads
 * the file from the folder that parent resolves, uploads it to the texture named by textureId with
 * nearest or linear filtering, and sets _isLoaded. clearGLTextures deletes the GL texture and
 * clears the flag, so the next ensureLoad uploads again. textureId and parent must be set before
 * loading.
 */
package com.melverio.game.opengl;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import com.melverio.game.global.GlobalSession;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

public class Texture{

	/**
	 * GL texture name; nothing here generates it, and ensureLoad binds whatever value it holds.
	 */
	public int textureId;
	
	public boolean useNearest = false;
	
	public final String fileName;
	public final int width;
	public final int height;
	public final float wrapWidth;
	public final float wrapHeight;
	
	public final int folderId;
	public final int picfolder;
	
	/**
	 * True between a successful upload and clearGLTextures; it stops a second upload and stops
	 * deletion of a texture that was never loaded.
	 */
	public boolean _isLoaded = false;	
	
	/**
	 * Descriptor with no file: the sizes, wrap values and folder ids are all -1 and fileName is
	 * null.
	 */
	public Texture(){
		fileName = null;
		folderId = -1;
		height = -1;
		width = -1;
		wrapHeight = wrapWidth = -1;
		
		picfolder = -1;
	}	
	
	public Texture(int folderId, int picfolder, String fileName, int width, int height, float wrapWidth, float wrapHeight){
		this.folderId = folderId;
		this.picfolder = picfolder;
		
		this.fileName = fileName;
		this.width = width;
		this.height = height;
		this.wrapWidth = wrapWidth;
		this.wrapHeight = wrapHeight;
	}
	public Texture(int folderId, int picfolder, String fileName, int width, int height, float wrapWidth, float wrapHeight, float[] colWidths){
		this(folderId, picfolder, fileName, width, height, wrapWidth, wrapHeight);
		this.colWidths = colWidths;
	}
	
	/**
	 * Splits the texture width evenly into colCount columns.
	 */
	public Texture(int folderId, int picfolder, String fileName, int width, int height, float wrapWidth, float wrapHeight, int colCount){
		// Example: width 256 with colCount 3 gives each column 85.333, since 1f forces float
		// division; colCount 0 leaves an empty array.
		this(folderId, picfolder, fileName, width, height, wrapWidth, wrapHeight);
		colWidths = new float[colCount];
		int i =0;
		for(i = 0; i<colCount; i++){
			colWidths[i] = 1f*width/colCount;
		}
	}
	
	public Texture(int folderId, int picfolder, String fileName, int width, int height, float wrapWidth, float wrapHeight, boolean useNearest){
		this (folderId, picfolder, fileName, width, height, wrapWidth, wrapHeight);
		this.useNearest = useNearest;
	}
	public Texture(int folderId, int picfolder, String fileName, int width, int height, float wrapWidth, float wrapHeight, float colWidths[], boolean useNearest){
		this (folderId, picfolder, fileName, width, height, wrapWidth, wrapHeight, colWidths);
		this.useNearest = useNearest;
	}
	public Texture(int folderId, int picfolder, String fileName, int width, int height, float wrapWidth, float wrapHeight, int colCount, boolean useNearest){
		this (folderId, picfolder, fileName, width, height, wrapWidth, wrapHeight, colCount);
		this.useNearest = useNearest;
	}
	
	
	/**
	 * Column widths in pixels; null unless a column constructor set them.
	 */
	public float[] colWidths;
	
	public AbstractGLTextures parent;
	
	public int width(){
		return width;
	}
	public int height(){
		return height;
	}
	
	public void clearGLTextures(GL10 gl){
		if (_isLoaded) {
			// textureId keeps its old value after deletion, so a reload binds the same name again.
			int[] ids = new int[] { textureId };
			gl.glDeleteTextures(1, ids, 0);
			_isLoaded = false;
		}
	}

	public void ensureLoad(GL10 gl) {

		try {
			if (!_isLoaded) {
				AssetManager am = GlobalSession.getAssetMgr();
				// The path is parent's folder plus fileName; a null parent throws
				// NullPointerException here.
				InputStream is = am.open(parent.getFolder(this) + fileName);
				Bitmap bitmap = BitmapFactory.decodeStream(is);
				is.close();
				
				// Filter parameters apply to the bound texture, so binding must come before them
				// and before the upload.
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
				if (useNearest) {
					gl.glTexParameterx(GL10.GL_TEXTURE_2D,
							GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
					gl.glTexParameterx(GL10.GL_TEXTURE_2D,
							GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_NEAREST);
				} else {

					gl.glTexParameterx(GL10.GL_TEXTURE_2D,
							GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
					gl.glTexParameterx(GL10.GL_TEXTURE_2D,
							GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
				}
	

				// Uploads mip level 0 only. The bitmap is recycled after the upload because GL
				// holds its own copy of the pixels.
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
				int error = gl.glGetError();
				bitmap.recycle();
				_isLoaded = true;
			}
		} catch (IOException e) {
			// A missing or unreadable asset is rethrown as an Error, and _isLoaded stays false.
			throw new Error(e);
		}
	}
	
	public String getFullFileName(){
		return parent.getFolder(this) + fileName;
	}
	
}
