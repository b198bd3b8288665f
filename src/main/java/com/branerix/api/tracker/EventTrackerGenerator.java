/*
 * Lazily builds one shared StandardEventTracker; whichever of get or init runs first fixes the
 * context and account, and later arguments are ignored.
 */
package com.branerix.api.tracker;

import android.content.Context;

public class EventTrackerGenerator {
	private static EventTracker _instance = null;
	
	public static synchronized EventTracker get(Context context, String account){
		if(_instance == null) init(context, account);
		return _instance;
	}
	
	public static synchronized EventTracker init(Context context, String account){
		if(_instance == null) _instance = new StandardEventTracker(context, account);
		return _instance;
	}
}
