/*
 * Holds one static tracker that init creates, and every log method forwards to it. init must run
 * before any of them, or they hit a null tracker.
 */
package com.branerix.game.util;

import android.content.Context;

import com.branerix.api.tracker.EventTracker;
import com.branerix.api.tracker.EventTrackerGenerator;

/**
 * The game's event log: sessions, stage results, levels and purchases, handed to the tracker.
 */
public class EventUtil {
	private static final String ACCOUNT = "YOUR_ANALYTICS_ACCOUNT";

	private static EventTracker _tracker;

	public static void init(Context context) {
		_tracker = EventTrackerGenerator.get(context.getApplicationContext(), ACCOUNT);
	}

	public static void logStart() {
		_tracker.start();
	}

	/**
	 * The label handed to the tracker is always null, so only the category, action and value are
	 * recorded.
	 */
	public static void logEvent(String category, String action, int value) {
		_tracker.logEvent(category, action, null, value);
	}

	public static void dispatch() {
		_tracker.commit();
	}

	public static void logExit() {
		_tracker.stop();
	}
}
