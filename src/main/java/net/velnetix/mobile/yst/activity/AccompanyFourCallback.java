/*
 * Receives the result of a network request made for AccompanyFour_Fragment. A success is passed to
 * the fragment's handler as a message with what 1 and the parsed list as obj, and a failure shows
 * a long toast. Both paths then close the loading dialog if it is showing.
 */
package net.velnetix.mobile.yst.activity;

import android.os.Message;
import android.widget.Toast;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.MessageXGMFourList;
import net.velnetix.mobile.yst.net.ResponseListener;

import com.android.volley.VolleyError;

class AccompanyFourCallback implements ResponseListener<MessageXGMFourList> {

    final AccompanyFour_Fragment activity;

    AccompanyFourCallback(AccompanyFour_Fragment accompanyFourFragment) {
        this.activity = accompanyFourFragment;
    }

    @Override
    public void onError(VolleyError error) {
        // getActivity() is null once the fragment is detached, so the toast here and the handler
        // message below are skipped then.
        if (activity.getActivity() != null) {
            Toast.makeText(activity.getActivity(), activity.getResources().getString(R.string.yst_error_request), Toast.LENGTH_LONG).show();
        }
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.cancel();
        }
    }

    @Override
    public void onResponse(MessageXGMFourList baseBean) {
        if (activity.getActivity() != null) {
            Message message = new Message();
            message.what = 1;
            message.obj = baseBean;
            activity.handler.sendMessage(message);
        }
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.cancel();
        }

    }
}
