/*
 * Drives the game through Player from the start screen into the style and level selection screens,
 * tapping screen points and checking which screen the activity reports and which textures the
 * latest frames drew. Each test builds its own Player and waits for GameStart first, so no state
 * carries between tests.
 */
package com.melverio.game.bubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.melverio.game.sprite.GameType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The style screen and the level screen, played through the activity. No level past 40 is ever
 * unlocked in these tests, so only the Forest tile is open.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectTest {

	/**
	 * Presses, moves through the midpoint, and releases at the same x, then advances two frames
	 * before the caller's next tap or check.
	 */
	private static void drag(Player player, float x, float fromY, float toY) {
		player.touch(MotionEvent.ACTION_DOWN, x, fromY);
		player.touch(MotionEvent.ACTION_MOVE, x, (fromY + toY) / 2);
		player.touch(MotionEvent.ACTION_MOVE, x, toY);
		player.touch(MotionEvent.ACTION_UP, x, toY);
		player.frames(2);
	}

	@Test
	public void styleScreenOpensUnlockedStylesScrollsAndSwitchesGameType() {
		Player player = new Player().until(ActivitySwitch.GameStart);
		player.tap(116, 406);
		player.until(ActivitySwitch.GameStyleChoose);
		assertTrue(player.drew(GLTextures.STAGE_OUT_CLASSIC));

		player.tap(100, 50);
		assertEquals(GameType.ADVANCED.ordinal(), player.activity.getGameType());
		assertTrue(player.drew(GLTextures.STAGE_OUT_ADVANCE));
		player.tap(380, 50);
		assertEquals(GameType.CLASSIC.ordinal(), player.activity.getGameType());

		// Before any drag, neither tap leaves GameStyleChoose.
		player.tap(240, 424);
		assertEquals(ActivitySwitch.GameStyleChoose, player.activity.getActivity());
		player.tap(240, 120);
		assertEquals(ActivitySwitch.GameStyleChoose, player.activity.getActivity());

		// After dragging from y 600 to 450, the same tap at (240, 120) that did nothing before now
		// opens Forest.
		drag(player, 240, 600, 450);
		player.tap(240, 120);
		player.until(ActivitySwitch.GameStageChoose);
		assertEquals(Style.Forest, player.activity.getGameStyle());
		assertEquals(0, player.activity.getHundred());
		assertTrue(player.drew(GLTextures.STAGE_BG1));

		// Each back steps one screen: stage choose to style choose, then to start.
		player.back();
		player.until(ActivitySwitch.GameStyleChoose).back();
		player.until(ActivitySwitch.GameStart);
	}

	@Test
	public void levelScreenStartsUnlockedLevelsScrollsAndGoesBack() {
		Player player = new Player().until(ActivitySwitch.GameStart);
		player.tap(116, 406);
		player.until(ActivitySwitch.GameStyleChoose).tap(240, 214);
		player.until(ActivitySwitch.GameStageChoose);
		assertTrue(player.drew(GLTextures.STAGE_LOCK));

		// As on the style screen, these taps leave the level screen in place until the drag below.
		player.tap(240, 711);
		player.tap(240, 125);
		assertEquals(ActivitySwitch.GameStageChoose, player.activity.getActivity());
		player.back();
		player.until(ActivitySwitch.GameStyleChoose).tap(240, 214);
		player.until(ActivitySwitch.GameStageChoose);

		// After dragging up 50 pixels, the tap at (240, 125) starts level 1.
		drag(player, 240, 500, 450);
		player.tap(240, 125);
		player.until(ActivitySwitch.Game);
		assertEquals(1, player.activity.getLevel());
		assertEquals(Style.Forest, player.activity.getGameStyle());
	}
}
