/*
 * Loads the declaration query list into DeclareinquiryFragment. A non-empty reply replaces
 * queries, refreshes the adapter and is passed to App.saveYzpzxh. An empty or missing reply shows
 * a no-record toast, and an error shows a data-wrong message. progressDialog is cancelled on each
 * path.
 */
package net.velnetix.mobile.yst.fragment;

import android.widget.Toast;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.Tax_queryBeanList;
import net.velnetix.mobile.yst.net.ResponseListener;

class DeclareQueryCallback implements ResponseListener<Tax_queryBeanList> {
		final DeclareinquiryFragment fragment;

		DeclareQueryCallback(DeclareinquiryFragment instance) {
			this.fragment = instance;
		}

		@Override
		public void onError(com.android.volley.VolleyError error) {
			if (fragment.progressDialog != null) {
				fragment.progressDialog.cancel();
			}
			// After a detach there is no context for the resource lookup, so the error path stops
			// here.
			if (fragment.getActivity() == null) {
				return;
			}
			String resId = fragment.getActivity().getResources().getString(R.string.data_wrong);
			fragment.showToast(resId);
		}

		@Override
		public void onResponse(Tax_queryBeanList response) {
			if(response != null && response.getData() != null && response.getData().size() > 0) {
                fragment.queries.clear();
                fragment.queries.addAll(response.getData());

                fragment.adapter.setItems(fragment.queries);
                fragment.adapter.notifyDataSetChanged();
                // saveYzpzxh runs only for a non-empty reply; empty replies never reach it.
                App.getInstance().saveYzpzxh(response);
            }else if (fragment.getActivity() != null) {
            	Toast.makeText(fragment.getActivity(),R.string.null_writedate, Toast.LENGTH_SHORT).show();
            }
			if (fragment.progressDialog != null) {
				fragment.progressDialog.cancel();
			}
		}
	}
