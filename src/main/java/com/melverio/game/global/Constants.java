/*
 * Holds fixed game settings as static fields that other classes read: screen orientation and
 * alignment, level and color counts, drawing offsets, per-range timing values and the development
 * screen size. Nearly every field is a final primitive constant, so the compiler copies its value
 * into each class that reads it, and a change here takes effect there only after those classes are
 * recompiled. CLIP_EXTRA_AREA and BASELINE alone are not final, so they can be reassigned at run
 * time and every reader then sees the new value.
 */
package com.melverio.game.global;

import com.melverio.game.util.AlignType;

public class Constants {
	
	public static final boolean GAME_LANDSCAPE = false;
	public static final AlignType GAME_ALIGN_HORIZONTAL = AlignType.CENTER;
	public static final AlignType GAME_ALGIN_VERTICAL = AlignType.CENTER;
	public static boolean CLIP_EXTRA_AREA = false;		// is need to clip the extra area
	
	public static final int SIZE = 120;
	public static final int COUNT = 17;
	/** v1 **/
	public static final int MAXLEVEL = 320;
	/**
	 * Dividing MAXLEVEL by this gives 320 / 40 = 8 groups, the same count as the eight color
	 * indices that follow and the eight DOWNTIME ranges in each mode.
	 */
	public static final int LEVELS_PER_STYLE = 40;
	/**
	 * The color indices run from 0 to 7 without gaps, so each can serve directly as a position in
	 * an eight-slot array.
	 */
	public static final int BLUE = 0;
	public static final int BROWN = 1;
	public static final int GREEN = 2;
	public static final int ORANGE = 3;
	public static final int PURPLE = 4;
	public static final int RED = 5;
	public static final int WHITE = 6;
	public static final int YELLOW = 7;
	
	public static float BASELINE = -80;
	public static final float V1_DRAW_PA = 486;
	public static final float V1_PA_LENGTH = 160;
	public static final float V1_DRAW_PC = 553;
	public static final float V1_PC_LENGTH = 160;
	public static final float V1_DRAW_OP = 235;
	public static final float V1_OP_LENGTH = 150;
	public static final float V1_DRAW_PL = 198;
	public static final float V1_PL_LENGTH = 144;
	public static final float V1_DRAW_MO = 142;
	public static final float V1_MO_LENGTH = 135;
	public static final float V1_DRAW_CB = 380;
	
	/** v3 **/
	public static final float V3_DRAW_PAUSE = -45;
	public static final float V3_PAUSE_LENGTH = 70;
	public static final float V3_DRAW_SUCCESS = 370;
	public static final float V3_DRAW_RESTORE = 350;
	public static final float V3_DRAW_RESTART = 230;
	public static final float V3_DRAW_EXIT = 230;
	public static final float V3_DRAW_MORE = 230;
	public static final float V3_DRAW_FAIL = 370;
	public static final float V3_DRAW_STOP_LONG = 140;
	public static final float V3_DRAW_UP_BOUND = 800;
	
	//time arrange {v1}
	public static final int DOWNTIME_1_40_ADV = 9000;
	/**
	 * Each range in these names spans LEVELS_PER_STYLE levels, so for level n the integer
	 * expression (n - 1) / 40 counts the range from zero: level 85 gives 84 / 40 = 2, the third
	 * range, 81_120.
	 */
	public static final int DOWNTIME_41_80_ADV = 16000;
	public static final int DOWNTIME_81_120_ADV = 17000;
	public static final int DOWNTIME_121_160_ADV = 23000;
	public static final int DOWNTIME_161_200_ADV = 28000;
	public static final int DOWNTIME_201_240_ADV = 25000;
	public static final int DOWNTIME_241_280_ADV = 15500;
	public static final int DOWNTIME_281_320_ADV = 17000;
	
	public static final int DOWNTIME_1_40_CLS = 11000;
	public static final int DOWNTIME_41_80_CLS = 18000;
	public static final int DOWNTIME_81_120_CLS = 21000;
	public static final int DOWNTIME_121_160_CLS = 29000;
	public static final int DOWNTIME_161_200_CLS = 31000;
	public static final int DOWNTIME_201_240_CLS = 28000;
	public static final int DOWNTIME_241_280_CLS = 22000;
	public static final int DOWNTIME_281_320_CLS = 21000;
	
	//time arrange {v2}
	public static final int DOWNTIME1 = 10000;
	public static final int DOWNTIME2 = 13000;
	public static final int DOWNTIME3 = 15000;
	public static final int DOWNTIME4 = 20000;
	public static final int DOWNTIME5 = 18000;
	
	//standard size for development.
	public static final int STANDARD_WIDTH = 480;
	public static final int STANDARD_HEIGHT = 720;
}
