/*
 * Handles the exit-registration response for Setting_Activity. Code 1 toasts the server message
 * and finishes the activity; anything else, including a null response, toasts a failure string.
 */
package net.velnetix.mobile.yst.activity;

import com.android.volley.VolleyError;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.BasicInfoBean;
import net.velnetix.mobile.yst.net.ResponseListener;
import net.velnetix.mobile.yst.widget.MessageToast;

class SettingExitCallback implements ResponseListener<BasicInfoBean>
{
	final Setting_Activity settingActivity;
	SettingExitCallback(Setting_Activity activity)
	{
		this.settingActivity = activity;
	}

	@Override
	public void onError(VolleyError error) {
	}

	@Override
	public void onResponse(BasicInfoBean response) {
		if(response != null && response.getCode() == 1)
		{
			// The toast uses the application context, which stays valid after finish() ends the
			// activity.
			MessageToast.showToast(this.settingActivity.getApplication(), response.getMsg());
			this.settingActivity.finish();
		}
		else
		{
			MessageToast.showToast(this.settingActivity.getApplication(), this.settingActivity.resources.getString(R.string.yst_exit_registration_failed));
		}
	}

}
