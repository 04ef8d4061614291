/*
 * On message code 0, closes the loading dialog and moves the host screen to its second page: the
 * title changes, the right button appears, the send button is hidden and a success toast is shown.
 */
package net.velnetix.mobile.yst.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

class BasicFragmentHandler extends Handler{

    final BasicFragment basicFragment;

    /**
     * The implicit Handler() super call binds this handler to the constructing thread's looper, so
     * it has to be built on the main thread for these view updates.
     */
    BasicFragmentHandler(BasicFragment basicFragment) {
        this.basicFragment = basicFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                if (basicFragment.loadingDialog != null) {
                    basicFragment.loadingDialog.cancel();
                }
                if (basicFragment.activity.getViewPager() != null) {
                    basicFragment.activity.getViewPager().setCurrentItem(1);
                }
                basicFragment.activity.setTitleText("资料上传");
                basicFragment.activity.getRightButton().setVisibility(View.VISIBLE);
                basicFragment.sendButton.setVisibility(View.GONE);
                Toast.makeText(basicFragment.getActivity(), "提交成功!", Toast.LENGTH_SHORT).show();
                break;
        }
    }

}
