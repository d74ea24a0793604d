/*
 * Runs one level of the bubble shooter. init chooses a visual style and a drop interval from the
 * current level, builds the grid through the map, and resets every per-level flag. After that, the
 * game view calls updateFrame to advance the rules and drawFrame to render on each frame. onTouch
 * moves the game from Waiting to Playing, aims and fires the ready bubble, and drives the pause
 * menu and end-of-level panel by posting message ids to the Handler. Several pieces of state are
 * shared across these methods: the _bubbles grid, the ceiling offset _height that grows with every
 * drop, the drop timer _t1/_t2, the idle timer _stopt1/_stopt2 and _gameState. Collaborators built
 * with this instance can read the grid, colour list, falling-bubble list and ceiling offset
 * through the public accessors.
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
import com.melverio.game.opengl.BitmapTiles;
import com.melverio.game.opengl.DigitUtil;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.game.sprite.Action;
import com.melverio.game.sprite.Barbette;
import com.melverio.game.sprite.Bubble;
import com.melverio.game.sprite.Calculator;
import com.melverio.game.sprite.GameState;
import com.melverio.game.sprite.GameType;
import com.melverio.game.sprite.State;
import com.game.featured.FeaturedHelper;
import com.game.featured.Interstitial;

import java.util.ArrayList;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

/**
 * Not thread-safe by construction. Touch handling and frame updates read and write the same fields
 * without locks, so callers must keep them on one thread or accept interleaving.
 */
public class GameRunningMode {

	// for statics
	private Style _style = Style.Castle;

	// for base resource
	private BubbleGameView _game;
	private GLTextures _textures;
	/**
	 * Receives R.id message codes (restart, home, share, ad and so on); the actual screen changes
	 * happen wherever this Handler's messages are processed.
	 */
	private Handler _handler;
	/**
	 * The Context passed to the constructor is cast to BubbleActivity, so any other Context type
	 * fails with ClassCastException at construction.
	 */
	private BubbleActivity main;
	private BitmapStore bitmapStore = new BitmapStore();
	/**
	 * Set when a drop is due but cannot happen yet, because no shot bubble exists or the shot is
	 * still in flight. The drop then happens on the first later frame where the shot bubble has
	 * stopped.
	 */
	private boolean pressure_want_down = false;

	// for gameState
	private GameState _gameState = GameState.Waiting;

	// for subModels
	private Map _map;
	/**
	 * The launcher; its direction is set from the touch angle in onTouch.
	 */
	private Barbette _barbette = new Barbette();

	/**
	 * _bbready sits at the launcher and is the one fired; _bbwaiting1 is the next bubble, promoted
	 * into _bbready after setWaitingBall(true).
	 */
	private Bubble _bbready, _bbwaiting1;

	/**
	 * Maps a grid index to a screen position; positions are recomputed through it after every
	 * drop.
	 */
	private Calculator cal;

	// for all items
	private Bitmap _background1, _background2, _background3;
	/**
	 * The plate above the grid; drawFrame places it at screen height minus plate height minus
	 * _height, so it moves down as _height grows. _pressure_f is a second plate layer loaded only
	 * for the Glacier style.
	 */
	private Bitmap _pressure, _pressure_f;
	private Bitmap levelPic;
	private Bitmap bg_black, bg_black2;
	/**
	 * stop_long is whichever of the two idle-warning images is currently shown, swapped by
	 * stop_long_counter in drawFrame.
	 */
	private Bitmap stop_long1, stop_long2, stop_long;
	private int stop_long_counter = 0;
	/**
	 * Each button has a normal and a pressed bitmap; the unsuffixed field (exit, restart,
	 * _restore, more) is the one drawn and is swapped on touch down and reset on touch up.
	 */
	private Bitmap exit_normal, exit_pressed, exit, restart_normal,
			restart_pressed, restart, restore_pressed, _restore;
	private Bitmap restore_normal;
	private Bitmap more_normal, more_pressed, more;// add for more games

	/**
	 * Five gravel images, one picked at random for each falling particle.
	 */
	private Bitmap[] pic_gravels = new Bitmap[5];

	/**
	 * Panels drawn on success (_next) and failure (_again); _next's height is also used to place
	 * the end-panel hit areas.
	 */
	private Bitmap _next, _again;

	/**
	 * Scratch frame array handed to the animation handler; up to six slots are filled, depending
	 * on style.
	 */
	private Bitmap[] bitmaps = new Bitmap[7];
	/**
	 * Ten tiles, one per decimal digit, used to draw the level number.
	 */
	private BitmapTiles digit_pic;

	// for differnet bubble property
	private int[] cap = new int[] { -1, 0 };

	// for screen show
	private ArrayList<Bubble> _bbdownArray = new ArrayList<Bubble>();
	/**
	 * Scratch list reused every frame to collect falling bubbles that left the screen; cleared
	 * after each use.
	 */
	private ArrayList<Integer> toremoveIndex = new ArrayList<Integer>();
	/**
	 * The bubble in flight after a shot. It stays non-null after it stops, and the drop logic
	 * checks its state.
	 */
	private Bubble _bbmoving = null;
	private float _height = Constants2.HEIGHT; // the bias
	/**
	 * Colours to draw new bubbles from. It is cleared in init and exposed through getAllColors. In
	 * classic mode it must be non-empty whenever randomColorAndProps runs, since Random.nextInt(0)
	 * throws IllegalArgumentException.
	 */
	private ArrayList<Integer> _colors = new ArrayList<Integer>();
	private Random _random = new Random();
	/**
	 * Resting frame of the dragon (Gobi only, null in other styles); drawing_down is the frame
	 * drawn this frame and is replaced by animation frames while one runs.
	 */
	private Bitmap down0;
	private Bitmap drawing_down;
	private Bitmap crab;

	/**
	 * Vertical positions of the ready and waiting bubbles, chosen per screen layout in init; READY
	 * is also the origin of the aim angle.
	 */
	private float ALERT, READY, WAITING;

	// constants for control logic
	private long _t1, _t2;
	/**
	 * Idle timer. _stopt1 is reset on most touches, on resume and in init; drawFrame shows the
	 * idle warning once _stopt2 - _stopt1 exceeds 8000 ms.
	 */
	private long _stopt1, _stopt2;
	/**
	 * Counts drops this level; reset in init.
	 */
	private int downTime = 0;
	private boolean _draw = false;
	/**
	 * Progress of the fail sweep. drawFrame advances it once per frame, marking occupied cells
	 * from index 119 downward, and updateFrame sets it to 0 on failure.
	 */
	private int cc = 0;

	// some biao zhi
	private boolean first_success_sound = true;
	private boolean first_fail_sound = true;
	/**
	 * Gates onTouch entirely. It is cleared while the fail sweep runs and set again when the sweep
	 * ends or the fail panel appears.
	 */
	private boolean touchable = true;
	/**
	 * Game times when failure or success began; the end panels wait up to 2500 ms from these.
	 */
	private long fail_time, success_time;
	/**
	 * Ensures GameStop posts its message only once per level; init re-arms it.
	 */
	private boolean levelplus_first = true;
	private boolean fail_show = false;

	/**
	 * True after drawFrame has forced this mode's textures onto the GL context.
	 */
	private boolean isLoaded = false;
	/**
	 * Number of complete passes of the warning flash wave; after more than three the flash is
	 * cancelled each frame.
	 */
	private int flashTime = 0;
	/**
	 * Frame counters for the warning wave (arrayIndex) and the post-failure wave (arrayIndex2).
	 * Dividing by 5 picks the group in array, so each group is lit for five frames.
	 */
	private int arrayIndex = 0;
	private int arrayIndex2 = 0;

	/**
	 * Digits of the level number, left-aligned by digitDistance; _dataCount is how many are valid.
	 */
	private int[] _datas = new int[10];
	private int _dataCount;

	/**
	 * The grid returned by the map for this level; null entries are empty cells and a fully null
	 * grid means the level is won.
	 */
	private Bubble[] _bubbles = null;

	// for area around effects
	private boolean _moveAround = false, _moveAround1 = false;
	/**
	 * Makes the pressure sound play once per drop cycle; re-armed whenever elapsed time is at
	 * least 2000 ms before the next drop.
	 */
	private boolean play_pressure_first = true;
	/**
	 * Random shake offset applied in full to the plate and level label and halved for grid
	 * bubbles.
	 */
	private float pressure_x = 0, pressure_y = 0;

	/**
	 * Eight particle slots. A null gravel[i] marks a free slot; x, fall distance (dest), start
	 * height, current fall and alpha are kept per slot.
	 */
	private float[] gravel_x = new float[8];
	private float[] gravel_y = new float[8];
	private float[] gravel_dest = new float[8];
	private float[] gravel_start = new float[8];
	private float[] alpha = new float[] { 1, 1, 1, 1, 1, 1, 1, 1 };
	private boolean _plus = true;
	private Bitmap[] gravel = new Bitmap[8];

