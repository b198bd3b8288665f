// Stand-in for the AdMob SDK's banner view: no ad network here, so it loads nothing and shows an
// empty view that the game can place, show and hide.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View implements Ad {

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
	}

	public void loadAd(AdRequest request) {
	}
}
