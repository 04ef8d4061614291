/*
 * Handles the second query screen's response the same way as the first: non-empty data replaces
 * the fragment's rows, updates the adapter and goes to App.saveYzpzxh, while empty data or a
 * request error produces a toast, with the dialog cancelled afterwards.
 */
package net.velnetix.mobile.yst.fragment;

import android.widget.Toast;

import com.android.volley.VolleyError;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.Tax_queryBeanList;
import net.velnetix.mobile.yst.net.ResponseListener;

class Query2ResultCallback implements ResponseListener<Tax_queryBeanList>{

    final Query2_Fragment query2Fragment;

    Query2ResultCallback(Query2_Fragment query2Fragment) {
        this.query2Fragment = query2Fragment;
    }

    @Override
    public void onError(VolleyError requestError) {
        if (query2Fragment.loadingDialog != null) {
            query2Fragment.loadingDialog.cancel();
        }
        // Returns before reading resources if the fragment is no longer attached to an activity.
        if (query2Fragment.getActivity() == null) {
            return;
        }
        String failure = query2Fragment.getActivity().getResources()
                .getString(R.string.data_fail);
        query2Fragment.showToast(failure);
    }

    @Override
    public void onResponse(Tax_queryBeanList taxQueryBeanList) {
        if (taxQueryBeanList != null && taxQueryBeanList.getData() != null
                && taxQueryBeanList.getData().size() > 0) {
            // Replacing rather than appending keeps only the latest response's rows.
            query2Fragment.dataList.clear();
            query2Fragment.dataList.addAll(taxQueryBeanList.getData());
            query2Fragment.adapter.setBeans(query2Fragment.dataList);
            query2Fragment.adapter.notifyDataSetChanged();
            App.getInstance().saveYzpzxh(taxQueryBeanList);
        } else if (query2Fragment.getActivity() != null) {
            Toast.makeText(query2Fragment.getActivity(), R.string.date_null,Toast.LENGTH_SHORT).show();
        }
        if (query2Fragment.loadingDialog != null) {
            query2Fragment.loadingDialog.cancel();
        }
    }
}
