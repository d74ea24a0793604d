package com.melverio.game.bubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.melverio.game.global.Preference;
import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.Texture;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.game.sprite.Action;
import com.melverio.game.sprite.Bubble;
import com.melverio.game.sprite.GameType;
import com.melverio.game.sprite.Props;
import com.melverio.game.sprite.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * The rules under the jobs, on the running game: a bubble lands on a grid laid out by hand
 * through the game's own Bubble.addNew. Slots 0 to 8 are the top row, 9 to 16 the row below it.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	private static final int NONE = 0;

	private Player player;

	/** Empties the grid, then places bubbles as {slot, colour, prop} triples. */
	private void grid(int[]... bubbles) {
		if (player == null) {
			player = new Player().until(ActivitySwitch.GameStart).play(1);
		}
		for (int i = 0; i < 120; i++) {
			player.mode().setBubble(i, null);
		}
		player.mode().getDownBubbles().clear();
		for (int[] b : bubbles) {
			player.mode().setBubble(b[0], bubble(b[0], b[1], b[2]));
		}
	}

	private Bubble bubble(int slot, int color, int prop) {
		Bubble bubble = new Bubble(player.game(), player.mode());
		bubble.init(player.textures(), color, prop, State.Adhesion, slot);
		return bubble;
	}

	private static int prop(Props prop) {
		return prop.ordinal() + 14;
	}

	private void land(int slot, int color, int prop) {
		bubble(slot, color, prop).addNew(slot);
	}

	/** Which of the slots hold a bubble, as a string of 1s and 0s. */
	private String held(int... slots) {
		StringBuilder held = new StringBuilder();
		for (int slot : slots) {
			held.append(player.mode().getBubbleArray(slot) != null ? '1' : '0');
		}
		return held.toString();
	}

	@Test
	public void threeOfAColourClearAndWhatNoLongerHangsDrops() {
		grid(new int[] { 4, 0, NONE });
		land(5, 0, NONE);
		assertEquals("11", held(4, 5));

		grid(new int[] { 0, 2, NONE }, new int[] { 3, 0, NONE }, new int[] { 4, 0, NONE },
				new int[] { 12, 1, NONE });
		Bubble hanging = player.mode().getBubbleArray(12);
		land(5, 0, NONE);
		assertEquals("10000", held(0, 3, 4, 5, 12));
		assertEquals(4, player.mode().getDownBubbles().size());
		assertSame(Action.DROP, hanging.getAction());
		assertSame(State.Down, hanging.getState());
		assertEquals(Arrays.asList(2), player.mode().getAllColors());
	}

	@Test
	public void propBubblesClearTheirShapes() {
		// fire: its six neighbours, whatever their colours, each falling once
		grid(new int[] { 0, 4, NONE }, new int[] { 4, 0, NONE }, new int[] { 6, 2, NONE },
				new int[] { 14, 3, NONE });
		land(5, 0, prop(Props.Fire));
		assertEquals("10000", held(0, 4, 5, 6, 14));
		assertEquals(4, player.mode().getDownBubbles().size());

		// bomb: a cleared bomb takes its neighbours
		grid(new int[] { 0, 7, NONE }, new int[] { 3, 0, NONE }, new int[] { 4, 0, prop(Props.Bomb) },
				new int[] { 12, 5, NONE }, new int[] { 13, 6, NONE });
		land(5, 0, NONE);
		assertEquals("100000", held(0, 3, 4, 5, 12, 13));
		// a bomb next to it goes off in turn and goes too
		grid(new int[] { 2, 1, NONE }, new int[] { 3, 7, prop(Props.Bomb) },
				new int[] { 4, 0, prop(Props.Bomb) }, new int[] { 13, 0, NONE });
		land(5, 0, NONE);
		assertEquals("00000", held(2, 3, 4, 5, 13));

		// same: a cleared same bubble takes every bubble of its colour
		grid(new int[] { 0, 1, NONE }, new int[] { 1, 0, NONE }, new int[] { 3, 0, NONE },
				new int[] { 4, 0, prop(Props.Same) }, new int[] { 8, 2, NONE });
		land(5, 0, NONE);
		assertEquals("100001", held(0, 1, 3, 4, 5, 8));

		// with: joins a group of any colour
		grid(new int[] { 3, 0, NONE }, new int[] { 4, 1, prop(Props.With) });
		land(5, 0, NONE);
		assertEquals("000", held(3, 4, 5));

		// stone: clears nothing and stays
		grid(new int[] { 3, 0, NONE }, new int[] { 4, 0, NONE });
		land(5, -1, prop(Props.Stone));
		assertEquals("111", held(3, 4, 5));

		// left and right: the rest of the row to that side
		grid(new int[] { 0, 1, NONE }, new int[] { 1, 2, NONE }, new int[] { 2, 0, prop(Props.Left) },
				new int[] { 3, 0, NONE }, new int[] { 7, 3, NONE });
		land(4, 0, NONE);
		assertEquals("000001", held(0, 1, 2, 3, 4, 7));
		grid(new int[] { 1, 1, NONE }, new int[] { 4, 0, NONE }, new int[] { 5, 0, prop(Props.Right) },
				new int[] { 7, 2, NONE }, new int[] { 8, 3, NONE });
		land(3, 0, NONE);
		assertEquals("100000", held(1, 3, 4, 5, 7, 8));
	}

	@Test
	public void unlockedLevelOnlyRisesAndALastLevelOfOneFallsBackToIt() {
		Context context = RuntimeEnvironment.getApplication();
		int advanced = GameType.ADVANCED.ordinal();
		int classic = Preference.getMaxLevel(context, GameType.CLASSIC.ordinal());
		int max = Preference.getMaxLevel(context, advanced) + 1;
		Preference.setMaxLevel(context, max, advanced);
		Preference.setMaxLevel(context, max - 1, advanced);
		Preference.setMaxLevel(context, 321, advanced);
		assertEquals(max, Preference.getMaxLevel(context, advanced));
		assertEquals(classic, Preference.getMaxLevel(context, GameType.CLASSIC.ordinal()));

		Preference.setLastTimeLevel(context, 1, advanced);
		assertEquals(max, Preference.getLastTimeLevel(context, advanced));
	}

	@Test
	public void everyPictureOfTheTextureTableLoads() {
		player = new Player();
		for (Texture texture : player.textures().getTextures()) {
			texture.ensureLoad(player.gl.gl);
			assertTrue(texture.getFullFileName(), texture._isLoaded);
		}
	}

	@Test
	public void animationShowsEachFrameForItsTimeAndEnds() {
		player = new Player().until(ActivitySwitch.GameStart);
		Bitmap[] frames = new Bitmap[3];
		for (int i = 0; i < frames.length; i++) {
			frames[i] = new Bitmap(player.textures(), i, ScaleType.KeepRatio);
		}
		AnimationFrameHandler once = new AnimationFrameHandler(player.game());
		AnimationFrameHandler loop = new AnimationFrameHandler(player.game());
		once.init("once", frames, 3, false, 200);
		loop.init("loop", frames, 2, true, 200);
		assertTrue(once.getState());
		assertSame(frames[0], once.getCurrentAnimationFrame());

		player.frames(1, 450);
		assertSame(frames[2], once.getCurrentAnimationFrame());
		assertSame(frames[0], loop.getCurrentAnimationFrame());
		player.frames(1, 200);
		assertTrue(once.isAnimationOver());
		assertSame(frames[2], once.getCurrentAnimationFrame());
		assertTrue(!loop.isAnimationOver());

		once.stop();
		assertTrue(!once.getState());
	}
}
