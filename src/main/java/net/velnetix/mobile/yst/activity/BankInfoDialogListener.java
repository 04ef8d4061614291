/*
 * Confirm handler for the no-bank-account dialog built by BankLineCallback: confirming cancels the
 * activity's tipDialog if it is set, and cancelling does nothing.
 */
package net.velnetix.mobile.yst.activity;

import net.velnetix.mobile.yst.widget.ConfirmCallback;

class BankInfoDialogListener implements ConfirmCallback {

    final BankLineCallback owner;

    BankInfoDialogListener(BankLineCallback bankLineCallback) {
        this.owner = bankLineCallback;
    }


    @Override
    public void onConfirm() {
        if (owner.activity.tipDialog != null) {
            owner.activity.tipDialog.cancel();
        }
    }

    @Override
    public void onCancel() {
    }
}
