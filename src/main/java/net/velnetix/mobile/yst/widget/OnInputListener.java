package net.velnetix.mobile.yst.widget;

/**
 * 输入对话框的回调，传回输入的文字
 */
public interface OnInputListener {
    void onInput(String content);
}
