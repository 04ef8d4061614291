/*
 * Handles the reply to an invoice query started from TaxInvoiceActivity and writes the results
 * straight into that activity's views and fields. On both error and response it cancels the
 * loading dialog, builds a new 5-digit verify code, reloads the code image with that code and
 * clears the typed code. onResponse does this refresh twice, once before and once after it handles
 * the result. With queryType "0" the shared labels show taxpayer details and the sixth row is
 * hidden. Otherwise they show invoice details, and if the last five characters of the typed
 * invoice code match an entry in taxiNInvoiceSuffixes, a list dialog opens whose confirmation goes
 * to LotteryVerifiedCallback.
 */
package net.velnetix.mobile.yst.invoice;

import android.view.View;

import com.android.volley.VolleyError;

import java.util.Random;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.api.TaxServiceApi;
import net.velnetix.mobile.yst.bean.InvoiceBeanList;
import net.velnetix.mobile.yst.net.ResponseListener;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.DialogUtil;

/**
 * 发票查询回调
 */

class InvoiceQueryCallback implements ResponseListener<InvoiceBeanList> {
    /** 绑定的 Activity */
    final TaxInvoiceActivity activity;
    /** 查询类型（"0" 查询领购纳税人信息，其他查询发票信息） */
    private final String queryType;

    /**
     * 构造方法
     *
     * @param activity 绑定的 Activity
     * @param queryType 查询类型（"0" 查询领购纳税人信息，其他查询发票信息）
     */
    InvoiceQueryCallback(TaxInvoiceActivity activity, String queryType) {
        this.activity = activity;
        // queryType is compared with equals in onResponse, so a null here throws once a reply with
        // data reaches that point.
        this.queryType = queryType;
    }

    /**
     * 查询失败
     *
     * @param requestError 失败信息
     */
    @Override
    public void onError(VolleyError requestError) {
        // 停止计时
        if (activity.loadingDialog != null) {
            activity.loadingDialog.cancel();
        }

        // TOAST 查询失败提示
        activity.showToast2("数据返回错误，请检查后从新查询");

        // 生成新的 5 位验证码
        activity.verifyCode = "";
        // Each pass appends one random digit from 0 to 9, so the code is always five characters
        // and may start with zero, for example "07341"; it is kept as a string, not a number.
        for (int i = 0; i < 5; i++) {
            activity.verifyCode += new Random().nextInt(10);
        }
        // 更新验证码图片
        String url = TaxServiceApi.queryFpcxYzm(App.getInstance().getChannelId() == null ? "" : App.getInstance().getChannelId(), AppUtil.getMetaData(activity, "api_key"), activity.verifyCode);
        activity.imageLoader.display(activity.verifyCodeImage, url, R.drawable.default_loading_pic2x);
        // 清空上次输入验证码
        activity.verifyCodeEdit.setText("");

    }

