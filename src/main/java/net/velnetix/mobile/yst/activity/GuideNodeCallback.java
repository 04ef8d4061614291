/*
 * Applies a guide node reply. New nodes are appended to the activity's list and handed to the
 * adapter, or the empty view shows if no nodes exist yet. An error closes the loading dialog and
 * shows a toast.
 */
package net.velnetix.mobile.yst.activity;

import android.widget.Toast;

import java.util.ArrayList;

import com.android.volley.VolleyError;

import net.velnetix.mobile.yst.bean.GuideNodeBeanList;
import net.velnetix.mobile.yst.bean.GuideNodeBeanList.GuideNodeBean;
import net.velnetix.mobile.yst.net.ResponseListener;

class GuideNodeCallback implements ResponseListener<GuideNodeBeanList> {
    final TaxGuideActivity activity;

    GuideNodeCallback(TaxGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(VolleyError error) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.cancel();
        }
        Toast.makeText(activity.getApplication(), "请求错误,请重新请求!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(GuideNodeBeanList response) {
        if (response != null) {
            ArrayList<GuideNodeBean> list = response.getData();
            if (list != null && list.size() > 0) {
                // This callback never clears guideNodes, so a repeated request adds its nodes
                // after the earlier ones.
                activity.guideNodes.addAll(list);
                activity.adapter.setItems(activity.guideNodes);
                activity.showList();
            } else if (activity.guideNodes.size() < 1) {
                activity.showEmpty();
            }
        }
        // The adapter refresh and the dialog close also run for a null reply.
        activity.adapter.notifyDataSetChanged();
        if (activity.loadingDialog != null) {
            activity.loadingDialog.cancel();
        }
    }
}
