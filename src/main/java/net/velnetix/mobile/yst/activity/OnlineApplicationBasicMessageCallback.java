/*
 * Stores the first basic-information record from the response in the static
 * OnlineApplicationActivity.selectedBean, then cancels the loading dialog. On a network error it
 * only closes the dialog.
 */
package net.velnetix.mobile.yst.activity;

import net.velnetix.mobile.yst.bean.BasicMessageBeanList;
import net.velnetix.mobile.yst.net.ResponseListener;

/**
 * 基本信息返回处理
 */
class OnlineApplicationBasicMessageCallback implements ResponseListener<BasicMessageBeanList> {

    final OnlineApplicationActivity activity;

    OnlineApplicationBasicMessageCallback( OnlineApplicationActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onError( com.android.volley.VolleyError error ) {
        if ( activity.loadingDialog != null && activity.loadingDialog.isShowing() ) {
            activity.loadingDialog.cancel();
        }
    }

    @Override
    public void onResponse( BasicMessageBeanList t ) {
        //保存基本信息
        if ( t != null && t.getData() != null && t.getData().size() > 0 ) {
            // The field is static, so the record outlives this activity instance. A null or empty
            // response leaves the previous record in place.
            OnlineApplicationActivity.selectedBean = t.getData().get( 0 );
        }
        if ( activity.loadingDialog != null && activity.loadingDialog.isShowing() ) {
            activity.loadingDialog.cancel();
        }

    }

}
