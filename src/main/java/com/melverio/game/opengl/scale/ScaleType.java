package com.melverio.game.opengl.scale;

/**
 * How BmpScaler sizes a bitmap: FitScreen stretches each axis to the screen, KeepRatio scales both
 * axes by the width ratio.
 */
public enum ScaleType {
	FitScreen, KeepRatio
}
