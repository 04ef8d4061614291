/*
 * Stores a row's service amount on each focus change and recomputes the page totals, calling
 * refreshAmount then refreshNet for each affected column. Mode 0 writes BQS_YSFW and refreshes
 * columns 4 and 6. Mode 1 writes BNLJ_YSFW and refreshes column 6 only.
 */
package net.velnetix.mobile.yst.activity;

import android.view.View;

import net.velnetix.mobile.yst.bean.MessageBody;

/**
 * 服务输入焦点变化监听器，输入后重新计算。
 */
class CurrentYearFwResetFocusListener implements View.OnFocusChangeListener {
    /** 页面实例 */
    final CurrentYear_Fragment fragment;
    /** 单元格输入 */
    private final CurrentYearRowHolder row;
    private final MessageBody body;
    /** 行索引 */
    private final int index;

    CurrentYearFwResetFocusListener(CurrentYear_Fragment fragment, CurrentYearRowHolder holder, MessageBody bean, int i) {
        this.fragment = fragment;
        this.row = holder;
        this.body = bean;
        this.index = i;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        String input = row.fwField.getText().toString();
        if (input != null && input.toString() != null && !"".equals(input.toString())) {
            if (fragment.isNotNegative(input.toString())) {
                if (fragment.modeFlag == 0) {
                    body.setBQS_YSFW(input.toString());
                    fragment.refreshAmount(4);
                    fragment.refreshNet(4);
                    fragment.refreshAmount(6);
                    fragment.refreshNet(6);
                    // Runs after the column 6 refreshes, so this row's column 6 cell changes after
                    // the totals were computed.
                    fragment.updateCell(6, index + "");
                } else if (fragment.modeFlag == 1) {
                    body.setBNLJ_YSFW(input.toString());
                    fragment.refreshAmount(6);
                    fragment.refreshNet(6);
                }
            }
            // Rewrites the field from the bean, so negative input reverts to the stored amount;
            // empty input never reaches here.
            fragment.setFwCellText(row.fwField, body, fragment.modeFlag);
        }
    }
}
