/*
 * Commits a row's service amount only when the field loses focus, with the fragment's modeFlag
 * choosing the target. Mode 0 stores BQS_YSFW and refreshes columns 4 and then 6. Mode 1 stores
 * BNLJ_YSFW and refreshes column 6. Any other modeFlag value stores nothing.
 */
package net.velnetix.mobile.yst.activity;

import android.view.View;

import net.velnetix.mobile.yst.bean.MessageBody;

/**
 * 服务失焦监听器。
 */
class CurrentYearFwBlurFocusListener implements View.OnFocusChangeListener {
    /** 页面实例 */
    final CurrentYear_Fragment fragment;
    /** 单元格输入 */
    private final CurrentYearRowHolder row;
    private final MessageBody body;

    CurrentYearFwBlurFocusListener(CurrentYear_Fragment fragment, CurrentYearRowHolder holder, MessageBody bean) {
        this.fragment = fragment;
        this.row = holder;
        this.body = bean;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            String input = row.fwField.getText().toString();
            // Empty input skips everything, including the rewrite below, so a cleared field stays
            // blank while the bean keeps its old value.
            if (input != null && input.toString() != null && !"".equals(input.toString())) {
                if (fragment.isNotNegative(input.toString())) {
                    if (fragment.modeFlag == 0) {
                        fragment.updateTaxCell(input, 4);
                        body.setBQS_YSFW(input.toString());
                        fragment.refreshTopRows(4);
                        fragment.updateCell(6, "1");
                        fragment.refreshTopRows(6);
                    } else if (fragment.modeFlag == 1) {
                        fragment.updateTaxCell(input, 6);
                        body.setBNLJ_YSFW(input.toString());
                        fragment.refreshTopRows(6);
                    }
                }
                // Rewrites the field from the bean for the active mode, so negative input that
                // failed isNotNegative is replaced by the stored amount.
                fragment.setFwCellText(row.fwField, body, fragment.modeFlag);
            }
        }
    }
}
