/*
 * Shows the loading screen: a background, a black overlay, a loading caption and a row of six
 * colored balls that bounce one at a time from left to right. drawFrame both advances the
 * animation and paints it each frame, and once the last ball has finished it posts msg_home to the
 * handler.
 */
package com.melverio.game.bubble;

import android.content.Context;
import android.os.Handler;

import com.melverio.game.bubblemaniac.R;
import com.melverio.game.global.Constants2;
import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.scale.ScaleType;

import javax.microedition.khronos.opengles.GL10;

public class Loading{

	/**
	 * Set once drawFrame has run ensureLoad on every texture this screen uses; ensureLoad takes
	 * the GL object, which only drawFrame receives.
	 */
	private boolean isLoaded;

	private BubbleActivity main;
	private GLTextures _textures;

	private Handler _handler;

	private Bitmap _bg, _bg2;

	private Bitmap black;
	private Bitmap[] points = new Bitmap[6];

	/**
	 * index is the ball now bouncing, y is its vertical offset and up is its direction; index
	 * reaching 6 ends the animation.
	 */
	private boolean up = true;

	private int index;

	private float step = 0;

	private float y;

	
	public Loading(Context mainActivity, GLTextures textures, Handler handler) {
		main = (BubbleActivity)mainActivity;
		_textures = textures;
		_handler = handler;
		_bg = new Bitmap(textures, GLTextures.COVER_BG, ScaleType.FitScreen);
		_bg2 = new Bitmap(textures, GLTextures.LOADING, ScaleType.KeepRatio);
		black = new Bitmap(textures, GLTextures.BG_BLACK, ScaleType.FitScreen);
		points[0] = new Bitmap(textures, GLTextures.ORANGE, ScaleType.KeepRatio);
		points[1] = new Bitmap(textures, GLTextures.YELLOW, ScaleType.KeepRatio);
		points[2] = new Bitmap(textures, GLTextures.GREEN, ScaleType.KeepRatio);
		points[3] = new Bitmap(textures, GLTextures.BLUE, ScaleType.KeepRatio);
		points[4] = new Bitmap(textures, GLTextures.ROSE, ScaleType.KeepRatio);
		points[5] = new Bitmap(textures, GLTextures.PURPLE, ScaleType.KeepRatio);

		index = 0;
		step = 0;
		up = true;

	}

	public void updateFrame() {
		
	}
	
	public void drawFrame(GL10 gl) {
		if(!isLoaded){
			_textures.getGLTexture(GLTextures.COVER_BG).ensureLoad(gl);
			_textures.getGLTexture(GLTextures.BG_BLACK).ensureLoad(gl);
			_textures.getGLTexture(GLTextures.LOADING).ensureLoad(gl);
			_textures.getGLTexture(GLTextures.ORANGE).ensureLoad(gl);
			_textures.getGLTexture(GLTextures.YELLOW).ensureLoad(gl);
			_textures.getGLTexture(GLTextures.GREEN).ensureLoad(gl);
			_textures.getGLTexture(GLTextures.BLUE).ensureLoad(gl);
			_textures.getGLTexture(GLTextures.ROSE).ensureLoad(gl);
			_textures.getGLTexture(GLTextures.PURPLE).ensureLoad(gl);
			isLoaded=true;
		}
		
		_bg.draw(gl);
		black.draw(gl);
		gl.glPushMatrix();
		gl.glTranslatef(Constants2.L_WORD_X, main.getHeight()-_bg2.getHeight()-Constants2.L_WORD_Y, 0);
		_bg2.draw(gl);
		gl.glPopMatrix();
		for (int i = 0; i < 6; i++) {
			gl.glPushMatrix();
			gl.glTranslatef(Constants2.L_BALL_START_X +  Constants2.L_BALL_DISTANCE_X * i, main.getHeight()-Constants2.L_BALL_START_Y, 0);
			if (i == index) {
				if (up) {
					step = Constants2.L_BALL_STEP_Y;
					y += step;
				} else {
					step = Constants2.L_BALL_STEP_Y;
					y -= step;	
				}
				// The ball rises by L_BALL_STEP_Y per frame until y reaches L_BALL_LIMIT_Y. It
				// then falls until y drops below -L_BALL_LIMIT_Y - 20, and only then does the next
				// ball start. The offset is applied only while y is in [0, L_BALL_LIMIT_Y + 10),
				// so the ball rests in place during the negative stretch.
				if (y >= Constants2.L_BALL_LIMIT_Y) {
			        up = false;
				}
				if (y < -Constants2.L_BALL_LIMIT_Y-20) {
					y = 0;
					up = true;
					index++;   
				}
				if (y >= 0 && y < Constants2.L_BALL_LIMIT_Y+10) {
					gl.glTranslatef(0, y, 0);
				}
			}
			// Balls are drawn at two-thirds size.
			gl.glScalef(0.6666667f, 0.6666667f, 0);
			points[i].draw(gl);

			gl.glPopMatrix();
			
		}
		// No ball matches index 6, so index stays there and msg_home is posted on each later frame
		// this screen draws.
		if (index == 6 ) {
			_handler.sendMessage(_handler.obtainMessage(R.id.msg_home));
		}
		
	}
	
}
