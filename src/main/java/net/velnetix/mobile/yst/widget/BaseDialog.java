package net.velnetix.mobile.yst.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

/**
 * 对话框基类：创建时依次调用 initView 与 initListeners，点击事件交给 handleClick。
 */
public abstract class BaseDialog extends Dialog implements View.OnClickListener {

    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initView();
        initListeners();
    }

    @Override
    public void onClick(View v) {
        handleClick(v);
    }

    /** 设置布局并查找控件 */
    protected abstract void initView();

    /** 为控件设置监听 */
    protected abstract void initListeners();

    /** 处理控件点击 */
    protected abstract void handleClick(View v);
}
