/*
 * Runs an Android form for requesting paper invoices. onCreate queues three Volley GET requests
 * (taxpayer info, quota limit, used amount), each handled by its own callback object and each
 * showing one shared LoadingDialog. Tapping the type or name field sets listMode and loads that
 * list. The list popup is built from invoiceTypeBean or invoiceNameBean, so the matching bean must
 * be filled before showProjectPopup runs. Picking a type fills the type and code fields and
 * recomputes the amount from the count, which the submit button then validates before sending the
 * save request.
 */
package net.velnetix.mobile.yst.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.dance.ptrlib.PTRListView;
import com.google.gson.Gson;

import java.util.ArrayList;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.BaseActivity;
import net.velnetix.mobile.yst.InvoiceReceiptSaveBean;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.adapter.ProjectAdapter;
import net.velnetix.mobile.yst.api.TaxServiceApi;
import net.velnetix.mobile.yst.bean.ChangeProgectBean;
import net.velnetix.mobile.yst.bean.FPLingYongJCDE;
import net.velnetix.mobile.yst.bean.FPLingYongMessageXGMOneSaveList;
import net.velnetix.mobile.yst.bean.FPLingYongSaveDataBean;
import net.velnetix.mobile.yst.bean.FPLingYongSaveDataBean.SaveData;
import net.velnetix.mobile.yst.bean.FPLingYongZGXE;
import net.velnetix.mobile.yst.bean.FPLingYongZLBean;
import net.velnetix.mobile.yst.bean.FPLingYongZLBean.ResultFPLingYong;
import net.velnetix.mobile.yst.bean.FPYanjiuNameBean;
import net.velnetix.mobile.yst.bean.FPYanjiuNameBean.ResultFPYanJiu;
import net.velnetix.mobile.yst.bean.TaxpayersHandlingBean;
import net.velnetix.mobile.yst.net.GsonGetRequest;
import net.velnetix.mobile.yst.net.RequestManager;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.NetworkUtil;
import net.velnetix.mobile.yst.widget.DatePickerDialog;
import net.velnetix.mobile.yst.widget.LoadingDialog;
import net.velnetix.mobile.yst.widget.MessageToast;

/**
 * 发票领用
 */
