// Stand-in for the UnionPay plugin's string helper (part of the billing SDK, not available here).
package com.unionpay.mobile.android.utils;

public class StringUtils {
	public static boolean isEmpty(String text) {
		return text == null || text.length() == 0;
	}
}
