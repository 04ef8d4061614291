/*
 * Applies the approved invoice quotas from a tax lookup to the invoice row selected in
 * MachinePlayInvoice_Activity and to the SaveData passed in. Only the first result is used. Its
 * three counts go into both the selected FPMsgBean and saveData. The purchase type is normalised
 * for the row and applied to saveData through the activity. Then the invoice adapter is refreshed.
 * The loading dialog is cancelled on both error and success.
 */
package net.velnetix.mobile.yst.activity;

import java.util.ArrayList;

import net.velnetix.mobile.yst.bean.ByFindTaxValueBean;
import net.velnetix.mobile.yst.bean.ByFindTaxValueBean.ResultFax3;
import net.velnetix.mobile.yst.bean.FPMsgBean;
import net.velnetix.mobile.yst.bean.SaveDataBean.SaveData;
import net.velnetix.mobile.yst.net.ResponseListener;
import net.velnetix.mobile.yst.widget.MessageToast;

/**
 * 核定信息返回结果
 */
class InvoiceValueCallback implements ResponseListener<ByFindTaxValueBean> {

    final MachinePlayInvoice_Activity activity;
    /**
     * Save record updated alongside the selected row. It is the caller's own object, so the caller
     * sees the new counts directly.
     */
    private final SaveData saveData;

    InvoiceValueCallback( MachinePlayInvoice_Activity activity , SaveData saveData ) {
        this.activity = activity;
        this.saveData = saveData;
    }

    @Override
    public void onError( com.android.volley.VolleyError error ) {
        MessageToast.showToast( activity.getApplication(), "请求错误,请重新请求!" );
        if ( activity.loadingDialog != null && activity.loadingDialog.isShowing() ) {
            activity.loadingDialog.cancel();
        }
    }

    @Override
    public void onResponse( ByFindTaxValueBean t ) {

        if ( activity.loadingDialog != null && activity.loadingDialog.isShowing() ) {
            activity.loadingDialog.cancel();
        }

        // selectedIndex must be a valid index into fpMessages, since get() below is called without
        // a bounds check and would throw otherwise.
        if ( t != null && t.getData() != null && activity.fpMessages != null && activity.fpMessages.size() > 0 ) {
            ArrayList<ResultFax3> results = t.getData().getResult();

            if ( results != null && results.size() > 0 ) {
                FPMsgBean selectedBean = activity.fpMessages.get( activity.selectedIndex );

                // Field mapping: MYGPZGSL goes to fpmygp_num and MYGPSL, CPZGSL goes to fpmcgp_num
                // and MCGPSL, and LGSL goes to fpcp_num and saveData's CPZGSL.
                selectedBean.setFpmygp_num( results.get( 0 ).getMYGPZGSL() );
                selectedBean.setFpmcgp_num( results.get( 0 ).getCPZGSL() );
                selectedBean.setFpcp_num( results.get( 0 ).getLGSL() );
                selectedBean.setGpfs( activity.normalizePurchaseType( results.get( 0 ).getFP_GPFS_MC() ) );
                selectedBean.setFpzl_dm( results.get( 0 ).getFPZL_DM() );

                saveData.setMYGPSL( results.get( 0 ).getMYGPZGSL() );
                saveData.setMCGPSL( results.get( 0 ).getCPZGSL() );
                saveData.setCPZGSL( results.get( 0 ).getLGSL() );

                activity.applyPurchaseType( results.get( 0 ).getFP_GPFS_MC(), saveData );

                if ( activity.fpAdapter != null ) {
                    activity.fpAdapter.notifyDataSetChanged();
                }
            }
        }

    }

}
