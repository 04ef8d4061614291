/*
 * Shows the phone invoicing menu, where onClick turns taps into navigation. Only the first entry
 * and the right-hand title button start another screen, and each of these calls finish() right
 * after, so going back from the new screen skips this menu. The back button just closes the menu.
 * The other four entries get this listener in initScreenHeight, but onClick has no case for them,
 * so tapping them does nothing.
 */
package net.velnetix.mobile.yst.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import net.velnetix.mobile.yst.BaseActivity;
import net.velnetix.mobile.yst.R;

@SuppressLint("NewApi")
public class OpenBallot_Activity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Holds the back button from btn_left, not the title text, which is kept in titleTextView.
	 */
	private Button titleView;
	private TextView titleTextView;
	private TextView openTax1View;
	private TextView openTax2View;
	private TextView openTax3View;
	private TextView openTax4View;
	private TextView openTax5View;
	private Button rightButton;

	/**
	 * 初始化标题
	 */
	private void initTitle() {
		titleTextView = (TextView) findViewById(R.id.txt_title);
		titleTextView.setText(resources
				.getString(R.string.yst_mobile_phone_billing));
	}

	protected void initScreenHeight() {
		// Called after setContentView in onCreate, since the views are looked up in that layout.
		titleView = (Button) findViewById(R.id.btn_left);
		titleView.setOnClickListener(this);
		openTax1View = (TextView) findViewById(R.id.open_tax1);
		openTax1View.setOnClickListener(this);
		openTax2View = (TextView) findViewById(R.id.open_tax2);
		openTax2View.setOnClickListener(this);
		openTax3View = (TextView) findViewById(R.id.open_tax3);
		openTax3View.setOnClickListener(this);
		openTax4View = (TextView) findViewById(R.id.open_tax4);
		openTax4View.setOnClickListener(this);
		openTax5View = (TextView) findViewById(R.id.open_tax5);
		openTax5View.setOnClickListener(this);
		// 发票查询
		rightButton = (Button) findViewById(R.id.btn_right);
		// The right button is hidden by default in the shared title bar, so it is made visible
		// here and given the search icon.
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setBackgroundResource(R.drawable.btn_ser_selector);
		rightButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.open_tax1: // 正票开具/补开
			Intent intent = new Intent();
			intent.setClass(this, NormalOpen_Activity.class);
			startActivity(intent);
			// Finishing after the start removes this menu from the back stack.
			finish();
			break;
		case R.id.btn_right: // 发票查询
			Intent invoicequeries = new Intent();
			invoicequeries.setClass(OpenBallot_Activity.this,
					InvoiceQueries_Activity.class);
			startActivity(invoicequeries);
			// As with the first entry, this menu is finished so back from the query screen does
			// not return here.
			finish();
			break;
		case R.id.btn_left: // 返回
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_openballot);
		initTitle();
		initScreenHeight();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
