package net.velnetix.mobile.yst.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.velnetix.mobile.yst.BaseActivity;
import net.velnetix.mobile.yst.util.DensityUtil;

/**
 * 软证书安装提示：LoadingCertTask 没找到本纳税人的证书时打开，登录页随后下载并安装证书。
 * The views are built in code: no layout among the app's resources belongs to this notice.
 */
public class Ca_Attention_Activity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int pad = DensityUtil.dip2px(this, 16.0F);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setPadding(pad, pad, pad, pad);
		TextView title = new TextView(this);
		title.setText("软证书安装提示");
		title.setTextSize(20f);
		root.addView(title);
		TextView message = new TextView(this);
		message.setText("本设备尚未安装您的软证书，系统正在为您下载。下载完成后请按系统提示完成安装，证书名称请保持默认。");
		root.addView(message);
		Button okButton = new Button(this);
		okButton.setText("我知道了");
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		root.addView(okButton);
		setContentView(root);
	}
}
