/*
 * Builds a confirmation dialog with a title, a body whose trailing hint shows in smaller gray
 * text, and yes and no buttons. Callers pass either a ConfirmCallback, which hears both confirm
 * and cancel, or a ConfirmDialogListener, which hears confirm only, and handleClick notifies
 * whichever was set. initView looks up the views that initListeners and setConfirmText then use.
 */
package net.velnetix.mobile.yst.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import net.velnetix.mobile.yst.R;

/**
 * 提示框
 */
public class ConfirmDialog extends BaseDialog {
	
    private TextView titleView;
    private TextView contentView;
    private Button confirmButton;
    private Button cancelButton;
    private String title;
    private String content;
    /**
     * Each constructor sets only one of callback and listener, so the other stays null for the
     * dialog's lifetime.
     */
    private ConfirmCallback callback;
    private ConfirmDialogListener listener;
    private Context context;
    private String hint;

    /**
     * 构造 ConfirmDialog<br>
     * 包含 callback 回调 <br>
     * 
     * @param context ：上下文 <br>
     * @param title ：标题
     * @param content 内容 <br>
     * @param hint 提示文字
     * @param callback 回调接口
     */
    public ConfirmDialog(Context context, String title, String content,String hint, ConfirmCallback callback) {
        super(context, R.style.base_dialog_style);
        this.title = title;
        this.content = content;
        this.callback = callback;
        this.context = context;
        this.hint = hint;
        // Touches outside the dialog do not dismiss it.
        setCanceledOnTouchOutside(false);
    }

    /**
     * 构造 ConfirmDialog <br>
     * 包含 listener 监听器<br>
     * 
     * @param context ：上下文 <br>
     * @param title ：标题
     * @param content 内容<br>
     * @param hint 提示文字
     * @param listener 监听器
     */
    public ConfirmDialog(Context context, String title, String content,String hint,
            ConfirmDialogListener listener) {
        super(context, R.style.base_dialog_style);
        this.title = title;
        this.content = content;
        this.listener = listener;
        this.context = context;
        this.hint = hint;
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.dialog_confirm);

        titleView = (TextView) findViewById(R.id.title);
        contentView = (TextView) findViewById(R.id.content);
        confirmButton = (Button) findViewById(R.id.yes);
        cancelButton = (Button) findViewById(R.id.no);
        titleView.setText(title);
        // For content "Delete?" (7 chars) and hint "Cannot undo" (11 chars), the text is 19 chars
        // long and the hint spans indexes 8 to 19.
        String formatContent = content+"\n"+hint;
        // 提示文字部分显示为灰色小字
		SpannableStringBuilder style = new SpannableStringBuilder(formatContent);
		// The span starts past the content and the newline; String.valueOf matches the
		// concatenation above, which writes a null content as "null".
		style.setSpan(new ForegroundColorSpan(Color.GRAY), String.valueOf(content).length()+1, formatContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// The true flag makes 14 a size in density-independent pixels.
		style.setSpan(new AbsoluteSizeSpan(14, true), String.valueOf(content).length()+1, formatContent.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		contentView.setText(style);
    }

    @Override
	protected void handleClick(View v) {
		switch (v.getId()) {
		case R.id.no:
			// Cancel notifies before dismissing, and a listener-based dialog gets no cancel
			// notice.
			if (callback != null) {
				callback.onCancel();
			}
			dismiss();
			break;
		case R.id.yes:
			// Confirm dismisses first, then notifies listener and callback, whichever is non-null.
			dismiss();
			if (listener != null) {
				listener.onConfirm();
			}
			if (callback != null) {
				callback.onConfirm();
			}
			break;
		}
	}

    /**
     * 设置确定按钮文字，并显示取消按钮
     * 
     * @param text 确定按钮文字
     */
    public void setConfirmText(String text) {
    	// Before initView has run both fields are null, so the call does nothing.
    	if(confirmButton != null) confirmButton.setText(text);
    	if(cancelButton != null) cancelButton.setVisibility(View.VISIBLE);
    }

	@Override
	protected void initListeners() {
		// Needs the buttons found in initView; run earlier, these calls throw
		// NullPointerException.
		confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
	}
	
}
