/*
 * Completes a login request. On success it saves the username, credentials, user bean and taxpayer
 * number, and starts both push message services. It stores the first login list entry, picks one
 * tree list entry and broadcasts state 1. It then installs a certificate or goes to the main
 * screen. loginInProgress is cleared first on every reply so another login can start.
 */
package net.velnetix.mobile.yst.activity;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.Toast;

import com.android.volley.VolleyError;
import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.PushMessageNumService;
import net.velnetix.mobile.yst.PushMessageService;
import net.velnetix.mobile.yst.bean.LoadingBeanList;
import net.velnetix.mobile.yst.bean.TreeListBean;
import net.velnetix.mobile.yst.db.LocalTableDao;
import net.velnetix.mobile.yst.net.ResponseListener;
import net.velnetix.mobile.yst.widget.MessageToast;

class LoadingLoginCallback implements ResponseListener<LoadingBeanList> {
	final LoadingActivity activity;

	LoadingLoginCallback(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(VolleyError error) {
		activity.loginInProgress = false;
		MessageToast.showToast(activity.getApplication(),
				"登陆错误,请重新登陆!");
	}

	@Override
	public void onResponse(LoadingBeanList response) {
		activity.loginInProgress = false;
		if (response != null) {
			if (response.getData() != null) {
				// The typed username is saved locally only when hasUsername reports it absent, so
				// repeat logins add no duplicates.
				if (!LocalTableDao.hasUsername(activity.userNameInput.getText().toString())) {
					LocalTableDao.saveUsername(activity.userNameInput.getText().toString());
				}
				App.getInstance().saveUserInfo(
						activity.userNameInput.getText().toString(),
						activity.passwordInput.getText().toString());
				App.getInstance().saveUserBean(response.getData());
				// A failure saving the taxpayer number is only logged, so the rest of the login
				// still runs.
				try {
					App.getInstance().saveUserNsid(
							response.getData().getNSRSBH());
				} catch (Exception e) {
					e.printStackTrace();
				}
				Intent intent = new Intent();
				intent.setClass(activity, PushMessageService.class);
				activity.startService(intent);
				Intent intent2 = new Intent();
				intent2.setClass(activity, PushMessageNumService.class);
				activity.startService(intent2);
				if (response.getLOGINLIST() != null && response.getLOGINLIST().size() > 0) {
					App.getInstance().saveLoginList(response.getLOGINLIST().get(0));
				}
				// When SDHBZ is "1", the tree list is chosen by SBBZL_DM alone; otherwise NSRLX_DM
				// must match as well. Each branch keeps only the first match.
				if (App.getInstance().getLoginListBean() != null
						&& App.getInstance().getLoginListBean().getSDHBZ().equals("1")) {
					if (response.getTREELIST() != null ) {
						// Reset before the search, so a tree list from an earlier login does not
						// remain when this list has no matching entry.
						App.getInstance().saveTreeList(null);
						for (TreeListBean item : response.getTREELIST()) {
							if (item.getSBBZL_DM() != null
									&& item.getSBBZL_DM().equals("101014001")) {
								App.getInstance().saveTreeList(item);
								break;
							}
						}
					}
			
				}else {
					if (response.getTREELIST() != null ) {
						App.getInstance().saveTreeList(null);
						for (TreeListBean item : response.getTREELIST()) {
							if (item.getSBBZL_DM() != null
									&& "101010201".equals(item.getNSRLX_DM())
									&& item.getSBBZL_DM().equals("101012011")) {
								App.getInstance().saveTreeList(item);
								break;
							}
						}
					}
			
				}
				// Sent through LocalBroadcastManager, so only receivers for this action inside the
				// app process see state 1.
				Intent intent1 = new Intent("net.velnetix.mobile.yst");
				intent1.putExtra("state", 1);
				LocalBroadcastManager.getInstance(activity).sendBroadcast(
						intent1);
				// A certificate is installed only when the chosen tree entry has one of three
				// NSRLX_DM codes and the activity has needCert set. A null tree list goes straight
				// to the main screen.
				if (App.getInstance().getTreeListBean() != null
						&& App.getInstance().getTreeListBean().getNSRLX_DM() != null
						&& (App.getInstance().getTreeListBean().getNSRLX_DM()
								.equals("101010201")
								|| App.getInstance().getTreeListBean()
										.getNSRLX_DM().equals("101010202") || App
								.getInstance().getTreeListBean().getNSRLX_DM()
								.equals("101010203"))
						&& activity.needCert) {
					activity.taxpayerNo = App.getInstance().getUserBean() == null ? ""
							: App.getInstance().getUserBean().getNSRSBH();
					activity.taxpayerName = App.getInstance().getUserBean() == null ? ""
							: App.getInstance().getUserBean().getNSRMC();
					// Devices at API level 18 or above use installCertificate, and older ones use
					// the legacy path.
					if (activity.sdkVersion >= 18) {
						activity.installCertificate();
					} else {
						activity.installCertificateLegacy();
					}
				} else {
					activity.goToMain();
				}
			} else {
				// The reply carried no data, so the server's message is shown as it is.
				Toast.makeText(activity.getApplication(), response.getMsg(),
						Toast.LENGTH_SHORT).show();
			}
		} else {
			// A null reply is reported as a wrong identifier or password.
			Toast.makeText(activity, "识别号或密码有误,请重新输入!",
					Toast.LENGTH_SHORT).show();
		}
	}
}
