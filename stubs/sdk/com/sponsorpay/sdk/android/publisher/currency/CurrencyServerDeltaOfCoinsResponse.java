// Stand-in for the SponsorPay currency server's answer with the coins earned since a transaction.
package com.sponsorpay.sdk.android.publisher.currency;

public class CurrencyServerDeltaOfCoinsResponse extends CurrencyServerAbstractResponse {
	private final double _deltaOfCoins;
	private final String _latestTransactionId;

	public CurrencyServerDeltaOfCoinsResponse(double deltaOfCoins, String latestTransactionId) {
		_deltaOfCoins = deltaOfCoins;
		_latestTransactionId = latestTransactionId;
	}

	public double getDeltaOfCoins() {
		return _deltaOfCoins;
	}

	public String getLatestTransactionId() {
		return _latestTransactionId;
	}
}
