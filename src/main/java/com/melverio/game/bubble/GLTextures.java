/*
 * Defines integer ids for the game's images and builds the matching table of Texture entries in
 * the constructor, then hands that table to registerTextures, which is inherited from
 * AbstractGLTextures. Each id is an index into that table. The ids run from 0 to 192 with no gaps,
 * which gives 193 entries, but they are not declared in numeric order. So code that reaches an
 * image by adding an offset to an id is only correct inside runs whose numbers are consecutive.
 * Several images, such as direction.png and pressure.png, are listed once per game mode, and each
 * copy has a different second argument.
 */
package com.melverio.game.bubble;

import com.melverio.game.opengl.AbstractGLTextures;
import com.melverio.game.opengl.Texture;

/**
 * Callers use the public static ids without needing an instance, but the ids only mean something
 * against the table that a GLTextures instance registers. Adding an image means appending a
 * Texture at the end of the array and declaring a constant with the next number, 193. Inserting an
 * entry in the middle would shift every later index away from its constant.
 */
public class GLTextures extends AbstractGLTextures {

	//bubble
	public static final int BLUE = 0;
	/**
	 * The BROWN and WHITE entries pass 0 as the second argument, while the other six bubble
	 * colours pass 8. Copying one colour's entry to make a new colour therefore does not guarantee
	 * matching arguments.
	 */
	public static final int BROWN = 1;
	public static final int GREEN = 2;
	public static final int ORANGE = 3;
	public static final int PURPLE = 4;
	public static final int ROSE = 5;
	public static final int WHITE = 6;
	public static final int YELLOW = 7;

	/**
	 * Although it sits among the low ids, this entry is direction_f.png with second argument 4. It
	 * belongs with the mode-4 set at 136 to 140 and with CRAB1 and CRAB2, which pass the same
	 * value.
	 */
	public static final int DIRECTION_F_MODE4 = 8;
	
	/**
	 * BOMB1 to BOMB4 are consecutive (10 to 13), but the rest of the bomb_N.png frames are
	 * scattered: BOMB5 is 60, BOMB6 is 86 and BOMB7 is 9. BOMB1 + 4 equals 14, which is LIGHT, not
	 * BOMB5, so frames beyond BOMB4 must be named explicitly.
	 */
	public static final int BOMB1 = 10;
	public static final int BOMB2 = 11;
	public static final int BOMB3 = 12;
	public static final int BOMB4 = 13;
	/**
	 * LIGHT, LIGHT1 and LIGHT2 (50) all use the sizes 480, 216, 512, 256 and the second argument
	 * 16.
	 */
	public static final int LIGHT = 14;
	public static final int LIGHT1 = 15;
	/**
	 * BOMB is a 48-by-48 tile, sized like the bubbles, unlike the 193-by-164 bomb_N frames. BOMB6
	 * is declared next to it, yet its entry was appended much later, at index 86.
	 */
	public static final int BOMB = 16;
	public static final int BOMB6 = 86;
	/**
	 * STONE, SAME, WITH and FIRE (17 to 20) use the same 48, 48, 64, 64 sizes as the bubble
	 * colours, with second argument 1.
	 */
	public static final int STONE = 17;
	public static final int SAME = 18;
	public static final int WITH = 19;
	public static final int FIRE = 20;
	
	/**
	 * Only STAGE_L1 and STAGE_L2 are adjacent. STAGE_L3 to STAGE_L5 are 87 to 89, so STAGE_L1 + n
	 * is valid only for n equal to 0 or 1.
	 */
	public static final int STAGE_L1 = 21;
	public static final int STAGE_L2 = 22;
	public static final int STAGE_L3 = 87;
	public static final int STAGE_L4 = 88;
	public static final int STAGE_L5 = 89;
	
	/**
	 * COVER_BG loads a .jpg file with sizes 480, 800, 512, 1024, the same pattern used by the
	 * other full-screen background entries.
	 */
	public static final int COVER_BG = 23;
	public static final int COVER_BUBBLE = 24;

	/**
	 * Like RESTART, RESTORE, EXIT, MORE, SHARE, PICKLEVEL, GAME_MORE and STOPLONG_WARNING, this is
	 * a _1/_2 pair of consecutive ids. Within each pair the two entries differ only in file name.
	 */
	public static final int PLAYADVANCED1 = 25;
	public static final int PLAYADVANCED2 = 26;

