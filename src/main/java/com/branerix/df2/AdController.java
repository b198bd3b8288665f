/*
 * Manages one banner AdView held in a static field. initAd binds it to the ad_pause view of the
 * activity's layout and loads an ad while keeping it hidden; showAd and hideAd then toggle its
 * visibility, and showAd also places the banner in its RelativeLayout parent by one of the
 * position constants. initAd must run before hideAd or showAd, which read the static field
 * directly.
 */
package com.branerix.df2;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.HashSet;
import java.util.Set;

public class AdController {
	public final static AdController INSTANCE = new AdController();
	
	public final static int DOWN_MID = 0;
	public final static int DOWN_LEFT = 1;
	public final static int HIDE = 2;
	public final static int SHOW = 3;
	public final static int TOP_MID = 4;
   
	public static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	private static final long serialVersionUID = 1L;
	/**
	 * Keywords attached to every request built by loadAd.
	 */
	public static final Set<String> KEYWORDS = new HashSet<String>();
	
	static {
		KEYWORDS.add("sport");
		KEYWORDS.add("adventure");
	}   
	
	public static AdView adView;
	public static void initAd(Activity activity) {
		adView=(AdView)activity.findViewById(R.id.ad_pause);
		loadAd();
	}
	
	@SuppressWarnings("unused")
    private void showAdInLayout(Activity activity, LinearLayout view) {
		 AdView adView = new AdView(activity, AdSize.BANNER, AD_UNIT_ID);

         // Add the AdView to the view hierarchy. The view will have no size
         // until the ad is loaded.
         LayoutParams adViewParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
         view.setGravity(Gravity.CENTER_HORIZONTAL);
         view.addView(adView, adViewParams);

         loadAd(adView, View.VISIBLE);
	}
	 /**
	  * Builds a request carrying KEYWORDS, starts loading it into the view and sets the given
	  * visibility, so a banner passed GONE loads without being seen.
	  */
	 private static void loadAd(AdView view, int showType) {
		 AdRequest request = new AdRequest();
         request.setKeywords(KEYWORDS); 

         // Load an ad into the AdMob banner view.
         view.loadAd(request);
         view.setVisibility(showType);
	}
	 
	private static void loadAd() {
		 loadAd(adView, View.GONE);
	}
	
	public static void hideAd(){
		// isShown is false when the view or any ancestor is not visible, so the call is skipped
		// then.
		if(adView.isShown()){
			adView.setVisibility(View.GONE);
		}
	}
	
	public static void showAd(int id){
		// Acts only while the banner is not shown and Param.isShowAd is set. Ids other than the
		// three positions, such as HIDE or SHOW, add no rule, leaving the banner at the parent's
		// top-left.
		if(!adView.isShown()&& Param.isShowAd){
			RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			switch(id){
			case TOP_MID:
				params.addRule(RelativeLayout.CENTER_HORIZONTAL);
				params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				break;
			case DOWN_LEFT:
				params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				break;
			case DOWN_MID:
				params.addRule(RelativeLayout.CENTER_HORIZONTAL);
				params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				break;
			}
			adView.setLayoutParams(params);
			adView.setVisibility(View.VISIBLE);
		}
	}
}
