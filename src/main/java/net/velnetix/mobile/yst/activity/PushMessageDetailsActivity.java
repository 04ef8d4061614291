/*
 * Shows the details of one push message. onCreate reads the TZXX_DM extra, sets up the title bar
 * and WebView, then calls loadContent. For code "1001", loadContent renders the title and HTML
 * description carried in the intent. For any other code it builds a query URL and queues a GSON
 * request whose response is handed to PushMessageDetailsCallback. The title-bar back button and
 * the hardware back key both go through goBack, which inspects the running tasks to choose between
 * returning RESULT_OK and starting WelcomeActivity.
 */
package net.velnetix.mobile.yst.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.BaseActivity;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.WelcomeActivity;
import net.velnetix.mobile.yst.api.TaxServiceApi;
import net.velnetix.mobile.yst.bean.PushMessageDetail;
import net.velnetix.mobile.yst.net.GsonGetRequest;
import net.velnetix.mobile.yst.net.RequestManager;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.NetworkUtil;
import net.velnetix.mobile.yst.widget.LoadingDialog;

/**
 * 推送消息详情界面
 */
@SuppressLint("NewApi")
public class PushMessageDetailsActivity extends BaseActivity implements OnClickListener{

	/**
	 * 标题
	 */
	private TextView titleView;
	
	/**
	 * 左侧按钮
	 */
	private Button leftButton;
	
	/**
	 * 右侧按钮
	 */
	private Button rightButton;
	
	
	/**
	 * 页面标题
	 */
	TextView pageTitleView;
	
	/**
	 * 页面内容
	 */
	WebView webView;
	
	/**
	 * 数据加载对话框
	 */
	LoadingDialog loadingDialog;
	
	/**
	 * 是否返回首页
	 */
	private boolean isHome = false;
	
	/**
	 * 界面类名称
	 */
	private String activityClassName = "net.velnetix.mobile.yst.activity.PushMessageDetailsActivity";
	
	/**
	 * 推送消息/1001主键
	 */
	private String TZXX_DM = "";
	
	/**
	 * 标题
	 */
	private String title = "";
	
	/**
	 * 内容
	 */
	private String description = "";
	
	private void initTitle() {
		// TZXX_DM is read first because loadContent, which runs later in onCreate, branches on it.
		TZXX_DM = getIntent().getExtras().getString("TZXX_DM");
		
		titleView = (TextView) findViewById(R.id.txt_title);
		titleView.setText(resources.getString(R.string.yst_push_message));
	}

	/**
	 * 初始化页面控件
	 */
	protected void initScreenHeight() {
		
		leftButton = (Button) findViewById(R.id.btn_left);
		rightButton = (Button) findViewById(R.id.btn_right);
		// INVISIBLE rather than GONE, so the unused right button still keeps its place in the
		// title bar.
		rightButton.setVisibility(View.INVISIBLE);
		leftButton.setOnClickListener(this);
		
		pageTitleView = (TextView) findViewById(R.id.title_txt);
		webView = (WebView) findViewById(R.id.webView);
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);
		webView.getSettings();
	}
	
	private void loadDetail() {
		// The URL is built from the channel id (empty string when unset), the api_key meta-data,
		// the user id and TZXX_DM. The request is queued only when a network is available;
		// otherwise a toast is shown and nothing is fetched.
		String url = null;
		try {
			String channel_id=(App.getInstance().getChannelId() == null ? "":App.getInstance().getChannelId());
			String api_key=AppUtil.getMetaData(this, "api_key");
			String nsrsbh = App.getInstance().getUserNsid();

			url = TaxServiceApi.queryXxjlmx(channel_id, api_key, nsrsbh, 
					TZXX_DM);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		GsonGetRequest request = new GsonGetRequest<PushMessageDetail>(url, PushMessageDetail.class, 
				new PushMessageDetailsCallback(this));
		if(NetworkUtil.isNetworkAvailable(this)) {
			RequestManager.add(request, this);   
		} else {
			Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * 加载内容
	 */
	protected void loadContent() {
		try {
			// Only the exact code "1001" takes the local path; any other value, including null or
			// empty, goes to loadDetail.
			if (TZXX_DM != null && !TZXX_DM.equals("")
					&& TZXX_DM.equals("1001")) {
				title = getIntent().getStringExtra("title");
				description = getIntent().getStringExtra("description");
				pageTitleView.setText(title);
				
				// With no base URL, the description string from the intent is rendered directly as
				// UTF-8 HTML, without any network fetch.
				webView.loadDataWithBaseURL(null, description, "text/html", "utf-8", null);
			} else {
				loadDetail();
			}
		} catch(Exception e) { 
			e.printStackTrace();
		}
	
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_left:
			goBack();
			break;
		default:	
			break;
		}
	}

	/**
	 * 返回上一页面
	 */
	private void goBack() {
		 ActivityManager am = (ActivityManager) getSystemService(Activity.ACTIVITY_SERVICE); 
		 // Up to 100 running tasks are inspected. A task whose top activity is this class and that
		 // holds fewer than 2 activities means this screen has nothing beneath it in its task.
		 @SuppressWarnings("deprecation")
		List<RunningTaskInfo> list = am.getRunningTasks(100); 
		  for (RunningTaskInfo info : list) {
		   if ((info.topActivity.getClassName().equals(activityClassName))&& info.numActivities<2){
		    isHome = true;
		    break;
		   }
		     
		  }

		  // When this screen is alone in its task, WelcomeActivity is started before finishing so
		  // the app does not simply close. Otherwise RESULT_OK is reported to a caller that
		  // started it for a result.
		  if (isHome) {
		   Intent i = new Intent();
		   i.setClass(this, WelcomeActivity.class);
		   startActivity(i);
		   finish();
		  } else {
		   setResult(RESULT_OK);
		   finish();
		  }
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Order matters: initTitle sets TZXX_DM and initScreenHeight finds pageTitleView and
		// webView, and loadContent needs both.
		setContentView(R.layout.policy_interpretation);
		
		initTitle();
		initScreenHeight();
		loadContent();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean onkeydown = false;
		
		// The back key follows the same task check as the title-bar button and returns false;
		// every other key keeps the default handling.
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
		} else {
			onkeydown = super.onKeyDown(keyCode, event);
		}
		
		return onkeydown;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
