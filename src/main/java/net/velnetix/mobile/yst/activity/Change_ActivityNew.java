/*
 * Screen for filing one change-registration entry. The user picks a change item, sees its value
 * before the change, types the approving authority, the approval document and the new value, and
 * posts them with the send button. An item is chosen either at start from the dyzd extra
 * (fillProjectFields) or later from a popup list (onItemClick). Both paths build projectContent
 * from a list entry and read the prior value off the static
 * OnlineApplicationActivity.selectedBean, which also supplies the taxpayer fields of the request.
 * submitChange reads projectContent and the edit fields only when sending, so the latest choice is
 * the one posted.
 */
package net.velnetix.mobile.yst.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.dance.ptrlib.RefreshMode;
import com.dance.ptrlib.PTRListView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.BaseActivity;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.adapter.ProjectAdapter;
import net.velnetix.mobile.yst.api.TaxServiceApi;
import net.velnetix.mobile.yst.bean.BasicInfoBean;
import net.velnetix.mobile.yst.bean.ChangeProgectBean;
import net.velnetix.mobile.yst.bean.MProgectBeanList;
import net.velnetix.mobile.yst.bean.ProgectContentBean;
import net.velnetix.mobile.yst.net.GsonPostRequest;
import net.velnetix.mobile.yst.net.RequestManager;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.NetworkUtil;
import net.velnetix.mobile.yst.widget.LoadingDialog;

