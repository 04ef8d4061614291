package net.velnetix.mobile.yst.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import net.velnetix.mobile.yst.BaseActivity;
import net.velnetix.mobile.yst.R;

/**
 * 提示信息（设置页打开）：与 Relief_Activity 同一页面，但按钮和返回键只关闭本页，不清除版本标记。
 */
public class Relief_Activity2 extends BaseActivity implements OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.relief_activity);
		findViewById(R.id.btn_submit).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_submit) {
			finish();
		}
	}
}
