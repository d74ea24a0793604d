/*
 * Runs the stage-select screen. It shows a vertical list of stage buttons that scrolls between a
 * fixed top bar and a fixed bottom bar, plus a band split left and right into an advanced mode and
 * a classic mode, all drawn with OpenGL ES 1.0. onTouch and drawFrame share the scroll offset
 * move_y, the pressed flags and the unlock count lock. Touch code works in Android's top-down
 * coordinates, and drawFrame turns the same offsets into GL's bottom-up space by subtracting them
 * from the screen height. Until updateFrame has run, lock stays 0 and only the first row can be
 * picked. A release that stays within 10 pixels of where it started either switches the game type
 * or posts msg_picklevel to the handler with the chosen style.
 */
package com.melverio.game.bubble;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.melverio.game.bubblemaniac.R;
import com.melverio.game.global.Constants;
import com.melverio.game.global.Constants2;
import com.melverio.game.global.Preference;
import com.melverio.game.global.Sounds;
import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.BitmapStore;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.game.sprite.GameType;

import javax.microedition.khronos.opengles.GL10;

public class GameStyleSelectMode implements View.OnTouchListener {

	private BitmapStore bitmapStore = new BitmapStore();

	private BubbleActivity main;
	private GLTextures _textures;

	private Handler _handler;

	private Bitmap pic_bg;
	private Bitmap pic_adv;

	private Bitmap pic_cls;//classic

	private Bitmap pic_stage1;
	private Bitmap pic_stage2;
	private Bitmap pic_stage3;
	private Bitmap pic_stage4;
	private Bitmap pic_stage5;
	private Bitmap pic_stage6;
	private Bitmap pic_stage7;
	private Bitmap pic_stage8;
	private Bitmap pic_stage9;

	private Bitmap pic_lock;
	private Bitmap pic_up;
	private Bitmap pic_down;

	private Bitmap pic_pressed;

	/**
	 * Scroll offset of the list in pixels. ACTION_MOVE keeps it between Constants2.G2_MOVE_MAX_Y
	 * and 0, and a negative value shifts every row up on screen.
	 */
	private float move_y = 0;
	private float move_x = 0;
	/**
	 * Total drag since ACTION_DOWN. It is used only to cancel a tap once the finger has moved more
	 * than 10 pixels.
	 */
	private float dx = 0;
	private float dy = 0;
	/**
	 * True while the current gesture still counts as a tap. Once a drag clears it, ACTION_UP
	 * ignores the release.
	 */
	private boolean pressed = false;
	/**
	 * Row highlight flags. ACTION_DOWN sets one for the unlocked row under the finger, ACTION_UP
	 * sets one for the row picked, and drawFrame draws pic_pressed over any row whose flag is set.
	 */
	private boolean pressed1 = false;
	private boolean pressed2 = false;
	private boolean pressed3 = false;
	private boolean pressed4 = false;
	private boolean pressed5 = false;
	private boolean pressed7 = false;
	private boolean pressed8 = false;
	private boolean pressed9 = false;

	/**
	 * Last touch position in view coordinates; ACTION_MOVE measures each step from it.
	 */
	private float y = 0;
	private float x = 0;

	/**
	 * Unlock count from updateFrame. Among the first eight rows, row n (counted from 1, n ≥ 2) can
	 * be pressed only when lock > n, and drawFrame puts the padlock on it while lock <= n.
	 */
	private int lock;

	/**
	 * Vertical band of the classic/advanced toggle in touch coordinates, where y grows downward.
	 */
	private float MODE_Y1;
	private float MODE_Y2;

	/**
	 * Casts the context to BubbleActivity, so it must be given that activity. All bitmaps are
	 * loaded right away.
	 */
	public GameStyleSelectMode(Context mainActivity, GLTextures textures,
			Handler handler) {
		main = (BubbleActivity) mainActivity;
		_handler = handler;
		_textures = textures;
		load();
	}

