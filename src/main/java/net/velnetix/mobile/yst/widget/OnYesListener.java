package net.velnetix.mobile.yst.widget;

/**
 * 条件匹配对话框的确认回调
 */
public interface OnYesListener {
    void onYes();
}