@SuppressLint("NewApi")
public class Change_ActivityNew extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	private Button leftButton;
	private Button rightButton;

	private TextView priorView;// 变更前

	private TextView projectView;// 变更名称
	LoadingDialog loadingDialog;
	private TextView changeTitleView;// 标题
	private TextView changeTitleView2;// 标题名称

	private EditText authorityEdit;// 审批机关
	private EditText documentEdit;// 审批文件
	private EditText afterEdit;// 变更后
	private Button sendButton;

	private PopupWindow popupWindow;
	private ArrayList<ChangeProgectBean> projectList;
	private ProjectAdapter projectAdapter;
	private View titleBar;

	/**
	 * Item key from the dyzd extra; null or empty leaves the item for the user to pick from the
	 * popup.
	 */
	private String dyzd = null;
	/**
	 * Chosen item with its code, title and prior value; while it is null, submitChange sends empty
	 * item fields.
	 */
	private ProgectContentBean projectContent = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change_progect_new);
		initTitle();
		initScreenHeight();
	}

	private void initTitle() {
		changeTitleView = (TextView) findViewById(R.id.txt_title);
		changeTitleView
				.setText(resources.getString(R.string.yst_registration_of_change));
		changeTitleView2 = (TextView) findViewById(R.id.change_title);
		// The subtitle shows the taxpayer name from the shared selectedBean, or stays blank when
		// none was chosen before this screen opened.
		changeTitleView2
				.setText(OnlineApplicationActivity.selectedBean == null ? ""
						: OnlineApplicationActivity.selectedBean.getNSRMC());
	}

	/** 初始化控件 */
	private void initScreenHeight() {
		// Both checks cover a screen started without extras; dyzd then stays null.
		if (getIntent() != null && getIntent().getExtras() != null) {
			dyzd = getIntent().getExtras().getString("dyzd");
		}
		titleBar = findViewById(R.id.inc_title);
		// 返回上一页
		leftButton = (Button) findViewById(R.id.btn_left);
		leftButton.setOnClickListener(this);
		// 提交
		sendButton = (Button) findViewById(R.id.send_txt);
		sendButton.setOnClickListener(this);

		rightButton = (Button) findViewById(R.id.btn_right);
		rightButton.setVisibility(View.VISIBLE);
		rightButton
				.setBackgroundResource(R.drawable.btn_conditions_selector);
		rightButton.setOnClickListener(this);

		// 审批机关
		authorityEdit = (EditText) findViewById(R.id.approval_authority_name);
		// 审批文件
		documentEdit = (EditText) findViewById(R.id.approval_document);
		// 变更前
		priorView = (TextView) findViewById(R.id.change_prior);
		// 变更后
		afterEdit = (EditText) findViewById(R.id.change_after);
		// 变更事项
		projectView = (TextView) findViewById(R.id.change_project);
		projectView.setOnClickListener(this);

		// 已有dyzd值时直接填充
		if (dyzd != null && !dyzd.equals("")) {
			// Runs last because it writes into projectView and priorView, which must be bound
			// above. An empty dyzd, as sent by Change_registrationActivity, skips it.
			fillProjectFields();
		}
	}

	/**
	 * 提交变更信息
	 */
	private void submitChange() {
		String url = TaxServiceApi.pingJkMirror();
		GsonPostRequest<BasicInfoBean> authorityRequest = new GsonPostRequest<BasicInfoBean>(
				url, BasicInfoBean.class, new ChangeActivityCallback(this));
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("BEANID", "boSaveWssqDataWssq");
		params.put("APPTYPE", "2");
		params.put("DEV_TOKEN", App.getInstance().getChannelId());
		params.put("ACCESSID", AppUtil.getMetaData(this, "api_key"));
		// Free-text values are URL-encoded as UTF-8 before going into the map, while codes such as
		// SWJG_DM and XM_DM go in as they are. Every Java platform must support UTF-8, so the
		// catch below is not reached in practice.
		try {
			// NSRSBH is left out of the map entirely, not sent empty, when App has no user bean.
			if (App.getInstance().getUserBean() != null)
				params.put("NSRSBH", App.getInstance().getUserBean()
						.getNSRSBH());
			params.put("NSRMC", URLEncoder.encode(
					OnlineApplicationActivity.selectedBean == null ? ""
							: OnlineApplicationActivity.selectedBean.getNSRMC(),
					"UTF-8"));
			params.put(
					"SWJG_DM",
					OnlineApplicationActivity.selectedBean == null ? ""
							: OnlineApplicationActivity.selectedBean
									.getGSZGSWJG_J_DM());
			params.put("OPRT_TYPE", "ADD");
			params.put("YWDM", "010005");// 010005为变更业务代码
			params.put("YWLB_DM", "01");

			// FDDBR and BSRY are omitted when no taxpayer was selected.
			if (OnlineApplicationActivity.selectedBean != null) {
				params.put("FDDBR", URLEncoder
						.encode(OnlineApplicationActivity.selectedBean
								.getFDDBRMC(), "UTF-8"));
				params.put("BSRY", URLEncoder
						.encode(OnlineApplicationActivity.selectedBean
								.getBSRMC(), "UTF-8"));
			}

			// Both keys carry what is typed in authorityEdit and documentEdit.
			params.put("PZJGMC", URLEncoder.encode(
					authorityEdit.getText() == null ? "" : authorityEdit
							.getText().toString(), "UTF-8"));
			params.put("PZWJ", URLEncoder.encode(
					documentEdit.getText() == null ? "" : documentEdit
							.getText().toString(), "UTF-8"));
			params.put("XM_DM",
					projectContent == null ? "" : projectContent.getXM_DM());// 项目代码
			params.put(
					"XM_MC",
					URLEncoder.encode(
							projectContent == null ? "" : projectContent
									.getProgectTitle(), "UTF-8"));
			// BGQZ carries the prior value held in projectContent; a null at either level is sent
			// as an empty string.
			params.put("BGQZ", URLEncoder.encode(
					projectContent == null ? "" : (projectContent
							.getProgectContent() == null ? ""
							: projectContent.getProgectContent()), "UTF-8"));
			params.put("BGHZ", URLEncoder.encode(
					afterEdit.getText() == null ? "" : afterEdit.getText()
							.toString(), "UTF-8"));
			params.put("DAZL_DM", "");

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		authorityRequest.setParams(params);
		// 20-second timeout with one retry.
		authorityRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(20000, 1, 1.0f));
		// The request is queued only when a network is reported; otherwise nothing is sent and the
		// user is asked to check the connection.
		if (NetworkUtil.isNetworkAvailable(this)) {
			// The dialog is created once and reused by later sends.
			if (loadingDialog == null)
				loadingDialog = new LoadingDialog(this, getResources()
						.getString(R.string.atonce_loading));
			loadingDialog.show();
			RequestManager.add(authorityRequest, this);
		} else {
			Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT)
					.show();
		}
	}

	/**
	 * Builds the popup on first use only, then reloads the item list each time it opens.
	 */
	private void showProjectPopup() {
		if (popupWindow == null) {
			createPopup();
		}
		// Anchored under the title bar, so the full-size popup covers the form below it.
		popupWindow.showAsDropDown(titleBar);

		// Must follow createPopup, which creates projectAdapter. On later opens the visible list
		// is refilled in place.
		refreshProjectList();
	}

	private void createPopup() {
		View contentView = getLayoutInflater().inflate(R.layout.nptr_listview,
				null);
		PTRListView plview = (PTRListView) contentView
				.findViewById(R.id.ptr_listview);

		plview.setBackgroundResource(R.color.white);
		plview.setMode(RefreshMode.DISABLED);

		ListView listView = (ListView) plview.getRefreshableView();

		View headerView = getLayoutInflater().inflate(R.layout.change_project,
				null);
		TextView cancelView = (TextView) headerView.findViewById(R.id.cancel);
		cancelView.setVisibility(View.GONE);
		headerView.setFocusable(true);
		headerView.setClickable(true);
		// The header takes list position 0, so items are shifted by one. onItemClick uses
		// getItemAtPosition, which accounts for the header and returns null for it.
		listView.addHeaderView(headerView);

		projectAdapter = new ProjectAdapter(this);
		listView.setAdapter(projectAdapter);
		// projectList is still null on the first open; refreshProjectList fills the adapter right
		// after the popup is shown.
		if (projectList != null)
			projectAdapter.setProjects(projectList);
		projectAdapter.notifyDataSetChanged();

		listView.setOnItemClickListener(this);

		popupWindow = new PopupWindow(contentView, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		popupWindow.setFocusable(true);
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// A non-null background lets the focusable popup close on an outside touch or Back on
		// older Android versions.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
	}

	/**
	 * Finds the entry whose DYZD, upper-cased, equals dyzd exactly, so dyzd must already be upper
	 * case. For example, an entry "abc" matches dyzd "ABC" but not "abc". The loop does not stop
	 * at a match, so with duplicates the last one wins; with no match or no selectedBean nothing
	 * is filled.
	 */
	private void fillProjectFields() {
		MProgectBeanList progectBeanList = new MProgectBeanList();
		ArrayList<ChangeProgectBean> projects = progectBeanList.getData();
		for (ChangeProgectBean progectBean : projects) {
			if (OnlineApplicationActivity.selectedBean != null
					&& progectBean.getDYZD() != null
					&& progectBean.getDYZD().toUpperCase().equals(dyzd)) {
				projectContent = new ProgectContentBean();
				projectContent
						.setProgectContent(OnlineApplicationActivity.selectedBean
								.getDYZD(progectBean.getDYZD().toUpperCase()));
				projectContent.setProgectTitle(progectBean.getXM_MC());
				projectContent.setXM_DM(progectBean.getXM_DM());
				projectView.setText(projectContent.getProgectTitle());
				priorView.setText(projectContent.getProgectContent());
			}
		}
	}

	private void refreshProjectList() {
		// Builds a new MProgectBeanList on each call, and its getData list replaces projectList.
		MProgectBeanList progectBeanList = new MProgectBeanList();
		projectList = progectBeanList.getData();
		projectAdapter.setProjects(projectList);
		projectAdapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_left:
			finish();
			break;
		case R.id.btn_right:
			// Opens ChangeRegistration_Activity with a fixed title and the same business code that
			// submitChange posts.
			Intent changeRegistrationIntent = new Intent();
			changeRegistrationIntent
					.setClass(Change_ActivityNew.this, ChangeRegistration_Activity.class);
			changeRegistrationIntent.putExtra("titleName", "联系方式变更");
			changeRegistrationIntent.putExtra("YWDM", "010005");
			startActivity(changeRegistrationIntent);
			break;
		case R.id.change_project:
			showProjectPopup();
			break;
		case R.id.send_txt:
			// Briefly disables the send button through AppUtil before the input is checked.
			AppUtil.disableClickFor(v, 600L);
			// Only the new value is required. The authority, document and item may be left empty
			// and go out as empty strings.
			if (TextUtils.isEmpty(afterEdit.getText().toString())) {
				Toast.makeText(getApplication(), "变更后内容不能为空!",
						Toast.LENGTH_SHORT).show();
			} else {
				submitChange();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// Dismissing here keeps the dialog's window from leaking if the activity ends while a
		// request is still running.
		if (loadingDialog != null) {
			loadingDialog.cancel();
			loadingDialog.dismiss();
		}
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The popup closes first, so a tap on the header, which yields null below, still dismisses
		// it.
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
		ChangeProgectBean changeProgectBean = (ChangeProgectBean) parent
				.getItemAtPosition(position);
		// selectedBean is needed to look up the prior value. Without it the tap only closes the
		// popup, and the earlier choice stays.
		if (changeProgectBean != null
				&& OnlineApplicationActivity.selectedBean != null) {
			projectContent = new ProgectContentBean();
			projectContent
					.setProgectContent(OnlineApplicationActivity.selectedBean
							.getDYZD(changeProgectBean.getDYZD().toUpperCase()));
			projectContent.setProgectTitle(changeProgectBean.getXM_MC());
			projectContent.setXM_DM(changeProgectBean.getXM_DM());
			projectView.setText(projectContent.getProgectTitle());
			priorView.setText(projectContent.getProgectContent());
		}
	}
}
