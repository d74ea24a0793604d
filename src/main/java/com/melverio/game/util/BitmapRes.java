/*
 * Decodes a drawable resource with BitmapFactory.decodeResource into an android.graphics.Bitmap,
 * not the game's GL Bitmap.
 */
package com.melverio.game.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapRes {

	public static Bitmap load(Resources res, int resId) {
		return BitmapFactory.decodeResource(res, resId);
	}
}
