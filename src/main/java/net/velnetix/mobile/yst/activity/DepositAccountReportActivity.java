/*
 * Runs a form for reporting a deposit account. The account property list comes from resource
 * arrays, and the bank, region and outlet lists are fetched over the network. The four date fields
 * share one date dialog. Every list pick goes through a full-screen PopupWindow whose meaning is
 * set by selectMode, and onItemClick reads that same mode to store the chosen code and display
 * name. The bank and region codes both feed the outlet query, so the outlet field only loads once
 * both are set. Submit checks the fields in a fixed order, turns them into JSON with Gson and
 * posts them through RequestManager behind a shared loading dialog.
 */
package net.velnetix.mobile.yst.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.dance.ptrlib.PTRListView;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.BaseActivity;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.adapter.BankAdapter;
import net.velnetix.mobile.yst.adapter.ProjectAdapter;
import net.velnetix.mobile.yst.api.TaxServiceApi;
import net.velnetix.mobile.yst.bean.BankBeanList;
import net.velnetix.mobile.yst.bean.BasicInfoBean;
import net.velnetix.mobile.yst.bean.ChangeProgectBean;
import net.velnetix.mobile.yst.bean.DepostAccountBean;
import net.velnetix.mobile.yst.db.LocalTableDao;
import net.velnetix.mobile.yst.net.GsonGetRequest;
import net.velnetix.mobile.yst.net.GsonPostRequest;
import net.velnetix.mobile.yst.net.RequestManager;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.NetworkUtil;
import net.velnetix.mobile.yst.widget.DatePickerDialog;
import net.velnetix.mobile.yst.widget.LoadingDialog;

