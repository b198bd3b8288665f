/*
 * Passes each install-referrer broadcast to two other referrer receivers in turn, then to
 * ReferrerReceiver, which saves the shortened referrer and forwards it to analytics.
 */
package com.branerix.df2;

import android.content.Context;
import android.content.Intent;

import com.branerix.api.tracker.ReferrerReceiver;
import com.sponsorpay.sdk.android.advertiser.InstallReferrerReceiver;

public class DefenderReferrerReceiver extends ReferrerReceiver {
	@Override
	public void onReceive(Context context, Intent intent){
		//sponsorpay
        InstallReferrerReceiver spInstallReferrerReceiver = new InstallReferrerReceiver();
        // Each receiver gets a fresh instance along with the same context and intent.
        spInstallReferrerReceiver.onReceive(context, intent);
    	
    	//dornelio
        com.dornelio.receiver.InstallReferrerReceiver installReferrerReceiver = new com.dornelio.receiver.InstallReferrerReceiver();
        installReferrerReceiver.onReceive(context, intent);
        
        //other, analytics
		super.onReceive(context, intent);
	}
}