	public static final int PLAYCLASSIC1 = 27;
	public static final int PLAYCLASSIC2 = 28;
	/**
	 * Mode-specific sets are told apart by the second argument: mode 1 uses 3, mode 2 uses 5, mode
	 * 3 uses 6, mode 4 uses 4 and mode 5 uses 7. For example, PRESSURE_MODE1 at 29 passes 3, and
	 * PRESSURE_MODE5 at 110 passes 7.
	 */
	public static final int PRESSURE_MODE1 = 29;
	
	/**
	 * Stage k's background and its strips pass 10 + k as the second argument. For example,
	 * STAGE_BG1 (58) and STAGE_1_DOWN pass 11, and STAGE_BG3 (30) passes 13.
	 */
	public static final int STAGE_BG3 = 30;

	public static final int RESTART1 = 31;
	public static final int RESTART2 = 32;
	public static final int RESTORE1 = 33;
	public static final int RESTORE2 = 34;
	
	/**
	 * direction.png is registered five times: at 35, 109, 119, 124 and 136, with second arguments
	 * 3, 7, 5, 6 and 4. The file name alone is therefore not enough to pick the right id.
	 */
	public static final int DIRECTION_MODE1 = 35;

	
	public static final int EXIT1 = 36;
	public static final int EXIT2 = 37;
	/**
	 * BG_BLACK2 (38) and BG_BLACK_START (132) both load bg_black2.png, with second arguments 0 and
	 * 16 respectively.
	 */
	public static final int BG_BLACK2 = 38;
	public static final int STYLE_PRESSED = 39;
	
	/**
	 * The gravel ids are split into 40, 48–49 and 145–146, but all five use the sizes 19, 19, 32,
	 * 32 and second argument 0.
	 */
	public static final int GRAVEL1 = 40;
	/**
	 * FIRE_BURNING_1 to FIRE_BURNING_7 are consecutive, so FIRE_BURNING_1 + n is a valid frame
	 * index for n from 0 to 6. For example, n = 6 gives 47, which is FIRE_BURNING_7, while n = 7
	 * gives 48, which is GRAVEL2.
	 */
	public static final int FIRE_BURNING_1 = 41;
	public static final int FIRE_BURNING_2 = 42;
	public static final int FIRE_BURNING_3 = 43;
	public static final int FIRE_BURNING_4 = 44;
	public static final int FIRE_BURNING_5 = 45;
	public static final int FIRE_BURNING_6 = 46;
	public static final int FIRE_BURNING_7 = 47;	

	public static final int GRAVEL2 = 48;
	public static final int GRAVEL3 = 49;

	public static final int LIGHT2 = 50;
	
	/**
	 * FLASH_M is the only entry whose two size pairs are equal (32, 32, 32, 32). FLASH_S pairs 25
	 * with 32.
	 */
	public static final int FLASH_M = 51;
	public static final int FLASH_S = 52;
	/**
	 * BACKGROUNDMUSIC_1 and BACKGROUNDMUSIC_2 are not adjacent (53 and 61), whereas MUSIC_1 and
	 * MUSIC_2 are adjacent (181 and 182).
	 */
	public static final int BACKGROUNDMUSIC_1 = 53;
	
	/**
	 * game_bg2.png is registered with a different height in each mode: 114 in mode 1, 122 in mode
	 * 2, 101 in mode 3, 125 in mode 4, and 159 in mode 5, which uses 256 instead of 128. Copying
	 * one mode's entry to another would therefore carry the wrong size.
	 */
	public static final int GAME_BG1_MODE1 = 54;
	public static final int GAME_BG2_MODE1 = 55;

	/**
	 * GAMEOVER_ICE and its highlight are 58 by 58, a little larger than the 48-by-48 bubbles.
	 */
	public static final int GAMEOVER_ICE = 56;
	public static final int GAMEOVER_ICE_HIGHLIGHT = 57;

	public static final int STAGE_BG1 = 58;
	
	public static final int HIGHLIGHT = 59;
	public static final int BOMB5 = 60;
	public static final int BACKGROUNDMUSIC_2 = 61;
	