@SuppressLint("NewApi")
public class DepositAccountReportActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	String emptyString = "";
	// title文字
	private TextView titleView;
	private Button leftButton;

	private Button rightButton;

	private TextView nameView;
	private EditText registrationEdit;
	private TextView addressView;

	private EditText accountEdit;
	private TextView bankView;
	private TextView outletView;
	TextView changeDateView;
	TextView closeDateView;
	TextView issueDateView;
	TextView openDateView;
	private TextView regionView;

	private TextView propertyView;

	// 日期选择器
	private DatePickerDialog pickerDialog;
	/**
	 * Records which date field was tapped before the shared dialog opens: 0 issue, 1 open, 2
	 * change, 3 close, as set in onClick.
	 */
	int pickerType = 0;
	// 加载
	LoadingDialog loadingDialog;

	/**
	 * Read from the launching intent's "yw_dm" extra. It is sent as YWDM and also passed on to the
	 * change screen.
	 */
	private String businessCode;

	private String propertyCode;

	/**
	 * The bank and region codes are both needed by loadOutletList. The outlet field ignores taps
	 * until both are non-empty.
	 */
	private String bankCode;
	private String regionCode;
	private String outletCode;

	// 列表查询
	private PopupWindow popupWindow;

	Button searchButton;

	private EditText searchEdit;

	Button clearButton;

	private View titleBar;
	private ProjectAdapter propertyAdapter;
	private ArrayList<ChangeProgectBean> propertyList;

	BankAdapter bankAdapter;

	/**
	 * Shared backing list for modes 2, 3 and 4. It starts empty in initScreenHeight, so the
	 * adapter is never handed null.
	 */
	ArrayList<BankBeanList.BankBean.ResultBank> bankList;

	private boolean firstLoad = true;
	private int selectMode = 0;// 1表示账户性质列表，2表示开户银行列表，3表示行政区划列表，4表示营业网点列表

	/**
	 * The loading dialog is made once and then reused. It is shown, and the request is queued,
	 * only when the network is up; otherwise the user sees a toast and nothing is sent.
	 */
	private void executeRequest(com.android.volley.Request request) {
		// 请求数据
		if (NetworkUtil.isNetworkAvailable(this)) {
			if (loadingDialog == null) {
				loadingDialog = new LoadingDialog(this, getResources()
						.getString(R.string.yst_loading));
			}
			loadingDialog.show();
			RequestManager.add(request, this);
		} else {
			// 断网提示
			Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT)
					.show();
		}
	}

	/**
	 * Each call inflates a new view, adapter and PopupWindow. The searchButton, searchEdit and
	 * clearButton fields are repointed at the newest popup, so the search and clear handlers
	 * always act on the latest one.
	 */
	private void showSearchPopup(String text, int selectMode) {
		View view = getLayoutInflater().inflate(R.layout.search_project, null);
		PTRListView ptrListView = (PTRListView) view
				.findViewById(R.id.ptr_listview);
		ptrListView.setBackgroundResource(R.color.white);
		ptrListView.setMode(com.dance.ptrlib.RefreshMode.DISABLED);

		ListView listView = (ListView) ptrListView.getRefreshableView();
		TextView txt_title = (TextView) view.findViewById(R.id.zhengce_title);

		LinearLayout lay_search = (LinearLayout) view
				.findViewById(R.id.lay_search);
		searchButton = (Button) view.findViewById(R.id.search);
		searchButton.setOnClickListener(this);// 搜索
		searchEdit = (EditText) view.findViewById(R.id.edit);
		clearButton = (Button) view.findViewById(R.id.ser_del);
		clearButton.setOnClickListener(this);
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));

		txt_title.setText(text);

		this.selectMode = selectMode;
		// Only the outlet list (mode 4) shows the search bar; the other lists hide it.
		if (selectMode == 4) {
			lay_search.setVisibility(View.VISIBLE);
		} else {
			lay_search.setVisibility(View.GONE);
		}
		if (selectMode == 1) {

			propertyAdapter = new ProjectAdapter(DepositAccountReportActivity.this);

			listView.setAdapter(propertyAdapter);
			propertyList = buildPropertyList();
			propertyAdapter.setProjects(propertyList);
			propertyAdapter.notifyDataSetChanged();
		} else {
			// Modes 2, 3 and 4 all show bankList through BankAdapter, so bankList must hold
			// the list for the current mode when this runs.
			bankAdapter = new BankAdapter(DepositAccountReportActivity.this, selectMode);

			listView.setAdapter(bankAdapter);
			bankAdapter.setBanks(bankList);
			bankAdapter.notifyDataSetChanged();
		}
		listView.setOnItemClickListener(this);
		popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		// 使其聚集
		popupWindow.setFocusable(true);
		// Lets the keyboard resize the popup, so the list stays visible while typing in the outlet
		// search box.
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// 设置背景后点back键和其他地方可使其消失
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
	}

	/**
	 * Anchors the popup below titleBar, so initTitle must run before this is first called.
	 */
	final void showSearchDropDown(String text, int selectMode) {
		showSearchPopup(text, selectMode);

		popupWindow.showAsDropDown(titleBar);
	}

	private void initTitle() {
		titleBar = findViewById(R.id.inc_title);
		titleView = (TextView) findViewById(R.id.txt_title);
		titleView.setText("存款账户账号报告");
	}

	private void initData() {

	}

	// 账户性质列表
	private ArrayList<ChangeProgectBean> buildPropertyList() {
		// Pairs the ID and name arrays by index. The name array must be at least as long as the ID
		// array, or the loop throws ArrayIndexOutOfBoundsException. The field propertyList is also
		// reset here.
		propertyList = new ArrayList<ChangeProgectBean>();
		String[] projectIDArray = getResources().getStringArray(
				R.array.AccountpropertieID);
		if (projectIDArray == null)
			return propertyList;
		String[] projectNameArray = getResources().getStringArray(
				R.array.AccountpropertieName);
		for (int i = 0; i < projectIDArray.length; i++) {
			ChangeProgectBean property = new ChangeProgectBean();
			property.setXM_DM(projectIDArray[i]);
			property.setXM_MC(projectNameArray[i]);
			propertyList.add(property);
		}
		return propertyList;
	}

	private void submitReport() {
		String requestUrl = TaxServiceApi.pingJkMirror();

		// The taxpayer fields come from the static OnlineApplicationActivity.selectedBean and the
		// user bean, and each falls back to "" when its source is null.
		String swjgDm = OnlineApplicationActivity.selectedBean == null ? ""
				: OnlineApplicationActivity.selectedBean.getGSZGSWJG_J_DM();
		String nsrSbh = App.getInstance().getUserBean() == null ? ""
				: App.getInstance().getUserBean().getNSRSBH();
		String nsrdzdah = OnlineApplicationActivity.selectedBean == null ? ""
				: OnlineApplicationActivity.selectedBean.getNSRDZDAH();
		String nsrmc = OnlineApplicationActivity.selectedBean == null ? ""
				: OnlineApplicationActivity.selectedBean.getNSRMC();

		String oprtType = "ADD";
		String ywdm = businessCode;

		GsonPostRequest<BasicInfoBean> gsonRequest = new GsonPostRequest<BasicInfoBean>(
				requestUrl, BasicInfoBean.class,
				new DepositSaveCallback(this));
		// 参数
		HashMap<String, String> params = new HashMap<String, String>();
		// The form goes under DATA as one JSON string. BEANID and APPTYPE are fixed values that
		// travel with it.
		params.put("BEANID", "boCkzhzhbgSaveDataWssq");
		params.put("APPTYPE", "2");
		try {

			params.put("DATA", buildRequestJson(nsrdzdah, nsrSbh, swjgDm, nsrmc,
					oprtType, ywdm));
		} catch (Exception e) {
			e.printStackTrace();
		}

		gsonRequest.setParams(params);
		// Volley's DefaultRetryPolicy with a 20 s timeout, one retry and a multiplier of 1.0: the
		// first try waits 20 s, and the retry waits 20 + 20 × 1.0 = 40 s.
		gsonRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(
				20 * 1000, 1, 1.0f));
		// 开始请求
		executeRequest(gsonRequest);

	}

	/**
	 * Unlike executeRequest, this path creates the dialog with the literal "正在加载". Whichever path
	 * creates loadingDialog first fixes its text for later requests.
	 */
	private void loadBankList() {
		String requestUrl = TaxServiceApi
				.queryCkzhKhyhWssq(
						App.getInstance().getChannelId() == null ? "" : App
								.getInstance().getChannelId(),
						AppUtil.getMetaData(this, "api_key"));

		GsonGetRequest<BankBeanList> gsonRequest = new GsonGetRequest<BankBeanList>(
				requestUrl, BankBeanList.class, new BankListCallback(
						this));
		// 请求数据
		if (NetworkUtil.isNetworkAvailable(this)) {
			if (loadingDialog == null) {
				loadingDialog = new LoadingDialog(this, "正在加载");
			}
			loadingDialog.show();
			RequestManager.add(gsonRequest, this);
		} else {
			// 断网提示
			Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT)
					.show();
		}

	}

	private void loadRegionList() {
		String requestUrl = TaxServiceApi
				.queryCkzhXzqhWssq(
						App.getInstance().getChannelId() == null ? "" : App
								.getInstance().getChannelId(),
						AppUtil.getMetaData(this, "api_key"));

		GsonGetRequest<BankBeanList> gsonRequest = new GsonGetRequest<BankBeanList>(
				requestUrl, BankBeanList.class, new RegionListCallback(
						this));
		// 请求数据
		if (NetworkUtil.isNetworkAvailable(this)) {
			if (loadingDialog == null) {
				loadingDialog = new LoadingDialog(this, "正在加载");
			}
			loadingDialog.show();
			RequestManager.add(gsonRequest, this);
		} else {
			// 断网提示
			Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT)
					.show();
		}

	}

	/**
	 * Sends the current bankCode and regionCode as query parameters, so it is only called once
	 * both are set (see the guard in onClick).
	 */
	private void loadOutletList() {
		String requestUrl = TaxServiceApi
				.queryCkzhYywdWssq(
						App.getInstance().getChannelId() == null ? "" : App
								.getInstance().getChannelId(),
						AppUtil.getMetaData(this, "api_key"), bankCode, regionCode);

		GsonGetRequest<BankBeanList> gsonRequest = new GsonGetRequest<BankBeanList>(
				requestUrl, BankBeanList.class, new BranchListCallback(
						this));
		// 请求数据
		if (NetworkUtil.isNetworkAvailable(this)) {
			if (loadingDialog == null) {
				loadingDialog = new LoadingDialog(this, "正在加载");
			}
			loadingDialog.show();
			RequestManager.add(gsonRequest, this);
		} else {
			// 断网提示
			Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT)
					.show();
		}

	}

	private void showPicker() {

		// The dialog is built once and reused for all four date fields; pickerType tells them
		// apart.
		if (pickerDialog == null) {
			pickerDialog = new DatePickerDialog(this,
					new DepositDateSetListener(this));
		}
		pickerDialog.show();
	}

	/**
	 * Reads the current text of the form's views, so it must run after initScreenHeight has bound
	 * them. Codes that were never chosen are still null and are left out of the JSON, because a
	 * default Gson skips null fields.
	 */
	public String buildRequestJson(String nsrdzdah, String nsrSbh,
			String swjgDm, String nsrmc, String oprtType, String ywdm) {
		Gson gson = new Gson();
		DepostAccountBean d = new DepostAccountBean();
		d.setNSRSBH(nsrSbh);
		d.setYHKHDJZH(registrationEdit.getText().toString());
		d.setSWJG_DM(swjgDm);
		d.setNSRDZDAH(nsrdzdah);
		d.setNSRMC(nsrmc);
		d.setOPRT_TYPE(oprtType);
		d.setYWDM(ywdm);
		// The "yyyy-MM-dd" pattern turns the current time into a ten-character day string, for
		// example 4-digit year, 2-digit month and 2-digit day joined by hyphens.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Date now = new Date();
		String nowDate = format.format(now);
		d.setCZRQ(nowDate);// 当前时间（yyyy-MM-dd格式）
		d.setCZRY_DM("1001");
		d.setJYDZ(OnlineApplicationActivity.selectedBean == null ? ""
				: OnlineApplicationActivity.selectedBean.getSCJYDZ());

		d.setFZRQ(issueDateView.getText().toString());

		ArrayList<DepostAccountBean.DepostAccount> depostAccountBeans = new ArrayList<DepostAccountBean.DepostAccount>();

		// The detail list MX always holds exactly one entry, with ORDER_ fixed at "1".
		DepostAccountBean.DepostAccount depostAccountBean = d
				.new DepostAccount();
		depostAccountBean.setYHYYWDMC(outletView.getText().toString());
		depostAccountBean.setKHYH_MC(bankView.getText().toString());
		depostAccountBean.setKHSJ(openDateView.getText().toString());
		depostAccountBean.setZXSJ(closeDateView.getText().toString());
		depostAccountBean.setORDER_("1");
		depostAccountBean.setZH(accountEdit.getText().toString());
		depostAccountBean.setKHYH_DM(bankCode);
		depostAccountBean.setXZQHMC(regionView.getText().toString());
		depostAccountBean.setBZ("");
		depostAccountBean.setXZQHSZ_DM(regionCode);
		depostAccountBean.setBGSJ(changeDateView.getText().toString());
		depostAccountBean.setYHYYWD_DM(outletCode);
		depostAccountBean.setZHXZ_MC(propertyView.getText().toString());
		depostAccountBean.setZHXZ_DM(propertyCode);

		depostAccountBeans.add(depostAccountBean);

		d.setMX(depostAccountBeans);

		String data = gson.toJson(d);

		return data;
	}

	/**
	 * Despite its name, this binds the form's views and their click listeners. The launching
	 * intent must carry extras, because getExtras() is dereferenced directly.
	 */
	protected void initScreenHeight() {
		businessCode = getIntent().getExtras().getString("yw_dm");
		leftButton = (Button) findViewById(R.id.btn_left); // 返回
		leftButton.setOnClickListener(this);

		rightButton = (Button) findViewById(R.id.btn_right);
		rightButton.setOnClickListener(this);
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setBackgroundResource(R.drawable.btn_conditions_selector);

		registrationEdit = (EditText) findViewById(R.id.base_can_etx); // 银行开户登记证号
		nameView = (TextView) findViewById(R.id.base_can_txt1); // 纳税人名称
		nameView.setText(OnlineApplicationActivity.selectedBean == null ? ""
				: OnlineApplicationActivity.selectedBean.getNSRMC());

		addressView = (TextView) findViewById(R.id.base_can_txt3); // 纳税人地址
		addressView
				.setText(OnlineApplicationActivity.selectedBean == null ? ""
						: OnlineApplicationActivity.selectedBean.getZCDZ());

		issueDateView = (TextView) findViewById(R.id.base_can_txt4); // 发证日期
		issueDateView.setOnClickListener(this);

		propertyView = (TextView) findViewById(R.id.base_can_etx5); // 账户性质
		propertyView.setOnClickListener(this);

		bankView = (TextView) findViewById(R.id.base_can_txt6); // 开户银行
		bankView.setOnClickListener(this);

		regionView = (TextView) findViewById(R.id.base_can_txt7); // 行政区划
		regionView.setOnClickListener(this);

		outletView = (TextView) findViewById(R.id.base_can_txt8); // 网点
		outletView.setOnClickListener(this);

		openDateView = (TextView) findViewById(R.id.base_can_txt10); // 开户日期
		openDateView.setOnClickListener(this);

		accountEdit = (EditText) findViewById(R.id.base_can_txt9); // 账号

		changeDateView = (TextView) findViewById(R.id.base_can_txt11); // 变更
																		// 日期
		changeDateView.setOnClickListener(this);

		closeDateView = (TextView) findViewById(R.id.base_can_txt12); // 注销
																		// 日期
		closeDateView.setOnClickListener(this);

		Button sendButton = (Button) findViewById(R.id.send_txt); // 提交
		sendButton.setOnClickListener(this);

		// Kept non-null so that showSearchPopup can hand it to BankAdapter in modes 2 to 4.
		if (bankList == null)
			bankList = new ArrayList<BankBeanList.BankBean.ResultBank>();
	}

	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
			case R.id.btn_left:
				finish();
				break;
			// Opens ChangeRegistration_Activity, passing the report title and the business code
			// under "YWDM".
			case R.id.btn_right: //修改
				Intent intent = new Intent();
				intent.setClass(DepositAccountReportActivity.this, ChangeRegistration_Activity.class);
				intent.putExtra("titleName","存款账户账号报告");
				// 业务代码
				intent.putExtra("YWDM", businessCode);
				startActivity(intent);
				break;
			case R.id.base_can_txt4:
				pickerType = 0;
				showPicker();
				break;// 发证日期
			case R.id.base_can_txt10:
				pickerType = 1;
				showPicker();
				break;// 账户开立日期
			case R.id.base_can_txt11:
				pickerType = 2;
				showPicker();
				break;// 账户变更日期
			case R.id.base_can_txt12:
				pickerType = 3;
				showPicker();
				break;// 账户注销日期
			case R.id.base_can_etx5:
				// The property list is built locally from resources and shown at once, with no
				// network request.
				showSearchDropDown("请选择账户性质", 1);
				break;// 账户性质
			case R.id.base_can_txt6:
				loadBankList();
				break;// 开户银行
			case R.id.base_can_txt7:
				loadRegionList();
				break;// 行政区划
			case R.id.base_can_txt8:
				// When the bank or region code is missing, a tap does nothing and gives no
				// message.
				if (bankCode != null && !bankCode.equals("") && regionCode != null && !regionCode.equals("")) {
					loadOutletList();
				}

				break;// 营业网点
			case R.id.search: {
				// Replaces the shown outlets with the LocalTableDao search result. A null result
				// leaves the current list in place.
				String searchString = searchEdit.getText() == null ? ""
						: searchEdit.getText().toString();

				// searchOutlets is called twice here, once for the null test and once for the
				// data, so a search hits LocalTableDao twice.
				if (LocalTableDao.searchOutlets(searchString) != null) {
					bankAdapter.setBanks(LocalTableDao.searchOutlets(searchString));
					bankAdapter.notifyDataSetChanged();
				}
			}
				break;

			case R.id.ser_del:
				searchEdit.getText().clear();

				// Clearing the search restores the full outlet list from LocalTableDao.
				if (LocalTableDao.getAllOutlets() != null) {
					bankAdapter.setBanks(LocalTableDao.getAllOutlets());
					bankAdapter.notifyDataSetChanged();
				}
				break;
			case R.id.cancel:
				if (popupWindow != null && popupWindow.isShowing()) {
					popupWindow.dismiss();
				}
				break;

			// 提交
			case R.id.send_txt: // 点击提交

				// 点击不允许连续
				AppUtil.disableClickFor(v, 600L);

			
				// The checks run in this order and stop at the first failure with a toast.
				// Property, bank and region count as empty only while they still show their exact
				// placeholder text. The outlet check also rejects an empty string. The change and
				// close dates are not checked and may be sent empty.
				if (registrationEdit.getText()!=null&&registrationEdit.getText().toString().equals("")) {
					Toast.makeText(getApplication(), "银行开户登记证号不能为空",
							Toast.LENGTH_SHORT).show();
					return;
				}
				
				if (issueDateView.getText()!=null&&issueDateView.getText().toString().equals("")) {
					Toast.makeText(getApplication(), "发证日期不能为空",
							Toast.LENGTH_SHORT).show();
					return;
				}

				if ((propertyView.getText()!=null &&propertyView.getText()
						.toString().equals("---请选择账户性质---"))) {
					Toast.makeText(getApplication(), "账户性质不能为空",
							Toast.LENGTH_SHORT).show();
					return;
				}
				if (bankView.getText()!=null && bankView.getText().toString()
						.equals("---请选择开户银行---")) {
					Toast.makeText(getApplication(), "开户银行不能为空",
							Toast.LENGTH_SHORT).show();
					return;
				}

				if ((regionView.getText()!=null && regionView.getText().toString()
						.equals("---请选择行政区域---"))) {
					Toast.makeText(getApplication(), "行政区域不能为空",
							Toast.LENGTH_SHORT).show();
					return;
				}

				if (outletView.getText()!=null && (outletView.getText().toString().equals("")|| outletView.getText().toString().equals("---请选择营业网点---"))) {
					Toast.makeText(getApplication(), "营业网点不能为空",
							Toast.LENGTH_SHORT).show();
					return;
				}
				
				if (accountEdit.getText()!=null&&accountEdit.getText().toString().equals("")) {
					Toast.makeText(getApplication(), "账号不能为空",
							Toast.LENGTH_SHORT).show();
					return;
				}

				if (openDateView.getText()!=null&&openDateView.getText().toString().equals("")) {
					Toast.makeText(getApplication(), "开户时间不能为空",
							Toast.LENGTH_SHORT).show();
					return;
				}
				
				
				// Reached only when every check above has passed.
				submitReport();
				break;

			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be set before initTitle and initScreenHeight look up their views.
		// initTitle comes first so that titleBar exists before any popup is anchored to it.
		setContentView(R.layout.deposit_account_report);
		initTitle();
		initScreenHeight();
		initData();

	}

	@Override
	protected void onDestroy() {
		// Closes the loading dialog so its window does not outlive the activity.
		if (loadingDialog != null) {
			loadingDialog.cancel();
			loadingDialog.dismiss();
		}
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (selectMode == 1) {
			ChangeProgectBean property = (ChangeProgectBean) parent
					.getItemAtPosition(position);
			// A null item returns before the dismiss at the end, so the popup stays open.
			if (property == null)
				return;
			propertyCode = property.getXM_DM();

			propertyView.setText(property
					.getXM_MC());

		} else {
			BankBeanList.BankBean.ResultBank bank = (BankBeanList.BankBean.ResultBank) parent
					.getItemAtPosition(position);
			if (bank == null)
				return;
			if (selectMode == 2) {
				bankCode = bank.getYHZL_DM();
				bankView.setText(bank.getYHZL_MC());

				// Once both the bank and region codes are set, the outlet field gets its active
				// background and placeholder, which satisfies the outlet check on submit until an
				// outlet is picked. The same step runs after a region pick below.
				if (bankCode!=null&&regionCode!=null&&!bankCode.equals("")&&!regionCode.equals("")) {
					outletView.setBackgroundResource(R.drawable.change_bg2x);
					outletView.setText("---请选择营业网点---");
				}
					
	
			} else if (selectMode == 3) {
				regionCode = bank.getXZQHSZ_DM();
				regionView.setText(bank.getXZQHMC());
				if (bankCode!=null&&regionCode!=null&&!bankCode.equals("")&&!regionCode.equals("")) {
					outletView.setBackgroundResource(R.drawable.change_bg2x);
					outletView.setText("---请选择营业网点---");
				}

			} else if (selectMode == 4) {
				// Outlet items carry their code in YHYYWD_DM and their name in YHYYWDMC. Bank
				// items use the YHZL fields and region items the XZQH fields, all within the same
				// ResultBank type.
				outletCode = bank.getYHYYWD_DM();
				outletView.setText(bank.getYHYYWDMC());
			}
		}
		// The popup is dismissed after every pick that reaches this point, whatever the mode.
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}
}
