/*
 * Stores a row's goods-and-labour amount on each focus change and recomputes the page totals,
 * calling refreshAmount then refreshNet for each affected column. Mode 0 writes BQS_YSHWJLW and
 * refreshes columns 3 and 5. Mode 1 writes BNLJ_YSHWJLW and refreshes column 5 only.
 */
package net.velnetix.mobile.yst.activity;

import android.view.View;

import net.velnetix.mobile.yst.bean.MessageBody;

/**
 * 货物劳务输入焦点变化监听器，输入后重新计算。
 */
class CurrentYearHwjlwResetFocusListener implements View.OnFocusChangeListener {
    /** 页面实例 */
    final CurrentYear_Fragment fragment;
    /** 单元格控件 */
    private final CurrentYearRowHolder row;
    private final MessageBody body;
    /** 行索引 */
    private final int index;

    CurrentYearHwjlwResetFocusListener(CurrentYear_Fragment fragment, CurrentYearRowHolder holder, MessageBody bean, int i) {
        this.fragment = fragment;
        this.row = holder;
        this.body = bean;
        this.index = i;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        String input = row.hwjlwField.getText().toString();
        if (input != null && input.toString() != null && !"".equals(input.toString())) {
            if (fragment.isNotNegative(input.toString())) {
                if (fragment.modeFlag == 0) {
                    body.setBQS_YSHWJLW(input.toString());
                    fragment.refreshAmount(3);
                    fragment.refreshNet(3);
                    fragment.refreshAmount(5);
                    fragment.refreshNet(5);
                    // Runs after the column 5 refreshes, so this row's column 5 cell changes after
                    // the totals were computed.
                    fragment.updateCell(5, index + "");
                } else if (fragment.modeFlag == 1) {
                    body.setBNLJ_YSHWJLW(input.toString());
                    fragment.refreshAmount(5);
                    fragment.refreshNet(5);
                }
            }
            // Rewrites the field from the bean, so negative input reverts to the stored amount;
            // empty input never reaches here.
            fragment.setCellText(row.hwjlwField, body, fragment.modeFlag);
        }
    }
}