	/**
	 * Every image goes through the shared BitmapStore. The background is stretched to fit the
	 * screen and every other image keeps its aspect ratio. The method ends by calling init.
	 */
	private void load() {

		pic_bg = bitmapStore.load(_textures, GLTextures.STAGE_OUT_BG,
				ScaleType.FitScreen);
		pic_adv = bitmapStore.load(_textures, GLTextures.STAGE_OUT_ADVANCE,
				ScaleType.KeepRatio);
		pic_cls = bitmapStore.load(_textures, GLTextures.STAGE_OUT_CLASSIC,
				ScaleType.KeepRatio);
		pic_stage1 = bitmapStore.load(_textures, GLTextures.STAGE_OUT1,
				ScaleType.KeepRatio);
		pic_stage4 = bitmapStore.load(_textures, GLTextures.STAGE_OUT2,
				ScaleType.KeepRatio);
		pic_stage2 = bitmapStore.load(_textures, GLTextures.STAGE_OUT3,
				ScaleType.KeepRatio);
		pic_stage3 = bitmapStore.load(_textures, GLTextures.STAGE_OUT4,
				ScaleType.KeepRatio);
		pic_stage5 = bitmapStore.load(_textures, GLTextures.STAGE_OUT5,
				ScaleType.KeepRatio);
		pic_stage6 = bitmapStore.load(_textures, GLTextures.STAGE_OUT6,
				ScaleType.KeepRatio);

		pic_stage7 = bitmapStore.load(_textures, GLTextures.STAGE_OUT7,
				ScaleType.KeepRatio);
		pic_stage8 = bitmapStore.load(_textures, GLTextures.STAGE_OUT8,
				ScaleType.KeepRatio);
		pic_stage9 = bitmapStore.load(_textures, GLTextures.STAGE_OUT9,
				ScaleType.KeepRatio);

		pic_lock = bitmapStore.load(_textures, GLTextures.STAGE_OUT_LOCK,
				ScaleType.KeepRatio);
		pic_up = bitmapStore.load(_textures, GLTextures.STAGE_OUT_UP,
				ScaleType.KeepRatio);
		pic_down = bitmapStore.load(_textures, GLTextures.STAGE_OUT_DOWN,
				ScaleType.KeepRatio);

		pic_pressed = bitmapStore.load(_textures,
				GLTextures.STYLE_PRESSED, ScaleType.KeepRatio);
		init();
	}

	/**
	 * Clears all row highlights and recomputes the toggle band from Constants2; it is public, so
	 * it can be called again to reset the screen.
	 */
	public void init() {
		pressed1 = false;
		pressed2 = false;
		pressed3 = false;
		pressed4 = false;
		pressed5 = false;
		pressed7 = false;
		pressed8 = false;
		pressed9 = false;
		MODE_Y1 = Constants2.G2_MODE_Y1;
		MODE_Y2 = Constants2.G2_MODE_Y2;
		// On a screen exactly 1280 pixels high the band moves 40 pixels toward the top, since
		// touch y grows downward.
		if (main.getHeight() == 1280) {
			MODE_Y1 = Constants2.G2_MODE_Y1 - 40;
			MODE_Y2 = Constants2.G2_MODE_Y2 - 40;
		}
	}