	/**
	 * The stage number strips are out of order: NUM1 and NUM2 are 80 and 81, NUM3 and NUM4 are 62
	 * and 63, and NUM5 is 68. These five entries, along with DIGIT2, pass a seventh argument of
	 * 10.
	 */
	public static final int STAGE_NUM3 = 62;
	public static final int STAGE_NUM4 = 63;
	public static final int LEVEL = 64;
	public static final int LEVEL_COMPLETE = 65;
	public static final int LEVEL_FAIL = 66;
	public static final int LOADING = 67;
	public static final int STAGE_NUM5 = 68;
	public static final int MORE1 = 69;
	public static final int MORE2 = 70;
	public static final int SHARE1 = 71;
	public static final int SHARE2 = 72;
	public static final int STAGE_BG2 = 73;
	/**
	 * PICKLEVEL1 and PICKLEVEL2 are the 170-by-170 pair with second argument 16.
	 */
	public static final int PICKLEVEL1 = 74;
	public static final int PICKLEVEL2 = 75;
	public static final int STAGE_ADV = 76;
	public static final int STAGE_CLS = 77;
	/**
	 * DIGIT2 passes 0 as its second argument, unlike the stage number strips that share its
	 * trailing 10.
	 */
	public static final int DIGIT2 = 78;
	public static final int STAGE_LOCK = 79;
	public static final int STAGE_NUM1 = 80;
	public static final int STAGE_NUM2 = 81;
	/**
	 * All stage_out_0N.png entries use 404, 168, 512, 256 and second argument 17, but their ids
	 * are scattered: 82 to 85, then 91, 103, 134, 191 and 192. So STAGE_OUT1 + n is valid only for
	 * n from 0 to 3.
	 */
	public static final int STAGE_OUT1 = 82;
	public static final int STAGE_OUT2 = 83;
	public static final int STAGE_OUT3 = 84;
	public static final int STAGE_OUT4 = 85;
	
	/**
	 * BOMB7 is declared here but fills index 9, between DIRECTION_F_MODE4 and BOMB1.
	 */
	public static final int BOMB7 = 9;
	
	public static final int STAGE_BG4 = 90;
	public static final int STAGE_OUT5 = 91;

	/**
	 * SAME_BLUE to SAME_YELLOW follow the same colour order as BLUE to YELLOW. This means
	 * SAME_BLUE + colour gives the matching id for any colour from 0 to 7. For example, ORANGE (3)
	 * gives 95, which is SAME_ORANGE.
	 */
	public static final int SAME_BLUE = 92;
	public static final int SAME_BROWN = 93;
	public static final int SAME_GREEN = 94;
	public static final int SAME_ORANGE = 95;
	public static final int SAME_PURPLE = 96;
	public static final int SAME_ROSE = 97;
	public static final int SAME_WHITE = 98;
	public static final int SAME_YELLOW = 99;

	/**
	 * LITTLE_DRAGON passes 7, the same second argument as the mode-5 set.
	 */
	public static final int LITTLE_DRAGON = 100;
	public static final int STOPLONG_WARNING1 = 101;
	public static final int STOPLONG_WARNING2 = 102;
	public static final int STAGE_OUT6 = 103;

	/**
	 * The stage-out extras at 104 to 108 pass 17, as do the numbered stage_out entries and
	 * STAGE_OUT_UP and STAGE_OUT_DOWN.
	 */
	public static final int STAGE_OUT_ADVANCE = 104;
	public static final int STAGE_OUT_BG = 105;
	public static final int STAGE_BG5 = 106;
	public static final int STAGE_OUT_CLASSIC = 107;
	public static final int STAGE_OUT_LOCK = 108;

	/**
	 * Ids 109 to 114 form the mode-5 set, all passing 7: direction, pressure, three backgrounds
	 * and direction_f.
	 */
	public static final int DIRECTION_MODE5 = 109;
	public static final int PRESSURE_MODE5 = 110;		
	public static final int GAME_BG1_MODE5 = 111;		
	public static final int GAME_BG2_MODE5 = 112;		
	public static final int GAME_BG3_MODE5 = 113;		
	public static final int DIRECTION_F_MODE5 = 114;
	
	/**
	 * STAGE_5_DOWN and STAGE_5_UP are among the twelve .jpg strip entries that pass a trailing
	 * true. The others are STAGE_1_DOWN to STAGE_4_UP, STAGE_OUT_UP and STAGE_OUT_DOWN.
	 */
	public static final int STAGE_5_DOWN = 115;		
	public static final int STAGE_5_UP = 116;		
	/**
	 * BG_BLACK loads bg_black.png with second argument 8. This is a different file from the
	 * bg_black2.png used by BG_BLACK2.
	 */
	public static final int BG_BLACK = 117;		

