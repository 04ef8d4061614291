/*
 * Base activity that, in onCreate, caches the Resources and the screen height and then adds itself
 * to App's activity list. It offers toast helpers built on MessageToast and an update dialog built
 * through DialogUtil.
 */
package net.velnetix.mobile.yst;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import net.velnetix.mobile.yst.util.DialogUtil;
import net.velnetix.mobile.yst.widget.ConfirmDialog;
import net.velnetix.mobile.yst.widget.MessageToast;

public class BaseActivity extends Activity {

	/**
	 * Pixel height of the default display, read in onCreate and used to place the custom toast.
	 */
	int screenHeight;
	/**
	 * Assigned in onCreate. showNetError and showToast(int) read it, so they must run after
	 * onCreate.
	 */
	public Resources resources;

	private void initScreenHeight() {

		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenHeight = dm.heightPixels;
	}

	ConfirmDialog dialog;

	public void showNetError(){
		MessageToast.showToast(this, resources.getString(R.string.yst_error_request));
	}
	
	public void showToast(int resId) {
		MessageToast.showToast(this, resources.getString(resId));
	}

	public void showToast(String msg) {
		MessageToast.showToast(this, msg);
	}

	public void showDialog(String version, String size, String desc) {
		// Keeps the returned dialog in the field. The dismiss listener is given this activity.
		dialog = DialogUtil.showUpdateDialog(this, version, size, desc,
				new DialogDismissListener(this));
	}

	public void showCustomToast(String msg) {
		MessageToast toast = new MessageToast(this);
		// Offsets the toast from the top by four fifths of the screen height. For example, 1920 px
		// gives an offset of 1536.
		toast.setGravity(Gravity.TOP, 0, screenHeight * 4 / 5);
		View layout = ((Activity) this).getLayoutInflater()
				.inflate(R.layout.toast_view, null);
		TextView title = (TextView) layout.findViewById(R.id.toast_title);
		title.setText(msg);
		toast.setView(layout);
		toast.setDuration(1000);
		toast.show();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		resources = getResources();
		initScreenHeight();
		App.getInstance().activities.add(this);
	}
}
