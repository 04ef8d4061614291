/*
 * Shows the tax declaration menu and routes taps to other screens. onCreate sets the layout, then
 * initTitle and initScreenHeight bind the title and register this activity as click listener on
 * three buttons and five text entries. onClick maps the back button to finish. The right button,
 * the pay button and the value-added tax entry each start a different activity through an explicit
 * intent.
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
public class Tax_declarationActivity extends BaseActivity implements
		View.OnClickListener {
	private Button backButton, payButton, bookingButton;
	private TextView titleText;
	private TextView addedTaxText, consumptionTaxText, advanceDeclarationText,
			addedTax2Text, advanceDeclaration2Text;

	private void initTitle() {
		titleText = (TextView) findViewById(R.id.txt_title);
		titleText.setText(resources.getString(R.string.yst_declare_tax));
	}

	/**
	 * Binds views rather than measuring anything; it must run after setContentView, since each
	 * findViewById result is cast and used at once.
	 */
	protected void initScreenHeight() {
		backButton = (Button) findViewById(R.id.btn_left);
		backButton.setOnClickListener(this);
		payButton = (Button) findViewById(R.id.btn_pay);
		payButton.setOnClickListener(this);
		bookingButton = (Button) findViewById(R.id.btn_right);
		bookingButton.setOnClickListener(this);
		addedTaxText = (TextView) findViewById(R.id.added_tax);
		addedTaxText.setOnClickListener(this);
		consumptionTaxText = (TextView) findViewById(R.id.consumption_tax);
		consumptionTaxText.setOnClickListener(this);
		advanceDeclarationText = (TextView) findViewById(R.id.advance_declaration);
		advanceDeclarationText.setOnClickListener(this);
		addedTax2Text = (TextView) findViewById(R.id.added_tax2);
		addedTax2Text.setOnClickListener(this);
		advanceDeclaration2Text = (TextView) findViewById(R.id.advance_declaration2);
		advanceDeclaration2Text.setOnClickListener(this);
	}

	protected void initExtra() {
	}

	@Override
	public void onClick(View v) {
		// Only four ids have cases: the consumption tax, advance declaration and second-row
		// entries are registered above but reach the default branch and do nothing.
		switch (v.getId()) {
		case R.id.btn_left:
			finish();
			break;
		case R.id.btn_right:// 申报查询
			Intent intent = new Intent();
			intent.setClass(Tax_declarationActivity.this,
					Returns_query_Activity.class);
			startActivity(intent);
			break;
		case R.id.btn_pay:// 缴款
			Intent intent3 = new Intent();
			intent3.setClass(Tax_declarationActivity.this,
					PayTaxMoney_Activity.class);
			startActivity(intent3);
			break;
		case R.id.added_tax:// 增值税
			Intent intent2 = new Intent();
			intent2.setClass(Tax_declarationActivity.this,
					PayTax_Activity.class);
			startActivity(intent2);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tax_declaration);
		initTitle();
		initScreenHeight();
		initExtra();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
