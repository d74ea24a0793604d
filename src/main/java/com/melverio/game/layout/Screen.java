/*
 * Represents screen sizes as a width and height, with named presets and equality that ignores
 * orientation. isSupported records the running device as CURRENT_SCREEN. setBounds changes a size
 * and rescales BmpScaler and CoordinateMapper.
 */
package com.melverio.game.layout;

import com.melverio.game.opengl.scale.BmpScaler;
import com.melverio.game.opengl.scale.CoordinateMapper;

public class Screen {

	public static final Screen QVGA = new Screen(240, 320);
	public static final Screen WQVGA = new Screen(240, 400);
	public static final Screen HVGA = new Screen(320, 480);
	public static final Screen WVGA = new Screen(480, 800);
	public static final Screen WVGA854 = new Screen(480, 854);
	public static final Screen WSVGA = new Screen(600, 1024);
	public static final Screen WXGA = new Screen(800, 1200);
	public static final Screen WQVGA432 = new Screen(240, 432);

	public static final Screen[] _excluded = new Screen[] {};

	public static Screen CURRENT_SCREEN;

	private int _width;
	private int _height;
	
	private Screen(int w, int h) {
		this(w, h, false);
	}

	/**
	 * reverse swaps the two values, so (480, 800, true) stores width 800 and height 480.
	 */
	private Screen(int w, int h, boolean reverse) {
		if (!reverse) {
			_width = w;
			_height = h;
		} else {
			_width = h;
			_height = w;
		}
	}

	/**
	 * Compares the shorter and longer sides, so 480x800 equals 800x480 and portrait matches
	 * landscape.
	 */
	@Override
	public boolean equals(Object o) {
		boolean ret = true;
		if (o != this) {
			if (o instanceof Screen) {

				Screen s = (Screen) o;
				int smin = Math.min(_width, _height);
				int smax = Math.max(_width, _height);

				int cmin = Math.min(s._width, s._height);
				int cmax = Math.max(s._width, s._height);
				if (smin != cmin || smax != cmax) {
					ret = false;
				}
			} else {
				ret = false;
			}
		}
		return ret;
	}

	/**
	 * Sets CURRENT_SCREEN on every call, then rejects only sizes listed in _excluded; that array
	 * is empty, so the result is true.
	 */
	public static boolean isSupported(int width, int height, boolean reverse) {
		boolean ret = false;
		CURRENT_SCREEN = new Screen(width, height, reverse);
		for (Screen screen : _excluded) {
			if (screen.equals(CURRENT_SCREEN)) {
				return ret;
			}
		}
		ret = true;
		return ret;
	}

	public void setBounds(int width, int height) {
		boolean modiyfy = false;
		if (_width != width) {
			_width = width;
			modiyfy = true;
		}
		if (_height != height) {
			_height = height;
			modiyfy = true;
		}
		// Rescaling runs only when a side actually changed. Calling this on a shared preset
		// changes it for everyone who uses that preset.
		if (modiyfy) {
			BmpScaler.INSTANCE.updateScale();
			CoordinateMapper.INSTANCE.updateScale();
		}
	}

	public int getWidth(){
		return _width;
	}
	
	public int getHeight(){
		return _height;
	}
	
}
