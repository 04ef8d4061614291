/*
 * Handles the administrative-region list response. On code 0 with data it replaces the shared
 * bankList with the regions and opens the search drop-down in mode 3. Errors show a toast, and the
 * loading dialog is closed on every path.
 */
package net.velnetix.mobile.yst.activity;

import android.widget.Toast;

import com.android.volley.VolleyError;

import net.velnetix.mobile.yst.bean.BankBeanList;
import net.velnetix.mobile.yst.net.ResponseListener;
import net.velnetix.mobile.yst.widget.MessageToast;

//请求回调
class RegionListCallback implements ResponseListener<BankBeanList> {
	final DepositAccountReportActivity activity;

	RegionListCallback(DepositAccountReportActivity activity) {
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
			// bankList is shared with the bank and outlet callbacks, so the regions overwrite
			// whichever list was loaded last.
			activity.bankList.clear();
			if (null != response.getData().getResult() && response.getData().getResult().size() > 0) {
				//下拉列表
				activity.bankList.addAll(response.getData().getResult());
				activity.showSearchDropDown("请选择行政区域", 3);
			} else {
				Toast.makeText(activity.getApplication(), "", Toast.LENGTH_SHORT).show();
			}
		}
		if (null != activity.loadingDialog && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.cancel();
		}
	}
}
