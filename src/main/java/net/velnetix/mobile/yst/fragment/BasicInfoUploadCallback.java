/*
 * Handles the reply to submitting basic info in UploadFragment, then starts the per-item file
 * uploads. A non-null reply stores its id in applicationId and walks the adapter rows. Each
 * clicked row whose matching uploadBeans entry holds more than two files is sent with
 * uploadItemFiles. Errors and null replies only show a toast, and loadingDialog is cancelled
 * afterwards.
 */
package net.velnetix.mobile.yst.fragment;

import android.widget.Toast;

import net.velnetix.mobile.yst.bean.BasicInfoBean;
import net.velnetix.mobile.yst.bean.OnlineUploadBean;
import net.velnetix.mobile.yst.net.ResponseListener;

class BasicInfoUploadCallback implements ResponseListener<BasicInfoBean> {
		final UploadFragment fragment;

		BasicInfoUploadCallback(UploadFragment instance) {
			this.fragment = instance;
		}

		@Override
		public void onError(com.android.volley.VolleyError error) {
			if (fragment.loadingDialog != null ) {
				fragment.loadingDialog.cancel();
			}
			if (fragment.getActivity() != null) {
				Toast.makeText(fragment.getActivity(), "上传错误，请稍后上传", Toast.LENGTH_SHORT).show();
			}
		}

		@Override
		public void onResponse(BasicInfoBean bean) {
			if (bean != null) {
				// The id is stored before the loop, so applicationId is already set when every
				// uploadItemFiles call below runs.
				fragment.applicationId = bean.getId();
                if (bean != null && bean.getMsg() != null) {
                    Toast.makeText(fragment.getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
				// Adapter position i also indexes uploadBeans, so both lists must keep the same
				// order and length. Example: two clicked rows holding 3 and 2 files upload only
				// row 0, because 2 is not greater than 2.
				for (int i = 0; i < fragment.adapter.getCount(); i ++) {
					OnlineUploadBean item = fragment.adapter.getBean(i);
					if (item.isClick() && fragment.uploadBeans.get(i).getFile().size() > 2) {
						try {
							fragment.uploadItemFiles(i);
						} catch (Exception e) {
							continue;
						}
					}
				}
			} else {
				Toast.makeText(fragment.getActivity(), "基本资料提交失败!", Toast.LENGTH_SHORT).show();
			}
			if (fragment.loadingDialog != null) {
				fragment.loadingDialog.cancel();
			}
		}
	}
