/*
 * Loads one page of consuming outlets for the location given at construction. Each outlet's
 * distance from that point is written into its JL field in kilometres. The page is sorted
 * nearest-first with DistanceComparator and appended to the activity's outlets. Page 1 replaces
 * the list, and an empty page shows the empty view only when nothing is loaded yet. Both paths end
 * the pull-to-refresh and close the loading dialog, and errors also show a toast.
 */
package net.velnetix.mobile.yst.activity;

import android.widget.Toast;

import com.android.volley.VolleyError;

import java.util.Collections;

import net.velnetix.mobile.yst.bean.ConsumingOutletsBeanList;
import net.velnetix.mobile.yst.net.ResponseListener;

class ConsumingOutletsCallback implements ResponseListener<ConsumingOutletsBeanList> {

    final ConsumingOutletsActivity activity;
    /**
     * The query point is fixed when the request is built, so distances are measured from where the
     * user was at request time, not from any later fix.
     */
    private final double longitude;
    private final double latitude;

    ConsumingOutletsCallback(ConsumingOutletsActivity activity, double longitude, double latitude) {
        this.activity = activity;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    @Override
    public void onError(VolleyError requestError) {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.cancel();
        }
        activity.pullListView.onRefreshComplete();
        Toast.makeText(activity.getApplication(), "请求错误,请重新请求!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(ConsumingOutletsBeanList consumingOutletsBeanList) {
        // pageNumber is committed only on success, and ConsumingOutletsRefreshListener asks for
        // pageNumber + 1 on the next pull from the end.
        activity.pageNumber = activity.currentPage;
        if (activity.currentPage == 1) {
            activity.outlets.clear();
        }
        if (consumingOutletsBeanList != null && consumingOutletsBeanList.getData() != null && consumingOutletsBeanList.getData().size() > 0) {
            // Distance to each outlet in kilometres; missing coordinates count as 0
            for (ConsumingOutletsBeanList.ConsumingOutletsBean item : consumingOutletsBeanList.getData()) {
                String jd_zb = "0";
                double jdzb = 0;
                if (item.getJDZB() == null || item.getJDZB().equals("")) {
                    jdzb = Double.parseDouble(jd_zb);
                } else {
                    // Non-numeric coordinate text makes Double.parseDouble throw
                    // NumberFormatException out of onResponse, before the list, pull or dialog are
                    // updated.
                    jdzb = Double.parseDouble(item.getJDZB());
                }
                String wd_zb = "0";
                double wdzb = 0;
                if (item.getWDZB() == null || item.getWDZB().equals("")) {
                    wdzb = Double.parseDouble(wd_zb);
                } else {
                    wdzb = Double.parseDouble(item.getWDZB());
                }
                // The query point is passed first and the outlet's coordinates second, each as
                // latitude, longitude (JDZB is the longitude, WDZB the latitude).
                double distanceMeters = activity.distanceMeters(latitude, longitude, wdzb, jdzb);
                // Example: 1234.567 metres / 1000 = 1.234567, which formats as "1.23".
                item.setJL(String.format("%.2f", distanceMeters / 1000));
            }
            // Only this page is sorted before it is appended, so order holds within each page. A 1
            // km outlet on page 2 still appears after a 3 km outlet from page 1.
            Collections.sort(consumingOutletsBeanList.getData(), new DistanceComparator(ConsumingOutletsCallback.this));
            activity.outlets.addAll(consumingOutletsBeanList.getData());
            activity.adapter.setItems(activity.outlets);
            activity.showList();
        } else {
            // A later empty page keeps the outlets already shown.
            if (activity.outlets.size() < 1) {
                activity.showEmpty();
            }
        }
        activity.adapter.notifyDataSetChanged();
        activity.pullListView.onRefreshComplete();
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.cancel();
        }
    }
}
