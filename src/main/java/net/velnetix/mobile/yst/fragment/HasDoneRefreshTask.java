/*
 * Runnable that calls requestRecords on the HasDoneFragment reached through its
 * HasDoneRefreshListener. Exceptions from that call are caught and dropped.
 */
package net.velnetix.mobile.yst.fragment;

class HasDoneRefreshTask implements Runnable {
			final HasDoneRefreshListener fragment;

			HasDoneRefreshTask(HasDoneRefreshListener instance) {
				this.fragment = instance;
			}

			@Override
			public void run() {
				try {
					fragment.fragment.requestRecords();
				} catch (Exception e) {
				}
			}
		}
