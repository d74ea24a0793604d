/*
 * Draws the animated start menu of the bubble game on an OpenGL surface and turns touches on its
 * buttons into handler messages, sound setting changes or an exit. The constructor calls load(),
 * which wraps every texture in a Bitmap and then calls init() to reset the animation counters,
 * pick layout offsets and create three moving lights. drawFrame uploads the textures on its first
 * call, then advances the per-frame counters and draws the background, lights, particle sprites
 * and bobbing buttons. The press flags that onTouch sets decide which buttons drawFrame shows in
 * their pressed look. exit_state, set through setExit, switches both drawing and touch handling to
 * an exit confirmation overlay.
 */
package com.melverio.game.bubble;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.melverio.game.bubblemaniac.R;
import com.melverio.game.global.Constants2;
import com.melverio.game.global.Preference;
import com.melverio.game.global.Sounds;
import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.BitmapStore;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.game.sprite.MovingLight;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

/**
 * The press flags are written by onTouch and read by drawFrame to choose each button's artwork.
 */
public class GameStartMode implements View.OnTouchListener {

	private BubbleActivity main;
	private GLTextures _textures;
	/**
	 * Created afresh by every init() call, advanced in updateFrame and drawn in drawFrame.
	 */
	private MovingLight[] _movingLight = new MovingLight[3];
	/**
	 * When true, drawFrame adds the black layer and the exit dialog, and onTouch only reacts to
	 * releases inside the yes or no areas.
	 */
	private boolean exit_state = false;
	private Handler _handler;

	private BitmapStore bitmapStore = new BitmapStore();

	private Bitmap cover_bg;
	private Bitmap cover_bubble;

	private Bitmap playclassic_normal;
	private Bitmap playclassic_pressed;
	private Bitmap share_normal;
	private Bitmap share_pressed;

	private Bitmap more_normal;
	private Bitmap more_pressed;

	private Bitmap picklevel_normal;
	private Bitmap picklevel_pressed;

	private Bitmap playadvanced_normal;
	private Bitmap playadvanced_pressed;

	private Bitmap music_normal;
	private Bitmap music_pressed;
	private Bitmap bgsound_normal;
	private Bitmap bgsound_pressed;

	private Bitmap light;
	private Bitmap light1;
	private Bitmap light2;

	/**
	 * Sixteen animation frames for the bubble sprite behind each button; drawFrame picks one as
	 * start/4, so a start value of 0..63 maps to frame 0..15.
	 */
	private Bitmap[] particle = new Bitmap[16];

	private Bitmap exit_sure;
	private Bitmap black;

	/**
	 * A bob phase runs from 0 to 127, and dividing it by 8 gives an index from 0 to 15 into fix.
	 */
	private int bobPeriod=128;
	/**
	 * Vertical offsets, one for each 8 frames of the bob phase, dipping to -5, rising to +3 and
	 * returning to 0, so each button drifts slowly over 128 frames.
	 */
	private float[] fix = { 0, -1, -2, -3, -4, -5,

	-4, -3, -2, -1, 0, +1, +2, +3, +2, +1 };
	
	/**
	 * Each of the five buttons has its own phase, so they bob out of step with one another.
	 */
	private int bobPhase1;
	private int bobPhase2;
	private int bobPhase3;
	private int bobPhase4;
	private int bobPhase5;
	
	/**
	 * Opacities of light1 and light2, changed every fifth frame between about 0.05 and 0.8; up1
	 * and up2 hold the direction of change.
	 */
	private float alpha1;
	private float alpha2;
	
	private boolean up1;
	private boolean up2;
	private int count;

	/**
	 * start1..start5 wrap at this value, which keeps start/4 inside the 16-entry particle array.
	 */
	private int particlePeriod=64;
	private boolean press1;
	private boolean press2;
	private boolean press3;
	private boolean press4;
	private boolean press5;
	private boolean press6;
	private boolean press7;
	private int start1;
	private int start2;
	private int start3;
	private int start4;
	private int start5;

