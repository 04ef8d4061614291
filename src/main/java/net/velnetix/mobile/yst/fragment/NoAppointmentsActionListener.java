/*
 * Choice callback for NoAppointmentsFragment. A positive answer calls cancelReservation, and a
 * negative answer does nothing.
 */
package net.velnetix.mobile.yst.fragment;

import net.velnetix.mobile.yst.widget.OnChoiceListener;

class NoAppointmentsActionListener implements OnChoiceListener {
		final NoAppointmentsFragment fragment;

		NoAppointmentsActionListener(NoAppointmentsFragment instance) {
			this.fragment = instance;
		}

		@Override
		public void onPositive() {
			fragment.cancelReservation();
		}

		@Override
		public void onNegative() {
			
		}
	}
