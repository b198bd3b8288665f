/*
 * Stores one death time per monster id, in 10 ms units; length is one past the highest id
 * recorded.
 */
package com.branerix.df2.report;

public class MonsterRep {
	private static final int MAX_NUM = 10000;
	private short _length;
	private short[] _time = new short[MAX_NUM];

	public MonsterRep() {
		reset();
	}

	public void reset() {
		_length = 0;
		_time = new short[MAX_NUM];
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

	public void in(long time, int id) {
		// Indexed by id, not appended: in(5230, 3) stores 523 at slot 3 and raises length to 4.
		_time[id] = (short) (time / 10);
		if (id + 1 > _length)
			_length = (short) (id + 1);
	}

	public int dieTime(int id) {
		if (id < _length)
			return _time[id] * 10;
		return 0;
	}
}
