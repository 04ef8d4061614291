/*
 * Runs the fixed-amount invoice application form. onCreate builds a list whose header holds the
 * taxpayer, buyer, date and sale-outlet fields and whose footer holds the submit button. It then
 * sends five GET requests, whose responses go to separate callback classes that receive this
 * activity. All requests share one loadingDialog, and each is sent only when the network is
 * available. The outlet field opens a popup list, and onItemClick stores the chosen outlet's code.
 * Submit checks the fields in a fixed order, then posts the JSON built by buildSubmitData from
 * invoiceItems.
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
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.dance.ptrlib.PTRListView;
import com.dance.ptrlib.RefreshMode;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.BaseActivity;
import net.velnetix.mobile.yst.InvoiceReceiptSaveBean;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.adapter.ConsumingOutletsAdapter;
import net.velnetix.mobile.yst.adapter.InvoiceReceiptAdapter;
import net.velnetix.mobile.yst.api.TaxServiceApi;
import net.velnetix.mobile.yst.bean.ConsumingOutletsBeanList;
import net.velnetix.mobile.yst.bean.ConsumingOutletsBeanList.ConsumingOutletsBean;
import net.velnetix.mobile.yst.bean.FPLingYongJCDE;
import net.velnetix.mobile.yst.bean.FPLingYongMessageXGMOneSaveList;
import net.velnetix.mobile.yst.bean.FPLingYongSaveDataBean;
import net.velnetix.mobile.yst.bean.FPLingYongZGXE;
import net.velnetix.mobile.yst.bean.FPLingYongZLBean;
import net.velnetix.mobile.yst.bean.FPLingYongZLBean.ResultFPLingYong;
import net.velnetix.mobile.yst.bean.TaxpayersHandlingBean;
import net.velnetix.mobile.yst.net.GsonGetRequest;
import net.velnetix.mobile.yst.net.GsonPostRequest;
import net.velnetix.mobile.yst.net.RequestManager;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.NetworkUtil;
import net.velnetix.mobile.yst.widget.DatePickerDialog;
import net.velnetix.mobile.yst.widget.LoadingDialog;
import net.velnetix.mobile.yst.widget.MessageToast;

/**
 * 定额发票申请
 *
 */
