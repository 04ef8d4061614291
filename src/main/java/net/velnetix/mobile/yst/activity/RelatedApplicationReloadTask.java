package net.velnetix.mobile.yst.activity;

class RelatedApplicationReloadTask implements Runnable {
	final RelatedApplicationRefreshListener refreshListener;

	RelatedApplicationReloadTask(RelatedApplicationRefreshListener refreshListener) {
		this.refreshListener = refreshListener;
	}

	@Override
	public void run() {
		// Any exception from loadData is discarded and goes no further than this task; the pull is
		// ended so the list can be pulled again.
		try {
			refreshListener.activity.loadData();
		} catch (Exception e) {
			refreshListener.activity.refreshListView.onRefreshComplete();
		}
	}
}
