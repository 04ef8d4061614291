/*
 * Stores a row's service amount on every focus change without refreshing any totals. Mode 0 writes
 * BQS_YSFW and updates this row's column 6 cell. Mode 1 writes BNLJ_YSFW only. Any other modeFlag
 * value stores nothing.
 */
package net.velnetix.mobile.yst.activity;

import android.view.View;

import net.velnetix.mobile.yst.bean.MessageBody;

/**
 * 服务输入焦点变化监听器，保存输入值。
 */
class CurrentYearFwSaveFocusListener implements View.OnFocusChangeListener {
    /** 页面实例 */
    final CurrentYear_Fragment fragment;
    /** 单元格控件 */
    private final CurrentYearRowHolder row;
    private final MessageBody body;
    /** 行号 */
    private final int index;

    CurrentYearFwSaveFocusListener(CurrentYear_Fragment fragment, CurrentYearRowHolder holder, MessageBody bean, int i) {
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
                    fragment.updateCell(6, index + "");
                } else if (fragment.modeFlag == 1) {
                    body.setBNLJ_YSFW(input.toString());
                }
            }
            // Rewrites the field from the bean for the active mode, so negative input that was not
            // stored reverts to the previous amount.
            fragment.setFwCellText(row.fwField, body, fragment.modeFlag);
        }
    }
}
