/*
 * Receives the declaration data request's result and hands a non-null MessageList to the
 * fragment's handler2 for processing. Errors and null results show a toast instead. The loading
 * dialog is cancelled on every path, even when the fragment has no activity.
 */
package net.velnetix.mobile.yst.activity;

import android.os.Message;
import android.widget.Toast;

import com.android.volley.VolleyError;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.MessageList;
import net.velnetix.mobile.yst.net.ResponseListener;

/**
 * 申报表数据请求回调。
 */
class CurrentYearMessageCallback implements ResponseListener<MessageList> {
    /** 页面实例 */
    final CurrentYear_Fragment fragment;

    CurrentYearMessageCallback(CurrentYear_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(VolleyError error) {
        // The toast needs an attached activity; without one only the dialog is cancelled.
        if (fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.yst_error_request), Toast.LENGTH_LONG).show();
        }
        if (fragment.loadingDialog != null && fragment.loadingDialog.isShowing()) {
            fragment.loadingDialog.cancel();
        }
    }

    @Override
    public void onResponse(MessageList obj) {
        // A null activity means the fragment is detached, so the data is dropped and nothing is
        // posted.
        if (fragment.getActivity() != null) {
            if (obj != null) {
                Message message = fragment.handler2.obtainMessage();
                // what 1 tells handler2 that obj carries a MessageList; the data is processed when
                // handler2 handles the message, not inside this callback.
                message.what = 1;
                message.obj = obj;
                message.sendToTarget();
            } else {
                Toast.makeText(fragment.getActivity(), "获取数据失败", Toast.LENGTH_SHORT).show();
            }
        }
        if (fragment.loadingDialog != null && fragment.loadingDialog.isShowing()) {
            fragment.loadingDialog.cancel();
        }
    }
}
