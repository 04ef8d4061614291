// Stand-in for the UnionPay pay screen (a billing service, not available here): takes no payment
// and answers "fail" in the result extra "pay_result". Only a test may make the next answer
// something else, through setNextResult.
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PayActivity extends Activity {
	private static String nextResult = "fail";

	/** For tests only: the answer of the next pay screen ("success", "fail" or "cancel"). */
	public static void setNextResult(String result) {
		nextResult = result;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent data = new Intent();
		data.putExtra("pay_result", nextResult);
		nextResult = "fail";
		setResult(RESULT_OK, data);
		finish();
	}
}
