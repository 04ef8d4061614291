/*
 * Receives the header rows of the tax table printout, stores how many arrived, and asks the
 * activity to build a column for each row in reply order. An error closes the loading dialog and
 * shows a failure toast.
 */
package net.velnetix.mobile.yst.activity;

import com.android.volley.VolleyError;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.HistoryDataPrintBean;
import net.velnetix.mobile.yst.bean.HistoryDataPrintBean.BODY;
import net.velnetix.mobile.yst.net.ResponseListener;
import net.velnetix.mobile.yst.widget.MessageToast;

class HistoryDataCallback implements ResponseListener<HistoryDataPrintBean> {

    final TaxTablesActivity activity;

    HistoryDataCallback(TaxTablesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(VolleyError error) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.cancel();
        }
        String msg = activity.resources.getString(R.string.data_fail);
        MessageToast.showToast(activity.getApplication(), msg);
    }

    @Override
    public void onResponse(HistoryDataPrintBean response) {
        if (response != null && response.getBODY() != null
                && response.getBODY().size() > 0) {
            // HistoryItemLayoutListener compares each row's HC with this count to decide when the
            // detail titles are added.
            activity.headerHeight = response.getBODY().size();
            for (BODY body : response.getBODY()) {
                activity.addHeaderColumn(body);
            }
        }
        if (activity.loadingDialog != null) {
            activity.loadingDialog.cancel();
        }
    }
}
