/*
 * Handles the reply to saving attached table one. Code 1 sets attachedOneModified, then moves the
 * pager to the first other table still unmarked, in the order main, four, relief, or offers to
 * declare once all four flags are true. The server's message is shown for any non-null reply, and
 * loading is closed on every path.
 */
package net.velnetix.mobile.yst.activity;

import android.widget.Toast;

import com.android.volley.VolleyError;

import net.velnetix.mobile.yst.bean.BasicInfoBean;
import net.velnetix.mobile.yst.net.ResponseListener;
import net.velnetix.mobile.yst.widget.MessageToast;

class SaveBasicInfoCallback implements ResponseListener<BasicInfoBean> {
    SaveBasicInfoCallback(AuditCollectionActivity activity)
    {
        this.activity=activity;
    }

    final AuditCollectionActivity activity;


    @Override
    public void onError(VolleyError error) {
        if (null != activity.loadingDialog) {
            activity.loadingDialog.cancel();
        }
        Toast.makeText(activity,
                "保存数据错误!",
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(BasicInfoBean message) {
        if (message != null) {
            if (message.getCode() == 1) {
                activity.attachedOneModified = true;
                // Example: with mainModified true and attachedFourModified false, the pager goes
                // to page 2.
                if (!activity.mainModified) {
                    if (activity.viewPager != null) {
                        activity.viewPager.setCurrentItem(0);
                    }
                } else if (!activity.attachedFourModified) {
                    if (activity.viewPager != null) {
                        activity.viewPager.setCurrentItem(2);
                    }
                } else if (!activity.reliefModified) {
                    if (activity.viewPager != null) {
                        activity.viewPager.setCurrentItem(3);
                    }
                } else {
                    activity.showConfirmDialog("保存成功，是否申报？", "申报", 1);
                }
            }

            // Shown for every code, failures included, so the text always comes from the reply.
            MessageToast.showToast(activity.getApplication(), message.getMsg());
        } else {
            MessageToast.showToast(activity.getApplication(), "保存数据错误!");
        }

        if (null != activity.loadingDialog) {
            activity.loadingDialog.cancel();
        }
    }

}
