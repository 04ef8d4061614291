package net.velnetix.mobile.yst.widget;

/**
 * 定义数字的格式化信息
 */
public interface NumberFormatter {
    /**
     * 数字格式化
     * 
     * @param value
     * @return
     */
    String format(int value);
}
