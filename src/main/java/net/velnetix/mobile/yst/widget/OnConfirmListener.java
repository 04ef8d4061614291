package net.velnetix.mobile.yst.widget;

/**
 * 提示对话框的确定回调
 */
public interface OnConfirmListener {
    void onConfirm();
}
