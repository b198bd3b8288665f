/*
 * Keeps one game clock in static fields, so all instances share it. updateFrame starts the clock
 * on its first call, then adds real elapsed time each frame, capped at 50 ms, but adds nothing
 * while paused. resume re-marks wall time so that time spent paused is not counted. getGameTime
 * and getLastSpanTime read the total and the latest frame delta, and drawFrame is left to
 * subclasses.
 */
package com.branerix.game.opengl;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;

import javax.microedition.khronos.opengles.GL10;

public abstract class AbstractGame {
	
	/** 游戏Handler */
	protected static Handler _handler = null;
	private static boolean _isGamePaused = false;
	
	private boolean _isGameStarted = false;
	
	/** 上一帧的游戏记时 */
	private static long _lastGameTime = 0;
	
	/** 游戏开始到当前的游戏记时，暂停期间不增加 */
	private static long _totalGameTime = 0;
	
	/**
	 * Wall-clock time of the last advance, the base for the next delta.
	 */
	private static long _prevMarkForTotal;
	
	protected Resources _res = null;
	
	public AbstractGame(Context context, Handler hand) {
		_res = context.getResources();
		_handler = hand;
	}
	
	public static Handler getHandler() {
		return _handler;
	}
	
	/**
	 * 更新游戏记时，每帧的增量最多50毫秒
	 */
	public synchronized void updateFrame() {
		if (!_isGameStarted) {
			_prevMarkForTotal = System.currentTimeMillis();
			_totalGameTime = 0L;
			_isGameStarted = true;
		}
		// Records the previous total before advancing so getLastSpanTime returns this frame's
		// delta. A paused frame therefore reports 0.
		_lastGameTime = _totalGameTime;
		if (!_isGamePaused) {
			
			long currentTimeMarkForTotal = System.currentTimeMillis();
			long delta = currentTimeMarkForTotal - _prevMarkForTotal;
			
			// Example: after a 300 ms stall only 50 ms is added, so game objects never jump
			// further than one capped step.
			if (delta > 50) delta = 50;
			
			_totalGameTime += delta;
			_prevMarkForTotal = currentTimeMarkForTotal;
		}
	}
	
	/**
	 * 暂停游戏
	 */
	public static synchronized void pause() {
		_isGamePaused = true;
	}
	
	/**
	 * 唤醒游戏
	 */
	public static synchronized void resume() {
		_isGamePaused = false;
		// Re-marking here keeps the paused interval out of the next delta.
		_prevMarkForTotal = System.currentTimeMillis();
	}
	
	/**
	 * 游戏是否暂停
	 * @return
	 */
	public static synchronized boolean isPaused() {
		return _isGamePaused;
	}
	
	public static long getGameTime() {
		// Negative totals, for instance from resetGameTime(-100), read as 0.
		return _totalGameTime >= 0L ? _totalGameTime : 0L;
	}
	
	public static long getLastSpanTime() {
		long result = _totalGameTime - _lastGameTime;
		if (result < 0L) result = 0L;
		return result;
	}
	
	/**
	 * 将游戏记时重置为0
	 */
	public static void resetGameTime() {
		_totalGameTime = 0;
		_lastGameTime = _totalGameTime;
		_prevMarkForTotal = System.currentTimeMillis();
	}
	
	/**
	 * The clock restarts at startTime, and getLastSpanTime reads 0 until the next updateFrame.
	 */
	public static void resetGameTime(long startTime) {
		_totalGameTime = startTime;
		_lastGameTime = _totalGameTime;
		_prevMarkForTotal = System.currentTimeMillis();
	}
	
	abstract public void drawFrame(GL10 gl);
	
}
