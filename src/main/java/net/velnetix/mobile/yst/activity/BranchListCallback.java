/*
 * Handles the outlet-list response. On code 0 it refills the shared bankList, replaces the locally
 * stored outlets with it and opens the drop-down in mode 4. An empty list or a missing result is
 * reported by toast, and the loading dialog is closed afterwards in each case.
 */
package net.velnetix.mobile.yst.activity;

import android.widget.Toast;

import com.android.volley.VolleyError;

import net.velnetix.mobile.yst.bean.BankBeanList;
import net.velnetix.mobile.yst.db.LocalTableDao;
import net.velnetix.mobile.yst.net.ResponseListener;
import net.velnetix.mobile.yst.widget.MessageToast;

//请求回调
class BranchListCallback implements ResponseListener<BankBeanList> {
	final DepositAccountReportActivity activity;

	BranchListCallback(DepositAccountReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(VolleyError error) {
		MessageToast.showToast(activity.getApplication(), "请求错误,请重新请求!");
		if (null != activity.loadingDialog && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.cancel();
		}
	}

	@Override
	public void onResponse(BankBeanList response) {
		if (null != response && response.getCode() == 0 && null != response.getData()) {
			activity.bankList.clear();
			if (null != response.getData().getResult() && response.getData().getResult().size() > 0) {
				//下拉列表
				activity.bankList.addAll(response.getData().getResult());
				//查询到的网点名称保存到数据库
				LocalTableDao.clearOutlets(activity);
				LocalTableDao.saveOutlets(activity, activity.bankList);
				activity.showSearchDropDown("请选择营业网点", 4);
			} else if(null != response.getData().getResult() && response.getData().getResult().size() == 0) {
				Toast.makeText(activity.getApplication(), "网点数据为空!", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(activity.getApplication(), response.getMsg(), Toast.LENGTH_SHORT).show();
			}
		}
		if (null != activity.loadingDialog && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.cancel();
		}
	}
}
