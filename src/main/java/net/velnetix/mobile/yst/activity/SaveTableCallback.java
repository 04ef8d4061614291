/*
 * Handles the reply to saving attached table four. Code 1 sets attachedFourModified, then moves
 * the pager to the first other table still unmarked, in the order main, one, relief, or offers to
 * declare when all four flags are true. Other codes only show the server's message, and a null
 * reply or a network error shows a save-failed toast. Loading closes on every path.
 */
package net.velnetix.mobile.yst.activity;

import android.widget.Toast;

import com.android.volley.VolleyError;

import net.velnetix.mobile.yst.bean.BasicInfoBean;
import net.velnetix.mobile.yst.net.ResponseListener;

class SaveTableCallback implements ResponseListener<BasicInfoBean> {
    SaveTableCallback(AuditCollectionActivity activity)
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
                "保存数据失败"
                , Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(BasicInfoBean message) {
        if (message != null) {
            if (message.getCode() == 1) {
                activity.attachedFourModified = true;
                // Example: with main and one already set but relief not, the pager moves to page
                // 3.
                if (!activity.mainModified) {
                    if (activity.viewPager != null) {
                        activity.viewPager.setCurrentItem(0);
                    }
                } else if (!activity.attachedOneModified) {
                    if (activity.viewPager != null) {
                        activity.viewPager.setCurrentItem(1);
                    }
                } else if (!activity.reliefModified) {
                    if (activity.viewPager != null) {
                        activity.viewPager.setCurrentItem(3);
                    }
                } else {
                    activity.showConfirmDialog("保存成功，是否申报？", "申报", 1);
                }
            }

            Toast.makeText(activity.getApplication(), message.getMsg(),
                    Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity.getApplication(), "保存数据失败",
                    Toast.LENGTH_SHORT).show();
        }

        // Called without an isShowing check, after the toast on both branches.
        if (null != activity.loadingDialog) {
            activity.loadingDialog.cancel();
        }
    }

}
