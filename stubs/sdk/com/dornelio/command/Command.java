// Stand-in for the DorneLio promotion SDK's server commands: there is no promotion server here,
// so each report is only noted in the log.
package com.dornelio.command;

import android.content.Context;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;

public class Command {

	public static void InstalledFromAd(String fromPackage, String toPackage, String advType)
			throws UnsupportedEncodingException {
		Log.i("DorneLio", "installed from=" + URLEncoder.encode(fromPackage, "UTF-8") + " to="
				+ toPackage + " type=" + URLEncoder.encode(advType, "UTF-8"));
	}

	public static void SendAppPackageNames(Context context) throws JSONException {
		JSONArray names = new JSONArray();
		names.put(0, context.getPackageName());
		Log.i("DorneLio", "packages " + names);
	}
}
