package net.velnetix.mobile.yst.widget;

/**
 * @ClassName: ConfirmCallback
 * @Function: 系统回调接口
 */
public interface ConfirmCallback {
	/**
	 * 确定接口实现
	 */
	void onConfirm();
    
	/**
	 * 取消接口实现
	 */
	void onCancel();
}
