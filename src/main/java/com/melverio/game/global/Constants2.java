/*
 * Holds tunable layout and motion values as public static floats: the designed screen size, ball
 * radius and spacing, speed and shock amounts, boundary and warning lines, and positions and
 * bounds for menu, level-select and in-game images and touch areas. None of the fields is final,
 * so other classes read the current value at run time, and any of them may reassign a field, which
 * every later reader then sees. A few fields are computed from earlier ones when the class
 * initializes, so their declaration order matters.
 */
package com.melverio.game.global;

public class Constants2 {
	
	// 'designed' means 'developer planned that the resolution does the job'
	public static float DESIGNED_SCREEN_WIDTH = 480;
	/**
	 * At 480 by 800 the horizontal center is 240, the value held by G2_MODE_MIDDLE_X, G_READY_X
	 * and both G_TRANS_BEFORE X fields, while SCREEN_RIGHT_BOUND repeats the 480 width.
	 */
	public static float DESIGNED_SCREEN_HEIGHT = 800;
	/**
	 * BALL_RADIUS is read when X_LEFT_BOUND and LEVEL_DISTANCE_X are initialized, so it must stay
	 * declared above them, because a static field read before its own initializer runs still holds
	 * 0. Reassigning it later does not update those two fields, and RADIUS and COLLISION_DISTANCE
	 * hold their own separate copies of 24.
	 */
	public static float BALL_RADIUS = 24;
	
	public static float WIDTH_OF_GAME = 720;
	
	public static float UP_BOUND = 880;
	public static float UP_BOUND1 = 837;
	
	public static float RADIUS = 24;
	public static float DISTANCE = 42;
	public static float X_READY = 242;
	public static float Y_READY = 175;
	/**
	 * Evaluated once at class load as 0 + 24 = 24, so a circle of radius 24 centered here reaches
	 * exactly to x = 0.
	 */
	public static float X_LEFT_BOUND = 0 + BALL_RADIUS;
	public static float Y_UP_BOUND = 650;
	public static float Y_UP_START = 865;
	/**
	 * The two reflect values sit 40 in from each side of a 480-wide screen, since 480 - 440 = 40,
	 * which makes them symmetric about 240.
	 */
	public static float X_LEFT_REFLECT = 40;
	public static float X_RIGHT_REFLECT = 440;

	public static float SPEED = 1.38f;
	
	
	/**
	 * The three shock tiers run from largest to smallest: the limits fall 5, 3, 1 and SHOCK_DIS_1
	 * to _3 fall 1.6, 0.75, 0.25, just as SHOCK_NEAR falls from 3 to 1.5.
	 */
	public static float SHOCK_LIMIT_1 = 5;
	public static float SHOCK_LIMIT_2 = 3;
	public static float SHOCK_LIMIT_3 = 1;
	
	public static float SHOCK_DIS_1 = 1.6f; 
	public static float SHOCK_DIS_2 = 0.75f;
	public static float SHOCK_DIS_3 = 0.25f;
	
	public static float ACCELERATION = 0.004f;
	public static float SHOCK_NEAR_1 = 3f;
	public static float SHOCK_NEAR_2 = 1.5f;
	
	public static float HEIGHT = 0;		// just for the beginning time
	/**
	 * 24 * sqrt(3) is about 41.57, the vertical gap between the centers of two staggered rows of
	 * touching circles of radius 24. The 24 here is a literal rather than BALL_RADIUS, so changing
	 * the radius leaves this value as it is, and the cast narrows the double result to float.
	 */
	public static float DOWN_DISTANCE_PER_TIME = (float)(24 * Math.sqrt(3));
	
	public static float FAIL_LINE = 100;
	public static float WAINNING_LINE = 350;
	public static float NO_EFFECT_LINE = 165;
	
	public static float BG3_HEIGHT = 125;
	
	/**
	 * Computed once from BALL_RADIUS when the class loads: 24 * 4 = 96.
	 */
	public static float LEVEL_DISTANCE_X = BALL_RADIUS * 4;
	public static float LEVEL_DISTANCE_Y = 87;
	
	public static float WAITING_X = 411;
	public static float WAITING_Y = 154;
	
	public static float COVER_BUBBLE_X = 131;
	public static float COVER_BUBBLE_Y = 443;
	
	public static float PLAYADVANCED_X = 0;
	public static float PLAYADVANCED_Y = 566;
	
	public static float PLAYCLASSIC_X = 329;
	public static float PLAYCLASSIC_Y = 633;
	
