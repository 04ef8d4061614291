/*
 * Fills the taxpayer basic-information screen from a query response. The first record of the
 * returned list is kept in BasicMessageActivity.basicMessage, put in the static
 * OnlineApplicationActivity.selectedBean, and copied field by field into the activity's text
 * views. On success and on error the loading dialog is closed if it is showing. On error nothing
 * else changes, so the views keep their earlier text.
 */
package net.velnetix.mobile.yst.activity;

import com.android.volley.VolleyError;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.BasicMessageBeanList;
import net.velnetix.mobile.yst.net.ResponseListener;

/**
 * 纳税人基础信息查询回调
 */
class BasicMessageCallback implements ResponseListener<BasicMessageBeanList> {
    
    /**
     * Owning activity; the callback writes its basicMessage field and messageText views directly
     * and reads its resources.
     */
    final BasicMessageActivity activity;
    
    BasicMessageCallback(BasicMessageActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onError(VolleyError error) {
        // Only the dialog is closed; a failed request shows no message to the user.
        if (activity.loadingDialog != null) {
            if (activity.loadingDialog.isShowing()) {
                activity.loadingDialog.cancel();
            }
        }
    }
    
    @Override
    public void onResponse(BasicMessageBeanList basicMessageBeanList) {
        // A null response, null data or an empty list skips every view update and leaves
        // basicMessage and selectedBean unchanged.
        if (basicMessageBeanList != null) {
            if (basicMessageBeanList.getData() != null) {
                if (basicMessageBeanList.getData().size() > 0) {
                    // Only the first record is used; any further records in the list are ignored.
                    activity.basicMessage = basicMessageBeanList.getData().get(0);
                    // Held in a static field, so the record stays reachable through
                    // OnlineApplicationActivity.selectedBean after this activity instance is gone.
                    OnlineApplicationActivity.selectedBean = activity.basicMessage;
                    activity.messageText1.setText(activity.basicMessage.getNSRSBH());
                    activity.messageText2.setText(activity.basicMessage.getNSRMC());
                    activity.messageText3.setText(activity.basicMessage.getNSRDZDAH());
                    activity.messageText4.setText(activity.basicMessage.getHZDJRQ());
                    activity.messageText5.setText(activity.basicMessage.getZCDZ());
                    activity.messageText6.setText(activity.basicMessage.getZCD_YB());
                    activity.messageText7.setText(activity.basicMessage.getZCD_DHHM());
                    // Registered capital gets the yst_million string appended, so a ZCZB of 50
                    // shows as 50 followed by that unit text; a null ZCZB would show as the text
                    // null.
                    activity.messageText8.setText(activity.basicMessage.getZCZB()
                            + activity.resources.getString(R.string.yst_million));
                    activity.messageText9.setText(activity.basicMessage.getFDDBRMC());
                    activity.messageText10.setText(activity.basicMessage.getFR_DHHM());
                    activity.messageText11.setText(activity.basicMessage.getSCJYDZ());
                    activity.messageText12.setText(activity.basicMessage.getJYFW());
                    activity.messageText13.setText(activity.basicMessage.getGSZGSWJG_MC());
                    activity.messageText14.setText(activity.basicMessage.getGSZGSWJG_J_DM());
                    activity.messageText15.setText(activity.basicMessage.getCWFZRMC());
                    activity.messageText16.setText(activity.basicMessage.getCWFZR_DHHM());
                    activity.messageText17.setText(activity.basicMessage.getBSRMC());
                    activity.messageText18.setText(activity.basicMessage.getBSR_YDDHHM());
                    activity.messageText22.setText(activity.basicMessage.getDJZCLX_MC());
                }
            }
        }
        // Closed after the views are filled, whether or not a record arrived.
        if (activity.loadingDialog != null) {
            if (activity.loadingDialog.isShowing()) {
                activity.loadingDialog.cancel();
            }
        }
    }
}
