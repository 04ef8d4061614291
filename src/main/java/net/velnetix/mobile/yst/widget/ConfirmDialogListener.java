package net.velnetix.mobile.yst.widget;

/**
 * @ClassName: ConfirmDialogListener
 * @Function: 确定操作回调
 */
public interface ConfirmDialogListener {
    /**
     * <成功回调>
     * 
     */
    void onConfirm();
}
