/*
 * Started service that registers the device with the server for push delivery on each start
 * command. It sends the channel id, api key, saved user name, version code, line number and a
 * memory and CPU summary. RegisterCallback reports failures with a toast. MyPushMessageReceiver
 * starts it after a successful bind while no channel id has been saved yet.
 */
package net.velnetix.mobile.yst;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import net.velnetix.mobile.yst.api.TaxServiceApi;
import net.velnetix.mobile.yst.net.GsonGetRequest;
import net.velnetix.mobile.yst.net.RequestManager;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.NetworkUtil;
import net.velnetix.mobile.yst.util.SystemInfo;

public class PushMessageService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		registerPush();
		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * 向服务端注册设备信息
	 */
	private void registerPush() {

		// Falls back to an empty taxpayer id when there are no saved credentials or the first
		// entry is null.
		String nsrsbh = "";
		String[] nsidAndPwd = App.getInstance().getUserInfo();
		if (nsidAndPwd != null && nsidAndPwd.length > 0 && nsidAndPwd[0] != null) {
			nsrsbh = nsidAndPwd[0];
		}
		String appversion = App.getInstance().getVersionCode() + "";
		TelephonyManager tMgr = (TelephonyManager) this
				.getSystemService(Context.TELEPHONY_SERVICE);
		// getLine1Number may return null or an empty string depending on the SIM; the value is
		// passed on as is.
		String mPhoneNumber = tMgr.getLine1Number();
		// The device type string is the trimmed memory info line, a comma, then the maximum CPU
		// frequency.
		String managineType = SystemInfo.getMemInfoLine().trim()+","+SystemInfo.getMaxCpuFreq();
		String url = TaxServiceApi.registerDevice(App.getInstance()
				.getChannelId() == null ? "" : App.getInstance().getChannelId(),
				AppUtil.getMetaData(PushMessageService.this, "api_key"),
				nsrsbh, appversion, mPhoneNumber, "", managineType);
		GsonGetRequest<BaseBean> request = new GsonGetRequest<BaseBean>(url,
				BaseBean.class, new RegisterCallback(this));
		// Without a network the registration is skipped with a toast and is not retried here.
		if (NetworkUtil.isNetworkAvailable(PushMessageService.this)) {
			RequestManager.add(request, PushMessageService.this);

		} else {
			Toast.makeText(PushMessageService.this, R.string.check_your_net,
					Toast.LENGTH_SHORT).show();
		}
	}
}
