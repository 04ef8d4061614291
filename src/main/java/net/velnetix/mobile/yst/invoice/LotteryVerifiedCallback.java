/*
 * Runs when the user confirms the lottery dialog opened by InvoiceQueryCallback. It switches
 * TaxInvoiceActivity into lottery mode, which means showing the selection area, hiding the code
 * area, setting inResultMode and relabelling the search button. Whether the radio group and its
 * two images appear depends on the activity's two flags.
 */
package net.velnetix.mobile.yst.invoice;

import android.view.View;

import net.velnetix.mobile.yst.widget.OnYesListener;

/**
 * 发票可参与抽奖时的对话框确认回调
 */
class LotteryVerifiedCallback implements OnYesListener {
    /** 对应的外部类 */
    final InvoiceQueryCallback outer;

    /**
     * 构造方法
     *
     * @param invoiceQueryCallback 对应的外部类
     */
    LotteryVerifiedCallback(InvoiceQueryCallback invoiceQueryCallback) {
        // outer is used only to reach its package-visible activity field.
        outer = invoiceQueryCallback;
    }

    /** 对话框确认 */
    @Override
    public void onYes() {
        outer.activity.selectLayout.setVisibility(View.VISIBLE);
        outer.activity.codeLayout.setVisibility(View.GONE);
        // 进入发票抽奖模式
        outer.activity.inResultMode = true;
        outer.activity.searchButton.setText("抽奖");
        // 两个条件都不满足时隐藏选择控件，否则显示
        if(!outer.activity.invoiceCodeMatched && !outer.activity.isSpecialCode){
            outer.activity.radioLayout.setVisibility(View.GONE);
            outer.activity.selectImage.setVisibility(View.GONE);
            outer.activity.codeImage2.setVisibility(View.GONE);
        } else {
            outer.activity.radioLayout.setVisibility(View.VISIBLE);
            outer.activity.selectImage.setVisibility(View.VISIBLE);
            outer.activity.codeImage2.setVisibility(View.VISIBLE);
        }
    }
}
