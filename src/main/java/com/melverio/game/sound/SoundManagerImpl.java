/*
 * Plays short effects through a SoundPool and background music through looping MediaPlayers, one
 * for each non-effect SoundType. The constructor loads every type and writes back the id that the
 * play and stop methods later use: a pool sample id for an effect, or an index into players for
 * music. getInstance builds one shared instance on its first call and ignores its arguments after
 * that.
 */
package com.melverio.game.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.melverio.game.global.Sounds;

public class SoundManagerImpl implements SoundManager {
	/**
	 * At most five effect streams play at once, on the music stream, with source quality 0.
	 */
	protected SoundPool _soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC,
			0);

	private MediaPlayer[] players;

	private int streamID;

	private static SoundManagerImpl INSTANCE;

	public static SoundManagerImpl getInstance(Context context,
			SoundType[] allSoundTypes) {
		if (INSTANCE == null) {
			synchronized (SoundManagerImpl.class) {
				if (INSTANCE == null) {
					INSTANCE = new SoundManagerImpl(context, allSoundTypes);
				}
			}
		}
		return INSTANCE;
	}

	public SoundManagerImpl(Context context, SoundType[] allSoundTypes) {
		// The first pass counts music types so the players array has exactly one slot for each.
		int k = 0;
		for (SoundType sound : allSoundTypes) {
			if (!sound.isEffect())
				k++;
		}

		players = new MediaPlayer[k];

		int i = 0;
		for (SoundType sound : allSoundTypes) {
			if (sound.isEffect()) {
				int soundId = _soundPool.load(context, sound.getResId(), 1);
				sound.setSoundId(soundId);
			} else {
				Context appcontext = context.getApplicationContext();
				MediaPlayer player = MediaPlayer.create(appcontext, sound.getResId());
				player.setLooping(true);
				player.setVolume(sound.volume(), sound.volume());
				player.setAudioStreamType(AudioManager.STREAM_MUSIC);
				players[i] = player;
				// For music the stored id is the array index; the second music type, for example,
				// gets 1.
				sound.setSoundId(i);
				i++;
			}
		}
	}

	@Override
	public void playSound(SoundType type) {
		if (type.isEffect()) {
			
			// Priority 1, no loop, normal rate. Only the Ice stream id is kept, so Ice is the only
			// effect that stopBackground can stop, and a later Ice play overwrites the id.
			int tempID = _soundPool.play(type.getSoundId(), type.volume(),
					type.volume(), 1, 0, 1.0f);
			
			if(type.equals(Sounds.Ice))
				streamID = tempID;	
		} else {
			playBackground(players[type.getSoundId()]);
		}

	}

	@Override
	public void stopBackground(SoundType type) {

		if (!type.isEffect()) {
			stopBackground(players[type.getSoundId()]);
		} else {
			if(type.equals(Sounds.Ice))
				_soundPool.stop(streamID);
		}

	}

	@Override
	public void stopAll() {
		// Pauses every music player; effects playing in the pool keep playing.
		for (int i = players.length - 1; i >= 0; i--) {
			stopBackground(players[i]);
		}
	}

	@Override
	public void stopSound(SoundType type) {
		
	}
	private void playBackground(MediaPlayer player) {
		try {
			if (!player.isPlaying()) {
				player.start();
			}
		} catch (IllegalStateException e) {
			// A call made in an invalid player state is logged and ignored rather than thrown to
			// the caller.
			e.printStackTrace();
		}

	}

	private void stopBackground(MediaPlayer player) {
		try {
			if (player.isPlaying()) {
				// Pausing instead of stopping keeps the player prepared, so the next playSound
				// resumes from where it paused.
				player.pause();
			}

		} catch (IllegalStateException e) {
			e.printStackTrace();
		}

	}

}
