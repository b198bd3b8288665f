/*
 * Stores the install referrer text in a private shared-preferences file so other code can read it
 * back later.
 */
package com.branerix.api.tracker;

import android.content.Context;
import android.content.SharedPreferences;

public class EventTrackerPrefs {
	protected static final String DATA_FILE_NAME = "et_data";
	protected static final String DATA_REFERRER_STRING_KEY = "ref";
	
	private static SharedPreferences _eventTrackerPrefs = null;
			
	/**
	 * Caches the preferences handle from the first context given; later contexts are not used.
	 */
	private static void ensureInit(Context context){
		if(_eventTrackerPrefs == null){
			_eventTrackerPrefs = context.getSharedPreferences(DATA_FILE_NAME, Context.MODE_PRIVATE);
		}
	}
	
	public synchronized static String getReferrerString(Context context){
		ensureInit(context);
		// Returns an empty string until a referrer has been saved.
		return _eventTrackerPrefs.getString(DATA_REFERRER_STRING_KEY, "");
	}
	
	protected synchronized static void saveReferrerString(Context context, String referrerString){
		ensureInit(context);
		SharedPreferences.Editor editor = _eventTrackerPrefs.edit();
		editor.putString(DATA_REFERRER_STRING_KEY, referrerString);
		editor.commit();
	}
}
