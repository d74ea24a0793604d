package com.melverio.game.bubble;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.melverio.game.bubblemaniac.R;
import com.melverio.game.opengl.GL2DView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import renderer.GLStandIn;

/**
 * Plays the host's part: Robolectric starts the activity, this plays the GL thread with the GL
 * stand-in, and touches and keys as a player gives them. Each frame first runs the main looper
 * for the frame's time, which is also the game's clock.
 */
class Player {

	final GLStandIn gl = new GLStandIn();
	final BubbleActivity activity;
	final GL2DView view;
	/** The texture names bound in the frames since it was last cleared. */
	final Set<Integer> seen = new HashSet<Integer>();

	/**
	 * The tracks last an hour: each time a looping track ends, Robolectric's media player queues
	 * twice the events it had.
	 */
	Player() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
		activity = Robolectric.buildActivity(BubbleActivity.class).setup().get();
		view = (GL2DView) ((ViewGroup) activity.findViewById(R.id.game_holder)).getChildAt(0);
		view.onSurfaceCreated(gl.gl, null);
		view.onSurfaceChanged(gl.gl, 480, 800);
	}

	void frames(int count, long millis) {
		for (int i = 0; i < count; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
			view.onDrawFrame(gl.gl);
			seen.addAll(gl.bound);
		}
	}

	void frames(int count) {
		frames(count, 16);
	}

	/** Frames until the screen shows, and two more so that it has drawn and takes touches. */
	Player until(ActivitySwitch screen) {
		for (int i = 0; i < 500 && activity.getActivity() != screen; i++) {
			frames(1);
		}
		assertEquals(screen, activity.getActivity());
		frames(2);
		return this;
	}

	/** From the start menu through Pick Level and the Forest tile to one of the first levels. */
	Player play(int level) {
		tap(116, 406);
		until(ActivitySwitch.GameStyleChoose).tap(240, 214);
		until(ActivitySwitch.GameStageChoose).tap(240, 171 + 90 * (level - 1));
		return until(ActivitySwitch.Game);
	}

	boolean drew(int texture) {
		return gl.bound.contains(texture + 1);
	}

	void touch(int action, float x, float y) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(2);
	}

	void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frames(2);
	}

	BubbleGameView game() {
		return (BubbleGameView) field(activity, "_game");
	}

	GameRunningMode mode() {
		return (GameRunningMode) field(game(), "mode_game");
	}

	GLTextures textures() {
		return (GLTextures) field(activity, "_textures");
	}

	ShadowSoundPool soundPool() {
		return shadowOf((SoundPool) field(activity.getSoundManager(), "_soundPool"));
	}

	/** The background tracks' players, in Sounds.BG_SOUNDS order. */
	MediaPlayer[] tracks() {
		return (MediaPlayer[]) field(activity.getSoundManager(), "players");
	}

	private static Object field(Object owner, String name) {
		try {
			Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
