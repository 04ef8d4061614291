/*
 * Handles the bank-list response for DepositAccountReportActivity. A code of 0 with data replaces
 * the activity's shared bankList and opens the search drop-down in mode 2. The loading dialog is
 * closed on every outcome, success or error.
 */
package net.velnetix.mobile.yst.activity;

import android.widget.Toast;

import com.android.volley.VolleyError;

import net.velnetix.mobile.yst.bean.BankBeanList;
import net.velnetix.mobile.yst.net.ResponseListener;
import net.velnetix.mobile.yst.widget.MessageToast;

//请求回调
class BankListCallback implements ResponseListener<BankBeanList> {
	final DepositAccountReportActivity activity;

	BankListCallback(DepositAccountReportActivity activity) {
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
			// The list is cleared before the result is checked, so an empty result still leaves
			// bankList empty.
			activity.bankList.clear();
			if (null != response.getData().getResult() && response.getData().getResult().size() > 0) {
				//下拉列表
				activity.bankList.addAll(response.getData().getResult());
				activity.showSearchDropDown("请选择开户银行", 2);
			} else {
				Toast.makeText(activity.getApplication(), "", Toast.LENGTH_SHORT).show();
			}
		}
		// Reached on every response, including a null response or a nonzero code.
		if (null != activity.loadingDialog && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.cancel();
		}
	}
}
