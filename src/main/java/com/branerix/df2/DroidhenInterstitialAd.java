/*
 * Wraps an interstitial ad with a small state machine that limits how often loads start.
 * loadIfNeeded decides from the status and the time since the last load began, the posted runnable
 * starts the load and marks it Loading, and the ad listener moves it to Ready, to Failed or, after
 * dismissal, to Idle.
 */
package com.branerix.df2;

import android.app.Activity;
import android.os.Handler;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;

public class DroidhenInterstitialAd extends InterstitialAd {
	private static final long TIME_INTERVAL_AFTER_RECEIVED = 1800000;
	private static final long TIME_INTERVAL_AFTER_FAILED = 120000;
	/**
	 * Created with the object, so loads run on the constructing thread's looper.
	 */
	Handler refreshHandler = new Handler();
	private long _lastLoadAdTime;
	private Status _status;
	
	
	private void loadAd(){
		refreshHandler.post(new Runnable(){
			@Override
			public void run() {
				try{
				AdRequest adRequest = new AdRequest();
				adRequest.addTestDevice("8413F0BE27B98B55BFD2BECF0639C23A");
				loadAd(adRequest);
				_status = Status.Loading;
				_lastLoadAdTime = System.currentTimeMillis();}catch(Throwable t){}
			}
		});
	}
	
	/**
	 * Loading never starts another load; after a failure at time 0, a call after 120 s retries,
	 * and a ready ad is reloaded after 30 minutes.
	 */
	public void loadIfNeeded(){
		if(_status == null || _status == Status.Idle){
			loadAd();
		}else if(_status == Status.Ready){
			if(System.currentTimeMillis() - _lastLoadAdTime > TIME_INTERVAL_AFTER_RECEIVED){
				loadAd();
			}
		}else if(_status == Status.Failed){
			if(System.currentTimeMillis() - _lastLoadAdTime > TIME_INTERVAL_AFTER_FAILED){
				loadAd();
			}
		}
	}
	
	public DroidhenInterstitialAd(Activity activity, String adUnitId){
		super(activity, adUnitId);
		setAdListener(new AdListener(){
			@Override
			public void onPresentScreen(Ad ad) {}

			@Override
			public void onDismissScreen(Ad ad) {
				_status = Status.Idle;
			}

			@Override
			public void onReceiveAd(Ad ad) {
				if(_status == Status.Loading){
					_status = Status.Ready;
				}
			}

			@Override
			public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
				if(_status == Status.Loading){
					_status = Status.Failed;
				}
			}

			@Override
			public void onLeaveApplication(Ad ad) {}
		});
	}
	
	@Override
	public void stopLoading(){
		super.stopLoading();		
		_status = Status.Idle;
	}
	
	public enum Status{
		Idle,
		Loading,
		Ready,
		Failed
	}
}
