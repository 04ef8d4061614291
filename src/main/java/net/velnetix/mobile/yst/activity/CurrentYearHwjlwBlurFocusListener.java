/*
 * Commits a row's goods-and-labour amount only when the field loses focus, with modeFlag choosing
 * the target. Mode 0 stores BQS_YSHWJLW and refreshes columns 3 and then 5. Mode 1 stores
 * BNLJ_YSHWJLW and refreshes column 5. Any other modeFlag value stores nothing.
 */
package net.velnetix.mobile.yst.activity;

import android.view.View;

import net.velnetix.mobile.yst.bean.MessageBody;

/**
 * 货物劳务失焦监听器。
 */
class CurrentYearHwjlwBlurFocusListener implements View.OnFocusChangeListener {
    /** 页面实例 */
    final CurrentYear_Fragment fragment;
    /** 单元格输入 */
    private final CurrentYearRowHolder row;
    private final MessageBody body;

    CurrentYearHwjlwBlurFocusListener(CurrentYear_Fragment fragment, CurrentYearRowHolder holder, MessageBody bean) {
        this.fragment = fragment;
        this.row = holder;
        this.body = bean;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            String input = row.hwjlwField.getText().toString();
            // Empty input skips everything, including the rewrite below, so a cleared field stays
            // blank while the bean keeps its old value.
            if (input != null && input.toString() != null && !"".equals(input.toString())) {
                if (fragment.isNotNegative(input.toString())) {
                    if (fragment.modeFlag == 0) {
                        fragment.updateTaxCell(input, 3);
                        body.setBQS_YSHWJLW(input.toString());
                        fragment.refreshTopRows(3);
                        fragment.updateCell(5, "1");
                        fragment.refreshTopRows(5);
                    } else if (fragment.modeFlag == 1) {
                        fragment.updateTaxCell(input, 5);
                        body.setBNLJ_YSHWJLW(input.toString());
                        fragment.refreshTopRows(5);
                    }
                }
                // Rewrites the field from the bean for the active mode, so negative input that
                // failed isNotNegative is replaced by the stored amount.
                fragment.setCellText(row.hwjlwField, body, fragment.modeFlag);
            }
        }
    }
}
