// Stand-in for the SponsorPay advertiser SDK: there is no SponsorPay server here, so the
// install is only noted in the log.
package com.sponsorpay.sdk.android.advertiser;

import android.content.Context;
import android.util.Log;

public class SponsorPayAdvertiser {

	public static void register(Context context) {
		Log.i("SponsorPay", "register " + context.getPackageName());
	}
}
