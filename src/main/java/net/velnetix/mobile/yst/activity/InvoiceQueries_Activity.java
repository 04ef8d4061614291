/*
 * Shows the invoice query menu. onCreate inflates the layout, sets the title and registers this
 * activity as the click listener for the three tax entries and the back button. Only the third
 * entry leads anywhere: it opens the stock query screen.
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
public class InvoiceQueries_Activity extends BaseActivity implements
		View.OnClickListener {

	private TextView textView;
	private Button titleText;
	private TextView tax1, tax2, tax3;

	/**
	 * Looks up views in the inflated layout, so it must run after setContentView.
	 */
	private void initTitle() {
		textView = (TextView) this.findViewById(R.id.txt_title);
		textView.setText("发票查询");
		tax1 = (TextView) this.findViewById(R.id.tax1);
		tax1.setOnClickListener(this);
		tax2 = (TextView) this.findViewById(R.id.tax2);
		tax2.setOnClickListener(this);
		tax3 = (TextView) this.findViewById(R.id.tax3);
		tax3.setOnClickListener(this);
	}

	protected void initScreenHeight() {
		titleText = (Button) this.findViewById(R.id.btn_left);
		titleText.setOnClickListener(this);
	}

	/**
	 * tax1 and tax2 fall through to the default branch and do nothing, while tax3 starts
	 * InventoryQuery_Activity on top of this screen.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_left:
			finish();
			break;
		case R.id.tax3:
			Intent intent1 = new Intent();
			intent1.setClass(this, InventoryQuery_Activity.class);
			startActivity(intent1);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invoicequeries);
		initTitle();
		initScreenHeight();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
