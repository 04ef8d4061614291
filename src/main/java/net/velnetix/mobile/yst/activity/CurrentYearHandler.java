/*
 * Processes the current-year report loaded for CurrentYear_Fragment. Message 1 carries a
 * MessageList. Code 0 merges LJS into the body, initialises data and refreshes the view. Any other
 * code hides the parent activity's send button and toasts the returned message. In both cases,
 * message 200 then goes to the fragment's handler, carrying the head's SBBZT or an empty string,
 * with arg1 set to 1 when selectedIndex is 1.
 */
package net.velnetix.mobile.yst.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import net.velnetix.mobile.yst.bean.MessageList;

class CurrentYearHandler extends Handler {

    final CurrentYear_Fragment activity;

    CurrentYearHandler(CurrentYear_Fragment activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.messageList = (MessageList) msg.obj;
                // A null MessageList skips everything, including message 200.
                if (activity.messageList != null) {
                    if (activity.messageList.getCode() == 0) {
                        activity.fillLjs(activity.messageList.getBODY(), activity.messageList.getLJS());
                        activity.initData();
                        activity.refreshView();
                    } else {
                        // The hosting activity must be an AuditCollectionActivity, or this cast
                        // throws ClassCastException.
                        AuditCollectionActivity parentActivity = (AuditCollectionActivity) activity.getActivity();
                        parentActivity.hideSendButton();
                        Toast.makeText(activity.getActivity(), activity.messageList.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                    Message message = activity.handler.obtainMessage();
                    if (activity.messageList != null && activity.messageList.getHEAD() != null && activity.messageList.getHEAD().getSBBZT() != null) {
                        message.obj = activity.messageList.getHEAD().getSBBZT();
                    } else {
                        message.obj = "";
                    }
                    if (activity.selectedIndex == 1) {
                        // Otherwise arg1 stays 0, the value a freshly obtained Message carries.
                        message.arg1 = 1;
                    }
                    message.what = 200;
                    message.sendToTarget();
                }
                break;
        }
        super.handleMessage(msg);
    }
}
