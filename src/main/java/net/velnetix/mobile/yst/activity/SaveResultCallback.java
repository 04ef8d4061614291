/*
 * Handles the result of saving the declaration. Code 1 opens UploadDeclarationTableActivity with
 * the returned id as "nsId" and "030003" as "yw_dm", and shows the server message. Any other
 * result shows "保存失败". After a response the dialog is cancelled and the activity finishes. A
 * network error only shows the toast and keeps the activity open.
 */
package net.velnetix.mobile.yst.activity;

import android.content.Intent;
import android.widget.Toast;

import net.velnetix.mobile.yst.bean.BasicInfoBean;
import net.velnetix.mobile.yst.net.ResponseListener;
import net.velnetix.mobile.yst.widget.MessageToast;

/**
 * 申报保存结果返回
 */
class SaveResultCallback implements ResponseListener<BasicInfoBean> {

    final MachinePlayInvoice_Activity activity;

    SaveResultCallback( MachinePlayInvoice_Activity activity ) {
        this.activity = activity;
    }

    @Override
    public void onError( com.android.volley.VolleyError error ) {
        MessageToast.showToast( activity.getApplication(), "保存失败" );
        if ( activity.loadingDialog != null && activity.loadingDialog.isShowing() ) {
            activity.loadingDialog.cancel();
        }
    }

    @Override
    public void onResponse( BasicInfoBean t ) {
        if ( t != null && t.getCode() == 1 ) {
            Intent intent = new Intent();
            intent.setClass( activity, UploadDeclarationTableActivity.class );
            intent.putExtra( "nsId", t.getId() );
            intent.putExtra( "yw_dm", "030003" );
            activity.startActivity( intent );
            Toast.makeText( activity.getApplication(), t.getMsg(), Toast.LENGTH_SHORT ).show();
        } else {
            MessageToast.showToast( activity.getApplication(), "保存失败" );
        }

        if ( activity.loadingDialog != null && activity.loadingDialog.isShowing() ) {
            activity.loadingDialog.cancel();
        }
        // finish() runs on both branches, so a failed save also closes this screen.
        activity.finish();
    }
}
