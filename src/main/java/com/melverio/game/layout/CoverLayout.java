/*
 * A cover screen whose fillup adds nothing, so gen() returns an empty full-screen RelativeLayout.
 * The four LayoutSize fields are built from WVGA values at construction, but fillup places no view
 * with them.
 */
package com.melverio.game.layout;

import android.app.Activity;
import android.widget.RelativeLayout;

public class CoverLayout extends LayoutFactory {

	LayoutSize playSize = new LayoutSize(new LayoutSize.Data(Screen.WVGA, -1, 150, 193, 64));
	LayoutSize scoreSize = new LayoutSize(new LayoutSize.Data(Screen.WVGA, -1, 225, 327, 66));
	LayoutSize moreSize = new LayoutSize(new LayoutSize.Data(Screen.WVGA, -1, 300, 228, 66));
	LayoutSize soundSize = new LayoutSize(new LayoutSize.Data(Screen.WVGA, 32, 400, 66,
			65));

	public CoverLayout(Activity context) {
		super(context);

	}

	@Override
	public void fillup(RelativeLayout container) {
	}

}