	/**
	 * Vertical offsets chosen in init from the screen type and height; ADV_DRAW_Y and MUSIC_DRAW_Y
	 * also feed the hit tests in onTouch.
	 */
	private float MUSIC_DRAW_Y;
	private float ADV_DRAW_Y;
	private float ADV_B_Y;
	private float SHARE_DRAW_Y;
	private float SHARE_B_Y;

	private Random random;
	/**
	 * Set after the first drawFrame has uploaded the textures, so the upload runs once per
	 * instance.
	 */
	private boolean isLoaded=false;

	/**
	 * The context must be a BubbleActivity, otherwise the cast throws ClassCastException; loading
	 * happens here, so the object can draw as soon as it is built.
	 */
	public GameStartMode(Context context, GLTextures textures, Handler handler) {
		main = (BubbleActivity) context;
		_textures = textures;
		_handler = handler;
		random = new Random();
		load();
	}

	/**
	 * Only builds Bitmap wrappers; the GL upload waits for drawFrame because it needs a GL10.
	 * Calling load again also runs init, which resets the animation and replaces the lights.
	 */
	public void load() {
		cover_bg = new Bitmap(_textures, GLTextures.COVER_BG, ScaleType.FitScreen);
		cover_bubble = bitmapStore.load(_textures, GLTextures.COVER_BUBBLE, ScaleType.KeepRatio);

		playclassic_normal = bitmapStore.load(_textures, GLTextures.PLAYCLASSIC1,ScaleType.KeepRatio);  
		playclassic_pressed = bitmapStore.load(_textures,GLTextures.PLAYCLASSIC2,ScaleType.KeepRatio);

		share_normal = bitmapStore.load(_textures, GLTextures.SHARE1, ScaleType.KeepRatio);
		share_pressed = bitmapStore.load(_textures,GLTextures.SHARE2,ScaleType.KeepRatio);

		more_normal = bitmapStore.load(_textures, GLTextures.MORE1,ScaleType.KeepRatio);
		more_pressed = bitmapStore.load(_textures, GLTextures.MORE2,ScaleType.KeepRatio);

		music_normal = bitmapStore.load(_textures, GLTextures.MUSIC_1,ScaleType.KeepRatio);
		music_pressed = bitmapStore.load(_textures, GLTextures.MUSIC_2,ScaleType.KeepRatio);

		bgsound_normal = bitmapStore.load(_textures, GLTextures.BACKGROUNDMUSIC_1,ScaleType.KeepRatio);
		bgsound_pressed = bitmapStore.load(_textures, GLTextures.BACKGROUNDMUSIC_2,ScaleType.KeepRatio);

		playadvanced_normal = bitmapStore.load(_textures,GLTextures.PLAYADVANCED1,ScaleType.KeepRatio);
		playadvanced_pressed = bitmapStore.load(_textures,GLTextures.PLAYADVANCED2,ScaleType.KeepRatio);

		picklevel_normal = bitmapStore.load(_textures,GLTextures.PICKLEVEL1,ScaleType.KeepRatio);
		picklevel_pressed = bitmapStore.load(_textures,GLTextures.PICKLEVEL2,ScaleType.KeepRatio);

		music_normal = bitmapStore.load(_textures, GLTextures.MUSIC_1,ScaleType.KeepRatio);
		music_pressed = bitmapStore.load(_textures, GLTextures.MUSIC_2,ScaleType.KeepRatio);

		particle[0] = bitmapStore.load(_textures, GLTextures.B1,
				ScaleType.KeepRatio);
		particle[1] = bitmapStore.load(_textures, GLTextures.B2,
				ScaleType.KeepRatio);
		particle[2] = bitmapStore.load(_textures, GLTextures.B3,
				ScaleType.KeepRatio);
		particle[3] = bitmapStore.load(_textures, GLTextures.B4,
				ScaleType.KeepRatio);
		particle[4] = bitmapStore.load(_textures, GLTextures.B5,
				ScaleType.KeepRatio);
		particle[5] = bitmapStore.load(_textures, GLTextures.B6,
				ScaleType.KeepRatio);
		particle[6] = bitmapStore.load(_textures, GLTextures.B7,
				ScaleType.KeepRatio);
		particle[7] = bitmapStore.load(_textures, GLTextures.B8,
				ScaleType.KeepRatio);
		particle[8] = bitmapStore.load(_textures, GLTextures.B9,
				ScaleType.KeepRatio);
		particle[9] = bitmapStore.load(_textures, GLTextures.B10,
				ScaleType.KeepRatio);
		particle[10] = bitmapStore.load(_textures, GLTextures.B11,
				ScaleType.KeepRatio);
		particle[11] = bitmapStore.load(_textures, GLTextures.B12,
				ScaleType.KeepRatio);
		particle[12] = bitmapStore.load(_textures, GLTextures.B13,
				ScaleType.KeepRatio);
		particle[13] = bitmapStore.load(_textures, GLTextures.B14,
				ScaleType.KeepRatio);
		particle[14] = bitmapStore.load(_textures, GLTextures.B15,
				ScaleType.KeepRatio);
		particle[15] = bitmapStore.load(_textures, GLTextures.B16,
				ScaleType.KeepRatio);

		light = bitmapStore.load(_textures, GLTextures.LIGHT,
				ScaleType.FitScreen);
		light1 = bitmapStore.load(_textures, GLTextures.LIGHT1,
				ScaleType.FitScreen);
		light2 = bitmapStore.load(_textures, GLTextures.LIGHT2,
				ScaleType.FitScreen);

		exit_sure = bitmapStore.load(_textures, GLTextures.EXIT_SURE,
				ScaleType.FitScreen);
		black = bitmapStore.load(_textures, GLTextures.BG_BLACK_START,
				ScaleType.FitScreen);
		init();
	}

