package com.branerix.df2;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers, in the app's private storage, the order id of every purchase already credited, so a
 * purchase the store reports twice is paid out once.
 */
public class DataProvider {
	/**
	 * Null until init runs; getDP hands it back without a check.
	 */
	private static DataProvider _dp;

	private final SharedPreferences _bills;

	private DataProvider(Context context) {
		_bills = context.getSharedPreferences("bills", Context.MODE_PRIVATE);
	}

	public static void init(Context context) {
		_dp = new DataProvider(context.getApplicationContext());
	}

	public static DataProvider getDP() {
		return _dp;
	}

	/**
	 * True the first time an order id is seen, false for every later time.
	 */
	public synchronized boolean checkBillID(String orderId) {
		if (_bills.contains(orderId)) {
			return false;
		}
		// commit, not apply, writes before returning, so the id is stored before the purchase is
		// paid out.
		_bills.edit().putBoolean(orderId, true).commit();
		return true;
	}
}
