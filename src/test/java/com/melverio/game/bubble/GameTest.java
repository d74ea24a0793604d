/*
 * Drives whole levels through Player: level() unlocks up to level 5, turns sound effects on and
 * walks the menus to a chosen level, then each test taps, shoots or waits on the game clock. It
 * then checks the running mode's state, the textures bound, the sounds played, the saved
 * preferences and the intents started. Taps are pixels on the 480 x 800 surface that Player sets
 * up.
 */
package com.melverio.game.bubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;

import com.melverio.game.bubblemaniac.R;
import com.melverio.game.global.Preference;
import com.melverio.game.sprite.Bubble;
import com.melverio.game.sprite.GameState;
import com.melverio.game.sprite.GameType;
import com.melverio.game.sprite.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Levels played through the activity. Levels 1 and 2 are one row of one colour, so a shot
 * clears them; level 5 is one row of three colours in turn, so no shot clears anything.
 */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

	private static final int CLASSIC = GameType.CLASSIC.ordinal();

	private static Player level(int level) {
		Player player = new Player().until(ActivitySwitch.GameStart);
		// The unlocked level is kept per game type; 5 lets level 5 be picked.
		Preference.setMaxLevel(player.activity, 5, CLASSIC);
		Preference.setMusic(player.activity, true);
		// play taps the stage row at y = 171 + 90 * (level - 1), so level 5 is the row at y 531.
		return player.play(level);
	}

	/** The first touch starts play and its release shoots straight up. */
	private static void shootUp(Player player) {
		player.tap(242, 400);
		// 40 frames of 16 ms give the shot 640 ms of game time to fly and land.
		player.frames(40);
	}

	/** The ceiling drops until the lowest bubble passes the fail line, and the panel shows. */
	private static void lose(Player player) {
		shootUp(player);
		// 150 frames of 1000 ms each run 150 s of game time in large steps.
		player.frames(150, 1000);
		assertEquals(GameState.Fail, player.mode().getGameState());
		// drew looks only at textures bound in the latest frame, while seen gathers them across
		// frames.
		assertTrue(player.drew(GLTextures.LEVEL_FAIL));
	}

	/**
	 * Down starts play, the moves aim right, and up shoots; the loop follows the shot for at most
	 * 120 frames while it moves, keeping its largest x.
	 */
	@Test
	public void touchAimsAndShootsTheBubbleWhichReboundsAndSticks() {
		Player player = level(5);
		assertEquals(GameState.Waiting, player.mode().getGameState());
		player.touch(MotionEvent.ACTION_DOWN, 242, 400);
		assertEquals(GameState.Playing, player.mode().getGameState());
		player.touch(MotionEvent.ACTION_MOVE, 300, 500);
		player.touch(MotionEvent.ACTION_MOVE, 470, 600);
		player.touch(MotionEvent.ACTION_UP, 470, 600);
		Bubble shot = Bubble.theball;
		assertSame(State.Moving, shot.getState());

		float right = 0;
		for (int i = 0; i < 120 && shot.getState() == State.Moving; i++) {
			player.frames(1);
			right = Math.max(right, shot.getX());
		}
		// Past x 400 on the 480-wide surface, then ending left of that peak, means the shot
		// reached the right side and came back.
		assertTrue(right > 400);
		assertTrue(shot.getX() < right);
		assertSame(State.Adhesion, shot.getState());
		// The landed shot sits in the grid at its own index, below the top row's slots 0 to 8.
		assertSame(shot, player.mode().getBubbleArray(shot.getIndex()));
		assertTrue(shot.getIndex() >= 9);
	}

	@Test
	public void ceilingDropsWithWarningsAndBubblesFlashWhenLow() {
		Player player = level(5);
		shootUp(player);
		// Clears earlier sounds, so the warning sound must come from the next 8 frames of 1000 ms.
		player.soundPool().clearPlayed();
		player.frames(8, 1000);
		assertTrue(player.drew(GLTextures.STOPLONG_WARNING1));
		assertTrue(player.soundPool().wasResourcePlayed(R.raw.timeout_warning));

		// The top bubble's y is kept before 160 frames of 16 ms (2.56 s); the drop must play the
		// pressure sound, show a gravel texture and move that bubble by 24 * sqrt(3), about 41.57.
		Bubble top = player.mode().getBubbleArray(0);
		float y = top.getY();
		player.seen.clear();
		player.frames(160, 16);
		assertTrue(player.soundPool().wasResourcePlayed(R.raw.pressure));
		assertTrue(player.seen.contains(GLTextures.GRAVEL1 + 1) || player.seen.contains(GLTextures.GRAVEL2 + 1)
				|| player.seen.contains(GLTextures.GRAVEL3 + 1) || player.seen.contains(GLTextures.GRAVEL4 + 1)
				|| player.seen.contains(GLTextures.GRAVEL5 + 1));
		assertEquals(y - 24 * Math.sqrt(3), top.getY(), 0.01);

		// Another 90 s leaves the level in play; short frames then catch the HIGHLIGHT texture.
		player.frames(90, 1000);
		assertEquals(GameState.Playing, player.mode().getGameState());
		player.seen.clear();
		player.frames(90, 16);
		assertTrue(player.seen.contains(GLTextures.HIGHLIGHT + 1));
	}

	@Test
	public void bubblesReachingTheBottomQuarterLoseTheLevel() {
		Player player = level(5);
		lose(player);
		// On the fail panel, (343, 357) shares through a chooser.
		player.tap(343, 357);
		Intent chooser = shadowOf(player.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());

		// (237, 385) replays the same level 5 from its waiting state.
		player.tap(237, 385);
		player.frames(2);
		assertEquals(GameState.Waiting, player.mode().getGameState());
		assertEquals(5, player.activity.getLevel());

		lose(player);
		// (136, 357) leaves for the start menu.
		player.tap(136, 357);
		player.until(ActivitySwitch.GameStart);
	}

	@Test
	public void anEmptyGridWinsAndUnlocksTheNextLevel() {
		Player player = level(1);
		shootUp(player);
		// The win is set by the end of shootUp's 40 frames; the complete panel needs 200 more.
		assertEquals(GameState.Success, player.mode().getGameState());
		player.frames(200);
		assertTrue(player.drew(GLTextures.LEVEL_COMPLETE));
		// Winning saves level 2 as both unlocked and last played.
		assertTrue(Preference.getMaxLevel(player.activity, CLASSIC) >= 2);
		assertEquals(2, Preference.getLastTimeLevel(player.activity, CLASSIC));

		// The same (237, 385) spot now goes on to level 2; a bubble in slot 8 shows its grid was
		// built.
		player.tap(237, 385);
		player.frames(2);
		assertEquals(2, player.activity.getLevel());
		assertEquals(GameState.Waiting, player.mode().getGameState());
		assertNotNull(player.mode().getBubbleArray(8));
	}

	@Test
	public void pausePanelResumesRestartsShowsMoreAndExits() {
		Player player = level(5);
		shootUp(player);
		ShadowLog.clear();
		// (67, 750) is the pause button; pausing logs featured dialog 1 and draws the panel with
		// RESTART1.
		player.tap(67, 750);
		assertTrue(player.game().isPaused());
		assertEquals("featured dialog 1", ShadowLog.getLogsForTag("FeaturedHelper").get(0).msg);
		assertTrue(player.drew(GLTextures.RESTART1));
		// (240, 311) resumes play.
		player.tap(240, 311);
		assertFalse(player.game().isPaused());

		// Back also pauses; (104, 472) then restarts the level to waiting.
		player.back();
		assertTrue(player.game().isPaused());
		player.tap(104, 472);
		player.frames(2);
		assertFalse(player.game().isPaused());
		assertEquals(GameState.Waiting, player.mode().getGameState());

		shootUp(player);
		player.tap(67, 750);
		// (376, 472) opens the store link and (240, 472) leaves for the start menu.
		player.tap(376, 472);
		assertEquals(Intent.ACTION_VIEW, shadowOf(player.activity).getNextStartedActivity().getAction());
		player.tap(240, 472);
		player.until(ActivitySwitch.GameStart);
	}

	@Test
	public void backAfterTheGameEndsReturnsToTheStartMenu() {
		Player player = level(1);
		shootUp(player);
		// Back with the level already won still reaches the start menu.
		player.back();
		player.until(ActivitySwitch.GameStart);
	}

	@Test
	public void progressLastsFromOneStartToTheNext() {
		Player player = level(1);
		shootUp(player);
		player.frames(2);

		// A second activity reads the same preferences, so play classic at (401, 188) opens level
		// 2, saved by the first win.
		Player next = new Player().until(ActivitySwitch.GameStart);
		next.tap(401, 188);
		next.until(ActivitySwitch.Game);
		assertEquals(2, next.activity.getLevel());
		assertTrue(Preference.getMaxLevel(next.activity, CLASSIC) >= 2);
	}
}
