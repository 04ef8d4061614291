/*
 * Runnable that calls requestReservations on the fragment reached through its
 * HasAppointmentsRefreshListener. Any exception from that call is caught and ignored.
 */
package net.velnetix.mobile.yst.fragment;

class HasAppointmentsRefreshTask implements Runnable {
			final HasAppointmentsRefreshListener fragment;

			HasAppointmentsRefreshTask(HasAppointmentsRefreshListener instance) {
				this.fragment = instance;
			}

			@Override
			public void run() {
				try {
					fragment.fragment.requestReservations();
				} catch (Exception e) {
				}
			}
		}
