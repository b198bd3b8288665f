package com.branerix.game.sound;

import android.content.Context;

public class SoundFactory {
	private static SoundManager _manager;

	/**
	 * The first call loads the sounds; later calls share the same manager.
	 */
	public static synchronized SoundManager getInstance(Context context, SoundType[] sounds) {
		if (_manager == null) {
			// The sounds of later calls are ignored; only the first call's list is loaded.
			_manager = new SoundManager(context.getApplicationContext(), sounds);
		}
		return _manager;
	}
}
