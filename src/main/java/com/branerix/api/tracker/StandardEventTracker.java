/*
 * Implements EventTracker on the Google Analytics tracker singleton, using the context, account
 * and package name taken at construction. Each call into the analytics tracker sits in a try block
 * that discards any exception, so tracking problems are not passed on to the game. The level
 * helpers all route through logEvent with fixed category and label strings.
 */
package com.branerix.api.tracker;

import android.content.Context;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;

public class StandardEventTracker implements EventTracker {	
	private Context _context = null;
	private GoogleAnalyticsTracker _tracker = null;
	private String _packageName = null;
	private String _account = null;

	StandardEventTracker(Context context, String account){
		try{
			_context = context;
			_account = account;
			_tracker = GoogleAnalyticsTracker.getInstance();			
			_packageName = _context.getPackageName();
		}catch(Exception e){
			return;
		}
	}

	public void start() {
		try{
			_tracker.startNewSession(_account, _context);
			trackStart();
		}catch(Exception e){
			
		}
	}

	public void start(int dispatchPeriod) {
		try{
			_tracker.startNewSession(_account, dispatchPeriod, _context);
			trackStart();
		}catch(Exception e){
			
		}
	}

	public void stop() {
		try{
			_tracker.stopSession();
		}catch(Exception e){
			
		}
	}
	
	public void commit(){
		try{
			_tracker.dispatch();
		}catch(Exception e){
			
		}
	}

	public void logEvent(String category, String action, String label,
			int eventValue) {
		try{
			_tracker.trackEvent(category, action, label, eventValue);			
		}catch(Exception e){
			
		}
	}
	
	public void logLevelEnter(int level){
		logEvent("level_enter", String.valueOf(level), "enter", level);
	}
	
	public void logLevelRetry(int level){
		logEvent("level_retry", String.valueOf(level), "retry", level);
	}

	/**
	 * Pass, fail and skip send the score as the event value, while enter and retry send the level
	 * itself; logLevelPass(3, 1200) sends (level_pass, 3, pass, 1200).
	 */
	public void logLevelPass(int level, int score) {
		logEvent("level_pass", String.valueOf(level), "pass", score);		
	}

	public void logLevelFailed(int level, int score) {
		logEvent("level_failed", String.valueOf(level), "failed", score);
	}

	public void logLevelSkip(int level, int score) {		
		logEvent("level_skip", String.valueOf(level), "skip", score);
	}
	
	/**
	 * Records a page view for the path /<package name>/start each time a session starts.
	 */
	private void trackStart(){
		try{
			StringBuilder sb = new StringBuilder();
			sb.append("/");
			sb.append(_packageName);
			sb.append("/start");
			_tracker.trackPageView(sb.toString());
		}catch(Exception e){
			
		}
	}
}
