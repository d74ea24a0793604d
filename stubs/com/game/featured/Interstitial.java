// Stand-in for the interstitial ad service: it shows no ad; it logs each request under the tag
// Interstitial, so a run can see that the game asked for one.
package com.game.featured;

import android.util.Log;

public class Interstitial {

	public static void showInterstitial() {
		Log.i("Interstitial", "interstitial");
	}
}
