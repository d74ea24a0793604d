/*
 * Singleton that converts lengths from a designed screen size to the current screen, using the
 * width ratio only. setDesigned stores the size and recomputes the ratios, and updateScale must
 * run again when the screen changes.
 */
package com.melverio.game.opengl.scale;

import com.melverio.game.layout.Screen;

public class CoordinateMapper {

	public static CoordinateMapper INSTANCE = new CoordinateMapper();
	
	private boolean _inited;

	private float _scaleX;
	private float _scaleY;
	
	private float _scaleMin;
	
	private float _designedWidth;
	private float _designedHeight;

	private CoordinateMapper() {

	}
	
	public void setDesigned(float width, float height){
		_designedWidth = width;
		_designedHeight = height;
		
		_inited = true;
		updateScale();
	}
	
	public void updateScale(){
		if(_inited){
			_scaleX = Screen.CURRENT_SCREEN.getWidth() / _designedWidth;
			_scaleY = Screen.CURRENT_SCREEN.getHeight() / _designedHeight;
			// Example: designed width 480 on a 720-wide screen gives 1.5, so genGameLength(10)
			// returns 15; before setDesigned it returns 0.
			_scaleMin = _scaleX;
		}
	}
		
	public float genGameLength(float lengthInDesignedScreen) {
		return lengthInDesignedScreen * _scaleMin;
	}

}
