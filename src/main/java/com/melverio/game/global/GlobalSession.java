/*
 * One-time startup setup. init reads the display's shorter and longer sides and checks them with
 * Screen. If the size is rejected, it shows a toast and closes the activity. Otherwise it stores
 * the AssetManager, sets the designed size on CoordinateMapper and rewrites every public field of
 * Constants2 from designed lengths to game lengths. getAssetMgr returns null until init succeeds.
 */
package com.melverio.game.global;

import android.app.Activity;
import android.content.res.AssetManager;
import android.view.Display;
import android.widget.Toast;

import com.melverio.game.layout.Screen;
import com.melverio.game.opengl.scale.CoordinateMapper;

import java.lang.reflect.Field;

public class GlobalSession {
	private static AssetManager _assetMgr;

	private static boolean _initedflag = false;

	public static synchronized void init(Activity activity) {
		Display display = activity.getWindowManager().getDefaultDisplay();
		// The flag keeps the Constants2 fields from being converted a second time; a rejected
		// device leaves it false, so a later call checks again.
		if (!_initedflag) {
			int min = Math.min(display.getWidth(), display.getHeight());
			int max = Math.max(display.getWidth(), display.getHeight());

			if (!Screen.isSupported(min, max, false)) {
				String text = "DONOT SUPPORT YOUR DEVICE!";
				Toast t = Toast.makeText(activity.getApplicationContext(),
						text, Toast.LENGTH_LONG);
				t.show();
				activity.finish();
			} else {

				_assetMgr = activity.getAssets();
				CoordinateMapper.INSTANCE.setDesigned(
						Constants2.DESIGNED_SCREEN_WIDTH,
						Constants2.DESIGNED_SCREEN_HEIGHT);
				scaleConstants();
				_initedflag = true;
			}
		}
	}

	public static AssetManager getAssetMgr() {
		return _assetMgr;
	}

	private static void scaleConstants() {
		try {
			Field[] fields = Constants2.class.getFields();
			float value;
			for (Field f : fields) {
				// Each public field must be a static, non-final float: any other kind makes get or
				// set throw, and init rethrows that as a RuntimeException.
				value = f.getFloat(null);
				f.set(null, CoordinateMapper.INSTANCE
						.genGameLength(value));
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
