/*
 * Started service that requests the push message counts on each start command, sending the current
 * channel id, api key and user taxpayer id. PushNumCallback writes the results into the static
 * fields and notifies the static listener.
 */
package net.velnetix.mobile.yst;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.widget.Toast;

import net.velnetix.mobile.yst.api.TaxServiceApi;
import net.velnetix.mobile.yst.bean.PushNumBean;
import net.velnetix.mobile.yst.net.GsonGetRequest;
import net.velnetix.mobile.yst.net.RequestManager;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.NetworkUtil;

public class PushMessageNumService extends Service {
	/**
	 * A single shared slot: the last registrant receives the counts and must clear itself when
	 * done.
	 */
	public static PushCountListener listener;
	/**
	 * Counts start as "0" and keep their last values when a request fails or returns bad data.
	 */
	public static String totalCount = "0";
	public static String count10 = "0";
	public static String count11 = "0";
	public static String count12 = "0";
	public static String count13 = "0";
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		requestPushNum();
		return super.onStartCommand(intent, flags, startId);
	}
	/**
	 * 请求推送消息数量
	 */
	private void requestPushNum() {
		// A null channel id or taxpayer id is sent as an empty string instead of failing.
		String url = TaxServiceApi
				.countWdxxjl(App.getInstance().getChannelId() == null ? ""
						: App.getInstance().getChannelId(),
						AppUtil.getMetaData(PushMessageNumService.this,
								"api_key"),
								App.getInstance().getUserNsid()== null ? ""
										: App.getInstance().getUserNsid());
		GsonGetRequest<PushNumBean> request = new GsonGetRequest<PushNumBean>(url,
				PushNumBean.class,new PushNumCallback(this));
		if (NetworkUtil.isNetworkAvailable(PushMessageNumService.this)) {
			RequestManager.add(request, PushMessageNumService.this);

		} else {
			// When offline, only a toast is shown and the counts are left unchanged.
			Toast.makeText(PushMessageNumService.this, R.string.check_your_net,
					Toast.LENGTH_SHORT).show();
		}
	}
	
}
