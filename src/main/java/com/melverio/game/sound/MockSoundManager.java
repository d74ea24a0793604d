/*
 * SoundManager whose methods all do nothing, for running the game without audio.
 */
package com.melverio.game.sound;

public class MockSoundManager implements SoundManager {

	@Override
	public void playSound(SoundType type) {

	}

	@Override
	public void stopBackground(SoundType type) {

	}

	@Override
	public void stopAll(){
		
	}
	
	@Override
	public void stopSound(SoundType type) {

	}

}
