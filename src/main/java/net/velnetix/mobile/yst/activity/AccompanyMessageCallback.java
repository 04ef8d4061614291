/*
 * Network callback for the fragment's request. A successful reply is passed to the fragment's
 * handler as message 1, and an error shows a long toast. In both cases the loading dialog is
 * closed if it is showing.
 */
package net.velnetix.mobile.yst.activity;

import android.os.Message;
import android.widget.Toast;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.MessageXGMOneList;
import net.velnetix.mobile.yst.net.ResponseListener;

/**
 * 请求回调
 */
class AccompanyMessageCallback implements ResponseListener<MessageXGMOneList> {
    final AccompanyOne_Fragment fragment;

    AccompanyMessageCallback(AccompanyOne_Fragment fragment) { this.fragment = fragment; }

    @Override
    public void onError(com.android.volley.VolleyError error) {
        // getResources is reached only while the fragment is attached, because getActivity returns
        // null otherwise.
        if(fragment.getActivity()!=null) {
            Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.yst_error_request), Toast.LENGTH_LONG).show();
        }
        if(fragment.loadingDialog != null && fragment.loadingDialog.isShowing()) {
        	fragment.loadingDialog.cancel();
        }
    }

    @Override
    public void onResponse(MessageXGMOneList response) {
        // When the fragment is detached, the reply is dropped and never reaches the handler.
        if(fragment.getActivity()!=null) {
            Message msg =new Message();
            msg.what=1;
            msg.obj=response;
            fragment.handler.sendMessage(msg);
        }
        if(fragment.loadingDialog != null && fragment.loadingDialog.isShowing()) {
        	fragment.loadingDialog.cancel();
        }
    }
}