	/**
	 * Milliseconds between grid drops, set in init from level band, game type, screen layout and
	 * free space.
	 */
	private float DOWNTIME;
	/**
	 * Vertical bounds of the pause button, measured up from the bottom of the screen and
	 * multiplied by the relative scale in onTouch.
	 */
	private float PAUSE_U, PAUSE_D;

	/**
	 * Seventeen groups of grid indices, each a run with step 8, swept one group per five frames to
	 * make the flash waves. Group k for k up to 8 starts at k and has 2k+1 entries; later groups
	 * shrink. Indices at or above Constants.SIZE are skipped where used.
	 */
	private int[][] array = { { 0 }, { 1, 9, 17 }, { 2, 10, 18, 26, 34 },
			{ 3, 11, 19, 27, 35, 43, 51 },
			{ 4, 12, 20, 28, 36, 44, 52, 60, 68 }, { 5, 13, 21, 29, 37, 45, 53,
					61, 69, 77, 85 }, { 6, 14, 22, 30, 38, 46, 54, 62, 70, 78,
					86, 94, 102 },
			{ 7, 15, 23, 31, 39, 47, 55, 63, 71, 79, 87, 95, 103, 111, 119 },
			{ 8, 16, 24, 32, 40, 48, 56, 64, 72, 80, 88, 96, 104, 112, 120,
					128, 136 },
			{ 25, 33, 41, 49, 57, 65, 73, 81, 89, 97, 105, 113, 121, 129, 137,
					145 }, { 42, 50, 58, 66, 74, 82, 90, 98, 106, 114, 122,
					130, 138, 146 },
			{ 59, 67, 75, 83, 91, 99, 107, 115, 123, 131, 139, 147 },
			{ 76, 84, 92, 100, 108, 116, 124, 132, 140, 148 },
			{ 93, 101, 109, 117, 125, 133, 141, 149 },
			{ 110, 118, 126, 134, 142 }, { 127, 135, 143 }, { 144 } };

	// for get really status
	private boolean animation_start = false;
	/**
	 * Its parity picks the crab's start side and direction; incremented each time the five-second
	 * animation window opens.
	 */
	private int crab_time = 0;
	private float crab_x, crab_y;
	/**
	 * Lets drawFrame save the next level as unlocked only once per success; re-armed in init.
	 */
	private boolean setfirst = true;
	private boolean fail_first = true;
	/**
	 * Makes the fail sound and fail_show happen once when the fail sweep finishes.
	 */
	private boolean fail_stop_first = true;
	/**
	 * Set through setWaitingBall; updateFrame consumes it by promoting the waiting bubble.
	 */
	private boolean waitingball_ready = false;
	private AnimationFrameHandler animation;

	private long pattern[] = { 500, 200, 400, 100, 200, 100, 200, 200, 300,
			100, 100, 200 };

	/**
	 * The map, both bubbles and the calculator get this instance, so they must be created before
	 * load, which ends by calling init and touching all of them.
	 */
	public GameRunningMode(BubbleGameView game, Context context,
			GLTextures textures, Handler handler) {
		_handler = handler;
		_game = game;
		_textures = textures;
		main = (BubbleActivity) context;
		_map = new Map(_game, this, _textures);
		_bbready = new Bubble(_game, this);
		_bbwaiting1 = new Bubble(_game, this);
		cal = new Calculator(this);
		animation = new AnimationFrameHandler(_game);

		load();
	}

	/**
	 * Loads the bitmaps that do not depend on style, once per instance, then calls init for the
	 * current level.
	 */
	private void load() {
		exit_normal = bitmapStore
				.load(_textures, GLTextures.EXIT1, ScaleType.KeepRatio);
		exit_pressed = bitmapStore.load(_textures, GLTextures.EXIT2,
				ScaleType.KeepRatio);

		restart_normal = bitmapStore.load(_textures, GLTextures.RESTART1,
				ScaleType.KeepRatio);
		restart_pressed = bitmapStore.load(_textures, GLTextures.RESTART2,
				ScaleType.KeepRatio);

		stop_long1 = bitmapStore.load(_textures, GLTextures.STOPLONG_WARNING1, ScaleType.KeepRatio);
		stop_long2 = bitmapStore.load(_textures, GLTextures.STOPLONG_WARNING2, ScaleType.KeepRatio);

		levelPic = bitmapStore.load(_textures, GLTextures.LEVEL, ScaleType.KeepRatio);

		_next = bitmapStore.load(_textures, GLTextures.LEVEL_COMPLETE, ScaleType.KeepRatio);
		_again = bitmapStore.load(_textures, GLTextures.LEVEL_FAIL, ScaleType.KeepRatio);

		restore_normal = bitmapStore.load(_textures, GLTextures.RESTORE1,
				ScaleType.KeepRatio);
		restore_pressed = bitmapStore.load(_textures, GLTextures.RESTORE2,
				ScaleType.KeepRatio);

		// add share
		more_normal = bitmapStore.load(_textures, GLTextures.GAME_MORE1, ScaleType.KeepRatio);
		more_pressed = bitmapStore.load(_textures, GLTextures.GAME_MORE2, ScaleType.KeepRatio);

		bg_black = bitmapStore.load(_textures, GLTextures.BG_BLACK, ScaleType.FitScreen);
		bg_black2 = bitmapStore.load(_textures, GLTextures.BG_BLACK2, ScaleType.FitScreen);

		pic_gravels[0] = bitmapStore.load(_textures, GLTextures.GRAVEL1, ScaleType.KeepRatio);
		pic_gravels[1] = bitmapStore.load(_textures, GLTextures.GRAVEL2, ScaleType.KeepRatio);
		pic_gravels[2] = bitmapStore.load(_textures, GLTextures.GRAVEL3, ScaleType.KeepRatio);
		pic_gravels[3] = bitmapStore.load(_textures, GLTextures.GRAVEL4, ScaleType.KeepRatio);
		pic_gravels[4] = bitmapStore.load(_textures, GLTextures.GRAVEL5, ScaleType.KeepRatio);

		digit_pic = new BitmapTiles(_textures, GLTextures.DIGIT2, 10);

		init();
	}

	/**
	 * Loads the plate and three background layers for _style. Only Glacier gets a front plate
	 * layer, and only Gobi gets a resting dragon frame; the other styles set both to null.
	 */
	private void initStyle() {
		if (_style == Style.Forest) {
			_pressure = bitmapStore.load(_textures, GLTextures.PRESSURE_MODE1,
					ScaleType.KeepRatio);
			_pressure_f = null;

			_background1 = bitmapStore.load(_textures, GLTextures.GAME_BG1_MODE1,
					ScaleType.FitScreen);
			_background2 = bitmapStore.load(_textures, GLTextures.GAME_BG2_MODE1,
					ScaleType.FitScreen);
			_background3 = bitmapStore.load(_textures, GLTextures.GAME_BG3_MODE1,
					ScaleType.FitScreen);

			down0 = null;
		} else if (_style == Style.Castle) {
			_pressure = bitmapStore.load(_textures, GLTextures.PRESSURE_MODE2,
					ScaleType.KeepRatio);
			_pressure_f = null;

			_background1 = bitmapStore.load(_textures, GLTextures.GAME_BG1_MODE2,
					ScaleType.FitScreen);
			_background2 = bitmapStore.load(_textures, GLTextures.GAME_BG2_MODE2,
					ScaleType.FitScreen);
			_background3 = bitmapStore.load(_textures, GLTextures.GAME_BG3_MODE2,
					ScaleType.FitScreen);

			down0 = null;
		} else if (_style == Style.Glacier) {
			_pressure = bitmapStore.load(_textures, GLTextures.PRESSURE_MODE3,
					ScaleType.KeepRatio);
			_pressure_f = bitmapStore.load(_textures, GLTextures.PRESSURE_F_MODE3,
					ScaleType.KeepRatio);

			_background1 = bitmapStore.load(_textures, GLTextures.GAME_BG1_MODE3,
					ScaleType.FitScreen);
			_background2 = bitmapStore.load(_textures, GLTextures.GAME_BG2_MODE3,
					ScaleType.FitScreen);
			_background3 = bitmapStore.load(_textures, GLTextures.GAME_BG3_MODE3,
					ScaleType.FitScreen);

			down0 = null;
		} else if (_style == Style.Sand) {
			_pressure = bitmapStore.load(_textures, GLTextures.PRESSURE_MODE4,
					ScaleType.KeepRatio);
			_pressure_f = null;

			_background1 = bitmapStore.load(_textures, GLTextures.GAME_BG1_MODE4,
					ScaleType.FitScreen);
			_background2 = bitmapStore.load(_textures, GLTextures.GAME_BG2_MODE4,
					ScaleType.FitScreen);
			_background3 = bitmapStore.load(_textures, GLTextures.GAME_BG3_MODE4,
					ScaleType.FitScreen);

			down0 = null;
		} else if (_style == Style.Gobi) {
			_pressure = bitmapStore.load(_textures, GLTextures.PRESSURE_MODE5,
					ScaleType.KeepRatio);
			_pressure_f = null;

			_background1 = bitmapStore.load(_textures, GLTextures.GAME_BG1_MODE5,
					ScaleType.FitScreen);
			_background2 = bitmapStore.load(_textures, GLTextures.GAME_BG2_MODE5,
					ScaleType.FitScreen);
			_background3 = bitmapStore.load(_textures, GLTextures.GAME_BG3_MODE5,
					ScaleType.FitScreen);

			down0 = bitmapStore.load(_textures, GLTextures.LITTLE_DRAGON, ScaleType.KeepRatio);
		}

		drawing_down = down0;
	}

