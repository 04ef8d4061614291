package net.velnetix.mobile.yst.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import net.velnetix.mobile.yst.R;

/**
 * 确认/取消选择框：确定调用 onPositive，取消调用 onNegative，两者都先关闭对话框。
 */
public class ServiceChooseDialog extends BaseDialog {

    private final String message;
    private final String title;
    private final String confirmText;
    private final OnChoiceListener listener;

    public ServiceChooseDialog(Context context, String message, String title, OnChoiceListener listener) {
        this(context, message, title, null, listener);
    }

    /**
     * @param confirmText 确定按钮文字，为空时保留布局中的文字
     */
    public ServiceChooseDialog(Context context, String message, String title, String confirmText,
                               OnChoiceListener listener) {
        super(context, R.style.base_dialog_style);
        this.message = message;
        this.title = title;
        this.confirmText = confirmText;
        this.listener = listener;
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.dialog_confirm);
        ((TextView) findViewById(R.id.title)).setText(title);
        ((TextView) findViewById(R.id.content)).setText(message);
        if (confirmText != null && !confirmText.equals("")) {
            ((Button) findViewById(R.id.yes)).setText(confirmText);
        }
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.yes).setOnClickListener(this);
        findViewById(R.id.no).setOnClickListener(this);
    }

    @Override
    protected void handleClick(View v) {
        dismiss();
        if (listener == null) {
            return;
        }
        if (v.getId() == R.id.yes) {
            listener.onPositive();
        } else if (v.getId() == R.id.no) {
            listener.onNegative();
        }
    }
}
