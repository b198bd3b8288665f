/*
 * Handles an install broadcast by reading the referrer extra, taking the utm_source value as the
 * advertising type and the utm_medium value as the source package. It stores both in a private
 * preferences file with the install-post flag reset to 0, then reports the install and the app's
 * package names through Command. When there is no referrer or no match, the values stay "direct"
 * and an empty package.
 */
package com.dornelio.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.dornelio.DorneLio;
import com.dornelio.command.Command;
import com.dornelio.util.DeviceInformation;
import com.dornelio.util.Util;

import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;

public class InstallReferrerReceiver extends BroadcastReceiver {

	/**
	 * Each value is captured lazily up to the next ampersand, so a parameter placed last without a
	 * trailing & does not match; e.g. "utm_source=ad&utm_medium=com.x&k=1" yields "ad" and
	 * "com.x".
	 */
	private static final Pattern UTM_SOURCE_REF_PATTERN = Pattern.compile(".*utm_source=(.+?)&.*"); 
	private static final Pattern UTM_MEDIUM_REF_PATTERN = Pattern.compile(".*utm_medium=(.+?)&.*");

	private static final String EXTRAS_KEY_REFERRER = "referrer";

	public static final String STATE_FROM_PACKAGE = "fromPackage";
	public static final String STATE_TO_PACKAGE = "toPackage";
	public static final String STATE_ADV_TYPE = "adv_type";
	public static final String STATE_INSTALL_POST_SUCCESSFUL = "install_post_successful";

	public static final String PREFERENCES_FILE_NAME = "DorneLioAdvertiserState";

	@Override
	public void onReceive(Context context, Intent intent) {
		// Sets the application context only when none is set yet, so later DorneLio calls have
		// one.
		if(DorneLio.getContext() == null) {
			DorneLio.setDorneLioContext(context.getApplicationContext());
		}

		String fromPackage = "";
		String advertisingType = "direct";

		Bundle extras = intent.getExtras();
		if(extras != null) {
			String referrer = extras.getString(EXTRAS_KEY_REFERRER);
			if(!Util.isEmpty(referrer)) {
				Matcher matcherUtmSource =  UTM_SOURCE_REF_PATTERN.matcher(referrer);
				Matcher matcherUtmMedium =  UTM_MEDIUM_REF_PATTERN.matcher(referrer);

				if(matcherUtmSource.find()) {
					advertisingType = matcherUtmSource.group(1);
				}

				if(matcherUtmMedium.find()) {
					fromPackage = matcherUtmMedium.group(1);
				}

				if(Util.isEmpty(advertisingType)) {
					advertisingType = "other";
					fromPackage = referrer;
				}
			}
		}

		SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_FILE_NAME, Context.MODE_PRIVATE); 
		SharedPreferences.Editor prefsEditor = preferences.edit();

		DeviceInformation.getDeviceInformation(context);

		prefsEditor.putString(STATE_FROM_PACKAGE, fromPackage);
		prefsEditor.putString(STATE_ADV_TYPE, advertisingType);
		prefsEditor.putInt(STATE_INSTALL_POST_SUCCESSFUL, 0);
		// commit writes synchronously, so the stored state is on disk before the commands below
		// run.
		prefsEditor.commit();

		try {
			Command.InstalledFromAd(fromPackage, context.getPackageName(), advertisingType);
			Command.SendAppPackageNames(context);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
