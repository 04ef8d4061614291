/*
 * Shows the update prompt built from an UpdadeBean: onCreate puts the version (APP_BBH) in the
 * title and BZ in the content, "yes" starts UpdateService to download the full APK URL, and "no"
 * just dismisses. The back key resets App state before dismissing.
 */
package net.velnetix.mobile.yst.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.R;

/**
 * 更新
 * 
 */
public class UpdateDialog extends AlertDialog implements View.OnClickListener {
	/** 确定 */
	private Button yes;
	/** 以后更新,关闭dialog */
	private Button no;

	/** dialog展示内容 */
	/** 标题 */
	private TextView setting_txt;
	/** 内容 */
	private TextView setting_content;

	private Context mContext;

	/** 版本更新信息 */
	private UpdadeBean updateInfo;
	/** 显示提示框标记：更新提示 */
	public static final byte TYPE_SHOW_UPDATE = 0x00;
	/** 显示提示框标记：检测失败 */
	public static final byte TYPE_SHOW_FAILED = 0x01;
	public static int length = 0;

	public UpdateDialog(Context context, UpdadeBean bean) {
		super(context);
		mContext = context;
		updateInfo = bean;
	}
	
	/**
	 * Needs a bean with non-null Info; the ApkInfo carries FULL_APP_URL and the app's name to the
	 * service under the extra "apk".
	 */
	private void startUpdateService(UpdadeBean info) {
		Intent intent = new Intent(mContext, UpdateService.class);
		ApkInfo apkInfo = new ApkInfo();
		apkInfo.url = info.getInfo().getFULL_APP_URL();
		apkInfo.name = mContext.getString(R.string.app_name);
		intent.putExtra("apk", apkInfo);
		mContext.startService(intent);
	}

	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.no:
			dismiss();
			break;
		case R.id.yes:
			startUpdateService(updateInfo);
			dismiss();
			break;
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.update_dialog_view);
		setting_txt = ((TextView) findViewById(R.id.setting_txt));
		setting_content = ((TextView) findViewById(R.id.setting_content));
		// Without Info the texts keep whatever the layout gives them.
		if ((updateInfo != null) && (updateInfo.getInfo() != null)) {
			setting_txt.setText("当前版本"
					+ updateInfo.getInfo().getAPP_BBH());
			setting_content.setText(updateInfo.getInfo().getBZ());
		}
		no = ((Button) findViewById(R.id.no));
		no.setOnClickListener(this);
		yes = ((Button) findViewById(R.id.yes));
		yes.setOnClickListener(this);
		// Alpha 80 of 255 makes the background about 31% opaque.
		findViewById(R.id.bg_color).getBackground().setAlpha(80);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			App.getInstance().resetState();
			dismiss();
			break;
		}
		// Returning true consumes every key, not only back, so no key reaches the dialog's default
		// handling.
		return true;
	}
}