	public void updateFrame() {
		// every 40 reached levels unlock one more stage
		lock = ((Preference.getMaxLevel(main, main.getGameType()) - 1) / Constants.LEVELS_PER_STYLE) + 2;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The current y is read before the switch so that ACTION_MOVE can reject moves above the
		// toggle band's lower edge.
		float hh = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			x = event.getX();
			y = event.getY();
			// Each new gesture starts with zero drag and no highlights, so a highlight from an
			// earlier gesture cannot carry over.
			dy = 0f;
			dx = 0f;
			pressed = true;
			pressed1 = false;
			pressed2 = false;
			pressed3 = false;
			pressed4 = false;
			pressed5 = false;
			pressed7 = false;
			pressed8 = false;
			pressed9 = false;
			// A touch in the top 12.5% or bottom 8.55% of the screen highlights no row, but the
			// gesture still counts as a tap for ACTION_UP.
			if (y < 0.1250 * main.getHeight() || y > 0.9145 * main.getHeight()) {
				break;
			}
			// Rows are tested from the top at G2_LEVEL_START_Y + k * G2_LEVEL_DISTANCE_Y + move_y,
			// for k = 0 to 7. The first unlocked hit wins, and a hit on a locked row falls through
			// to the tests after it.
			if (main.judgeXY(x, y, Constants2.G2_LEVEL_X, Constants2.G2_LEVEL_START_Y + move_y, pic_stage1)) {
				pressed1 = true;
				break;
			}
			if (main.judgeXY(x, y, Constants2.G2_LEVEL_X, Constants2.G2_LEVEL_START_Y + Constants2.G2_LEVEL_DISTANCE_Y + move_y, pic_stage2)) {
				if (lock > 2) {
					pressed2 = true;
					break;
				}
			}
			if (main.judgeXY(x, y, Constants2.G2_LEVEL_X,
					Constants2.G2_LEVEL_START_Y + 2
							* Constants2.G2_LEVEL_DISTANCE_Y + move_y, pic_stage3)) {
				if (lock > 3) {
					pressed3 = true;
					break;
				}
			}
			if (main.judgeXY(x, y, Constants2.G2_LEVEL_X,
					Constants2.G2_LEVEL_START_Y + 3
							* Constants2.G2_LEVEL_DISTANCE_Y + move_y, pic_stage4)) {
				if (lock > 4) {
					pressed4 = true;
					break;
				}
			}
			if (main.judgeXY(x, y, Constants2.G2_LEVEL_X,
					Constants2.G2_LEVEL_START_Y + 4
							* Constants2.G2_LEVEL_DISTANCE_Y + move_y, pic_stage5)) {
				if (lock > 5) {
					pressed5 = true;
					break;
				}
			}
			if (main.judgeXY(x, y, Constants2.G2_LEVEL_X,
					Constants2.G2_LEVEL_START_Y + 5
							* Constants2.G2_LEVEL_DISTANCE_Y + move_y, pic_stage7)) {
				if (lock > 6) {
					pressed7 = true;
					break;
				}
			}
			if (main.judgeXY(x, y, Constants2.G2_LEVEL_X,
					Constants2.G2_LEVEL_START_Y + 6
							* Constants2.G2_LEVEL_DISTANCE_Y + move_y, pic_stage8)) {
				if (lock > 7) {
					pressed8 = true;
					break;
				}
			}
			if (main.judgeXY(x, y, Constants2.G2_LEVEL_X,
					Constants2.G2_LEVEL_START_Y + 7
							* Constants2.G2_LEVEL_DISTANCE_Y + move_y, pic_stage9)) {
				if (lock > 8) {
					pressed9 = true;
					break;
				}
			}

			break;
		case MotionEvent.ACTION_MOVE:
			// A move whose current y is above MODE_Y2 neither scrolls nor cancels the tap.
			// Returning false leaves the event unconsumed.
			if(hh<MODE_Y2){
				return false;
			}
			// Each delta is measured from the previous event, not from the start of the gesture,
			// so move_y builds up event by event.
			move_y += event.getY() - y;
			move_x += event.getX() - x;
			dx += event.getX() - x;
			dy += event.getY() - y;
			y = event.getY();
			x = event.getX();
			// Clamp: 0 is the unscrolled top and G2_MOVE_MAX_Y is the farthest the list scrolls
			// up. For example, dragging down while move_y is already 0 leaves it at 0.
			if (move_y >= 0) {
				move_y = 0;
			} else if (move_y <= Constants2.G2_MOVE_MAX_Y) {
				move_y = Constants2.G2_MOVE_MAX_Y;
			}

			// Comparing the squared distance avoids a square root; 100 means a 10-pixel radius. A
			// drift of 6 right and 8 down (36 + 64 = 100) is still a tap, while 7 and 8 (49 + 64 =
			// 113) cancels it.
			if (dx * dx + dy * dy > 100) {
				pressed = false;
				pressed1 = false;
				pressed2 = false;
				pressed3 = false;
				pressed4 = false;
				pressed5 = false;
				pressed7 = false;
				pressed8 = false;
				pressed9 = false;
			}
			return false;
		case MotionEvent.ACTION_UP:
			// A gesture cancelled by dragging does nothing on release.
			if (!pressed) {
				break;
			}
			x = event.getX();
			y = event.getY();
			// The toggle band is split at G2_MODE_MIDDLE_X. A release exactly on that x matches
			// the left, advanced half first, because both ranges include it.
			if (x >= 0 && x <= Constants2.G2_MODE_MIDDLE_X && y >= MODE_Y1
					&& y <= MODE_Y2) {

				main.playSound(Sounds.Click);
				main.setGameType(GameType.ADVANCED.ordinal());
				break;
			}
			if (x >= Constants2.G2_MODE_MIDDLE_X && x <= main.getWidth()
					&& y >= MODE_Y1 && y <= MODE_Y2) {

				main.playSound(Sounds.Click);
				main.setGameType(GameType.CLASSIC.ordinal());

				break;
			}
			// These checks run after the toggle tests, so a release handled by the toggle never
			// reaches the rows. The list-area limits are the same as in ACTION_DOWN.
			if (y < 0.1250 * main.getHeight() || y > 0.9145 * main.getHeight()) {
				break;
			}
			// Each pick plays the click, calls main.suspend(100), then posts msg_picklevel with
			// arg1 and a Style as obj. The first five rows send arg1 0 with Forest, Glacier, Sand,
			// Castle and Gobi; the next three send arg1 1 with Forest, Glacier and Sand.
			if (main.judgeXY(x, y, Constants2.G2_LEVEL_X, Constants2.G2_LEVEL_START_Y + move_y,
					pic_stage1)) {
				pressed1 = true;
				main.playSound(Sounds.Click);
				main.suspend(100);
				_handler.sendMessage(_handler.obtainMessage(
						R.id.msg_picklevel, 0, 0, Style.Forest));
				break;
			}
			if (main.judgeXY(x, y, Constants2.G2_LEVEL_X, Constants2.G2_LEVEL_START_Y + Constants2.G2_LEVEL_DISTANCE_Y
					+ move_y, pic_stage2)) {
				if (lock > 2) {
					pressed2 = true;
					main.playSound(Sounds.Click);
					main.suspend(100);
					_handler.sendMessage(_handler.obtainMessage(
							R.id.msg_picklevel, 0, 0, Style.Glacier));
					break;
				}
			}
			if (main.judgeXY(x, y, Constants2.G2_LEVEL_X,
					Constants2.G2_LEVEL_START_Y + 2
							* Constants2.G2_LEVEL_DISTANCE_Y + move_y, pic_stage3)) {
				if (lock > 3) {
					pressed3 = true;
					main.playSound(Sounds.Click);
					main.suspend(100);
					_handler.sendMessage(_handler.obtainMessage(
							R.id.msg_picklevel, 0, 0, Style.Sand));

					break;
				}
			}
			if (main.judgeXY(x, y, Constants2.G2_LEVEL_X,
					Constants2.G2_LEVEL_START_Y + 3
							* Constants2.G2_LEVEL_DISTANCE_Y + move_y, pic_stage4)) {
				if (lock > 4) {
					pressed4 = true;
					main.playSound(Sounds.Click);
					main.suspend(100);
					_handler.sendMessage(_handler.obtainMessage(
							R.id.msg_picklevel, 0, 0, Style.Castle));
					break;
				}
			}
			if (main.judgeXY(x, y, Constants2.G2_LEVEL_X,
					Constants2.G2_LEVEL_START_Y + 4
							* Constants2.G2_LEVEL_DISTANCE_Y + move_y, pic_stage5)) {
				if (lock > 5) {
					pressed5 = true;
					main.playSound(Sounds.Click);
					main.suspend(100);
					_handler.sendMessage(_handler.obtainMessage(
							R.id.msg_picklevel, 0, 0, Style.Gobi));
					break;
				}
			}
			if (main.judgeXY(x, y, Constants2.G2_LEVEL_X,
					Constants2.G2_LEVEL_START_Y + 5
							* Constants2.G2_LEVEL_DISTANCE_Y + move_y, pic_stage7)) {
				if (lock > 6) {
					pressed7 = true;
					main.playSound(Sounds.Click);
					main.suspend(100);
					_handler.sendMessage(_handler.obtainMessage(
							R.id.msg_picklevel, 1, 0, Style.Forest));
					break;
				}
			}
			if (main.judgeXY(x, y, Constants2.G2_LEVEL_X,
					Constants2.G2_LEVEL_START_Y + 6
							* Constants2.G2_LEVEL_DISTANCE_Y + move_y, pic_stage8)) {
				if (lock > 7) {
					pressed8 = true;
					main.playSound(Sounds.Click);
					main.suspend(100);
					_handler.sendMessage(_handler.obtainMessage(
							R.id.msg_picklevel, 1, 0, Style.Glacier));
					break;
				}
			}
			if (main.judgeXY(x, y, Constants2.G2_LEVEL_X,
					Constants2.G2_LEVEL_START_Y + 7
							* Constants2.G2_LEVEL_DISTANCE_Y + move_y, pic_stage9)) {
				if (lock > 8) {
					pressed9 = true;
					main.playSound(Sounds.Click);
					main.suspend(100);
					_handler.sendMessage(_handler.obtainMessage(
							R.id.msg_picklevel, 1, 0, Style.Sand));
					break;
				}
			}
			break;

		}
		// Returning true for DOWN and UP consumes those events, so the view keeps receiving the
		// rest of the gesture.
		return true;
	}

	/**
	 * Each element is drawn inside its own push/pop, so its translations do not reach the next
	 * one. Slot k sits at GL y = height - G2_LEVEL_START_Y - pic_stage1 height - k * distance -
	 * move_y, which mirrors the touch test's top-down position onto GL's bottom-up axis.
	 */
	public void drawFrame(GL10 gl) {
		/** bg */
		gl.glPushMatrix();
		pic_bg.draw(gl);
		gl.glPopMatrix();
		/** select 1 */
		gl.glPushMatrix();
		gl.glTranslatef(Constants2.G2_LEVEL_X, main.getHeight()
				- Constants2.G2_LEVEL_START_Y - pic_stage1.getHeight() - move_y,
				0);

		pic_stage1.draw(gl);
		if (pressed1) {
			// The highlight is placed relative to the row's origin, and the translation stays in
			// effect for anything drawn after it in the same push/pop block.
			gl.glTranslatef(Constants2.G2_PRESSED_X, Constants2.G2_PRESSED_Y, 0);
			pic_pressed.draw(gl);
		}
		gl.glPopMatrix();
		/** select 2 */
		gl.glPushMatrix();
		gl.glTranslatef(Constants2.G2_LEVEL_X, main.getHeight()
				- Constants2.G2_LEVEL_START_Y - pic_stage1.getHeight()
				- Constants2.G2_LEVEL_DISTANCE_Y - move_y, 0);

		pic_stage2.draw(gl);
		if (pressed2) {
			gl.glTranslatef(Constants2.G2_PRESSED_X, Constants2.G2_PRESSED_Y, 0);
			pic_pressed.draw(gl);
		}
		if (lock <= 2) {
			// Undoes the highlight offset so the padlock lands at G2_LOCK_X/Y from the row's
			// origin.
			if (pressed2) {
				gl.glTranslatef(-Constants2.G2_PRESSED_X,
						-Constants2.G2_PRESSED_Y, 0);
			}
			gl.glTranslatef(Constants2.G2_LOCK_X, Constants2.G2_LOCK_Y, 0);
			pic_lock.draw(gl);
		}

		gl.glPopMatrix();
		/** select 3 */
		gl.glPushMatrix();
		gl.glTranslatef(Constants2.G2_LEVEL_X, main.getHeight()
				- Constants2.G2_LEVEL_START_Y - pic_stage1.getHeight() - 2
				* Constants2.G2_LEVEL_DISTANCE_Y - move_y, 0);

		pic_stage3.draw(gl);
		if (pressed3) {
			gl.glTranslatef(Constants2.G2_PRESSED_X, Constants2.G2_PRESSED_Y, 0);
			pic_pressed.draw(gl);
		}

		if (lock <= 3) {
			if (pressed3) {
				gl.glTranslatef(-Constants2.G2_PRESSED_X,
						-Constants2.G2_PRESSED_Y, 0);
			}
			gl.glTranslatef(Constants2.G2_LOCK_X, Constants2.G2_LOCK_Y, 0);
			pic_lock.draw(gl);
		}

		gl.glPopMatrix();
		/** select 4 */
		gl.glPushMatrix();
		gl.glTranslatef(Constants2.G2_LEVEL_X, main.getHeight()
				- Constants2.G2_LEVEL_START_Y - pic_stage1.getHeight() - 3
				* Constants2.G2_LEVEL_DISTANCE_Y - move_y, 0);

		pic_stage4.draw(gl);
		if (pressed4) {
			gl.glTranslatef(Constants2.G2_PRESSED_X, Constants2.G2_PRESSED_Y, 0);
			pic_pressed.draw(gl);
		}

		if (lock <= 4) {
			if (pressed4) {
				gl.glTranslatef(-Constants2.G2_PRESSED_X,
						-Constants2.G2_PRESSED_Y, 0);
			}
			gl.glTranslatef(Constants2.G2_LOCK_X, Constants2.G2_LOCK_Y, 0);
			pic_lock.draw(gl);
		}

		gl.glPopMatrix();
		/** select 5 */
		gl.glPushMatrix();
		gl.glTranslatef(Constants2.G2_LEVEL_X, main.getHeight()
				- Constants2.G2_LEVEL_START_Y - pic_stage1.getHeight() - 4
				* Constants2.G2_LEVEL_DISTANCE_Y - move_y, 0);

		pic_stage5.draw(gl);
		if (pressed5) {
			gl.glTranslatef(Constants2.G2_PRESSED_X, Constants2.G2_PRESSED_Y, 0);
			pic_pressed.draw(gl);
		}

		if (lock <= 5) {
			gl.glTranslatef(Constants2.G2_LOCK_X, Constants2.G2_LOCK_Y, 0);
			pic_lock.draw(gl);
		}
		gl.glPopMatrix();
		/** select 7 */
		gl.glPushMatrix();
		gl.glTranslatef(Constants2.G2_LEVEL_X, main.getHeight()
				- Constants2.G2_LEVEL_START_Y - pic_stage1.getHeight() - 5
				* Constants2.G2_LEVEL_DISTANCE_Y - move_y, 0);

		pic_stage7.draw(gl);
		if (pressed7) {
			gl.glTranslatef(Constants2.G2_PRESSED_X, Constants2.G2_PRESSED_Y, 0);
			pic_pressed.draw(gl);
		}

		if (lock <= 6) {
			gl.glTranslatef(Constants2.G2_LOCK_X, Constants2.G2_LOCK_Y, 0);
			pic_lock.draw(gl);
		}

		gl.glPopMatrix();
		/** select 8 */
		gl.glPushMatrix();
		gl.glTranslatef(Constants2.G2_LEVEL_X, main.getHeight()
				- Constants2.G2_LEVEL_START_Y - pic_stage1.getHeight() - 6
				* Constants2.G2_LEVEL_DISTANCE_Y - move_y, 0);

		pic_stage8.draw(gl);
		if (pressed8) {
			gl.glTranslatef(Constants2.G2_PRESSED_X, Constants2.G2_PRESSED_Y, 0);
			pic_pressed.draw(gl);
		}
		if (lock <= 7) {
			gl.glTranslatef(Constants2.G2_LOCK_X, Constants2.G2_LOCK_Y, 0);
			pic_lock.draw(gl);
		}

		gl.glPopMatrix();
		/** select 9 */
		gl.glPushMatrix();
		gl.glTranslatef(Constants2.G2_LEVEL_X, main.getHeight()
				- Constants2.G2_LEVEL_START_Y - pic_stage1.getHeight() - 7
				* Constants2.G2_LEVEL_DISTANCE_Y - move_y, 0);

		pic_stage9.draw(gl);
		if (pressed9) {
			gl.glTranslatef(Constants2.G2_PRESSED_X, Constants2.G2_PRESSED_Y, 0);
			pic_pressed.draw(gl);
		}
		if (lock <= 8) {
			gl.glTranslatef(Constants2.G2_LOCK_X, Constants2.G2_LOCK_Y, 0);
			pic_lock.draw(gl);
		}

		gl.glPopMatrix();
		/** select 6 */
		gl.glPushMatrix();
		// The ninth slot shows pic_stage6 with no highlight and no padlock, and onTouch has no hit
		// test for it.
		gl.glTranslatef(Constants2.G2_LEVEL_X, main.getHeight()
				- Constants2.G2_LEVEL_START_Y - pic_stage1.getHeight() - 8
				* Constants2.G2_LEVEL_DISTANCE_Y - move_y, 0);

		pic_stage6.draw(gl);
		gl.glPopMatrix();

		/** up */
		gl.glPushMatrix();
		// Aligns the top bar with the top edge. The banner shares this translation: game type 0
		// draws the classic banner, 1 draws the advanced one, and any other value draws neither.
		gl.glTranslatef(0, main.getHeight() - pic_up.getHeight(), 0);
		pic_up.draw(gl);

		if (main.getGameType() == 0) {
			pic_cls.draw(gl);
		} else if (main.getGameType() == 1) {
			pic_adv.draw(gl);
		}

		gl.glPopMatrix();

		/** down */
		gl.glPushMatrix();
		gl.glTranslatef(0, 0, 0);
		// The bottom bar sits at GL's origin, the bottom-left corner of the screen.
		pic_down.draw(gl);
		gl.glPopMatrix();

	}
}
