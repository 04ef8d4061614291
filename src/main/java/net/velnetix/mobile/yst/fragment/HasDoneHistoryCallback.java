/*
 * Applies one page of completed-service history to HasDoneFragment. The requested pageNumber
 * becomes pageIndex, page 1 clears records first, and later pages append. Every outcome ends the
 * pull-to-refresh animation.
 */
package net.velnetix.mobile.yst.fragment;

import android.widget.Toast;

import net.velnetix.mobile.yst.bean.ServiceHistoryBean;
import net.velnetix.mobile.yst.net.ResponseListener;

class HasDoneHistoryCallback implements ResponseListener<ServiceHistoryBean> {
		final HasDoneFragment fragment;

		HasDoneHistoryCallback(HasDoneFragment instance) {
			this.fragment = instance;
		}

		@Override
		public void onError(com.android.volley.VolleyError error) {
			if (fragment.getActivity() != null) {
				Toast.makeText(fragment.getActivity(), "请求错误,请稍后请求!", Toast.LENGTH_SHORT).show();
			}
			fragment.pullListView.onRefreshComplete();
		}

		@Override
		public void onResponse(ServiceHistoryBean response) {
			// pageIndex advances even for an empty page. Example: an empty page 4 makes the next
			// pull from the end request page 5.
			fragment.pageIndex = fragment.pageNumber;
			if (fragment.pageNumber == 1) {
				fragment.records.clear();
			}
			if (response != null && response.getData() != null && response.getData().getResult() != null && response.getData().getResult().size() > 0) {
				fragment.records.addAll(response.getData().getResult());
				fragment.adapter.setReservations(fragment.records);
			}
			// Notification runs even without new rows, so clearing on page 1 shows up.
			fragment.adapter.notifyDataSetChanged();
			fragment.pullListView.onRefreshComplete();
		}
	}
