/*
 * Describes one sound: its raw resource id, whether it is a short effect or looping music, and a
 * volume that defaults to 1. SoundManagerImpl fills in the sound id after it loads the sound.
 */
package com.melverio.game.sound;

public class SoundType {

	public SoundType(int resId, boolean isEffect) {
		this(resId, isEffect, 1f);
	}

	public SoundType(int resId, boolean isEffect, float volume) {
		_rawId = resId;
		_isEffect = isEffect;
		_volume = volume;
	}

	public int getResId() {
		return _rawId;
	}

	public boolean isEffect() {
		return _isEffect;
	}

	private float _volume;

	private int _rawId;

	private boolean _isEffect;

	/**
	 * Its meaning depends on _isEffect: a SoundPool sample id for an effect, an index into players
	 * for music; it is 0 until set.
	 */
	private int _soundId;

	public void setSoundId(int id) {
		_soundId = id;
	}

	public float volume() {
		return _volume;
	}

	public int getSoundId() {
		return _soundId;
	}

	public void stop() {

	}

}