	/**
	 * Resets everything for the current level. It must run before updateFrame and drawFrame,
	 * because it creates the grid and the ready and waiting bubbles.
	 */
	public void init() {
		// The style cycles through five looks every LEVELS_PER_STYLE levels. With a per-style
		// count of 40, level 95 gives (94 / 40) % 5 = 2, which is Sand.
		switch (((main.getLevel() - 1) / Constants.LEVELS_PER_STYLE) % 5) {
		case 0:
			_style = Style.Forest;
			DOWNTIME = Constants.DOWNTIME1;
			break;
		case 1:
			_style = Style.Glacier;
			DOWNTIME = Constants.DOWNTIME2;
			break;
		case 2:
			_style = Style.Sand;
			DOWNTIME = Constants.DOWNTIME3;
			break;
		case 3:
			_style = Style.Castle;
			DOWNTIME = Constants.DOWNTIME4;
			break;
		case 4:
			_style = Style.Gobi;
			DOWNTIME = Constants.DOWNTIME5;
			break;
		case 5:
			_style = Style.Forest;
			DOWNTIME = Constants.DOWNTIME5;
			break;

		default:
			_style = Style.Forest;
			DOWNTIME = Constants.DOWNTIME5;
			break;

		}

		// Replaces the interval just chosen with one for the level band and game type; bands past
		// the eighth reuse the last band's values.
		switch ((main.getLevel() - 1) / Constants.LEVELS_PER_STYLE) {
		case 0:
			if (main.getGameType() == GameType.CLASSIC.ordinal())
				DOWNTIME = Constants.DOWNTIME_1_40_CLS;
			else
				DOWNTIME = Constants.DOWNTIME_1_40_ADV;
			break;
		case 1:
			if (main.getGameType() == GameType.CLASSIC.ordinal())
				DOWNTIME = Constants.DOWNTIME_41_80_CLS;
			else
				DOWNTIME = Constants.DOWNTIME_41_80_ADV;
			break;
		case 2:
			if (main.getGameType() == GameType.CLASSIC.ordinal())
				DOWNTIME = Constants.DOWNTIME_81_120_CLS;
			else
				DOWNTIME = Constants.DOWNTIME_81_120_ADV;
			break;
		case 3:
			if (main.getGameType() == GameType.CLASSIC.ordinal())
				DOWNTIME = Constants.DOWNTIME_121_160_CLS;
			else
				DOWNTIME = Constants.DOWNTIME_121_160_ADV;
			break;
		case 4:
			if (main.getGameType() == GameType.CLASSIC.ordinal())
				DOWNTIME = Constants.DOWNTIME_161_200_CLS;
			else
				DOWNTIME = Constants.DOWNTIME_161_200_ADV;
			break;
		case 5:
			if (main.getGameType() == GameType.CLASSIC.ordinal())
				DOWNTIME = Constants.DOWNTIME_201_240_CLS;
			else
				DOWNTIME = Constants.DOWNTIME_201_240_ADV;
			break;
		case 6:
			if (main.getGameType() == GameType.CLASSIC.ordinal())
				DOWNTIME = Constants.DOWNTIME_241_280_CLS;
			else
				DOWNTIME = Constants.DOWNTIME_241_280_ADV;
			break;
		case 7:
			if (main.getGameType() == GameType.CLASSIC.ordinal())
				DOWNTIME = Constants.DOWNTIME_281_320_CLS;
			else
				DOWNTIME = Constants.DOWNTIME_281_320_ADV;
			break;
		default:
			if (main.getGameType() == GameType.CLASSIC.ordinal())
				DOWNTIME = Constants.DOWNTIME_281_320_CLS;
			else
				DOWNTIME = Constants.DOWNTIME_281_320_ADV;
			break;

		}

		initStyle();

		// Layout choice 0 also lengthens the drop interval by 800 ms before the free-space scaling
		// below.
		if (main.getScreenChoose() == 0) {
			READY = Constants2.G_READY_Y1;
			WAITING = Constants2.G_WAITING_Y1;
			ALERT = Constants2.G_ALERT1
					* main.getRelativeScale();
			PAUSE_U = Constants2.B_PAUSE_U_Y1;
			PAUSE_D = Constants2.B_PAUSE_D_Y1;

			DOWNTIME += 800;
		} else if (main.getScreenChoose() == 1) {
			READY = Constants2.G_READY_Y2;
			WAITING = Constants2.G_WAITING_Y2;
			ALERT = Constants2.G_ALERT2
					* main.getRelativeScale();
			PAUSE_U = Constants2.B_PAUSE_U_Y2;
			PAUSE_D = Constants2.B_PAUSE_D_Y2;
		}

		// Screens exactly 1280 pixels high move the pause button up 60 units, matching the 40-unit
		// ceiling offset added below and the 40-unit shift of the bottom background in drawFrame.
		if (main.getHeight() == 1280) {
			PAUSE_U = Constants2.B_PAUSE_U_Y2 + 60;
			PAUSE_D = Constants2.B_PAUSE_D_Y2 + 60;
			ALERT = Constants2.G_ALERT2 * main.getRelativeScale();

		}

		touchable = true;
		fail_first = true;
		fail_stop_first = true;
		// Resuming here also clears any pause left from the previous level, and both idle timers
		// start from now so the warning does not fire at once.
		_game.resume();
		_stopt1 = _game.getGameTime();
		_stopt2 = _game.getGameTime();

		_height = Constants2.HEIGHT;

		if (main.getHeight() == 1280)
			_height += 40;

		// Cleared before the map builds the grid, because randomColorAndProps reads it right
		// after.
		_colors.clear();
		_t1 = 0;
		_t2 = 0;
		_draw = false;

		cc = 0;
		stop_long_counter = 0;
		flashTime = 0;
		arrayIndex = 0;
		arrayIndex2 = 0;

		_bubbles = _map.initial(main.getLevel());

		Preference.setLastTimeLevel(main, main.getLevel(), main.getGameType());

		// randomColorAndProps returns the shared cap array, so each result is consumed by init
		// before the next call overwrites it.
		cap = randomColorAndProps();
		_bbready.init(_textures, cap[0], cap[1], State.Ready,
				Constants2.G_READY_X, READY);
		_bbready.setAction(Action.NORMAL);

		cap = randomColorAndProps();
		_bbwaiting1.init(_textures, cap[0], cap[1], State.Waiting,
				Constants2.G_WAITING_X, WAITING);
		_bbdownArray.clear();
		_bbmoving = null;

		_gameState = GameState.Waiting;

		_barbette.init(main, _textures, 0, _style);

		digitDistance();

		stop_long = stop_long1;
		exit = exit_normal;
		restart = restart_normal;
		more = more_normal;
		// The restore button starts in its pressed image; the first touch down or up resets it.
		_restore = restore_pressed;

		for (int i = 0; i < gravel.length; i++)
			gravel[i] = null;
		_moveAround = false;
		_moveAround1 = false;
		animation_start = false;
		crab_time = 0;
		crab = null;

		drawing_down = null;
		if (_style == Style.Gobi)
			drawing_down = down0;

		levelplus_first = true;
		downTime = 0;
		fail_show = false;
		setfirst = true;

		// scale the drop interval by the free space left above the pressure plate
		float ratio = 0.6175f / ((0.75f * _game.getMain().getHeight()
				- Constants2.G_PRESSURE_HEIGHT - _height) / _game.getMain().getHeight());
		DOWNTIME *= ratio;
	}

