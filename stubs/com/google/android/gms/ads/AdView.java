// Stand-in for the banner ad service's AdView (no registry here serves it): a plain, empty view
// that keeps its size and unit id and never loads an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	private AdSize _adSize;
	private String _adUnitId;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
		_adSize = adSize;
	}

	public void setAdUnitId(String adUnitId) {
		_adUnitId = adUnitId;
	}
}
