/*
 * Singleton that scales lengths from a reference bitmap size to the current screen.
 * setBitmapOriginal stores the reference size and calls updateScale. updateScale must run again
 * whenever the screen size changes. Until the first call, every scale factor is 0.
 */
package com.melverio.game.opengl.scale;

import com.melverio.game.global.Constants;
import com.melverio.game.layout.Screen;

public class BmpScaler {

	public static BmpScaler INSTANCE = new BmpScaler();
	
	private boolean _inited;

	private float _scaleX;
	private float _scaleY;
	
	private float _scaleMin;
	
	private float _originalWidth;
	private float _originalHeight;

	private BmpScaler() {

	}
	
	/**
	 * In landscape the two sides are swapped before they are stored.
	 */
	public void setBitmapOriginal(float width, float height, boolean isLandscape){
		if(!isLandscape){
			_originalWidth = width;
			_originalHeight = height;
		}else{
			_originalWidth = height;
			_originalHeight = width;
		}
		
		_inited = true;
		updateScale();
	}
	
	public void updateScale(){
		if(_inited){
			_scaleX = Screen.CURRENT_SCREEN.getWidth() / _originalWidth;
			_scaleY = Screen.CURRENT_SCREEN.getHeight() / _originalHeight;
			// _scaleMin is the width ratio, not the smaller of the two. Example: reference 480×800
			// on a 720×1280 screen gives scaleX 1.5, scaleY 1.6 and _scaleMin 1.5.
			_scaleMin = _scaleX;
		}
	}
	
	public float scaleX(float x, ScaleType type){
		// Only FitScreen with clipping off scales each axis separately; every other case uses the
		// width ratio on both axes. In the example above, 100 becomes 150 on both axes, or 150 and
		// 160 with FitScreen.
		if (Constants.CLIP_EXTRA_AREA || type != ScaleType.FitScreen ) {
			return x * _scaleMin;
		} else {
			return x * _scaleX;
		}
	}

	public float scaleY(float y, ScaleType type) {
		if (Constants.CLIP_EXTRA_AREA || type != ScaleType.FitScreen ) {
			return y * _scaleMin;
		} else {
			return y * _scaleY;
		}
	}

}
