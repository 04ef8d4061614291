/*
 * Builds an invoice requisition form inside a non-refreshing list. The header holds the buyer ID,
 * name, phone and apply-date fields, and the footer holds the submit button. onCreate first sets
 * up the title and views, then queues four GET requests in turn: taxpayer info, quota limit,
 * balance and invoice kinds. Each request is answered by its own callback class, which receives
 * this activity. All four share one loadingDialog, and each skips its request with a toast when no
 * network is available. Submit checks the four fields in order, then the copiesValid flag, and the
 * right button opens ChangeRegistration_Activity.
 */
package net.velnetix.mobile.yst.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dance.ptrlib.PTRListView;

import java.util.ArrayList;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.BaseActivity;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.adapter.InvoiceReceiptAdapter;
import net.velnetix.mobile.yst.api.TaxServiceApi;
import net.velnetix.mobile.yst.bean.FPLingYongJCDE;
import net.velnetix.mobile.yst.bean.FPLingYongSaveDataBean;
import net.velnetix.mobile.yst.bean.FPLingYongZGXE;
import net.velnetix.mobile.yst.bean.FPLingYongZLBean;
import net.velnetix.mobile.yst.bean.TaxpayersHandlingBean;
import net.velnetix.mobile.yst.net.GsonGetRequest;
import net.velnetix.mobile.yst.net.RequestManager;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.NetworkUtil;
import net.velnetix.mobile.yst.widget.DatePickerDialog;
import net.velnetix.mobile.yst.widget.LoadingDialog;
import net.velnetix.mobile.yst.widget.MessageToast;

@SuppressLint("NewApi")
public class InvoiceReceiptsActivity extends BaseActivity implements View.OnClickListener {
	private TextView titleView;
	private Button leftButton;
	private Button rightButton;
	private LinearLayout dateLayout;
	private LinearLayout salePointLayout;
	private PTRListView listView;
	private ListView contentList;
	private View headerView;
	private View footerView;
	/**
	 * Row data for adapter; it is created only while still null, so a second initScreenHeight call
	 * keeps the existing list.
	 */
	ArrayList<FPLingYongZLBean.ResultFPLingYong> resultList;
	InvoiceReceiptAdapter adapter;
	TextView headerTxt1;
	TextView headerTxt6;
	private EditText buyerIdInput;
	private EditText buyerNameInput;
	private EditText buyerPhoneInput;
	TextView applyDateView;
	private DatePickerDialog datePickerDialog;
	private View titleBar;
	/**
	 * Read from the "yw_dm" extra and forwarded unchanged as "YWDM" when the right button opens
	 * ChangeRegistration_Activity.
	 */
	private String ywCode;
	/**
	 * One dialog shared by all four loads: whichever load runs first creates it, so its text comes
	 * from that method; in onCreate that is loadTaxpayerInfo with R.string.yst_loading.
	 */
	LoadingDialog loadingDialog;
	/*
	 * 发票领用暂存修改出的数据
	 */
	FPLingYongSaveDataBean saveData = null;
	
	String defaultText = "";

	double amountOne = 0;
	double amountTwo = 0;
	double amountThree = 0;

	/**
	 * Starts true; when false, submit shows the wrong-copies toast, but only after all four blank
	 * checks have passed.
	 */
	private boolean copiesValid = true;

