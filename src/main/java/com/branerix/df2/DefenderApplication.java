/*
 * Registers the app with the SponsorPay advertiser SDK when the process starts, ignoring any
 * Throwable so startup continues.
 */
package com.branerix.df2;

import android.app.Application;

import com.sponsorpay.sdk.android.advertiser.SponsorPayAdvertiser;

public class DefenderApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

    	try{
    	    SponsorPayAdvertiser.register(this);
    	}catch(Throwable t){

    	}
    }
}
