package net.velnetix.mobile.yst.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import net.velnetix.mobile.yst.R;

/**
 * 发票符合抽奖条件时的提示框：确定回调 onYes，取消只关闭。
 */
public class MatchConditionDialog extends BaseDialog {

    private final OnYesListener listener;

    public MatchConditionDialog(Context context, OnYesListener listener) {
        super(context, R.style.base_dialog_style);
        this.listener = listener;
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.dialog_confirm);
        ((TextView) findViewById(R.id.title)).setText("提示");
        ((TextView) findViewById(R.id.content)).setText("该发票符合抽奖条件，是否参与抽奖？");
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.yes).setOnClickListener(this);
        findViewById(R.id.no).setOnClickListener(this);
    }

    @Override
    protected void handleClick(View v) {
        dismiss();
        if (v.getId() == R.id.yes && listener != null) {
            listener.onYes();
        }
    }
}