	/**
	 * Requires the launching intent to carry extras, because getExtras() is read without a null
	 * check before "yw_dm" is taken.
	 */
	protected void initScreenHeight() {
		if (resultList == null) {
			resultList = new ArrayList<FPLingYongZLBean.ResultFPLingYong>();
		}
		this.ywCode = getIntent().getExtras().getString("yw_dm");

		leftButton = (Button) findViewById(R.id.btn_left);
		leftButton.setOnClickListener(this);

		rightButton = (Button) findViewById(R.id.btn_right);
		rightButton.setOnClickListener(this);
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setBackgroundResource(R.drawable.btn_conditions_selector);
		
		listView = (PTRListView) findViewById(R.id.ptr_listview);
		contentList = (ListView) listView.getRefreshableView();
		// Pull-to-refresh is turned off, so the wrapped ListView behaves as a plain scrolling
		// form.
		listView.setMode(com.dance.ptrlib.RefreshMode.DISABLED);

		headerView = (View) getLayoutInflater().inflate(
				R.layout.activity_invoice_header, null);
		headerTxt1 = (TextView) headerView.findViewById(R.id.base_can_txt1);
		headerTxt6 = (TextView) headerView.findViewById(R.id.base_can_txt6);
		dateLayout = (LinearLayout) headerView
				.findViewById(R.id.base_date_layout);
		dateLayout.setVisibility(View.VISIBLE);
		salePointLayout = (LinearLayout) headerView
				.findViewById(R.id.sale_point_layout);
		salePointLayout.setVisibility(View.GONE);// 默认不显示销售点
		
		buyerIdInput = (EditText) headerView.findViewById(R.id.base_can_txt7);
		buyerIdInput.setKeyListener(new BuyerIdKeyListener(InvoiceReceiptsActivity.this));
		buyerNameInput = (EditText) headerView.findViewById(R.id.base_can_txt8);
		buyerPhoneInput = (EditText) headerView.findViewById(R.id.base_can_txt9);
		applyDateView = (TextView) headerView.findViewById(R.id.base_date);
		applyDateView.setOnClickListener(this);
		// Header and footer are added before the adapter is set, because older ListView versions
		// throw if a header is added after setAdapter.
		contentList.addHeaderView(headerView);

		footerView = (View) getLayoutInflater().inflate(
				R.layout.activity_invoicever_foolder, null);

		Button commitButton = (Button) footerView
				.findViewById(R.id.send_txt);
		commitButton.setOnClickListener(this);
		contentList.addFooterView(footerView);

		// The adapter is built once and given resultList; notifying right after setAdapter draws
		// the header and footer even while the list is empty.
		if (adapter == null) {
			adapter = new InvoiceReceiptAdapter(this);
			adapter.setItems(resultList);
		}
		contentList.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	private void initTitleBar() {
		titleBar = (View) findViewById(R.id.inc_title);
		titleBar.setVisibility(View.VISIBLE);
		titleView = (TextView) findViewById(R.id.txt_title);
		titleView.setText("发票领用");
	}

	/**
	 * Treats null and whitespace-only text as blank: "  " trims to "" and returns true, while " a
	 * " returns false.
	 */
	private boolean isBlank(String spaceStr) {
		if (spaceStr == null || spaceStr.trim().equals(""))
			return true;
		return false;
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.btn_right://条件查询
			//跳转到“变更登记”
			Intent intent = new Intent();
			intent.setClass(InvoiceReceiptsActivity.this, ChangeRegistration_Activity.class);
			intent.putExtra("titleName", "发票领用");
			intent.putExtra("YWDM", ywCode);
			startActivity(intent);
			break;
		case R.id.base_date:
			showDatePicker();
			break;
		case R.id.send_txt:
			// Called before any check, so it also applies to taps that stop at a failed check
			// below.
			AppUtil.disableClickFor(arg0, 600L);
			// Checks run in form order and return at the first blank field, so a tap shows only
			// one toast; for example, an empty ID and an empty name show only the ID message.
			if(isBlank(buyerIdInput.getText().toString())){
				Toast.makeText(this.getApplication(), "购票人员身份证不能为空", Toast.LENGTH_SHORT).show();
				return;
			}
			if(isBlank(buyerNameInput.getText().toString())){
				Toast.makeText(this.getApplication(), "购票员不能为空", Toast.LENGTH_SHORT).show();
				return;
			}
			if(isBlank(buyerPhoneInput.getText().toString())){
				Toast.makeText(this.getApplication(), "购票员电话不能为空", Toast.LENGTH_SHORT).show();
				return;
			}
			if(isBlank(applyDateView.getText().toString())){
				Toast.makeText(this.getApplication(), "申请日期不能为空", Toast.LENGTH_SHORT).show();
				return;
			}
			if (!copiesValid  ) {
				Toast.makeText(this.getApplication(), "输入本数不正确!", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.btn_left:
			finish();
			break;
		}
	}

	/**
	 * Built on first use and reused afterwards, so the date listener holding this activity is
	 * created only once.
	 */
	private void showDatePicker() {
		if (datePickerDialog == null) {
			datePickerDialog = new DatePickerDialog(this,
					new InvoiceReceiptsDateListener(this));
		}
		datePickerDialog.show();
	}
	/**
	 * 获取主体税务人员信息
	 */
	private void loadTaxpayerInfo(){
		// A null channel id or a null user bean falls back to "", so the URL builder never
		// receives null for the channel id or NSRSBH arguments.
		String url = TaxServiceApi.queryNsrAndJbrxxWssq(
				App.getInstance().getChannelId() == null?"":App.getInstance().getChannelId(),
				AppUtil.getMetaData(this, "api_key"),
				App.getInstance().getUserBean() == null?"":App.getInstance().getUserBean().getNSRSBH()
		);
		GsonGetRequest<TaxpayersHandlingBean> request = new GsonGetRequest<TaxpayersHandlingBean>(url, TaxpayersHandlingBean.class,
				new InvoiceReceiptsTaxpayerCallback(this));
		//设置超时时间，连接重试
		request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(20000, 1, 1.0f));
		// With no network the request is never queued and the dialog is never shown, so nothing is
		// left waiting on a callback.
		if(NetworkUtil.isNetworkAvailable(this)){
			if(loadingDialog == null){
				loadingDialog = new LoadingDialog(InvoiceReceiptsActivity.this, getResources().getString(R.string.yst_loading));
			}
			loadingDialog.show();
			RequestManager.add(request, this);
		}else{
			MessageToast.showToast(this, getResources().getString(R.string.check_your_net));
		}
	}
	/**
	 * 获取发票种类
	 */
	private void loadInvoiceList(){
		String url = TaxServiceApi.queryFplyFpzl(
				App.getInstance().getChannelId() == null?"":App.getInstance().getChannelId(),
				AppUtil.getMetaData(this, "api_key"),
				App.getInstance().getUserBean() == null?"":App.getInstance().getUserBean().getNSRSBH()
		);
		// No retry policy is set here, so this request keeps whatever GsonGetRequest or Volley
		// applies by default.
		GsonGetRequest<FPLingYongZLBean> request = new GsonGetRequest<FPLingYongZLBean>(url, FPLingYongZLBean.class,
				new InvoiceReceiptsListCallback(this));
		if(NetworkUtil.isNetworkAvailable(this)){
			if(loadingDialog == null){
				// This text is used only if this method creates the shared dialog; in onCreate it
				// runs last, so the dialog already exists by then.
				loadingDialog = new LoadingDialog(this, "正在加载");
			}
			loadingDialog.show();
			RequestManager.add(request, this);
		}else{
			Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * 获取限额
	 */
	private void loadQuotaLimit(){
		String url = TaxServiceApi.queryFplyDefpzgxe(
				App.getInstance().getChannelId() == null?"":App.getInstance().getChannelId(),
				AppUtil.getMetaData(this, "api_key"),
				App.getInstance().getUserBean() == null?"":App.getInstance().getUserBean().getNSRSBH()
		);
		GsonGetRequest<FPLingYongZGXE> request = new GsonGetRequest<FPLingYongZGXE>(url, FPLingYongZGXE.class,
				new InvoiceReceiptsZgxeCallback(this));
		//设置超时时间，连接重试
		request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(10000, 1, 1.0f));
		if(NetworkUtil.isNetworkAvailable(this)){
			if(loadingDialog == null){
				loadingDialog = new LoadingDialog(InvoiceReceiptsActivity.this, getResources().getString(R.string.yst_loading));
			}
			loadingDialog.show();
			RequestManager.add(request, this);
		}else{
			MessageToast.showToast(this, getResources().getString(R.string.check_your_net));
		}
	}
	/**
	 * 获取结存数据
	 */
	private void loadBalance(){
		String url = TaxServiceApi.queryFplyDefpjc(
				App.getInstance().getChannelId() == null?"":App.getInstance().getChannelId(),
				AppUtil.getMetaData(this, "api_key"),
				App.getInstance().getUserBean() == null?"":App.getInstance().getUserBean().getNSRSBH()
		);
		GsonGetRequest<FPLingYongJCDE> request = new GsonGetRequest<FPLingYongJCDE>(url, FPLingYongJCDE.class,
				new InvoiceReceiptsJcdeCallback(this));
		//设置超时时间，连接重试
		request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(10000, 1, 1.0f));
		if(NetworkUtil.isNetworkAvailable(this)){
			if(loadingDialog == null){
				loadingDialog = new LoadingDialog(InvoiceReceiptsActivity.this, getResources().getString(R.string.yst_loading));
			}
			loadingDialog.show();
			RequestManager.add(request, this);
		}else{
			MessageToast.showToast(this, getResources().getString(R.string.check_your_net));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_all_invoice_receipt);
		// saveData receives an empty save list before anything else runs, so it is non-null from
		// creation on.
		saveData = new FPLingYongSaveDataBean();
		ArrayList<FPLingYongSaveDataBean.SaveData> saveList = new ArrayList<FPLingYongSaveDataBean.SaveData>();
		saveData.setSaveList(saveList);
		initTitleBar();
		// The views and adapter are in place before any request is queued.
		initScreenHeight();
		// The four loads run in this order; an exception in one skips every load after it and is
		// only printed.
		try {
			//获取主体税务人员信息
			loadTaxpayerInfo();
			//获取限额
			loadQuotaLimit();
			//获取结存数据
			loadBalance();
			//获取发票种类
			loadInvoiceList();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		// The dialog is cancelled and dismissed before super.onDestroy, so it does not outlive the
		// activity's window.
		if(loadingDialog != null){
			loadingDialog.cancel();
			loadingDialog.dismiss();
		}
		super.onDestroy();
	}

	
}
