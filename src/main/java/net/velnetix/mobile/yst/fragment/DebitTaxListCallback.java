/*
 * Receives the tax deduction list for DebitinquiryFragment. A non-empty list replaces deductions
 * and refreshes the adapter, while an empty or missing one shows a no-data toast. An error shows a
 * failure message through showToast, and progressDialog is cancelled on every path.
 */
package net.velnetix.mobile.yst.fragment;

import android.widget.Toast;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.Tax_deductionBeanList;
import net.velnetix.mobile.yst.net.ResponseListener;

class DebitTaxListCallback implements ResponseListener<Tax_deductionBeanList> {
		final DebitinquiryFragment fragment;

		DebitTaxListCallback(DebitinquiryFragment instance) {
			this.fragment = instance;
		}

		@Override
		public void onError(com.android.volley.VolleyError error) {
			if (fragment.progressDialog != null) {
				fragment.progressDialog.cancel();
			}
			// getActivity is null after a detach, so returning here avoids resolving the string
			// resource without a context.
			if (fragment.getActivity() == null) {
				return;
			}
			String resId = fragment.getActivity().getResources().getString(R.string.data_fail);
			fragment.showToast(resId);
		}

		@Override
		public void onResponse(Tax_deductionBeanList response) {
			if (response != null && response.getData() != null && response.getData().size() > 0) {
                // Clearing first makes each reply a full replacement rather than an append. An
                // empty reply leaves the previous rows on screen.
                fragment.deductions.clear();
                fragment.deductions.addAll(response.getData());

                fragment.adapter.setItems(fragment.deductions);
                fragment.adapter.notifyDataSetChanged();
            }else if (fragment.getActivity() != null) {
            	Toast.makeText(fragment.getActivity(),R.string.money_null, Toast.LENGTH_SHORT).show();
            }
			if (fragment.progressDialog != null) {
				fragment.progressDialog.cancel();
			}
		}
	}