@SuppressLint("NewApi")
public class InvoiceReceiptActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	private Button leftButton;
	private View headerView;
	private TextView saleOutletView;
	private Button rightButton;
	private ListView listView;
	private View titleBarView;
	private EditText buyerPhoneEdit;
	private EditText buyerIdEdit;
	private EditText buyerNameEdit;
	private String saleOutletCode;
	private View footerView;
	TextView dateView;
	PTRListView refreshListView;
	/**
	 * Together with currentPage and pageSize, gives the 1-based record range sent by
	 * requestOutlets.
	 */
	int minPage = 1;
	private TextView titleView;
	int currentPage = 1;
	/**
	 * Page 1 with size 100 requests records 1 to 100. Page 2 would request 101 to 200.
	 */
	private int pageSize = 100;
	// 定额发票列表
	ArrayList<FPLingYongZLBean.ResultFPLingYong> invoiceItems;
	/**
	 * Created once in initScreenHeight and bound to invoiceItems, so the list shown and the list
	 * read by buildSubmitData are the same object.
	 */
	InvoiceReceiptAdapter invoiceAdapter;
	TextView taxNumberView;
	TextView taxNameView;
	String messageText = "";
	/**
	 * These three amounts start at zero and are not read or written by the methods of this class.
	 */
	double quotaAmount = 0.0;
	double balanceAmount = 0.0;
	double totalAmount = 0.0;

	private void initTitleBar() {
		titleBarView = this.findViewById(R.id.inc_title);
		titleBarView.setVisibility(View.VISIBLE);
		titleView = (TextView) this.findViewById(R.id.txt_title);
		titleView.setText("定额发票申领");
	}

	/**
	 * A new popup is built on every call, so it always shows the current contents of outletItems.
	 * It drops down below the title bar.
	 */
	private void showOutletPopup(String hint) {
		createOutletPopup(hint);
		popupWindow.showAsDropDown(titleBarView);
	}

	/**
	 * A missing channel id or user bean is sent as an empty string instead of failing. The retry
	 * policy gives a 10 s timeout, one retry and a backoff multiplier of 1.0.
	 */
	private void requestTaxpayerInfo() {
		String url = TaxServiceApi.queryNsrAndJbrxxWssq(App.getInstance()
				.getChannelId() == null ? "" : App.getInstance().getChannelId(),
				AppUtil.getMetaData(this, "api_key"), App.getInstance()
						.getUserBean() == null ? "" : App.getInstance()
						.getUserBean().getNSRSBH());
		GsonGetRequest getRequest = new GsonGetRequest<TaxpayersHandlingBean>(
				url, TaxpayersHandlingBean.class,
				new InvoiceReceiptActivityTaxpayerCallback(this));
		getRequest
				.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0F));
		// The loading dialog is created lazily and reused by every request method, so only the
		// first creator's message text is ever shown.
		if (NetworkUtil.isNetworkAvailable(this)) {
			if (loadingDialog == null) {
				loadingDialog = new LoadingDialog(this,
						resources.getString(R.string.yst_loading));
			}
			loadingDialog.show();
			RequestManager.add(getRequest, this);
		} else {
			MessageToast.showToast(this,
					resources.getString(R.string.check_your_net));
		}

	}

	private PopupWindow popupWindow;
	private ConsumingOutletsAdapter outletAdapter;
	ArrayList<ConsumingOutletsBean> outletItems;
	LoadingDialog loadingDialog;

	/**
	 * The header's cancel view is made visible and given a listener, but is hidden again below.
	 * Only the title text stays visible.
	 */
	private void createOutletPopup(String hint) {
		View popView = getLayoutInflater()
				.inflate(R.layout.nptr_listview, null);
		PTRListView outletPopTitle = (PTRListView) popView.findViewById(R.id.ptr_listview);
		outletPopTitle.setBackgroundResource(R.color.white);
		outletPopTitle.setMode(RefreshMode.DISABLED);
		ListView listView = (ListView) outletPopTitle.getRefreshableView();
		View headerView = getLayoutInflater().inflate(
				R.layout.change_project, null);

		TextView cancelView = (TextView) headerView
				.findViewById(R.id.cancel);
		TextView titleView = (TextView) headerView
				.findViewById(R.id.zhengce_title);
		cancelView.setVisibility(View.VISIBLE);
		titleView.setText(hint);
		headerView.setFocusable(true);
		headerView.setClickable(true);
		cancelView.setOnClickListener(this);
		// Header and adapter are set before the popup is created. Position 0 is the header, whose
		// item is null, which is why onItemClick checks the bean for null.
		listView.addHeaderView(headerView);
		outletAdapter = new ConsumingOutletsAdapter(this);
		listView.setAdapter(outletAdapter);
		cancelView.setVisibility(View.INVISIBLE);
		outletAdapter.setBeans(outletItems);
		outletAdapter.notifyDataSetChanged();
		listView.setOnItemClickListener(this);
		popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setFocusable(true);
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// On older Android versions, a focusable PopupWindow closes on back or on an outside touch
		// only if it has a background drawable.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
	}

	// 获取发售点列表
	private void requestOutlets() {
		String url = TaxServiceApi.queryFplgLgdcx(App.getInstance()
				.getChannelId() == null ? "" : App.getInstance().getChannelId(),
				AppUtil.getMetaData(this, "api_key"),
				OnlineApplicationActivity.selectedBean == null ? ""
						: OnlineApplicationActivity.selectedBean
								.getGSZGSWJG_J_DM(), (currentPage - 1)
						* pageSize + 1, currentPage * pageSize);
		GsonGetRequest getRequest = new GsonGetRequest<ConsumingOutletsBeanList>(
				url, ConsumingOutletsBeanList.class,
				new InvoiceReceiptActivityConsumingOutletsCallback(this));
		if (NetworkUtil.isNetworkAvailable(this)) {
			if (loadingDialog == null) {
				loadingDialog = new LoadingDialog(this, "正在加载");
			}
			loadingDialog.show();
			RequestManager.add(getRequest, this);
		} else {
			Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT)
					.show();
		}
	}

	/**
	 * Input made only of whitespace counts as blank.
	 */
	private boolean isBlank(String input) {
		if (input == null || input.trim().equals("")) {
			return true;
		}
		return false;
	}

	/**
	 * The required fields are checked in onClick before this runs. The outlet code comes from
	 * onItemClick and is null if no outlet was picked in this session.
	 */
	private void submitApplication() {
		String url = TaxServiceApi.pingJkMirror();
		String taxNumber = App.getInstance().getUserBean() == null ? ""
				: App.getInstance().getUserBean().getNSRSBH();
		String recordNo = OnlineApplicationActivity.selectedBean == null ? ""
				: OnlineApplicationActivity.selectedBean.getNSRDZDAH(); // NSRDZDAH
		String taxName = OnlineApplicationActivity.selectedBean == null ? ""
				: OnlineApplicationActivity.selectedBean.getNSRMC();
		String telephone = buyerPhoneEdit.getText().toString();
		String buyerName = buyerNameEdit.getText().toString();
		String buyerId = buyerIdEdit.getText().toString();
		GsonPostRequest postRequest = new GsonPostRequest<InvoiceReceiptSaveBean>(url,
				InvoiceReceiptSaveBean.class, new InvoiceReceiptActivitySaveCallback(this));
		HashMap<String, String> hashMap = new HashMap<String, String>();
		// The form parameters name the server-side handler and the app type, and DATA carries the
		// JSON payload.
		hashMap.put("BEANID", "boFplgDataSaveWSSQ");
		hashMap.put("APPTYPE", "2");
		String data = "";
		try {
			data = buildSubmitData(taxNumber, taxName, this.saleOutletCode,
					telephone, buyerName, buyerId, recordNo);
			hashMap.put("DATA", data);
		} catch (Exception e) {
			e.printStackTrace();
		}
		postRequest.setParams(hashMap);
		postRequest
				.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0F));
		if (NetworkUtil.isNetworkAvailable(this)) {
			if (loadingDialog == null) {
				loadingDialog = new LoadingDialog(this,
						resources.getString(R.string.yst_loading));
			}
			loadingDialog.show();
			RequestManager.add(postRequest, this);
		} else {
			MessageToast.showToast(this,
					resources.getString(R.string.check_your_net));
		}
	}

	/**
	 * Checked by the submit branch of onClick: while it is false, submission is refused with a
	 * toast.
	 */
	private boolean quantityValid = true;

	/**
	 * Serializes the header fields and every invoice type whose BS count is non-null, non-empty
	 * and not "0". ORDER_ keeps each item's 1-based position in invoiceItems. For example, BS
	 * values "3", "0", "" and "2" give two entries, with ORDER_ "1" and "4".
	 */
	public String buildSubmitData(String taxNumber, String taxName,
			String saleOutletCode, String telephone, String buyerName,
			String buyerId, String recordNo) {
		// 此处需要排除掉数量为0

		Gson gson = new Gson();
		FPLingYongMessageXGMOneSaveList model = new FPLingYongMessageXGMOneSaveList();
		model.setNSRSBH(taxNumber);
		model.setNSRMC(taxName);
		model.setFSD_DM(saleOutletCode);
		model.setGPRDH(telephone);
		model.setGPRMC(buyerName);
		model.setGPRSFZH(buyerId);
		model.setNSRDZDAH(recordNo);

		ArrayList<FPLingYongMessageXGMOneSaveList.Mx> mxs = new ArrayList<FPLingYongMessageXGMOneSaveList.Mx>();
		for (int i = 0; i < invoiceItems.size(); i++) {

			if (invoiceItems.get(i).getBS() != null) {
				if (invoiceItems.get(i).getBS().equals("")
						|| invoiceItems.get(i).getBS().equals("0")) {
					// 不做操作
				} else {
					FPLingYongMessageXGMOneSaveList.Mx bean = model.new Mx();
					bean.setFPZL_MC(invoiceItems.get(i).getFPZLMC());
					bean.setBS(invoiceItems.get(i).getBS());// 本数
					bean.setFPZL_DM(invoiceItems.get(i).getFPZL_DM());
					bean.setORDER_((i + 1) + "");// 排序
					mxs.add(bean);
				}

			}

		}
		model.setMX(mxs);
		return gson.toJson(model);
	}

	// 查询领用定额发票情况
	private void requestInvoiceList() {
		String url = TaxServiceApi.queryFplyFpzl(App.getInstance()
				.getChannelId() == null ? "" : App.getInstance().getChannelId(),
				AppUtil.getMetaData(this, "api_key"), App.getInstance()
						.getUserBean() == null ? "" : App.getInstance()
						.getUserBean().getNSRSBH());
		GsonGetRequest getRequest = new GsonGetRequest<FPLingYongZLBean>(url,
				FPLingYongZLBean.class,
				new InvoiceReceiptActivityLingYongCallback(this));
		if (NetworkUtil.isNetworkAvailable(this)) {
			if (loadingDialog == null) {
				loadingDialog = new LoadingDialog(this, "正在加载");
			}
			loadingDialog.show();
			RequestManager.add(getRequest, this);
		} else {
			Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT)
					.show();
		}
	}

	// 查询最高限额
	private void requestQuota() {
		String url = TaxServiceApi.queryFplyDefpzgxe(App.getInstance()
				.getChannelId() == null ? "" : App.getInstance().getChannelId(),
				AppUtil.getMetaData(this, "api_key"), App.getInstance()
						.getUserBean() == null ? "" : App.getInstance()
						.getUserBean().getNSRSBH());
		GsonGetRequest getRequest = new GsonGetRequest<FPLingYongZGXE>(url,
				FPLingYongZGXE.class,
				new InvoiceReceiptActivityZgxeCallback(this));
		getRequest
				.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0F));
		if (NetworkUtil.isNetworkAvailable(this)) {
			if (loadingDialog == null) {
				loadingDialog = new LoadingDialog(this,
						resources.getString(R.string.yst_loading));
			}
			loadingDialog.show();
			RequestManager.add(getRequest, this);
		} else {
			MessageToast.showToast(this,
					resources.getString(R.string.check_your_net));
		}
	}

	private void requestMaxAmount() {
		String url = TaxServiceApi.queryFplyDefpjc(App.getInstance()
				.getChannelId() == null ? "" : App.getInstance().getChannelId(),
				AppUtil.getMetaData(this, "api_key"), App.getInstance()
						.getUserBean() == null ? "" : App.getInstance()
						.getUserBean().getNSRSBH());
		GsonGetRequest getRequest = new GsonGetRequest<FPLingYongJCDE>(url,
				FPLingYongJCDE.class,
				new InvoiceReceiptActivityJcdeCallback(this));
		getRequest
				.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0F));
		if (NetworkUtil.isNetworkAvailable(this)) {
			if (loadingDialog == null) {
				loadingDialog = new LoadingDialog(this,
						resources.getString(R.string.yst_loading));
			}
			loadingDialog.show();
			RequestManager.add(getRequest, this);
		} else {
			MessageToast.showToast(this,
					resources.getString(R.string.check_your_net));
		}
	}

	/**
	 * Despite its name, builds the main list. The null checks let the lists survive a second call.
	 * Header and footer are added before setAdapter, which older ListView versions require.
	 */
	protected void initScreenHeight() {
		if (invoiceItems == null) {
			invoiceItems = new ArrayList<ResultFPLingYong>();
		}
		if (outletItems == null) {
			outletItems = new ArrayList<ConsumingOutletsBeanList.ConsumingOutletsBean>();
		}
		leftButton = (Button) this.findViewById(R.id.btn_left);
		leftButton.setOnClickListener(this);
		rightButton = (Button) this.findViewById(R.id.btn_right);
		rightButton.setOnClickListener(this);
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setBackgroundResource(R.drawable.btn_conditions_selector);
		refreshListView = (PTRListView) this
				.findViewById(R.id.ptr_listview);
		listView = (ListView) refreshListView.getRefreshableView();
		// 不允许下拉和上拉
		refreshListView.setMode(RefreshMode.DISABLED);
		headerView = getLayoutInflater().inflate(
				R.layout.activity_invoice_header, null);
		taxNumberView = (TextView) headerView.findViewById(R.id.base_can_txt1);
		taxNameView = (TextView) headerView.findViewById(R.id.base_can_txt6);
		
		saleOutletView = (TextView) headerView.findViewById(R.id.sale_point_txt);
		saleOutletView.setOnClickListener(this);
		buyerIdEdit = (EditText) headerView.findViewById(R.id.base_can_txt7);
		buyerIdEdit.setKeyListener(new BuyerIdKeyListener(this));
		buyerNameEdit = (EditText) headerView.findViewById(R.id.base_can_txt8);
		buyerPhoneEdit = (EditText) headerView.findViewById(R.id.base_can_txt9);
		dateView = (TextView) headerView.findViewById(R.id.base_date);
		dateView.setOnClickListener(this);
		// The header holds every form field, so all later input checks read views inflated here
		// rather than from the activity layout.
		listView.addHeaderView(headerView);
		footerView = getLayoutInflater().inflate(
				R.layout.activity_invoicever_foolder, null);
		Button button = (Button) footerView.findViewById(R.id.send_txt);
		button.setOnClickListener(this);
		listView.addFooterView(footerView);
		if (invoiceAdapter == null) {
			invoiceAdapter = new InvoiceReceiptAdapter(this);
			invoiceAdapter.setItems(invoiceItems);
		}
		listView.setAdapter(invoiceAdapter);
		invoiceAdapter.notifyDataSetChanged();
	}

	private DatePickerDialog datePickerDialog;

	/**
	 * The dialog is created once and reused; the chosen date is delivered to
	 * InvoiceReceiptDateSetListener.
	 */
	private void showDatePicker() {
		if (datePickerDialog == null) {
			datePickerDialog = new DatePickerDialog(this,
					new InvoiceReceiptDateSetListener(this));
		}
		datePickerDialog.show();
	}

	FPLingYongSaveDataBean saveData = null;

	/**
	 * The right button opens the change-registration screen, passing this screen's title and a
	 * business code as extras.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_left:
			finish();
			break;
		case R.id.btn_right:
			Intent intent1 = new Intent();
			intent1.setClass(this, ChangeRegistration_Activity.class);
			intent1.putExtra("titleName", "定额发票申领");
			intent1.putExtra("YWDM", "030003");// 业务代码
			startActivity(intent1);
			break;
		case R.id.sale_point_txt:
			showOutletPopup("请选择发售点名称");
			break;
		case R.id.base_date:
			showDatePicker();
			break;
		case R.id.send_txt:
			// Blocks repeat taps for 600 ms, so a double tap does not post the application twice.
			AppUtil.disableClickFor(v, 600L);
			// Checks run in order and stop at the first failure: ID, name, phone, date, outlet,
			// then quantity. For example, with all fields filled but the outlet text still the
			// placeholder, only the outlet toast is shown.
			if (isBlank(buyerIdEdit.getText().toString())) {
				Toast.makeText(this.getApplication(), "购票人员身份证不能为空",
						Toast.LENGTH_SHORT).show();
			} else if (isBlank(buyerNameEdit.getText().toString())) {
				Toast.makeText(this.getApplication(), "购票员不能为空",
						Toast.LENGTH_SHORT).show();
			} else if (isBlank(buyerPhoneEdit.getText().toString())) {
				Toast.makeText(this.getApplication(), "购票员电话不能为空",
						Toast.LENGTH_SHORT).show();
			} else if (isBlank(dateView.getText().toString())) {
				Toast.makeText(this.getApplication(), "申请日期不能为空",
						Toast.LENGTH_SHORT).show();
			} else if (saleOutletView.getText() != null
					&& (saleOutletView.getText().toString().equals("") || saleOutletView
							.getText().toString().equals("---请选择发售点名称---"))) {
				Toast.makeText(this.getApplication(), "发售点名称不能为空",
						Toast.LENGTH_SHORT).show();
			} else if (!quantityValid) {
				Toast.makeText(this.getApplication(), "输入本数不正确!",
						Toast.LENGTH_SHORT).show();
			} else {
				try {
					submitApplication();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * The empty save list is attached before any request is sent.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_all_invoice_receipt);
		saveData = new FPLingYongSaveDataBean();
		ArrayList<FPLingYongSaveDataBean.SaveData> saveList = new ArrayList<FPLingYongSaveDataBean.SaveData>();
		saveData.setSaveList(saveList);
		initTitleBar();
		initScreenHeight();
		// The five requests are sent in this order. If one throws while being built, the ones
		// after it are not sent.
		try {
			requestTaxpayerInfo();
			requestQuota();
			requestMaxAmount();
			requestInvoiceList();
			requestOutlets();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * The shared dialog is closed before the activity is torn down, so its window is not left
	 * attached to a destroyed activity.
	 */
	@Override
	protected void onDestroy() {
		if (loadingDialog != null) {
			loadingDialog.cancel();
			loadingDialog.dismiss();
		}
		super.onDestroy();
	}

	/**
	 * Closes the popup first. A null item, such as the header row, leaves the outlet name and code
	 * unchanged.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		ConsumingOutletsBean bean = (ConsumingOutletsBean) parent
				.getItemAtPosition(position);
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
		if (bean != null) {
			saleOutletView.setText(bean.getFSD_MC());
			// 获取发售点代码
			saleOutletCode = bean.getFSD_DM();
		}

	}

}
