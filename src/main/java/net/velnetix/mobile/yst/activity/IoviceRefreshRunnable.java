/*
 * Delayed task that reloads the Iovice list through the listener's activity, discarding any
 * exception the load throws.
 */
package net.velnetix.mobile.yst.activity;

class IoviceRefreshRunnable implements Runnable {
	final IoviceRefreshListener host;

	IoviceRefreshRunnable(IoviceRefreshListener host) {
		this.host = host;
	}

	@Override
	public void run() {
		try {
			host.activity.loadIoviceList();
		} catch (Exception e) {
		}
	}
}
