// Stand-in for the Airpush ad SDK: no ad network here, so it pushes and shows nothing.
package com.idxf.tpoq136333;

import android.content.Context;

public class Airpush {

	public interface OptinListener {
	}

	public interface AdListener {
	}

	public static void setOptinListener(OptinListener listener) {
	}

	public Airpush(Context context, AdListener listener) {
	}

	public void startPushNotification(boolean testMode) {
	}

	public void startIconAd() {
	}

	public void startSmartWallAd() {
	}
}
