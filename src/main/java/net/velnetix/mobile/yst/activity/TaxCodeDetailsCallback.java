/*
 * Fills TaxCodeDetailsActivity's title, time line and web view from a loaded TaxCodeDetailsBean,
 * and toasts a retry prompt on a network error.
 */
package net.velnetix.mobile.yst.activity;

import android.widget.Toast;

import com.android.volley.VolleyError;

import net.velnetix.mobile.yst.bean.TaxCodeDetailsBean;
import net.velnetix.mobile.yst.net.ResponseListener;

class TaxCodeDetailsCallback implements ResponseListener<TaxCodeDetailsBean> {
    final TaxCodeDetailsActivity taxCodeDetailsActivity;

    TaxCodeDetailsCallback(TaxCodeDetailsActivity activity) {
        this.taxCodeDetailsActivity = activity;
    }

    @Override
    public void onError(VolleyError error) {
        Toast.makeText(this.taxCodeDetailsActivity, "请求错误,请重新请求!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(TaxCodeDetailsBean response) {
        if(response != null && response.getData() != null)
        {
            this.taxCodeDetailsActivity.headerTitleView.setText(response.getData().getBT());
            // The two parts are joined with three spaces, so WH "A" and SJ "B" show as "A   B"; a
            // null part prints as "null".
            this.taxCodeDetailsActivity.timeView.setText(response.getData().getWH() + "   " + response.getData().getSJ());
            if(response.getData().getNR() != null)
            {
                // NR is loaded as an HTML string read as UTF-8 with no base URL; a null NR leaves
                // the web view showing its previous content.
                this.taxCodeDetailsActivity.webView.loadDataWithBaseURL(null, response.getData().getNR(),
                        "text/html", "utf-8", null);
            }
        }
    }
}
