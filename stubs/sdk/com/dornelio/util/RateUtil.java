// Part of the DorneLio promotion SDK: opens the game's page in the store.
package com.dornelio.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class RateUtil {

	public static void Rate(Activity activity) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse(PublisherType.CURRENT.getSharePrefix() + activity.getPackageName())));
	}
}
