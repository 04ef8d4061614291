/*
 * Scans a tax query reply for entries whose NSRLX_DM equals one fixed code and posts the YZPZXH of
 * each match to the activity's handler as code 19. Network errors show data_back_wrong, while a
 * reply with no match shows report_null; both close loading.
 */
package net.velnetix.mobile.yst.activity;

import android.os.Message;
import android.widget.Toast;

import com.android.volley.VolleyError;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.Tax_queryBean;
import net.velnetix.mobile.yst.bean.Tax_queryBeanList;
import net.velnetix.mobile.yst.net.ResponseListener;

class TaxQueryCallback implements ResponseListener<Tax_queryBeanList> {
    TaxQueryCallback(AuditCollectionActivity activity)
    {
        this.activity=activity;
    }
    final AuditCollectionActivity activity;
    @Override
    public void onError(VolleyError error) {
        // Called without an isShowing check, before the toast.
        if (null!=activity.loadingDialog){
            activity.loadingDialog.cancel();
        }
        String result = activity.getResources().getString(R.string.data_back_wrong);
        Toast.makeText(activity, result, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onResponse(Tax_queryBeanList message) {
        // A null or empty list shows report_null and closes loading. On a non-empty list with a
        // matching entry, the loading dialog is left open here.
        if(message!=null && message.getData()!=null && message.getData().size()>0){
            // With a null handler nothing is posted and no toast shows, so loading stays open.
            if(null!=activity.handler && message!=null && message.getData()!=null){
                boolean found = false;
                // Every match is posted, not just the first: two matching entries send two code-19
                // messages.
                for(Tax_queryBean bean:message.getData()){
                    if(null!=bean&&bean.getNSRLX_DM()!=null&&("101010201").equals(bean.getNSRLX_DM())){
                        found = true;
                        Message m = activity.handler.obtainMessage();
                        m.what = 19;
                        m.obj = bean.getYZPZXH();
                        m.sendToTarget();
                    }
                }
                // found stays false when every entry is null or has another NSRLX_DM.
                if(!found){
                    Toast.makeText(activity,R.string.report_null, Toast.LENGTH_SHORT).show();
                    if(null!=activity.loadingDialog){
                        activity.loadingDialog.cancel();
                    }
                }
            }
        }else{
            Toast.makeText(activity,R.string.report_null, Toast.LENGTH_SHORT).show();
            if(null!=activity.loadingDialog){
                activity.loadingDialog.cancel();
            }
        }

    }
}
