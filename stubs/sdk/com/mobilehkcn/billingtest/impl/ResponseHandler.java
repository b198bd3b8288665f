// Stand-in for the billing response handler: it keeps the observer the store would answer.
package com.mobilehkcn.billingtest.impl;

public class ResponseHandler {
	private static PurchaseObserver _observer;

	public static synchronized void register(PurchaseObserver observer) {
		_observer = observer;
	}
}
