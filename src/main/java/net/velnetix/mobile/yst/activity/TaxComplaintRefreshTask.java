/*
 * Runnable that reaches TaxComplaintActivity through its refresh listener and calls loadComplaints
 * once, on the thread of the handler it was posted to.
 */
package net.velnetix.mobile.yst.activity;

class TaxComplaintRefreshTask implements Runnable {
	final TaxComplaintRefreshListener listener;
	TaxComplaintRefreshTask(TaxComplaintRefreshListener listener)
	{
		this.listener = listener;
	}
	
	@Override
	public void run() {
		try {
			this.listener.taxComplaintActivity.loadComplaints();
		} catch (Exception e) {
			// errors while refreshing are ignored
		}
	}
}
