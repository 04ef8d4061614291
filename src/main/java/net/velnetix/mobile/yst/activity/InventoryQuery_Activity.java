/*
 * Shows the stock query screen: onCreate inflates the layout, then sets the title and wires the
 * back button to finish the screen.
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
public class InventoryQuery_Activity extends BaseActivity implements
		View.OnClickListener {

	private TextView textView;
	private Button titleText;

	/**
	 * Must run after setContentView, because the title view is looked up in the inflated layout.
	 */
	private void initTitle() {
		textView = (TextView) this.findViewById(R.id.txt_title);
		textView.setText("库存查询");
	}

	protected void initScreenHeight() {
		titleText = (Button) this.findViewById(R.id.btn_left);
		titleText.setOnClickListener(this);
	}

	/**
	 * Clicks are dispatched by view id, and views with no matching case are ignored.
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
		setContentView(R.layout.activity_inventoryquery);
		initTitle();
		initScreenHeight();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
