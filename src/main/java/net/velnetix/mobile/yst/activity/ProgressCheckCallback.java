/*
 * Reorders progress-check items before display. When a response carries a result list, items are
 * grouped by PID in a TreeMap and walked in ascending key order. Each item is inserted at the
 * front of a new list, which is handed to the adapter in descending PID order. The loading dialog
 * closes on errors and responses alike. A response without a result list leaves the adapter
 * untouched.
 */
package net.velnetix.mobile.yst.activity;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeMap;

import com.android.volley.VolleyError;

import net.velnetix.mobile.yst.bean.CheckProgressBean;
import net.velnetix.mobile.yst.bean.CheckProgressBean.CheckProgressReturn;
import net.velnetix.mobile.yst.net.ResponseListener;

class ProgressCheckCallback implements ResponseListener<CheckProgressBean> {

    final Change_progressActivity activity;

    ProgressCheckCallback(Change_progressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(VolleyError requestError) {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.cancel();
        }
    }

    @Override
    public void onResponse(CheckProgressBean checkProgressBean) {
        if (checkProgressBean != null && checkProgressBean.getData() != null && checkProgressBean.getData().getResult() != null) {
            // Sort the items by PID, then list them in descending order
            TreeMap<String, ArrayList<CheckProgressReturn.CheckProgressItem>> sort = new TreeMap<String, ArrayList<CheckProgressReturn.CheckProgressItem>>(new Comparator<String>() {
                @Override
                public int compare(String a, String b) {
                    try {
                        long x = Long.parseLong(a);
                        long y = Long.parseLong(b);
                        return x < y ? -1 : (x == y ? 0 : 1);
                    } catch (NumberFormatException e) {
                        return a.compareTo(b);
                    }
                }
            });
            for (CheckProgressReturn.CheckProgressItem item : checkProgressBean.getData().getResult()) {
                // Items sharing a PID are kept together in one list.
                // PIDs compare as numbers where they parse, otherwise as strings.
                ArrayList<CheckProgressReturn.CheckProgressItem> same = sort.get(item.getPID());
                if (same == null) {
                    same = new ArrayList<CheckProgressReturn.CheckProgressItem>();
                    sort.put(item.getPID(), same);
                }
                same.add(item);
            }
            Set<String> keys = sort.keySet();
            Iterator<String> iterator = keys.iterator();
            ArrayList<CheckProgressReturn.CheckProgressItem> desc = new ArrayList<CheckProgressReturn.CheckProgressItem>();
            while (iterator.hasNext()) {
                String key = iterator.next();
                for (CheckProgressReturn.CheckProgressItem item : sort.get(key)) {
                    // Front insertion reverses the entire walk, and that includes the order within
                    // a group. Example: key 1 holds [A, B] and key 2 holds [C]. The walk visits A,
                    // B, C, and the result is [C, B, A].
                    desc.add(0, item);
                }
            }
            activity.adapter.setItems(desc);
            activity.adapter.notifyDataSetChanged();
        }
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.cancel();
        }
    }
}
