package com.melverio.game.bubble;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashSet;

/**
 * The game's start for a person at the shell (see README): Robolectric hosts the activity, the GL
 * stand-in plays the renderer until the loading screen hands over, and the screen that shows is
 * printed with the pictures its last frame drew.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() {
		Player player = new Player().until(ActivitySwitch.GameStart);
		GLTextures textures = new GLTextures();
		System.out.println("screen: " + player.activity.getActivity());
		for (int name : new LinkedHashSet<Integer>(player.gl.bound)) {
			System.out.println("  draws " + textures.getGLTexture(name - 1).fileName);
		}
	}
}
