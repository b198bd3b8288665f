package com.branerix.game.sound;

/**
 * One sound of the game: its raw resource, whether it is an effect (false marks a background
 * track, which loops) and its volume. An effect marked overlap may sound several times at once;
 * any other effect cuts its previous play short.
 */
public class SoundType {
	public final int rawId;
	public final boolean effect;
	/**
	 * Used for both channels; SoundPool and MediaPlayer take values from 0 to 1.
	 */
	public final float volume;
	public final boolean overlap;

	public SoundType(int rawId, boolean effect, float volume) {
		this(rawId, effect, volume, false);
	}

	public SoundType(int rawId, boolean effect, float volume, boolean overlap) {
		this.rawId = rawId;
		this.effect = effect;
		this.volume = volume;
		this.overlap = overlap;
	}
}
