/*
 * Something drawn each frame: update advances it, draw renders it, getRect takes a RectF for its
 * bounds.
 */
package com.melverio.game.sprite;

import android.graphics.RectF;

import javax.microedition.khronos.opengles.GL10;

public interface Sprite {

	public void update();

	public void draw(GL10 gl);

	public void getRect(RectF rect);
}
