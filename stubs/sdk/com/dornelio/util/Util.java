// Part of the DorneLio promotion SDK.
package com.dornelio.util;

public class Util {

	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}
}
