/*
 * Splash screen that starts push with the api key. It then either logs in again with the saved
 * credentials or, after two seconds, hands off to the next screen. The login goes through
 * LoadingCallback, which posts the next step to WelcomeHandler. Each route ends in a delayed
 * message on that handler.
 */
package net.velnetix.mobile.yst;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.baidu.android.pushservice.PushManager;

import net.velnetix.mobile.yst.api.TaxServiceApi;
import net.velnetix.mobile.yst.bean.LoadingBeanList;
import net.velnetix.mobile.yst.net.GsonGetRequest;
import net.velnetix.mobile.yst.net.RequestManager;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.NetworkUtil;

public class WelcomeActivity extends BaseActivity implements PushCountListener {
	/**
	 * These message codes must match the cases in WelcomeHandler and the literals posted by
	 * LoadingCallback.
	 */
	private final int MSG_MAIN = 100;
	private final int MSG_MAIN_ALT = 200;
	private final int MSG_UNLOCK = 300;
	/**
	 * Shared with LoadingCallback, which posts its routing codes here.
	 */
	Handler handler = new WelcomeHandler(this);
	/**
	 * Filled from the saved credentials; LoadingCallback saves them back after a successful login.
	 */
	String userName;
	String password;




	/**
	 * 有保存的账号密码时重新登录，否则延时进入主页
	 */
	private void initScreenHeight() {
		// Registered while the splash shows and cleared in onDestroy. The setters below do
		// nothing, so counts are kept only in the static fields.
		PushMessageNumService.listener = this;
		String[] nsidAndPwd = App.getInstance().getUserInfo();
		// Missing array entries become empty strings, so a short or absent credential array skips
		// the login.
		if (nsidAndPwd != null && nsidAndPwd.length > 0) {
			userName = nsidAndPwd[0];
		} else {
			userName = "";
		}
		if (nsidAndPwd != null && nsidAndPwd.length > 1) {
			password = nsidAndPwd[1];
		} else {
			password = "";
		}
		if (nsidAndPwd != null && !userName.equals("") && !password.equals("")) {
			// Old session data is cleared before the login request, so a failed login leaves no
			// stale user behind.
			App.getInstance().saveUserBean(null);
			App.getInstance().saveLoginList(null);
			App.getInstance().saveTreeList(null);
			App.getInstance().saveUserNsid("");
			fetchUserInfo();
		} else if (App.getInstance().isFirstRunForVersion()) {
			handler.sendEmptyMessageDelayed(MSG_MAIN_ALT, 2000);

		} else {
			handler.sendEmptyMessageDelayed(MSG_MAIN, 2000);
		}

	}

	private void fetchUserInfo() {
		String url = TaxServiceApi.login(App.getInstance().getChannelId() == null ? ""
				: App.getInstance().getChannelId(), AppUtil.getMetaData(
				WelcomeActivity.this, "api_key"), userName, password);
		GsonGetRequest<LoadingBeanList> request = new GsonGetRequest<LoadingBeanList>(
				url, LoadingBeanList.class, new LoadingCallback(this));
		// 10 s timeout with one retry. Volley grows the timeout by the 1.0 multiplier, so the
		// retry waits 10000 + 10000 × 1.0 = 20000 ms.
		request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
		if (NetworkUtil.isNetworkAvailable(WelcomeActivity.this)) {
			RequestManager.add(request, WelcomeActivity.this);

		} else {
			Toast.makeText(WelcomeActivity.this, R.string.check_your_net,
					Toast.LENGTH_SHORT).show();
			// An offline login still leaves the splash after 500 ms instead of waiting.
			handler.sendEmptyMessageDelayed(MSG_MAIN, 500);
		}
	}



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_welcome);
		// 以apikey的方式登录
		PushManager.startWork(getApplicationContext(), 0,
				AppUtil.getMetaData(this, "api_key"));
		initScreenHeight();
	}

	@Override
	public void setTotalCount(String count) {

	}

	@Override
	public void setCount10(String count) {

	}

	@Override
	public void setCount11(String count) {

	}

	@Override
	public void setCount12(String count) {

	}

	@Override
	public void setCount13(String count) {

	}

	@Override
	protected void onDestroy() {
		// Clears the static listener only if this instance still owns it, so a later registrant is
		// not removed.
		if (PushMessageNumService.listener == this) {
			PushMessageNumService.listener = null;
		}
		super.onDestroy();
	}
}
