/*
 * Routes each frame, touch and key event to one of five screen objects, chosen by the activity's
 * current ActivitySwitch value. drawFrame runs updateFrame unless the view is paused, then draws
 * the active screen. The first draw after an init enables touch for that screen. Setting _load
 * makes the next update call init, which may rotate the background track and reinitialises the
 * current screen. The back key walks back through the screens, setting view change and load and
 * blocking touch on the target screen until it has been drawn again.
 */
package com.melverio.game.bubble;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.melverio.game.global.Preference;
import com.melverio.game.global.Sounds;
import com.melverio.game.opengl.AbstractGame;
import com.melverio.game.sound.SoundType;
import com.melverio.game.sprite.GameState;
import com.game.featured.FeaturedHelper;

import javax.microedition.khronos.opengles.GL10;

public class BubbleGameView extends AbstractGame implements View.OnTouchListener,View.OnKeyListener {
	
	/**
	 * When true, the next updateFrame calls init. It starts true so the first frame initialises,
	 * and setLoad(true) asks for a reinit after a screen change.
	 */
	private boolean _load = true;
	private BubbleActivity main;
	private GameStartMode mode_starter;
       private GameStageSelectMode mode_select;
       private GameStyleSelectMode mode_style;
    private GameRunningMode mode_game;
    private Loading _loading;
    private GLTextures _textures;
    /**
     * Indexed 0 start, 1 stage choose, 2 game, 3 style choose. A screen accepts touches only once
     * its canTouch is set, which drawFrame does on the first draw after init re-arms first_draw.
     */
    private boolean[] canTouch = new boolean[4];
    private boolean[] first_draw = {true, true, true, true};
     
    /**
     * Reused buffer returned by getload, so each call overwrites the values an earlier caller
     * holds.
     */
    private int[] param = new int[3];
    /**
     * Game times of the previous and the latest init call; their gap decides whether the
     * background track advances.
     */
    private long time1 = 0, time2 = 0;
    private boolean bgsound_start = true;
    
  
    

    public BubbleGameView(Context context, GLTextures textures, Handler handler) {
    	super(context, textures, handler);

    	_textures = textures;

    	main = (BubbleActivity) context;

        mode_starter = new GameStartMode(context, textures, handler);
        mode_select = new GameStageSelectMode(context, textures, handler);
        mode_style = new GameStyleSelectMode(context, textures, handler);
        mode_game = new GameRunningMode(this, context, textures, handler);
        

        _loading = new Loading(context, _textures, handler);
    }
    
    public BubbleActivity getMain(){
    	return main;
    }
    public boolean getGameState(){
    	// True only while the running game's state is Playing.
    	return (mode_game.getState() == GameState.Playing)? true:false;
    	}
    
    public void playSound(SoundType sound) {
	getMain().playSound(sound);
    }
    @Override
    public void updateFrame(){
    	if(_load){
    		init();
    		_load = false;
    	}
    	// Checked on every update, so the background track stays stopped for as long as the game
    	// has ended or the view is paused.
    	if( mode_game.getGameState() == GameState.Success
        		|| mode_game.getGameState() == GameState.Fail || isPaused()){
    		main.stopBackgroundSound();
    	}
    	
    	super.updateFrame();

    	if(main.getActivity() == ActivitySwitch.GameStart){

    		mode_starter.updateFrame();
    	}
    	else if(main.getActivity() == ActivitySwitch.GameStageChoose){
    		mode_select.updateFrame();
    	}
    	else if(main.getActivity() == ActivitySwitch.Game){   		
    		mode_game.updateFrame();
    	}
    	else if(main.getActivity() == ActivitySwitch.GameStyleChoose)
    	{
		mode_style.updateFrame();
    	}
       else if(main.getActivity() == ActivitySwitch.GameLoading){
    	   _loading.updateFrame();
       }
    }

    @Override
    public void drawFrame(GL10 gl) {
    	// While paused, the active screen is still drawn but no longer updated.
    	if (!isPaused()) {

    		updateFrame();

    	}
    	if(main.getActivity() == ActivitySwitch.GameStart){
    		mode_starter.drawFrame(gl);    
        	// Runs once per init, so the start screen ignores touches until it has been drawn at
        	// least once.
        	if(first_draw[0]){
        		canTouch[0] = true;
        		first_draw[0] = false;
        	}
    	}
    	else if(main.getActivity() == ActivitySwitch.GameStageChoose){
    		mode_select.drawFrame(gl);
    		if(first_draw[1]){
        		canTouch[1] = true;
        		first_draw[1] = false;
        	}
    	}
    	else if(main.getActivity() == ActivitySwitch.Game){
    		mode_game.drawFrame(gl);
    		if(first_draw[2]){
        		canTouch[2] = true;
        		first_draw[2] = false;
        	}
    	}
    	else if(main.getActivity() == ActivitySwitch.GameStyleChoose){
		mode_style.drawFrame(gl);
        		if(first_draw[3]){
        		canTouch[3] = true;
        		first_draw[3] = false;
        	}
    	}
    	else if(main.getActivity() == ActivitySwitch.GameLoading){
    		 _loading.drawFrame(gl);
    	}
    	
    	
    	}
   

