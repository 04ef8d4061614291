/*
 * Handles the reply that carries the DZSPHM number. On code 0 the number is posted to the
 * activity's handler as code 20, and the loading dialog is kept open for the next step. Every
 * other outcome closes loading and shows a toast.
 */
package net.velnetix.mobile.yst.activity;

import android.os.Message;
import android.widget.Toast;

import com.android.volley.VolleyError;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.DzsphmBean;
import net.velnetix.mobile.yst.net.ResponseListener;

class DzsphmCallback implements ResponseListener<DzsphmBean> {

    DzsphmCallback(AuditCollectionActivity activity)
    {
        this.activity=activity;
    }
    final AuditCollectionActivity activity;
    @Override
    public void onError(VolleyError error) {
        // A network error closes loading and shows data_back_wrong, the same text as an unexpected
        // code.
        if (null!=activity.loadingDialog){
            activity.loadingDialog.cancel();
        }
        String result = activity.getResources().getString(R.string.data_back_wrong);
        Toast.makeText(activity, result, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(DzsphmBean message) {
        if(message!=null ){
            // Code -2 shows the toast saying no outstanding tax record was found.
            if(message.getCode()==-2){
                Toast.makeText(activity,"查询不到应征欠税信息!", Toast.LENGTH_SHORT).show();
                if(null!=activity.loadingDialog){
                    activity.loadingDialog.cancel();
                }
            }else{
                // Code 0 posts code 20 with DZSPHM and leaves loading open. Any other code shows
                // data_back_wrong and closes loading.
                if(message.getCode()==0&&null!=activity.handler){
                    Message m = activity.handler.obtainMessage();
                    m.what = 20;
                    m.obj = message.getDZSPHM();
                    m.sendToTarget();
                }else{
                    Toast.makeText(activity,R.string.data_back_wrong, Toast.LENGTH_SHORT).show();
                    if(null!=activity.loadingDialog){
                        activity.loadingDialog.cancel();
                    }
                }
            }
        }else{
            // A null reply shows report_null rather than data_back_wrong.
            Toast.makeText(activity,R.string.report_null, Toast.LENGTH_SHORT).show();
            if(null!=activity.loadingDialog){
                activity.loadingDialog.cancel();
            }
        }
    }

}
