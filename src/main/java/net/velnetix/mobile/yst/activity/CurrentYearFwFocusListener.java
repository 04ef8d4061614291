/*
 * Stores a row's service amount on each focus change, gained or lost, and refreshes the cells that
 * depend on it for that row index. Mode 0 writes BQS_YSFW, updates the column 4 row, then the
 * column 6 cell and row. Mode 1 writes BNLJ_YSFW and updates the column 6 row only.
 */
package net.velnetix.mobile.yst.activity;

import android.view.View;

import net.velnetix.mobile.yst.bean.MessageBody;

/**
 * 服务输入焦点变化监听器。
 */
class CurrentYearFwFocusListener implements View.OnFocusChangeListener {
    /** 页面实例 */
    final CurrentYear_Fragment fragment;
    /** 单元格输入 */
    private final CurrentYearRowHolder row;
    private final MessageBody body;
    /** 行号 */
    private final int index;

    CurrentYearFwFocusListener(CurrentYear_Fragment fragment, CurrentYearRowHolder holder, MessageBody bean, int i) {
        this.fragment = fragment;
        this.row = holder;
        this.body = bean;
        this.index = i;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        String input = row.fwField.getText().toString();
        // Empty input skips the store and the rewrite, leaving the field blank and the bean
        // unchanged.
        if (input != null && input.toString() != null && !"".equals(input.toString())) {
            if (fragment.isNotNegative(input.toString())) {
                if (fragment.modeFlag == 0) {
                    body.setBQS_YSFW(input.toString());
                    fragment.updateRow(4, index);
                    fragment.updateCell(6, index + "");
                    fragment.updateRow(6, index);
                } else if (fragment.modeFlag == 1) {
                    body.setBNLJ_YSFW(input.toString());
                    fragment.updateRow(6, index);
                }
            }
            // Rewrites the field from the bean for the active mode, so rejected negative input
            // reverts to the stored amount.
            fragment.setFwCellText(row.fwField, body, fragment.modeFlag);
        }
    }
}
