// Stand-in for the SponsorPay publisher SDK: the offer wall is an activity that shows nothing,
// and the currency server answers that no crystals were earned.
package com.sponsorpay.sdk.android.publisher;

import android.content.Context;
import android.content.Intent;

import com.sponsorpay.sdk.android.publisher.currency.CurrencyServerDeltaOfCoinsResponse;
import com.sponsorpay.sdk.android.publisher.currency.SPCurrencyServerListener;

public class SponsorPayPublisher {

	public static Intent getIntentForOfferWallActivity(Context context, String userId) {
		return new Intent(context, OfferWallActivity.class).putExtra("userId", userId);
	}

	public static void requestNewCoins(Context context, String userId,
			SPCurrencyServerListener listener, String transactionId, String securityToken,
			String currencyId) {
		listener.onSPCurrencyDeltaReceived(new CurrencyServerDeltaOfCoinsResponse(0,
				transactionId));
	}
}
