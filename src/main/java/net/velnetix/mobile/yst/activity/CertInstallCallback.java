/*
 * Completes certificate installation for LoadingActivity. The response carries a PFX string, which
 * is imported with the subject "CN=" plus the activity's userName, then saved, and then
 * activity.proceed() runs. Each failure path (network error, missing data, rejected import) stops
 * the loading indicator and finishes the activity.
 */
package net.velnetix.mobile.yst.activity;

import android.widget.Toast;

import net.velnetix.mobile.yst.bean.ThreedesBean;
import net.velnetix.mobile.yst.net.ResponseListener;
import net.velnetix.mobile.yst.widget.MessageToast;

/**
 * 证书安装结果回调
 */
class CertInstallCallback implements ResponseListener<ThreedesBean> {

    final LoadingActivity activity;

    CertInstallCallback( LoadingActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onError( com.android.volley.VolleyError error ) {
        MessageToast.showToast( activity.getApplication(), "软证书安装失败,请重新登陆!" );
        activity.stopLoading();
        activity.finish();
    }

    @Override
    public void onResponse( ThreedesBean t ) {

        if ( null != t && null != t.getData() ) {
            String pfx = t.getData().getCert();

            String commName = "CN=" + activity.userName;
            // importCert must succeed before saveCert is called. When it fails, the manager's own
            // error message is shown instead of a fixed text.
            boolean isImported = activity.certManager.importCert( pfx, commName );
            if ( isImported ) {
                activity.certManager.saveCert();
                Toast.makeText( activity.getApplication(), "软证书安装成功!", Toast.LENGTH_SHORT ).show();
                activity.proceed();
            } else {
                activity.stopLoading();
                Toast.makeText( activity.getApplication(), activity.certManager.getErrorMessage(), Toast.LENGTH_SHORT ).show();
                activity.finish();
            }
        } else {
            MessageToast.showToast( activity.getApplication(), "软证书安装失败!" );
            activity.stopLoading();
            activity.finish();
        }
    }
}
