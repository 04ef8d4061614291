/*
 * Shows a booking screen where a TextView acts as a dropdown. A popup list of the four service
 * options appears under the anchor view, and picking one writes it into typeSpinner and closes the
 * popup. Touch, pre-draw and dismiss handling live in listener classes that each receive this
 * activity. The popup is built only once, on the first initScreenHeight call, from popupWidth and
 * itemHeight. The right button only shows a success toast.
 */
package net.velnetix.mobile.yst.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dance.ptrlib.PTRListView;

import java.util.ArrayList;

import net.velnetix.mobile.yst.BaseActivity;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.adapter.TextListAdapter;
import net.velnetix.mobile.yst.widget.MessageToast;

public class IreservationActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	private TextView titleView;
	private Button leftButton;
	private Button rightButton;
	TextView typeSpinner;
	/**
	 * Popup width and per-row height in pixels; both start at 0 and must be set before the first
	 * initScreenHeight, because the popup is built once from them and keeps that size.
	 */
	int popupWidth;
	int itemHeight;
	private PopupWindow popupWindow;
	private TextListAdapter optionAdapter;
	private TextView anchorView;
	private ArrayList<String> options = new ArrayList<String>();
	boolean popupShown = false;

	/**
	 * Builds the popup on the first call only; every call shows it below anchorView rather than
	 * below typeSpinner.
	 */
	final void initScreenHeight() {
		if (popupWindow == null) {
			createPopup();
		}
		popupWindow.showAsDropDown(anchorView);
	}

	private void createPopup() {
		View view = (View) getLayoutInflater().inflate(
				R.layout.per_nptr_listview, null);
		ImageView cellImage = (ImageView) view.findViewById(R.id.imageView);
		// The image is sized to itemHeight, the same unit the popup height is counted in.
		cellImage.getLayoutParams().height = itemHeight;

		PTRListView ptrListView = (PTRListView) view.findViewById(R.id.ptr_listview);
		final ListView refreshableView = (ListView) ptrListView.getRefreshableView();
		ptrListView.setMode(com.dance.ptrlib.RefreshMode.DISABLED);

		optionAdapter = new TextListAdapter(IreservationActivity.this);
		refreshableView.setAdapter(optionAdapter);
		if (options != null) {
			optionAdapter.setItems(options);
		}
		optionAdapter.notifyDataSetChanged();
		refreshableView.setOnItemClickListener(this);

		// The height is four itemHeight units; for example, itemHeight 120 gives a 480 px popup,
		// matching the four options added in onCreate.
		popupWindow = new PopupWindow(view, popupWidth, itemHeight * 4);
		// Focusable so the popup takes touch and key input, which lets the back key close it.
		popupWindow.setFocusable(true);
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// 需要设置背景，点击弹窗外部时才能关闭
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOnDismissListener(new IreservationDismissListener(
				IreservationActivity.this));
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.btn_left:
			finish();
			break;
		case R.id.btn_right:
			MessageToast.showToast(getApplication(), "预约成功");
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ireservation);
		options.add("认证");
		options.add("抄报");
		options.add("申报");
		options.add("领票");
		anchorView = (TextView) findViewById(R.id.line);// TextView supply for
														// SpinnerPopup

		typeSpinner = (TextView) findViewById(R.id.spinner1);
		typeSpinner.getViewTreeObserver().addOnPreDrawListener(new IreservationPreDrawListener(this));
		
		typeSpinner.setOnTouchListener(new IreservationTouchListener(this));

		titleView = (TextView) findViewById(R.id.txt_title);
		titleView.setText("我要预约");

		leftButton = (Button) findViewById(R.id.btn_left);
		leftButton.setOnClickListener(this);

		rightButton = (Button) findViewById(R.id.btn_right);
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setBackgroundResource(R.drawable.btn_done_selector);
		rightButton.setOnClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int pos, long id) {
		// The adapter item is cast to String, matching the strings held in options.
		String option = (String) arg0.getItemAtPosition(pos);
		typeSpinner.setText(option);
		// Dismissed only while showing; dismissing also fires IreservationDismissListener.
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}
}
