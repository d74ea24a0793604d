package com.melverio.game.bubble;

import com.melverio.game.opengl.Bitmap;

/**
 * Plays frames on the game's clock, so a pause holds the animation.
 */
public class AnimationFrameHandler {

	private BubbleGameView _game;
	private Bitmap[] _frames;
	private int _count;
	private boolean _loop;
	private int _frameMillis;
	private long _startTime;
	private boolean _state = false;

	public AnimationFrameHandler(BubbleGameView game) {
		_game = game;
	}

	/**
	 * Starts over the first count frames of frames, each shown for frameMillis.
	 */
	public void init(String name, Bitmap[] frames, int count, boolean loop, int frameMillis) {
		_frames = frames;
		_count = count;
		_loop = loop;
		_frameMillis = frameMillis;
		_startTime = _game.getGameTime();
		_state = true;
	}

	public boolean getState() {
		return _state;
	}

	public void stop() {
		_state = false;
	}

	private long elapsedFrames() {
		return (_game.getGameTime() - _startTime) / _frameMillis;
	}

	public Bitmap getCurrentAnimationFrame() {
		long frame = elapsedFrames();
		if (_loop) {
			frame %= _count;
		} else if (frame >= _count) {
			frame = _count - 1;
		}
		return _frames[(int) frame];
	}

	/**
	 * A looping animation never ends.
	 */
	public boolean isAnimationOver() {
		return !_loop && elapsedFrames() >= _count;
	}
}