	/**
	 * Advances one frame of rules while Playing: the drop timer, shake, gravel, crab or dragon
	 * animation, warning flash, loss and win checks, then bubble updates. The bubble promotion at
	 * the top runs in every state.
	 */
	public void updateFrame() {
		_barbette.update();
		if (_bbready != null)
			_bbready.update();
		if (_bbwaiting1 != null)
			_bbwaiting1.update();
		// The waiting bubble moves into the ready slot only while colours remain or the game type
		// is 1. Until then the flag stays set and the check repeats every frame.
		if (waitingball_ready) {
			if (_colors.size() != 0 || main.getGameType() == 1
					&& _colors.size() == 0) {
				_bbready = _bbwaiting1.clone();
				_bbready.changeState(State.Waiting);
				_bbready.setPosition(Constants2.G_READY_X, READY);
				cap = randomColorAndProps();
				_bbwaiting1
						.init(_textures, cap[0], cap[1], State.Waiting, Constants2.G_WAITING_X, WAITING);
				waitingball_ready = false;
			}
		}

		if (_gameState == GameState.Playing) {
			_t2 = _game.getGameTime();
			// Time since the last drop. With DOWNTIME 10000: shaking runs from 8000 to 9000 ms,
			// gravel spawns and the sound plays from 8200 to 9200 ms, and the drop comes at 10000
			// ms.
			long t = _t2 - _t1;
			if (t >= DOWNTIME - 2000 && !(_moveAround)) {
				_moveAround = true;
				pressure_y = 0;
				pressure_x = 0;
			}
			if (t <= DOWNTIME - 2000) {

				play_pressure_first = true;
			}
			if (t >= DOWNTIME - 1800) {
				if (!(_moveAround1))
					_moveAround1 = true;
				if (play_pressure_first) {
					main.playSound(Sounds.Pressure);
					play_pressure_first = false;
				}
			}
			if (t >= DOWNTIME - 1000) {
				_moveAround = false;
				pressure_y = 0;
				pressure_x = 0;
			}
			if (t >= DOWNTIME - 800) {
				_moveAround1 = false;
			}

			// down logic
			if (!pressure_want_down && t >= DOWNTIME) {
				if (_bbmoving != null
						&& _bbmoving.getState() != State.Moving) {
					_t1 = _t2;
					flashTime = 0;
					// Growing _height lowers the plate; every occupied cell is then re-placed by
					// cal.calculate.
					_height += Constants2.DOWN_DISTANCE_PER_TIME;
					downTime++;

					// move down
					for (int i = 0; i < Constants.SIZE; i++) {
						if (_bubbles[i] != null) {
							float[] pos = cal.calculate(i);
							_bubbles[i].setPosition(pos[0], pos[1]);
						}
					}
				} else {
					// defer the drop to a later frame
					pressure_want_down = true;
				}
			}
			// The deferred drop resets _t1 and flashTime just like an immediate drop. The flag is
			// cleared here, so it happens once.
			if (pressure_want_down && _bbmoving != null
					&& _bbmoving.getState() != State.Moving) {
				// down
				_t1 = _t2;
				flashTime = 0;
				_height += Constants2.DOWN_DISTANCE_PER_TIME;
				downTime++;

				// move down
				for (int i = 0; i < Constants.SIZE; i++) {
					if (_bubbles[i] != null) {
						float[] pos = cal.calculate(i);
						_bubbles[i].setPosition(pos[0], pos[1]);
					}
				}
				pressure_want_down = false;
			}

			// Opens an animation window in the first 500 ms of every 5000 ms of game time;
			// animation_start stops it from reopening until the current animation ends.
			long time = _game.getGameTime() % 5000;
			if (time % 5000 >= 0 && time % 5000 <= 500 && !(animation_start)) {
				animation_start = true;
				animation.stop();
				crab_time++;
				if (crab_time % 2 == 0) {
					crab_x = 300;
					crab_y = -20;
				} else if (crab_time % 2 == 1) {
					crab_x = 40;
					crab_y = -20;
				}

			}

			// Frames load only when the handler is idle, so a running animation is not restarted
			// each frame. Most styles end their list on the resting frame so the animation settles
			// there.
			if (animation_start) {
				if (_style == Style.Forest) {
					if (!animation.getState()) {
						Bitmap down1 = bitmapStore.load(_textures,
								GLTextures.DOWN1_MODE1, ScaleType.KeepRatio);
						Bitmap down2 = bitmapStore.load(_textures,
								GLTextures.DOWN2_MODE1, ScaleType.KeepRatio);
						Bitmap down3 = bitmapStore.load(_textures,
								GLTextures.DOWN3_MODE1, ScaleType.KeepRatio);
						Bitmap down4 = bitmapStore.load(_textures,
								GLTextures.DOWN4_MODE1, ScaleType.KeepRatio);
						bitmaps[0] = down1;
						bitmaps[1] = down2;
						bitmaps[2] = down3;
						bitmaps[3] = down4;
						bitmaps[4] = down0;

						animation.init("mode1_down", bitmaps, 5, false, 200);
					}
				} else if (_style == Style.Castle) {
					if (!animation.getState()) {
						Bitmap down1 = bitmapStore.load(_textures,
								GLTextures.DOWN1_MODE2, ScaleType.KeepRatio);
						Bitmap down2 = bitmapStore.load(_textures,
								GLTextures.DOWN2_MODE2, ScaleType.KeepRatio);
						Bitmap down3 = bitmapStore.load(_textures,
								GLTextures.DOWN3_MODE2, ScaleType.KeepRatio);
						Bitmap down4 = bitmapStore.load(_textures,
								GLTextures.DOWN4_MODE2, ScaleType.KeepRatio);
						bitmaps[0] = down1;
						bitmaps[1] = down2;
						bitmaps[2] = down3;
						bitmaps[3] = down4;
						bitmaps[4] = down0;
						animation.init("mode2_down", bitmaps, 5, false, 200);
					}
				} else if (_style == Style.Glacier) {
					if (!animation.getState()) {
						Bitmap down1 = bitmapStore.load(_textures,
								GLTextures.DOWN1_MODE3, ScaleType.KeepRatio);
						Bitmap down2 = bitmapStore.load(_textures,
								GLTextures.DOWN2_MODE3, ScaleType.KeepRatio);
						Bitmap down3 = bitmapStore.load(_textures,
								GLTextures.DOWN3_MODE3, ScaleType.KeepRatio);
						Bitmap down4 = bitmapStore.load(_textures,
								GLTextures.DOWN4_MODE3, ScaleType.KeepRatio);
						bitmaps[0] = down1;
						bitmaps[1] = down2;
						bitmaps[2] = down3;
						bitmaps[3] = down4;
						bitmaps[4] = down0;
						animation.init("mode4_down", bitmaps, 5, false, 200);
					}
				} else if (_style == Style.Gobi) {
					if (!animation.getState()) {
						Bitmap down1 = bitmapStore.load(_textures,
								GLTextures.DOWN1_MODE5, ScaleType.KeepRatio);
						Bitmap down2 = bitmapStore.load(_textures,
								GLTextures.DOWN2_MODE5, ScaleType.KeepRatio);
						Bitmap down3 = bitmapStore.load(_textures,
								GLTextures.DOWN3_MODE5, ScaleType.KeepRatio);
						Bitmap down4 = bitmapStore.load(_textures,
								GLTextures.DOWN4_MODE5, ScaleType.KeepRatio);
						bitmaps[0] = down1;
						bitmaps[1] = down2;
						bitmaps[2] = down3;
						bitmaps[3] = down4;
						bitmaps[4] = down1;
						bitmaps[5] = down0;
						animation.init("mode4_down", bitmaps, 6, false, 200);
					}
				} else if (_style == Style.Sand) {
					if (!animation.getState()) {
						Bitmap crab1 = bitmapStore.load(_textures,
								GLTextures.CRAB1,
								ScaleType.KeepRatio);
						Bitmap crab2 = bitmapStore.load(_textures,
								GLTextures.CRAB2,
								ScaleType.KeepRatio);
						bitmaps[0] = crab1;
						bitmaps[1] = crab2;
						animation.init("mode_sand_down", bitmaps, 2, true, 200);
					}
				}
				// The Sand style animates the crab sprite; the other styles animate the frame
				// drawn over the background.
				if (animation.getState()) {
					if (_style == Style.Sand)
						crab = animation.getCurrentAnimationFrame();
					else
						drawing_down = animation.getCurrentAnimationFrame();
					if (animation.isAnimationOver()) {
						crab = down0;
						animation_start = false;
					}
				}
			} else {
				drawing_down = down0;
				crab = down0;
			}

			if (_moveAround) {
				if (!_game.isPaused()) {
					// 2 - 4 * nextFloat() gives an offset in (-2, 2] on each axis, drawn fresh
					// each unpaused frame while shaking.
					pressure_x = 2 - 4 * _random.nextFloat();
					pressure_y = 2 - 4 * _random.nextFloat();
				}
			}
			// only the lowest bubble decides between losing, flashing and normal
			for (int i = 0; i < Constants.SIZE; i++) {
				// getBubbleArray clamps its index, so an index below zero reads cell 0.
				if (getBubbleArray(119 - i) == null) {
					continue;
				}
				float temp = cal.calculate(119 - i)[1];

				// Reaching the bottom quarter loses the level. The method returns at once, so the
				// win check and bubble updates are skipped this frame, and cc is zeroed so
				// drawFrame starts the fail sweep.
				if (temp <= main.getHeight() * .25f) {
					setGameState(GameState.Fail);
					Interstitial.showInterstitial();
					_handler.sendMessage(_handler.obtainMessage(R.id.msg_showAd));

					fail_time = _game.getGameTime();

					cc = 0;
					return;
				}
				// Inside the warning zone the wave lights one group and returns the previous group
				// to ON. Example: arrayIndex 12 lights group 2 {2, 10, 18, 26, 34} and restores
				// group 1; arrayIndex 0 to 4 restores the last group {144}.
				if (temp <= Constants2.G_WARNINGLINE) {
					if (arrayIndex / 5 <= array.length - 1) {
						for (int j = 0; j < array[arrayIndex / 5].length; j++) {
							if (array[arrayIndex / 5][j] < Constants.SIZE
									&& getBubbleArray(array[arrayIndex / 5][j]) != null)
								getBubbleArray(array[arrayIndex / 5][j])
										.setAction(Action.FLASH);
						}
						int ti = (arrayIndex / 5) - 1 < 0 ? array.length - 1
								: (arrayIndex / 5) - 1;
						for (int n = 0; n < array[ti].length; n++) {
							if (array[ti][n] < Constants.SIZE
									&& getBubbleArray(array[ti][n]) != null)
								getBubbleArray(array[ti][n]).setAction(
										Action.ON);
						}
					}
					// After all 17 groups (85 frames) the wave wraps and counts a pass.
					if (arrayIndex / 5 > array.length - 1) {
						arrayIndex = 0;
						flashTime++;
					}
					// From the fourth wrap on, the wave keeps moving, but its FLASH is undone in
					// the same frame, so no flash shows until flashTime is reset by a drop or by
					// leaving the zone.
					if (flashTime > 3) {
						for (int j = 0; j < Constants.SIZE; j++) {
							if (_bubbles[j] != null
									&& _bubbles[j].getAction() == Action.FLASH) {
								_bubbles[j].setAction(Action.ON);
							}
						}
					}
					arrayIndex++;
					break;
				} else {
					// Outside the warning zone every bubble is set ON and the pass count is
					// cleared; arrayIndex keeps its value.
					for (int j = 0; j < Constants.SIZE; j++) {
						if (_bubbles[j] != null)
							_bubbles[j].setAction(Action.ON);
					}
					flashTime = 0;
				}
				break;
			}

			if (!_game.isPaused()) {
				// While gravel is active, each unpaused frame has a 1 in 5 chance to fill the
				// first free slot. The left and right bands share the left band's width.
				if (_moveAround1
						&& _gameState == GameState.Playing
						&& _random.nextInt(5) == 0) {
					for (int i = 0; i < gravel.length; i++) {
						if (gravel[i] == null) {
							gravel[i] = pic_gravels[_random.nextInt(5)];
							if (_random.nextBoolean())
								gravel_x[i] = Constants2.V3_GRAVEL_LEFT_X1
										+ Constants2.V3_GRAVEL_LEFT_WIDTH
										* _random.nextFloat();
							else
								gravel_x[i] = Constants2.V3_GRAVEL_RIGHT_X1
										+ Constants2.V3_GRAVEL_LEFT_WIDTH
										* _random.nextFloat();
							gravel_dest[i] = Constants2.V3_GRAVEL_DOWN_Y1
									+ Constants2.V3_GRAVEL_DOWN_HEIGHT
									* _random.nextFloat();
							// Particles start at the plate's current height and fall from there.
							gravel_start[i] = main.getHeight()
									- Constants2.G_PRESSURE_HEIGHT - _height;
							gravel_y[i] = 0;
							alpha[i] = 1;
							break;
						}
					}
				}
				for (int i = 0; i < gravel.length; i++) {
					if (gravel[i] != null) {
						// Each frame a particle falls 6 units and loses 6 / dest of its alpha, so
						// it fades out as it reaches its fall distance. Example: dest 120 takes 20
						// frames at 0.05 alpha per frame.
						gravel_y[i] += 6;
						alpha[i] -= 6 / gravel_dest[i];
						if (alpha[i] <= 0)
							alpha[i] = 0;
						if (gravel_y[i] >= gravel_dest[i])
							gravel[i] = null;
					}
				}
			}

			// An empty grid wins the level. The next level is saved as last played, the success
			// sound starts, and the method returns before any bubble update.
			boolean _empty = true;
			for (int i = 0; i < Constants.SIZE; i++) {
				if (_bubbles[i] != null) {
					_empty = false;
					break;
				}
			}
			if (_empty) {
				success_time = _game.getGameTime();
				_gameState = GameState.Success;
				Preference.setLastTimeLevel(main, main.getLevel() + 1,
						main.getGameType());

				_handler.sendMessage(_handler.obtainMessage(R.id.msg_showAd));

				main.stopBackgroundSound();
				main.playSound(Sounds.Success);
				Interstitial.showInterstitial();
				return;
			}

			if (_bbmoving != null)
				_bbmoving.update();
			int n = _bubbles.length;
			for (int i = 0; i < n; i++) {
				if (_bubbles[i] != null)
					_bubbles[i].update();
			}

		}
	}

