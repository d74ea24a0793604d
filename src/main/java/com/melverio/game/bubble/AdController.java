/*
 * Shows an interstitial through Interstitial.showInterstitial; BubbleActivity calls it on
 * R.id.msg_showAd.
 */
package com.melverio.game.bubble;

import com.game.featured.Interstitial;

public class AdController {

	public static void showAd() {
		Interstitial.showInterstitial();
	}
}
