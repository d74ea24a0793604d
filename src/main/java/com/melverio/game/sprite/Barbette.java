/*
 * Draws a cannon as two textured bitmaps: a fixed base and a barrel turned about the z axis by a
 * stored angle. init must run before draw, because it loads both bitmaps for the chosen style and
 * fills the offsets that draw uses. After that, setDirection changes only the angle, and the new
 * angle shows on the next draw.
 */
package com.melverio.game.sprite;

import android.graphics.RectF;

import com.melverio.game.bubble.BubbleActivity;
import com.melverio.game.bubble.GLTextures;
import com.melverio.game.bubble.Style;
import com.melverio.game.global.Constants2;
import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.BitmapStore;
import com.melverio.game.opengl.scale.ScaleType;

import javax.microedition.khronos.opengles.GL10;

public class Barbette implements Sprite{

	private GLTextures _textures;
	
	private BubbleActivity main;
	
	private Style _style = Style.Forest;
	private Bitmap _trans;
	private Bitmap _direct_f;
	private float _direction = 0f;
	
	private BitmapStore bitmapStore = new BitmapStore();
	
	public void init(BubbleActivity main, GLTextures textures, float direction,  Style style) {
		this.main = main;
		_style = style;
		_textures = textures;
		_direction = direction;
		
		// Loads the first-mode barrel as a default, so _trans is set even if the style matches
		// none of the branches below.
		_trans = bitmapStore.load(_textures, GLTextures.DIRECTION_MODE1, ScaleType.KeepRatio);
		
		if (_style == Style.Forest) {
			_trans = bitmapStore.load(textures, GLTextures.DIRECTION_MODE1, ScaleType.KeepRatio);
	        _direct_f = bitmapStore.load(textures, GLTextures.DIRECTION_F_MODE1, ScaleType.KeepRatio);
			
		} else if (_style == Style.Castle) {
			_trans = bitmapStore.load(textures, GLTextures.DIRECTION_MODE2, ScaleType.KeepRatio);
			 _direct_f = bitmapStore.load(textures, GLTextures.DIRECTION_F_MODE2, ScaleType.KeepRatio);
			
		} else if (_style == Style.Glacier) {
			_trans = bitmapStore.load(textures, GLTextures.DIRECTION_MODE3, ScaleType.KeepRatio);
			_direct_f = bitmapStore.load(textures, GLTextures.DIRECTION_F_MODE3, ScaleType.KeepRatio);
			
		} else if (_style == Style.Sand) {
			_trans = bitmapStore.load(textures, GLTextures.DIRECTION_MODE4, ScaleType.KeepRatio);
			_direct_f = bitmapStore.load(textures, GLTextures.DIRECTION_F_MODE4, ScaleType.KeepRatio);
			
		} else if (_style == Style.Gobi) {
			_trans = bitmapStore.load(textures, GLTextures.DIRECTION_MODE5, ScaleType.KeepRatio);
			_direct_f = bitmapStore.load(textures, GLTextures.DIRECTION_F_MODE5, ScaleType.KeepRatio);
			
		}
		
		_trans.init();
		
		//根据屏幕的高来调整炮架的位置使其显示正常
	    if(main.getScreenChoose() == 0){
	    	TRANS = Constants2.G_DIRECT_F_Y2;
	    	BEFORE_X = Constants2.G_TRANS_BEFORE_X2;
			// Screen choice 0 uses the same offsets as choice 1, except that the pivot is 20 units
			// smaller on y. For any other choice, all five offsets stay 0.
			BEFORE_Y = Constants2.G_TRANS_BEFORE_Y2 - 20.0f;
			AFTER_X = Constants2.G_TRANS_AFTER_X2;
			AFTER_Y = Constants2.G_TRANS_AFTER_Y2;
	    }else if(main.getScreenChoose() == 1){
	    	TRANS = Constants2.G_DIRECT_F_Y2;
	    	BEFORE_X = Constants2.G_TRANS_BEFORE_X2;
			BEFORE_Y = Constants2.G_TRANS_BEFORE_Y2;
			AFTER_X = Constants2.G_TRANS_AFTER_X2;
			AFTER_Y = Constants2.G_TRANS_AFTER_Y2;
	    }
		
	}
	/**
	 * BEFORE is the barrel's pivot and AFTER is the image's offset from that pivot; TRANS is the
	 * base's y position. All five are written only by init.
	 */
	private float BEFORE_X;
	private float BEFORE_Y;
	private float AFTER_X;
	private float AFTER_Y;
	private float TRANS;
	
	@Override
	public void update() {
		
	}

	@Override
	public void draw(GL10 gl) {
		
		gl.glPushMatrix();
		// The base gets its own push/pop pair, so its translation does not carry into the barrel's
		// transform.
		gl.glTranslatef(Constants2.G_DIRECT_F_X, TRANS, 0);
		_direct_f.draw(gl);
		gl.glPopMatrix();
		
		gl.glPushMatrix();
		// These transforms act on the barrel in reverse order: it is shifted by AFTER, rotated by
		// _direction degrees about the origin, then moved to BEFORE. The barrel therefore swings
		// around the point BEFORE, with AFTER as its offset from that point.
		gl.glTranslatef(BEFORE_X, BEFORE_Y, 0);
		gl.glRotatef(_direction, 0, 0, 1.0f);
		gl.glTranslatef(AFTER_X, AFTER_Y, 0);
		_trans.draw(gl);
		gl.glPopMatrix();
		
	}

	@Override
	public void getRect(RectF rect) {
		
	}
	
	public void setMoving(float millisecond, float offset) {
		
		
	}

	/**
	 * Stores the angle in degrees for glRotatef; nothing changes on screen until the next draw
	 * call.
	 */
	public void setDirection(float direction) {
		this._direction = direction;
		
	}

}