	/**
	 * Renders one frame back to front. Before drawing, it runs the fail sweep and the post-failure
	 * wave, which change bubble actions.
	 */
	public void drawFrame(GL10 gl) {
		// Runs once per instance and uploads this mode's textures for the style current at that
		// frame.
		if (!isLoaded) {
			_textures.getGLTexture(GLTextures.BG_BLACK2).ensureLoad(gl);
			_textures.getGLTexture(GLTextures.DIGIT2).ensureLoad(gl);

			_textures.getGLTexture(GLTextures.EXIT1).ensureLoad(gl);
			_textures.getGLTexture(GLTextures.EXIT2).ensureLoad(gl);

			// more bitmap
			_textures.getGLTexture(GLTextures.GAME_MORE1).ensureLoad(gl);
			_textures.getGLTexture(GLTextures.GAME_MORE2).ensureLoad(gl);

			_textures.getGLTexture(GLTextures.GAMEOVER_ICE).ensureLoad(gl);
			_textures.getGLTexture(GLTextures.GAMEOVER_ICE_HIGHLIGHT).ensureLoad(gl);
			_textures.getGLTexture(GLTextures.GRAVEL1).ensureLoad(gl);
			_textures.getGLTexture(GLTextures.GRAVEL2).ensureLoad(gl);
			_textures.getGLTexture(GLTextures.GRAVEL3).ensureLoad(gl);
			_textures.getGLTexture(GLTextures.GRAVEL4).ensureLoad(gl);
			_textures.getGLTexture(GLTextures.GRAVEL5).ensureLoad(gl);

			_textures.getGLTexture(GLTextures.HIGHLIGHT).ensureLoad(gl);

			_textures.getGLTexture(GLTextures.LEVEL).ensureLoad(gl);
			_textures.getGLTexture(GLTextures.LEVEL_COMPLETE).ensureLoad(gl);
			_textures.getGLTexture(GLTextures.LEVEL_FAIL).ensureLoad(gl);

			_textures.getGLTexture(GLTextures.RESTORE1).ensureLoad(gl);
			_textures.getGLTexture(GLTextures.RESTORE2).ensureLoad(gl);
			_textures.getGLTexture(GLTextures.RESTART1).ensureLoad(gl);
			_textures.getGLTexture(GLTextures.RESTART2).ensureLoad(gl);
			_textures.getGLTexture(GLTextures.STOPLONG_WARNING1).ensureLoad(gl);
			_textures.getGLTexture(GLTextures.STOPLONG_WARNING2).ensureLoad(gl);

			_textures.getGLTexture(GLTextures.BG_BLACK).ensureLoad(gl);

			if (_style == Style.Forest) {
				_textures.getGLTexture(GLTextures.PRESSURE_MODE1).ensureLoad(gl);
				_textures.getGLTexture(GLTextures.GAME_BG1_MODE1).ensureLoad(gl);
				_textures.getGLTexture(GLTextures.GAME_BG2_MODE1).ensureLoad(gl);
				_textures.getGLTexture(GLTextures.GAME_BG3_MODE1).ensureLoad(gl);
			} else if (_style == Style.Castle) {
				_textures.getGLTexture(GLTextures.PRESSURE_MODE2).ensureLoad(gl);
				_textures.getGLTexture(GLTextures.GAME_BG1_MODE2).ensureLoad(gl);
				_textures.getGLTexture(GLTextures.GAME_BG2_MODE2).ensureLoad(gl);
				_textures.getGLTexture(GLTextures.GAME_BG3_MODE2).ensureLoad(gl);
			} else if (_style == Style.Glacier) {
				_textures.getGLTexture(GLTextures.PRESSURE_MODE3).ensureLoad(gl);
				_textures.getGLTexture(GLTextures.PRESSURE_F_MODE3).ensureLoad(gl);
				_textures.getGLTexture(GLTextures.GAME_BG1_MODE3).ensureLoad(gl);
				_textures.getGLTexture(GLTextures.GAME_BG2_MODE3).ensureLoad(gl);
				_textures.getGLTexture(GLTextures.GAME_BG3_MODE3).ensureLoad(gl);
			} else if (_style == Style.Sand) {
				_textures.getGLTexture(GLTextures.PRESSURE_MODE4).ensureLoad(gl);
				_textures.getGLTexture(GLTextures.GAME_BG1_MODE4).ensureLoad(gl);
				_textures.getGLTexture(GLTextures.GAME_BG2_MODE4).ensureLoad(gl);
				_textures.getGLTexture(GLTextures.GAME_BG3_MODE4).ensureLoad(gl);
			} else if (_style == Style.Gobi) {
				_textures.getGLTexture(GLTextures.PRESSURE_MODE5).ensureLoad(gl);
				_textures.getGLTexture(GLTextures.GAME_BG1_MODE5).ensureLoad(gl);
				_textures.getGLTexture(GLTextures.GAME_BG2_MODE5).ensureLoad(gl);
				_textures.getGLTexture(GLTextures.GAME_BG3_MODE5).ensureLoad(gl);
			}
			isLoaded = true;
		}

		// Marks one occupied bubble as FAIL per frame, from index 119 downward, skipping empty
		// cells. Touch stays off until the whole grid has been passed.
		if (_gameState == GameState.Fail && cc < Constants.SIZE) {
			touchable = false;

			while (cc < Constants.SIZE
					&& _bubbles[119 - cc] == null) {
				cc++;
			}
			if (cc < Constants.SIZE) {
				_bubbles[119 - cc]
						.setAction(Action.FAIL);
				if (fail_first) {
					fail_first = false;
				}
			}

			// all bubbles marked: play the fail sound once
			if (cc >= 119 && fail_stop_first) {
				main.stopPlaySound(Sounds.Ice);
				main.stopBackgroundSound();
				main.playSound(Sounds.Fail1);
				fail_stop_first = false;
				touchable = true;
				fail_show = true;
			}

			cc++;
		}
		// flash the failed bubbles
		if (cc >= Constants.SIZE && _gameState == GameState.Fail) {
			if (arrayIndex2 / 5 <= array.length - 1) {
				for (int j = 0; j < array[arrayIndex2 / 5].length; j++) {
					if (array[arrayIndex2 / 5][j] < Constants.SIZE
							&& getBubbleArray(array[arrayIndex2 / 5][j]) != null)
						getBubbleArray(array[arrayIndex2 / 5][j]).setAction(
								Action.OVER_FLASH);
				}
				int ti = (arrayIndex2 / 5) - 1 < 0 ? array.length - 1
						: (arrayIndex2 / 5) - 1;
				for (int n = 0; n < array[ti].length; n++) {
					if (array[ti][n] < Constants.SIZE
							&& getBubbleArray(array[ti][n]) != null)
						getBubbleArray(array[ti][n]).setAction(Action.FAIL);
				}
			}
			if (arrayIndex2 / 5 > array.length - 1) {
				arrayIndex2 = 0;
			}
			arrayIndex2++;
		}

		_background1.draw(gl);
		_barbette.draw(gl);

		if (_bbwaiting1 != null)
			_bbwaiting1.draw(gl);

		// The ready bubble is hidden once fired (SLEEP) until the waiting bubble replaces it.
		if (_bbready.getAction() != Action.SLEEP) {
			_bbready.draw(gl);
		}

		_background2.draw(gl);

		if (drawing_down != null && _style != Style.Sand)
			drawing_down.draw(gl);

		// The push/pop pair keeps the plate's translation and shake from affecting later draws.
		gl.glPushMatrix();
		gl.glTranslatef(-3f, main.getHeight()
				- Constants2.G_PRESSURE_HEIGHT - _height, 0);

		gl.glTranslatef(pressure_x, pressure_y, 0);
		_pressure.draw(gl);
		gl.glPopMatrix();

		if (_pressure_f != null) {
			gl.glPushMatrix();
			gl.glTranslatef(0, main.getHeight()
					- Constants2.G_PRESSURE_HEIGHT - _pressure_f.getHeight()
					- _height, 0);
			gl.glTranslatef(pressure_x, pressure_y, 0);
			_pressure_f.draw(gl);
			gl.glPopMatrix();
		}

		gl.glPushMatrix();
		gl.glTranslatef(Constants2.G_NUM_START_X, main
				.getHeight()
				- Constants2.G_PRESSURE_HEIGHT - _height
				+ Constants2.G_NUM_DIS_Y, 0);
		// Levels under 10 and under 100 shift the label and digits by different amounts to keep
		// the number in place; three-digit levels get no shift.
		if (main.getLevel() < 10)
			gl.glTranslatef(Constants2.G_NUM_DISP_X2, 0, 0);
		else if (main.getLevel() < 100)
			gl.glTranslatef(Constants2.G_NUM_DISP_X1, 0, 0);
		gl.glTranslatef(pressure_x, pressure_y, 0);
		levelPic.draw(gl);
		gl.glPopMatrix();

		gl.glPushMatrix();
		gl
				.glTranslatef(Constants2.G_NUM_START_X
						+ Constants2.G_DIGIT2_X3, main.getHeight()
						- Constants2.G_PRESSURE_HEIGHT - _height
						+ Constants2.G_NUM_DIS_Y, 0);
		if (main.getLevel() < 10)
			gl.glTranslatef(Constants2.G_NUM_DISP_X2, 0, 0);
		else if (main.getLevel() < 100)
			gl.glTranslatef(Constants2.G_NUM_DISP_X1, 0, 0);
		gl.glTranslatef(pressure_x, pressure_y, 0);
		digit_pic.draw(gl);
		gl.glPopMatrix();

		gl.glPushMatrix();
		gl.glTranslatef(0, main.getHeight() - _background3.getHeight(), 0);
		if (main.getHeight() == 1280)
			gl.glTranslatef(0, -40, 0);
		_background3.draw(gl);
		gl.glPopMatrix();

		if (_bbmoving != null
				&& _bbmoving.getState() == State.Moving
				&& _gameState == GameState.Playing) {
			_bbmoving.draw(gl);
		}

		int n = _bubbles.length;
		for (int i = 0; i < n; i++) {
			if (_bubbles[i] != null) {
				gl.glPushMatrix();
				gl.glTranslatef(pressure_x / 2, pressure_y / 2, 0);
				_bubbles[i].draw(gl);
				gl.glPopMatrix();
			}
		}

		// Indices are collected first and removed from the end backwards so earlier removals do
		// not shift later ones. intValue() picks remove(int index) over remove(Object).
		for (int i = 0; i < _bbdownArray.size(); i++) {
			Bubble tempb = _bbdownArray.get(i);
			if (tempb != null && tempb.isOutofBound()) {
				toremoveIndex.add(Integer.valueOf(i));
			} else if (tempb != null) {
				tempb.draw(gl);
			}
		}
		int toremoveNum = toremoveIndex.size();
		for (int i = toremoveNum - 1; i >= 0; i--) {
			_bbdownArray.remove(toremoveIndex.get(i).intValue());
		}
		toremoveIndex.clear();

		if (_gameState == GameState.Playing) {
			for (int i = 0; i < gravel.length; i++) {
				if (gravel[i] != null) {
					gl.glPushMatrix();
					// Switches to SRC_ALPHA blending so glColor4f can fade each particle, then
					// restores the ONE / ONE_MINUS_SRC_ALPHA blend and white colour so later draws
					// are unaffected.
					gl.glBlendFunc(GL10.GL_SRC_ALPHA,
							GL10.GL_ONE_MINUS_SRC_ALPHA);
					gl.glTranslatef(gravel_x[i], gravel_start[i] - gravel_y[i],
							0);
					gl.glColor4f(1, 1, 1, alpha[i]);
					gravel[i].draw(gl);
					gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
					gl.glClearColor(0, 0, 0, 1);
					gl.glColor4f(1, 1, 1, 1);
					gl.glPopMatrix();

				}
			}
		}

		// The crab moves 0.6 units per drawn, unpaused frame and is reset to the resting frame
		// once it leaves the designed screen. Even crab_time moves left, odd moves right, each
		// with a small vertical bend.
		if (_style == Style.Sand && crab != null && (!_game.isPaused())) {
			if (crab_x < -20 || crab_x > Constants2.DESIGNED_SCREEN_WIDTH
					|| crab_y < -50
					|| crab_y > Constants2.DESIGNED_SCREEN_HEIGHT) {
				animation.stop();
				crab = down0;
				animation_start = false;
			}
			if (crab_time % 2 == 0) {
				crab_x -= 0.6;
				if (crab_x > 200)
					crab_y += 0.2f;
				else
					crab_y -= 0.15f;
			} else if (crab_time % 2 == 1) {
				crab_x += 0.6;
				if (crab_x > 150)
					crab_y -= 0.15f;
				else
					crab_y += 0.2f;
			}

			gl.glPushMatrix();
			gl.glTranslatef(crab_x, crab_y, 0);
			if (crab != null)
				crab.draw(gl);
			gl.glPopMatrix();
		}

		// fail overlay
		if (_gameState == GameState.Fail) {
			bg_black2.draw(gl);
			// The fail panel, and touch input, come back 2500 ms after failure even if the sweep
			// has not finished.
			if (_game.getGameTime() - fail_time >= 2500) {
				gl.glPushMatrix();
				gl.glTranslatef(Constants2.G_FAIL_X,
						Constants2.G_FAIL_Y, 0);
				_again.draw(gl);
				gl.glPopMatrix();
				touchable = true;
			}
			_draw = true;
		}
		// success overlay
		if (_gameState == GameState.Success) {
			// Unlocks the next level once per success, unless this is already the last level.
			if (setfirst && main.getLevel() < Constants.MAXLEVEL) {
				Preference.setMaxLevel(main, main.getLevel() + 1,
						main.getGameType());
				setfirst = false;
			}
			long diff = _game.getGameTime() - success_time;
			// The success panel waits until every falling bubble has left the screen, or 2500 ms,
			// whichever comes first.
			if (_bbdownArray.size() == 0 || diff >= 2500) {
				bg_black2.draw(gl);
				gl.glPushMatrix();
				gl.glTranslatef(Constants2.G_FAIL_X,
						Constants2.G_FAIL_Y, 0);
				_next.draw(gl);
				gl.glPopMatrix();
				_draw = true;
			}
		}

		// pause overlay
		if (_game.isPaused()) {
			gl.glPushMatrix();
			bg_black.draw(gl);
			gl.glPopMatrix();

			gl.glPushMatrix();
			gl.glTranslatef(Constants2.G_RESTORE_X, main
					.getHeight()
					- Constants2.G_RESTORE_Y - _restore.getHeight(), 0);
			_restore.draw(gl);
			gl.glPopMatrix();

			gl.glPushMatrix();
			gl.glTranslatef(Constants2.G_RESTART_X, main
					.getHeight()
					- Constants2.G_RESTART_Y - restart.getHeight(), 0);
			restart.draw(gl);
			gl.glPopMatrix();

			gl.glPushMatrix();
			gl
					.glTranslatef(Constants2.G_EXIT_X, main
							.getHeight()
							- Constants2.G_EXIT_Y - exit.getHeight(), 0);
			exit.draw(gl);
			gl.glPopMatrix();

			gl.glPushMatrix();
			gl.glTranslatef(Constants2.G_SHARE_X, main
					.getHeight()
					- Constants2.G_SHARE_Y - more.getHeight(), 0);
			more.draw(gl);
			gl.glPopMatrix();

		} else {
			gl.glColor4f(1, 1, 1, 1);
		}

		_stopt2 = _game.getGameTime();

		// After 8000 ms without resetting input, the timeout sound is requested every frame. The
		// warning shows its first image for counts 1 to 10 and its second for 11 to 20, then
		// starts over at 21.
		if (_gameState == GameState.Playing
				&& _stopt2 - _stopt1 > 8000
				&& (!_game.isPaused())) {
			main.playSound(Sounds.Timeout);
			stop_long_counter++;
			if (stop_long_counter > 20) {
				stop_long = stop_long1;
				stop_long_counter = 0;
			} else if (stop_long_counter > 10) {
				stop_long = stop_long2;
			}
			gl.glPushMatrix();
			main.translate(gl, Constants2.STOP_LONG_X,
					140);
			stop_long.draw(gl);
			gl.glPopMatrix();
		}

	}

