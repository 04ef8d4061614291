/*
 * Retries the password submission when the user confirms the dialog: it cancels
 * ChangePwdActivity's confirmDialog, then calls submitPassword again.
 */
package net.velnetix.mobile.yst.activity;

import net.velnetix.mobile.yst.widget.ConfirmDialogListener;

/**
 * 密码提交重试监听器
 */
class ChangePwdRetryListener implements ConfirmDialogListener {
    final ChangePwdActivity activity;

    ChangePwdRetryListener(ChangePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // With no dialog, confirming does nothing, not even the resubmit; any exception from
        // submitPassword is swallowed.
        if (activity.confirmDialog != null) {
            activity.confirmDialog.cancel();
            try {
                activity.submitPassword();
            } catch (Exception ex) {
                // Ignore
            }
        }
    }
}
