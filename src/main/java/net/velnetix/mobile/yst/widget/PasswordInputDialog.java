package net.velnetix.mobile.yst.widget;

import android.content.Context;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.velnetix.mobile.yst.R;

/**
 * 输入框对话框（密码等）：确定后关闭并把输入原样交给 OnInputListener。
 * 没有对应布局，控件在代码中创建。不可取消时不显示取消按钮。
 */
public class PasswordInputDialog extends BaseDialog {

    private final String message;
    private final boolean cancelable;
    private final OnInputListener listener;
    private EditText inputEdit;
    private Button confirmButton;
    private Button cancelButton;

    public PasswordInputDialog(Context context, String message, boolean isCancelable, OnInputListener listener) {
        super(context, R.style.base_dialog_style);
        this.message = message;
        this.cancelable = isCancelable;
        this.listener = listener;
        setCancelable(isCancelable);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void initView() {
        Context ctx = getContext();
        int pad = (int) (16 * ctx.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView titleView = new TextView(ctx);
        titleView.setText(message);
        root.addView(titleView);
        inputEdit = new EditText(ctx);
        inputEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        root.addView(inputEdit, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        LinearLayout buttons = new LinearLayout(ctx);
        buttons.setGravity(Gravity.END);
        cancelButton = new Button(ctx);
        cancelButton.setText("取消");
        cancelButton.setVisibility(cancelable ? View.VISIBLE : View.GONE);
        buttons.addView(cancelButton);
        confirmButton = new Button(ctx);
        confirmButton.setText("确定");
        buttons.addView(confirmButton);
        root.addView(buttons);
        setContentView(root);
    }

    @Override
    protected void initListeners() {
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    protected void handleClick(View v) {
        dismiss();
        if (v == confirmButton && listener != null) {
            listener.onInput(inputEdit.getText().toString());
        }
    }
}
