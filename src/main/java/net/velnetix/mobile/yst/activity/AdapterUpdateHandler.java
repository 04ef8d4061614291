/*
 * Applies the contact list that TaxpayersCallback posts with what = 2: it builds a JbrAdapter,
 * attaches it to jbrListView and re-measures the list height when the handler's looper delivers
 * the message.
 */
package net.velnetix.mobile.yst.activity;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

import net.velnetix.mobile.yst.bean.TaxpayersHandlingBean;

/**
 * 适配器更新Handler
 */
class AdapterUpdateHandler extends Handler {
    
    final BaseCanMessage_Activity activity;
    
    AdapterUpdateHandler(BaseCanMessage_Activity activity) {
        this.activity = activity;
    }
    
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        
        // Only what = 2 is acted on; any other code passes through with no effect.
        switch (msg.what) {
        case 2:
            // 经办人信息适配器更新
            ArrayList<TaxpayersHandlingBean.JBRXX> jbxxContacts = (ArrayList<TaxpayersHandlingBean.JBRXX>) msg.obj;

            // The cast above expects obj to be an ArrayList of JBRXX; an empty list leaves any
            // earlier adapter in place.
            if (jbxxContacts.size() > 0) {
                activity.jbrAdapter = new JbrAdapter(activity, activity, jbxxContacts);
                activity.jbrListView.setAdapter(activity.jbrAdapter);
                activity.measureListViewHeight(activity.jbrListView);
            }
            break;
        }
    }
}
