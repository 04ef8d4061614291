/*
 * Runs GuideListActivity.requestGuides through the refresh listener, printing any exception
 * instead of letting it escape the handler.
 */
package net.velnetix.mobile.yst.activity;

class GuideRefreshTask implements Runnable {
	final GuideRefreshListener owner;

	GuideRefreshTask(GuideRefreshListener guideRefreshListener) {
		owner = guideRefreshListener;
	}

	public void run() {
		try {
			owner.owner.requestGuides();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
