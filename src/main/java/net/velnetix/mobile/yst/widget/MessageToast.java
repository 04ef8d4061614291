/*
 * Static helpers that show a short toast from either a string resource id or a plain string,
 * returning quietly when the context is null.
 */
package net.velnetix.mobile.yst.widget;

import android.content.Context;
import android.widget.Toast;

/**
 * 自定义信息提示窗口
 */
public class MessageToast extends Toast {
    /**
     * @param context
     */
	public MessageToast(Context context) {
        super(context);
    }

    /**
     * 显示提示窗口
     * 
     * @param context
     * @param resource
     *            提示信息的字符串资源id
     */
    public static void showToast(Context context, int resource) {
        if (context == null) {
            return;
        }
        // An unknown resource id makes getString throw; the exception is printed and no toast
        // appears.
        try {
        	String tip = context.getResources().getString(resource);
            Toast.makeText(context, tip, LENGTH_SHORT).show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void showToast(Context context, String message) {
        if (context == null) {
            return;
        }
        // The string is shown as given, with no exception handling around it.
        Toast.makeText(context, message, LENGTH_SHORT).show();
    }
}
