/*
 * Stores player progress in the default SharedPreferences: the highest unlocked level and the last
 * played level for the classic and advanced game types, a best score per type, and two sound
 * settings. Most accessors first run ensureInit, which binds the preferences from the first
 * non-null context it receives, and each write is committed at once. The key strings identify the
 * saved data, so renaming one drops the values stored under it.
 */
package com.melverio.game.global;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;

import com.melverio.game.sprite.GameType;

public class Preference {

	private static final String BG_SOUND = "com.melverio.game.bubblebuster.background_sound";

	private static final String MUSIC = "com.melverio.game.bubblebuster.music";

	private static final String LASTPLAY_CLASSIC = "com.melverio.game.bubblebuster.lastplay_classic";
	private static final String LASTPLAY_ADVANCE = "com.melverio.game.bubblebuster.lastpaly_advance";
	
	private static final String UNLOCK_CLASSIC = "com.melverio.game.bubblebuster.unlock_classic";
	private static final String UNLOCK_ADVANCE = "com.melverio.game.bubblebuster.unlock_advance";
	
	/**
	 * Indexed by gameType - 1, so game types 1 to 8 have a slot; 0 or anything above 8 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static final String[] BEST_SCORE = new String[] {
			"com.melverio.game.bubblebuster.bestScore1",
			"com.melverio.game.bubblebuster.bestScore2",
			"com.melverio.game.bubblebuster.bestScore3", "bestScore4",
			"bestScore5", "bestScore6", "bestScore7", "bestScore8" };

	private static SharedPreferences _preferences;

	public static void setMaxLevel(Context activity, int num, int gameType) {
		ensureInit(activity);
		// The unlocked level only rises and never passes Constants.MAXLEVEL: with 4 stored, 6 is
		// saved, while 3 or a value past MAXLEVEL is dropped. Other game types are ignored.
		if(gameType == GameType.CLASSIC.ordinal()){
			if (num >= _preferences.getInt(UNLOCK_CLASSIC, 1)) {
				if(num <= Constants.MAXLEVEL){
					Editor editor = _preferences.edit();
					editor.putInt(UNLOCK_CLASSIC, num);
					editor.commit();
				}
			}
		}else if(gameType == GameType.ADVANCED.ordinal()){
			if (num >= _preferences.getInt(UNLOCK_ADVANCE, 1)) {
				if(num <= Constants.MAXLEVEL){
					Editor editor = _preferences.edit();
					editor.putInt(UNLOCK_ADVANCE, num);
					editor.commit();
				}
			}
		}
	}
	
	public static int getMaxLevel(Context activity, int gameType){
		ensureInit(activity);
		// Level 1 is returned both for unknown game types and when nothing has been stored yet.
		int num = 1;
		if(gameType == GameType.CLASSIC.ordinal()){
			num = _preferences.getInt(UNLOCK_CLASSIC, 1);
		}else if(gameType == GameType.ADVANCED.ordinal()){
			num = _preferences.getInt(UNLOCK_ADVANCE, 1);
		}
		return num;
	}

	public static void setLastTimeLevel(Context activity, int num, int gameType){
		ensureInit(activity);
		if(gameType == GameType.CLASSIC.ordinal()){
			Editor editor = _preferences.edit();
			editor.putInt(LASTPLAY_CLASSIC, num);
			editor.commit();
		}else if(gameType == GameType.ADVANCED.ordinal()){
			Editor editor = _preferences.edit();
			editor.putInt(LASTPLAY_ADVANCE, num);
			editor.commit();
		}
	}
	
	public static int getLastTimeLevel(Context activity, int gameType){
		ensureInit(activity);
		int num = 1;
		if(gameType == GameType.CLASSIC.ordinal()){
			num = _preferences.getInt(LASTPLAY_CLASSIC, 1);
		}else if(gameType == GameType.ADVANCED.ordinal()){
			num = _preferences.getInt(LASTPLAY_ADVANCE, 1);
		}
		// A stored 1, which also covers the never-played default, is replaced by the highest
		// unlocked level.
		if(num == 1){
			num = getMaxLevel(activity, gameType);
		}
		return num;
	}

	public static boolean isLock(Context context, int level, int gameType) {
		boolean isLockFlg;
		// A level is locked when it exceeds the unlocked level: with 5 unlocked, levels 1 to 5 are
		// open and 6 is locked. Unknown game types are never locked.
		if(gameType == GameType.CLASSIC.ordinal()){
			isLockFlg = level < _preferences.getInt(UNLOCK_CLASSIC, 1) + 1 ? false : true;
		}else if(gameType == GameType.ADVANCED.ordinal()){
			isLockFlg = level < _preferences.getInt(UNLOCK_ADVANCE, 1) + 1 ? false : true;
		}else{
			isLockFlg = false;
		}
		return isLockFlg;

	}

	public static void setBest(Context activity, long score, int gameType) {
		ensureInit(activity);
		// Only a higher score replaces the best; since the default is 0, any positive first score
		// is saved.
		if (score > getBest(activity, gameType)) {
			Editor editor = _preferences.edit();
			editor.putLong(BEST_SCORE[gameType - 1], score);
			editor.commit();
		}

	}

	public static long getBest(Context activity, int gameType) {
		ensureInit(activity);
		return _preferences.getLong(BEST_SCORE[gameType - 1], 0);
	}

	private static void ensureInit(Context activity) {
		// A null context leaves the preferences unset if none were bound before.
		if (_preferences == null) {
			if (activity != null)
				_preferences = PreferenceManager
						.getDefaultSharedPreferences(activity);
		}
	}

	public static boolean isSoundEffortEnable(Context context) {
		ensureInit(context);
		// Sound effects are read from the MUSIC key and default to enabled.
		return _preferences.getBoolean(MUSIC, true);
	}

	public static void setMusic(Context context, boolean music) {
		ensureInit(context);
		Editor editor = _preferences.edit();
		editor.putBoolean(MUSIC, music);
		editor.commit();
	}

	public static int isBGSoundEffortEnable(Context context) {
		ensureInit(context);
		// Background sound is kept as an int that defaults to 1.
		return _preferences.getInt(BG_SOUND, 1);
	}

	public static void setBGSound(Context context, int bg) {
		ensureInit(context);
		Editor editor = _preferences.edit();
		editor.putInt(BG_SOUND, bg);
		editor.commit();
	}
}
