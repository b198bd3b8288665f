// Stand-in for the in-app billing service: there is no store here, so billing is never
// supported and no purchase is ever requested or paid.
package com.mobilehkcn.billingtest.impl;

import android.content.Context;

public class BillingService {

	public void setContext(Context context) {
	}

	public boolean checkBillingSupported() {
		return false;
	}

	public boolean requestPurchase(String productId, String developerPayload) {
		return false;
	}
}
