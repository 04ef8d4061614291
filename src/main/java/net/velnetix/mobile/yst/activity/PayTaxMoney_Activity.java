/*
 * Shows the real-time deduction screen, where the pay button opens a password-entry dialog from
 * DialogUtil and passes its input to PayTaxMoneyInputListener, built with this activity. The back
 * button closes the screen.
 */
package net.velnetix.mobile.yst.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import net.velnetix.mobile.yst.BaseActivity;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.util.DialogUtil;

/**
 * <p>实时扣款</p>
 */
public class PayTaxMoney_Activity extends BaseActivity implements View.OnClickListener {
	private TextView titleView; // 抬头
	private Button backButton; // 返回键
	private Button payTaxButton;

	/**
	 * Looks views up in the layout set at the start of onCreate, so it must run after that.
	 */
	private void initScreenHeight() {
		backButton = (Button) findViewById(R.id.btn_left);
		backButton.setOnClickListener(this);
		payTaxButton = (Button) findViewById(R.id.pay_tax_btn);
		payTaxButton.setOnClickListener(this);
	}

	/**
	 * 初始化标题
	 */
	private void initTitle() {
		titleView = (TextView) findViewById(R.id.txt_title);
		titleView.setText(resources
				.getString(R.string.yst_real_time_deductions));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_left:
			finish();
			break;
		case R.id.pay_tax_btn:
			// The true argument and the listener are passed straight to DialogUtil; this activity
			// sends no payment request itself.
			DialogUtil.showLoadingDialog(
					this,
					resources
							.getString(R.string.yst_please_enter_your_password_debit),
					true, new PayTaxMoneyInputListener(this));
			break;
		}

	}

	/**
	 * Called when the activity is first created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_paytaxmoney);
		super.onCreate(savedInstanceState);
		initTitle();
		initScreenHeight();
	}

}
