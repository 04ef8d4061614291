/*
 * Handles the welcome screen's login response. On success it stores the credentials, user bean,
 * taxpayer id, first login entry and one matching tree entry in App, starts the message count
 * service, then schedules the next screen on the activity's handler. A first run for this version
 * schedules code 200; otherwise it schedules 300. A failure schedules code 100, which
 * WelcomeHandler turns into a plain move to MainActivity. Every outcome is posted with a 500 ms
 * delay.
 */
package net.velnetix.mobile.yst;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.VolleyError;

import java.util.Iterator;

import net.velnetix.mobile.yst.bean.LoadingBeanList;
import net.velnetix.mobile.yst.bean.LoginListBean;
import net.velnetix.mobile.yst.bean.TreeListBean;
import net.velnetix.mobile.yst.net.ResponseListener;

class LoadingCallback implements ResponseListener<LoadingBeanList> {
	final WelcomeActivity activity;

	LoadingCallback(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(VolleyError error) {
		// A network or parse failure still leaves the splash: code 100 opens MainActivity with the
		// session that WelcomeActivity already cleared.
		this.activity.handler.sendEmptyMessageDelayed(100, 500);
	}

	@Override
	public void onResponse(LoadingBeanList loadingBeanList) {
		if (loadingBeanList != null) {
			if (loadingBeanList.getData() != null) {
				// Credentials are saved only after the server returns data, so a rejected login
				// does not overwrite the stored pair.
				App.getInstance().saveUserInfo(this.activity.userName,
						this.activity.password);
				App.getInstance()
						.saveUserBean(loadingBeanList.getData());
				// Any exception while saving the taxpayer id is printed and ignored, so the rest
				// of the login still completes.
				try {
					App.getInstance().saveUserNsid(
							loadingBeanList.getData().getNSRSBH());
				} catch (Exception e) {
					e.printStackTrace();
				}

				if ((loadingBeanList.getLOGINLIST() != null)
						&& (loadingBeanList.getLOGINLIST().size() > 0))
					App.getInstance().saveLoginList(
							(LoginListBean) loadingBeanList
									.getLOGINLIST().get(0));
				// Reads the stored login entry, which keeps its earlier value when this response's
				// LOGINLIST is null or empty. If SDHBZ is "1", the tree entry is picked by
				// SBBZL_DM alone. Any other value also requires a matching NSRLX_DM.
				if ((App.getInstance().getLoginListBean() != null)
						&& (App.getInstance().getLoginListBean().getSDHBZ() != null)
						&& (App.getInstance().getLoginListBean().getSDHBZ()
								.equals("1"))) {

					if (loadingBeanList.getTREELIST() != null) {
						// Clearing first means the stored tree entry stays null when nothing
						// matches, and the break keeps only the first match.
						App.getInstance().saveTreeList(null);
						Iterator iterator = loadingBeanList
								.getTREELIST().iterator();
						while (iterator.hasNext()) {
							TreeListBean treeListBean = (TreeListBean) iterator
									.next();
							if ((treeListBean.getSBBZL_DM() == null)
									|| (!treeListBean.getSBBZL_DM()
											.equals("101014001")))
								continue;
							App.getInstance().saveTreeList(treeListBean);
							break;
						}
					}
				} else if (loadingBeanList.getTREELIST() != null) {
					App.getInstance().saveTreeList(null);
					Iterator iterator = loadingBeanList
							.getTREELIST().iterator();
					while (iterator.hasNext()) {
						TreeListBean treeListBean = (TreeListBean) iterator
								.next();
						if ((treeListBean.getSBBZL_DM() == null)
								|| (!"101010201".equals(
										treeListBean.getNSRLX_DM()))
								|| (!treeListBean.getSBBZL_DM().equals(
										"101012011")))
							continue;
						App.getInstance().saveTreeList(treeListBean);
						break;
					}
				}
				// The count service is started on each successful login so the message counts are
				// refreshed.
				Intent intent = new Intent();
				intent.setClass(this.activity, PushMessageNumService.class);
				this.activity.startService(intent);
				if (App.getInstance().isFirstRunForVersion())
					this.activity.handler.sendEmptyMessageDelayed(200, 500);
				else {
					this.activity.handler.sendEmptyMessageDelayed(300, 500);
				}

			} else {
				// The response has no data: the server's message is shown, and code 100 still
				// moves on to MainActivity.
				Toast.makeText(this.activity.getApplication(),
						loadingBeanList.getMsg(), Toast.LENGTH_SHORT).show();
				this.activity.handler.sendEmptyMessageDelayed(100, 500);
			}
		} else {
			Toast.makeText(this.activity.getApplication(), "登录失败!", Toast.LENGTH_SHORT).show();
			this.activity.handler.sendEmptyMessageDelayed(100, 500);
		}
	}
}
