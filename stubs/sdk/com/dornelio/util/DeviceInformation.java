// Stand-in for the DorneLio promotion SDK's device report: the model and system the promotion
// server would be told about.
package com.dornelio.util;

import android.content.Context;
import android.os.Build;

public class DeviceInformation {

	public static String getDeviceInformation(Context context) {
		return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
	}
}
