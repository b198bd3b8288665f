// Stand-in for the DorneLio promotion SDK's entry point: there is no promotion server here, so
// the catalog and the interstitial show nothing, there is never anything new, and registration
// and the interval mode are only noted in the log.
package com.dornelio;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class DorneLio {
	private static Context _context;

	public static Context getContext() {
		return _context;
	}

	public static void setDorneLioContext(Context context) {
		_context = context;
	}

	public static void setIntervalMode(IntervalMode mode) {
		Log.i("DorneLio", "interval " + mode);
	}

	public static void register(Context context) {
		setDorneLioContext(context.getApplicationContext());
		Log.i("DorneLio", "register " + context.getPackageName());
	}

	public static boolean hasNew(Context context) {
		return false;
	}

	public static void showCatalog(Activity activity, boolean hideAds) {
		Log.i("DorneLio", "catalog");
	}

	public static void showInterstitial(Activity activity, boolean hideAds) {
	}
}