	public static float PICKLEVEL_X = 45;
	public static float PICKLEVEL_Y = 278;

	public static float OPTION_X = 315;
	public static float OPTION_Y = 296;
	
	public static float MORE_X = 212;
	public static float MORE_Y = 170;
	
	public static float LEVEL_PICK_START_X = 0;
	public static float LEVEL_PICK_START_Y = -10;
	
	public static float ADVANCED_X = 45;
	public static float ADVANCED_Y = 125;
	
	public static float CLASSIC_X = 338;
	public static float CLASSIC_Y = 125;
	
	public static float PAUSE_X = 25;
	public static float PAUSE_Y = 130;
	
	/** score **/
	public static float NUM_START_X = 121;
	public static float NUM_DISTANT_X = 30;
	public static float NUM_DISP_X1 = 15;
	public static float NUM_DISP_X2 = 30;
	
	public static float FAIL_X = 60;
	public static float FAIL_Y = 520;
	public static float SUCCESS_X = 38;
	public static float SUCCESS_Y = 520;
	
	public static float RESTORE_X = 550;
	public static float V3_DRAW_RESTORE_DISTANCE = 170;
	public static float RESTORE_Y = 550;
	
	public static float RESTART_X = 56;
	public static float RESTART_Y = 320;
	
	public static float V3_DRAW_RESTART_DISTANCE = 96;
	public static float EXIT_X = 192;
	public static float EXIT_Y = 320;
	
	public static float GAME_MORE_X = 328;
	public static float GAME_MORE_Y = 320;
	
	public static float STOP_LONG_X = 312;
	public static float STOP_LONG_Y = 220;
	
	public static float POINT_YY = 120;
	
	public static float RIGHT_BTN_X = 270;
	public static float LEFT_BTN_X = 180;
	
	public static float BTN_Y =  160;
	public static float BTN_Y_B1 =  745;
	public static float BTN_Y_B2 =  820;
	
	public static float V3_DRAW_RESTORE_X = 155;
	
	/**
	 * Each pair runs low to high: X_1..X_2 spans 329 to 450 and Y_1..Y_2 spans 170 to 320. In
	 * every pair through X_13..X_14 and Y_13..Y_14, the even-numbered field is the upper edge of
	 * the range begun by the odd-numbered field before it.
	 */
	public static float GAMESTART_DOWN_X_1 = 329;
	public static float GAMESTART_DOWN_X_2 = 450;
	
	public static float GAMESTART_DOWN_Y_1 = 170;
	public static float GAMESTART_DOWN_Y_2 = 320;
	
	public static float GAMESTART_DOWN_X_3 = 0;
	public static float GAMESTART_DOWN_X_4 = 153;
	
	public static float GAMESTART_DOWN_Y_3 = 230;
	public static float GAMESTART_DOWN_Y_4 = 380;
	
	public static float GAMESTART_DOWN_X_5 = 45;
	public static float GAMESTART_DOWN_X_6 = 198;
	
	public static float GAMESTART_DOWN_Y_5 = 540;
	public static float GAMESTART_DOWN_Y_6 = 670;
	
	public static float GAMESTART_DOWN_X_7 = 315;
	public static float GAMESTART_DOWN_X_8 = 480;
	
	public static float GAMESTART_DOWN_Y_7 = 520;
	public static float GAMESTART_DOWN_Y_8 = 660;
	
	public static float GAMESTART_DOWN_X_9 = 212;
	public static float GAMESTART_DOWN_X_10 = 357;
	
	public static float GAMESTART_DOWN_Y_9 = 660;
	public static float GAMESTART_DOWN_Y_10 = 770;
	
	public static float GAMESTART_DOWN_X_11 = 45;
	public static float GAMESTART_DOWN_X_12 = 162;
	
	public static float GAMESTART_DOWN_Y_11 = 750;
	public static float GAMESTART_DOWN_Y_12 = 800;
	
	public static float GAMESTART_DOWN_X_13 = 338;
	public static float GAMESTART_DOWN_X_14 = 451;
	
	public static float GAMESTART_DOWN_Y_13 = 750;
	public static float GAMESTART_DOWN_Y_14 = 800;
	
	public static float GAMESTART_LEVEL_LINE = 630;
	
	/**
	 * The GAME_DOWN fields pair up low to high in the same way: X_1..X_2 is 40..100 with Y_1..Y_2
	 * 740..820, and pairs 3-4, 5-6 and 7-8 follow the same pattern.
	 */
	public static float GAME_DOWN_X_1 = 40;
	
	public static float GAME_DOWN_X_2 = 100;
	
