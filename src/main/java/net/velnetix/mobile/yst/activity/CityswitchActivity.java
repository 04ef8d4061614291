/*
 * Shows a city-switch screen with a title, a back button and a grid backed by AreaGridAdapter.
 * Tapping a cell marks it selected in the adapter, sets RESULT_OK without a data Intent and closes
 * the screen. The back button closes it without setting a result.
 */
package net.velnetix.mobile.yst.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

import net.velnetix.mobile.yst.BaseActivity;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.adapter.AreaGridAdapter;
import net.velnetix.mobile.yst.widget.LoadingDialog;
import net.velnetix.mobile.yst.widget.MGridView;

public class CityswitchActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	private TextView titleText;
	private Button leftButton;
	private LoadingDialog loadingDialog;
	private AreaGridAdapter cityAdapter;

	/**
	 * Only sets up the title text and the back button; `resources` comes from BaseActivity.
	 */
	private void initScreenHeight() {
		titleText = (TextView) findViewById(R.id.txt_title);
		titleText.setText(resources.getString(R.string.yst_city_switch));

		leftButton = (Button) findViewById(R.id.btn_left);
		leftButton.setOnClickListener(this);
	}

	private void initGridView() {
		ArrayList<String> citys = new ArrayList<String>();

		MGridView mGrid = (MGridView) findViewById(R.id.mGrid);
		for (int i = 0; i < 10; i++) {
			citys.add("" + (i + 1));

		}

		// The adapter is built from the activity alone and supplies its own items.
		cityAdapter = new AreaGridAdapter(this);
        mGrid.setAdapter(cityAdapter);
        mGrid.setOnItemClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_left:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu_address);
		initScreenHeight();
		initGridView();
	}

	@Override
	protected void onDestroy() {
		if (loadingDialog != null) {
			loadingDialog.cancel();
			loadingDialog.dismiss();
		}
		super.onDestroy();

	}

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The caller learns only that a cell was picked, not which one, because the position goes
        // to the adapter and no data Intent is returned.
        cityAdapter.setSelectedPosition(position);
        cityAdapter.notifyDataSetChanged();
        setResult(RESULT_OK);
        finish();
    }
}
