package net.velnetix.mobile.yst.widget;

/**
 * 选择对话框的回调：确定与取消
 */
public interface OnChoiceListener {
    void onPositive();
    void onNegative();
}