	public static float GAME_DOWN_Y_1 = 740;
	
	public static float GAME_DOWN_Y_2 = 820;
	
	public static float GAME_DOWN_X_3 = 140;
	
	public static float GAME_DOWN_X_4 = 340;
	
	
	public static float GAME_DOWN_Y_3 = 300;
	
	public static float GAME_DOWN_Y_4 = 460;
	
	public static float GAME_DOWN_X_5 = 111;
	
	public static float GAME_DOWN_X_6 = 222;
	
	public static float GAME_DOWN_Y_5 = 505;
	
	public static float GAME_DOWN_Y_6 = 590;
	
	public static float GAME_DOWN_X_7 = 258;
	
	public static float GAME_DOWN_X_8 = 369;
	
	
	public static float GAME_DOWN_Y_7 = 500;
	
	public static float GAME_DOWN_Y_8 = 680;
	
	
	
	public static float L_WORD_X = 19;
	public static float L_WORD_Y = 60;
	/**
	 * The L_BALL values form a start and a step, so from x = 89 a step of 54 gives 143, then 197,
	 * and so on.
	 */
	public static float L_BALL_START_X = 89;
	public static float L_BALL_DISTANCE_X = 54;
	public static float L_BALL_START_Y = 440;
	public static float L_BALL_STEP_Y = 13;
	public static float L_BALL_LIMIT_Y = 50;
	
	public static float G1_WORD_X = 137;
	public static float G1_WORD_Y = 200;
	public static float G1_ADV_B_X = -65;
	public static float G1_ADV_B_Y = 530;
	public static float G1_ADV_B_Y1 = 455;
	public static float G1_ADV_X = -10;
	public static float G1_ADV_Y = -35;
	public static float G1_ADV_DRAW_Y = 580;
	public static float G1_ADV_DRAW_Y1 = 500;
	
	public static float G1_CLS_B_X = 260;
	public static float G1_CLS_B_Y = 50;
	public static float G1_CLS_X = 311;
	public static float G1_CLS_Y = 98;
	
	public static float G1_PIC_B_X = -5;
	public static float G1_PIC_B_Y = 283;
	public static float G1_PIC_X = 31;
	public static float G1_PIC_Y = 321;
	
	public static float G1_MORE_B_X = 283;
	public static float G1_MORE_B_Y = 310;
	public static float G1_MORE_X = 285;
	public static float G1_MORE_Y = 320;
	
	public static float G1_SHARE_B_X = 184;
	public static float G1_SHARE_B_Y = 424;
	public static float G1_SHARE_X =  195;
	public static float G1_SHARE_Y  = 432;
	public static float G1_SHARE_Y1  = 410;
	
	public static float G1_MUSIC_X = 420;
	public static float G1_BACKGROUND_X = 350;
	public static float G1_BACKGROUND_X2 = 410;
	public static float G1_MUSIC_Y = 10;
	public static float G1_MUSIC_DRAW_Y = 745;
	public static float G1_MUSIC_DRAW_Y1 = 660;
	
	public static float G1_EXIT_X = 52;
	public static float G1_EXIT_Y = 300;
	/**
	 * The yes range 80..165 and the no range 212..300 share the vertical range 230..315 and do not
	 * overlap, leaving a 47-unit gap between them.
	 */
	public static float G1_EXIT_YES_X1 = 80;
	public static float G1_EXIT_YES_X2 = 165;
	public static float G1_EXIT_NO_X1 = 212;
	public static float G1_EXIT_NO_X2 = 300;
	public static float G1_EXIT_YESNO_Y1 = 230;
	public static float G1_EXIT_YESNO_Y2 = 315;
	
	public static float G2_LEVEL_X = 38;
	public static float G2_LEVEL_START_Y = 130;
	public static float G2_LEVEL_DISTANCE_Y = 210;
	public static float G2_PRESSED_X = -14;
	public static float G2_PRESSED_Y = 7;
	public static float G2_LOCK_X = 150;
	public static float G2_LOCK_Y = 26;
	public static float G2_MOVE_MAX_Y = -1310;
	public static float G2_MODE_MIDDLE_X = 240;
	public static float G2_MODE_Y1 = 0;
	public static float G2_MODE_Y2 = 100;
	
