/*
 * Handles the first query screen's response: a non-empty data list replaces the fragment's rows,
 * refreshes its adapter and is passed to App.saveYzpzxh, while an empty result or an error shows a
 * toast. The loading dialog is cancelled in every case.
 */
package net.velnetix.mobile.yst.fragment;

import android.widget.Toast;

import com.android.volley.VolleyError;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.Tax_queryBeanList;
import net.velnetix.mobile.yst.net.ResponseListener;

class Query1ResultCallback implements ResponseListener<Tax_queryBeanList> {


    final Query1_Fragment query1Fragment;

    Query1ResultCallback(Query1_Fragment query1Fragment) {
        this.query1Fragment = query1Fragment;
    }

    @Override
    public void onError(VolleyError requestError) {
        if (query1Fragment.loadingDialog != null) {
            query1Fragment.loadingDialog.cancel();
        }
        // The error text needs the activity's resources, so a detached fragment gets no toast.
        if (query1Fragment.getActivity() == null) {
            return;
        }
        String failure = query1Fragment.getActivity().getResources()
                .getString(R.string.data_back_wrong);
        query1Fragment.showToast(failure);
    }

    @Override
    public void onResponse(Tax_queryBeanList taxQueryBeanList) {
        if (taxQueryBeanList != null && taxQueryBeanList.getData() != null
                && taxQueryBeanList.getData().size() > 0) {
            // Clearing first makes each response replace the rows instead of appending to them.
            query1Fragment.dataList.clear();
            query1Fragment.dataList.addAll(taxQueryBeanList.getData());
            query1Fragment.adapter.setBeans(query1Fragment.dataList);
            query1Fragment.adapter.notifyDataSetChanged();
            App.getInstance().saveYzpzxh(taxQueryBeanList);
        } else if (query1Fragment.getActivity() != null) {
            Toast.makeText(query1Fragment.getActivity(),
                    R.string.report_null, Toast.LENGTH_SHORT).show();
        }
        if (query1Fragment.loadingDialog != null) {
            query1Fragment.loadingDialog.cancel();
        }
    }
}
