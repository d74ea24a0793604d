/*
 * Stage selection screen: draws a scrolling column of level buttons for the current style, with a
 * number for each unlocked level and a lock for the rest, and turns a tap into a start message on
 * the handler. The constructor loads every style's bitmaps once, then init picks one set, the
 * first level and the layout values, and resets the scroll. A touch-down records the position;
 * moves scroll the column and cancel the pending selection after a long enough drag. A release
 * over an unlocked button sends msg_start with that level. drawFrame reads the same move_y offset
 * as the hit test, so touches line up with what is drawn.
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

import javax.microedition.khronos.opengles.GL10;

public class GameStageSelectMode implements View.OnTouchListener {

	private BubbleActivity main;
	private Handler _handler;
	/**
	 * First level shown for the style: Forest 1, Glacier 41, Sand 81, Castle 121, Gobi 161.
	 */
	private int level_start;
	
	/**
	 * move_y is the vertical scroll of the level column, shared by the hit test and drawing.
	 */
	private float move_y = 0, move_x = 0;
	/**
	 * Drag distance accumulated since the last ACTION_DOWN, used to tell a tap from a drag.
	 */
	private float dx = 0, dy = 0;
	private float y, x;
	private boolean pressed;
	/**
	 * One flag per level button, marking the button under the pointer.
	 */
	private boolean press[] = new boolean[Constants.LEVELS_PER_STYLE];

	private Style style;
	private Bitmap pic_bg;
	private Bitmap pic_up;
	private Bitmap pic_down;
	private Bitmap pic_lock;
        private  int lock;
	
	private Bitmap[] pic_bgs = new Bitmap[5];
	private Bitmap[] pic_ups = new Bitmap[5];
	private Bitmap[] pic_downs = new Bitmap[5];
	
	private Bitmap pic_advance;
	private Bitmap pic_classic;
	
	private float STAGE_START_Y;
	private float STAGE_DISTANCE_Y;
	private float LEFT_X1;
	private float LEFT_X2;
	private float RIGHT_X1;
	private float RIGHT_X2;
	private float Y1;
	private float Y2;
	private float RIGHT_DOWN;
	
	
	private BitmapTiles []pic_nums = new BitmapTiles[5];
	private int _dataCount;
	/**
	 * Scratch buffer for digit tiles; digitHandle moves a value's digits to its front, and
	 * _dataCount holds how many there are.
	 */
	private int []_datas = new int[10];
	private Bitmap []pic_levels = new Bitmap[5];
	
	private GLTextures _textures;
	private BitmapStore bitmapStore = new BitmapStore();
	/**
	 * Highest unlocked level for the current game type, cached by init; touch and draw re-read the
	 * preference directly.
	 */
	private int maxLevel;
	
	public GameStageSelectMode(Context context, GLTextures textures, Handler handler) {
		
	    main = (BubbleActivity) context;
	    _handler = handler;
	    _textures = textures;
        
	    load();
	}
	
	/**
	 * Loads bitmaps for all five styles up front so init can switch style just by picking array
	 * entries.
	 */
	private void load(){
		pic_bgs[0] = bitmapStore.load( _textures, GLTextures.STAGE_BG1, ScaleType.FitScreen);
		pic_bgs[1] = bitmapStore.load( _textures, GLTextures.STAGE_BG2, ScaleType.FitScreen);
		pic_bgs[2] = bitmapStore.load( _textures, GLTextures.STAGE_BG3, ScaleType.FitScreen);
		pic_bgs[3] = bitmapStore.load( _textures, GLTextures.STAGE_BG4, ScaleType.FitScreen);
		pic_bgs[4] = bitmapStore.load( _textures, GLTextures.STAGE_BG5, ScaleType.FitScreen);
	
		pic_ups[0] = bitmapStore.load( _textures, GLTextures.STAGE_1_UP, ScaleType.FitScreen);
		pic_ups[1] = bitmapStore.load( _textures, GLTextures.STAGE_2_UP, ScaleType.FitScreen);
		pic_ups[2] = bitmapStore.load( _textures, GLTextures.STAGE_3_UP, ScaleType.FitScreen);
		pic_ups[3] = bitmapStore.load( _textures, GLTextures.STAGE_4_UP, ScaleType.FitScreen);
		pic_ups[4] = bitmapStore.load( _textures, GLTextures.STAGE_5_UP, ScaleType.FitScreen);
		
		pic_downs[0] = bitmapStore.load( _textures, GLTextures.STAGE_1_DOWN, ScaleType.FitScreen);
		pic_downs[1] = bitmapStore.load( _textures, GLTextures.STAGE_2_DOWN, ScaleType.FitScreen);
		pic_downs[2] = bitmapStore.load( _textures, GLTextures.STAGE_3_DOWN, ScaleType.FitScreen);
		pic_downs[3] = bitmapStore.load( _textures, GLTextures.STAGE_4_DOWN, ScaleType.FitScreen);
		pic_downs[4] = bitmapStore.load( _textures, GLTextures.STAGE_5_DOWN, ScaleType.FitScreen);
		
		pic_levels[0] = bitmapStore.load( _textures, GLTextures.STAGE_L1, ScaleType.FitScreen);
		pic_levels[1] = bitmapStore.load( _textures, GLTextures.STAGE_L2, ScaleType.FitScreen);
		pic_levels[2] = bitmapStore.load( _textures, GLTextures.STAGE_L3, ScaleType.FitScreen);
		pic_levels[3] = bitmapStore.load( _textures, GLTextures.STAGE_L4, ScaleType.FitScreen);
		pic_levels[4] = bitmapStore.load( _textures, GLTextures.STAGE_L5, ScaleType.FitScreen);
		
		pic_nums[0] = new BitmapTiles(_textures, GLTextures.STAGE_NUM1, 10);
		pic_nums[1] = new BitmapTiles(_textures, GLTextures.STAGE_NUM2, 10);
		pic_nums[2] = new BitmapTiles(_textures, GLTextures.STAGE_NUM3, 10);
		pic_nums[3] = new BitmapTiles(_textures, GLTextures.STAGE_NUM4, 10);
		pic_nums[4] = new BitmapTiles(_textures, GLTextures.STAGE_NUM5, 10);
		
		pic_advance = bitmapStore.load( _textures, GLTextures.STAGE_ADV, ScaleType.FitScreen);
		pic_classic = bitmapStore.load( _textures, GLTextures.STAGE_CLS, ScaleType.FitScreen);
		pic_lock = bitmapStore.load( _textures, GLTextures.STAGE_LOCK, ScaleType.FitScreen);

		
		init();
		
	}
	/**
	 * Must run again whenever style, game type or screen choice changes, because the fields set
	 * here are cached. It also clears press flags and scroll so the list starts at the top.
	 */
	public void init(){
		maxLevel = Preference.getMaxLevel(main, main.getGameType());
		style=main.getGameStyle();
		 switch(style)
		    {
		       // Arrays are ordered Forest, Glacier, Sand, Castle, Gobi; any other style falls
		       // back to Forest.
		       case Forest: pic_bg = pic_bgs[0]; pic_up = pic_ups[0]; pic_down = pic_downs[0]; level_start = 1; break;
		       case Castle: pic_bg = pic_bgs[3]; pic_up = pic_ups[3]; pic_down = pic_downs[3]; level_start = 121; break;
		       case Gobi: pic_bg = pic_bgs[4]; pic_up = pic_ups[4]; pic_down = pic_downs[4]; level_start = 161; break;
		       case Sand: pic_bg = pic_bgs[2]; pic_up = pic_ups[2]; pic_down = pic_downs[2]; level_start = 81; break;
		       case Glacier: pic_bg = pic_bgs[1]; pic_up = pic_ups[1]; pic_down = pic_downs[1]; level_start = 41; break;
		       default: pic_bg = pic_bgs[0]; pic_up = pic_ups[0]; pic_down = pic_downs[0]; level_start = 1;
		     }

		 
		// Screen choices other than 0 and 1 keep the layout values from the previous call.
		if(main.getScreenChoose() == 0){ 
			STAGE_START_Y = Constants2.G3_STAGE_START_Y1;
			STAGE_DISTANCE_Y = Constants2.G3_STAGE_DISTANCE_Y1;
			LEFT_X1 = Constants2.G3_B1_LEFT_X1;
			LEFT_X2 = Constants2.G3_B1_LEFT_X2;
			RIGHT_X1 = Constants2.G3_B1_RIGHT_X1;
			RIGHT_X2 = Constants2.G3_B1_RIGHT_X2;
			Y1 = Constants2.G3_B1_Y1;
			Y2 = Constants2.G3_B1_Y2;
			RIGHT_DOWN = Constants2.G3_RIGHT_Y1;
		}
		else if(main.getScreenChoose() == 1){ 
			STAGE_START_Y = Constants2.G3_STAGE_START_Y;
			STAGE_DISTANCE_Y = Constants2.G3_STAGE_DISTANCE_Y;
			LEFT_X1 = Constants2.G3_B_LEFT_X1;
			LEFT_X2 = Constants2.G3_B_LEFT_X2;
			RIGHT_X1 = Constants2.G3_B_RIGHT_X1;
			RIGHT_X2 = Constants2.G3_B_RIGHT_X2;
			Y1 = Constants2.G3_B_Y1;
			Y2 = Constants2.G3_B_Y2;
			RIGHT_DOWN = Constants2.G3_RIGHT_Y;
		}
	    for(int i = 0; i < press.length; i++)
	    	press[i] = false;
	    move_y = 0;
	    move_x = 0;
	}
	public void updateFrame(){
	
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch(event.getAction())
	    {
	       case MotionEvent.ACTION_DOWN: 
	       {
	    	 // pressed is set on every down, even off a button, so a release can still select
	    	 // unless a drag clears it first.
	    	 x = event.getX();
	    	 y  = event.getY();
	    	 dx = 0;
	    	 dy = 0;
	    	 pressed = true;
	    	 for(int i = 0; i < press.length; i++)
	    	    	press[i] = false;
	    	 int level;
	    	 for(int i = 0; i < Constants.LEVELS_PER_STYLE; i++){
	    		 // Level of button i: Sand (start 81) with i = 3 and getHundred() 1 gives 81 + 3 +
	    		 // 200 = 284. Levels above the stored maximum are locked and ignored. The hit box
	    		 // top is G3_LEVEL_START_Y + move_y + i times the row distance, in top-down screen
	    		 // coordinates.
	    		 level = level_start + i + main.getHundred()*200;
	    		 if(level <= Preference.getMaxLevel(main, main.getGameType()))
	    		   if(main.judgeXY(x, y, Constants2.G3_LEVEL_X, Constants2.G3_LEVEL_START_Y + move_y + i * Constants2.G3_LEVEL_DISTANCE_Y, pic_levels[0]))
	    		 {
	    		     pressed = true;
	    		     press[i] = true;
	    		 }
	    	 }
	    	
           }
	     
		break;
		case MotionEvent.ACTION_UP:
			// Fires only if no drag has cleared pressed since ACTION_DOWN. The release point
			// itself must lie on an unlocked button, and the level travels as the message object.
			if(pressed){
				x = event.getX();
				y  = event.getY();
				int level;
				for(int i = 0; i < Constants.LEVELS_PER_STYLE; i++){
					level = level_start + i + main.getHundred()*200;
					if(level <= Preference.getMaxLevel(main, main.getGameType()))
					   if(main.judgeXY(x, y, Constants2.G3_LEVEL_X, Constants2.G3_LEVEL_START_Y + move_y + i * Constants2.G3_LEVEL_DISTANCE_Y, pic_levels[0]))
					 {
					     pressed = true;
					     press[i] = true;
					     main.playSound(Sounds.Click);
					     _handler.sendMessage(_handler.obtainMessage(R.id.msg_start, Integer.valueOf(level)));
					 }
				}

	   }
		    break;
		case MotionEvent.ACTION_MOVE:
           // Deltas are taken from the last event's position, which is then updated, so each event
           // adds only its own step.
           move_y +=  event.getY() - y;
           move_x += event.getX() - x;
           dx += event.getX() - x;
           dy += event.getY() - y;
           y  = event.getY();
	       x = event.getX();
	       // Offsets at or above 0 snap to 0, and values at or below the scaled G3_MOVE_MAX_Y are
	       // pinned there.
	       if(move_y >= 0)
	    	   move_y = 0;
	       else if(move_y <= Constants2.G3_MOVE_MAX_Y * main.getRelativeScale()){
	    	   move_y = Constants2.G3_MOVE_MAX_Y * main.getRelativeScale();
	       }
	       
	       // A drag cancels the pending level selection
	       if((float) Math.sqrt(dx*dx + dy*dy) > 15){
	    	  // Total drag over 15 pixels cancels; dx 9 and dy 12 give exactly 15 and still count
	    	  // as a tap.
	    	  pressed  = false;
	    	  for(int i = 0; i < press.length; i++)
	    	    	press[i] = false;
	    	  return false;
	    	 
	       }
	   // ACTION_MOVE returns false; down, up and any other action return true.
	   return false;
		}
		return true;
	}
	private void digitHandle(int j, int level){
		// intToDigits fills _datas and returns a start index; the digits from there to the end are
		// shifted to index 0 so setTiles reads them from the front. A single digit gives a count
		// of one.
		int start = DigitUtil.intToDigits(level, _datas);
	   	_dataCount = _datas.length - start;
    	System.arraycopy(_datas, start, _datas, 0, _dataCount);
		pic_nums[j].setTiles(_datas, _dataCount);
	}

	public void drawFrame(GL10 gl){
		pic_bg.draw(gl);

	    int level;
		for(int i = 0; i < Constants.LEVELS_PER_STYLE; i++){
			
			// Picks the tile set per group of five rows. For example, i = 27 gives j = 5, which
			// the loop reduces to 1.
			int j = i/5;
			level = level_start + i + main.getHundred()*200;
			while(j > 4)
				j -= 4;
			
			gl.glPushMatrix();
			
			// GL's origin is at the bottom, so y is flipped: height minus the top offset, minus
			// the button height, minus the row offset. move_y is subtracted because the touch axis
			// points down.
			gl.glTranslatef(Constants2.G3_LEVEL_X, main.getHeight() - Constants2.G3_LEVEL_START_Y - pic_levels[0].getHeight() - i * Constants2.G3_LEVEL_DISTANCE_Y-move_y, 0);
	        if(level <= Preference.getMaxLevel(main, main.getGameType()))
	        {
			 pic_levels[j].draw(gl);

			
			// Translations accumulate inside the pushed matrix. The first digit drawn always lands
			// at G3_DIGIT_X, G3_DIGIT_Y, and each later one sits G3_DIGIT_DISTANCE_X further
			// right. So 121 places its digits at X, X+D and X+2D, while 84 puts 8 at X and 4 at
			// X+D.
			if(level >= 100){
				// pic_nums[j] holds one digit at a time, so setTiles must come right before each
				// draw.
				digitHandle(j, level/100);
				gl.glTranslatef(Constants2.G3_DIGIT_X, Constants2.G3_DIGIT_Y, 0);
				pic_nums[j].draw(gl);
			}
			
			if(level >= 10){
				digitHandle(j, (level/10) % 10 );
				if(level < 100)
					gl.glTranslatef(Constants2.G3_DIGIT_X - Constants2.G3_DIGIT_DISTANCE_X, Constants2.G3_DIGIT_Y, 0);
				gl.glTranslatef(Constants2.G3_DIGIT_DISTANCE_X, 0, 0);
				pic_nums[j].draw(gl);
			}
			
			// True for every non-negative level, so the units digit is always drawn.
			if(level/1 >= 0){
				digitHandle(j, level % 10 );
				if(level < 10)
					gl.glTranslatef(Constants2.G3_DIGIT_X - Constants2.G3_DIGIT_DISTANCE_X, Constants2.G3_DIGIT_Y, 0);
				gl.glTranslatef(Constants2.G3_DIGIT_DISTANCE_X, 0, 0);
				pic_nums[j].draw(gl);
			}
	         }
	        else{
	             pic_lock.draw(gl);
	         }
			// Restores the matrix so the next button starts from the origin again.
			gl.glPopMatrix();
	}
		
		
		// The top bar is drawn after the buttons, at the top edge. Its label is classic for game
		// type 0, advance for type 1, and none otherwise.
		gl.glPushMatrix();
		gl.glTranslatef(0, main.getHeight() - pic_up.getHeight(), 0);
		pic_up.draw(gl);
		gl.glTranslatef(Constants2.G3_TYPE_X,  Constants2.G3_TYPE_Y, 0);
		if(main.getGameType() == 0)
			pic_classic.draw(gl);
		else if(main.getGameType() == 1)
			pic_advance.draw(gl);
		gl.glPopMatrix();
		
		// The bottom bar is drawn at the origin, after the level column.
		gl.glPushMatrix();
		gl.glTranslatef(0, 0, 0);
		pic_down.draw(gl);
		gl.glPopMatrix();
		
	}
}