	public void translate(GL10 gl, float x, float y) {
		main.translate(gl, x, y);
	}

	/**
	 * Returns false when input is blocked or the touch is below the no-effect line. Otherwise it
	 * consumes the event. Menu buttons show their pressed image on touch down and act on touch up.
	 */
	public boolean onTouch(View v, MotionEvent event) {
		if (touchable) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				float x = event.getX();
				float y = event.getY();

				// A touch down on the pause button is consumed without pausing, so it cannot start
				// aiming; the pause itself happens on touch up.
				if ((_gameState != GameState.Success)
						&& (_gameState != GameState.Fail)
						&& x >= Constants2.B_PAUSE_X1
						&& x <= Constants2.B_PAUSE_X2
						&& y >= main.getHeight() - PAUSE_U * main.getRelativeScale()
						&& y <= main.getHeight() - PAUSE_D * main.getRelativeScale()) {
					if (!_game.isPaused()) {

						_restore = restore_normal;

						return true;
					}
				}

				if (main.judgeXY(x, y, Constants2.G_RESTORE_X, Constants2.G_RESTORE_Y, restore_pressed)&&_game.isPaused()) {

						_restore = restore_pressed;
						restart = restart_normal;
						exit = exit_normal;
						more = more_normal;
								
						return true;

				}

				if (main.judgeXY(x, y, Constants2.G_RESTART_X, Constants2.G_RESTART_Y, restart_pressed)&&_game.isPaused()) {
						restart = restart_pressed;
						_restore = restore_normal;
						exit = exit_normal;

						more = more_normal;
						
						return true;

				}

				if (main.judgeXY(x, y, Constants2.G_EXIT_X, Constants2.G_EXIT_Y, exit_pressed)&&_game.isPaused()) {
						exit = exit_pressed;
						_restore = restore_normal;
						restart = restart_normal;
						more = more_normal;
						
						return true;

				}

				// Outside the more-games area, every button image returns to normal. A touch down
				// inside it while unpaused leaves the images as they are and falls through to the
				// gameplay code below.
				if (main.judgeXY(x, y, Constants2.G_SHARE_X, Constants2.G_SHARE_Y, more_pressed)) {
					if (_game.isPaused()) {
						more = more_pressed;
						_restore = restore_normal;
						restart = restart_normal;
						exit = exit_normal;
					
						return true;

					}
				} else {
					_restore = restore_normal;
					restart = restart_normal;
					exit = exit_normal;
					more = more_normal;
					
				}

			}
				break;
			case MotionEvent.ACTION_UP: {
				float m = event.getX();
				float n = event.getY();
				// Every button image returns to normal on release before the hit tests, so a
				// pressed image never outlives the touch.
				_restore = restore_normal;
				restart = restart_normal;
				exit = exit_normal;
				more = more_normal;
				if ((_gameState != GameState.Success)
						&& (_gameState != GameState.Fail)
						&& m >= Constants2.B_PAUSE_X1
						&& m <= Constants2.B_PAUSE_X2
						&& n >= main.getHeight() - PAUSE_U * main.getRelativeScale()
						&& n <= main.getHeight() - PAUSE_D * main.getRelativeScale()) {
					if (!_game.isPaused()) {

						main.playSound(Sounds.Click);
						main.getSoundManager().stopAll();
						// Pausing stops all sounds; resume, restart and exit below restart the
						// background sound.
						_game.pause();
						FeaturedHelper.getInstance().showFeaturedDialogAtUIThread(1);
						return true;
					}
				}

				if (main.judgeXY(m, n, Constants2.G_RESTORE_X, Constants2.G_RESTORE_Y, restore_pressed)&&_game.isPaused()) {
						main.playSound(Sounds.Click);
						main.playBackgroundSound();
						_restore = restore_normal;
						// Resetting both idle timers keeps the warning from firing at once after a
						// long pause.
						_stopt1 = _stopt2 = _game.getGameTime();
						_game.resume();
						
						return true;

				}

				if (main.judgeXY(m, n, Constants2.G_RESTART_X, Constants2.G_RESTART_Y, restart_pressed)&&_game.isPaused()) {
						_stopt1 = _stopt2 = _game.getGameTime();
						restart = restart_normal;
						main.playSound(Sounds.Click);
						main.playBackgroundSound();
						_handler.sendMessage(_handler.obtainMessage(R.id.msg_restart));

						
						return true;

				}

				if (main.judgeXY(m, n, Constants2.G_EXIT_X, Constants2.G_EXIT_Y, exit_pressed)&&_game.isPaused()) {
					_stopt1 = _stopt2 = _game.getGameTime();
				
						exit = exit_normal;
						main.playSound(Sounds.Click);
						main.playBackgroundSound();
						_handler.sendMessage(_handler.obtainMessage(R.id.msg_home));

						
						return true;

				}

				if (main.judgeXY(m, n, Constants2.G_SHARE_X, Constants2.G_SHARE_Y, more_pressed)&&_game.isPaused()) {

							// sound
							_stopt1 = _stopt2 = _game.getGameTime();
							more = more_normal;
							main.playSound(Sounds.Click);
							main.playBackgroundSound();
							_handler.sendMessage(_handler.obtainMessage(R.id.msg_more));
						
						return true;

				}

				// 成功，失败btn
				if ((_gameState == GameState.Success)
						|| (_gameState == GameState.Fail)) {

					if (m >= Constants2.G_FAIL_X
							+ Constants2.B_RETRY_X1
							&& m <= Constants2.G_FAIL_X
									+ Constants2.B_RETRY_X2
							&& n >= main
									.getHeight()
									- _next.getHeight()
									- Constants2.G_FAIL_Y
									+ Constants2.B_RETRY_Y1
							&& n <= main
									.getHeight()
									- _next.getHeight()
									- Constants2.G_FAIL_Y
									+ Constants2.B_RETRY_Y2) {
						// sound
						_stopt1 = _stopt2 = _game.getGameTime();
						main.playSound(Sounds.Click);
						
						_handler.sendMessage(_handler.obtainMessage(R.id.msg_home));
						return true;
					}

					else if ((m >= Constants2.G_FAIL_X
							+ Constants2.B_MORE_X1
							&& m <= Constants2.G_FAIL_X
									+ Constants2.B_MORE_X2
							&& n >= (main.getHeight()
									- _next.getHeight() - Constants2.G_FAIL_Y
									+ Constants2.B_MORE_Y1) && n <= (main
							.getHeight()
							- _next.getHeight()
							- Constants2.G_FAIL_Y + Constants2.B_MORE_Y2))) {
						// sound
						_stopt1 = _stopt2 = _game.getGameTime();
						main.playSound(Sounds.Click);
						
						if (_gameState == GameState.Fail)
							_handler.sendMessage(_handler.obtainMessage(R.id.msg_restart));
						else if (_gameState == GameState.Success)
							_handler.sendMessage(_handler.obtainMessage(R.id.msg_game_success));
						
						return true;
					} else if ((m >= Constants2.G_FAIL_X
							+ Constants2.B_SHARE_X1
							&& m <= Constants2.G_FAIL_X
									+ Constants2.B_SHARE_X2
							&& n >= main
									.getHeight()
									- _next.getHeight()
									- Constants2.G_FAIL_Y
									+ Constants2.B_SHARE_Y1
							&& n <= main
									.getHeight()
									- _next.getHeight()
									- Constants2.G_FAIL_Y
									+ Constants2.B_SHARE_Y2)) {
						// sound
						_stopt1 = _stopt2 = _game.getGameTime();
						main.playSound(Sounds.Click);
						
						_handler.sendMessage(_handler.obtainMessage(R.id.msg_share));
						return true;
					}
				}
			}
				break;
			default:
				break;
			}

			// While paused, every event is consumed so nothing reaches the launcher.
			if (_game.isPaused()) {
				return true;
			} else if (_gameState == GameState.Waiting) {
				_stopt1 = _stopt2 = _game.getGameTime();
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					_t1 = _game.getGameTime();
					_gameState = GameState.Playing;
					break;
				default:
					break;
				}
				return true;
			} else if (_bbmoving == null
					|| ((!_bbmoving.isMoving()) && _gameState == GameState.Playing)) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
				case MotionEvent.ACTION_MOVE: {
					float f = event.getX();
					float g = main.getHeight() - event.getY();
					if (g <= Constants2.NO_EFFECT_LINE) {
						return false;
					}
					// The touch y is flipped to measure up from the bottom. The angle is the
					// negated arctangent of horizontal over vertical distance from the launcher.
					// Example: 100 units right and 100 up gives atan(1) = 45 degrees, so the
					// direction is -45.
					float temp1 = (f - Constants2.X_READY) / (g - READY);
					float _direction2 = (float) -Math.toDegrees((Math
							.atan(temp1)));
					_barbette.setDirection(_direction2);
					return true;
				}
				// Firing clones the ready bubble into _bbmoving, registers it as Bubble.theball
				// and hides the ready bubble. A new ready bubble appears only after
				// setWaitingBall(true).
				case MotionEvent.ACTION_UP: {
					_stopt1 = _stopt2 = _game.getGameTime();
					float x = event.getX();
					float y = main.getHeight() - event.getY();
					if (y <= Constants2.NO_EFFECT_LINE) {
						return false;
					}
					float a = (x - Constants2.X_READY) / (y - READY);
					float _direction = (float) -Math.toDegrees((Math.atan(a)));
					_barbette.setDirection(_direction);
					if (_bbready != null) {
						_bbmoving = _bbready.clone();
						_bbmoving.setMoving(true);
						_bbmoving.changeState(State.Moving);
						_bbmoving.setDirection(_direction);
						Bubble.theball = _bbmoving;
						_bbready.setAction(Action.SLEEP);
					}

					return true;
				}
				default:
					break;
				}
			}
		} else
			return false;

		return true;
	}

	// 切换游戏
	public void GameStop(boolean how) {
		if (levelplus_first) {
			main.suspend(400);
			if (how == false) {
				_handler.sendMessage(_handler.obtainMessage(R.id.msg_game_fail));
			} else {
				_handler.sendMessage(_handler.obtainMessage(R.id.msg_game_success));
			}
			levelplus_first = false;
		}

	}

	/**
	 * Returns {colour, props} in the shared cap array, so each result must be read before the next
	 * call. Classic mode always uses props 1. Otherwise props is 0 to 20, with 14 and 15 folded to
	 * 1. With colours left, props 17 makes the colour -1. With none left, the colour comes from
	 * the ready bubble, then the waiting bubble, then a random value from 0 to 7.
	 */
	private int[] randomColorAndProps() {
		int color, props;

		if (main.getGameType() == GameType.CLASSIC.ordinal()) {
			color = _colors.get(_random.nextInt(_colors.size()));
			props = 1;
		} else {
			if (_colors.size() <= 0) {
				color = _bbready.getColor();
				if (color == -1)
					color = _bbwaiting1.getColor();
				if (color == -1)
					color = _random.nextInt(8);
				props = _random.nextInt(21);
				if (props == 17 || props == 19)// 不产生特殊球
					props = 20;
				if (props == 14 || props == 15)
					props = 1;
			} else {
				color = _colors.get(_random.nextInt(_colors.size()));
				props = _random.nextInt(21);
				if (props == 17)
					color = -1;
				if (props == 14 || props == 15)
					props = 1;
			}
		}

		// use cap
		cap[0] = color;
		cap[1] = props;
		return cap;
	}

	// ///////////////////////////////////
	// /// property
	// ///////////////////////////////////

	public float getHeight() {
		// The ceiling offset used by collaborators is the drop distance plus a constant
		// correction.
		return _height + Constants2.G_HEIGHT_FIX;
	}

	public int getBubbleCount() {
		return _bubbles.length;
	}

	/**
	 * Out-of-range indices are clamped, so a write never throws but lands in the first or last
	 * cell.
	 */
	public void setBubble(int index, Bubble bubble) {
		_bubbles[normalizeBubbleIndex(index)] = bubble;
	}

	public Bubble getBubbleArray(int index) {
		return _bubbles[normalizeBubbleIndex(index)];
	}
	
	/**
	 * Example: -3 becomes 0, and length + 5 becomes length - 1.
	 */
	private int normalizeBubbleIndex(int index){
		if (index < 0){
			index = 0;
		}
		else if (index >= _bubbles.length){
			index = _bubbles.length - 1;
		}
		
		return index;
	}

	/**
	 * Returns the live list, so bubbles added by callers are drawn and pruned by drawFrame.
	 */
	public ArrayList<Bubble> getDownBubbles() {
		return _bbdownArray;
	}

	/**
	 * Returns the live list that randomColorAndProps draws from.
	 */
	public ArrayList<Integer> getAllColors() {
		return _colors;
	}

	public void setGameState(GameState gameState) {
		this._gameState = gameState;
	}

	public GameState getGameState() {
		return this._gameState;
	}

	/**
	 * Treats the digits as occupying _datas from the returned start index to the end, then moves
	 * them to the front. For a two-digit level, start is 8, so 2 digits are copied.
	 */
	private void digitDistance() {
		int start = DigitUtil.intToDigits(main.getLevel(), _datas);

		_dataCount = _datas.length - start;
		System.arraycopy(_datas, start, _datas, 0, _dataCount);

		digit_pic.setTiles(_datas, _dataCount);
	}

	public void setActivity(ActivitySwitch activity) {
		main.setActivity(activity);
	}

	public BubbleActivity getMain() {
		return main;
	}

	public GameState getState() {
		return _gameState;
	}

	/**
	 * Only raises the flag; the promotion happens in the next updateFrame that passes the colour
	 * check.
	 */
	public void setWaitingBall(boolean b) {
		waitingball_ready = b;
	}

}