    /**
     * 查询成功（不管有没有查询到发票）
     *
     * @param invoiceBeanList 封装结果的 POJO
     */
    @Override
    public void onResponse(InvoiceBeanList invoiceBeanList) {
        // 停止计时
        if (activity.loadingDialog != null) {
            activity.loadingDialog.cancel();
        }
        // 生成新的 5 位验证码
        activity.verifyCode = "";
        // The code is refreshed here before the result is read and again at the end of the method,
        // so verifyCode ends up holding the code built by the final loop.
        for (int i = 0; i < 5; i++) {
            activity.verifyCode += new Random().nextInt(10);
        }
        // 更新验证码图片
        String url = TaxServiceApi.queryFpcxYzm(App.getInstance().getChannelId() == null ? "" : App.getInstance().getChannelId(), AppUtil.getMetaData(activity, "api_key"), activity.verifyCode);
        activity.imageLoader.display(activity.verifyCodeImage, url, R.drawable.default_loading_pic2x);
        // 清空上次输入验证码
        activity.verifyCodeEdit.setText("");

        // A null reply gets the same toast as a reply with null data further down.
        if (invoiceBeanList != null) {
            // Only top-level codes -1 and -4 get their own toasts; any other value goes on to
            // inspect getData() and its own code.
            if (invoiceBeanList.getCode() == -1) {
                activity.showToast2("请将表单填写正确完整！");
            } else if (invoiceBeanList.getCode() == -4) {
                activity.showToast2("验证码无效!");
            } else {
                if (invoiceBeanList.getData() != null) {
                    // The taxpayer query treats data code "0" as a hit and the invoice query
                    // treats "2" as one. Both need a non-empty rtn list and both treat "4" as not
                    // found.
                    if (queryType.equals("0")) {
                        if (invoiceBeanList.getData().getCode().equals("0") && invoiceBeanList.getData().getRtn() != null && invoiceBeanList.getData().getRtn().size() > 0) {
                            activity.searchLayout.setVisibility(View.VISIBLE);

                            // 组装数据
                            String taxpayerId = invoiceBeanList.getData().getRtn().get(0).getNSRSBH() + "";
                            // Only the first rtn entry is read. Appending "" turns a null field
                            // into the text "null" instead of throwing.
                            String taxpayerName = invoiceBeanList.getData().getRtn().get(0).getNSRMC() + "";
                            String invoiceName = invoiceBeanList.getData().getRtn().get(0).getFPZL_MC() + "";
                            String taxpayerStatus = invoiceBeanList.getData().getRtn().get(0).getNSRZT_MC() + "";
                            String date = invoiceBeanList.getData().getRtn().get(0).getRQ() + "";

                            // 显示
                            activity.taxpayerIdLabel.setText(taxpayerId);
                            activity.taxpayerNameLabel.setText(taxpayerName);
                            activity.fpmcLabel.setText(invoiceName);
                            activity.statusLabel.setText(taxpayerStatus);
                            activity.dateLabel.setText(date);
                            // The taxpayer view reuses the five shared label and value pairs and
                            // hides the sixth row (fpLine, fapiaoLayout), which only the invoice
                            // branch fills.
                            activity.fpLine.setVisibility(View.GONE);
                            activity.fapiaoLayout.setVisibility(View.GONE);
                            // The headings are rewritten on every hit because both branches share
                            // these TextViews, and the previous query may have left the other set
                            // of headings in place.
                            activity.taxpayerIdText.setText("领购纳税人识别号：");
                            activity.taxpayerNameText.setText("领购纳税人名称：");
                            activity.invoiceNameText.setText("发票名称：");
                            activity.taxpayerStatusText.setText("领购纳税人状态：");
                            activity.dateText.setText("领购纳税人注销或转非日期：");

                        } else if (invoiceBeanList.getData().getCode().equals("4")) {
                            activity.showToast2("无此发票信息，请到国税机关核实！");
                        } else {
                            activity.showToast2("数据查询失败!");
                        }

                    } else {
                        if (invoiceBeanList.getData().getCode().equals("2") && invoiceBeanList.getData().getRtn() != null && invoiceBeanList.getData().getRtn().size() > 0) {
                            activity.searchLayout.setVisibility(View.VISIBLE);

                            // 组装数据
                            String invoiceCode = invoiceBeanList.getData().getRtn().get(0).getFPDM() + "";
                            String invoiceNumber = invoiceBeanList.getData().getRtn().get(0).getFPHM() + "";
                            String billingTime = invoiceBeanList.getData().getRtn().get(0).getKPRQ() + "";
                            String totalAmount = invoiceBeanList.getData().getRtn().get(0).getFPJE() + "";
                            String invoiceStatus = invoiceBeanList.getData().getRtn().get(0).getFPZT_MC() + "";
                            String buyerName = invoiceBeanList.getData().getRtn().get(0).getGHF_NSRMC() + "";

                            // 显示
                            activity.fpLine.setVisibility(View.VISIBLE);
                            activity.fapiaoLayout.setVisibility(View.VISIBLE);
                            // The taxpayer-named labels hold invoice fields here: taxpayerIdLabel
                            // gets the invoice code, taxpayerNameLabel the number, fpmcLabel the
                            // billing date, statusLabel the amount and dateLabel the status.
                            // fapiaoLabel gets the buyer name.
                            activity.taxpayerIdLabel.setText(invoiceCode);
                            activity.taxpayerNameLabel.setText(invoiceNumber);
                            activity.fpmcLabel.setText(billingTime);
                            activity.statusLabel.setText(totalAmount);
                            activity.dateLabel.setText(invoiceStatus);
                            activity.fapiaoLabel.setText(buyerName);
                            activity.taxpayerIdText.setText("发票代码：");
                            activity.taxpayerNameText.setText("发票号码：");
                            activity.invoiceNameText.setText("开票日期：");
                            activity.taxpayerStatusText.setText("合计金额：");
                            activity.dateText.setText("发票状态：");
                            activity.invoiceText.setText("购货方纳税人名称：");


                            // 取输入的发票代码后五位
                            String taxiNInvoiceSuffix;
                            // The suffix comes from the code the user typed, trimmed, not from the
                            // code in the reply.
                            int length = activity.invoiceCodeEdit.getText().toString().trim().length();
                            if (activity.invoiceCodeEdit.getText().toString().trim().length() >= 5) {
                                // For example, a trimmed input of "1234567890" has length 10, and
                                // substring(5, 10) gives "67890".
                                taxiNInvoiceSuffix = activity.invoiceCodeEdit.getText().toString().trim().substring(length - 5, length);
                            } else {
                                // Input shorter than five characters gives an empty suffix instead
                                // of a negative substring index.
                                taxiNInvoiceSuffix = "";
                            }
                            // 遍历字符串数组判断发票代码尾号是否可参与抽奖
                            for (String value : activity.taxiNInvoiceSuffixes) {
                                // 尾号匹配时弹出对话框
                                if (taxiNInvoiceSuffix.equals(value)) {
                                    // The break stops the loop at the first match, so the dialog
                                    // opens at most once. Passing this lets
                                    // LotteryVerifiedCallback reach the activity through the
                                    // package-visible activity field.
                                    DialogUtil.showListDialog(activity, new LotteryVerifiedCallback(this));
                                    break;
                                }
                            }

                        } else if (invoiceBeanList.getData().getCode().equals("4")) {
                            activity.showToast2("无此发票信息，请到国税机关核实！");
                        } else {
                            activity.showToast2("数据查询失败!");
                        }
                    }
                } else {
                    // Reached when the top-level code is neither -1 nor -4 but the reply has no
                    // data.
                    activity.showToast2("查询出错，请核对后重新查询！");
                }
            }
        } else {
            activity.showToast2("查询出错，请核对后重新查询！");
        }

        // 生成新的 5 位验证码
        activity.verifyCode = "";
        // This second refresh is the last write to verifyCode in this method, so its code is the
        // one the user must type next.
        for (int i = 0; i < 5; i++) {
            activity.verifyCode += new Random().nextInt(10);
        }
        // 更新验证码图片
        String url1 = TaxServiceApi.queryFpcxYzm(App.getInstance().getChannelId() == null ? "" : App.getInstance().getChannelId(), AppUtil.getMetaData(activity, "api_key"), activity.verifyCode);
        // url1 replaces the image loaded at the start of the method, so the view ends on the
        // second code.
        activity.imageLoader.display(activity.verifyCodeImage, url1, R.drawable.default_loading_pic2x);
        // 清空上次输入验证码
        activity.verifyCodeEdit.setText("");
    }

}
