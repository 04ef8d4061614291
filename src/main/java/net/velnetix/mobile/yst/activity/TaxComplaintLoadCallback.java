/*
 * Applies one page of tax complaints to TaxComplaintActivity. Page 1 replaces the list, later
 * pages append, and the view switches between the list and the empty state. Both outcomes end the
 * pull-to-refresh and cancel the loading dialog.
 */
package net.velnetix.mobile.yst.activity;

import java.util.ArrayList;

import com.android.volley.VolleyError;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.TaxComplaintBean;
import net.velnetix.mobile.yst.bean.TaxComplaintBeanList;
import net.velnetix.mobile.yst.net.ResponseListener;
import net.velnetix.mobile.yst.widget.MessageToast;

class TaxComplaintLoadCallback implements ResponseListener<TaxComplaintBeanList> {
    final TaxComplaintActivity taxComplaintActivity;

    TaxComplaintLoadCallback(TaxComplaintActivity activity) {
        this.taxComplaintActivity = activity;

    }

    @Override
    public void onError(VolleyError error) {
        if (this.taxComplaintActivity.loadingDialog != null) this.taxComplaintActivity.loadingDialog.cancel();
        this.taxComplaintActivity.refreshListView.onRefreshComplete();
        MessageToast.showToast(this.taxComplaintActivity.getApplication(), this.taxComplaintActivity.resources.getString(R.string.yst_error_request));
    }

    @Override
    public void onResponse(TaxComplaintBeanList response) {
        // currentPage advances only when a response arrives. For example, with currentPage 2 a
        // pull from the end sets pageIndex 3; an error keeps currentPage at 2, so the next pull
        // asks for 3 again. An empty later page still advances it.
        this.taxComplaintActivity.currentPage = this.taxComplaintActivity.pageIndex;
        if (this.taxComplaintActivity.pageIndex == 1) this.taxComplaintActivity.complaints.clear();
        ArrayList<TaxComplaintBean> cal = response.getData();
        if(cal != null && cal.size() > 0)
        {
            this.taxComplaintActivity.complaints.addAll(cal);
            this.taxComplaintActivity.adapter.setItems(this.taxComplaintActivity.complaints);

            this.taxComplaintActivity.showList();
        }
        else
        {
            // An empty page keeps the rows already shown; the empty state appears only when
            // nothing has been loaded.
            if(this.taxComplaintActivity.complaints.size() < 1)
            {
                this.taxComplaintActivity.showEmpty();
            }
        }
        this.taxComplaintActivity.adapter.notifyDataSetChanged();

        this.taxComplaintActivity.refreshListView.onRefreshComplete();
        if (this.taxComplaintActivity.loadingDialog != null) this.taxComplaintActivity.loadingDialog.cancel();
    }

}
