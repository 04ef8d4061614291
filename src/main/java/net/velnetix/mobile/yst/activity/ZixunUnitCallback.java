/*
 * Callback for the unit list. A non-null reply replaces datas, a null reply shows a toast, and the
 * loading dialog is cancelled in every case.
 */
package net.velnetix.mobile.yst.activity;

import net.velnetix.mobile.yst.bean.UnitBeanList;
import net.velnetix.mobile.yst.net.ResponseListener;
import net.velnetix.mobile.yst.widget.MessageToast;

// 单位回调
class ZixunUnitCallback implements ResponseListener<UnitBeanList> {
    final Zixun_Activity activity;
    ZixunUnitCallback(Zixun_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(com.android.volley.VolleyError error) {
        // A failed request only closes the dialog, so datas keeps whatever it held before.
        if(activity.loadingDialog != null) {
            activity.loadingDialog.cancel();
        }
    }

    @Override
    public void onResponse(UnitBeanList response) {
        if(response!=null) {
            activity.datas = response.getData();
        } else {
            MessageToast.showToast(activity.getApplication(), "请求错误!");
        }
        if(activity.loadingDialog != null) { activity.loadingDialog.cancel(); }
    }
}
