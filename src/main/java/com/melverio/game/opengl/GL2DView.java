/*
 * A surface view that acts as its own renderer. bindGame must supply the game and textures before
 * rendering starts. onSurfaceCreated sets fixed GL state and resets the texture table, and
 * onSurfaceChanged records the pixel size. Each onDrawFrame sets a pixel-space projection, swaps
 * texture sets when the game asks for it, then lets the game draw.
 */
package com.melverio.game.opengl;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GL2DView extends GLSurfaceView implements GLSurfaceView.Renderer {

    private float _width;

    private float _height;

    private AbstractGame _game;

    private boolean _inLoadingProcess;
    
    private AbstractGLTextures _textures;

    private static boolean _debug = true;
    private static long _current = 0;

    /**
     * Static timing pair: while _debug is set, endDebug prints the milliseconds since the last
     * beginDebug.
     */
    public static final void beginDebug() {
        _current = System.currentTimeMillis();
    }

    public static final void endDebug(String msg) {
        if (_debug) {
            long cost = System.currentTimeMillis();
            System.out.println(msg + "cost:" + (cost - _current));
        }
    }

    public GL2DView(Context context) {
        super(context);
    }

    public GL2DView(Context context, AttributeSet atts) {
        super(context, atts);
    }

    public void bindGame(AbstractGame game, AbstractGLTextures textures) {
        _game = game;
        _textures = textures;

        // The fields are set before setRenderer, so render-thread callbacks never see a null game
        // or texture set.
        setRenderer(this);
        setRenderMode(RENDERMODE_CONTINUOUSLY);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        gl.glClearDepthf(1.0f);
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);

        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadIdentity();
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();

        // Applied while the model-view matrix is current, giving pixel coordinates with the origin
        // at the bottom left.
        gl.glOrthof(0, _width, 0, _height, -1, 1);
        // On a view change, textures whose picfolder is in the set from getFolders get ensureLoad
        // and all others are cleared. contains autoboxes the int picfolder and compares by value.
        if (_game.changeView()) {
        	_game.setChangeView(false);
        	getFolders();
            for (int i = 0; i < _textures.getTextures().length; i++) {
            	if (folder.contains(_textures.getGLTexture(i).picfolder)) {
					_textures.getGLTexture(i).ensureLoad(gl);
				}else
				{
					_textures.getGLTexture(i).clearGLTextures(gl);
				}
			}
            
        }
        
        _game.drawFrame(gl);
    }
    
    private  ArrayList<Integer> folder = new ArrayList<Integer>();
    
    /**
     * Builds the picfolder set for the scene in getload()[0]; folders 0 and 8 appear in every
     * branch. Scene 2 adds getload()[1] + 11, so 1 gives 12. Scene 3 picks one of five folders by
     * getload()[1] and adds folder 1 when getload()[2] is 1. Any other scene value leaves the set
     * empty, so every texture is cleared.
     */
    private void getFolders(){
    	folder.clear();
    	if (_game.getload()[0] == 0) {     	
			folder.add(2);
    		folder.add(9);
    		folder.add(8);
    		folder.add(0);
    		
		}else if (_game.getload()[0] == 1) {
			folder.add(9);
			folder.add(16);
			folder.add(8);
			folder.add(0);
		}else if (_game.getload()[0] == 2) {
			folder.add(10);
			folder.add(_game.getload()[1]+11);
			
			folder.add(8);
			folder.add(0);
		}else if (_game.getload()[0] == 3) {
			
			folder.add(0);
			folder.add(8);
			if (_game.getload()[1] == 0) {
				folder.add(3);
			}else if (_game.getload()[1] == 1) {
				folder.add(6);
			}else if (_game.getload()[1] == 2) {
				folder.add(4);
			}else if (_game.getload()[1] == 3) {
				folder.add(5);
			}else if (_game.getload()[1] == 4) {
				folder.add(7);
			}
			
			if (_game.getload()[2] == 1) {
				folder.add(1);
			}
		}
    	else if (_game.getload()[0] == 4) {
    		folder.add(17);
    		folder.add(8);
			folder.add(0);
		}
    	
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // Kept for the glOrthof call in onDrawFrame.
        this._width = width;
        this._height = height;
        gl.glViewport(0, 0, width, height);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        gl.glClearDepthf(1.0f);
        gl.glDisable(GL10.GL_DEPTH_TEST);
        gl.glEnable(GL10.GL_BLEND);
        // Blends colours that are already multiplied by their alpha over the destination.
        gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
        gl.glDepthFunc(GL10.GL_LEQUAL);
        gl.glShadeModel(GL10.GL_SMOOTH);
        gl.glClearColor(0, 0, 0, 0);

        gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);

        gl.glEnable(GL10.GL_POLYGON_SMOOTH_HINT);
        gl.glHint(GL10.GL_POLYGON_SMOOTH_HINT, GL10.GL_NICEST);
        gl.glEnable(GL10.GL_TEXTURE_2D);
        // Bitmap.draw and BitmapTiles.draw pass vertex and texture-coordinate pointers and rely on
        // these arrays being enabled.
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

        _inLoadingProcess = true;
        // A newly created context holds none of the earlier texture names, so the table gets fresh
        // names and every texture is marked unloaded.
        _textures.initTextures(getResources(), gl);
    }

    

}
