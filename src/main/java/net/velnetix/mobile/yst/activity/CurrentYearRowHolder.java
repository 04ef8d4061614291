/*
 * Holds one current-year row's goods-and-labour and service input fields, which the row focus
 * listeners read and rewrite.
 */
package net.velnetix.mobile.yst.activity;

import android.widget.EditText;

/**
 * 当期申报行视图持有者。
 */
class CurrentYearRowHolder {
    /** 货物劳务输入框 */
    public EditText hwjlwField;
    /** 服务输入框 */
    public EditText fwField;
    public int position;
    /** 页面实例 */
    final CurrentYear_Fragment fragment;

    CurrentYearRowHolder(CurrentYear_Fragment fragment) {
        this.fragment = fragment;
    }
}
