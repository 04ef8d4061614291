/*
 * Shows a version-update screen: the title bar's back button closes the activity and the update
 * button starts UpdateManager.checkUpdate for this activity.
 */
package net.velnetix.mobile.yst.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.util.UpdateManager;

/**
 * 版本更新页面
 *
 */
public class Update_Activity extends Activity implements View.OnClickListener {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update);
		initViews();
	}

	private Button backButton = null;
	private TextView titleView = null;
	private Button updateButton = null;

	private void initViews() {
		initTitleBar();
		updateButton = (Button) findViewById(R.id.btnUpdate);
		updateButton.setOnClickListener(this);
	}

	private void initTitleBar() {
		View titleBar = findViewById(R.id.inc_title);
		backButton = (Button) titleBar.findViewById(R.id.btn_left);
		backButton.setOnClickListener(this);
		// 右侧按钮设为不可见
		Button rightButton = (Button) titleBar.findViewById(R.id.btn_right);
		// INVISIBLE hides the button but still reserves its space in the title bar layout.
		rightButton.setVisibility(View.INVISIBLE);
		titleView = (TextView) titleBar.findViewById(R.id.txt_title);
		titleView.setText("");
	}

	@Override
	public void onClick(View v) {
		// Clicks are told apart by comparing the view with the stored button references.
		if (v == backButton) {
			finish();
		} else if(v == updateButton) {
			UpdateManager.checkUpdate(Update_Activity.this, true);
		}
	}
}
