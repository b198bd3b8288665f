/*
 * Computes the experience needed at a level from its tens and units digits.
 */
package com.branerix.df2.data;

public class XpData {

	public static int getMaxXp(int lv) {
		int ret = (lv / 10 + 1) * (lv % 10) * 100;
		for (int i = lv / 10; i > 0; i--) {
			ret += i * 1000;
			if(lv > 50) {
				ret += 1000;
			}
		}
		return ret;
	}
	
}
