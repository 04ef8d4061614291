package net.velnetix.mobile.yst.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import net.velnetix.mobile.yst.R;

/**
 * 只有确定按钮的提示框（如账号在其他设备登录的下线提醒），确定后关闭并回调 onConfirm。
 */
public class EquipmentOfflineDialog extends BaseDialog {

    private final String title;
    private final String message;
    private final OnConfirmListener listener;

    public EquipmentOfflineDialog(Context context, String title, String message, OnConfirmListener listener) {
        super(context, R.style.base_dialog_style);
        this.title = title;
        this.message = message;
        this.listener = listener;
        setCancelable(false);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.dialog_confirm);
        ((TextView) findViewById(R.id.title)).setText(title);
        ((TextView) findViewById(R.id.content)).setText(message);
        findViewById(R.id.no).setVisibility(View.GONE);
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.yes).setOnClickListener(this);
    }

    @Override
    protected void handleClick(View v) {
        dismiss();
        if (listener != null) {
            listener.onConfirm();
        }
    }
}
