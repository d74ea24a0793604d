package com.melverio.game.bubble;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.melverio.game.bubblemaniac.R;
import com.melverio.game.global.Constants;
import com.melverio.game.global.Constants2;
import com.melverio.game.global.GlobalSession;
import com.melverio.game.global.Preference;
import com.melverio.game.global.Sounds;
import com.melverio.game.layout.GameLayout;
import com.melverio.game.layout.Screen;
import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.GL2DView;
import com.melverio.game.sound.SoundManager;
import com.melverio.game.sound.SoundManagerImpl;
import com.melverio.game.sound.SoundType;
import com.melverio.game.sprite.GameType;

import javax.microedition.khronos.opengles.GL10;

/**
 * The game's start and the hub of its screens: it holds which screen shows, the game type, style
 * and level, plays the sounds, and carries out the screens' R.id.msg_* messages.
 */
public class BubbleActivity extends Activity {

	private static final String MORE_GAMES = "market://search?q=bubble";

	private ActivitySwitch _activity = ActivitySwitch.GameLoading;
	private boolean _viewChange = true;
	private int _gameType = GameType.CLASSIC.ordinal();
	private Style _gameStyle = Style.Forest;
	private int _level;
	private int _hundred = 0;

	private GLTextures _textures;
	private SoundManager _soundManager;
	private GL2DView _view;
	private BubbleGameView _game;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		GlobalSession.init(this);
		if (isFinishing()) {
			return;
		}
		// GLTextures reads Screen.CURRENT_SCREEN, which GlobalSession.init has just set.
		_textures = new GLTextures();
		_soundManager = SoundManagerImpl.getInstance(this, Sounds.ALL_SOUNDS);
		Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				onMessage(msg);
			}
		};
		// The game screen is built at once for this level, so it must not overwrite the level
		// that Preference remembers.
		_level = Preference.getLastTimeLevel(this, _gameType);

		View content = new GameLayout(this).gen();
		setContentView(content);
		_view = new GL2DView(this);
		((ViewGroup) content.findViewById(R.id.game_holder)).addView(_view);

		_game = new BubbleGameView(this, _textures, handler);
		_view.bindGame(_game, _textures);
		_view.setOnTouchListener(_game);
	}

	@Override
	protected void onResume() {
		super.onResume();
		_view.onResume();
		playBackgroundSound();
	}

	@Override
	protected void onPause() {
		super.onPause();
		_view.onPause();
		stopBackgroundSound();
	}

	/**
	 * Only key presses reach the game: it acts on each event it gets, and a release would act a
	 * second time.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return _game.onKey(_view, keyCode, event) || super.onKeyDown(keyCode, event);
	}

	private void onMessage(Message msg) {
		if (msg.what == R.id.msg_home) {
			show(ActivitySwitch.GameStart);
		} else if (msg.what == R.id.msg_classic || msg.what == R.id.msg_advanced) {
			_gameType = (msg.what == R.id.msg_classic ? GameType.CLASSIC : GameType.ADVANCED)
					.ordinal();
			startLevel(Preference.getLastTimeLevel(this, _gameType));
		} else if (msg.what == R.id.msg_pickstyle) {
			show(ActivitySwitch.GameStyleChoose);
		} else if (msg.what == R.id.msg_picklevel) {
			_hundred = msg.arg1;
			_gameStyle = (Style) msg.obj;
			show(ActivitySwitch.GameStageChoose);
		} else if (msg.what == R.id.msg_start) {
			startLevel((Integer) msg.obj);
		} else if (msg.what == R.id.msg_restart) {
			startLevel(_level);
		} else if (msg.what == R.id.msg_game_success) {
			startLevel(Math.min(_level + 1, Constants.MAXLEVEL));
		} else if (msg.what == R.id.msg_share) {
			Intent send = new Intent(Intent.ACTION_SEND);
			send.setType("text/plain");
			send.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_content));
			startActivity(Intent.createChooser(send, null));
		} else if (msg.what == R.id.msg_more) {
			try {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MORE_GAMES)));
			} catch (ActivityNotFoundException e) {
				Toast.makeText(this, R.string.no_android_market, Toast.LENGTH_SHORT).show();
			}
		} else if (msg.what == R.id.msg_showAd) {
			AdController.showAd();
		}
	}

	/**
	 * The game screen takes the style of the level, as GameRunningMode.init works it out, so
	 * that getload() names the folders of the level's textures.
	 */
	private void startLevel(int level) {
		_level = level;
		_gameStyle = Style.values()[((level - 1) / Constants.LEVELS_PER_STYLE) % 5];
		show(ActivitySwitch.Game);
	}

	/**
	 * Changes screen as BubbleGameView.onKey does. Touch indices run from GameStart (0), one less
	 * than the screen's ordinal.
	 */
	private void show(ActivitySwitch activity) {
		setActivity(activity);
		setViewChange(true);
		_game.setLoad(true);
		_game.resume();
		_game.setTouchable(activity.ordinal() - 1, false);
	}

	public ActivitySwitch getActivity() {
		return _activity;
	}

	public void setActivity(ActivitySwitch activity) {
		_activity = activity;
	}

	public boolean isViewChange() {
		return _viewChange;
	}

	public void setViewChange(boolean viewChange) {
		_viewChange = viewChange;
	}

	public int getGameType() {
		return _gameType;
	}

	public void setGameType(int gameType) {
		_gameType = gameType;
	}

	public Style getGameStyle() {
		return _gameStyle;
	}

	public int getLevel() {
		return _level;
	}

	public int getHundred() {
		return _hundred;
	}

	public int getWidth() {
		return Screen.CURRENT_SCREEN.getWidth();
	}

	public int getHeight() {
		return Screen.CURRENT_SCREEN.getHeight();
	}

	public int getScreenChoose() {
		return _textures.SCREEN_CHOOSE;
	}

	public float getRelativeScale() {
		return getHeight() / Constants2.DESIGNED_SCREEN_HEIGHT;
	}

	/**
	 * Whether the touch point lies in the bitmap's rectangle whose top-left corner is (left, top),
	 * in touch coordinates.
	 */
	public boolean judgeXY(float x, float y, float left, float top, Bitmap bitmap) {
		return x >= left && x <= left + bitmap.getWidth() && y >= top
				&& y <= top + bitmap.getHeight();
	}

	public void playSound(SoundType type) {
		if (Preference.isSoundEffortEnable(this)) {
			_soundManager.playSound(type);
		}
	}

	/**
	 * The BG_SOUND preference holds the track number, 1 based; 0 is off.
	 */
	public void playBackgroundSound() {
		int track = Preference.isBGSoundEffortEnable(this);
		if (track != 0) {
			_soundManager.playSound(Sounds.BG_SOUNDS[track - 1]);
		}
	}

	public void stopBackgroundSound() {
		int track = Preference.isBGSoundEffortEnable(this);
		if (track != 0) {
			_soundManager.stopBackground(Sounds.BG_SOUNDS[track - 1]);
		}
	}

	public void stopAll() {
		_soundManager.stopAll();
	}

	public void stopAllSoundButBG() {
		for (SoundType type : Sounds.NONBG_SOUNDS) {
			_soundManager.stopBackground(type);
		}
	}

	public void stopPlaySound(SoundType type) {
		_soundManager.stopBackground(type);
	}

	public SoundManager getSoundManager() {
		return _soundManager;
	}

	public void suspend(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
		}
	}

	public void translate(GL10 gl, float x, float y) {
		gl.glTranslatef(x, y, 0);
	}
}
