/*
 * Shows one tax-guide document. onCreate sets the layout, reads "gc_dm" and "titleName" from the
 * launching Intent, shows the title, and finds the header views and WebView. It then queues a GET
 * request whose TaxGuideDetailsBean goes to GuideDetailsCallback together with this activity.
 * readIntentExtras must run before loadDetails because the URL uses gcDm. When offline, only a
 * toast appears and the page stays empty.
 */
package net.velnetix.mobile.yst.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.BaseActivity;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.api.TaxServiceApi;
import net.velnetix.mobile.yst.bean.TaxGuideDetailsBean;
import net.velnetix.mobile.yst.net.GsonGetRequest;
import net.velnetix.mobile.yst.net.RequestManager;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.NetworkUtil;

@SuppressLint("NewApi")
public class TaxGuideDetailsActivity extends BaseActivity implements View.OnClickListener {

	WebView webView;
	private Button leftButton,rightButton;
	TextView headerTitleView;
	TextView timeView;
	private String titleName;
	private String gcDm;
	private TextView titleView;
	
	private void readIntentExtras() {
		// Requires the launching Intent to have extras; "gc_dm" is used as read, even if null.
		Bundle bundle = this.getIntent().getExtras();
		gcDm = bundle.getString("gc_dm");
		titleName = bundle.getString("titleName");
		titleName = bundle.getString("titleName");
		// Unlike the tax-code screen, "titleName" is not defaulted. If the extra is missing, a
		// null is passed to setText, which shows empty text.
		titleView = (TextView) findViewById(R.id.txt_title);
		titleView.setText(titleName);
	}
	private void loadDetails() {
		
		// A null channel id is sent as an empty string, with the key AppUtil returns for
		// "api_key".
		String url = TaxServiceApi.queryBsznDoc((App.getInstance().getChannelId() == null ? "" : App.getInstance().getChannelId()), 
				AppUtil.getMetaData(this, "api_key"), 
												gcDm);
		GsonGetRequest<TaxGuideDetailsBean> request = new GsonGetRequest<TaxGuideDetailsBean>(url, TaxGuideDetailsBean.class, new GuideDetailsCallback(this));
		// The request is built regardless but only queued when a network is available; nothing
		// retries later.
		if (NetworkUtil.isNetworkAvailable(this)) {
			RequestManager.add(request, this);
		} else {
			Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT).show();
		}
	}
	protected void initScreenHeight() {
		leftButton = (Button) this.findViewById(R.id.btn_left);
		rightButton=(Button) this.findViewById(R.id.btn_right);
		// INVISIBLE hides the right button but keeps its space in the header.
		rightButton.setVisibility(View.INVISIBLE);
		leftButton.setOnClickListener(this);
		headerTitleView = (TextView) this.findViewById(R.id.title_txt);
		timeView = (TextView) this.findViewById(R.id.time_txt);

		webView = (WebView) findViewById(R.id.webView);
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_left:
			finish();
			break;
		default:
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.policy_interpretation);

		// 获取文档标题，id值
		readIntentExtras();
		// 初始化控件
		initScreenHeight();
		// 发出网络请求
		try {
			loadDetails();
		} catch (Exception e) {
		}
	}
	protected Handler handler = new TaxGuideDetailsHandler(this);
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
