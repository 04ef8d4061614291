/*
 * Handles the certificate download on the login screen. The returned cert string is passed through
 * threeDesHelper.b and Base64-decoded. The result goes to the system KeyChain install screen as
 * PKCS12 bytes named after the taxpayer number. A missing response, missing data or a network
 * error shows a failure toast, resets login state and closes the activity.
 */
package net.velnetix.mobile.yst.activity;

import android.content.Intent;
import android.security.KeyChain;
import android.util.Base64;
import android.widget.Toast;

import com.android.volley.VolleyError;
import net.velnetix.mobile.yst.bean.ThreedesBean;
import net.velnetix.mobile.yst.net.ResponseListener;

class LoadingCertCallback implements ResponseListener<ThreedesBean> {
	final LoadingActivity activity;

	LoadingCertCallback(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(VolleyError error) {
		Toast.makeText(activity.getApplication(),
				"软证书安装失败,请重新登陆!", Toast.LENGTH_SHORT).show();
		activity.resetLoginState();
		activity.finish();
	}

	@Override
	public void onResponse(ThreedesBean response) {
		if (response != null && response.getData() != null) {
			String encrypted = response.getData().getCert();
			String cert = activity.threeDesHelper.b(encrypted);
			byte[] certBytes = Base64.decode(cert, Base64.NO_WRAP);
			Intent installIntent = KeyChain.createInstallIntent();
			installIntent.putExtra("name", "CN=" + activity.taxpayerNo);
			installIntent.putExtra("PKCS12", certBytes);
			// The install result returns to the activity's onActivityResult with request code 0.
			activity.startActivityForResult(installIntent, 0);
		} else {
			Toast.makeText(activity.getApplication(),
					"软证书安装失败,请重新登陆!", Toast.LENGTH_SHORT).show();
			activity.resetLoginState();
			activity.finish();
		}
	}
}
