/*
 * Runs a form screen that gathers one invoice record and posts it as JSON, filling its pick-lists
 * from server lookups. On create it sets the default invoice date range to the current month and
 * fires two GET requests, one for taxpayer details and one for the issuance-situation list; each
 * response goes to a callback object built with this activity. Tapping a pick field sets the
 * shared `type`, which later tells onItemClick which field and code to fill from the popup list.
 * The selected category code feeds the name lookup, and the selected name's `lrrq` then limits how
 * applyMonth sets the dates.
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

import com.dance.ptrlib.PTRListView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.BaseActivity;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.adapter.ProjectAdapter;
import net.velnetix.mobile.yst.api.TaxServiceApi;
import net.velnetix.mobile.yst.bean.BasicInfoBean;
import net.velnetix.mobile.yst.bean.ChangeProgectBean;
import net.velnetix.mobile.yst.bean.FPYanJiuMessageXGMOneSaveList;
import net.velnetix.mobile.yst.bean.FPYanJiuMessageXGMOneSaveList.Mx;
import net.velnetix.mobile.yst.bean.FPYanJiuSaveDataBean;
import net.velnetix.mobile.yst.bean.FPYanJiuSaveDataBean.SaveData;
import net.velnetix.mobile.yst.bean.FPYanjiuKJBean;
import net.velnetix.mobile.yst.bean.FPYanjiuNameBean;
import net.velnetix.mobile.yst.bean.FPYanjiuZLBean;
import net.velnetix.mobile.yst.bean.TaxpayersHandlingBean;
import net.velnetix.mobile.yst.net.GsonGetRequest;
import net.velnetix.mobile.yst.net.GsonPostRequest;
import net.velnetix.mobile.yst.net.RequestManager;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.NetworkUtil;
import net.velnetix.mobile.yst.widget.DatePickerDialog;
import net.velnetix.mobile.yst.widget.LoadingDialog;
import net.velnetix.mobile.yst.widget.MessageToast;

//定额发票验旧
@SuppressLint("NewApi")
public class Verification_Activity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	private TextView titleText;
	private Button btnLeft, btnRight;

	/**
	 * base6Text is sent as SQR and must not be blank; base5Text is sent as SQRQ.
	 */
	TextView base1Text, base5Text, base6Text;
	private TextView invoiceTypeText,invoiceCodeText;
	TextView invoiceEndNumberText,kjText,invoiceBeginDateText,
			invoiceEndDateText,yearText,shouldTaxText;
	EditText invoiceNumText,invoiceNumberText,amountText;
	/**
	 * zlBean, nameBean and kjBean are read by the build*Project methods and onItemClick, and must
	 * be loaded before their lists are shown.
	 */
	TaxpayersHandlingBean taxpayerBean;
	FPYanjiuZLBean zlBean;
	FPYanjiuNameBean nameBean;
	FPYanjiuKJBean kjBean;

	/**
	 * 传入的业务代码
	 */
	private String YWDM;
	private int kjIndex = 0;
	/**
	 * Holds 2, 3 or 5 to say which pick field the open popup list belongs to; onClick sets it
	 * before the list is requested and onItemClick reads it.
	 */
	private int type = 1;
	/**
	 * Code of the chosen issuance-situation entry; buildRequestJson joins it to the shown text
	 * with "__".
	 */
	String FPKJQK_DM;
	/**
	 * 自定义日期选择对话框
	 */
	private DatePickerDialog accountDialog;
	private DatePickerDialog monthDialog;
	/**
	 * Set by showDatePicker: true when opened from the begin-date field, false from the end-date
	 * field, because both fields share one dialog.
	 */
	boolean isMonthMode = true;// 是否为开票日期起

	String fs, fpQh, fpZh, fpMe;
	/**
	 * A yyyy-MM string taken from the chosen invoice-name entry. When it is non-empty, applyMonth
	 * will not let the range start in an earlier month.
	 */
	private String lrrq;
	/**
	 * Backs the popup list and is reused across popups; its order must match the bean's result
	 * list so that a tapped position maps back to the right entry.
	 */
	private ArrayList<ChangeProgectBean> projects;
	private ProjectAdapter projectAdapter;
	private PopupWindow popup;


	/**
	 * Category code of the chosen type; stays "" until a category is picked and is passed to
	 * requestFPNames as the filter.
	 */
	String fpZlDm = "";
	double zes = 0.0;
	double se = 0.0;
	double taxRate = 0.0;
	String applyData = "";

	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	private SimpleDateFormat ym = new SimpleDateFormat("yyyy-MM");
	/**
	 * Zero-based month, as Calendar gives it; both values seed the picker and are updated by
	 * applyMonth.
	 */
	int currentYear = Calendar.getInstance().get(Calendar.YEAR);
	int currentMonth = Calendar.getInstance().get(Calendar.MONTH);
	/**
	 * Created in onCreate with an empty list so the cancel branch of onClick can read getSaveList
	 * without a null bean.
	 */
	FPYanJiuSaveDataBean saveDataBean = null;
	LoadingDialog loadingDialog;
	/**
	 * 标题栏
	 */
	private View incTitle;

	@SuppressWarnings("unchecked")
	private void sendRequest(com.android.volley.Request<?> request) {
		if (NetworkUtil.isNetworkAvailable(this)) {
			if (loadingDialog == null) {
				loadingDialog = new LoadingDialog(this, getResources().getString(R.string.yst_loading));
			}
			loadingDialog.show();
			RequestManager.add(request, this);
		} else {
			Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT).show();
		}
	}

	@SuppressWarnings("unused")
	private void showProjectPopup(String le, int flag) {
		View nptrView = this.getLayoutInflater().inflate(R.layout.nptr_listview, null);
		PTRListView layout2 = (PTRListView) nptrView.findViewById(R.id.ptr_listview);
		layout2.setBackgroundResource(R.color.white);
		layout2.setMode(com.dance.ptrlib.RefreshMode.DISABLED);
		ListView listView = layout2.getRefreshableView();
		View layout = this.getLayoutInflater().inflate(R.layout.change_project, null);
		TextView cancel = (TextView) layout.findViewById(R.id.cancel);
		TextView title = (TextView) layout.findViewById(R.id.zhengce_title);

		cancel.setVisibility(View.VISIBLE);
		title.setText(le);
		layout.setFocusable(true);
		layout.setClickable(true);
		cancel.setOnClickListener(this);
		listView.addHeaderView(layout);
		projectAdapter = new ProjectAdapter(this);
		listView.setAdapter(projectAdapter);

		if (null == projects) {
			projects = new ArrayList<ChangeProgectBean>();
		}
		// Clearing first makes the size==0 check in each build* method pass, so the list is always
		// rebuilt from the current bean. Any other flag leaves it empty.
		projects.clear();
		if (flag == 2) {
			projects = buildZLProject();
			cancel.setVisibility(View.INVISIBLE);
		} else if (flag == 3) {
			projects = buildNameProject();
			cancel.setVisibility(View.INVISIBLE);
		} else if (flag == 5) {
			projects = buildKjProject();
			cancel.setVisibility(View.INVISIBLE);
		}

		projectAdapter.setProjects(projects);
		projectAdapter.notifyDataSetChanged();

		// Row taps go to onItemClick, which converts the position by subtracting 2 and clamping at
		// 0.
		listView.setOnItemClickListener(this);
		popup = new PopupWindow(nptrView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		popup.setFocusable(true);
		popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// 设置点击窗口外边窗口消失
		popup.setBackgroundDrawable(new BitmapDrawable());

	}

	private void showDatePicker(boolean isDateMode) {
		// Opens the dialog at currentYear/currentMonth, so it shows the month applyMonth last set.
		isMonthMode = isDateMode;
		// 日期选择对话框,按月、按日查询
		if (null == monthDialog)
			monthDialog = new DatePickerDialog(this, new InvoiceDatePickListener(this));
		monthDialog.show();
		monthDialog.setYearAndMonthEnabled(false);
		monthDialog.setDate(currentYear, currentMonth);
	}

	/**
	 * Fills the begin, end and year fields for a zero-based month. The begin date is day one. The
	 * end date is today for the current month, otherwise the last day of that month. If `lrrq` is
	 * set and the chosen month is not after lrrq's month, the range moves to lrrq's month instead.
	 * Example: with lrrq at month index 5 of year Y, picking index 3 of Y gives a begin of lrrq's
	 * raw text and an end at month 5's last day; picking index 7 covers month 7.
	 */
	void applyMonth(int year, int month) {
		if (lrrq == null || lrrq.equals("")) {
			Calendar cal1 = Calendar.getInstance();
			cal1.set(Calendar.YEAR, year);
			cal1.set(Calendar.MONTH, month);
			cal1.set(Calendar.DAY_OF_MONTH, cal1.getActualMinimum(Calendar.DAY_OF_MONTH));
			invoiceBeginDateText.setText(sdf.format(cal1.getTime()));

			Calendar cal2 = Calendar.getInstance();
			// Cleared so the formatted value depends only on the fields set below.
			cal2.clear();
			cal2.set(Calendar.YEAR, year);
			cal2.set(Calendar.MONTH, month);
			// In the current month the end date stops at today rather than the month's last day.
			if (year == Calendar.getInstance().get(Calendar.YEAR) && month == Calendar.getInstance().get(Calendar.MONTH)) {
				cal2.set(Calendar.DAY_OF_MONTH, Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
			} else {
				cal2.set(Calendar.DAY_OF_MONTH, cal2.getActualMaximum(Calendar.DAY_OF_MONTH));
			}
			currentYear = year;
			currentMonth = month;
			invoiceEndDateText.setText(sdf.format(cal2.getTime()));
			yearText.setText(ym.format(cal2.getTime()));
		} else {
			try {
				// Only a yyyy-MM text parses; on ParseException the catch leaves all three fields
				// unchanged.
				Date datenow = ym.parse(lrrq);
				Calendar cal = Calendar.getInstance();
				cal.setTime(datenow);
				// The case where lrrq's year is later than the chosen year: the chosen month is
				// earlier, so the range is pinned to lrrq's month.
				if (null != datenow && cal.get(Calendar.YEAR) > year) {
					// Shows lrrq's raw yyyy-MM text, with no day part, as the begin date.
					invoiceBeginDateText.setText(lrrq);
					Calendar cal1 = Calendar.getInstance();
					cal1.clear();
					cal1.set(Calendar.YEAR, cal.get(Calendar.YEAR));
					cal1.set(Calendar.MONTH, cal.get(Calendar.MONTH));
					if (cal.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)
							&& cal.get(Calendar.MONTH) == Calendar.getInstance().get(Calendar.MONTH)) {
						cal1.set(Calendar.DAY_OF_MONTH, Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
					} else {
						cal1.set(Calendar.DAY_OF_MONTH, cal1.getActualMaximum(Calendar.DAY_OF_MONTH));
					}
					currentYear = cal.get(Calendar.YEAR);
					currentMonth = cal.get(Calendar.MONTH);
					invoiceEndDateText.setText(sdf.format(cal1.getTime()));
					yearText.setText(ym.format(cal1.getTime()));
				} else if (null != datenow && cal.get(Calendar.YEAR) == year && cal.get(Calendar.MONTH) >= month) {
					invoiceBeginDateText.setText(lrrq);
					Calendar cal1 = Calendar.getInstance();
					cal1.clear();
					cal1.set(Calendar.YEAR, cal.get(Calendar.YEAR));
					cal1.set(Calendar.MONTH, cal.get(Calendar.MONTH));
					if (cal.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)
							&& cal.get(Calendar.MONTH) == Calendar.getInstance().get(Calendar.MONTH)) {
						cal1.set(Calendar.DAY_OF_MONTH, Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
					} else {
						cal1.set(Calendar.DAY_OF_MONTH, cal1.getActualMaximum(Calendar.DAY_OF_MONTH));
					}
					currentYear = cal.get(Calendar.YEAR);
					currentMonth = cal.get(Calendar.MONTH);
					invoiceEndDateText.setText(sdf.format(cal1.getTime()));
					yearText.setText(ym.format(cal1.getTime()));
				} else {
					Calendar cal1 = Calendar.getInstance();
					cal1.set(Calendar.YEAR, year);
					cal1.set(Calendar.MONTH, month);
					cal1.set(Calendar.DAY_OF_MONTH, cal1.getActualMinimum(Calendar.DAY_OF_MONTH));
					invoiceBeginDateText.setText(sdf.format(cal1.getTime()));

					Calendar cal2 = Calendar.getInstance();
					cal2.clear();
					cal2.set(Calendar.YEAR, year);
					cal2.set(Calendar.MONTH, month);
					if (year == Calendar.getInstance().get(Calendar.YEAR)
							&& month == Calendar.getInstance().get(Calendar.MONTH)) {
						cal2.set(Calendar.DAY_OF_MONTH, Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
					} else {
						cal2.set(Calendar.DAY_OF_MONTH, cal2.getActualMaximum(Calendar.DAY_OF_MONTH));
					}
					currentYear = year;
					currentMonth = month;
					invoiceEndDateText.setText(sdf.format(cal2.getTime()));
					yearText.setText(ym.format(cal2.getTime()));
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * showProjectPopup must run first because it creates the `popup` shown here.
	 */
	final void showProjectList(String title, int i) {
		showProjectPopup(title, i);
		popup.showAsDropDown(incTitle);

	}

	private void initScreenHeight() {

		// 全局的Title栏
		incTitle = (View) findViewById(R.id.inc_title);
		incTitle.setVisibility(View.VISIBLE);
		titleText = (TextView) findViewById(R.id.txt_title);
		titleText.setText("定额发票验旧");

	}

	/**
	 * Treats null and whitespace-only text as blank.
	 */
	private boolean isBlank(String text) {

		return text == null || text.trim().equals("");
	}

	/**
	 * 请求纳税人信息
	 */
	private void postTaxpayer() {
		// A missing channel id is sent as ""; the key is read via AppUtil.getMetaData under
		// "api_key".
		String channelId = App.getInstance().getChannelId();
		channelId = channelId == null ? "" : channelId;
		String channelKey = AppUtil.getMetaData(this, "api_key");
		// With no logged-in user the taxpayer id is sent as "".
		String nsrsbh = App.getInstance().getUserBean() == null ? ""
				: App.getInstance().getUserBean().getNSRSBH();
		String url = TaxServiceApi.queryNsrAndJbrxxWssq(channelId, channelKey,
				nsrsbh);
		GsonGetRequest<TaxpayersHandlingBean> gsonRequest = new GsonGetRequest<TaxpayersHandlingBean>(
				url, TaxpayersHandlingBean.class, new VerificationTaxpayerInfoCallback(
						this));
		// Volley policy: 10 s timeout, one retry, backoff multiplier 1.0.
		gsonRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(10 * 1000, 1, 1.0f));
		if (NetworkUtil.isNetworkAvailable(this)) {
			// The loading dialog is shared by all requests; whichever method first creates it
			// fixes its text.
			if (null == loadingDialog) {
				loadingDialog = new LoadingDialog(this, resources
						.getString(R.string.yst_loading));
			}
			loadingDialog.show();
			RequestManager.add(gsonRequest, this);
		} else {
			MessageToast.showToast(this,resources.getString(R.string.check_your_net));
		}
	}

	/**
	 * 请求发票名称
	 */
	private void requestFPNames(String fpZlDm) {
		String channelId = App.getInstance().getChannelId();
		channelId = channelId == null ? "" : channelId;
		String channelKey = AppUtil.getMetaData(this, "api_key");
		String nsrsbh = App.getInstance().getUserBean() == null ? ""
				: App.getInstance().getUserBean().getNSRSBH();
		String url = TaxServiceApi.queryFpNameWssq(channelId,channelKey, nsrsbh, fpZlDm);
		GsonGetRequest<FPYanjiuNameBean> gsonRequest = new GsonGetRequest<FPYanjiuNameBean>(url, FPYanjiuNameBean.class,new InvoiceNameCallback(this));

		if (NetworkUtil.isNetworkAvailable(this)) {
			if (loadingDialog == null) {
				loadingDialog = new LoadingDialog(this, "正在加载");
			}
			loadingDialog.show();
			RequestManager.add(gsonRequest, this);
		} else {
			Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 提交
	 */
	private void submitInvoice() {

		String url = TaxServiceApi.pingJkMirror();

		String swjgDm = OnlineApplicationActivity.selectedBean == null ? ""
				: OnlineApplicationActivity.selectedBean.getGSZGSWJG_J_DM();
		String nsrsbh = App.getInstance().getUserBean() == null ? ""
				: App.getInstance().getUserBean().getNSRSBH();
		String nsrmc = OnlineApplicationActivity.selectedBean == null ? ""
				: OnlineApplicationActivity.selectedBean.getNSRMC();
		String OPRT_TYPE = "ADD";

		String YWDM = this.YWDM;
		String SQR = base6Text.getText().toString();
		String SQRQ = base5Text.getText().toString();

		GsonPostRequest<BasicInfoBean> postRequest = new GsonPostRequest<BasicInfoBean>(url,
				BasicInfoBean.class, new VerificationSaveInfoCallback(this));

		// 获得请求参数
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("BEANID", "boFpyjSaveWssqDataWssq");
		params.put("APPTYPE", "2");
		// If building the JSON throws, DATA is left out but the request is still sent.
		try {
			String jsonString = buildRequestJson(nsrsbh, swjgDm, nsrmc,
					OPRT_TYPE, YWDM, SQR, SQRQ);// 组装数据
			params.put("DATA", jsonString);
		} catch (Exception e) {
			e.printStackTrace();
		}
		postRequest.setParams(params);
		// 20 s timeout with one retry, longer than the 10 s used for the taxpayer lookup.
		postRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(20000, 1, 1.0f));

		sendRequest(postRequest);

	}

	// 请求发票种类
	private void requestFPCategory() {
		String channelId = App.getInstance().getChannelId();
		channelId = channelId == null ? "" : channelId;
		String channelKey = AppUtil.getMetaData(this, "api_key");
		String nsrsbh = App.getInstance().getUserBean() == null ? ""
				: App.getInstance().getUserBean().getNSRSBH();
		String url = TaxServiceApi.queryWyjZzsfpByNsrsbh(channelId,channelKey, nsrsbh);
		GsonGetRequest<FPYanjiuZLBean> gsonRequest2 = new GsonGetRequest<FPYanjiuZLBean>(
				url, FPYanjiuZLBean.class, new InvoiceCategoryCallback(this));

		if (NetworkUtil.isNetworkAvailable(this)) {
			if (loadingDialog == null) {
				loadingDialog = new LoadingDialog(this, "正在加载");
			}
			loadingDialog.show();
			RequestManager.add(gsonRequest2, this);
		} else {
			Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT).show();
		}

	}

	// 请求发票开具情况
	private void requestFPCategory2() {
		String channelId = App.getInstance().getChannelId();
		channelId = channelId == null ? "" : channelId;
		String channelKey = AppUtil.getMetaData(this, "api_key");
		String url = TaxServiceApi.queryFpkjqkWssq(channelId,channelKey);
		GsonGetRequest<FPYanjiuKJBean> gsonRequest2 = new GsonGetRequest<FPYanjiuKJBean>(url, FPYanjiuKJBean.class, new InvoiceProjectCallback(this));
		if (NetworkUtil.isNetworkAvailable(this)) {
			if (loadingDialog == null) {
				loadingDialog = new LoadingDialog(this, "正在加载");
			}
			loadingDialog.show();
			RequestManager.add(gsonRequest2, this);
		} else {
			Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Fills the list only when it is empty, keeping the result order. `+ ""` turns a null name
	 * into the text "null" instead of failing.
	 */
	private ArrayList<ChangeProgectBean> buildZLProject() {
		if (projects.size() == 0) {
			ArrayList<FPYanjiuZLBean.ResultFPYanJiu> zlResult = zlBean.getData().getResult();
			for (int i = 0; i < zlResult.size(); i++) {
				ChangeProgectBean pro = new ChangeProgectBean();
				pro.setXM_MC(zlResult.get(i).getFPZLMC() + "");
				projects.add(pro);
			}
		}
		return projects;

	}

	private ArrayList<ChangeProgectBean> buildNameProject() {
		if (projects.size() == 0) {
			ArrayList<FPYanjiuNameBean.ResultFPYanJiu> nameResult = nameBean.getData()
					.getResult();
			for (int i = 0; i < nameResult.size(); i++) {
				ChangeProgectBean pro = new ChangeProgectBean();
				pro.setXM_MC(nameResult.get(i).getFP_MC() + "");
				projects.add(pro);
			}
		}
		return projects;

	}

	private ArrayList<ChangeProgectBean> buildKjProject() {
		if (projects.size() == 0) {
			ArrayList<FPYanjiuKJBean.ResultFPYanJiu> kjResult = kjBean.getData()
					.getResult();
			for (int i = 0; i < kjResult.size(); i++) {
				ChangeProgectBean pro = new ChangeProgectBean();
				pro.setXM_MC(kjResult.get(i).getFPKJQKMC() + "");
				projects.add(pro);
			}
		}

		return projects;

	}

	/**
	 * Uses its own dialog instance, separate from monthDialog, and sets yearText through
	 * YearMonthPickListener.
	 */
	private void showAccountDialog() {
		if (null == accountDialog)
			accountDialog = new DatePickerDialog(this,
					new YearMonthPickListener(this));
		accountDialog.show();
		accountDialog.setDayVisible(false);
	}

	/**
	 * Builds one header object with exactly one detail row (ORDER_ "1"). Each coded field is code
	 * + "__" + shown text: a category code "A1" with the text "B" gives "A1__B". A null code
	 * produces the text "null" before the "__".
	 */
	public String buildRequestJson(String nsrsbh, String swjgDm, String nsrmc,
			String OPRT_TYPE, String YWDM, String SQR, String SQRQ) {
		com.google.gson.Gson gson = new com.google.gson.Gson();
		FPYanJiuMessageXGMOneSaveList fpbean = new FPYanJiuMessageXGMOneSaveList();
		fpbean.setNSRSBH(nsrsbh);
		fpbean.setSWJG_DM(swjgDm);
		fpbean.setNSRMC(nsrmc);
		fpbean.setOPRT_TYPE(OPRT_TYPE);
		fpbean.setYWDM(YWDM);
		fpbean.setSQR(SQR);
		fpbean.setSQRQ(SQRQ);
		ArrayList<Mx> mx = new ArrayList<FPYanJiuMessageXGMOneSaveList.Mx>();

		Mx mxbean = new Mx(fpbean);
		mxbean.setZZHM(invoiceEndNumberText.getText().toString());// 终止号码
		mxbean.setFS(invoiceNumText.getText().toString());// 份数
		mxbean.setSE(shouldTaxText.getText().toString());// 税额
		mxbean.setKPRQ_Q(invoiceBeginDateText.getText().toString());// 开票日期起
		mxbean.setFPZL_DM(fpZlDm + "__" + invoiceTypeText.getText().toString());// 发票种类
		mxbean.setFP_DM(fpDm + "__" + invoiceCodeText.getText().toString());// 发票代码
		mxbean.setQSHM(invoiceNumberText.getText().toString());// 起始号码
		mxbean.setFPKJQK(FPKJQK_DM + "__" + kjText.getText().toString());// 开具情况
		mxbean.setJE(amountText.getText().toString());// 金额
		mxbean.setKPRQ_Z(invoiceEndDateText.getText().toString());// 开票日期止
		mxbean.setORDER_("1");// 排序
		mx.add(mxbean);

		fpbean.setMx(mx);
		return gson.toJson(fpbean);
	}

	/**
	 * Code of the chosen invoice-name entry, used in the FP_DM field of the request.
	 */
	private String fpDm;

	protected void initView() {
		// The launching intent must carry extras, because getExtras() is used without a null
		// check.
		YWDM = this.getIntent().getExtras().getString("yw_dm");
		btnLeft = (Button) findViewById(R.id.btn_left);
		btnLeft.setOnClickListener(this);

		btnRight = (Button) findViewById(R.id.btn_right);
		btnRight.setOnClickListener(this);
		btnRight.setVisibility(View.VISIBLE);
		btnRight.setBackgroundResource(R.drawable.btn_conditions_selector);
		
		base1Text = (TextView) findViewById(R.id.base_can_txt1);
		base5Text = (TextView) findViewById(R.id.base_can_txt5);
		base6Text = (TextView) findViewById(R.id.base_can_etx6);

		Button send = (Button) findViewById(R.id.send_txt);
		send.setOnClickListener(this);

		invoiceTypeText = (TextView) findViewById(R.id.base_can_txt11);
		invoiceTypeText.setOnClickListener(this);
		invoiceCodeText = (TextView) findViewById(R.id.base_can_txt12);
		invoiceCodeText.setOnClickListener(this);
		invoiceNumText = (EditText) findViewById(R.id.base_can_txt13);
		// The count field gets both a focus listener and a text watcher; the amount field gets
		// TaxRateWatcher below.
		invoiceNumText.setOnFocusChangeListener(new CountFocusListener(this));
		invoiceNumText.addTextChangedListener(new CountTextWatcher(this));

		invoiceNumberText = (EditText) findViewById(R.id.base_can_txt14);
		invoiceNumberText.setOnFocusChangeListener(new NumberRangeFocusListener(this));
		invoiceEndNumberText = (TextView) findViewById(R.id.base_can_txt15);
		
		kjText = (TextView) findViewById(R.id.base_can_txt16);
		kjText.setOnClickListener(this);
		invoiceBeginDateText = (TextView) findViewById(R.id.base_can_txt17);
		invoiceBeginDateText.setOnClickListener(this);
		invoiceEndDateText = (TextView) findViewById(R.id.base_can_txt18);
		invoiceEndDateText.setOnClickListener(this);
		yearText = (TextView) findViewById(R.id.base_can_txt21);
		yearText.setOnClickListener(this);
		amountText = (EditText) findViewById(R.id.base_can_txt19);
		shouldTaxText = (TextView) findViewById(R.id.base_can_txt20);
		amountText.addTextChangedListener(new TaxRateWatcher(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_left:
			finish();
			break;
		case R.id.btn_right:
			Intent newIntent = new Intent();
			// Opens ChangeRegistration_Activity with a fixed title and this screen's business
			// code.
			newIntent.setClass(Verification_Activity.this, ChangeRegistration_Activity.class);
			newIntent.putExtra("titleName", "发票验旧");
			newIntent.putExtra("YWDM", YWDM);
			startActivity(newIntent);
			break;
		case R.id.send_txt:
			// Passes 600 ms so repeated taps do not submit twice.
			AppUtil.disableClickFor(v, 600L);

			// Focus is cleared before the values are read, so any focus-change listeners on these
			// fields fire first.
			amountText.clearFocus();
			invoiceNumText.clearFocus();
			invoiceNumberText.clearFocus();
			// Checks run in order and stop at the first failure with one toast; a field still
			// showing its "---请选择...---" placeholder counts as empty.
			if(isBlank(base6Text.getText().toString()))
			{
				Toast.makeText(getApplication(), "申请人不能为空", Toast.LENGTH_SHORT).show();
			}
			else 	if(invoiceTypeText.getText()==null||invoiceTypeText.getText().toString().equals("")
					||invoiceTypeText.getText().toString().equals("---请选择发票种类名称---"))
			{
				Toast.makeText(getApplication(), "发票种类名称不能为空", Toast.LENGTH_SHORT).show();
			}
			else if(invoiceCodeText.getText()==null||invoiceCodeText.getText().toString().equals("")
					||invoiceCodeText.getText().toString().equals("---请选择发票代码名称---"))
			{
				Toast.makeText(getApplication(), "发票代码名称不能为空", Toast.LENGTH_SHORT).show();
			}
			else if(kjText.getText()==null||kjText.getText().toString().equals("")
					||kjText.getText().toString().equals("---请选择发票开具情况---"))
			{
				Toast.makeText(getApplication(), "发票开具情况不能为空", Toast.LENGTH_SHORT).show();
			}
			else if(isBlank(invoiceBeginDateText.getText().toString()))
			{
				Toast.makeText(getApplication(), "开票日期起不能为空", Toast.LENGTH_SHORT).show();
			}
			else if(isBlank(invoiceEndDateText.getText().toString()))
			{
				Toast.makeText(getApplication(), "开票日期止不能为空", Toast.LENGTH_SHORT).show();
			}
			else if(isBlank(amountText.getText().toString()))
			{
				Toast.makeText(getApplication(), "金额不能为空", Toast.LENGTH_SHORT).show();
			}
			else
			{
				try {
					submitInvoice();
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
			break;
		case R.id.cancel: {
			ArrayList<SaveData> lists = saveDataBean.getSaveList();
			if (false) {
				for (int i = 0; i < lists.size(); i++) {
				}
			}
			// Only closes the popup; no field or code is changed.
			if (popup != null && popup.isShowing()) {
				popup.dismiss();
			}
			break;
		}
		case R.id.base_can_txt11:// 发票种类
			// Picking a new category also resets the code field, because the code list depends on
			// the chosen category.
			type = 2;
			invoiceTypeText.setText("---请选择发票种类名称---");
			invoiceCodeText.setText("---请选择发票代码名称---");
			requestFPCategory();
			break;
		case R.id.base_can_txt12:// 发票代码
			type = 3;
			invoiceCodeText.setText("---请选择发票代码名称---");
			// The code list is requested with whatever category code is current, "" if none was
			// picked.
			requestFPNames(fpZlDm);
			break;
		case R.id.base_can_txt16:// 发票开具情况
			type = 5;
			// The list opens only once the issuance options have loaded and are non-empty;
			// otherwise the tap does nothing.
			if (kjBean != null && kjBean.getData() != null && kjBean.getData().getResult() != null && kjBean.getData().getResult().size() > 0) {

				showProjectList("请选择发票开具", 5);
			}

			break;
		// The begin-date and end-date fields open the same picker; the boolean records which field
		// opened it.
		case R.id.base_can_txt17:
			showDatePicker(true);
			break;
		case R.id.base_can_txt18:
			showDatePicker(false);
			break;
		case R.id.base_can_txt21:
			showAccountDialog();
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// initView must run before applyMonth, which writes into the views it finds.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_verification);
		saveDataBean = new FPYanJiuSaveDataBean();
		ArrayList<SaveData> lists = new ArrayList<SaveData>();

		saveDataBean.setSaveList(lists);
		// 初始化标题栏
		initScreenHeight();
		// 初始化控件
		initView();
		// 默认查询月份
		applyMonth(Calendar.getInstance().get(Calendar.YEAR), Calendar
				.getInstance().get(Calendar.MONTH));
		try {
			postTaxpayer();// 获取纳税人基本信息
			// Both lookups are queued one after the other and share one loading dialog.
			requestFPCategory2();// 获取发票开具情况类型
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		// Closes the dialog before the activity ends so it does not outlive its window.
		if (loadingDialog != null) {
			loadingDialog.cancel();
			loadingDialog.dismiss();
		}
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// A row with no item gives null; in that case the tap only dismisses the popup.
		ChangeProgectBean pro = (ChangeProgectBean) parent.getItemAtPosition(position);
		if (popup != null && popup.isShowing()) {
			popup.dismiss();

		}
		if (pro != null) {
			String name = pro.getXM_MC();
			if (type == 2) {
				invoiceTypeText.setText(name);
				// 列表带有头部视图，位置需减去偏移
				int idx = (position - 2) < 0 ? 0 : (position - 2);
				// The size check stops an out-of-range index; in that case fpZlDm keeps its
				// earlier value. A null code becomes the text "null".
				if (zlBean.getData().getResult().size() > idx)
					fpZlDm = zlBean.getData().getResult().get(idx).getFPZLDM() + "";
			} else if (type == 3) {// 发票代码名称
				invoiceCodeText.setText(name);
				int idx = (position - 2) < 0 ? 0 : (position - 2);
				// Copies the chosen entry's code, count, number range, lrrq and amount into
				// fields, then into the form. An out-of-range index leaves every field unchanged.
				if (nameBean.getData().getResult().size() > idx) {
					fpDm = nameBean.getData().getResult().get(idx).getFP_DM();
					fs = nameBean.getData().getResult().get(idx).getFS();
					fpQh = nameBean.getData().getResult().get(idx).getFPQH();
					fpZh = nameBean.getData().getResult().get(idx).getFPZH();
					lrrq = nameBean.getData().getResult().get(idx).getLRRQ();
					fpMe = nameBean.getData().getResult().get(idx).getFPME();
					if (lrrq != null && !lrrq.equals("")) {
						try {
							Date datenow = ym.parse(lrrq);
							Calendar cal = Calendar.getInstance();
							cal.setTime(datenow);

							// The date fields change here only when lrrq is the current month: the
							// range runs from lrrq to today. For other months lrrq takes effect at
							// the next applyMonth.
							if (null != datenow
									&& cal.get(Calendar.YEAR) == Calendar
											.getInstance()
											.get(Calendar.YEAR)
									&& cal.get(Calendar.MONTH) == Calendar
											.getInstance().get(
													Calendar.MONTH)) {

								invoiceBeginDateText.setText(lrrq);
								invoiceEndDateText.setText(sdf.format(new Date()));

							}
							// Moves the year field forward to lrrq's month when it shows an
							// earlier month. If the field's text does not parse, the catch skips
							// this step but the fields below are still filled.
							if (null != datenow
									&& yearText.getText() != null
									&& !yearText.getText().toString()
											.equals("")
									&& ym.parse(yearText.getText().toString())
											.before(datenow)) {
								yearText.setText(ym.format(cal.getTime()));
							}
						} catch (ParseException e) {
							e.printStackTrace();
						}

					}
					// 发票份数-匹配
					invoiceNumText
							.setText(nameBean.getData().getResult().get(idx)
									.getFS());
					// 起止号码
					invoiceNumberText.setText(nameBean.getData().getResult()
							.get(idx).getFPQH());
					invoiceEndNumberText.setText(nameBean.getData().getResult()
							.get(idx).getFPZH());

				}
			} else if (type == 5) {
				kjText.setText(name);

				// The code is read from the entry at kjIndex, which follows the tapped position
				// less the header offset.
				kjIndex = (position - 2) < 0 ? 0 : (position - 2);
				// When the index is out of range, FPKJQK_DM keeps its earlier value.
				if (kjBean.getData() != null
						&& kjBean.getData().getResult() != null
						&& kjBean.getData().getResult().size() > kjIndex) {
					FPKJQK_DM = kjBean.getData().getResult().get(kjIndex)
							.getFPKJQK_DM();
				}

			}
		}

	}

}
