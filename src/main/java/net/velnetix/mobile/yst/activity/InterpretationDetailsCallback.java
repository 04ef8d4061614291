/*
 * Shows one policy interpretation. The first item's content is rendered as HTML in the WebView.
 * The progress dialog is cancelled, if showing, on success and on error, and an error also shows a
 * short toast.
 */
package net.velnetix.mobile.yst.activity;

import android.widget.Toast;

import com.android.volley.VolleyError;

import net.velnetix.mobile.yst.bean.ZhengCeList;
import net.velnetix.mobile.yst.net.ResponseListener;

class InterpretationDetailsCallback implements
			ResponseListener<ZhengCeList> {
		InterpretationDetailsCallback(
                InterpretationDetailsActivity activity) {
			this.activity = activity;
		}
		final InterpretationDetailsActivity activity;
		@Override
		public void onError(VolleyError error) {
			if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                activity.progressDialog.cancel();
            }
			Toast.makeText(activity, "请求错误,请重新请求!", Toast.LENGTH_SHORT).show();
		}
		@Override
		public void onResponse(ZhengCeList data) {
			if (data != null && data.getData() != null
					&& data.getData().size() > 0) {
                // Only element 0 is used, loaded as UTF-8 HTML with no base URL. A null or empty
                // payload leaves the WebView unchanged.
                activity.webView.loadDataWithBaseURL(null, data.getData().get(
						0).getWD_NR(), "text/html", "utf-8", null);
            }
			if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                activity.progressDialog.cancel();
            }
		}
	}
