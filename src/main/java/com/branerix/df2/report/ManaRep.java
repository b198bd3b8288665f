/*
 * Records mana events as times only, in 10 ms units, and replays them through checkAction(), which
 * reports one due event per call.
 */
package com.branerix.df2.report;

public class ManaRep {
	private static final int MAX_NUM = 1000;
	private short _length;
	private int _point;
	private short[] _time = new short[MAX_NUM];

	public ManaRep() {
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

	public void reset() {
		_point = 0;
		_length = 0;
	}

	public void in(long time) {
		_time[_point] = (short) (time / 10);
		_length++;
		_point++;
	}

	public boolean checkAction(long time) {
		if (_point >= _length)
			return false;
		// Only one entry is consumed per call, so several due entries need several calls.
		if (time >= _time[_point] * 10) {
			_point++;
			return true;
		}
		return false;
	}
}
