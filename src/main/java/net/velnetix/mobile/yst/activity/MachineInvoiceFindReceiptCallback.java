/*
 * Receives the invoice-type lookup for MachinePlayInvoice_Activity. It stores the whole response
 * in receiptInfo and cancels the loading dialog. When the result list has entries, it opens the
 * activity's picker in mode 3 so the user can choose an invoice name. A response with code 0 and
 * an empty result list only shows a "no invoice information" toast.
 */
package net.velnetix.mobile.yst.activity;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.FindTaxReceiptBean;
import net.velnetix.mobile.yst.net.ResponseListener;
import net.velnetix.mobile.yst.widget.MessageToast;

/**
 * 发票信息返回结果处理
 */
class MachineInvoiceFindReceiptCallback implements ResponseListener<FindTaxReceiptBean> {

    final MachinePlayInvoice_Activity activity;

    MachineInvoiceFindReceiptCallback( MachinePlayInvoice_Activity activity ) {
        this.activity = activity;
    }

    @Override
    public void onError( com.android.volley.VolleyError error ) {
        MessageToast.showToast( activity.getApplication(), "请求错误,请重新请求!" );
        if ( activity.loadingDialog != null && activity.loadingDialog.isShowing() ) {
            activity.loadingDialog.cancel();
        }
    }

    @Override
    public void onResponse( FindTaxReceiptBean t ) {

        if ( t != null && t.getCode() == 0 ) {

            if ( t.getData() != null && ( t.getData().getResult() == null || t.getData().getResult().size() == 0 ) ) {
                MessageToast.showToast( activity.getApplication(), activity.resources.getString( R.string.yst_no_invoice_information ) );
            }

        }

        // receiptInfo is replaced even when t is null or carries another code. Later reads
        // therefore see the latest response rather than an older one.
        activity.receiptInfo = t;

        if ( activity.loadingDialog != null && activity.loadingDialog.isShowing() ) {
            activity.loadingDialog.cancel();
        }

        // The picker condition does not check getCode(), so any response that has results opens
        // the picker.
        if ( t != null && t.getData() != null && t.getData().getResult() != null && t.getData().getResult().size() > 0 ) {
            // Selector type 3 is used here; MachineInvoiceFindReceiptForAddCallback uses 4 after setting
            // receiptInfo2.
            activity.showPickerAt( "请选择发票名称", 3 );
        }

    }

}
