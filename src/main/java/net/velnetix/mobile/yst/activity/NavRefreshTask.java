/*
 * Runs the delayed navigation list request; any exception from requestList is dropped here.
 */
package net.velnetix.mobile.yst.activity;

class NavRefreshTask implements Runnable {

	final NavRefreshListener parent;
	
	NavRefreshTask(NavRefreshListener parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		try {
			parent.activity.requestList();
		} catch (Exception e) {
		}
	}

}
