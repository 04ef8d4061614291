/*
 * Notice screen with one submit button: pressing it clears the app's version flag and closes the
 * screen, while the back key is handed to App.handleBackPress without clearing the flag.
 */
package net.velnetix.mobile.yst.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.BaseActivity;
import net.velnetix.mobile.yst.R;

/**
 * 提示信息
 */
@SuppressLint("NewApi")
public class Relief_Activity extends BaseActivity implements OnClickListener{

	/**
	 * 按钮
	 */
	private Button submitButton;

	/**
	 * 初始化页面控件
	 */
	protected void initScreenHeight() {

		submitButton = (Button) findViewById(R.id.btn_submit);
		submitButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_submit:
				// Clearing happens before finish and only on this button, not when leaving with
				// the back key.
				App.getInstance().clearVersionFlag();
				finish();
				break;
			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.relief_activity);
		initScreenHeight();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean onkeydown = false;
		
		// Back does not call super, so the activity is not finished here; App.handleBackPress
		// handles it and false is returned.
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			App.getInstance().handleBackPress();
		} else {
			onkeydown = super.onKeyDown(keyCode, event);
		}
		
		return onkeydown;
	}
}
