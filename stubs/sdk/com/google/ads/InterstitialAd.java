// Stand-in for the AdMob SDK's full-screen ad: no ad network here, so every load is answered
// with NO_FILL and nothing is shown.
package com.google.ads;

import android.app.Activity;

public class InterstitialAd implements Ad {
	private AdListener _listener;

	public InterstitialAd(Activity activity, String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		_listener = listener;
	}

	public void loadAd(AdRequest request) {
		if (_listener != null) {
			// The listener hears NO_FILL before loadAd returns; the real SDK answers later.
			_listener.onFailedToReceiveAd(this, AdRequest.ErrorCode.NO_FILL);
		}
	}

	public void stopLoading() {
	}
}
