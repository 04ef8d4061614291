/*
 * Stores a row's goods-and-labour amount on each focus change only after two checks:
 * isNotNegative, then checkNotBelow against reference "5". Mode 0 checks column 3, stores
 * BQS_YSHWJLW and refreshes columns 3 and 5 through refreshRowsC. Mode 1 checks column 5 and
 * refreshes column 5.
 */
package net.velnetix.mobile.yst.activity;

import android.view.View;

import net.velnetix.mobile.yst.bean.MessageBody;

/**
 * 货物劳务输入校验焦点变化监听器。
 */
class CurrentYearHwjlwCheckFocusListener implements View.OnFocusChangeListener {
    /** 页面实例 */
    final CurrentYear_Fragment fragment;
    /** 单元格控件 */
    private final CurrentYearRowHolder row;
    private final MessageBody body;
    /** 行索引 */
    private final int index;

    CurrentYearHwjlwCheckFocusListener(CurrentYear_Fragment fragment, CurrentYearRowHolder holder, MessageBody bean, int i) {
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
                    // A failed check leaves the bean and totals untouched, so the rewrite below
                    // restores the previous amount.
                    if (fragment.checkNotBelow(input.toString(), 3, "5")) {
                        body.setBQS_YSHWJLW(input.toString());
                        fragment.refreshRowsC(3);
                        // This row's column 5 cell is updated between the column 3 and column 5
                        // refreshes.
                        fragment.updateCell(5, index + "");
                        fragment.refreshRowsC(5);
                    }
                } else if (fragment.modeFlag == 1) {
                    if (fragment.checkNotBelow(input.toString(), 5, "5")) {
                        body.setBNLJ_YSHWJLW(input.toString());
                        fragment.refreshRowsC(5);
                    }
                }
            }
            // Shows the bean's value for the active mode whether the input was stored or rejected.
            fragment.setCellText(row.hwjlwField, body, fragment.modeFlag);
        }
    }
}
