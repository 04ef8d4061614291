/*
 * Shows one push message identified by the "TZXX_DM" extra. onCreate reads that code and sets the
 * title, binds the title text and the WebView, then starts two GET requests. The updateYdzt URL
 * goes to PushMessageMarkCallback, and the queryXxjlmx URL goes to PushMessageDetailCallback. Only
 * the first request creates and shows the loading dialog. The back button sets RESULT_OK before
 * finishing, so a caller that started this screen for a result receives that code.
 */
package net.velnetix.mobile.yst.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.BaseActivity;
import net.velnetix.mobile.yst.BaseBean;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.api.TaxServiceApi;
import net.velnetix.mobile.yst.bean.PushMessageDetail;
import net.velnetix.mobile.yst.net.GsonGetRequest;
import net.velnetix.mobile.yst.net.RequestManager;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.NetworkUtil;
import net.velnetix.mobile.yst.widget.LoadingDialog;

@SuppressLint("NewApi")
public class PushMessageDetailActivity extends BaseActivity implements
		View.OnClickListener {
	private Button leftButton;
	private Button rightButton;
	private TextView titleView;
	LoadingDialog loadingDialog;
	/**
	 * Replaced by the extra in loadArguments; it becomes null if the extra is missing.
	 */
	private String messageCode = "";
	TextView titleText;
	WebView webView;

	private void loadArguments(){
		// getExtras() is null when the activity was started without extras, and the next line then
		// throws.
		Bundle bundle = getIntent().getExtras();
		messageCode = bundle.getString("TZXX_DM");
		titleView = (TextView) findViewById(R.id.txt_title);
		titleView.setText(resources
				.getString(R.string.yst_push_message));
	}

	private void loadAll(){
		loadDetail();
		loadMessage();
	}

	private void loadDetail(){
		String url = null;
		try {
			// A null channel or user id becomes an empty string before the URL is built.
			url = TaxServiceApi.updateYdzt(
					App.getInstance().getChannelId() == null ? "" : App.getInstance().getChannelId(),
					AppUtil.getMetaData(this, "api_key"),
					App.getInstance().getUserNsid() == null ? "" : App.getInstance().getUserNsid(), messageCode);
		} catch (Exception e) {
			e.printStackTrace();
		}
		GsonGetRequest request = new GsonGetRequest<BaseBean>(
				url, BaseBean.class,
				new PushMessageMarkCallback(this));
		if (NetworkUtil.isNetworkAvailable(this)) {
			if (loadingDialog == null) {
				loadingDialog = new LoadingDialog(this, resources.getString(R.string.yst_loading));
			}
			loadingDialog.show();
			RequestManager.add(request, this);
		} else {
			Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT)
					.show();
		}
	}

	private void loadMessage() {
		String url = null;
		try {
			url = TaxServiceApi.queryXxjlmx(App
					.getInstance().getChannelId() == null ? ""
					: App.getInstance().getChannelId(), AppUtil
					.getMetaData(this, "api_key"), App.getInstance()
					.getUserNsid(), messageCode);
		} catch (Exception e) {
			e.printStackTrace();
		}
		GsonGetRequest request = new GsonGetRequest<PushMessageDetail>(
				url, PushMessageDetail.class,
				new PushMessageDetailCallback(this));
		// No dialog is shown here; loadAll calls loadDetail first, and that call shows it.
		if (NetworkUtil.isNetworkAvailable(this)) {
			RequestManager.add(request, this);
		} else {
			Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT)
					.show();
		}
	}

	protected void initScreenHeight() {
		leftButton = (Button) findViewById(R.id.btn_left);
		rightButton = (Button) findViewById(R.id.btn_right);
		rightButton.setVisibility(View.INVISIBLE);
		leftButton.setOnClickListener(this);
		this.titleText = ((TextView) findViewById(R.id.title_txt));
		this.webView = ((WebView) findViewById(R.id.webView));
		this.webView.setVerticalScrollBarEnabled(false);
		this.webView.setHorizontalScrollBarEnabled(false);
		this.webView.getSettings();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_left:
			// RESULT_OK reaches the caller only if this screen was started for a result.
			this.setResult(RESULT_OK);
            this.finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.policy_interpretation);
		// loadArguments has to run before loadAll so that messageCode is set when both URLs are
		// built.
		loadArguments();
		initScreenHeight();
		loadAll();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();		
	}
}
