/*
 * Builds the in-game screen. gen() adds, in this order, a full-size RelativeLayout with id
 * game_holder, the inflated main layout centered over it, and an ad banner at the bottom center.
 */
package com.melverio.game.layout;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.melverio.game.bubblemaniac.R;

public class GameLayout extends LayoutFactory {

	public GameLayout(Activity activity) {
		super(activity);
	}

	@Override
	public void fillup(RelativeLayout root) {
		RelativeLayout glWrapper = new RelativeLayout(_context);
		glWrapper.setId(R.id.game_holder);
		int glWidth = LayoutParams.FILL_PARENT;
		int glHeight = LayoutParams.FILL_PARENT;

		root.addView(glWrapper, new LayoutParams(glWidth, glHeight));

		LayoutInflater inflater = (LayoutInflater) _context.getSystemService(
			      Context.LAYOUT_INFLATER_SERVICE);

	    // Inflating with a null parent drops the layout params of the XML root, so pp supplies
	    // WRAP_CONTENT and the centering rule.
	    View orView = inflater.inflate(R.layout.main, null);
	    RelativeLayout.LayoutParams pp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
	    pp.addRule(RelativeLayout.CENTER_IN_PARENT);
		root.addView(orView, pp);


		// The banner is added last, so it draws above both earlier children.
		addAdView(root, RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.ALIGN_PARENT_BOTTOM);

	}

}
