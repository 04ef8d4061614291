/*
 * Each helper builds one widget dialog from the given context, texts and listener, shows it at
 * once and returns it so the caller can dismiss it later. The return type, not the method name,
 * tells which dialog is built.
 */
package net.velnetix.mobile.yst.util;

import android.content.Context;
import android.view.WindowManager;

import net.velnetix.mobile.yst.widget.ConfirmDialog;
import net.velnetix.mobile.yst.widget.EquipmentOfflineDialog;
import net.velnetix.mobile.yst.widget.MatchConditionDialog;
import net.velnetix.mobile.yst.widget.OnChoiceListener;
import net.velnetix.mobile.yst.widget.OnConfirmListener;
import net.velnetix.mobile.yst.widget.ConfirmDialogListener;
import net.velnetix.mobile.yst.widget.OnInputListener;
import net.velnetix.mobile.yst.widget.OnYesListener;
import net.velnetix.mobile.yst.widget.PasswordInputDialog;
import net.velnetix.mobile.yst.widget.ServiceChooseDialog;

public class DialogUtil {

	public static EquipmentOfflineDialog showMessageDialog(Context ctx, String msg1, String msg2, OnConfirmListener l) {
		EquipmentOfflineDialog d = new EquipmentOfflineDialog(ctx, msg1, msg2, l);
		// The window type has to be set before show(). TYPE_SYSTEM_ALERT places the dialog in a
		// system alert window, which needs the SYSTEM_ALERT_WINDOW permission.
		d.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		d.show();
		return d;
	}

	public static MatchConditionDialog showListDialog(Context ctx, OnYesListener listener) {
		MatchConditionDialog d = new MatchConditionDialog(ctx, listener);
		d.show();
		return d;
	}

	public static PasswordInputDialog showLoadingDialog(Context ctx, String msg, boolean isCancelable, OnInputListener l) {
		PasswordInputDialog d = new PasswordInputDialog(ctx, msg, isCancelable, l);
		d.show();
		return d;
	}

	public static ServiceChooseDialog showConfirmDialog(Context ctx, String title, String msg, OnChoiceListener l) {
		ServiceChooseDialog d = new ServiceChooseDialog(ctx, title, msg, l);
		d.show();
		return d;
	}

	/**
	 * The texts reach ConfirmDialog in the order msg1, msg2, title.
	 */
	public static ConfirmDialog showUpdateDialog(Context ctx, String msg1, String msg2, String title, ConfirmDialogListener l) {
		ConfirmDialog d = new ConfirmDialog(ctx, msg1, msg2, title, l);
		d.show();
		return d;
	}

}