@SuppressLint("NewApi")
public class InvoiceReceipt_Activity extends BaseActivity implements
		OnClickListener, OnItemClickListener {
	private TextView titleText;
	private Button leftButton;
	private Button rightButton;
	private View titleBar;

	TextView taxCodeText;// /纳税人识别号
	TextView buyerLabelText;
	private EditText buyerNameEdit;
	private EditText buyerIdEdit;
	private EditText buyerPhoneEdit;
	private EditText remarkEdit;
	TextView dateText;
	private TextView invoiceTypeText;
	private TextView invoiceCodeText;
	EditText amountEdit;
	public EditText countEdit;

	/**
	 * Rebuilt on every showChangeProjectPopup call; the cancel button and onItemClick dismiss
	 * whichever instance is current.
	 */
	private PopupWindow projectPopup;

	/**
	 * Backing list handed to projectAdapter; cleared and refilled each time a popup is built, so
	 * it always holds only the current list's rows.
	 */
	private ArrayList<ChangeProgectBean> projectItems;

	private ProjectAdapter projectAdapter;

	/**
	 * Set in onClick before a list is loaded; onItemClick reads it, and only mode 2 copies the
	 * picked row into the type name and code fields.
	 */
	private int listMode = 1;// 2 发票种类 3 发票名称

	/**
	 * Created lazily by whichever loader runs first and shared by all of them, so its message
	 * stays whatever that first creator passed.
	 */
	LoadingDialog loadingDialog;

	private DatePickerDialog datePicker;

	private boolean firstLoad = true;

	private String businessCode;

	FPLingYongSaveDataBean saveDataBean = null;

	String hintText = "";
	FPLingYongZLBean invoiceTypeBean;// 发票种类
	FPYanjiuNameBean invoiceNameBean;// 发票名称
	double unitPrice = 0;
	double totalAmount = 0;
	double unitAmount = 0;
	/**
	 * quotaLimit and usedAmount bound the computed amount in onItemClick, which must stay below
	 * quotaLimit - usedAmount; while both are still 0 every computed amount is rejected.
	 */
	int quotaLimit = 0;// 最高限额
	int usedAmount = 0;// 已用金额
	int remainingAmount = 0;// 剩余额度 (queryFplyDefpjc)
	/**
	 * Set to the FPME value of the picked type row and parsed as a double; an empty value counts
	 * as "0".
	 */
	String unitAmountText = "0";// 单份ME
	int pendingCount = 0;

	/**
	 * The submit check refuses while this is false; this class only reads it.
	 */
	boolean countValid = true;// 本数是否有效

	/**
	 * Filled from the picked type row and passed to loadInvoiceNames, so before any type is picked
	 * the name query sends an empty code.
	 */
	String selectedInvoiceCode = "";// 选中发票的代码

	/**
	 * 初始化标题栏变量
	 */
	private void initTitleBar() {
		titleBar = findViewById(R.id.inc_title);
		titleBar.setVisibility(View.VISIBLE);
		titleText = (TextView) findViewById(R.id.txt_title);
		titleText.setText("发票领用");
	}

	/**
	 * 如果null或者为"" 返回true
	 */
	private boolean isBlank(String str) {
		// Trimming first means whitespace-only input also counts as blank.
		if (str == null || str.trim().equals("")) {
			return true;
		}
		return false;
	}

	private void loadTaxpayerInfo() {
		// A null channel id or user falls back to "", so the URL builder never receives null.
		String url = TaxServiceApi.queryNsrAndJbrxxWssq(
				App.getInstance().getChannelId() == null ? ""
						: App.getInstance().getChannelId(),
				AppUtil.getMetaData(this, "api_key"),
				App.getInstance().getUserBean() == null ? "" : App
						.getInstance().getUserBean().getNSRSBH());
		GsonGetRequest request = new GsonGetRequest<TaxpayersHandlingBean>(url,
				TaxpayersHandlingBean.class, new InvoiceReceiptTaxpayerCallback(this));
		// 20 s timeout with one retry and a backoff multiplier of 1.0, so the retry also waits 20
		// s.
		request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(20000, 1, 1.0f));

		// When offline, the request is never queued and no dialog is shown, only the toast.
		if (NetworkUtil.isNetworkAvailable(this)) {
			if (loadingDialog == null) {
				loadingDialog = new LoadingDialog(this,
						resources.getString(R.string.yst_loading));
			}
			loadingDialog.show();
			RequestManager.add(request, this);
		} else {
			MessageToast.showToast(this,
					resources.getString(R.string.check_your_net));
		}
	}

	/**
	 * 按发票种类代码加载发票名称
	 */
	private void loadInvoiceNames(String code) {
		String url = TaxServiceApi.queryWyjZzsfpxxByNsrsbhFpzl(
				App.getInstance().getChannelId() == null ? "" : App
						.getInstance().getChannelId(),
				AppUtil.getMetaData(this, "api_key"),
				App.getInstance().getUserBean() == null ? "" : App
						.getInstance().getUserBean().getNSRSBH(), code);
		// No retry policy is set here, so Volley's default timeout and retry apply.
		GsonGetRequest request = new GsonGetRequest<FPYanjiuNameBean>(url,
				FPYanjiuNameBean.class, new InvoiceReceiptYanjiuNameCallback(this));
		if (NetworkUtil.isNetworkAvailable(this)) {
			if (loadingDialog == null) {
				loadingDialog = new LoadingDialog(this, "正在加载");
			}
			loadingDialog.show();
			RequestManager.add(request, this);
		} else {
			Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT)
					.show();
		}
	}

	/**
	 * 提交发票领用申请
	 */
	private void submitInvoiceRequest() {

		// Head office and taxpayer name come from the static
		// OnlineApplicationActivity.selectedBean and are empty if nothing is selected there.
		String nsrzgse = "";
		if (OnlineApplicationActivity.selectedBean != null)
			nsrzgse = OnlineApplicationActivity.selectedBean.getGSZGSWJG_J_DM();
		else
			nsrzgse = "";

		String nsrsbh = App.getInstance().getUserBean() == null ? "" : App
				.getInstance().getUserBean().getNSRSBH();// 纳税人识别号
		// 纳税人名称
		String nsrmc = "";
		if (OnlineApplicationActivity.selectedBean != null)
			nsrmc = OnlineApplicationActivity.selectedBean.getNSRMC();
		else
			nsrmc = "";
		String crtDate = dateText.getText().toString();// 申请日期
		String busiCode = businessCode;// 业务代码
		String purcahserTel = buyerPhoneEdit.getText().toString();// 购票人电话
		String purchaserName = buyerNameEdit.getText().toString();// 购票人姓名
		String purchaserId = buyerIdEdit.getText().toString();// 购票人身份证号
		// Appends the fixed BEANID and APPTYPE parameters to the mirror base, then the JSON from
		// buildSubmitData as DATA.
		String url = TaxServiceApi.pingJkMirror()
				+ "BEANID=boFplySaveWssqDataWssq&APPTYPE=2&DATA="
				+ buildSubmitData(nsrsbh, nsrzgse, nsrmc, "ADD", busiCode,
						purcahserTel, purchaserName, purchaserId, crtDate);
		GsonGetRequest request = new GsonGetRequest<InvoiceReceiptSaveBean>(url,
				InvoiceReceiptSaveBean.class, new InvoiceReceiptSaveCallback(this));
		request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(20000, 1, 1.0f));

		if (NetworkUtil.isNetworkAvailable(this)) {
			if (loadingDialog == null) {
				loadingDialog = new LoadingDialog(this,
						resources.getString(R.string.yst_loading));
			}
			loadingDialog.show();
			RequestManager.add(request, this);
		} else {
			MessageToast.showToast(this,
					resources.getString(R.string.check_your_net));
		}
	}

	/**
	 * 加载领用发票种类
	 */
	private void loadInvoiceTypes() {
		String url = TaxServiceApi.queryFplyFpzl(
				App.getInstance().getChannelId() == null ? "" : App
						.getInstance().getChannelId(),
				AppUtil.getMetaData(this, "api_key"),
				App.getInstance().getUserBean() == null ? "" : App
						.getInstance().getUserBean().getNSRSBH());
		GsonGetRequest request = new GsonGetRequest<FPLingYongZLBean>(url,
				FPLingYongZLBean.class, new InvoiceReceiptLingYongCallback(this));
		if (NetworkUtil.isNetworkAvailable(this)) {
			if (loadingDialog == null) {
				loadingDialog = new LoadingDialog(this, "正在加载");
			}
			loadingDialog.show();
			RequestManager.add(request, this);
		} else {
			Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT)
					.show();
		}
	}

	/**
	 * 发票种类本地处理
	 */
	private ArrayList<ChangeProgectBean> buildInvoiceTypeItems() {
		// Rows are built only into an empty list; showChangeProjectPopup clears it first, so the
		// rows are rebuilt from the current invoiceTypeBean. Appending "" turns a null field into
		// the text "null".
		if (projectItems.size() == 0) {
			ArrayList<ResultFPLingYong> resultItems = invoiceTypeBean.getData()
					.getResult();
			for (int i = 0; i < resultItems.size(); i++) {
				ChangeProgectBean item = new ChangeProgectBean();
				item.setXM_MC(resultItems.get(i).getFPZLMC() + "");
				item.setXM_DM(resultItems.get(i).getFPZL_DM() + "");
				projectItems.add(item);
			}
		}

		return projectItems;
	}

	/**
	 * 领用发票名称处理
	 */
	private ArrayList<ChangeProgectBean> buildInvoiceNameItems() {
		// Name rows get only a display name; XM_DM is never set, so a name pick carries no code.
		if (projectItems.size() == 0) {
			ArrayList<ResultFPYanJiu> resultItems = invoiceNameBean.getData()
					.getResult();
			for (int i = 0; i < resultItems.size(); i++) {
				ChangeProgectBean item = new ChangeProgectBean();
				item.setXM_MC(resultItems.get(i).getFP_MC() + "");
				projectItems.add(item);
			}
		}
		return projectItems;
	}

	/**
	 * 创建选择列表弹出框
	 */
	private void showChangeProjectPopup(String title, int type) {
		LayoutInflater inflater = (LayoutInflater) getLayoutInflater();
		View popView = inflater.inflate(R.layout.nptr_listview, null);
		final PTRListView changeProject = (PTRListView) popView
				.findViewById(R.id.ptr_listview);
		changeProject.setBackgroundResource(R.color.white);
		changeProject.setMode(com.dance.ptrlib.RefreshMode.DISABLED);
		ListView projectList = changeProject.getRefreshableView();

		View headerView = inflater.inflate(
				R.layout.change_project, null);
		TextView cancel = (TextView) headerView.findViewById(R.id.cancel);
		TextView text = (TextView) headerView.findViewById(R.id.zhengce_title);
		cancel.setVisibility(View.VISIBLE);
		text.setText(title);// 设置标题
		headerView.setFocusable(true);
		headerView.setClickable(true);
		cancel.setOnClickListener(this);
		// The header occupies the list's first position, so data rows sit at shifted positions, as
		// onItemClick's index arithmetic reflects.
		projectList.addHeaderView(headerView);

		projectAdapter = new ProjectAdapter(this);
		projectList.setAdapter(projectAdapter);
		// Created lazily and then cleared, so the build methods, which only fill an empty list,
		// always rebuild from the latest bean.
		if (projectItems == null) {
			projectItems = new ArrayList<ChangeProgectBean>();
		}
		projectItems.clear();

		if (type == 2) {// 发票种类
			projectItems = buildInvoiceTypeItems();
			// Cancel is hidden for both list types, leaving an item pick or the back key to close
			// the popup.
			cancel.setVisibility(View.INVISIBLE);
		} else if (type == 3) {// 发票名称
			projectItems = buildInvoiceNameItems();
			cancel.setVisibility(View.INVISIBLE);
		}
		projectAdapter.setProjects(projectItems);
		projectAdapter.notifyDataSetChanged();
		projectList.setOnItemClickListener(this);
		projectPopup = new PopupWindow(popView, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		projectPopup.setFocusable(true);
		projectPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// PopupWindow needs a background drawable to close on an outside touch or the back key.
		projectPopup.setBackgroundDrawable(new BitmapDrawable());
	}

	/**
	 * 弹出框
	 */
	final void showProjectPopup(String title, int type) {
		showChangeProjectPopup(title, type);
		// Anchored below the title bar, so initTitleBar must have run first.
		projectPopup.showAsDropDown(titleBar);
	}

	/**
	 *  初始化控件
	 */
	protected void initScreenHeight() {
		// The starting Intent must carry extras with "yw_dm"; null extras would throw here.
		Bundle mBundle = getIntent().getExtras();
		businessCode = mBundle.getString("yw_dm");
		leftButton = (Button) findViewById(R.id.btn_left);
		leftButton.setOnClickListener(this);
		rightButton = (Button) findViewById(R.id.btn_right);
		rightButton.setOnClickListener(this);
		rightButton.setVisibility(View.VISIBLE);
		rightButton
				.setBackgroundResource(R.drawable.btn_conditions_selector);

		taxCodeText = (TextView) findViewById(R.id.base_can_txt1);// /显示纳税人识别号
		buyerLabelText = (TextView) findViewById(R.id.base_can_txt6);// 显示领用人名字
		buyerIdEdit = (EditText) findViewById(R.id.base_can_txt7);// 购票人身份证
		buyerNameEdit = (EditText) findViewById(R.id.base_can_txt8);// 购票员
		buyerPhoneEdit = (EditText) findViewById(R.id.base_can_txt9);// 购票人电话
		remarkEdit = (EditText) findViewById(R.id.base_can_txt10);// 领用备注
		dateText = (TextView) findViewById(R.id.base_date);// 领用日期
		dateText.setOnClickListener(this);

		// 领用按钮
		Button li_yong_button = (Button) findViewById(R.id.send_txt);
		li_yong_button.setOnClickListener(this);

		invoiceTypeText = (TextView) findViewById(R.id.base_can_txt11);// 发票种类名称
		invoiceTypeText.setOnClickListener(this);
		invoiceCodeText = (TextView) findViewById(R.id.base_can_txt12);// 发票种类代码
		amountEdit = (EditText) findViewById(R.id.base_can_txt19);// 可用金额
		countEdit = (EditText) findViewById(R.id.base_can_txt13);// 申领份数
		// The watcher receives the activity itself so it can reach the fields it needs.
		countEdit.addTextChangedListener(new InvoiceReceiptAmountWatcher(this));// 添加输入框改变监听

	}

	//  界面的各种事件
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.base_date:
			// 选择日期
			showDatePicker();
			break;

		case R.id.btn_left:
			// 返回上一级
			finish();
			break;

		case R.id.btn_right:
			// 常用查询
			Intent intent = new Intent();
			intent.setClass(this, ChangeRegistration_Activity.class);
			intent.putExtra("titleName", "发票领用");
			// Hands the business code from the starting Intent on to the query screen.
			intent.putExtra("YWDM", businessCode);
			startActivity(intent);
			break;

		case R.id.cancel:
			if (projectPopup != null && projectPopup.isShowing()) {
				projectPopup.dismiss();
			}
			break;

		case R.id.base_can_txt11:
			// 监听发票种类
			listMode = 2;
			loadInvoiceTypes();// 加载发票种类
			break;

		case R.id.base_can_txt12:
			// 发票名称
			listMode = 3;
			loadInvoiceNames(selectedInvoiceCode);// 加载发票名称
			break;

		case R.id.send_txt:
			// 领用
			AppUtil.disableClickFor(v, 600L);

			amountEdit.clearFocus();
			// The checks run in order; the first empty or invalid field shows its toast and break
			// ends the click, so the request is sent only when every check passes.
			if (isBlank(buyerIdEdit.getText().toString())) {
				Toast.makeText(getApplication(), "购票人员身份证不能为空",
						Toast.LENGTH_SHORT).show();
				break;
			}
			if (isBlank(buyerNameEdit.getText().toString())) {
				Toast.makeText(getApplication(), "购票员不能为空",
						Toast.LENGTH_SHORT).show();
				break;
			}
			if (isBlank(buyerPhoneEdit.getText().toString())) {
				Toast.makeText(getApplication(), "购票员电话不能为空",
						Toast.LENGTH_SHORT).show();
				break;
			}

			if (isBlank(dateText.getText().toString())) {
				Toast.makeText(getApplication(), "申请日期不能为空",
						Toast.LENGTH_SHORT).show();
				break;
			}
			// The placeholder prompt text also counts as no type selected.
			if (invoiceTypeText.getText() == null
					|| invoiceTypeText.getText().toString().equals("")
					|| invoiceTypeText.getText().toString()
							.equals("---请选择发票种类名称---")) {
				Toast.makeText(getApplication(), "发票种类名称不能为空",
						Toast.LENGTH_SHORT).show();
				break;
			}
			if (invoiceCodeText.getText() == null
					|| invoiceCodeText.getText().toString().equals("")) {
				Toast.makeText(getApplication(), "发票代码名称不能为空",
						Toast.LENGTH_SHORT).show();
				break;
			}
			if (isBlank(countEdit.getText().toString())) {
				Toast.makeText(getApplication(), "本数不能为空",
						Toast.LENGTH_SHORT).show();
				break;
			}
			if (isBlank(amountEdit.getText().toString())) {
				Toast.makeText(getApplication(), "金额不能为空",
						Toast.LENGTH_SHORT).show();
				break;
			}
			if (!countValid) {
				Toast.makeText(getApplication(), "输入本数不正确!",
						Toast.LENGTH_SHORT).show();
				break;
			}

			// Any exception while building or queuing the request is only printed; the user sees
			// no message.
			try {
				submitInvoiceRequest();// 提交发票领用申请
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		default:
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invoice_receipt);

		// 保存数据的bean
		saveDataBean = new FPLingYongSaveDataBean();
		ArrayList<SaveData> saveList = new ArrayList<SaveData>();
		saveDataBean.setSaveList(saveList);

		initTitleBar();
		initScreenHeight();

		// The three loaders run in order and share one dialog; an exception in one skips the
		// loaders after it.
		try {
			loadTaxpayerInfo();// 纳税人
			loadQuotaLimit();// 最高金额
			loadAmountLimit();// 已用金额
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		// Closing the dialog here keeps it from outliving the activity's window.
		if (loadingDialog != null) {
			loadingDialog.cancel();
			loadingDialog.dismiss();
		}
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// For the header row, getItemAtPosition gives no ChangeProgectBean, so the null check
		// below skips it.
		ChangeProgectBean item = (ChangeProgectBean) parent.getItemAtPosition(position);
		// The popup closes before the pick is handled, whatever the pick turns out to be.
		if (projectPopup != null && projectPopup.isShowing()) {
			projectPopup.dismiss();
		}
		if (item != null) {
			if (listMode == 2) {// 发票种类
				String invoiceTypeText = item.getXM_MC();
				this.invoiceTypeText.setText(invoiceTypeText);
				invoiceCodeText.setText(item.getXM_DM());

				// The index is position - 2, with a floor of 0. For example, position 3 gives
				// index 1, and positions 0 to 2 all give 0. The size check below keeps the lookup
				// inside the result list.
				int index = 0;
				if (position - 2 < 0)
					index = 0;
				else
					index = position - 2;
				if (invoiceTypeBean.getData().getResult().size() > index) {
					selectedInvoiceCode = invoiceTypeBean.getData().getResult()
							.get(index).getFPZL_DM()
							+ "";
					unitAmountText = invoiceTypeBean.getData().getResult()
							.get(index).getFPME()
							+ "";
				}
			}
			// 根据本数自动填写金额
			if (selectedInvoiceCode != null && !selectedInvoiceCode.equals("")) {
				if (countEdit.getText() != null
						&& !countEdit.getText().toString().equals("")) {
					// A count that is not a whole number makes parseInt throw here, and nothing in
					// this method catches it.
					double a = Integer.parseInt(countEdit.getText().toString());
					double b = Double.parseDouble((unitAmountText != null && !unitAmountText
							.equals("")) ? unitAmountText : "0");
					double c = 50;

					// Amount = count × per-copy FPME × 50. For example, count 2 and FPME "100"
					// give 2 × 100 × 50 = 10000; with quotaLimit 50000 and usedAmount 20000, 10000
					// < 30000, so the field shows "10000.0".
					double tempEditTextValue = a * b * c;

					// The test is strictly less than, so an amount equal to the remaining quota is
					// rejected, and zero or negative headroom rejects every amount.
					if (quotaLimit - usedAmount > 0
							&& tempEditTextValue < quotaLimit - usedAmount) {
						amountEdit.setText(tempEditTextValue + "");
					} else {
						MessageToast.showToast(this, "金额超出限额，请重新输入本数！");
						amountEdit.setText("");
					}
				}
			}
		}
	}

	/**
	 * 提交数据,返回jsonstr
	 */
	// 纳税人识别号，纳税人总机构，纳税人名称，操作类型,业务代码，购票人电话，购票人名称，购票人身份证号码，申请日期
	public String buildSubmitData(String nsrsbh, String nsrzgse, String nsrmc,
			String czlx, String businessCode, String purcahserTel, String pur,
			String purchaserId, String date) {
		// Serializes a freshly built FPLingYongMessageXGMOneSaveList with Gson and returns that
		// JSON, which submitInvoiceRequest places in the URL as DATA.
		FPLingYongMessageXGMOneSaveList oneSave=new FPLingYongMessageXGMOneSaveList();
		
		Gson gson = new Gson();
		String temp = gson.toJson(oneSave);
		
		return temp;
	}

	/**
	 * 申领限额
	 */
	private void loadQuotaLimit() {
		// Follows the same pattern as loadTaxpayerInfo; InvoiceReceiptZgxeCallback handles the
		// quota response.
		String url = TaxServiceApi.queryFplyDefpzgxe(App.getInstance()
				.getChannelId() == null ? "" : App.getInstance().getChannelId(),
				AppUtil.getMetaData(this, "api_key"), App.getInstance()
						.getUserBean() == null ? "" : App.getInstance()
						.getUserBean().getNSRSBH());
		GsonGetRequest request = new GsonGetRequest<FPLingYongZGXE>(url,
				FPLingYongZGXE.class, new InvoiceReceiptZgxeCallback(this));
		request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(20000, 1, 1.0f));

		if (NetworkUtil.isNetworkAvailable(this)) {
			if (loadingDialog == null) {
				loadingDialog = new LoadingDialog(this,
						resources.getString(R.string.yst_loading));
			}
			loadingDialog.show();
			RequestManager.add(request, this);
		} else {
			MessageToast.showToast(this,
					resources.getString(R.string.check_your_net));
		}
	}

	/**
	 * 已用金额
	 */
	private void loadAmountLimit() {
		String url = TaxServiceApi.queryFplyDefpjc(App.getInstance()
				.getChannelId() == null ? "" : App.getInstance().getChannelId(),
				AppUtil.getMetaData(this, "api_key"), App.getInstance()
						.getUserBean() == null ? "" : App.getInstance()
						.getUserBean().getNSRSBH());
		// InvoiceReceiptJcdeCallback handles the used-amount response.
		GsonGetRequest request = new GsonGetRequest<FPLingYongJCDE>(url,
				FPLingYongJCDE.class, new InvoiceReceiptJcdeCallback(this));
		request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(20000, 1, 1.0f));

		if (NetworkUtil.isNetworkAvailable(this)) {
			if (loadingDialog == null) {
				loadingDialog = new LoadingDialog(this,
						resources.getString(R.string.yst_loading));
			}
			loadingDialog.show();
			RequestManager.add(request, this);
		} else {
			MessageToast.showToast(this,
					resources.getString(R.string.check_your_net));
		}
	}

	/**
	 * 选择日期
	 */
	private void showDatePicker() {
		// Built once and reused, so later taps reopen the same dialog with the same listener.
		if (datePicker == null) {
			datePicker = new DatePickerDialog(this,
					new InvoiceReceiptDateListener(this));
		}
		datePicker.show();
	}

}