	/**
	 * Ids 118 to 128 hold mode 1's third background, followed by the full mode-2 and mode-3 sets,
	 * which pass 5 and 6. In the array these are written several to a line, so the index comments
	 * stop here.
	 */
	public static final int GAME_BG3_MODE1 = 118;		
	public static final int DIRECTION_MODE2 = 119;		
	public static final int PRESSURE_MODE2 = 120;
	public static final int GAME_BG1_MODE2 = 121;	
	public static final int GAME_BG2_MODE2 = 122;
	public static final int GAME_BG3_MODE2 = 123;	
	public static final int DIRECTION_MODE3 = 124;	
	public static final int PRESSURE_MODE3 = 125;	
	public static final int GAME_BG1_MODE3 = 126;	
	public static final int GAME_BG2_MODE3 = 127;
	public static final int GAME_BG3_MODE3 = 128;
	/**
	 * PRESSURE_F_MODE3 is the only pressure_f.png entry, and it passes 6 like the rest of mode 3.
	 */
	public static final int PRESSURE_F_MODE3 = 129;
	/**
	 * EXIT_SURE is 377 by 335 inside 512 by 512, with second argument 16.
	 */
	public static final int EXIT_SURE = 130;

	/**
	 * The DIRECTION_F ids are not in mode order: mode 1 is 131, mode 2 is 133, mode 3 is 135, mode
	 * 4 is 8 and mode 5 is 114. BG_BLACK_START and STAGE_OUT7 sit between them.
	 */
	public static final int DIRECTION_F_MODE1 = 131;
	public static final int BG_BLACK_START = 132;
	public static final int DIRECTION_F_MODE2 = 133;
	public static final int STAGE_OUT7 = 134;
	public static final int DIRECTION_F_MODE3 = 135;
	/**
	 * Ids 136 to 140 form the mode-4 set, all passing 4. This set has no DOWN images.
	 */
	public static final int DIRECTION_MODE4 = 136;
	public static final int PRESSURE_MODE4 = 137;
	public static final int GAME_BG1_MODE4 = 138;
	public static final int GAME_BG2_MODE4 = 139;
	public static final int GAME_BG3_MODE4 = 140;
	/**
	 * GAME_MORE1 and GAME_MORE2 use the same 96, 104, 128, 128 sizes as RESTART and EXIT.
	 */
	public static final int GAME_MORE1 = 141;
	public static final int GAME_MORE2 = 142;
	/**
	 * STAGE_OUT_UP and STAGE_OUT_DOWN have different heights (106 and 66), but both sit in
	 * 512-by-128 slots.
	 */
	public static final int STAGE_OUT_UP = 143;
	
	public static final int STAGE_OUT_DOWN = 144;
	public static final int GRAVEL4 = 145;
	public static final int GRAVEL5 = 146;

	/**
	 * Each mode's DOWN images are a run of four consecutive ids, so DOWN1_MODEx + n is valid for n
	 * from 0 to 3. Because mode 4 has no run, the block after mode 3 (155) is mode 5 (159), not
	 * mode 4.
	 */
	public static final int DOWN1_MODE1 = 147;
	public static final int DOWN2_MODE1 = 148;
	public static final int DOWN3_MODE1 = 149;
	public static final int DOWN4_MODE1 = 150;
	public static final int DOWN1_MODE2 = 151;
	public static final int DOWN2_MODE2 = 152;
	public static final int DOWN3_MODE2 = 153;
	public static final int DOWN4_MODE2 = 154;
	public static final int DOWN1_MODE3 = 155;
	public static final int DOWN2_MODE3 = 156;
	public static final int DOWN3_MODE3 = 157;
	public static final int DOWN4_MODE3 = 158;
	public static final int DOWN1_MODE5 = 159;
	public static final int DOWN2_MODE5 = 160;
	public static final int DOWN3_MODE5 = 161;
	public static final int DOWN4_MODE5 = 162;

	/**
	 * CRAB1 and CRAB2 pass 4, matching the mode-4 set.
	 */
	public static final int CRAB1 = 163;
	public static final int CRAB2 = 164;
	/**
	 * B1 to B16 are consecutive, so B1 + n is valid for n from 0 to 15. For example, n = 15 gives
	 * 180, which is B16. All sixteen use the sizes 320, 320, 512, 512 and second argument 16.
	 */
	public static final int B1 = 165;
	public static final int B2 = 166;
	public static final int B3 = 167;
	public static final int B4 = 168;
	public static final int B5 = 169;
	public static final int B6 = 170;
	public static final int B7 = 171;
	public static final int B8 = 172;
	public static final int B9 = 173;
	public static final int B10 = 174;
	public static final int B11 = 175;
	public static final int B12 = 176;
	public static final int B13 = 177;
	public static final int B14 = 178;
	public static final int B15 = 179;
	public static final int B16 = 180;
	public static final int MUSIC_1 = 181;
	public static final int MUSIC_2 = 182;
	/**
	 * The stage strips alternate between DOWN and UP, so STAGE_1_DOWN + 2 × (k − 1) gives stage
	 * k's DOWN strip for k from 1 to 4. For example, k = 3 gives 187, which is STAGE_3_DOWN. Stage
	 * 5 does not follow this pattern, since its strips are at 115 and 116.
	 */
	public static final int STAGE_1_DOWN = 183;	
	public static final int STAGE_1_UP = 184;	
	public static final int STAGE_2_DOWN = 185;	
	public static final int STAGE_2_UP = 186;	
	public static final int STAGE_3_DOWN = 187;	
	public static final int STAGE_3_UP = 188;
	public static final int STAGE_4_DOWN = 189;	
	public static final int STAGE_4_UP = 190;
	public static final int STAGE_OUT8 = 191;
	public static final int STAGE_OUT9 = 192;

