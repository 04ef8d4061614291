/*
 * Runnable that calls loadData on the activity held by the given DeleteDeclarationRefreshListener.
 */
package net.velnetix.mobile.yst.activity;

//继续请求
class ReloadRunnable implements Runnable {
	final DeleteDeclarationRefreshListener host;

	ReloadRunnable(DeleteDeclarationRefreshListener activity) {
		host = activity;
	}

	public void run() {
		host.activity.loadData();
	}
}
