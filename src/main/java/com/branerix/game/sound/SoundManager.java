package com.branerix.game.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.branerix.df2.Param;

import java.util.HashMap;

/**
 * Plays background tracks through looping media players and effects through a sound pool. Music
 * follows Param.MUSIC_FLAG and effects Param.SOUND_EFFECT_FLAG. Called from the GL and the UI
 * thread, so every method is synchronized.
 */
public class SoundManager {
	/**
	 * At most 8 effect streams sound at once.
	 */
	private final SoundPool _pool = new SoundPool(8, AudioManager.STREAM_MUSIC, 0);
	private final HashMap<SoundType, Integer> _effects = new HashMap<SoundType, Integer>();
	private final HashMap<SoundType, Integer> _streams = new HashMap<SoundType, Integer>();
	private final HashMap<SoundType, MediaPlayer> _tracks = new HashMap<SoundType, MediaPlayer>();

	SoundManager(Context context, SoundType[] sounds) {
		for (SoundType sound : sounds) {
			if (sound.effect) {
				// load works in the background; a play before it ends may be silent.
				_effects.put(sound, _pool.load(context, sound.rawId, 1));
			} else {
				MediaPlayer player = MediaPlayer.create(context, sound.rawId);
				// create gives null when the resource can't be prepared, and that track then never
				// plays.
				if (player != null) {
					player.setLooping(true);
					player.setVolume(sound.volume, sound.volume);
					_tracks.put(sound, player);
				}
			}
		}
	}

	/**
	 * A background track already playing goes on; an effect starts anew.
	 */
	public synchronized void playSound(SoundType sound) {
		if (sound == null) {
			return;
		}
		if (sound.effect) {
			Integer id = _effects.get(sound);
			if (!Param.SOUND_EFFECT_FLAG || id == null) {
				return;
			}
			Integer stream = _streams.get(sound);
			if (stream != null && !sound.overlap) {
				_pool.stop(stream);
			}
			_streams.put(sound, _pool.play(id, sound.volume, sound.volume, 1, 0, 1f));
		} else {
			MediaPlayer player = _tracks.get(sound);
			// MUSIC_FLAG is read on each call, so switching music on takes effect at the next
			// playSound.
			if (Param.MUSIC_FLAG && player != null && !player.isPlaying()) {
				player.start();
			}
		}
	}

	/**
	 * Pauses every background track where it is and stops the effects.
	 */
	public synchronized void stopAll() {
		for (MediaPlayer player : _tracks.values()) {
			if (player.isPlaying()) {
				// pause, not stop: a stopped player would need preparing again before start.
				player.pause();
			}
		}
		for (Integer stream : _streams.values()) {
			_pool.stop(stream);
		}
		// With the map empty, the next play of each effect starts without stopping anything.
		_streams.clear();
	}

	/**
	 * Rewinds a background track, so its next play starts from the beginning.
	 */
	public synchronized void resetBackground(SoundType sound) {
		MediaPlayer player = sound == null ? null : _tracks.get(sound);
		if (player != null) {
			player.seekTo(0);
		}
	}

	public synchronized void stopBackground(SoundType sound) {
		MediaPlayer player = sound == null ? null : _tracks.get(sound);
		if (player != null && player.isPlaying()) {
			player.pause();
			// Only a playing track is rewound here; a paused one keeps its place, unlike
			// resetBackground.
			player.seekTo(0);
		}
	}
}
