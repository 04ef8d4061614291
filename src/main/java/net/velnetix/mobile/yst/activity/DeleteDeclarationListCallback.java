/*
 * Fills the delete screen's queryBeans list from the server response and then closes the loading
 * dialog. Errors show the data_back_wrong string instead.
 */
package net.velnetix.mobile.yst.activity;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.Tax_queryBeanList;
import net.velnetix.mobile.yst.net.ResponseListener;

import com.android.volley.VolleyError;

/**
 * 删除申报表列表请求回调。
 */
class DeleteDeclarationListCallback implements ResponseListener<Tax_queryBeanList> {
    /** 页面实例 */
    final DeleteDeclarationTableActivity activity;

    DeleteDeclarationListCallback(DeleteDeclarationTableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(VolleyError error) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.cancel();
        }
        String errorMsg = activity.getResources().getString(R.string.data_back_wrong);
        activity.showCustomToast(errorMsg);
    }

    @Override
    public void onResponse(Tax_queryBeanList bean) {
        // A null or empty result leaves the earlier list in place rather than clearing it.
        if (null != bean && null != bean.getData() && bean.getData().size() > 0) {
            activity.queryBeans.clear();
            activity.queryBeans.addAll(bean.getData());
        }
        // Cancelled whether or not the list was replaced.
        if (activity.loadingDialog != null) {
            activity.loadingDialog.cancel();
        }
    }
}
