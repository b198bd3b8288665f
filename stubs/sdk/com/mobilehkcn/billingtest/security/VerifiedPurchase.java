// Stand-in for the billing SDK's verified purchase, as the store would deliver it.
package com.mobilehkcn.billingtest.security;

import com.mobilehkcn.billingtest.impl.Consts;

public class VerifiedPurchase {
	public Consts.PurchaseState purchaseState;
	public String orderId;
	public String productId;
	public String developerPayload;

	public VerifiedPurchase(Consts.PurchaseState purchaseState, String orderId, String productId,
			String developerPayload) {
		this.purchaseState = purchaseState;
		this.orderId = orderId;
		this.productId = productId;
		this.developerPayload = developerPayload;
	}
}
