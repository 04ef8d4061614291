/*
 * Shows a declared-tax query screen whose search button only reveals a results panel already in
 * the layout; no request is made here. onCreate sets the title, then binds the back and search
 * buttons and preselects the first filter button. initData does nothing.
 */
package net.velnetix.mobile.yst.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import net.velnetix.mobile.yst.BaseActivity;
import net.velnetix.mobile.yst.R;

/**
 * 申报信息查询
 */
@SuppressLint("NewApi")
public class Returns_query_Activity extends BaseActivity implements
		View.OnClickListener {

	private Button btnLeft;

	private Button btnSearch;

	private LinearLayout searchResults;

	private TextView titleView;

	private RadioGroup filterGroup;
	
	// 设置Handler
	protected Handler handler = new ReturnsQueryHandler(this);

	// 初始化标题
	private void initTitle() {
		titleView = (TextView) findViewById(R.id.txt_title);
		titleView
				.setText(resources.getString(R.string.yst_declare_tax_query));
	}

	/**
	 * 初始化页面
	 */
	protected void initScreenHeight() {

		btnLeft = (Button) findViewById(R.id.btn_left);
		btnLeft.setOnClickListener(this);
		btnSearch = (Button) findViewById(R.id.btn_search);
		btnSearch.setOnClickListener(this);

		searchResults = (LinearLayout) findViewById(R.id.search_results);

		filterGroup = (RadioGroup) findViewById(R.id.filter_group);

		// Only sets the default selection; no change listener is registered on this group.
		filterGroup.check(R.id.btn1);

	}

	protected void initData() {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_left:
			finish();
			break;
		case R.id.btn_search:
			// The panel is made visible on each tap, and nothing here hides it again.
			searchResults.setVisibility(View.VISIBLE);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_returns_query);

		// 设置标题
		initTitle();

		initScreenHeight();

		initData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
