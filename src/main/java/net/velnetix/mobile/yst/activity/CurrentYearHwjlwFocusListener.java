/*
 * Stores a row's goods-and-labour amount on each focus change, gained or lost, and refreshes the
 * dependent cells for that row index. Mode 0 writes BQS_YSHWJLW and updates the column 3 row, then
 * the column 5 cell and row. Mode 1 writes BNLJ_YSHWJLW and updates the column 5 row only.
 */
package net.velnetix.mobile.yst.activity;

import android.view.View;

import net.velnetix.mobile.yst.bean.MessageBody;

/**
 * 货物劳务输入焦点变化监听器。
 */
class CurrentYearHwjlwFocusListener implements View.OnFocusChangeListener {
    /** 页面实例 */
    final CurrentYear_Fragment fragment;
    private final CurrentYearRowHolder row;
    private final MessageBody body;
    /** 行索引 */
    private final int index;

    CurrentYearHwjlwFocusListener(CurrentYear_Fragment fragment, CurrentYearRowHolder holder, MessageBody bean, int i) {
        this.fragment = fragment;
        this.row = holder;
        this.body = bean;
        this.index = i;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        String input = row.hwjlwField.getText().toString();
        // Empty input skips the store and the rewrite, leaving the field blank and the bean
        // unchanged.
        if (input != null && input.toString() != null && !"".equals(input.toString())) {
            if (fragment.isNotNegative(input.toString())) {
                if (fragment.modeFlag == 0) {
                    body.setBQS_YSHWJLW(input.toString());
                    fragment.updateRow(3, index);
                    fragment.updateCell(5, index + "");
                    fragment.updateRow(5, index);
                } else if (fragment.modeFlag == 1) {
                    body.setBNLJ_YSHWJLW(input.toString());
                    fragment.updateRow(5, index);
                }
            }
            // Rewrites the field from the bean for the active mode, so rejected negative input
            // reverts to the stored amount.
            fragment.setCellText(row.hwjlwField, body, fragment.modeFlag);
        }
    }
}
