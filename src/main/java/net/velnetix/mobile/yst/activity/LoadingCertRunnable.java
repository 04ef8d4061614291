/*
 * Runnable that starts a LoadingCertTask for the stored context and key alias, so a certificate
 * check can be posted. Any exception while starting the task is swallowed.
 */
package net.velnetix.mobile.yst.activity;

import android.content.Context;

class LoadingCertRunnable implements Runnable {
	
	private final String alias;
	private final Context context;
	final LoadingActivity activity;

	LoadingCertRunnable(LoadingActivity activity, Context context, String alias) {
		this.activity = activity;
		this.context = context;
		this.alias = alias;
	}

	@Override
	public void run() {
		try {
			LoadingCertTask check_task = new LoadingCertTask(this, context, alias);
			check_task.execute();
		} catch (Exception e) {
		}
	}
}
