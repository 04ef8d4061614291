/*
 * Confirm handler for the no-items dialog: it reaches the detail activity through the list
 * callback that created it and finishes that activity.
 */
package net.velnetix.mobile.yst.activity;

import net.velnetix.mobile.yst.widget.OnConfirmListener;

class FinishActivityCallback implements OnConfirmListener {
	final DesignatedAreaListCallback owner;

	FinishActivityCallback(final DesignatedAreaListCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onConfirm() {
		owner.activity.finish();
	}
}
