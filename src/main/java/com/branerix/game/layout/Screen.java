/*
 * Describes a screen size. The width and height are ordered by orientation, so equal sizes match
 * in either orientation. isSupported records the device size as CURRENT_SCREEN and checks it
 * against the _excluded list. setBounds updates a size and tells the bitmap and coordinate scalers
 * to recompute.
 */
package com.branerix.game.layout;

import com.branerix.game.opengl.scale.BmpScaler;
import com.branerix.game.opengl.scale.CoordinateMapper;

public class Screen {
	public static final Screen QVGA = new Screen(240, 320);
	public static final Screen WQVGA = new Screen(240, 400);
	public static final Screen HVGA = new Screen(320, 480);
	public static final Screen WVGA = new Screen(480, 800);
	public static final Screen WVGA854 = new Screen(480, 854);
	public static final Screen WSVGA = new Screen(600, 1024);
	public static final Screen WXGA = new Screen(800, 1200);
	public static final Screen WQVGA432 = new Screen(240, 432);

	public static final Screen[] _excluded = new Screen[] {};

	public static Screen CURRENT_SCREEN;

	private int _width;
	private int _height;

	private Screen(int width, int height) {
		this(width, height, false);
	}

	/**
	 * Landscape puts the longer side in _width, portrait puts it in _height, so 800x480 and
	 * 480x800 give the same stored pair.
	 */
	private Screen(int width, int height, boolean landscape) {

		if (landscape) {
			this._width = Math.max(width, height);
			this._height = Math.min(width, height);
		} else {
			this._width = Math.min(width, height);
			this._height = Math.max(width, height);
		}
	}

	@Override
	public boolean equals(Object obj) {
		boolean ret = true;
		if (obj != this) {
			if (obj instanceof Screen) {
				Screen screen = (Screen) obj;
				int min1 = Math.min(this._width, this._height);
				int min2 = Math.min(screen._width, screen._height);

				int max1 = Math.max(this._width, this._height);
				int max2 = Math.max(screen._width, screen._height);

				ret = (min1 == min2) && (max1 == max2);
			} else {
				ret = false;
			}
		}
		return ret;
	}
	
	
	
	

	/**
	 * Always replaces CURRENT_SCREEN, even when rejecting. With the _excluded list empty, every
	 * size passes.
	 */
	public static boolean isSupported(int width, int height, boolean landscape) {
		boolean ret = false;
		CURRENT_SCREEN = new Screen(width, height, landscape);

		for (Screen scr : _excluded) {
			if (scr.equals(CURRENT_SCREEN)) {
				return ret;
			}
		}
		ret = true;
		return ret;
	}

	/**
	 * The scalers are refreshed only when a side actually changes, so repeated calls with the same
	 * size do no work and return false.
	 */
	public boolean setBounds(int width, int height) {
		boolean isChanged = false;
		if (this._width != width) {
			this._width = width;
			isChanged = true;
		}
		if (this._height != height) {
			this._height = height;
			isChanged = true;
		}

		if (isChanged) {
			BmpScaler.INSTANCE.updateScale();
			CoordinateMapper.INSTANCE.updateScale();
		}
		return isChanged;
	}

	public int getWidth() {
		return this._width;
	}

	public int getHeight() {
		return this._height;
	}
}
