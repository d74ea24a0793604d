/*
 * Checks the loading screen and each start-menu button through Player, which taps pixels on a 480
 * x 800 surface. The play buttons start the last level saved for their game type, and pick level
 * opens the style screen. Share and more start intents, and the two toggles at the top right
 * switch effects and background music. Back shows the featured dialog, and the music moves to the
 * next track after a minute of game time.
 */
package com.melverio.game.bubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;

import com.melverio.game.bubblemaniac.R;
import com.melverio.game.global.Preference;
import com.melverio.game.sprite.GameType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The loading screen and the start menu, played through the activity.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	@Test
	public void loadingScreenBouncesTheBallsThenOpensTheStartMenu() {
		// One frame shows the loading screen's LOADING texture; until then waits for the start
		// menu and its buttons.
		Player player = new Player();
		player.frames(1);
		assertEquals(ActivitySwitch.GameLoading, player.activity.getActivity());
		assertTrue(player.drew(GLTextures.LOADING));
		player.until(ActivitySwitch.GameStart);
		assertTrue(player.drew(GLTextures.PLAYCLASSIC1));
		assertTrue(player.drew(GLTextures.PICKLEVEL1));
	}

	@Test
	public void playClassicOpensTheLastClassicLevelPlayed() {
		Player player = new Player().until(ActivitySwitch.GameStart);
		// Saving 3 as both unlocked and last played makes play classic at (401, 188) start it;
		// clearing seen keeps only textures from the new screen.
		Preference.setMaxLevel(player.activity, 3, GameType.CLASSIC.ordinal());
		Preference.setLastTimeLevel(player.activity, 3, GameType.CLASSIC.ordinal());
		player.seen.clear();
		player.tap(401, 188);
		player.until(ActivitySwitch.Game);
		assertEquals(3, player.activity.getLevel());
		assertEquals(GameType.CLASSIC.ordinal(), player.activity.getGameType());
		assertTrue(player.drew(GLTextures.GAME_BG1_MODE1));
		// No BOMB texture is bound, as the classic level shows no prop bubbles.
		assertFalse(player.seen.contains(GLTextures.BOMB + 1));
	}

	@Test
	public void playAdvancedOpensTheLastAdvancedLevelWithPropBubbles() {
		Player player = new Player().until(ActivitySwitch.GameStart);
		// Level 41 of the advanced type, through (81, 129); startLevel's style formula gives
		// Glacier, drawn with the MODE3 background, and bomb and fire textures show its prop
		// bubbles.
		Preference.setMaxLevel(player.activity, 41, GameType.ADVANCED.ordinal());
		Preference.setLastTimeLevel(player.activity, 41, GameType.ADVANCED.ordinal());
		player.seen.clear();
		player.tap(81, 129);
		player.until(ActivitySwitch.Game);
		assertEquals(41, player.activity.getLevel());
		assertEquals(GameType.ADVANCED.ordinal(), player.activity.getGameType());
		assertEquals(Style.Glacier, player.activity.getGameStyle());
		assertTrue(player.drew(GLTextures.GAME_BG1_MODE3));
		assertTrue(player.seen.contains(GLTextures.BOMB + 1));
		assertTrue(player.seen.contains(GLTextures.FIRE + 1));
	}

	@Test
	public void pickLevelOpensTheStyleScreen() {
		Player player = new Player().until(ActivitySwitch.GameStart);
		// (116, 406) is pick level; the style screen draws STAGE_OUT_BG.
		player.tap(116, 406);
		player.until(ActivitySwitch.GameStyleChoose);
		assertTrue(player.drew(GLTextures.STAGE_OUT_BG));
	}

	@Test
	public void shareOffersTheShareText() {
		Player player = new Player().until(ActivitySwitch.GameStart);
		// (263, 530) is share; the chooser wraps an ACTION_SEND that carries share_content, as
		// onMessage builds it.
		player.tap(263, 530);
		Intent chooser = shadowOf(player.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(player.activity.getString(R.string.share_content),
				send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void moreOpensTheStoreOrSaysThereIsNone() {
		Player player = new Player().until(ActivitySwitch.GameStart);
		// (362, 400) is more, whose link uses the market scheme.
		player.tap(362, 400);
		Intent store = shadowOf(player.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market", store.getData().getScheme());

		// With checkActivities on, Robolectric throws ActivityNotFoundException when no activity
		// takes the intent, so onMessage's catch shows the no_android_market toast.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		player.tap(362, 400);
		assertEquals(player.activity.getString(R.string.no_android_market),
				ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void effectsToggleSwitchesTheEffectsOffAndOn() {
		Player player = new Player().until(ActivitySwitch.GameStart);
		// Effects start on; (444, 30) turns them off, so that tap's own button sound is not played
		// and MUSIC_2 is drawn, and a second tap brings back the sound and MUSIC_1.
		Preference.setMusic(player.activity, true);
		player.soundPool().clearPlayed();
		player.tap(444, 30);
		assertFalse(Preference.isSoundEffortEnable(player.activity));
		assertTrue(player.drew(GLTextures.MUSIC_2));
		assertFalse(player.soundPool().wasResourcePlayed(R.raw.button));

		player.tap(444, 30);
		assertTrue(Preference.isSoundEffortEnable(player.activity));
		assertTrue(player.drew(GLTextures.MUSIC_1));
		assertTrue(player.soundPool().wasResourcePlayed(R.raw.button));

		// a press that starts on another button toggles nothing where it is let go
		player.touch(MotionEvent.ACTION_DOWN, 263, 530);
		player.touch(MotionEvent.ACTION_UP, 444, 30);
		assertTrue(Preference.isSoundEffortEnable(player.activity));
	}

	@Test
	public void musicToggleSwitchesTheBackgroundTrackOffAndOn() {
		Player player = new Player().until(ActivitySwitch.GameStart);
		// The stored value is the 1-based track, so track - 1 indexes tracks().
		int track = Preference.isBGSoundEffortEnable(player.activity);
		assertTrue(player.tracks()[track - 1].isPlaying());

		// (380, 30) sets the preference to 0 and stops the track; a second tap turns on track 1,
		// at index 0.
		player.tap(380, 30);
		assertEquals(0, Preference.isBGSoundEffortEnable(player.activity));
		assertFalse(player.tracks()[track - 1].isPlaying());
		assertTrue(player.drew(GLTextures.BACKGROUNDMUSIC_2));

		player.tap(380, 30);
		assertEquals(1, Preference.isBGSoundEffortEnable(player.activity));
		assertTrue(player.tracks()[0].isPlaying());
	}

	@Test
	public void backOnTheStartMenuShowsTheFeaturedDialog() {
		// Back on the start menu stays there and logs exactly one featured dialog, number 0.
		Player player = new Player().until(ActivitySwitch.GameStart);
		ShadowLog.clear();
		player.back();
		assertEquals(ActivitySwitch.GameStart, player.activity.getActivity());
		assertEquals(1, ShadowLog.getLogsForTag("FeaturedHelper").size());
		assertEquals("featured dialog 0", ShadowLog.getLogsForTag("FeaturedHelper").get(0).msg);
	}

	@Test
	public void backgroundMusicMovesToTheNextTrackAfterAMinute() {
		Player player = new Player().until(ActivitySwitch.GameStart);
		// Track 1 survives a trip to the style screen and back; after 61 frames of 1000 ms pass
		// the minute, the next opening shows track 2 playing and track 1 stopped.
		Preference.setBGSound(player.activity, 1);
		player.tap(116, 406);
		player.until(ActivitySwitch.GameStyleChoose).back();
		player.until(ActivitySwitch.GameStart);
		assertEquals(1, Preference.isBGSoundEffortEnable(player.activity));

		player.frames(61, 1000);
		player.tap(116, 406);
		player.until(ActivitySwitch.GameStyleChoose);
		assertEquals(2, Preference.isBGSoundEffortEnable(player.activity));
		assertFalse(player.tracks()[0].isPlaying());
		assertTrue(player.tracks()[1].isPlaying());
	}
}
