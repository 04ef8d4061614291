/*
 * Checks in the background whether the KeyChain certificate under an alias belongs to the
 * logged-in taxpayer, then routes the login screen. onPreExecute clears certMatched and shows the
 * spinner. doInBackground sets certMatched when a certificate's first subject value equals the
 * user's NSRSBH. onPostExecute then goes to the main screen, or opens the certificate notice
 * screen and sets up a new key path.
 */
package net.velnetix.mobile.yst.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.security.KeyChain;

import java.security.cert.X509Certificate;

import com.c.a.a_2;
import net.velnetix.mobile.yst.App;

class LoadingCertTask extends AsyncTask<Void, String, Boolean[]> {
	private Exception error;
	private final String alias;
	private final Context context;
	final LoadingCertRunnable runner;

	LoadingCertTask(LoadingCertRunnable runner, Context context, String alias) {
		this.runner = runner;
		this.context = context;
		this.alias = alias;
	}

	@Override
	protected void onPostExecute(Boolean[] result) {
		runner.activity.setProgressBarIndeterminateVisibility(false);
		// certMatched stays false both when nothing matched and when the lookup threw, so both
		// cases lead to the notice screen.
		if (!runner.activity.certMatched) {
			Intent intent = new Intent();
			intent.setClass(runner.activity, Ca_Attention_Activity.class);
			runner.activity.startActivity(intent);
			runner.activity.threeDesHelper = new a_2();
			String keyPath = runner.activity.threeDesHelper.a(runner.activity
					.getFilesDir().getAbsolutePath());
			runner.activity.setKeyPath(keyPath);
		}else {
			runner.activity.goToMain();
		}
		if (result == null && error != null) {
		}
	}

	@Override
	protected void onProgressUpdate(String... values) {
		onProgressText(values);
	}

	@Override
	protected Boolean[] doInBackground(Void... params) {
		try {
			X509Certificate[] certs = KeyChain.getCertificateChain(context,
					alias);
			Boolean[] results = new Boolean[2];
			for (X509Certificate certificate : certs) {
				String cn = "";
				if (certificate.getSubjectDN().getName() != null) {
					// Takes the value of the first comma-separated subject part, so "CN=123,O=X"
					// gives "123". A part without "=" throws here and ends in the catch.
					cn = certificate.getSubjectDN().getName().split(",")[0]
							.split("=")[1];
				}
				if (App.getInstance().getUserBean().getNSRSBH().equals(cn)) {
					runner.activity.certMatched = true;
					return results;
				}
			}
			return results;
		} catch (Exception e) {
			this.error = e;
			return null;
		}
	}

	@Override
	protected void onPreExecute() {
		runner.activity.certMatched = false;
		runner.activity.setProgressBarIndeterminateVisibility(true);
	}

	protected void onProgressText(String... values) {
	}
}
