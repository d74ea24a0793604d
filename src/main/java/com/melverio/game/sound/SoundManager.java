/*
 * Contract for starting and stopping game sounds described by SoundType.
 */
package com.melverio.game.sound;

public interface SoundManager {
	public void playSound(SoundType type);
	
	public void stopBackground(SoundType type);

	public void stopAll();
	
	public void stopSound(SoundType type);
}
