/*
 * Contract for game analytics: generic events, level-progress events carrying level and score, and
 * session calls where start opens, commit sends and stop ends.
 */
package com.branerix.api.tracker;

public interface EventTracker {
	public void logEvent(String category, String action, String label, int eventValue);	
	
	public void logLevelEnter(int level);
	public void logLevelRetry(int level);	
	public void logLevelPass(int level, int score);
	public void logLevelFailed(int level, int score);
	public void logLevelSkip(int level, int score);
		
	public void start();		
	public void start(int dispatchPeriod);
	public void stop();	
	public void commit();
}