	/**g3 for level select **/
	public static float G3_RIGHT_X = 414;
	public static float G3_RIGHT_Y = 30;
	public static float G3_LEFT_X = 35;
	public static float G3_LEFT_Y = 30;
	public static float G3_RIGHT_Y1 = 22;
	
	
	public static float G3_STAGE_START_X = 30;
	/**
	 * With start 30 and step 112, three steps land at 30 + 3 * 112 = 366. Vertically, start 119
	 * with step 122 gives 241, then 363, while the _Y1 pair of 96 and 115 gives 211, then 326.
	 */
	public static float G3_STAGE_DISTANCE_X = 112;
	public static float G3_STAGE_START_Y = 119;
	public static float G3_STAGE_DISTANCE_Y = 122;
	public static float G3_STAGE_START_Y1 = 96;
	public static float G3_STAGE_DISTANCE_Y1 = 115;
	public static float G3_DIGIT1_X = 9;
	public static float G3_DIGIT2_X = -13;
	public static float G3_LEVEL_TOUCH_X = 80;
	public static float G3_LEVEL_TOUCH_Y = 91;
	public static float G3_LEVEL_DIR_TOUCH_Y = 730;
	
	
	/**
	 * G3_B and G3_B1 each give a left and a right range, low to high, over one shared vertical
	 * range: for G3_B these are 15..100 and 370..465 over 739..774, and for G3_B1 they are 12..108
	 * and 373..468 over 666..702.
	 */
	public static float G3_B_LEFT_X1 = 15;
	public static float G3_B_LEFT_X2 = 100;
	public static float G3_B_RIGHT_X1 = 370;
	public static float G3_B_RIGHT_X2 = 465;
	public static float G3_B_Y1 = 739;
	public static float G3_B_Y2 = 774;
	
	public static float G3_B1_LEFT_X1 = 12;
	public static float G3_B1_LEFT_X2 = 108;
	public static float G3_B1_RIGHT_X1 = 373;
	public static float G3_B1_RIGHT_X2 = 468;
	public static float G3_B1_Y1 = 666;
	public static float G3_B1_Y2 = 702;
	
	
	
	
	public static float G3_MOVE_MAX_Y = -3100;
	public static float G3_LEVEL_X = 81;
	public static float G3_LEVEL_START_Y = 130;
	public static float G3_LEVEL_DISTANCE_Y = 90;
	public static float G3_TYPE_X = 145;
	public static float G3_TYPE_Y = 54;
	public static float G3_DIGIT_X = 150;
	public static float G3_DIGIT_DISTANCE_X = 25;
	public static float G3_DIGIT_Y = 31;
	//game
	public static float G_READY_X = 240;
	public static float G_READY_Y1 = 74;
	public static float G_READY_Y2 = 97;
	public static float G_WAITING_X = 410;
	public static float G_WAITING_Y1 = 67;
	public static float G_WAITING_Y2 = 76;
	public static float G_DIRECT_F_X = 145;
	public static float G_DIRECT_F_Y2 = 15;
	public static float G_DIRECT_F_Y1 = 10;
	
	public static float G_TRANS_BEFORE_X2 = 240;
	public static float G_TRANS_BEFORE_Y2 = 97;
	/**
	 * The AFTER values are negative where the BEFORE values are positive: X2 goes from 240 to -110
	 * here, and X1 goes from 240 to -98 below.
	 */
	public static float G_TRANS_AFTER_X2 = -110;
	public static float G_TRANS_AFTER_Y2 = -110;
	
	public static float G_TRANS_BEFORE_X1 = 240;
	public static float G_TRANS_BEFORE_Y1 = 80;
	public static float G_TRANS_AFTER_X1 = -98;
	public static float G_TRANS_AFTER_Y1 = -98;
	
	
	/**
	 * Sorted by value the four lines run G_ALERT1 123, G_ALERT2 150, G_FAILLINE 200, G_WARNINGLINE
	 * 300.
	 */
	public static float G_FAILLINE = 200;
	public static float G_WARNINGLINE = 300;
	public static float G_ALERT2 = 150;
	public static float G_ALERT1 = 123;
	public static float G_NUM_START_X = 121;
	public static float G_NUM_DIS_Y = 30;
	public static float G_NUM_DISP_X1 = 15;
	public static float G_NUM_DISP_X2 = 30;
	public static float G_DIGIT2_X3 = 137;
	public static float G_PRESSURE_HEIGHT = 106;
	public static float G_UP_ALERT_Y = 55;
	public static float G_HEIGHT_FIX = 18;
	
	public static float G_FAIL_X = 16;
	public static float G_FAIL_Y = 320;
	public static float G_RESTORE_X = 155;
	public static float G_RESTORE_Y = 220;
	
