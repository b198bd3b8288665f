package com.branerix.game.util;

public class DigitUtil {

	/**
	 * Writes the decimal digits of number right-aligned into digits and returns the index of the
	 * first one, e.g. 305 in ten slots fills 7, 8, 9 with 3, 0, 5 and returns 7. 0 gives one digit.
	 */
	public static int intToDigits(int number, int[] digits) {
		int i = digits.length;
		do {
			digits[--i] = number % 10;
			number /= 10;
		} while (number > 0 && i > 0);
		return i;
	}
}
