package net.velnetix.mobile.yst.widget;

/**
 * NumberPicker 的值改变回调。
 */
interface SelectionChangeListener {
    /**
     * @param picker 改变的选择器
     * @param oldValue 原值
     * @param newValue 新值
     */
    void onSelectionChange(NumberPicker picker, int oldValue, int newValue);
}
