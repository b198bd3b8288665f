/*
 * Records arrow events in parallel time, x and y arrays and replays them: in() appends at the
 * cursor, resetPoint() rewinds it, checkAction() advances it once an entry is due, and
 * getX()/getY() then read that entry.
 */
package com.branerix.df2.report;

import com.branerix.df2.sprite.Scene;

public class ArrowRep {
	private static final int MAX_NUM = 50000;
	private short _length;
	private int _point;
	private short[] _time = new short[MAX_NUM];
	private short[] _x = new short[MAX_NUM];
	private short[] _y = new short[MAX_NUM];

	public ArrowRep() {
		reset();
	}

	public void resetPoint() {
		_point = 0;
	}

	public short getLength() {
		return _length;
	}

	public void setLength(short l) {
		_length = l;
	}

	public short[] getTimeList() {
		return _time;
	}

	public short[] getXList() {
		return _x;
	}

	public short[] getYList() {
		return _y;
	}

	public void reset() {
		_point = 0;
		_length = 0;
	}

	public void in(long time, float x, float y) {
		// Stored in 10 ms units, so 1234 ms becomes 123.
		_time[_point] = (short) (time / 10);
		_x[_point] = (short) (x * 1000 / Scene.getX(1000f));
		_y[_point] = (short) (y * 1000 / Scene.getY(1000f));
		_length++;
		_point++;
	}

	public boolean checkAction(long time) {
		if (_point >= _length)
			return false;
		// Compares in milliseconds, so entry 123 fires at time 1230 or later.
		if (time >= _time[_point] * 10) {
			_point++;
			return true;
		}
		return false;
	}

	public int getX() {
		return (int) Scene.getX(_x[_point - 1]);
	}

	public int getY() {
		return (int) Scene.getY(_y[_point - 1]);
	}

	public int getRepLength() {
		return _length;
	}

}
