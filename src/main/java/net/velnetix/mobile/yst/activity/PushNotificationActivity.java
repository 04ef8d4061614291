/*
 * Hub screen for push messages, with four categories that each show a count badge.
 * initScreenHeight registers this activity as the static PushMessageNumService.listener, and
 * onStart starts that service every time the screen becomes visible. The service reports counts
 * through the setCount methods; count10 to count13 match busType "10" to "13". Tapping a category
 * opens PushMessageListActivity with its busType, but "11", "12" and "13" first require a user
 * bean and otherwise open LoadingActivity. onDestroy unregisters the listener only if it still
 * points to this instance.
 */
package net.velnetix.mobile.yst.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.BaseActivity;
import net.velnetix.mobile.yst.PushCountListener;
import net.velnetix.mobile.yst.PushMessageNumService;
import net.velnetix.mobile.yst.R;

/**
 * 推送消息主界面
 */
public class PushNotificationActivity extends BaseActivity implements OnClickListener, PushCountListener {

	/**
	 * 标题
	 */
	private TextView titleView;
	
	/**
	 * 左侧按钮
	 */
	private Button btnLeft;
	
	/**
	 * 即将提醒
	 */
	private RelativeLayout upcomingLayout;
	
	/**
	 * 办税提示
	 */
	private RelativeLayout remindersLayout;
	
	/**
	 * 日常消息
	 */
	private RelativeLayout dailyLayout;
	
	/**
	 * 税务应用
	 */
	private RelativeLayout taxAppLayout;
	/**
	 * 即将提醒
	 */
	private TextView upcomingPrompt;

	/**
	 * 办税提示
	 */
	private TextView remindersPrompt;
	
	/**
	 * 日常消息
	 */
	private TextView dailyPrompt;
		
	/**
	 * 税务应用
	 */
	private TextView taxAppPrompt;
	/**
	 * 初始化标题
	 */
	private void initTitle() {
		titleView = (TextView) findViewById(R.id.txt_title);
		titleView.setText(resources.getString(R.string.yst_push_notification));
	}

	/**
	 * 初始化页面控件
	 */
	protected void initScreenHeight() {

		btnLeft = (Button) findViewById(R.id.btn_left);
		btnLeft.setOnClickListener(this);
		
		// The listener is registered before the badge views are looked up, which is why every
		// setCount method checks its view for null.
		PushMessageNumService.listener = this;
		
		upcomingPrompt = (TextView) findViewById(R.id.remind_upcoming);
		remindersPrompt = (TextView) findViewById(R.id.reminders_prompt);
		dailyPrompt = (TextView) findViewById(R.id.daily_prompt);
		taxAppPrompt = (TextView) findViewById(R.id.tax_app_prompt);
		
		upcomingLayout = (RelativeLayout) findViewById(R.id.upcoming);
		remindersLayout = (RelativeLayout) findViewById(R.id.reminders);
		dailyLayout = (RelativeLayout) findViewById(R.id.daily);
		taxAppLayout = (RelativeLayout) findViewById(R.id.tax_app);
		
		upcomingLayout.setOnClickListener(this);
		remindersLayout.setOnClickListener(this);
		dailyLayout.setOnClickListener(this);
		taxAppLayout.setOnClickListener(this);
	}
	
	/**
	 * The total count is accepted but not displayed on this screen.
	 */
	@Override
	public void setTotalCount(String totalCount) {
	}

	@Override
	public void setCount10(String count10) {
		if (dailyPrompt != null) {
			// An empty string or "0" hides the badge; any other text, for example "5", is shown
			// exactly as received.
			if (count10.equals("") || count10.equals("0")) {
				dailyPrompt.setVisibility(View.GONE);
			} else {
				dailyPrompt.setVisibility(View.VISIBLE);
				dailyPrompt.setText(count10);
			}
		}
	}

	@Override
	public void setCount11(String count11) {
		// count11 drives the badge on the row that opens busType "11"; count12 and count13 follow
		// the same pairing below.
		if (upcomingPrompt != null) {
			if (count11.equals("") || count11.equals("0")) {
				upcomingPrompt.setVisibility(View.GONE);
			} else {
				upcomingPrompt.setVisibility(View.VISIBLE);
				upcomingPrompt.setText(count11);
			}
		}	}

	@Override
	public void setCount12(String count12) {
		if (remindersPrompt != null) {
			if (count12.equals("") || count12.equals("0")) {
				remindersPrompt.setVisibility(View.GONE);
			} else {
				remindersPrompt.setVisibility(View.VISIBLE);
				remindersPrompt.setText(count12);
			}
		}	
	}
	@Override
	public void setCount13(String count13) {
		if (taxAppPrompt != null) {
			if (count13.equals("") || count13.equals("0")) {
				taxAppPrompt.setVisibility(View.GONE);
			} else {
				taxAppPrompt.setVisibility(View.VISIBLE);
				taxAppPrompt.setText(count13);
			}
		}	
	}
	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.btn_left:
			finish();
			break;
			
		// 即将提醒
		case R.id.upcoming:
			// Without a logged-in user bean, the tap opens LoadingActivity instead of the list.
			if(App.getInstance().getUserBean() == null) {
				intent = new Intent();
				intent.setClass(this, LoadingActivity.class);
				startActivity(intent);
			} else {
				intent = new Intent();
				intent.putExtra("busType", "11");
				intent.setClass(this, PushMessageListActivity.class);
				startActivity(intent);
			}
			break;
		
		// 办税提示
		case R.id.reminders:
			if(App.getInstance().getUserBean() == null) {
				intent = new Intent();
				intent.setClass(this, LoadingActivity.class);
				startActivity(intent);
			} else {
				intent = new Intent();
				intent.putExtra("busType", "12");
				intent.setClass(this, PushMessageListActivity.class);
				startActivity(intent);
			}
			break;
		
			// 日常消息
					case R.id.daily:
						intent = new Intent();
						intent.putExtra("busType", "10");
						intent.setClass(this, PushMessageListActivity.class);
						startActivity(intent);
						break;
		case R.id.tax_app:
			if (App.getInstance().getUserBean() == null) {
			intent = new Intent();
			intent.setClass(this, LoadingActivity.class);
			startActivity(intent);
			} else {
				intent = new Intent();
				intent.putExtra("busType", "13");
				intent.setClass(this, PushMessageListActivity.class);
				startActivity(intent);
			}
			break;
		default:	
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.push_notification);

		initTitle();
		initScreenHeight();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every onStart, so the counts are requested again each time the screen comes back
		// into view.
		Intent intent = new Intent();
		intent.setClass(this, PushMessageNumService.class);
		this.startService(intent);
	}

	@Override
	protected void onDestroy() {
		// Checked first so that a newer instance which has already registered itself is not
		// unregistered.
		if (PushMessageNumService.listener == this) {
			PushMessageNumService.listener = null;
		}
		super.onDestroy();
	}
}
