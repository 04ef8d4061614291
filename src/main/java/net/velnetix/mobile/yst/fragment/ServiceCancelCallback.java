/*
 * Handles the reply to a cancel-reservation request for NoAppointmentsFragment. An error shows a
 * short toast if the fragment still has an activity. A reply with code "0" shows a toast and
 * finishes the host activity, and any other code shows the reply's own message.
 */
package net.velnetix.mobile.yst.fragment;

import android.widget.Toast;

import com.android.volley.VolleyError;

import net.velnetix.mobile.yst.bean.ServiceCancelBean;
import net.velnetix.mobile.yst.net.ResponseListener;

class ServiceCancelCallback implements ResponseListener<ServiceCancelBean> {
	final NoAppointmentsFragment fragment;

	ServiceCancelCallback(NoAppointmentsFragment fragment) {
		this.fragment =  fragment;
	}
	
	@Override
	public void onError(VolleyError error) {
		if(fragment.getActivity() != null){
			Toast.makeText(fragment.getActivity(), "\u8bf7\u6c42\u6709\u8bef,\u8bf7\u7a0d\u540e\u8bf7\u6c42!",
					Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	public void onResponse(ServiceCancelBean bean) {
		if(bean != null){
			// Only code "0" counts as success, and a null bean is ignored with no toast.
			if(bean.getCode().equals("0")){
				Toast.makeText(fragment.getActivity(), "\u53d6\u6d88\u9884\u7ea6\u6210\u529f!",
						Toast.LENGTH_SHORT).show();
				// Finishing closes the whole host activity, not only the fragment.
				fragment.getActivity().finish();
			}else{
				Toast.makeText(fragment.getActivity(), bean.getMessage(),
						Toast.LENGTH_SHORT).show();
			}
		}
	}

}
