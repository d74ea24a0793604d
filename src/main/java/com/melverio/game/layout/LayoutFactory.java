/*
 * Base for screens built in code. gen() creates a full-screen RelativeLayout and hands it to the
 * subclass's fillup, which uses the protected helpers to add children. Each helper sizes a child
 * from a LayoutSize and places it by its left and top margins. The helpers load images through
 * BitmapRes and can attach a normal and pressed image pair or a banner ad.
 */
package com.melverio.game.layout;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.melverio.game.bubblemaniac.R;
import com.melverio.game.util.BitmapRes;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public abstract class LayoutFactory {

	protected Context _context;
	protected Resources _res;

	public LayoutFactory(Activity activity) {
		_context = activity;
		_res = activity.getResources();
	}

	

	/**
	 * Width and height come straight from the LayoutSize, and only the left and top margins are
	 * set, so each child is placed by its offset from the container's top-left corner.
	 */
	protected LayoutParams getParams(LayoutSize ls) {
		LayoutParams lp = new LayoutParams(ls.getWidth(),
				ls.getHeight());
		lp.setMargins(ls.getLeft(), ls.getTop(), 0, 0);
		return lp;
	}

	protected void addChild(RelativeLayout container, View child,
			LayoutSize baseRect) {
		child.setLayoutParams(getParams(baseRect));
		container.addView(child);
	}

	protected View addImageView(RelativeLayout ci, LayoutSize position) {
		ImageView iv = new ImageView(_context);
		addChild(ci, iv, position);
		return iv;
	}

	protected View addImageView(int resId, RelativeLayout ci,
			LayoutSize position) {
		Bitmap bmp = BitmapRes.load(_res, resId);
		ImageView iv = new ImageView(_context);
		iv.setImageBitmap(bmp);
		addChild(ci, iv, position);
		return iv;
	}

	/**
	 * Shows resId normally and resId2 while pressed, set as the view's background rather than its
	 * image source.
	 */
	protected View addImageView2(int resId, int resId2, RelativeLayout ci,
			LayoutSize position) {
		ImageView iv = new ImageView(_context);

		Drawable drawable = getStateListDrawable(resId, resId2);
		iv.setBackgroundDrawable(drawable);
		addChild(ci, iv, position);
		return iv;
	}

	protected RelativeLayout addClickableRelativeLayout(int res1, int res2,
			RelativeLayout ci, LayoutSize pos) {
		RelativeLayout iv = new RelativeLayout(_context);
		Drawable drawable = getStateListDrawable(res1, res2);
		iv.setBackgroundDrawable(drawable);
		addChild(ci, iv, pos);
		return iv;
	}

	/**
	 * The pressed state is added before the empty state set, which matches any state.
	 * StateListDrawable uses the first match, so reversing the order would hide the pressed image.
	 */
	private StateListDrawable getStateListDrawable(final int resId,
			final int resId2) {
		StateListDrawable slDrawable = new StateListDrawable();

		Bitmap image = BitmapRes.load(_res, resId);
		Bitmap image2 = BitmapRes.load(_res, resId2);

		slDrawable.addState(new int[] { android.R.attr.state_pressed },
				new BitmapDrawable(image2));
		slDrawable
				.addState(new int[] {}, new BitmapDrawable(image));
		return slDrawable;
	}

	protected void addAdView(RelativeLayout holder, int horizontal, int vertical) {
		// The cast holds because the constructor only accepts an Activity.
		AdView adView = new AdView((Activity) _context);

		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId("YOUR_AD_UNIT_ID");
		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// horizontal and vertical are RelativeLayout rule verbs, such as CENTER_HORIZONTAL and
		// ALIGN_PARENT_BOTTOM.
		lp.addRule(horizontal);
		lp.addRule(vertical);
		adView.setLayoutParams(lp);
		adView.setId(R.id.ad_area);

		holder.addView(adView);
	}

	public View gen() {
		RelativeLayout container = new RelativeLayout(_context);
		container.setLayoutParams(new ViewGroup.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

		fillup(container);

		return container;
	}

	public abstract void fillup(RelativeLayout container);
}
