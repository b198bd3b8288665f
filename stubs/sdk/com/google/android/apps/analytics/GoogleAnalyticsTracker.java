// Stand-in for the Google Analytics SDK: no analytics server here, so every call is written to
// the Android log under the tag "GoogleAnalyticsTracker".
package com.google.android.apps.analytics;

import android.content.Context;
import android.util.Log;

public class GoogleAnalyticsTracker {
	private static final String TAG = "GoogleAnalyticsTracker";
	private static final GoogleAnalyticsTracker INSTANCE = new GoogleAnalyticsTracker();

	public static GoogleAnalyticsTracker getInstance() {
		return INSTANCE;
	}

	public void startNewSession(String account, Context context) {
		Log.i(TAG, "startNewSession " + account);
	}

	public void startNewSession(String account, int dispatchPeriod, Context context) {
		Log.i(TAG, "startNewSession " + account + " every " + dispatchPeriod + " s");
	}

	public void stopSession() {
		Log.i(TAG, "stopSession");
	}

	public boolean dispatch() {
		Log.i(TAG, "dispatch");
		return true;
	}

	public void trackEvent(String category, String action, String label, int value) {
		Log.i(TAG, "trackEvent " + category + " " + action + " " + label + " " + value);
	}

	public void trackPageView(String page) {
		Log.i(TAG, "trackPageView " + page);
	}
}
