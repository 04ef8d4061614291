/*
 * Shows a screen with a title and several tappable views, all handled by one click listener.
 * onCreate inflates the layout, sets the title, then binds the views. onClick chooses what to do
 * from the tapped view's id: close the screen, or open the payment, returns-query or tax-table
 * screen.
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
public class PayTax_Activity extends BaseActivity implements View.OnClickListener {

	private TextView titleView;

	private Button leftButton;
	private Button payButton;
	private Button rightButton;
	private TextView taxView1, taxView2, taxView3;

	private void initTitle() {
		titleView = (TextView) findViewById(R.id.txt_title);
		titleView.setText(resources.getString(R.string.yst_small_scale_vat));
	}

	/**
	 * Must run after setContentView, because findViewById searches only the inflated layout;
	 * called earlier, each lookup returns null and the following setOnClickListener call throws.
	 */
	protected void initScreenHeight() {
		leftButton = (Button) findViewById(R.id.btn_left);
		leftButton.setOnClickListener(this);
		payButton = (Button) findViewById(R.id.btn_pay);
		payButton.setOnClickListener(this);
		rightButton = (Button) findViewById(R.id.btn_right);
		rightButton.setOnClickListener(this);
		taxView1 = (TextView) findViewById(R.id.tax1);
		taxView1.setOnClickListener(this);
		taxView2 = (TextView) findViewById(R.id.tax2);
		taxView2.setOnClickListener(this);
		taxView3 = (TextView) findViewById(R.id.tax3);
		taxView3.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// Each branch builds an explicit Intent with no extras. Ids with no case, including those
		// of the other registered views, fall to default and do nothing.
		switch (view.getId()) {
		case R.id.btn_left:
			finish();
			break;
		case R.id.btn_pay:
			Intent intent = new Intent();
			intent.setClass(this, PayTaxMoney_Activity.class);
			startActivity(intent);
			break;
		case R.id.btn_right:
			Intent returnIntent = new Intent();
			returnIntent.setClass(this, Returns_query_Activity.class);
			startActivity(returnIntent);
			break;
		case R.id.tax1:
			Intent valueIntent = new Intent();
			valueIntent.setClass(this, ValueAddedTaxTable_Activity.class);
			startActivity(valueIntent);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout has to be set before initTitle and initScreenHeight, since both look up views
		// in it.
		setContentView(R.layout.activity_paytax);
		initTitle();
		initScreenHeight();
	}

}
