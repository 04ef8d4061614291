/*
 * Manages the user's passwords on one screen. Checkboxes show or hide the help-phone and
 * old-password sections. The post button sends the old and new login passwords to the server once
 * both are filled in. The gesture-password entries open the create, close or update screens, or,
 * on "forgot", log the user out and return to the main screen. onStart re-reads the stored gesture
 * setting each time the screen becomes visible, so the checkbox and the update and forget rows
 * match what the gesture screens saved.
 */
package net.velnetix.mobile.yst.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.BaseActivity;
import net.velnetix.mobile.yst.BaseBean;
import net.velnetix.mobile.yst.MainActivity;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.api.TaxServiceApi;
import net.velnetix.mobile.yst.locus.CloseGesturePasswordActivity;
import net.velnetix.mobile.yst.locus.CreateGesturePasswordActivity;
import net.velnetix.mobile.yst.locus.UpdateGesturePasswordActivity;
import net.velnetix.mobile.yst.net.GsonPostRequest;
import net.velnetix.mobile.yst.net.RequestManager;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.NetworkUtil;
import net.velnetix.mobile.yst.widget.LoadingDialog;

@SuppressLint("NewApi")
public class PassWord_Activity extends BaseActivity implements
		View.OnClickListener {
	private Button backButton;
	private TextView titleView;
	private CheckBox resettingPassCheck;
	private CheckBox revisePassCheck;
	private LinearLayout helpPhoneLayout;
	private LinearLayout oldPassLayout;
	/**
	 * These two fields are package-visible, unlike most others here; their text is read both by
	 * the empty checks in onClick and by submitPasswordChange.
	 */
	EditText oldPassEdit;
	EditText newPassEdit;
	private Button postButton;
	private TextView phoneCallView;
	/**
	 * Created lazily by submitPasswordChange and reused for later submits; this class never
	 * dismisses it.
	 */
	LoadingDialog loadingDialog;
	private CheckBox settingPassCheck;
	private LinearLayout updatePwdLayout;
	private LinearLayout forgetPwdLayout;

	/**
	 * 初始化标题
	 */
	private void initTitle() {
		titleView = (TextView) findViewById(R.id.txt_title);
		titleView.setText(resources.getString(R.string.yst_passord));
	}

	// 提交密码数据
	private void submitPasswordChange() {
		// The request is a POST form whose BEANID and APPTYPE entries select the server-side
		// password update; the parsed BaseBean goes to PasswordChangeCallback, which receives this
		// activity.
		String apiUrl = TaxServiceApi.pingJkRetry();
		GsonPostRequest<BaseBean> request = new GsonPostRequest<BaseBean>(apiUrl, BaseBean.class,
				new PasswordChangeCallback(this));
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("BEANID", "boUpdateQyyhPassword");
		params.put("APPTYPE", "2");
		params.put("DEV_TOKEN",
				App.getInstance().getChannelId() == null ? "" : App.getInstance()
						.getChannelId());
		params.put("ACCESSID", AppUtil.getMetaData(this, "api_key"));
		// The user id falls back to an empty string when no user bean is stored, so the request is
		// still built.
		params.put("YHID", App.getInstance().getUserBean() == null ? "" : App
				.getInstance().getUserBean().getUSERID());
		// Both passwords are sent as typed, with no trimming; onClick has already rejected empty
		// values.
		params.put("PASSWORD_OLD", oldPassEdit.getText().toString());
		params.put("PASSWORD_R", newPassEdit.getText().toString());
		request.setParams(params);
		// Offline, the request is built but never queued and only a toast is shown.
		if (NetworkUtil.isNetworkAvailable(this)) {
			if (loadingDialog == null) {
				loadingDialog = new LoadingDialog(this, resources
						.getString(R.string.atonce_connect));
			}
			loadingDialog.show();
			RequestManager.add(request, this);
		} else {
			Toast
					.makeText(this, R.string.check_your_net,
							Toast.LENGTH_SHORT).show();
		}
	}

	protected void initScreenHeight() {
		backButton = (Button) findViewById(R.id.btn_left);
		backButton.setOnClickListener(this);
		resettingPassCheck = (CheckBox) findViewById(R.id.resetting_pass);
		resettingPassCheck.setOnClickListener(this);
		revisePassCheck = (CheckBox) findViewById(R.id.revise_pass);
		revisePassCheck.setOnClickListener(this);
		settingPassCheck = (CheckBox) findViewById(R.id.setting_pass);
		settingPassCheck.setOnClickListener(this);
		helpPhoneLayout = (LinearLayout) findViewById(R.id.help_phone);
		helpPhoneLayout.setOnClickListener(this);
		oldPassLayout = (LinearLayout) findViewById(R.id.old_pass);
		oldPassEdit = (EditText) findViewById(R.id.eidt_old);
		newPassEdit = (EditText) findViewById(R.id.eidt_new);
		postButton = (Button) findViewById(R.id.btn_post);
		postButton.setOnClickListener(this);
		phoneCallView = (TextView) findViewById(R.id.phone_call);
		phoneCallView.setOnClickListener(this);
		updatePwdLayout = (LinearLayout) findViewById(R.id.update_pwd);
		updatePwdLayout.setOnClickListener(this);
		forgetPwdLayout = (LinearLayout) findViewById(R.id.forget_pwd);
		forgetPwdLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// A checkbox's checked state has already toggled when its click arrives, so isChecked
		// gives the new state.
		case R.id.resetting_pass:
			if (resettingPassCheck.isChecked()) {
				helpPhoneLayout.setVisibility(View.VISIBLE);
			} else {
				helpPhoneLayout.setVisibility(View.GONE);
			}
			break;
		case R.id.phone_call:
			// Uses the call action, which places the call directly instead of opening the dialer,
			// and Android allows this only when the app holds the call permission.
			Intent phoneIntent = new Intent("android.intent.action.CALL");
			phoneIntent.setData(Uri.parse("tel:4000000000"));
			startActivity(phoneIntent);
			break;
		case R.id.revise_pass:
			if (revisePassCheck.isChecked()) {
				oldPassLayout.setVisibility(View.VISIBLE);
			} else {
				oldPassLayout.setVisibility(View.GONE);
			}
			break;
		// 确认修改
		case R.id.btn_post:
			// The old password is checked first, so when both fields are empty only the first
			// message appears.
			if (oldPassEdit.getText().toString().equals("")) {
				Toast.makeText(getApplication(), "登录密码不能为空!",
						Toast.LENGTH_SHORT).show();
			} else if (newPassEdit.getText().toString().equals("")) {
				Toast.makeText(getApplication(), "新密码不能为空!",
						Toast.LENGTH_SHORT).show();
			} else {
				// Any exception thrown while building or queueing the request is caught and only
				// logged, so the screen stays open with no message.
				try {
					submitPasswordChange();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		// 设置手势密码
		case R.id.setting_pass:
			// The checkbox has already flipped: a check opens gesture creation, an uncheck opens
			// the screen that turns gestures off, and onStart later resets the box from the saved
			// setting.
			if (settingPassCheck.isChecked()) {
				Intent intent = new Intent(PassWord_Activity.this,
						CreateGesturePasswordActivity.class);
				startActivity(intent);
			} else {
				Intent intent1 = new Intent(PassWord_Activity.this,
						CloseGesturePasswordActivity.class);
				startActivity(intent1);
			}
			break;
		// 修改手势密码
		case R.id.update_pwd:
			Intent intent1 = new Intent(PassWord_Activity.this,
					UpdateGesturePasswordActivity.class);
			startActivity(intent1);
			break;
		// 忘记手势密码--重新登录
		case R.id.forget_pwd:
			// Clears the gesture flag, the stored user and the saved login info before closing the
			// other activities, so the main screen opens logged out.
			App.getInstance().saveIsSetPwd(false);
			App.getInstance().saveUserBean(null);
			App.getInstance().saveUserInfo("", "");
			// 关闭所有Activity
			App.getInstance().finishActivities();
			// 返回主界面
			startActivity(new Intent(PassWord_Activity.this, MainActivity.class));
			// Also finishes this activity.
			finish();
			break;
		case R.id.btn_left:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_password);
		// 初始化activity标题
		initTitle();
		initScreenHeight();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on each return to the screen, so changes made in the gesture screens show here as
		// soon as they close.
		settingPassCheck.setChecked(App.getInstance().isSetPwd());
		if (App.getInstance().isSetPwd()) {
			updatePwdLayout.setVisibility(View.VISIBLE);
			forgetPwdLayout.setVisibility(View.VISIBLE);
		} else {
			updatePwdLayout.setVisibility(View.GONE);
			forgetPwdLayout.setVisibility(View.GONE);
		}
	}
}
