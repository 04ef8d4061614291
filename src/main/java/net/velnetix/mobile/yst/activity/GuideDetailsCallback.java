/*
 * Fills the tax guide details screen from the server reply. It sets the title, a line joining the
 * effective date, release date and submitting office, and the HTML body in the web view. An error
 * only shows a toast.
 */
package net.velnetix.mobile.yst.activity;

import android.widget.Toast;

import com.android.volley.VolleyError;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.TaxGuideDetailsBean;
import net.velnetix.mobile.yst.net.ResponseListener;

class GuideDetailsCallback implements ResponseListener<TaxGuideDetailsBean> {

    final TaxGuideDetailsActivity activity;

    GuideDetailsCallback(TaxGuideDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(VolleyError error) {
        Toast.makeText(activity, "请求错误,请重新请求!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(TaxGuideDetailsBean response) {
        if (response != null && response.getData() != null) {
            activity.headerTitleView.setText(response.getData().getLC_TITLE());
            // Two labels come from string resources and the office label is literal; a null field
            // is concatenated as the text "null".
            activity.timeView.setText(activity.resources.getString(R.string.yst_the_effect_of_time) + response.getData().getSXRQ() + "   " + activity.resources.getString(R.string.yst_release_time) + response.getData().getTJRQ() + "   " + "提交处室:" + response.getData().getSWJG_JMC());
            if (response.getData().getGcMx() != null) {
                String text = response.getData().getGcMx().getGC_ALL();
                // With a null base URL the HTML is shown without a base address for resolving
                // relative links, and nothing loads when getGcMx is null.
                activity.webView.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
            }
        }
    }
}
