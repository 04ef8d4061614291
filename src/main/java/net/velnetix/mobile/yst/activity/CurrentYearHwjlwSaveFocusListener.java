/*
 * Stores a row's goods-and-labour amount on every focus change without refreshing any totals. Mode
 * 0 writes BQS_YSHWJLW and updates this row's column 5 cell. Mode 1 writes BNLJ_YSHWJLW only. Any
 * other modeFlag value stores nothing.
 */
package net.velnetix.mobile.yst.activity;

import android.view.View;

import net.velnetix.mobile.yst.bean.MessageBody;

/**
 * 货物劳务输入焦点变化监听器，保存输入值。
 */
class CurrentYearHwjlwSaveFocusListener implements View.OnFocusChangeListener {
    /** 页面实例 */
    final CurrentYear_Fragment fragment;
    private final CurrentYearRowHolder row;
    private final MessageBody body;
    /** 行号 */
    private final int index;

    CurrentYearHwjlwSaveFocusListener(CurrentYear_Fragment fragment, CurrentYearRowHolder holder, MessageBody bean, int i) {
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
                    fragment.updateCell(5, index + "");
                } else if (fragment.modeFlag == 1) {
                    body.setBNLJ_YSHWJLW(input.toString());
                }
            }
            // Rewrites the field from the bean for the active mode, so negative input that was not
            // stored reverts to the previous amount.
            fragment.setCellText(row.hwjlwField, body, fragment.modeFlag);
        }
    }
}
