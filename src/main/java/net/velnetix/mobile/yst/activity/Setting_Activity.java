/*
 * Settings screen: each row opens another activity, shows the pending update, starts a
 * cache-clearing thread, or logs the user out. onCreate installs the layout, fills the title and
 * version line in setupHeader, then binds the rows in initScreenHeight. That order matters because
 * the update-row click reads hot_update_txt, which only setupHeader assigns. Update state comes
 * entirely from MainActivity.getUpdateBean(), where a result of "0" counts as a new version.
 * Logging out sends a server request, announces the logout through a local broadcast, and writes
 * empty values over the login data kept in App.
 */
package net.velnetix.mobile.yst.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.BaseActivity;
import net.velnetix.mobile.yst.MainActivity;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.api.TaxServiceApi;
import net.velnetix.mobile.yst.bean.BasicInfoBean;
import net.velnetix.mobile.yst.bean.LoadingBean;
import net.velnetix.mobile.yst.bean.LoginListBean;
import net.velnetix.mobile.yst.bean.TreeListBean;
import net.velnetix.mobile.yst.net.GsonGetRequest;
import net.velnetix.mobile.yst.net.RequestManager;
import net.velnetix.mobile.yst.update.UpdateDialog;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.NetworkUtil;
import net.velnetix.mobile.yst.widget.MessageToast;

/*************************************************************************
 * 设置页面
 *************************************************************************/
