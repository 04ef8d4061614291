package net.velnetix.mobile.yst.widget;

/**
 * @ClassName: OnConfirmListener2
 * @Function: 确定操作回调
 */
public interface OnConfirmListener2 {
    /**
     * <成功回调>
     * 
     */
    void onConfirm();
}
