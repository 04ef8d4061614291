/*
 * Reports device registration results from PushMessageService. A Volley error shows its message in
 * a toast, and a null response or any code other than 1 shows a failure notice.
 */
package net.velnetix.mobile.yst;

import android.widget.Toast;

import com.android.volley.VolleyError;

import net.velnetix.mobile.yst.net.ResponseListener;

class RegisterCallback implements ResponseListener<BaseBean> {
	final PushMessageService service;

	RegisterCallback(PushMessageService service) {
		this.service = service;
	}

	@Override
	public void onError(VolleyError error) {
		Toast.makeText(this.service.getApplication(),
				error.getMessage(), Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onResponse(BaseBean baseBean) {
		if ((baseBean == null) || (baseBean.getCode() != 1))
			Toast.makeText(this.service.getApplication(), "注册失败!", Toast.LENGTH_SHORT).show();
	}
}
