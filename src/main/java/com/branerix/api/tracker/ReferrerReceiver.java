/*
 * Receives install-referrer broadcasts, shortens the referrer to source/medium, saves it through
 * EventTrackerPrefs, then lets the analytics receiver handle the same intent.
 */
package com.branerix.api.tracker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.apps.analytics.AnalyticsReceiver;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReferrerReceiver extends AnalyticsReceiver {
	/**
	 * Matches only when utm_medium follows utm_source directly and is itself followed by '&';
	 * otherwise the raw referrer is stored. Example: utm_source=abc&utm_medium=cpc&utm_term=x
	 * becomes abc/cpc.
	 */
	private static final Pattern REF_PATTERN = Pattern.compile(".*?utm_source=(.+?)&utm_medium=(.+?)&.*?");
	
  @Override  
  public void onReceive(Context context, Intent intent) {
    Bundle extras = intent.getExtras();
    if (extras != null) {
      String referrerString = extras.getString("referrer");
      if (referrerString != null) {
    	  StringBuilder sb = new StringBuilder();
    	  Matcher matcher = REF_PATTERN.matcher(referrerString);
    	  if(matcher.find()){
    		  sb.append(matcher.group(1));
    		  sb.append("/");
    		  sb.append(matcher.group(2));
    		  referrerString = sb.toString();
    	  }
    	  
    	  EventTrackerPrefs.saveReferrerString(context.getApplicationContext(), referrerString);
      }
    }
    
    super.onReceive(context, intent);
  }
}
