/*
 * Receives the reply to a lottery request made for TaxInvoiceActivity. It cancels the activity's
 * loading dialog and then shows one toast: either a message picked from the reply's data code, or
 * an error message when the request fails or the reply lacks data or a code.
 */
package net.velnetix.mobile.yst.invoice;

import com.android.volley.VolleyError;

import net.velnetix.mobile.yst.bean.InvoiceLotteryBean;
import net.velnetix.mobile.yst.net.ResponseListener;

/**
 * 发票抽奖回调
 */
class LotteryResultCallback implements ResponseListener<InvoiceLotteryBean> {
    /** 绑定的 Activity */
    final TaxInvoiceActivity activity;

    /**
     * 构造方法
     *
     * @param taxInvoiceActivity 绑定的 Activity
     */
    LotteryResultCallback(TaxInvoiceActivity taxInvoiceActivity) {
        activity = taxInvoiceActivity;
    }

    /** 抽奖出错回调 */
    @Override
    public void onError(VolleyError requestError) {
        // 停止计时
        if (activity.loadingDialog != null) {
            activity.loadingDialog.cancel();
        }
        activity.showToast2("无法查询此消息,请检查后从新查询");
    }

    /**
     * 抽奖结果回调
     *
     * @param invoiceLotteryBean 封装结果的 POJO
     */
    @Override
    public void onResponse(InvoiceLotteryBean invoiceLotteryBean) {
        // 停止计时
        if (activity.loadingDialog != null) {
            activity.loadingDialog.cancel();
        }
        // The chained null checks guard the equals calls below; if any level is missing, the
        // generic error toast is shown.
        if (invoiceLotteryBean != null && invoiceLotteryBean.getData() != null && invoiceLotteryBean.getData().getCode() != null) {
            String message;
            // Codes "0", "1", "2", "3" and "5" each have their own message; "4" and any value not
            // listed fall to the final mismatch message.
            if (invoiceLotteryBean.getData().getCode().equals("0")) {
                message = "发票状态不相符，不能参与抽奖！";
            } else if (invoiceLotteryBean.getData().getCode().equals("1")) {
                message = "此发票信息比对相符，欢迎您参与发票抽奖！";
            } else if (invoiceLotteryBean.getData().getCode().equals("2")) {
                message = "该发票已经录入，不得重复录入！";
            } else if (invoiceLotteryBean.getData().getCode().equals("3")) {
                message = "无此发票信息，请到国税机关核实！";
            } else if (invoiceLotteryBean.getData().getCode().equals("5")) {
                message = "此发票信息比对相符！";
            } else {
                message = "此发票信息比对不符，请核对数据或到国税机关核实！";
            }

            // TOAST 提示查询结果
            activity.showToast2(message);
        } else {
            // TOAST 数据返回出错的提示
            activity.showToast2("数据返回错误!");
        }
    }
}
