/*
 * Records magic casts as time, type, x and y arrays and replays them: in() appends at the cursor,
 * resetPoint() rewinds it, checkAction() advances it past each entry whose time has come, and
 * getX()/getY()/getType() read the entry just passed.
 */
package com.branerix.df2.report;

import com.branerix.df2.sprite.Scene;

public class MagicRep {
	private static final int MAX_NUM = 1000;
	private short _length;
	private int _point;
	private short[] _time = new short[MAX_NUM];
	private short[] _x = new short[MAX_NUM];
	private short[] _y = new short[MAX_NUM];
	private short[] _type = new short[MAX_NUM];

	public MagicRep() {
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

	public short[] getTypeList() {
		return _type;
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

	public void in(long time, float x, float y, int type) {

		_time[_point] = (short) (time / 10);
		_x[_point] = (short) (x * 1000 / Scene.getX(1000f));
		_y[_point] = (short) (y * 1000 / Scene.getY(1000f));
		// The cast keeps only the low 16 bits of the int type.
		_type[_point] = (short) type;
		_length++;
		_point++;
	}

	public boolean checkAction(long time) {
		if (_point >= _length)
			return false;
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

	/**
	 * Reads index _point - 1, so it only makes sense after checkAction() has returned true.
	 */
	public int getType() {
		return _type[_point - 1];
	}

}