    /**
     * Every entry passes 1 as its first argument. In each entry, the second pair of sizes is the
     * power of two at or above the first pair: for example, 48 pairs with 64, 193 with 256, 317
     * with 512, and 800 with 1024. A new entry should follow the same pattern as its neighbours.
     */
    public GLTextures() {
		// array position matches the texture constants above
		Texture[] textureArray =
		{
				new Texture(1, 8, "blue.png", 48, 48, 64, 64),
				new Texture(1, 0, "brown.png", 48, 48, 64, 64),
				new Texture(1, 8, "green.png", 48, 48, 64, 64),
				new Texture(1, 8, "orange.png", 48, 48, 64, 64),
				new Texture(1, 8, "purple.png", 48, 48, 64, 64),
				new Texture(1, 8, "rose.png", 48, 48, 64, 64),
			    new Texture(1, 0, "white.png", 48, 48, 64, 64), // 6
				new Texture(1, 8, "yellow.png", 48, 48, 64, 64), // 7
				new Texture(1, 4, "direction_f.png", 192, 89,256, 128), // 8
				new Texture(1, 1, "bomb_7.png", 193, 164, 256, 256), // 9
				new Texture(1, 1, "bomb_1.png", 193, 164, 256, 256), new Texture(
						1, 1, "bomb_2.png", 193, 164, 256, 256), new Texture(1,
						1, "bomb_3.png", 193, 164, 256, 256), new Texture(1, 1,
						"bomb_4.png", 193, 164, 256, 256),
				new Texture(1, 16, "light.png", 480, 216, 512, 256), // 14
				new Texture(1, 16, "light1.png", 480, 216, 512, 256), // 15
						new Texture(1, 1, "bomb.png", 48, 48, 64, 64), // 16
						new Texture(1, 1, "stone.png", 48, 48, 64, 64), // 17
				new Texture(1, 1, "same.png", 48, 48, 64, 64), // 18
				new Texture(1, 1, "with.png", 48, 48, 64, 64), // 19
				new Texture(1, 1, "fire.png", 48, 48, 64, 64), // 20
						new Texture(1, 10, "stage_l1.png", 317, 82, 512, 128), // 21
				new Texture(1, 10, "stage_l2.png", 317, 82, 512, 128), // 22
				new Texture(1, 9, "cover_bg.jpg", 480, 800, 512, 1024), // 23
				new Texture(1, 16, "cover_bubble.png", 236, 147, 256, 256), // 24
						new Texture(1, 16, "playadvanced_1.png", 182, 182, 256,
								256), // 25
				new Texture(1, 16, "playadvanced_2.png", 182, 182, 256, 256), // 26
				new Texture(1, 16, "playclassic_1.png", 180, 180, 256, 256), // 27
				new Texture(1, 16, "playclassic_2.png", 180, 180, 256, 256), // 28
				new Texture(1, 3, "pressure.png", 480, 640, 512, 1024), // 29 压力条
				new Texture(1, 13, "stage_bg3.jpg", 480, 800, 512, 1024), // 30
						new Texture(1, 0, "restart_1.png", 96, 104, 128, 128), // 31
				new Texture(1, 0, "restart_2.png", 96, 104, 128, 128), // 32
				new Texture(1, 0, "restore_1.png", 171, 182, 256, 256), // 33
				new Texture(1, 0, "restore_2.png", 171, 182, 256, 256), // 34
						new Texture(1, 3, "direction.png", 220, 220, 256, 256), // 35
				new Texture(1, 0, "exit_1.png", 96, 104, 128, 128), // 36
				new Texture(1, 0, "exit_2.png", 96, 104, 128, 128), // 37
				new Texture(1, 0, "bg_black2.png", 480, 800, 512, 1024), // 38
						new Texture(1, 17, "style_pressed.png", 433, 175, 512,
								256), // 39
				new Texture(1, 0, "gravel1.png", 19, 19, 32, 32), // 40
				new Texture(1, 1, "fire_burning_1.png", 139, 153, 256, 256), // 41
				new Texture(1, 1, "fire_burning_2.png", 139, 153, 256, 256), // 42
				new Texture(1, 1, "fire_burning_3.png", 139, 153, 256, 256), // 43
				new Texture(1, 1, "fire_burning_4.png", 139, 153, 256, 256), // 44
				new Texture(1, 1, "fire_burning_5.png", 139, 153, 256, 256), // 45
				new Texture(1, 1, "fire_burning_6.png", 139, 153, 256, 256), // 46
				new Texture(1, 1, "fire_burning_7.png", 139, 153, 256, 256), // 47
				new Texture(1, 0, "gravel2.png", 19, 19, 32, 32), // 48
				new Texture(1, 0, "gravel3.png", 19, 19, 32, 32), // 49
				new Texture(1, 16, "light2.png", 480, 216, 512, 256), // 50
				new Texture(1, 16, "flash_m.png", 32, 32, 32, 32), // 51
				new Texture(1, 16, "flash_s.png", 25, 25, 32, 32), // 52
				new Texture(1, 16, "backgroundMusic_1.png", 48, 48, 64, 64), // 53 音乐按钮
				new Texture(1, 3, "game_bg1.jpg", 480, 800, 512, 1024), // 54
						new Texture(1, 3, "game_bg2.png", 480, 114, 512, 128), // 55
				new Texture(1, 0, "gameover_ice.png", 58, 58, 64, 64), // 56
				new Texture(1, 0, "gameover_ice_highlight.png", 58, 58, 64, 64), // 57
				new Texture(1, 11, "stage_bg1.jpg", 480, 800, 512, 1024), // 58
				new Texture(1, 0, "highlight.png", 48, 48, 64, 64), // 59 高亮
				new Texture(1, 1, "bomb_5.png", 193, 164, 256, 256), // 60
				new Texture(1, 16, "backgroundMusic_2.png", 48, 48, 64, 64), // 61
																				// 音乐按钮
				new Texture(1, 10, "stage_num3.png", 290, 36, 512, 64, 10), // 62
				new Texture(1, 10, "stage_num4.png", 290, 36, 512, 64, 10), // 63
				new Texture(1, 0, "level.png", 137, 46, 256, 64), // 64
				new Texture(1, 0, "levelcomplete.png", 448, 343, 512, 512), // 65
				new Texture(1, 0, "levelfail.png", 448, 343, 512, 512), // 66
				new Texture(1, 2, "loading.png", 452, 284, 512, 512), // 67
				new Texture(1, 10, "stage_num5.png", 290, 36, 512, 64, 10),
				new Texture(1, 16, "more_1.png", 154, 154, 256, 256), // 69
				new Texture(1, 16, "more_2.png", 154, 154, 256, 256), // 70
				new Texture(1, 16, "share_1.png", 136, 136, 256, 256), // 71
				new Texture(1, 16, "share_2.png", 136, 136, 256, 256), // 72
				new Texture(1, 12, "stage_bg2.jpg", 480, 800, 512, 1024), // 73
				new Texture(1, 16, "picklevel_1.png", 170, 170, 256, 256), // 74
				new Texture(1, 16, "picklevel_2.png", 170, 170, 256, 256), // 75
				new Texture(1, 10, "stage_adv.png", 189, 38, 256, 64), // 76
				new Texture(1, 10, "stage_cls.png", 189, 38, 256, 64), // 77
				new Texture(1, 0, "digit2.png", 340, 46, 512, 64, 10), // 78
				new Texture(1, 10, "stage_lock.png", 317, 82, 512, 128), // 79
				new Texture(1, 10, "stage_num1.png", 290, 36, 512, 64, 10), // 80
				new Texture(1, 10, "stage_num2.png", 290, 36, 512, 64, 10), // 81
				new Texture(1, 17, "stage_out_01.png", 404, 168, 512, 256), // 82
				new Texture(1, 17, "stage_out_02.png", 404, 168, 512, 256), // 83
				new Texture(1, 17, "stage_out_03.png", 404, 168, 512, 256), // 84
				new Texture(1, 17, "stage_out_04.png", 404, 168, 512, 256), // 85
				new Texture(1, 1, "bomb_6.png", 193, 164, 256, 256), // 86
				new Texture(1, 10, "stage_l3.png", 317, 82, 512, 128), // 87
				new Texture(1, 10, "stage_l4.png", 317, 82, 512, 128), // 88
				new Texture(1, 10, "stage_l5.png", 317, 82, 512, 128), // 89
				new Texture(1, 14, "stage_bg4.jpg", 480, 800, 512, 1024), // 90
				new Texture(1, 17, "stage_out_05.png", 404, 168, 512, 256), // 91
						new Texture(1, 1, "same_blue.png", 77, 77, 128, 128), // 92
				new Texture(1, 1, "same_brown.png", 77, 77, 128, 128), // 93
				new Texture(1, 1, "same_green.png", 77, 77, 128, 128), // 94
				new Texture(1, 1, "same_orange.png", 77, 77, 128, 128), // 95
						new Texture(1, 1, "same_purple.png", 77, 77, 128, 128), // 96
				new Texture(1, 1, "same_rose.png", 77, 77, 128, 128), // 97
				new Texture(1, 1, "same_white.png", 77, 77, 128, 128), // 98
				new Texture(1, 1, "same_yellow.png", 77, 77, 128, 128), // 99
				new Texture(1, 7, "little_dragon.png", 480, 155, 512, 256), // 100 小龙
				new Texture(1, 0, "stoplong_warning_1.png", 103, 97, 128, 128), // 101
				new Texture(1, 0, "stoplong_warning_2.png", 103, 97, 128, 128), // 102
				new Texture(1, 17, "stage_out_06.png", 404, 168, 512, 256), // 103

				new Texture(1, 17, "stage_out_advance.png", 480, 106, 512, 128), // 104
				// 过关背景
				new Texture(1, 17, "stage_out_bg.jpg", 480, 800, 512, 1024), // 105
				new Texture(1, 15, "stage_bg5.jpg", 480, 800, 512, 1024), // 106
				new Texture(1, 17, "stage_out_classic.png", 480, 106, 512, 128), // 107
				new Texture(1, 17, "stage_out_lock.png", 105, 130, 128, 256), // 108

				new Texture(1, 7, "direction.png", 220, 220, 256, 256), // 109
				new Texture(1, 7, "pressure.png", 480, 640, 512, 1024), // 110
				new Texture(1, 7, "game_bg1.jpg", 480, 800, 512, 1024), // 111
				new Texture(1, 7, "game_bg2.png", 480, 159, 512, 256), // 112
				new Texture(1, 7, "game_bg3.png", 480, 125, 512, 128), // 113
				new Texture(1, 7, "direction_f.png", 192, 89, 256, 128), // 114方向块
				new Texture(1, 15, "stage_5_down.jpg", 480, 113, 512, 128, true), // 115
				new Texture(1, 15, "stage_5_up.jpg", 480, 124, 512, 128, true), // 116
				new Texture(1, 8, "bg_black.png", 480, 800, 512, 1024), // 117
				new Texture(1, 3, "game_bg3.png", 480, 125, 512, 128), new Texture(1, 5, "direction.png", 220, 220,
						256, 256), new Texture(1, 5, "pressure.png", 480, 640, 512, 1024), new Texture(1, 5,
						"game_bg1.jpg", 480, 800, 512, 1024), new Texture(1, 5, "game_bg2.png", 480, 122, 512, 128),new Texture(1, 5, "game_bg3.png", 480, 125, 512, 128),
				new Texture(1, 6, "direction.png", 220, 220, 256, 256), new Texture(1, 6, "pressure.png", 480, 640,
						512, 1024), new Texture(1, 6, "game_bg1.jpg", 480, 800, 512, 1024), new Texture(1, 6,
						"game_bg2.png", 480, 101, 512, 128), new Texture(1, 6, "game_bg3.png", 480, 125, 512, 128),
				new Texture(1, 6, "pressure_f.png", 480, 43, 512, 64), // 129 压力条

				new Texture(1, 16, "exit_sure.png", 377, 335, 512, 512), // 130确认框信息
				new Texture(1, 3, "direction_f.png", 192, 89, 256, 128), // 131
				new Texture(1, 16, "bg_black2.png", 480, 800, 512, 1024), // 132
				new Texture(1, 5, "direction_f.png", 192, 89, 256, 128), // 133
				new Texture(1, 17, "stage_out_07.png", 404, 168, 512, 256), // 134
				new Texture(1, 6, "direction_f.png", 192, 89, 256, 128), // 135
				// 第四模式
				new Texture(1, 4, "direction.png", 220, 220, 256, 256), // 136

				new Texture(1, 4, "pressure.png", 480, 640, 512, 1024), // 137
				new Texture(1, 4, "game_bg1.jpg", 480, 800, 512, 1024), // 138
				new Texture(1, 4, "game_bg2.png", 480, 125, 512, 128), // 139
				new Texture(1, 4, "game_bg3.png", 480, 125, 512, 128), // 140
				new Texture(1, 0, "game_more_1.png", 96, 104, 128, 128), // 141
				new Texture(1, 0, "game_more_2.png", 96, 104, 128, 128), // 142
				new Texture(1, 17, "stage_out_up.jpg", 480, 106, 512, 128, true), // 143
				new Texture(1, 17, "stage_out_down.jpg", 480, 66, 512, 128, true), // 144
				new Texture(1, 0, "gravel4.png", 19, 19, 32, 32), // 145
				new Texture(1, 0, "gravel5.png", 19, 19, 32, 32), // 146
				new Texture(1, 3, "down1.png", 480, 155, 512, 256), 
				new Texture(1, 3, "down2.png", 480, 155, 512, 256), 
				new Texture(1, 3, "down3.png", 480, 155, 512, 256), 
				new Texture(1, 3, "down4.png", 480, 155, 512, 256), 
				new Texture(1, 5, "down1.png", 480, 155, 512, 256), 
				new Texture(1, 5, "down2.png", 480, 155, 512, 256), 
				new Texture(1, 5, "down3.png", 480, 155, 512, 256), 
				new Texture(1, 5, "down4.png", 480, 155, 512, 256), 
				new Texture(1, 6, "down1.png", 480, 155, 512, 256), 
				new Texture(1, 6, "down2.png", 480, 155, 512, 256), 
				new Texture(1, 6, "down3.png", 480, 155, 512, 256), 
				new Texture(1, 6, "down4.png", 480, 155, 512, 256), 
				new Texture(1, 7, "down1.png", 480, 155, 512, 256), 
				new Texture(1, 7, "down2.png", 480, 155, 512, 256), 
				new Texture(1, 7, "down3.png", 480, 155, 512, 256), 
				new Texture(1, 7, "down4.png", 480, 155, 512, 256), 
				new Texture(1, 4, "crab1.png", 49, 36, 64, 64), 
				new Texture(1, 4, "crab2.png", 49, 36, 64, 64),
				new Texture(1, 16, "b1.png", 320, 320, 512, 512),
				new Texture(1, 16, "b2.png", 320, 320, 512, 512),
				new Texture(1, 16, "b3.png", 320, 320, 512, 512),
				new Texture(1, 16, "b4.png", 320, 320, 512, 512),
				new Texture(1, 16, "b5.png", 320, 320, 512, 512),
				new Texture(1, 16, "b6.png", 320, 320, 512, 512),
				new Texture(1, 16, "b7.png", 320, 320, 512, 512),
				new Texture(1, 16, "b8.png", 320, 320, 512, 512),
				new Texture(1, 16, "b9.png", 320, 320, 512, 512),
				new Texture(1, 16, "b10.png", 320, 320, 512, 512),
				new Texture(1, 16, "b11.png", 320, 320, 512, 512),
				new Texture(1, 16, "b12.png", 320, 320, 512, 512),
				new Texture(1, 16, "b13.png", 320, 320, 512, 512),
				new Texture(1, 16, "b14.png", 320, 320, 512, 512),
				new Texture(1, 16, "b15.png", 320, 320, 512, 512),
				new Texture(1, 16, "b16.png", 320, 320, 512, 512),
				new Texture(1, 16, "music_1.png", 48, 48, 64, 64), // 音乐按钮
				new Texture(1, 16, "music_2.png", 48, 48, 64, 64),
				new Texture(1, 11, "stage_1_down.jpg", 480, 113, 512, 128, true),
				new Texture(1, 11, "stage_1_up.jpg", 480, 124, 512, 128, true),
				new Texture(1, 12, "stage_2_down.jpg", 480, 113, 512, 128, true),
				new Texture(1, 12, "stage_2_up.jpg", 480, 124, 512, 128, true),
				new Texture(1, 13, "stage_3_down.jpg", 480, 113, 512, 128, true),
				new Texture(1, 13, "stage_3_up.jpg", 480, 124, 512, 128, true),
				new Texture(1, 14, "stage_4_down.jpg", 480, 113, 512, 128, true),
				new Texture(1, 14, "stage_4_up.jpg", 480, 124, 512, 128, true),
				new Texture(1, 17, "stage_out_08.png", 404, 168, 512, 256),
				new Texture(1, 17, "stage_out_09.png", 404, 168, 512, 256),
		};
		// No loading set is built here, so null is passed in that position and every image goes in
		// through textureArray.
		Texture[] loadingTexture = null;

		// Registration happens inside the constructor, so the table is handed over as soon as a
		// GLTextures instance exists.
		registerTextures(loadingTexture, textureArray, null);
    }

}
