/*
 * Connects billing callbacks to the game: billing support is reported to GameActivity and
 * completed purchases are credited through Shop, while purchase-request and restore responses are
 * ignored.
 */
package com.branerix.df2;

import android.os.Handler;

import com.branerix.df2.game.Shop;
import com.mobilehkcn.billingtest.impl.Consts;
import com.mobilehkcn.billingtest.impl.PurchaseObserver;
import com.mobilehkcn.billingtest.request.RequestPurchase;
import com.mobilehkcn.billingtest.request.RestoreTransactions;
import com.mobilehkcn.billingtest.security.VerifiedPurchase;

public class DefenderPurchaseObserver extends PurchaseObserver {
	private GameActivity _activity;
	
	public DefenderPurchaseObserver(GameActivity activity, Handler handler){
		super(activity, handler);
		_activity = activity;
	}

	@Override
	public void onBillingSupported(boolean supported) {
		_activity.setSupportPurchaseFlag(supported);
	}
	
	@Override
	public void onPurchaseStateChange(VerifiedPurchase vp) {
		// Credits an item only for a PURCHASED state whose order id DataProvider's checkBillID
		// accepts; the developer payload must be a decimal integer, read as the rate passed to
		// Shop.purchaseItem, or parseInt throws.
		if (vp.purchaseState == Consts.PurchaseState.PURCHASED) {
			if(DataProvider.getDP().checkBillID(vp.orderId)){
				int rate = Integer.parseInt(vp.developerPayload);
				String productId = vp.productId;
				Shop.purchaseItem(rate, productId);				
			}
		}
	}

	@Override
	public void onRequestPurchaseResponse(RequestPurchase request,
			Consts.ResponseCode responseCode) {
		
	}

	@Override
	public void onRestoreTransactionsResponse(RestoreTransactions request,
			Consts.ResponseCode responseCode) {
		
	}

}
