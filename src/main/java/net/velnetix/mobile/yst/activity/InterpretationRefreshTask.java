/*
 * Runnable posted by the refresh listener. It calls the activity's requestPolicies, and any
 * exception thrown is caught and discarded inside run.
 */
package net.velnetix.mobile.yst.activity;

class InterpretationRefreshTask implements Runnable {
		final InterpretationRefreshListener activity;

		InterpretationRefreshTask(InterpretationRefreshListener refreshListener) {
			activity = refreshListener;
		}

		public void run() {
            try {
                activity.activity.requestPolicies();
            } catch (Exception e) {
            }
        }
    }