    @Override
    public boolean onTouch(View v, MotionEvent event) {
    	// The touch is always consumed, whatever the current mode returns
    	if(main.getActivity() == ActivitySwitch.GameStart)
    	{
    		if(canTouch[0] == true){
    			mode_starter.onTouch(v, event);
    		}
    	}
    	else if(main.getActivity() == ActivitySwitch.GameStageChoose)
    	{
    		if(canTouch[1] == true){
    			mode_select.onTouch(v, event);
    		}
    	}
    	else if(main.getActivity() == ActivitySwitch.Game)
    	{
    		if(canTouch[2] == true){
    			mode_game.onTouch(v, event);
    		}
    	}
    	else if(main.getActivity() == ActivitySwitch.GameStyleChoose)
    	{
    		if(canTouch[3] == true){
    			mode_style.onTouch(v, event);
    		}
    	}
    	return true;
    }
    @Override
    protected void updateFrameImpl() {
    }
    public void init() {
    	// Shifts the last timestamp back; on the first call time1 becomes 0.
    	time1 = time2;
    	time2 = getGameTime();
    	
    	// After more than a minute switch to the next background track
    	if((time2 - time1) > 60000 && Preference.isBGSoundEffortEnable(main) != 0){
    		// The preference is a 1-based track number, with 0 meaning disabled. With three
    		// tracks, 3 becomes 4, which exceeds the length and wraps to 1.
    		int start = Preference.isBGSoundEffortEnable(main) + 1;
    		if(start > Sounds.BG_SOUNDS.length)
    			start = 1;
        	main.stopBackgroundSound();
    		Preference.setBGSound(main, start);
        	main.playBackgroundSound();  
    	}
    
    	
    	
    	// Only the current screen is reset and has its first_draw re-armed; the loading screen has
    	// no init here.
    	if(main.getActivity() == ActivitySwitch.GameStart)
    	{
    		mode_starter.init();
    		first_draw[0] = true;
    	}
    	if(main.getActivity() == ActivitySwitch.GameStageChoose){
    		mode_select.init();
    		first_draw[1] = true;
    	}else if(main.getActivity() == ActivitySwitch.Game){
    		mode_game.init();
    		first_draw[2] = true;
    	}
    	if(main.getActivity() == ActivitySwitch.GameStyleChoose)
    	{
		mode_style.init();
        		first_draw[3] = true;
    	}
    
     }
    
    public void setActivity(ActivitySwitch act){
    	main.setActivity(act);
       }
    
    public AssetManager getAssets(){
    	return _res.getAssets();
       }
    
    public void setLoad(boolean load){
    	_load = load;
       }
   
    
    @Override
    public void drawLoading(GL10 gl){
 	  _loading.drawFrame(gl);
 	   }
    @Override
    public int[] getload(){
    	// Packs activity ordinal, style ordinal and game type, in that order.
    	param[0] = main.getActivity().ordinal();
    	param[1] = main.getGameStyle().ordinal();
    	param[2] = main.getGameType();
    	return param;
    }
    
    @Override
    public boolean changeView(){
    	return main.isViewChange();
    }
    @Override
    public void setChangeView(boolean change){
    	main.setViewChange(change);
    	
    }
   
    public void setTouchable(int i, boolean touch){
    	canTouch[i] = touch;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
    	 // Only BACK is consumed; other keys return false so default handling applies. BACK on the
    	 // loading screen is consumed with no action.
    	 boolean handled = true;
    
    	if(keyCode == KeyEvent.KEYCODE_BACK)
    	{
    		if(main.getActivity() == ActivitySwitch.Game){
    			// Back during play pauses instead of leaving; from any other game state it returns
    			// to the start screen.
    			if(mode_game.getGameState() == GameState.Playing){
    				pause();
    				main.stopBackgroundSound();
    			}
    			else{
    				// Each navigation step sets the new screen, flags a view change, requests init
    				// through setLoad, resumes, and blocks touch on the target until its first
    				// draw.
    				main.setActivity(ActivitySwitch.GameStart);
        			main.setViewChange(true);
        			AdController.showAd();
                    setLoad(true);
                    resume();
                  
                    setTouchable(0, false);
    			}
    		}
    		else if(main.getActivity() == ActivitySwitch.GameStageChoose){
    			main.setActivity(ActivitySwitch.GameStyleChoose);
    			main.setViewChange(true);
                setLoad(true);
                resume();
                setTouchable(3, false);
    		}
    		else if(main.getActivity() == ActivitySwitch.GameStart){
    			// Back on the start screen only opens the featured dialog; the screen does not
    			// change.
    			FeaturedHelper.getInstance().showFeaturedDialogAtUIThread(0);
    		}
    		else if(main.getActivity() == ActivitySwitch.GameStyleChoose){
    			main.setActivity(ActivitySwitch.GameStart);
    			main.setViewChange(true);
    			AdController.showAd();
                setLoad(true);
                resume();
                setTouchable(0, false);
    		}
        } 
    	else {
            handled = false;
        }
    	return handled;
    }
}
