/*
 * Records wall hits as time and damage pairs, appended by in() and replayed in order by
 * checkAction(), after which getDamage() returns the damage of the entry just passed.
 */
package com.branerix.df2.report;

public class WallRep {
	private static final int MAX_NUM = 10000;
	private short _length;
	private int _point;
	private short[] _time = new short[MAX_NUM];
	private short[] _damage = new short[MAX_NUM];

	public WallRep() {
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

	public short[] getTimelist() {
		return _time;
	}

	public short[] getDamagelist() {
		return _damage;
	}

	public void reset() {
		_point = 0;
		_length = 0;
	}

	public void in(long time, int damage) {
		_time[_point] = (short) (time / 10);
		// The cast keeps only the low 16 bits of the damage.
		_damage[_point] = (short) damage;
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

	public int getDamage() {
		return _damage[_point - 1];
	}
}
