// Stand-in for the cross-promotion ("featured") ad service: it shows no dialog; it logs each
// request under the tag FeaturedHelper, so a run can see that the game asked for one.
package com.game.featured;

import android.util.Log;

public class FeaturedHelper {

	private static final FeaturedHelper INSTANCE = new FeaturedHelper();

	public static FeaturedHelper getInstance() {
		return INSTANCE;
	}

	public void showFeaturedDialogAtUIThread(int type) {
		Log.i("FeaturedHelper", "featured dialog " + type);
	}
}
