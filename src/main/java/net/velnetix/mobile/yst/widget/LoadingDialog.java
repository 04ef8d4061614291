/*
 * Progress dialog that shows a custom layout with a caller-supplied message and does not close on
 * outside touches. The constructor stores the message, and onCreate loads the layout and then
 * writes the message into its text view.
 */
package net.velnetix.mobile.yst.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import net.velnetix.mobile.yst.R;

/**
 * 自定义ProgressDialog
 */
public class LoadingDialog extends ProgressDialog {
	private TextView messageView;
	private String message;

	/**
	 * 网络加载数据：显示动画，点击外部不会消失
	 * 
	 * @param context
	 * @param message
	 *            提示信息，可以为空
	 */
	public LoadingDialog(Context context, String message){
		super(context);
		// 将提示语先取出，副本用于其它函数引用
		this.message = message;
		this.setCanceledOnTouchOutside(false);
	}

	/**
	 * 将保存的提示语显示到视图上
	 */
	private void updateMessage() {
		messageView.setText(this.message);
	}

	/**
	 * 加载布局
	 */
	private void initView() {
		setContentView(R.layout.custom_progress_dialog);
		messageView = (TextView) this.findViewById(R.id.progress_dialog_content);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// initView must run before updateMessage, which writes to messageView found here.
		initView();

		updateMessage();
	}
}