public class Setting_Activity extends BaseActivity implements
        View.OnClickListener {
    protected static final Intent placeholderIntent = null;
    String s;
    Handler handler = new Handler();
	Handler callbackHandler = new SettingUpdateHandler(this);
	Button outButton;// 退出按钮
	private TextView titleText, hot_update_txt, update_text;// 标题,热更新标题,版本号
	private Button leftButton;// 左按钮

	private RelativeLayout messageLayout;// 消息
	private RelativeLayout updateLayout;// 版本更新
	private RelativeLayout clearLayout;// 清除缓存
	private RelativeLayout adviceLayout;// 意见反馈
	private RelativeLayout helpLayout;// 帮助中心
	private RelativeLayout aboutLayout;// 关于我们
	private RelativeLayout picLayout; // 密码修改
	private RelativeLayout reliefLayout; // 解除绑定
	private TextView picLine;
	/**
	 * 初始化组件
	 */
	private void initScreenHeight() {
		messageLayout = (RelativeLayout) findViewById(R.id.set_message);
		messageLayout.setOnClickListener(this);
		updateLayout = (RelativeLayout) findViewById(R.id.set_update);
		updateLayout.setOnClickListener(this);
		clearLayout = (RelativeLayout) findViewById(R.id.set_clear);
		clearLayout.setOnClickListener(this);
		adviceLayout = (RelativeLayout) findViewById(R.id.set_advice);
		adviceLayout.setOnClickListener(this);
		helpLayout = (RelativeLayout) findViewById(R.id.set_help);
		helpLayout.setOnClickListener(this);
		aboutLayout = (RelativeLayout) findViewById(R.id.set_with);
		aboutLayout.setOnClickListener(this);
		picLayout = (RelativeLayout) findViewById(R.id.set_pic);
		picLayout.setOnClickListener(this);
		reliefLayout = (RelativeLayout) findViewById(R.id.set_relief);
		reliefLayout.setOnClickListener(this);

		// -----------------------返回
		leftButton = (Button) findViewById(R.id.btn_left);
		leftButton.setOnClickListener(this);
		picLine = (TextView) findViewById(R.id.pic_line);
		outButton = (Button) findViewById(R.id.btn_out);
		if (App.getInstance().getUserBean() == null) {
			picLayout.setVisibility(View.GONE);
			picLine.setVisibility(View.GONE);
			outButton.setVisibility(View.GONE);
		} else {
			picLayout.setVisibility(View.VISIBLE);
			picLine.setVisibility(View.VISIBLE);
			outButton.setVisibility(View.VISIBLE);
		}
		outButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.btn_left:
			finish();
			break;
		case R.id.set_pic:
			Intent intent = new Intent();
			intent.setClass(this, PassWord_Activity.class);
			startActivity(intent);
			break;
		case R.id.set_advice:
			Intent intent2 = new Intent();
			intent2.setClass(this, Advice_Activity.class);
			startActivity(intent2);
			break;
		case R.id.set_relief:
			Intent intent3 = new Intent();
			intent3.setClass(this, Relief_Activity2.class);
			startActivity(intent3);
			break;
		// 专业版更新
		case R.id.set_update:
			// Opening the update row hides the new-version badge. The null check is there because
			// setupHeader assigns this field.
			if (hot_update_txt != null) {
				hot_update_txt.setVisibility(View.GONE);
			}
			// There are three outcomes. With no bean, the yst_version_update toast is shown. A
			// bean whose result is "0" opens UpdateDialog with that bean. Any other result, for
			// example "1" or null, shows the same toast as the no-bean case.
			if (MainActivity.getUpdateBean() == null) {
				MessageToast
						.showToast(getApplication(), resources.getString(R.string.yst_version_update));
			} else {
				if (MainActivity.getUpdateBean().getResult() != null
						&& MainActivity.getUpdateBean().getResult().equals("0")) {
					new UpdateDialog(Setting_Activity.this,
							MainActivity.getUpdateBean()).show();
				} else {
					MessageToast
							.showToast(getApplication(), resources.getString(R.string.yst_version_update));
				}
			}
			break;
		// 点击清除
		case R.id.set_clear:
			// Each tap starts a new SettingCheckThread given this activity, so repeated taps start
			// repeated instances.
			new SettingCheckThread(Setting_Activity.this).start();
			break;
		case R.id.set_with:
			Intent intent5 = new Intent();
			intent5.setClass(this, About_Activity.class);
			startActivity(intent5);
			break;

		// 退出按钮
		case R.id.btn_out:
			// Login is checked again here because the button's visibility is set only at creation.
			// A logged-out user gets the yst_not_logged_in toast instead of the confirmation
			// dialog.
			if (App.getInstance().getUserBean() == null) {
				MessageToast.showToast(getApplicationContext(), resources.getString(R.string.yst_not_logged_in));
			} else {
				new AlertDialog.Builder(Setting_Activity.this)
						.setTitle(resources.getString(R.string.point))
                        .setMessage(resources.getString(R.string.yst_confirm_exit))
						.setPositiveButton(resources.getString(R.string.sure),
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialoginterface,
											int i) {
                                        // This call must come before the user bean is cleared
                                        // below. loadBasicInfo reads NSRSBH from that bean to
                                        // build the logout URL, and would send "" if it ran
                                        // afterwards. When offline it only shows a toast, and the
                                        // local logout below still goes ahead.
                                        loadBasicInfo();
										// Sends action "net.velnetix.mobile.yst" with state 1
										// through LocalBroadcastManager, so only receivers
										// registered in this process get it.
										Intent intent = new Intent(
												"net.velnetix.mobile.yst");
										intent.putExtra("state", 1);
										LocalBroadcastManager.getInstance(
												Setting_Activity.this)
												.sendBroadcast(intent);
										// Stores null beans and empty strings for the user bean,
										// user info, nsid, login list and tree list. The onClick
										// and initScreenHeight branches test getUserBean against
										// null.
										App.getInstance().saveUserBean(
												(LoadingBean) null);
										App.getInstance().saveUserInfo("", "");
										App.getInstance().saveUserNsid("");
										App.getInstance().saveLoginList(
												(LoginListBean) null);
										App.getInstance().saveTreeList(
												(TreeListBean) null);
										// Hidden, not gone, so the button keeps its space in
										// the layout.
										outButton.setVisibility(View.INVISIBLE);
									}

								})
						.setNegativeButton(resources.getString(R.string.cancel),
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialoginterface,
											int i) {

									}
								}).show();
			}
			break;
		case R.id.set_message:
			if (App.getInstance().getUserBean() == null) {
				Intent intent4 = new Intent();
				intent4.setClass(this, LoadingActivity.class);
				startActivity(intent4);
			} else {
				Intent intent1 = new Intent();
				intent1.setClass(this, Message_Activity.class);
				startActivity(intent1);
			}

			break;
		default:
			break;
		}
	}

	/**
	 * 设置标题与版本信息
	 */
	private void setupHeader() {
		// The title text comes from the inherited resources field. These lookups need the layout
		// set in onCreate.
		titleText = (TextView) findViewById(R.id.txt_title);
		titleText.setText(resources.getString(R.string.set));//"设置"
		hot_update_txt = (TextView) findViewById(R.id.hot_update_txt);
		update_text = (TextView) findViewById(R.id.update_text);

		// Uses the same test as the update row: the badge shows only for a non-null bean whose
		// result equals "0". The null checks come first, so a missing bean or result hides the
		// badge without throwing.
		if (MainActivity.getUpdateBean() != null
				&& MainActivity.getUpdateBean().getResult() != null
				&& MainActivity.getUpdateBean().getResult().equals("0")) {
			hot_update_txt.setVisibility(View.VISIBLE);
		} else {
			hot_update_txt.setVisibility(View.GONE);
		}
		// The version name is appended to the fixed prefix, for example a version "2.1" shows as
		// "当前版本2.1".
		update_text.setText("当前版本" + App.getInstance().getVersionName());
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate, so the content view already exists when
		// BaseActivity's onCreate runs.
		setContentView(R.layout.activity_setting);
		super.onCreate(savedInstanceState);
		setupHeader();
		initScreenHeight();
	}


	/**
	 * A new SettingUpdateCheckThread starts on every resume, including the first resume right
	 * after onCreate.
	 */
	@Override
	public void onResume() {
		super.onResume();
		//设置
		new SettingUpdateCheckThread(this).start();
	}
    /**
     * Builds the logout URL from the channel id, the api_key meta-data and the user's NSRSBH, with
     * a null channel id or null user replaced by "". The request goes through RequestManager with
     * this activity, and SettingExitCallback receives the BasicInfoBean reply. Without network,
     * only the check_your_net toast is shown.
     */
    final void loadBasicInfo(){
        String url = TaxServiceApi.logout(App.getInstance().getChannelId()==null?"":App.getInstance().getChannelId(), AppUtil.getMetaData(this, "api_key"), App.getInstance().getUserBean()==null?"":App.getInstance().getUserBean().getNSRSBH());
        GsonGetRequest<BasicInfoBean> request = new GsonGetRequest<BasicInfoBean>(url, BasicInfoBean.class, new SettingExitCallback(this));
        if (NetworkUtil.isNetworkAvailable(this)) {
            RequestManager.add(request, this);
        } else {
            Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT).show();
        }
    }
 }
