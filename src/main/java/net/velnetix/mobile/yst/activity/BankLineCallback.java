/*
 * Handles the bank line reply for Principal_deductionTableActivity. A successful reply (code 0,
 * with data and a result list) either loads its rows into the bank adapter or, when the list is
 * empty, shows a confirm dialog asking the user to bind a bank account first. A failed request
 * shows a fixed error toast, and both paths close the loading dialog if it is showing.
 */
package net.velnetix.mobile.yst.activity;

import net.velnetix.mobile.yst.bean.BankLineBean;
import net.velnetix.mobile.yst.net.ResponseListener;
import net.velnetix.mobile.yst.widget.ConfirmDialog;
import net.velnetix.mobile.yst.widget.MessageToast;

import com.android.volley.VolleyError;

class BankLineCallback implements ResponseListener<BankLineBean> {

    final Principal_deductionTableActivity activity;

    BankLineCallback(Principal_deductionTableActivity principal_deductionTableActivity) {
        this.activity = principal_deductionTableActivity;
    }

    @Override
    public void onError(VolleyError requestError) {
        MessageToast.showToast(activity.getApplication(),
                "请求错误,请重新请求!");
        if ((this.activity.loadingDialog != null) && (this.activity.loadingDialog.isShowing())) {
            this.activity.loadingDialog.cancel();
        }
    }

    @Override
    public void onResponse(BankLineBean bankLineResult) {
        if ((bankLineResult != null)
                && (bankLineResult.getCode() == 0)
                && (bankLineResult.getData() != null)
                && (bankLineResult.getData().getResult() != null)) {
            if (bankLineResult.getData().getResult().size() > 0) {
                activity.bankAdapter.setLines(bankLineResult.getData().getResult());
                activity.bankAdapter.notifyDataSetChanged();
            } else {
                // The dialog is kept in activity.tipDialog so that BankInfoDialogListener can
                // cancel it when the user confirms.
                activity.tipDialog = new ConfirmDialog(activity, "", "无开户银行信息，请先办理<纳税人存款账户账号报告>绑定开户银行信息", "", new BankInfoDialogListener(this));
                activity.tipDialog.show();
            }
        }
        if ((this.activity.loadingDialog != null) && (this.activity.loadingDialog.isShowing())) {
            this.activity.loadingDialog.cancel();
        }
    }
}