	/**
	 * Opens or closes the exit overlay from outside; the No area in onTouch also closes it.
	 */
	void setExit(boolean b) {
		this.exit_state = b;
	}

	/**
	 * Random starts of 0..15 put each particle in frame 0..3 and each bob phase on fix entry 0 or
	 * 1, so the sprites begin out of step.
	 */
	public void init() {
		press1 = false;press2 = false;press3 = false;press4 = false;press5 = false;press6 = false;
		start1 = random.nextInt(16);start2 = random.nextInt(16);
		start3 = random.nextInt(16);start4 = random.nextInt(16);start5 = random.nextInt(16);

		bobPhase1=start1;
		bobPhase2=start2;
		bobPhase3=start3;
		bobPhase4=start4;
		bobPhase5=start5;

		alpha1=0.1f;
		alpha2=0.15f;
		up1=true;
		up2=true;
		count=0;
		// Screen type 0 and 1 use different offsets; any other value leaves the fields unchanged,
		// at 0 on the first call. The share offsets are not multiplied by the relative scale.
		if(main.getScreenChoose()==0){
			ADV_DRAW_Y = Constants2.G1_ADV_DRAW_Y1*main.getRelativeScale();
			MUSIC_DRAW_Y = Constants2.G1_MUSIC_DRAW_Y1*main.getRelativeScale();

			SHARE_DRAW_Y = Constants2.G1_SHARE_B_Y;
			SHARE_B_Y = Constants2.G1_SHARE_Y1;
			ADV_B_Y = Constants2.G1_ADV_B_Y1*main.getRelativeScale();
		}else if(main.getScreenChoose()==1){
			ADV_DRAW_Y = Constants2.G1_ADV_DRAW_Y*main.getRelativeScale();
			MUSIC_DRAW_Y = Constants2.G1_MUSIC_DRAW_Y*main.getRelativeScale();

			SHARE_DRAW_Y = Constants2.G1_SHARE_B_Y+50;
			SHARE_B_Y = Constants2.G1_SHARE_Y+27;
			ADV_B_Y = Constants2.G1_ADV_B_Y*main.getRelativeScale();
		}
		// A height of exactly 1280 replaces the offsets from either branch with fixed unscaled
		// values, while SHARE_DRAW_Y keeps the value from the branch.
		if(main.getHeight()==1280){
			ADV_DRAW_Y=Constants2.G1_ADV_DRAW_Y-100;
			MUSIC_DRAW_Y=Constants2.G1_MUSIC_DRAW_Y-90;
			ADV_B_Y=Constants2.G1_ADV_B_Y-113;
			SHARE_B_Y=Constants2.G1_SHARE_B_Y+25;
		}
		// Each call replaces all three lights with new instances before init() is called on them.
		for (int i = 0; i < 3; i++) {
			_movingLight[i] = new MovingLight(_textures);
			_movingLight[i].init();
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// On ACTION_DOWN the first test that matches claims the touch. On ACTION_UP a control
		// fires only if its flag is set and the release is still inside its bounds, so sliding off
		// a button cancels it.
		if (!exit_state) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				float downX = event.getX();
				float downY = event.getY();
				if (main.judgeXY(downX, downY,Constants2.G1_CLS_X, Constants2.G1_CLS_Y,playclassic_pressed)) {
					press1 = true;
				} else if (main.judgeXY(downX, downY, Constants2.G1_ADV_X,
						main.getHeight() - playadvanced_pressed.getHeight()-ADV_DRAW_Y, playadvanced_pressed)) {
					press2 = true;
				}else if (main.judgeXY(downX, downY,Constants2.G1_PIC_X, Constants2.G1_PIC_Y, picklevel_pressed)) {
					press3 = true;
				}else if (main.judgeXY(downX, downY,Constants2.G1_SHARE_X, Constants2.G1_SHARE_Y, share_pressed)) {
					press4 = true;
				}else if (main.judgeXY(downX, downY,Constants2.G1_MORE_X, Constants2.G1_MORE_Y, more_pressed)) {
					press5 = true;
				}else if (downX >= Constants2.G1_MUSIC_X && downY <= main.getHeight()-MUSIC_DRAW_Y){
					press6 = true;
				}else if (downX>=Constants2.G1_BACKGROUND_X && downX<=Constants2.G1_BACKGROUND_X2 && downY <= main.getHeight()-MUSIC_DRAW_Y){
					press7 = true;
				}
				else{
					// A touch outside every control clears all flags, so no button stays drawn as
					// pressed.
					press1=false;
					press2=false;
					press3=false;
					press4=false;
					press5=false;
					press6=false;
					press7=false;
				}
				break;
			case MotionEvent.ACTION_UP:
				// The release is tested against the same bounds as the press, in the same order,
				// using the flag set on ACTION_DOWN.
				float upX = event.getX();
				float upY = event.getY();
				if (press1&&main.judgeXY(upX, upY, Constants2.G1_CLS_X, Constants2.G1_CLS_Y,
						playclassic_pressed)) {
					main.playSound(Sounds.Click);
					_handler.sendMessage(_handler
							.obtainMessage(R.id.msg_classic));
				} else if (press2&&main.judgeXY(upX, upY, Constants2.G1_ADV_X,
						main.getHeight() - playadvanced_pressed.getHeight()-ADV_DRAW_Y, playadvanced_pressed)) {
					main.playSound(Sounds.Click);
					_handler.sendMessage(_handler
							.obtainMessage(R.id.msg_advanced));
				} else if (press3 &&main.judgeXY(upX, upY, Constants2.G1_PIC_X, Constants2.G1_PIC_Y,
						picklevel_pressed)) {
					main.playSound(Sounds.Click);
					_handler.sendMessage(_handler.obtainMessage(R.id.msg_pickstyle));
				} else if (press4&&main.judgeXY(upX, upY, Constants2.G1_SHARE_X, Constants2.G1_SHARE_Y,
						share_pressed)) {
					main.playSound(Sounds.Click);
					_handler.sendMessage(_handler.obtainMessage(R.id.msg_share));
				}else if (press5&&main.judgeXY(upX, upY, Constants2.G1_MORE_X, Constants2.G1_MORE_Y,
						more_pressed)) {
					main.playSound(Sounds.Click);_handler
							.sendMessage(_handler.obtainMessage(R.id.msg_more));
				} else if (press6&&upX >= Constants2.G1_MUSIC_X && upY <= main.getHeight()-MUSIC_DRAW_Y){
					// Sound effects are a boolean preference; switching them off also stops every
					// sound except the background music, and the click is played after the toggle.
					if (Preference.isSoundEffortEnable(main)){
						Preference.setMusic(main, false);
						main.stopAllSoundButBG();
					}else{
						Preference.setMusic(main, true);
					}
					main.playSound(Sounds.Click);
				}else if (press7&&upX>=Constants2.G1_BACKGROUND_X && upX<=Constants2.G1_BACKGROUND_X2 && upY <= main.getHeight()-MUSIC_DRAW_Y){
					// The background music setting is stored as an int, and any nonzero value
					// counts as on, so it is switched off.
					if (Preference.isBGSoundEffortEnable(main)!=0){
						main.stopBackgroundSound();
						Preference.setBGSound(main, 0);
					}else{
						Preference.setBGSound(main, 1);
						main.playBackgroundSound();
					}
					main.playSound(Sounds.Click);
				}
				// Every release ends the press, whether or not it fired.
				press1=false;
				press2=false;
				press3=false;
				press4=false;
				press5=false;
				press6=false;
				press7=false;
				break;
			default:
				break;
			}
			return true;
		} else {
			// With the overlay open only ACTION_UP is handled; other actions return false, so the
			// view does not consume them.
			switch (event.getAction()) {
			case MotionEvent.ACTION_UP:
				float upX = event.getX();
				float upY = event.getY();
				// The Yes area lies between G1_EXIT_X plus YES_X1 and YES_X2 horizontally, in a
				// band placed from the screen bottom by the dialog height and G1_EXIT_Y. It stops
				// all sounds and finishes the activity.
				if (upX >= Constants2.G1_EXIT_X+Constants2.G1_EXIT_YES_X1
						&& upX <= Constants2.G1_EXIT_X+Constants2.G1_EXIT_YES_X2
						&& upY >= main.getHeight() -exit_sure.getHeight()-Constants2.G1_EXIT_Y+Constants2.G1_EXIT_YESNO_Y1
						&& upY <= main.getHeight() -exit_sure.getHeight()-Constants2.G1_EXIT_Y+Constants2.G1_EXIT_YESNO_Y2) {
					main.playSound(Sounds.Click);
					main.stopAll();
					main.stopBackgroundSound();
					main.finish();
				} else if (upX >= Constants2.G1_EXIT_X+Constants2.G1_EXIT_NO_X1
						&& upX <= Constants2.G1_EXIT_X+Constants2.G1_EXIT_NO_X2
						&& upY >= main.getHeight()-exit_sure.getHeight()-Constants2.G1_EXIT_Y+Constants2.G1_EXIT_YESNO_Y1
						&& upY <= main.getHeight()-exit_sure.getHeight()-Constants2.G1_EXIT_Y+Constants2.G1_EXIT_YESNO_Y2) {
					// No just closes the overlay; a release anywhere else leaves it open.
					main.playSound(Sounds.Click);
					this.exit_state = false;
				}
				break;
			default:
				return false;
			}
			return true;
		}
	}

	/**
	 * Only the lights advance here; the bob, particle and glow counters advance in drawFrame, so
	 * their speed follows the draw rate.
	 */
	public void updateFrame() {
		for (int i = 0; i < 3; i++) {
			_movingLight[i].update();
		}
	}

	public void drawFrame(GL10 gl) {

		// ensureLoad needs the live GL context, which only exists here, so every texture wrapped
		// in load is uploaded on the first frame.
		if(!isLoaded){
			_textures.getGLTexture(GLTextures.COVER_BG).ensureLoad(gl);
			_textures.getGLTexture(GLTextures.COVER_BUBBLE).ensureLoad(gl);
			_textures.getGLTexture(GLTextures.PLAYCLASSIC1).ensureLoad(gl);
			_textures.getGLTexture(GLTextures.PLAYCLASSIC2).ensureLoad(gl);
			_textures.getGLTexture(GLTextures.SHARE1).ensureLoad(gl);
			_textures.getGLTexture(GLTextures.SHARE2).ensureLoad(gl);
			_textures.getGLTexture(GLTextures.MORE1).ensureLoad(gl);
			_textures.getGLTexture(GLTextures.MORE2).ensureLoad(gl);
			_textures.getGLTexture(GLTextures.PLAYADVANCED1).ensureLoad(gl);
			_textures.getGLTexture(GLTextures.PLAYADVANCED2).ensureLoad(gl);
			
			_textures.getGLTexture(GLTextures.MUSIC_1).ensureLoad(gl);
			_textures.getGLTexture(GLTextures.MUSIC_2).ensureLoad(gl);
			_textures.getGLTexture(GLTextures.BACKGROUNDMUSIC_1).ensureLoad(gl);
			_textures.getGLTexture(GLTextures.BACKGROUNDMUSIC_2).ensureLoad(gl);
			
			_textures.getGLTexture(GLTextures.PICKLEVEL1).ensureLoad(gl);
			_textures.getGLTexture(GLTextures.PICKLEVEL2).ensureLoad(gl);
			
			_textures.getGLTexture(GLTextures.LIGHT).ensureLoad(gl);
			_textures.getGLTexture(GLTextures.LIGHT1).ensureLoad(gl);
			_textures.getGLTexture(GLTextures.LIGHT2).ensureLoad(gl);			
			
			_textures.getGLTexture(GLTextures.B1).ensureLoad(gl);
			_textures.getGLTexture(GLTextures.B10).ensureLoad(gl);
			_textures.getGLTexture(GLTextures.B11).ensureLoad(gl);
			_textures.getGLTexture(GLTextures.B12).ensureLoad(gl);
			_textures.getGLTexture(GLTextures.B13).ensureLoad(gl);
			_textures.getGLTexture(GLTextures.B14).ensureLoad(gl);
			_textures.getGLTexture(GLTextures.B15).ensureLoad(gl);
			_textures.getGLTexture(GLTextures.B16).ensureLoad(gl);
			_textures.getGLTexture(GLTextures.B2).ensureLoad(gl);
			_textures.getGLTexture(GLTextures.B3).ensureLoad(gl);
			_textures.getGLTexture(GLTextures.B4).ensureLoad(gl);
			_textures.getGLTexture(GLTextures.B5).ensureLoad(gl);
			_textures.getGLTexture(GLTextures.B6).ensureLoad(gl);
			_textures.getGLTexture(GLTextures.B7).ensureLoad(gl);
			_textures.getGLTexture(GLTextures.B8).ensureLoad(gl);
			_textures.getGLTexture(GLTextures.B9).ensureLoad(gl);			
			
			_textures.getGLTexture(GLTextures.EXIT_SURE).ensureLoad(gl);
			_textures.getGLTexture(GLTextures.BG_BLACK_START).ensureLoad(gl);	
			isLoaded=true;
		}
		
		// Each counter steps by one per frame, and a single subtraction is enough to wrap it
		// because it starts below its period.
		start1++;
		start2++;
		start3++;
		start4++;
		start5++;

		bobPhase1++;
		bobPhase2++;
		bobPhase3++;
		bobPhase4++;
		bobPhase5++;

		if (start1 >= particlePeriod) {
			start1 -= particlePeriod;
		}
		if (start2 >= particlePeriod) {
			start2 -= particlePeriod;
		}
		
		if (start3 >= particlePeriod) {
			start3 -= particlePeriod;
		}
		if (start4 >= particlePeriod) {
			start4 -= particlePeriod;
		}
		if (start5 >= particlePeriod) {
			start5 -= particlePeriod;
		}

		if (bobPhase1 >= bobPeriod) {
			bobPhase1 -= bobPeriod;
		}
		if (bobPhase2 >= bobPeriod) {
			bobPhase2 -= bobPeriod;
		}
		
		if (bobPhase3 >= bobPeriod) {
			bobPhase3 -= bobPeriod;
		}
		if (bobPhase4 >= bobPeriod) {
			bobPhase4 -= bobPeriod;
		}
		if (bobPhase5 >= bobPeriod) {
			bobPhase5 -= bobPeriod;
		}
		
		// Every fifth frame each alpha moves by 0.03: alpha1 rises from 0.1 to about 0.82 in 24
		// steps, turns down, and after 26 more steps, near 0.04, turns back up.
		count++;
		if(count%5==0){
			
			if(up1){
				alpha1+=0.03f;
			}else{
				alpha1-=0.03f;
			}
			if(alpha1>0.8f){
				up1=false;
			}else if(alpha1<0.05f){
				up1=true;
			}
			if(up2){
				alpha2+=0.03f;
			}else{
				alpha2-=0.03f;
			}
			if(alpha2>0.8f){
				up2=false;
			}else if(alpha2<0.05f){
				up2=true;
			}
		}
		
		
		

		// Reset to opaque white so the background is not tinted by the previous frame's colour.
		gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);

		cover_bg.draw(gl);

		for (int i = 0; i < 3; i++) {
			_movingLight[i].draw(gl);
		}

		
		// Each glow uses source-alpha blending tinted by its alpha; afterwards the blend mode and
		// opaque white are put back, and the later draws rely on them.
		gl.glPushMatrix();
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glColor4f(1.0f, 1.0f, 1.0f, alpha1);
		light1.draw(gl);
		gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		gl.glPopMatrix();

		gl.glPushMatrix();
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glColor4f(1.0f, 1.0f, 1.0f, alpha2);
		light2.draw(gl);
		gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		gl.glPopMatrix();

		// The main light is drawn at full opacity over the two pulsing glows.
		light.draw(gl);
		
		gl.glPushMatrix();
		// Placed from the bottom of the screen: screen height minus the image height minus
		// G1_WORD_Y.
		gl.glTranslatef(Constants2.G1_WORD_X, main.getHeight()-cover_bubble.getHeight()-Constants2.G1_WORD_Y, 0);
		cover_bubble.draw(gl);	
		gl.glPopMatrix();

		// Each button has a shrunken particle sprite drawn behind it first; the translate comes
		// before the scale, so the offset is in unscaled units.
		gl.glPushMatrix();
		// For example, start1 = 37 gives frame 9.
		int index=start1/4;
		gl.glTranslatef(Constants2.G1_ADV_B_X,ADV_B_Y, 0);
		gl.glScalef(0.9f, 0.9f, 0);
		particle[index].draw(gl);
		gl.glPopMatrix();
		
		gl.glPushMatrix();
		gl.glTranslatef(Constants2.G1_ADV_X,
				ADV_DRAW_Y, 0);
		// For example, bobPhase1 = 50 gives fix[6], shifting the button down by 4.
		gl.glTranslatef(0, fix[bobPhase1 / 8], 0);
		if(press2){
			playadvanced_pressed.draw(gl);
		}else{
			playadvanced_normal.draw(gl);
		}
		gl.glPopMatrix();
		
		gl.glPushMatrix();
		index=start2/4;
		// The height is multiplied by 0.85 to match the scaled sprite, so its bottom edge sits
		// G1_CLS_B_Y above the screen bottom.
		gl.glTranslatef(Constants2.G1_CLS_B_X, main.getHeight() - particle[index].getHeight()*0.85f-Constants2.G1_CLS_B_Y, 0);
		gl.glScalef(0.85f, 0.85f, 0);
		particle[index].draw(gl);
		gl.glPopMatrix();
		
		gl.glPushMatrix();
		gl.glTranslatef(Constants2.G1_CLS_X, main.getHeight() - playclassic_pressed.getHeight()-Constants2.G1_CLS_Y, 0);
		gl.glTranslatef(0, fix[bobPhase2 / 8], 0);
		if(press1){
			playclassic_pressed.draw(gl);
		}else{
			playclassic_normal.draw(gl);
		}
		gl.glPopMatrix();
		
		gl.glPushMatrix();
		index=start3/4;
		gl.glTranslatef(Constants2.G1_PIC_B_X, main.getHeight() - particle[index].getHeight()*0.75f-Constants2.G1_PIC_B_Y, 0);
		gl.glScalef(0.75f, 0.75f, 0);
		particle[index].draw(gl);
		gl.glPopMatrix();
				
		gl.glPushMatrix();
		gl.glTranslatef(Constants2.G1_PIC_X, main.getHeight() - picklevel_pressed.getHeight() -Constants2.G1_PIC_Y, 0);
		gl.glTranslatef(0, fix[bobPhase3 / 8], 0);
		if(press3){
			picklevel_pressed.draw(gl);
		}else{
			picklevel_normal.draw(gl);
		}
		gl.glPopMatrix();

		
		gl.glPushMatrix();
		index=start4/4;
		// Uses SHARE_B_Y from init instead of a constant, so screen type and the 1280 height case
		// move this sprite.
		gl.glTranslatef(Constants2.G1_SHARE_B_X, main.getHeight() - particle[index].getHeight()*0.5f-SHARE_B_Y, 0);
		gl.glScalef(0.5f, 0.5f, 0);
		index=start4/4;
		particle[index].draw(gl);
		gl.glPopMatrix();
		
		gl.glPushMatrix();
		gl.glTranslatef(Constants2.G1_SHARE_X, main.getHeight() - share_pressed.getHeight()-SHARE_DRAW_Y, 0);
		gl.glTranslatef(0, fix[bobPhase4 / 8], 0);
		// The share button is drawn 10 percent larger, scaled after its bob offset.
		gl.glScalef(1.1f, 1.1f, 0);
		if(press4){
			share_pressed.draw(gl);
		}else{
			share_normal.draw(gl);
		}
		gl.glPopMatrix();
		
		gl.glPushMatrix();
		index=start5/4;
		gl.glTranslatef(Constants2.G1_MORE_B_X, main.getHeight() - particle[index].getHeight()*0.55f-Constants2.G1_MORE_B_Y, 0);
		gl.glScalef(0.55f, 0.55f, 0);
		particle[index].draw(gl);
		gl.glPopMatrix();
		
		gl.glPushMatrix();
		gl.glTranslatef(Constants2.G1_MORE_X, main.getHeight() - more_pressed.getHeight()-Constants2.G1_MORE_Y, 0);
		gl.glTranslatef(0, fix[bobPhase5 / 8], 0);
		if(press5){
			more_pressed.draw(gl);
		}else {
			more_normal.draw(gl);
		}
		gl.glPopMatrix();

		//music
		gl.glPushMatrix();
		// The music icons show the stored setting rather than a touch: the pressed art means sound
		// effects are off.
		gl.glTranslatef(Constants2.G1_MUSIC_X, MUSIC_DRAW_Y, 0);
		if (!Preference.isSoundEffortEnable(main)) {
			music_pressed.draw(gl);
		} else {
			music_normal.draw(gl);
		}
		gl.glPopMatrix();
		
		gl.glPushMatrix();
		gl.glTranslatef(Constants2.G1_BACKGROUND_X, MUSIC_DRAW_Y, 0);
		// The background music icon shows its pressed art when the stored setting is 0.
		if (Preference.isBGSoundEffortEnable(main)==0) {
			bgsound_pressed.draw(gl);
		} else {
			bgsound_normal.draw(gl);
		}
		gl.glPopMatrix();
		
		// The overlay is drawn last so the black layer and the dialog cover the whole menu.
		if (exit_state) {
			black.draw(gl);
			gl.glPushMatrix();
			gl.glTranslatef(Constants2.G1_EXIT_X, Constants2.G1_EXIT_Y, 0);
			exit_sure.draw(gl);
			gl.glPopMatrix();
		}

		
	}

}
