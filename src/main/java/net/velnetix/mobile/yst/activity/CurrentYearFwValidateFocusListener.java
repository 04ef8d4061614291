/*
 * Stores a row's service amount on each focus change only after two checks: isNotNegative, then
 * checkNotBelow against reference "11". Mode 0 checks against column 4, stores BQS_YSFW and
 * updates this row's column 6 cell. Mode 1 checks against column 6 and stores BNLJ_YSFW.
 */
package net.velnetix.mobile.yst.activity;

import android.view.View;

import net.velnetix.mobile.yst.bean.MessageBody;

/**
 * 服务输入校验焦点变化监听器。
 */
class CurrentYearFwValidateFocusListener implements View.OnFocusChangeListener {
    /** 页面实例 */
    final CurrentYear_Fragment fragment;
    /** 单元格控件 */
    private final CurrentYearRowHolder row;
    private final MessageBody body;
    /** 行索引 */
    private final int index;

    CurrentYearFwValidateFocusListener(CurrentYear_Fragment fragment, CurrentYearRowHolder holder, MessageBody bean, int i) {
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
                    // A failed check leaves the bean untouched, so the rewrite below puts back the
                    // previous amount.
                    if (fragment.checkNotBelow(input.toString(), 4, "11")) {
                        body.setBQS_YSFW(input.toString());
                        fragment.updateCell(6, index + "");
                    }
                } else if (fragment.modeFlag == 1) {
                    if (fragment.checkNotBelow(input.toString(), 6, "11")) {
                        body.setBNLJ_YSFW(input.toString());
                    }
                }
            }
            // Shows the bean's value for the active mode whether the input was stored or rejected.
            fragment.setFwCellText(row.fwField, body, fragment.modeFlag);
        }
    }
}
