// Stand-in for the SponsorPay currency server's answer.
package com.sponsorpay.sdk.android.publisher.currency;

public abstract class CurrencyServerAbstractResponse {
}