	/**
	 * The restart, exit and share x values step by 136 (56, 192, 328), the same spacing as
	 * RESTART_X, EXIT_X and GAME_MORE_X above, and all three sit on one row at y = 420.
	 */
	public static float G_RESTART_X = 56;
	public static float G_RESTART_Y = 420;
	public static float G_EXIT_X = 192;
	public static float G_EXIT_Y = 420;
	public static float G_SHARE_X = 328;
	public static float G_SHARE_Y = 420;
	
	//v3
	public static float V3_GRAVEL_LEFT_X1 = 15;
	public static float V3_GRAVEL_LEFT_WIDTH = 50;
	public static float V3_GRAVEL_RIGHT_X1 = 405;
	public static float V3_GRAVEL_DOWN_ACCE = 1;
	public static float V3_GRAVEL_DOWN_Y1 = 200;
	public static float V3_GRAVEL_DOWN_HEIGHT = 100;

	/**
	 * The B_ fields give low and high bounds. Pause has two vertical pairs, U at 50..80 and D at
	 * 10..20, while retry spans 83..158 across and 182..258 down.
	 */
	public static float B_PAUSE_X1 =35;
	public static float B_PAUSE_X2 =100;
	
	public static float B_PAUSE_U_Y1 =50;
	public static float B_PAUSE_D_Y1 =10;
	public static float B_PAUSE_U_Y2 =80;
	public static float B_PAUSE_D_Y2 =20;
	
	public static float B_RETRY_X1 =83;
	public static float B_RETRY_X2 =158;
	public static float B_RETRY_Y1 =182;
	public static float B_RETRY_Y2 =258;
	public static float B_MORE_X1 =185;
	public static float B_MORE_X2 =258;
	public static float B_MORE_Y1 =209;
	public static float B_MORE_Y2 =287;
	public static float B_SHARE_X1 =286;
	public static float B_SHARE_X2 =368;
	public static float B_SHARE_Y1 =182;
	public static float B_SHARE_Y2 =258;
	
	public static float BALL_UP_BOUND = 710;
	public static float BALL_UP_BOUND1 = 630;
	/**
	 * The bubble shock distances halve at each tier, from 8 to 4 to 2.
	 */
	public static float BUBBLE_SHOCK_1_DIS = 8; 
	public static float BUBBLE_SHOCK_2_DIS = 4;
	public static float BUBBLE_SHOCK_3_DIS = 2;
	
	/** score **/
	public static float POINT_Y = 800;
	
	/**
	 * POINT_X1 to POINT_X6 step by 26 from 176 to 306, giving six positions on the row at POINT_Y;
	 * POINT_DIST of 18 is a separate value, not that step.
	 */
	public static float POINT_X1 = 176;
	public static float POINT_X2 = 202;
	public static float POINT_X3 = 228;
	public static float POINT_X4 = 254;
	public static float POINT_X5 = 280;
	public static float POINT_X6 = 306;
	
	public static float POINT_DIST = 18;
	
	
	public static float SPEED_X1 = 0;
	public static float SPEED_Y1 = 3;
	public static float SPEED_Y2 = 6;
	
	public static float TOBETOUCHLINE = 1000;
	public static float SCREEN_RIGHT_BOUND = 480;
	public static float SPEEND_PLUS = 10;
	public static float SPEEND_DY=0.23f;
	
	public static float SAME_EFFECT_X = -9;
	public static float SAME_EFFECT_Y = -16;
	public static float OVER_FLASH_X = 5;
	public static float OVER_FLASH_Y = 5;
	/**  FireBubble **/
	public static float BOMB_CENTER_X = 96;
	public static float BOMB_CENTER_Y = 82;
	public static float FIRE_CENTER_X = 70;
	public static float FIRE_CENTER_Y = 83;
	public static float COLLISION_DISTANCE = 24;
	
	//Digit0
	public static float DIGIT0_0 = 35; //75-40
	public static float DIGIT0_1 = 172;
	//Digit1
	public static float DIGIT1_0 = 17; //22-5
	public static float DIGIT1_1 = 189;
	public static float DIGIT1_2 = 154;
	//Digit2
	public static float DIGIT2_0 = 0;
	/**
	 * Within each DIGIT group the offsets are 35 apart: DIGIT1_1 - DIGIT1_2 = 189 - 154 = 35, and
	 * DIGIT2 runs 207, 172, 137, the last of which matches G_DIGIT2_X3.
	 */
	public static float DIGIT2_1 = 207;
	public static float DIGIT2_2 = 172;
	public static float DIGIT2_3 = 137;
}
