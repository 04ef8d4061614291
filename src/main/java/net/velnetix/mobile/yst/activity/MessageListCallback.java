/*
 * Handles a MessageList query for ValueAddedTaxTable_Activity. It sets the activity's
 * deductionState from the header's SBBZT, then overrides it with statePeriodEnded when YMKZ.NSQX
 * is 1. A list with a BODY is sent to uiHandler as message 2, with the requestType given at
 * construction in arg1. A list without a BODY only shows its message, and the loading dialog is
 * cancelled in each path.
 */
package net.velnetix.mobile.yst.activity;

import android.os.Message;
import android.widget.Toast;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.MessageList;
import net.velnetix.mobile.yst.net.ResponseListener;
import net.velnetix.mobile.yst.widget.MessageToast;

/**
 * 处理 MessageList 查询结果的回调
 */

class MessageListCallback implements ResponseListener<MessageList> {
    MessageListCallback(ValueAddedTaxTable_Activity valueAddedTaxTable_Activity, int requestType) {
        activity = valueAddedTaxTable_Activity;
        this.requestType = requestType;
    }

    private final int requestType;
    final ValueAddedTaxTable_Activity activity;


    @Override
    public void onError(com.android.volley.VolleyError error) {

        MessageToast.showToast(activity.getApplication(), activity.getResources().getString(R.string.yst_error_request));
        if (activity.loadingDialog != null) {
            if (activity.loadingDialog.isShowing()) {
                activity.loadingDialog.cancel();
            }
        }
    }

    @Override
    public void onResponse(MessageList messageList) {
        if (messageList != null) {
            // A missing header or SBBZT defaults the state to 0. A non-numeric value makes
            // parseInt throw before the dialog is cancelled.
            String sbbzt = messageList.getHEAD() != null && messageList.getHEAD().getSBBZT() != null ? messageList.getHEAD().getSBBZT() : "0";//申报状态
            activity.deductionState = Integer.parseInt(sbbzt);
            // A missing NSQX defaults to -1, which leaves the SBBZT-derived state in place.
            String nsqx =  messageList.getYMKZ() != null && messageList.getYMKZ().getNSQX() !=null ? messageList.getYMKZ().getNSQX() : "-1";
            int nsqx_value = Integer.parseInt(nsqx);
            if (nsqx_value == 1) {//期限为1超出申报期限
                activity.deductionState = activity.statePeriodEnded;
            }

            if (messageList.getBODY() != null) {

                Message msg = new Message();
                msg.what = 2;
                msg.obj = messageList;
                msg.arg1 = requestType;
                activity.uiHandler.sendMessage(msg);
            } else {
                Toast.makeText(activity.getApplication(), messageList.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
        if (activity.loadingDialog != null) {
            if (activity.loadingDialog.isShowing()) {
                activity.loadingDialog.cancel();
            }
        }
    }
}
