// Stand-in for the billing SDK's states and response codes.
package com.mobilehkcn.billingtest.impl;

public class Consts {
	public enum PurchaseState {
		PURCHASED, CANCELED
	}

	public enum ResponseCode {
		RESULT_OK, RESULT_BILLING_UNAVAILABLE
	}
}
