/*
 * On message code 2, reads a QuanxianBean from msg.obj: a data result of "1" opens
 * OnlineApplicationActivity, and every other case, including a null bean, data or result, shows a
 * no-permission toast.
 */
package net.velnetix.mobile.yst.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import net.velnetix.mobile.yst.activity.OnlineApplicationActivity;
import net.velnetix.mobile.yst.bean.QuanxianBean;

class ServiceFragmentHandler extends Handler {

    final ServiceFragment serviceFragment;

    ServiceFragmentHandler(ServiceFragment serviceFragment) {
        this.serviceFragment = serviceFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 2:
                // Whoever sends code 2 must put a QuanxianBean or null in obj, or this cast throws
                // ClassCastException.
                QuanxianBean bean = (QuanxianBean) msg.obj;
                if (bean != null && null != bean.getData()
                        && null != bean.getData().getResult()) {
                    if ("1".equals(bean.getData().getResult())) {
                        Intent intent = new Intent();
                        intent.setClass(serviceFragment.getActivity(),
                                OnlineApplicationActivity.class);
                        // getActivity() must be non-null here, so the message should arrive only
                        // while the fragment is attached.
                        serviceFragment.getActivity().startActivity(intent);
                    } else {
                        Toast.makeText(serviceFragment.getActivity(), "没有网上申请权限!",
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(serviceFragment.getActivity(), "没有网上申请权限!",
                            Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
