package net.velnetix.mobile.yst.activity;

class RelatedApplicationReloadTask implements Runnable {
	final RelatedApplicationRefreshListener refreshListener;

	RelatedApplicationReloadTask(RelatedApplicationRefreshListener refreshListener) {
		this.refreshListener = refreshListener;
	}

	@Override
	public void run() {
		// Any exception from loadData is discarded and goes no further than this task.
		try {
			refreshListener.activity.loadData();
		} catch (Exception e) {
		}
	}
}
