/*
 * Implements one bubble of a six-neighbour grid game. It flies from the launch point, folds its
 * path between the side walls and attaches to a grid cell, where it clears same-colour groups and
 * unsupported bubbles. It also plays its own removal, drop and shake animations. update() moves a
 * fired bubble by elapsed game time: rebound() picks a landing cell, then findPosition() or
 * findTop() attaches it through addNew(), which writes the shared GameRunningMode grid. draw()
 * both steps the frame-counted animations of State.Down bubbles and renders every bubble with GL,
 * so init() must run before either.
 */
package com.melverio.game.sprite;

import android.graphics.RectF;

import com.melverio.game.bubble.BubbleGameView;
import com.melverio.game.bubble.GLTextures;
import com.melverio.game.bubble.GameRunningMode;
import com.melverio.game.global.Constants;
import com.melverio.game.global.Constants2;
import com.melverio.game.global.Sounds;
import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.BitmapStore;
import com.melverio.game.opengl.Hexagon;
import com.melverio.game.opengl.scale.ScaleType;

import java.util.ArrayList;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class Bubble implements Sprite, Cloneable {

	private BubbleGameView _game;
	private GameRunningMode _mode;
	private Hexagon _hexgon;
	private GLTextures _textures;
	private BitmapStore bitmapStore = new BitmapStore();

	/**
	 * These helpers are static, so every bubble shares them and each constructor replaces them.
	 * All instances compute cell positions and matches against the mode given to the most recent
	 * constructor.
	 */
	private static Calculator calculator;
	private static ColorFinder colorFinder;
	private static ConnectivityTester connectivityTester;
	/**
	 * Only the bubble identical to theball plays the Down sound when its COLLIDE animation starts;
	 * nothing in this class assigns it.
	 */
	public static Bubble theball;
	private static Random random = new Random();
	/**
	 * Item code: values of 14 or more are Props.X.ordinal() + 14 and load an item picture in
	 * init(); cancelProps() resets it to 0.
	 */
	private int _props = 0;
	private int _index;
	private int _color;
	private float _x;
	private float _y;
	private State _state;
	private Action _action;
	/**
	 * Launch angle in degrees. update() moves along (sin(-d), cos(-d)), so 0 moves along +y and
	 * -30 drifts toward +x.
	 */
	private float _direction = 0;
	/**
	 * -1 makes the COLLIDE animation launch with a random vertical speed and no sideways speed;
	 * any other value is used as an angle in degrees.
	 */
	private float _collideDirection;// 碰撞后的方向
	private float _slope = 0;
	private boolean _isMoving = false;
	private float  _collideSpeed; 
	private float _xSpeed;///碰撞x移动的速度
	private float _ySpeed;// 碰撞y移动的速度
	private float _x0;// 初始位置x
	private float _y0;// 初始位置y
	private long _t1;// 开始时间
	private long _t2;// 最终时间	
	private boolean _outofBound = false;
	private int _bombCounter = 0;
	private int _fireCounter = 0;
	private int _withCounter = 0;
	private int _sameCounter = 0;
	
	
	private long _deltaTime;
	/**
	 * Shared by the DROP/STONE and COLLIDE animations: true means the next animation frame records
	 * its start time and start point.
	 */
	private boolean _start = true;
	private long _startTime;
	private long _currentTime;
	private boolean  _visible = true;
	/**
	 * Chosen in init() from the screen choice; both stay 0 if that choice is neither 0 nor 1.
	 */
	private float BALL_UP, READY;
	private float tobeTouchLine = Constants2.TOBETOUCHLINE;
	/**
	 * Landing target chosen by rebound(): the cell to attach to and the y the bubble must reach
	 * first. Index -1 means no target yet, so findPosition() does nothing.
	 */
	private int tobeTouchIndex = -1;
	
	private int[] near = { -1, -1, -1, -1, -1, -1 };
	private int[] temp = { -1, -1, -1, -1, -1, -1 };
	/**
	 * Push angle for each neighbour slot, in the order setNear_1 fills them. Slot 2 (index - 1)
	 * gets 0°, which draw() turns into an offset toward -x; slot 3 (index + 1) gets 180°, toward
	 * +x.
	 */
	private int[] dir = {60, 120, 0, 180, -60, -120};
	/**
	 * Shake state driven frame by frame in draw(): shock_x is the current amplitude, shock_limit
	 * its peak, shock_dis the step, and left says whether it is still growing.
	 */
	private boolean shock = false;
	private boolean left = true;
	private float shock_x = 0;
	private float shock_y = 0;
	private float shock_xx = 0;
	private float shock_level = 0;
	private boolean first_shock = true;
	private int shock_dir = 0;
	private float shock_limit = 0;
	private float shock_dis = 0;

	private float left_x;
	// 图像相关
	private Bitmap pic_with;
	private Bitmap pic_bombs[] = new Bitmap[7]; // 七种效果图片
	private Bitmap pic_fires[] = new Bitmap[7]; // 七种效果图片
	private Bitmap pic_sames[] = new Bitmap[8]; // 八种效果图片
	private Bitmap _pic1, _pic2, _pic3, _pic4, _pic5, _pic6; 
	/**
	 * One flag per count of wall reflections, 0 to 9. rebound() searches the grid only while the
	 * flag for the current count is clear, so each straight segment of the path is searched once.
	 */
	private boolean[] _re = new boolean[10];
	private boolean play_sound = false;
	/**
	 * Replaces the static helpers for all bubbles with ones bound to this mode.
	 */
	public Bubble(BubbleGameView game,GameRunningMode mode) {
		_game = game;
		_mode = mode;
		calculator = new Calculator(mode);
		colorFinder = new ColorFinder(mode);
		connectivityTester = new ConnectivityTester(mode);

	}
	
	/**
	 * Keeps the previous shock_dir, so the push reuses whatever direction was last set.
	 */
	public void shock(int level){
		shock = true;
		shock_level = level;
		
	}
	
	public void shock(int level, int dir){
		shock = true;
		shock_level = level;
		shock_dir = dir;		
	}
	
	/**
	 * Sets the action to NORMAL and the index, places the bubble at the centre of that grid cell,
	 * then runs the coordinate-based init.
	 */
	public void init(GLTextures textures, int color, int props, State state,
			int index) {

		_action = Action.NORMAL;
		_index = index;

		float[] values = calculator.calculate(index);
		_x = values[0];
		_y = values[1];

		init(textures, color, props, state, _x, _y);

	}

	/**
	 * Loads every picture the animations need. A color of -1 leaves _pic1 unset, so draw() falls
	 * back to the colourless hexagon for the item code.
	 */
	public void init(GLTextures textures, int color, int props, State state,
			float x, float y) {

		_textures = textures;
		_color = color;
		_props = props;
		_state = state;
		_x = x;
		_y = y;
		
		_hexgon = new Hexagon(_textures);
		if (_color != -1)
			_pic1 = bitmapStore.load(_textures, _color, ScaleType.KeepRatio);
		
		if(_props >= 14){
			_pic2 = bitmapStore.loadProps(_textures, _props, ScaleType.KeepRatio);
		}
		_pic3 = bitmapStore.load(_textures, GLTextures.GAMEOVER_ICE, ScaleType.KeepRatio);
		_pic5 = bitmapStore.load(_textures, GLTextures.HIGHLIGHT, ScaleType.KeepRatio);
		_pic6 = bitmapStore.load(_textures, GLTextures.GAMEOVER_ICE_HIGHLIGHT, ScaleType.KeepRatio);
		if(_game.getMain().getScreenChoose() == 0){
			BALL_UP = Constants2.BALL_UP_BOUND1;
			READY = Constants2.G_READY_Y1;
		}else if(_game.getMain().getScreenChoose() == 1){
			BALL_UP = Constants2.BALL_UP_BOUND;
			READY = Constants2.G_READY_Y2;
		}
		// On a 1280-high screen the threshold used by findTop() is 40 units smaller than the
		// screen choice gives.
		if(_game.getMain().getHeight() == 1280){
			BALL_UP = BALL_UP - 40;
		}
		// Sounds for the removal animations play only after setSound() sets this flag again.
		play_sound = false;
		pic_bombs[0] = bitmapStore.load(_textures, GLTextures.BOMB1, ScaleType.KeepRatio);
		pic_bombs[1] = bitmapStore.load(_textures, GLTextures.BOMB2, ScaleType.KeepRatio);
		pic_bombs[2] = bitmapStore.load(_textures, GLTextures.BOMB3, ScaleType.KeepRatio);
		pic_bombs[3] = bitmapStore.load(_textures, GLTextures.BOMB4, ScaleType.KeepRatio);
		pic_bombs[4] = bitmapStore.load(_textures, GLTextures.BOMB5, ScaleType.KeepRatio);
		pic_bombs[5] = bitmapStore.load(_textures, GLTextures.BOMB6, ScaleType.KeepRatio);
		pic_bombs[6] = bitmapStore.load(_textures, GLTextures.BOMB7, ScaleType.KeepRatio);
		pic_fires[0] = bitmapStore.load(_textures, GLTextures.FIRE_BURNING_1, ScaleType.KeepRatio);
		pic_fires[1] = bitmapStore.load(_textures, GLTextures.FIRE_BURNING_2, ScaleType.KeepRatio);
		pic_fires[2] = bitmapStore.load(_textures, GLTextures.FIRE_BURNING_3, ScaleType.KeepRatio);
		pic_fires[3] = bitmapStore.load(_textures, GLTextures.FIRE_BURNING_4, ScaleType.KeepRatio);
		pic_fires[4] = bitmapStore.load(_textures, GLTextures.FIRE_BURNING_5, ScaleType.KeepRatio);
		pic_fires[5] = bitmapStore.load(_textures, GLTextures.FIRE_BURNING_6, ScaleType.KeepRatio);	
		pic_fires[6] = bitmapStore.load(_textures, GLTextures.FIRE_BURNING_7, ScaleType.KeepRatio);
		pic_sames[0] = bitmapStore.load(_textures, GLTextures.SAME_BLUE, ScaleType.KeepRatio);
		pic_sames[1] = bitmapStore.load(_textures, GLTextures.SAME_BROWN, ScaleType.KeepRatio);
		pic_sames[2] = bitmapStore.load(_textures, GLTextures.SAME_GREEN, ScaleType.KeepRatio);
		pic_sames[3] = bitmapStore.load(_textures, GLTextures.SAME_ORANGE, ScaleType.KeepRatio);
		pic_sames[4] = bitmapStore.load(_textures, GLTextures.SAME_PURPLE, ScaleType.KeepRatio);
		pic_sames[5] = bitmapStore.load(_textures, GLTextures.SAME_ROSE, ScaleType.KeepRatio);
		pic_sames[6] = bitmapStore.load(_textures, GLTextures.SAME_WHITE, ScaleType.KeepRatio);
		pic_sames[7] = bitmapStore.load(_textures, GLTextures.SAME_YELLOW, ScaleType.KeepRatio);
		pic_with = bitmapStore.load(_textures, GLTextures.WITH, ScaleType.KeepRatio);
	}

	/**
	 * Object.clone copies fields shallowly, so the copy shares _re, near, temp, the picture arrays
	 * and bitmapStore with this bubble. Clearing _re here therefore clears this bubble's flags
	 * too, and both will search every path segment again. Returns null only if cloning throws.
	 */
	@Override
	public Bubble clone() {
		Bubble bb = null;
		try {
			bb = (Bubble) super.clone();
			bb._re[0] = false;
			bb._re[1] = false;
			bb._re[2] = false;
			bb._re[3] = false;
			bb._re[4] = false;
			bb._re[5] = false;
			bb._re[6] = false;
			bb._re[7] = false;			
			bb._re[8] = false;	
			bb._re[9] = false;	
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return bb;
	}

	@Override
	public void getRect(RectF rect) {
	}

	@Override
	public void update() {
		 
		if (_game.isPaused())
			return;
		// Only a fired bubble moves: setMoving(true) must have recorded _startTime and the state
		// must be Moving.
		if (_state == State.Moving && _isMoving) {

			_currentTime = _game.getGameTime();
			_deltaTime = _currentTime - _startTime;

			// The position is rebuilt each frame as a straight line from the launch point that
			// ignores the walls; rebound() then folds x back inside them.
			_x = (float) Math.sin(Math.toRadians(-_direction)) * _deltaTime
					* Constants2.SPEED + Constants2.X_READY;
			_y = (float) Math.cos(Math.toRadians(-_direction)) * _deltaTime
					* Constants2.SPEED + Constants.BASELINE + Constants2.Y_READY;
			_y = (float) Math.cos(Math.toRadians(-_direction)) * _deltaTime
					* Constants2.SPEED + READY;
			// After a left-wall sound, another left-wall sound plays only once the right-wall
			// branch has run, and the reverse, so a sound does not repeat every frame while x
			// stays past a wall.
			if (_x < Constants2.X_LEFT_REFLECT && reflect_left) {
				_game.playSound(Sounds.Reflect);
				reflect_left = false;
				reflect_right = true;
			} else if (_x > Constants2.X_RIGHT_REFLECT && reflect_right) {
				_game.playSound(Sounds.Reflect);
				reflect_left = true;
				reflect_right = false;
			}

			// rebound() must run before findPosition() because it sets the target cell and the
			// touch line that findPosition() tests.
			rebound();

			// The ceiling check runs only on frames where no target cell was reached.
			if (!findPosition()) {
				findTop();
			}

		}
		

	}
	
	
	
	private boolean isLoaded = false;
	@Override
	public void draw(GL10 gl) {
		// Texture uploads need the GL context, so they are done once on the first draw; game type
		// 1 also loads the item and effect textures.
		if(!isLoaded){
			if(_game.getMain().getGameType() == 1){
				_textures.getGLTexture(GLTextures.BOMB).ensureLoad(gl);
				_textures.getGLTexture(GLTextures.BOMB1).ensureLoad(gl);
				_textures.getGLTexture(GLTextures.BOMB2).ensureLoad(gl);
				_textures.getGLTexture(GLTextures.BOMB3).ensureLoad(gl);
				_textures.getGLTexture(GLTextures.BOMB4).ensureLoad(gl);
				_textures.getGLTexture(GLTextures.BOMB5).ensureLoad(gl);
				_textures.getGLTexture(GLTextures.BOMB6).ensureLoad(gl);
				_textures.getGLTexture(GLTextures.BOMB7).ensureLoad(gl);
				_textures.getGLTexture(GLTextures.FIRE).ensureLoad(gl);
				_textures.getGLTexture(GLTextures.FIRE_BURNING_1).ensureLoad(gl);
				_textures.getGLTexture(GLTextures.FIRE_BURNING_2).ensureLoad(gl);
				_textures.getGLTexture(GLTextures.FIRE_BURNING_3).ensureLoad(gl);
				_textures.getGLTexture(GLTextures.FIRE_BURNING_4).ensureLoad(gl);
				_textures.getGLTexture(GLTextures.FIRE_BURNING_5).ensureLoad(gl);
				_textures.getGLTexture(GLTextures.FIRE_BURNING_6).ensureLoad(gl);
				_textures.getGLTexture(GLTextures.FIRE_BURNING_7).ensureLoad(gl);
				_textures.getGLTexture(GLTextures.SAME).ensureLoad(gl);
				_textures.getGLTexture(GLTextures.SAME_BLUE).ensureLoad(gl);
				_textures.getGLTexture(GLTextures.SAME_BROWN).ensureLoad(gl);
				_textures.getGLTexture(GLTextures.SAME_GREEN).ensureLoad(gl);
				_textures.getGLTexture(GLTextures.SAME_ORANGE).ensureLoad(gl);
				_textures.getGLTexture(GLTextures.SAME_PURPLE).ensureLoad(gl);
				_textures.getGLTexture(GLTextures.SAME_ROSE).ensureLoad(gl);
				_textures.getGLTexture(GLTextures.SAME_WHITE).ensureLoad(gl);
				_textures.getGLTexture(GLTextures.SAME_YELLOW).ensureLoad(gl);
				_textures.getGLTexture(GLTextures.STONE).ensureLoad(gl);
				_textures.getGLTexture(GLTextures.WITH).ensureLoad(gl);
			}
			_textures.getGLTexture(GLTextures.BROWN).ensureLoad(gl);
			_textures.getGLTexture(GLTextures.PURPLE).ensureLoad(gl);
			_textures.getGLTexture(GLTextures.BLUE).ensureLoad(gl);
			_textures.getGLTexture(GLTextures.GREEN).ensureLoad(gl);
			_textures.getGLTexture(GLTextures.ORANGE).ensureLoad(gl);			
			_textures.getGLTexture(GLTextures.ROSE).ensureLoad(gl);
			_textures.getGLTexture(GLTextures.YELLOW).ensureLoad(gl);
			_textures.getGLTexture(GLTextures.WHITE).ensureLoad(gl);
			isLoaded = true;
		}

		// The animations below advance one step per drawn frame, not by game time, and only while
		// the game is not paused.
		if (!_game.isPaused() && _state == State.Down) {// 提取动画中？
			
			if(_action == Action.BOMB_CENTER){				
				_bombCounter++;
				if(_bombCounter == 1 && play_sound){
					_game.playSound(Sounds.Bomb);
				}
				// The counter is 1 on the first frame, so counter / 2 shows pic_bombs[0] for
				// frames 1 to 3 and each later picture for 4 frames. At frame 28, 28 / 2 = 14
				// reaches the default, which ends the animation and marks the bubble for removal.
				switch(_bombCounter / 2){
					case 0:
					case 1:
						
						_visible = false;
						_pic4 = pic_bombs[0];			
						break;
					case 2:
					case 3:
						_pic4 = pic_bombs[1];
						break;
					case 4:
					case 5:
						_pic4 = pic_bombs[2];
						break;
					case 6:
					case 7:
						_pic4 = pic_bombs[3];
						break;
					case 8:
					case 9:
						_pic4 = pic_bombs[4];
						break;
					case 10:
					case 11:
						_pic4 = pic_bombs[5];
						break;
					case 12:
					case 13:
						_pic4 = pic_bombs[6];
						break;
					default:
						_pic4 = null;
						_outofBound = true;
						_bombCounter = 0;
						break;
				}				
			}else if(_action == Action.BOMB && !_outofBound){
				// Neighbouring bombed bubbles hide at frame 16 and finish at frame 28, the same
				// frame as the centre explosion.
				_bombCounter++;
				if(_bombCounter >= 16)
					_visible = false;
				if (_bombCounter >= 28) {
					_outofBound = true;
					_bombCounter = 0;
				}
			}else if(_action == Action.DROP || _action == Action.STONE){

				// The start point is re-recorded on the first four frames (dropCount 1 to 4), so
				// the bubble holds still there and falls with the speed drawn on the fourth frame.
				// dropCount is reset only when the bubble leaves the screen.
				if (_start || dropCount <= 3) {
					dropCount ++;
					_t1 = _game.getGameTime();
					_t2 = _t1;
					_start = false;
					_ySpeed = random.nextFloat() * 2;
					_x0 = _x;
					_y0 = _y;
				} else {

					_t2 = _game.getGameTime();
				}

				// A parabola in units of a tenth of game time: with _ySpeed 1 and delta 10, y = y0
				// + 10 - 20 = y0 - 10. It peaks by delta 5 at most, since _ySpeed is below 2, and
				// ends once it leaves the left, right or bottom edge.
				long delta = (_t2 - _t1) / 10;
				_y = _y0 + _ySpeed * delta - 0.2f * delta * delta;
				if (_y < 0 || _x < 0 || _x > Constants2.SCREEN_RIGHT_BOUND) {
					_outofBound = true;
					dropCount = 0;
				}
			}else if(_action == Action.LEFT || _action == Action.LEFT_START || _action == Action.RIGHT){
				// these actions do not animate while falling
			}else if(_action == Action.WITH){
				// Shows the With picture for three frames, then switches to COLLIDE with sound
				// off, so the Down sound is not played for it.
				_pic1 = pic_with;
				_pic2 = null;
				_withCounter++;
				if(_withCounter == 1 && play_sound){
				}
				if(_withCounter >= 3){					

					play_sound = false;
					_withCounter = 0;
					this.setAction(Action.COLLIDE);
					
				}
				
			}else if(_action == Action.FIRE_CENTER){
				_fireCounter++;
				if(_fireCounter == 1 && play_sound){
					_game.playSound(Sounds.Fire);
				}
				switch(_fireCounter / 2){
					case 0:
					case 1:
						_visible = false;
						_pic4 = pic_fires[0];
						break;
					case 2:
					case 3:
						_pic4 = pic_fires[1];
						break;
					case 4:
					case 5:
						_pic4 = pic_fires[2];
						break;
					case 6:
					case 7:
						_pic4 = pic_fires[3];
						break;
					case 8:
					case 9:
						_pic4 = pic_fires[4];
						break;
					case 10:
					case 11:
						_pic4 = pic_fires[5];
						break;
					case 12:
					case 13:
						_pic4 = pic_fires[6];
						break;
					default:
						_pic4 = null;
						_outofBound = true;
						_fireCounter = 0;
						break;
				}				
			}else if(_action == Action.FIRE && !_outofBound){
				_fireCounter++;
				if(_fireCounter >= 10)
					_visible = false;
				if(_fireCounter >= 15){
					_outofBound = true;
					_fireCounter = 0;
				}
			}else if(_action == Action.SAME){	
				
				// _color indexes pic_sames directly, so it must be 0 to 7 here. After three frames
				// the bubble flies off as COLLIDE.
				_pic1 = pic_sames[_color];
				_pic2 = null;

				_sameCounter++;

				if(_sameCounter == 1 && play_sound){
					_game.playSound(Sounds.Same);
				}
				if(_sameCounter >= 3){					
					_sameCounter = 0;
					this.setAction(Action.COLLIDE);
					
				}
				
			}else if(_action == Action.SAME_DROP){			

				_pic1 = pic_sames[_color];
				_pic2 = null;

				_sameCounter++;

				if(_sameCounter >= 3){					
					_sameCounter = 0;
					this.setAction(Action.DROP);
				}
				
			}else if (_action == Action.COLLIDE) {
				 
				if (_start) {
					if(play_sound && theball == this){
						play_sound = false;
						_game.playSound(Sounds.Down);
					}
					scale_x = 1;
					_t1 = _game.getGameTime();
					_t2 = _t1;
					_start = false;
					if (_collideDirection == -1) {
						// random.nextInt(1) always returns 0, so this launch has no sideways
						// speed.
						_ySpeed = random.nextInt((int)Constants2.SPEED_Y1) + Constants2.SPEED_Y2;
						_xSpeed = random.nextInt(1) * Constants2.SPEED_X1;
					} else {
						
						// Speed is SPEEND_PLUS plus 0 to 4, split into components by the angle: x
						// uses cos and y uses sin.
						_collideSpeed = random.nextInt(5) + Constants2.SPEEND_PLUS; 						
						_ySpeed = (float) (_collideSpeed * Math
								.sin(Math.toRadians(_collideDirection)));
						_xSpeed = (float) (_collideSpeed * Math
								.cos(Math.toRadians(_collideDirection)));
					}
					_x0 = _x;
					_y0 = _y;
				} else {

					_t2 = _game.getGameTime();
				}

				long delta = (_t2 - _t1) / 10;
				_x = _x0 + _xSpeed * delta;
				_y = _y0 + _ySpeed * delta - Constants2.SPEEND_DY * delta * delta;

				// The bubble grows as it flies: at delta 20 the scale is 1 + 0.00015 × 400 = 1.06,
				// and it is capped at 1.35 from delta 49 (2401 × 0.00015 ≈ 0.36).
				scale_x = 0.00015f*delta * delta + 1;
				if(scale_x >= 1.35f)
					scale_x = 1.35f;
				if (_y < 0 || _x < 0 || _x > Constants2.SCREEN_RIGHT_BOUND) {
					_outofBound = true;
					scale_x = 1;
				}
			}
		}

		if (_visible) {
			// Each shake frame moves shock_x by shock_dis until it passes shock_limit, then back
			// until it drops below 0. With step 2 and limit 5: 2, 4, 6, 4, 2, 0, -2, then it
			// resets to 0 and stops. A level other than 1 to 3 reuses the previous limit and step.
			if(shock){
				if(first_shock){
					first_shock = false;
					shock_y = 0;
					shock_x = 0;
					left = true;
					if(shock_level == 1){						
						shock_limit = Constants2.SHOCK_LIMIT_1 + random.nextFloat() * Constants2.SHOCK_NEAR_1;
						shock_dis = Constants2.SHOCK_DIS_1;
					}else if(shock_level == 2){
						shock_limit = Constants2.SHOCK_LIMIT_2 + random.nextFloat() * Constants2.SHOCK_NEAR_2;
						shock_dis = Constants2.SHOCK_DIS_2;
					}else if(shock_level == 3){
						shock_limit = Constants2.SHOCK_LIMIT_3;
						shock_dis = Constants2.SHOCK_DIS_3;
					}
				}
				if(left)
					shock_x += shock_dis;
				else
					shock_x -= shock_dis;
				if(shock_x > shock_limit)
					left = false;
				if(shock_x < 0){
					shock_x = 0;
					shock = false;
					first_shock = true;
				}
				// Turns the amplitude into an offset along shock_dir: for 60° the offset is (-0.5,
				// 0.87) × shock_x.
				shock_xx = - (float)(Math.cos(Math.toRadians(shock_dir))*shock_x);
				shock_y = (float)(Math.sin(Math.toRadians(shock_dir))*shock_x);
			}
			gl.glPushMatrix();
			gl.glTranslatef(shock_xx,shock_y,0);		
			// x and y are the bubble's centre, so the picture is drawn from one radius left and
			// below it.
			gl.glTranslatef(_x - Constants2.RADIUS, _y - Constants2.RADIUS, 0);
			if ((_action == Action.SAME || _action == Action.SAME_DROP) && _pic1 != null) {
				gl.glPushMatrix();	
				gl.glTranslatef(Constants2.SAME_EFFECT_X, Constants2.SAME_EFFECT_Y, 0);
				_pic1.draw(gl);
				gl.glPopMatrix();
			} else if (_color != -1 && _pic1 != null) {
				// The scale from the COLLIDE animation applies only to coloured bubbles and their
				// item picture.
				gl.glScalef(scale_x,scale_x,1);
				if(_props >= 14){
					gl.glPushMatrix();
					gl.glTranslatef(left_x , 0, 0);
					_hexgon.draw(gl, _color, _props);
					gl.glPopMatrix();
				}else
					_hexgon.draw(gl, _color);
			} else {
				gl.glPushMatrix();
				gl.glTranslatef(left_x, 0, 0);
				_hexgon.draw(gl, _props);
				gl.glPopMatrix();
					
			}
			
			// Overlays drawn on top of the bubble: the With picture, the highlight while flashing,
			// and the ice picture for FAIL and OVER_FLASH. The highlights are left out while
			// paused.
			if(_action == Action.WITH && _props == Props.With.ordinal()+14 && _pic1 != null){
				_pic1.draw(gl);
			}else if(_action == Action.COLLIDE && _props == Props.With.ordinal()+14 && _pic1 != null){
				_pic1.draw(gl);
			}else if(_action == Action.FLASH && !_game.isPaused()){
				_pic5.draw(gl);
			}
					
			if (_action == Action.FAIL || _action == Action.OVER_FLASH) {
				gl.glPushMatrix();
				gl.glTranslatef(-Constants2.OVER_FLASH_X, -Constants2.OVER_FLASH_Y, 0);
				_pic3.draw(gl);
				if(_action == Action.OVER_FLASH && !_game.isPaused()){
					_pic6.draw(gl);
				}
				gl.glPopMatrix();
			}
			gl.glPopMatrix();
		} 
		// Explosions are drawn outside the visible block because BOMB_CENTER and FIRE_CENTER hide
		// the bubble on their first frame.
		if(_action == Action.BOMB_CENTER){
			if(_pic4 != null){
				gl.glPushMatrix();
				gl.glTranslatef(_x - Constants2.BOMB_CENTER_X, _y - Constants2.BOMB_CENTER_Y, 0);
				_pic4.draw(gl);
				gl.glPopMatrix();				
			}
		}else if(_action == Action.FIRE_CENTER){
			if(_pic4 != null){
				gl.glPushMatrix();
				gl.glTranslatef(_x - Constants2.FIRE_CENTER_X, _y - Constants2.FIRE_CENTER_Y, 0);
				_pic4.draw(gl);
				gl.glPopMatrix();				
			}			
		}	
			
	}
	/**
	 * Once the bubble passes BALL_UP less the mode height and one radius, it attaches to the first
	 * empty top-row cell, searching from cell 8 down to 0, whose centre x is within
	 * COLLISION_DISTANCE. If none qualifies, this frame does nothing.
	 */
	private void findTop() {
		if(_y > BALL_UP - _mode.getHeight() - Constants2.RADIUS){
			int[] firstTop = new int[] {0,1,2,3,4,5,6,7,8};
			for(int i = firstTop.length -1 ; i >=0 ;i--){
				if(_mode.getBubbleArray(firstTop[i]) == null){
					int myIndex = collisionDetecter(_x, firstTop[i]);
					if(myIndex >= 0){
						addNew(myIndex);
						return;
					}
				}
				
			}
		}	
	}
	
	private boolean reflect_left = true;
	private boolean reflect_right = true;
	private int dropCount = 0;
	/**
	 * Folds x between the walls and, once per straight segment, finds the first occupied cell
	 * whose centre lies within DISTANCE of the travel line. It then records the neighbouring cell
	 * to land in and the y at which to land.
	 */
	private void rebound() {
		int re = 0;
		float lineAngle = _direction + 90;
		float slopeRadians = (float) Math.toRadians(lineAngle);
		_slope = (float) Math.tan(slopeRadians);
		// Each crossing mirrors x about the wall and the line: with left wall L, x = L - 5 becomes
		// L + 5, lineAngle 60 becomes 120 and the slope changes sign. re ends as the number of
		// walls crossed.
		while (_x < Constants2.X_LEFT_REFLECT || _x > Constants2.X_RIGHT_REFLECT) {
			_slope = -_slope;
			lineAngle = 180 - lineAngle;
            re++;
            if(_x < Constants2.X_LEFT_REFLECT){            	
            	_x = 2 * Constants2.X_LEFT_REFLECT - _x;            	
            }else if(_x > Constants2.X_RIGHT_REFLECT){            	
            	_x = 2 * Constants2.X_RIGHT_REFLECT - _x;
            }
        }
		 
		// Paths with ten or more reflections are not searched, and a segment already searched
		// keeps its earlier target.
		if(re >= 10){
			return;
		}else if(_re[re]){
			return;
		}else{
			_re[re] = true;
		}
		if (_slope >= 0) {// 上半部
			
			// Scans row pairs from j = 7 toward the top, with each pair's eight-cell slots checked
			// before its nine-cell slots, and the first bubble the path touches wins. Indexes of
			// 120 or more are skipped.
			for (int j = 7; j >= 0; j--) {
				for(int i = 0; i < Constants.COUNT; i++){
					
					int index = 0;
	
					// By the remainder tests in setNear_1, remainders 0 to 8 and 9 to 16 of
					// Constants.COUNT mark the two kinds of row.
					if(i <= 7)
						index = j * Constants.COUNT + 9 + i;
					else
						index = j * Constants.COUNT + i - 8;
						
					if(index >= Constants.SIZE)
						continue;				
					
					if (_mode.getBubbleArray(index) != null) {
						float[] values = calculator.calculate(index);
						float pointX = values[0];
						float pointY = values[1];
						// Signed perpendicular distance from the cell centre to the line through
						// the bubble with this slope; the sign shows which side of the path the
						// cell lies on.
						float dis = (float) ((_slope * (-_x + pointX) + _y - pointY) / Math
								.sqrt(_slope * _slope + 1));
						
						if (Math.abs(dis) < Constants2.DISTANCE) {
							tobeTouchLine = pointY - Constants2.DISTANCE;
							tobeTouchIndex = index;
							// asin(dis / DISTANCE) is the angle between the path and the line from
							// the hit bubble's centre to the contact point, which decides the side
							// the new bubble sticks to.
							float degrees = (float) Math.asin(dis
									/ Constants2.DISTANCE);
							degrees = (float) Math.toDegrees(degrees);
							float sum = lineAngle - degrees;
	
							// Each 60° sector selects one neighbour. Example: direction -30 gives
							// lineAngle 60; a dead-centre hit gives sum 60, so index + 8. With dis
							// = -DISTANCE / 2, asin gives -30 and sum 90, so index + 9. A sum
							// outside every sector leaves the hit cell's own index.
							if (sum >= 30 && sum < 90) {
								tobeTouchIndex = index + 8;
								if(index%Constants.COUNT == 0)
									tobeTouchIndex ++;
							} else if (sum >= -30 && sum < 30) {
								tobeTouchIndex = index - 1;
								if(index%Constants.COUNT == 9)
									tobeTouchIndex += 9;
								if(_mode.getBubbleArray(tobeTouchIndex) != null)
									tobeTouchIndex = index + 8;
							} else if (sum >= -90 && sum < -30) {
								tobeTouchIndex = index - 9;
								// Only this sector range-checks its first choice before reading
								// the grid.
								if(tobeTouchIndex >= 0 && tobeTouchIndex < _mode.getBubbleCount() && _mode.getBubbleArray(tobeTouchIndex) != null)
									tobeTouchIndex = index - 1;
							} else if (sum >= 90 && sum < 150) {								
								tobeTouchIndex = index + 9;
								if(index%Constants.COUNT == 8)
									tobeTouchIndex --;
								if(_mode.getBubbleArray(tobeTouchIndex) != null)
									tobeTouchIndex = index + 8;
								
							} else if (sum >= 150 && sum < 180) {
								tobeTouchIndex = index + 1;
								if(index%Constants.COUNT == 16)
									tobeTouchIndex = index + 9;
								if(_mode.getBubbleArray(tobeTouchIndex) != null)
									tobeTouchIndex = index + 9;
							}

							// Only the first bubble the path touches matters, so the search stops
							// here.
							return;
						}
	
					}
				}
			}
		
		} else {// 下半部
			
			// For a negative slope, cells are scanned from index 119 down, and the angle is added
			// rather than subtracted. The sectors are also laid out differently, including 210 to
			// 270 for index - 8.
			for (int index = 119; index >= 0; index--) {
				
				if (_mode.getBubbleArray(index) != null) {
					float[] values = calculator.calculate(index);
					float pointX = values[0];
					float pointY = values[1];
					float dis = (float) ((_slope * (-_x + pointX) + _y - pointY) / Math
							.sqrt(_slope * _slope + 1));
					
					if (Math.abs(dis) < Constants2.DISTANCE) {
						tobeTouchLine = pointY - Constants2.DISTANCE;
						tobeTouchIndex = index;
						float degrees = (float) Math.asin(dis
								/ Constants2.DISTANCE);
						degrees = (float) Math.toDegrees(degrees);
						float sum = degrees + lineAngle;
						
						if (sum >= 30 && sum < 90) {
							tobeTouchIndex = index + 8;
							if(index%Constants.COUNT == 0)
								tobeTouchIndex ++;
							if(tobeTouchIndex < Constants.SIZE && tobeTouchIndex >=0 && _mode.getBubbleArray(tobeTouchIndex) != null)
								tobeTouchIndex = index + 9;
						} else if (sum >= 0 && sum < 30) {
							tobeTouchIndex = index - 1;
							if(index%Constants.COUNT == 9)
								tobeTouchIndex += 9;
							if(tobeTouchIndex < Constants.SIZE && tobeTouchIndex >=0 && _mode.getBubbleArray(tobeTouchIndex) != null)
								tobeTouchIndex = index + 8;
						} else if (sum >= 210 && sum < 270) {
							tobeTouchIndex = index - 8;
							if(tobeTouchIndex < Constants.SIZE && tobeTouchIndex >=0 && _mode.getBubbleArray(tobeTouchIndex) != null)
								tobeTouchIndex += 9;
						} else if (sum >= 90 && sum < 150) {
							tobeTouchIndex = index + 9;
							if(index%Constants.COUNT == 8)
								tobeTouchIndex --;
						} else if (sum >= 150 && sum < 210) {
							tobeTouchIndex = index + 1;
							if(index%Constants.COUNT == 16)
								tobeTouchIndex = index + 9;
							if(_mode.getBubbleArray(tobeTouchIndex) != null)
								tobeTouchIndex = index + 9;
						}
						return;
					}
				}
			}

		}

	}

	 
 
	/**
	 * Attaches at the chosen cell once y reaches the touch line, which is DISTANCE below the
	 * centre of the bubble that was hit. The stone item has its own landing sound.
	 */
	private boolean findPosition() {

		boolean positionFound = false;

		if (_y < tobeTouchLine || tobeTouchIndex < 0) {

		} else {
			if(_props == Props.Stone.ordinal() + 14){
				_game.playSound(Sounds.Stone);
			}else{
				_game.playSound(Sounds.Ball_on);
			}
			positionFound = true;
			addNew(tobeTouchIndex);
		}

		return positionFound;

	}
 
	/**
	 * Returns i when x lies in [-COLLISION_DISTANCE, COLLISION_DISTANCE) of cell i's centre,
	 * otherwise -1.
	 */
	private int collisionDetecter(float x, int i) {
		int target_index = -1;
		float[] values = calculator.calculate(i);
		float hisx = values[0];
		float dis_x = x - hisx;
		if((-Constants2.COLLISION_DISTANCE <= dis_x) && (dis_x < Constants2.COLLISION_DISTANCE)){
			target_index = i;
		}
		return target_index;		
	}
	
	private float scale_x = 1;
	private float scale_y = 1;	

	/**
	 * Snaps the bubble to the centre of the cell and stores it in the grid, then resolves the
	 * landing.
	 */
	public void addNew(int tobeAdded) {

		_isMoving = false;
		_state = State.Adhesion;
		_action = Action.ON;
		_index = tobeAdded;
		float[] values = calculator.calculate(tobeAdded);
		_x = values[0];
		_y = values[1];
		_mode.setBubble(tobeAdded, this);// add new bubble to his bubbleArray

		// Bubbles with no colour are skipped unless they carry the With item; those go straight to
		// the shake.
		if (_color >= 0 || _props == Props.With.ordinal() + 14) {// 非钢球碰撞到其他球以后，同色3连。
			// A match needs three or more connected same-colour bubbles counting this one, but a
			// Fire item always clears.
			if (colorFinder.searchSameColor(this) >= 3 || _props == Props.Fire.ordinal() + 14) {
				
				ArrayList<Bubble> same = colorFinder.getSameColorBubbles();// 同色cube
				
				ArrayList<Bubble> onBubbles = connectivityTester.findConnectBubbles(same);// 与同色cube密接的cube
				// Every grid bubble that is neither matched nor returned by findConnectBubbles is
				// added to the removal list and set to DROP.
				for (int j = 0; j < Constants.SIZE; j++) {
					
					if (_mode.getBubbleArray(j) != null
							&& !onBubbles.contains(_mode.getBubbleArray(j))
							&& !same.contains(_mode.getBubbleArray(j))) {
						same.add(_mode.getBubbleArray(j));
						_mode.getBubbleArray(j).setAction(
								Action.DROP);
					}
				}
				// Rebuilds the list of colours still present from the remaining connected bubbles,
				// ignoring negative colours; the With item picks from it later.
				_mode.getAllColors().clear();
				for (int m = 0; m < onBubbles.size(); m++) {

					if (!_mode.getAllColors().contains(
							onBubbles.get(m).getColor())
							&& onBubbles.get(m).getColor() >= 0) {
						_mode.getAllColors().add(
								onBubbles.get(m).getColor());
					}
				}
				// Each bubble in the list is marked Down, handed to the mode's down list for its
				// animation and removed from the grid, this bubble included when it matched.
				for (int k = 0; k < same.size(); k++) {// 消去异色列表中绳沉的cube
					Bubble bb = same.get(k);				
					bb.changeState(State.Down);
					_mode.getDownBubbles().add(_mode.getBubbleArray(bb.getIndex()));
					_mode.setBubble(bb.getIndex(), null);
					
				}

			} else {// 不发生消去现象
				
				// A With bubble that cleared nothing takes the colour of its first occupied
				// neighbour in setNear_1 order. Failing that it takes a random remaining colour,
				// and otherwise colour 1.
				if(getProps() == Props.With.ordinal() + 14){
					setNear_1(getIndex(),near);
					for(int i = 0; i < 6; i ++){
						if((near[i] < Constants.SIZE) && (near[i] >= 0)){
							if(_mode.getBubbleArray(near[i]) != null){
								_color = _mode.getBubbleArray(near[i])._color;
								break;
							}
						}
					}
					if(_color == -1 && _mode.getAllColors().size() > 0){
						int index = random.nextInt(_mode.getAllColors().size());
						_color = _mode.getAllColors().get(index);
					}
					if(_color == -1){
						_color = 1;
					}
					if(_color != -1){
						_pic1 = bitmapStore.load(_textures, _color,
								ScaleType.KeepRatio);
					}
				}
				
				
				// Any item other than stone is used up on landing.
				if(getProps() != Props.Stone.ordinal() + 14)
					cancelProps();// 普通球移动中遇到道具以后新球的道具就失效。
				
				// Sets every grid bubble back to ON after a landing with no match.
				for (int j = 0; j < Constants.SIZE; j++) {
					if (_mode.getBubbleArray(j) != null)
						_mode.getBubbleArray(j).setAction(Action.ON);
				}
			}
		}

		// Neighbours shake only if this bubble's action is still ON after the steps above.
		if(_action == Action.ON){
			
			shockIt();
		}
		// Tells the mode that the next ball can be readied.
		_mode.setWaitingBall(true);
		
	}

	public void setSound() {
		play_sound = true;
	}
   	/**
   	 * Shakes each occupied neighbour at level 1 and each occupied neighbour of those that is not
   	 * already shaking at level 2. Both get the push direction of the first-ring slot, so the shake
   	 * spreads outward.
   	 */
   	private void shockIt() {
		
   		setNear_1(getIndex(),near);
		for(int i = 0; i < 6; i ++){
			if((near[i] < Constants.SIZE) && (near[i] >= 0)){
				if(_mode.getBubbleArray(near[i]) != null){
					_mode.getBubbleArray(near[i]).shock(1,dir[i]);
					setNear_1(near[i],temp);
					for(int j = 0; j < 6; j ++){
						if((temp[j] < Constants.SIZE) && (temp[j] >= 0)){
							if(_mode.getBubbleArray(temp[j]) != null && !_mode.getBubbleArray(temp[j]).shock)
								_mode.getBubbleArray(temp[j]).shock(2,dir[i]);
						}
					}
				}
			}
		}
						
	}
   	
   	
	private void cancelProps() {
		setProps(0);
	}

	public int getIndex() {
		return _index;// 在数组中的位置
	}

	public int getColor() {
		return _color;
	}

	public void changeState(State state) {
		_state = state;
	}

	public State getState() {
		return _state;
	}

	public void setPosition(float x, float y) {
		_x = x;
		_y = y;
	}

	public void setDirection(float direction) {
		_direction = direction;
	}

	public boolean isMoving() {
		return _isMoving;
	}

	/**
	 * Call when firing, after setDirection(): update() measures the flight from the game time
	 * recorded here.
	 */
	public void setMoving(boolean moving) {
		_isMoving = moving;
		_startTime = _game.getGameTime();
	}

	/**
	 * Needs _textures from init(), since it loads the matching picture.
	 */
	public void setColor(int color) {
		_color = color;
		_pic1 = bitmapStore.load(_textures, _color,
				ScaleType.KeepRatio);

	}

	public boolean isOutofBound() {
		return _outofBound;
	}

	public int getProps() {

		return _props;
	}

	public void setProps(int props) {

		_props = props;

	}

	public void setAction(Action remove) {

		_action = remove;
	}

	/**
	 * Returns the same field as getAction().
	 */
	public Action getRemove() {
		return _action;
	}

	public void setCollideDirection(float direction) {
		_collideDirection = direction;

	}
	public float getCollideDirection(){
		return _collideDirection;
	}

	public float getX() {
		return _x;
	}

	public float getY() {
		return _y;
	}

	public Action getAction() {
		return _action;
	}
	
	/**
	 * Fills six candidate neighbour indexes in the order used by dir: index - 9, - 8, - 1, + 1, +
	 * 8, + 9. Slots that cross a row end become -1. Entries can still be negative or at least
	 * Constants.SIZE, so callers check the range before reading the grid.
	 */
	private void setNear_1(int index ,int[] array){
		
		array[0] = index - 9;
		array[1] = index - 8;
		array[2] = index - 1;
		array[3] = index + 1;
		array[4] = index + 8;
		array[5] = index + 9;
		int a = index % Constants.COUNT;
		if(a == 0){
			array[0] = array[2] = array[4] = -1;
		}else if(a == 8){
			array[1] = -1;
			array[3] = array[5] = -1;
		}else if(a == 9){
			array[2] = -1;
		}else if(a == 16){
			array[3] = -1;
		}
		
	}
	
	

}
