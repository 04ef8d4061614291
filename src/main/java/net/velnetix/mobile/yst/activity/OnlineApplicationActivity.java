/*
 * Shows the online-application menu, where each tap in onClick either starts a business screen,
 * most of them with a fixed yw_dm code as an extra, or, for the delete entry, first queries a
 * control calendar. Every onResume calls refreshData, which asks for the taxpayer's basic
 * information keyed by the logged-in user's NSRSBH. Both network loads share one lazily created
 * loadingDialog. Each shows that dialog before queueing its Volley request through RequestManager
 * and hands the response to a callback built with this activity. onDestroy closes that dialog.
 */
package net.velnetix.mobile.yst.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.BaseActivity;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.api.TaxServiceApi;
import net.velnetix.mobile.yst.bean.BasicMessageBean;
import net.velnetix.mobile.yst.bean.BasicMessageBeanList;
import net.velnetix.mobile.yst.bean.CalendarBeanList;
import net.velnetix.mobile.yst.net.GsonGetRequest;
import net.velnetix.mobile.yst.net.RequestManager;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.NetworkUtil;
import net.velnetix.mobile.yst.widget.LoadingDialog;
import net.velnetix.mobile.yst.widget.MessageToast;

@SuppressLint({ "NewApi", "SimpleDateFormat" })
public class OnlineApplicationActivity extends BaseActivity implements View.OnClickListener {
	// The back button and the twelve menu entries below are bound in initScreenHeight, and every
	// one of them routes its clicks to this activity's onClick.
	private Button backButton;
	private TextView changeRegistrationView;
	private TextView depositAccountsReportView;
	private TextView titleView;
	private TextView invoiceQuotaReceiptView;
	private TextView machinePrintedInvoiceView;
	private TextView oldInvoiceView;
	private TextView vatInvoiceView;
	private TextView entrustView;
	private TextView invoiceReceiptView;
	private TextView editionVatInvoiceView;
	private TextView debitAgainView;
	private TextView deleteRfpView;
	// Shared by loadCalendar and loadBasicMessage and created by whichever of them first finds it
	// null, so its text is fixed by that first load and not by the one running now.
	LoadingDialog loadingDialog;
	SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	@SuppressLint("SimpleDateFormat")
	private SimpleDateFormat formater2 = new SimpleDateFormat("yyyy-MM-dd");
	public static BasicMessageBean selectedBean;

	// 查询控制日历
	private void loadCalendar(String ZQRQ) {
		// Builds the control-calendar query for the given period date with the fixed type argument
		// "01"; a null channel id is sent as an empty string so the URL is still built.
		String apiUrl = TaxServiceApi.queryZqrl(App.getInstance().getChannelId() == null ? "" : App.getInstance()
				.getChannelId(), AppUtil.getMetaData(this, "api_key"), ZQRQ, "01");
		// The parsed CalendarBeanList goes to DeleteCheckCallback, which receives this activity.
		GsonGetRequest<CalendarBeanList> request = new GsonGetRequest<CalendarBeanList>(apiUrl,
				CalendarBeanList.class, new DeleteCheckCallback(this));
		// Without a network the request is built but never queued and only a toast is shown, so
		// the dialog stays hidden.
		if (NetworkUtil.isNetworkAvailable(this)) {
			if (loadingDialog == null) {
				loadingDialog = new LoadingDialog(this, getResources().getString(R.string.atonce_loading));
			}
			loadingDialog.show();
			RequestManager.add(request, this);
		} else {
			MessageToast.showToast(this, R.string.check_your_net);
		}
	}

	/**
	 * 初始化标题
	 */
	private void initTitle() {
		titleView = (TextView) findViewById(R.id.txt_title);
		// The title string comes from the resources field of BaseActivity.
		titleView.setText(resources.getString(R.string.yst_online_application));
	}

	/**
	 * 查询基本信息
	 */
	private void loadBasicMessage() {
		// Falls back to an empty taxpayer number when no user bean is stored, so the query is
		// still sent instead of throwing.
		String apiUrl = TaxServiceApi.queryNsrxxWssq(
				App.getInstance().getChannelId() == null ? "" : App.getInstance().getChannelId(),
				AppUtil.getMetaData(this, "api_key"),
				App.getInstance().getUserBean() == null ? "" : App.getInstance().getUserBean().getNSRSBH());
		// The retry policy set next gives each attempt a 10000 ms timeout and one retry with
		// backoff multiplier 1.0, so a dead server is reported after roughly two 10-second waits.
		GsonGetRequest<BasicMessageBeanList> request = new GsonGetRequest<BasicMessageBeanList>(apiUrl,
				BasicMessageBeanList.class, new OnlineApplicationBasicMessageCallback(this));
		// 设置超时时间
		request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(10000, 1, 1.0f));
		if (NetworkUtil.isNetworkAvailable(this)) {
			if (loadingDialog == null) {
				loadingDialog = new LoadingDialog(this, resources.getString(R.string.yst_loading));
			}
			loadingDialog.show();
			RequestManager.add(request, this);
		} else {
			Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT).show();
		}
	}

	// Must run after setContentView, since every findViewById here returns null before the layout
	// is inflated.
	protected void initScreenHeight() {
		
		backButton = (Button) findViewById(R.id.btn_left);
		backButton.setOnClickListener(this);
		changeRegistrationView = (TextView) findViewById(R.id.change_registration);
		changeRegistrationView.setOnClickListener(this);
		entrustView = (TextView) findViewById(R.id.entrust);
		entrustView.setOnClickListener(this);
		depositAccountsReportView = (TextView) findViewById(R.id.deposit_accounts_report);
		depositAccountsReportView.setOnClickListener(this);
		invoiceQuotaReceiptView = (TextView) findViewById(R.id.invoice_quota_receipt);
		invoiceQuotaReceiptView.setOnClickListener(this);
		machinePrintedInvoiceView = (TextView) findViewById(R.id.machine_printed_invoice);
		machinePrintedInvoiceView.setOnClickListener(this);
		vatInvoiceView = (TextView) findViewById(R.id.vat_invoice);
		vatInvoiceView.setOnClickListener(this);
		oldInvoiceView = (TextView) findViewById(R.id.old_invoice);
		oldInvoiceView.setOnClickListener(this);
		invoiceReceiptView = (TextView) findViewById(R.id.invoice_receipt);
		invoiceReceiptView.setOnClickListener(this);
		editionVatInvoiceView = (TextView) findViewById(R.id.edition_vat_invoice);
		editionVatInvoiceView.setOnClickListener(this);
		debitAgainView = (TextView) findViewById(R.id.debit_again);
		debitAgainView.setOnClickListener(this);
		deleteRfpView = (TextView) findViewById(R.id.delete_rfp);
		deleteRfpView.setOnClickListener(this);
	}

	// Called from onResume, so the basic information is fetched again each time the screen comes
	// back to the front, and not only once at creation.
	protected void refreshData() {
		loadBasicMessage();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回
		case R.id.btn_left:
			finish();
			break;
		// 变更登记
		case R.id.change_registration:
			Intent changeRegistrationIntent = new Intent();
			changeRegistrationIntent.setClass(this, Change_registrationActivity.class);
			startActivity(changeRegistrationIntent);
			break;
		// 存款账户报告
		case R.id.deposit_accounts_report:
			Intent depositAccountsReportIntent = new Intent();
			depositAccountsReportIntent.setClass(this, Delete_declarationActivity.class);
			depositAccountsReportIntent.putExtra("yw_dm", "010017");
			startActivity(depositAccountsReportIntent);
			break;
		// 委托划转
		case R.id.entrust:
			Intent deductionIntent = new Intent();
			deductionIntent.setClass(this, Principal_deductionActivity.class);
			deductionIntent.putExtra("yw_dm", "050012");
			startActivity(deductionIntent);
			break;
		// 普通发票领用
		case R.id.old_invoice:
			Intent oldInvoiceIntent = new Intent();
			oldInvoiceIntent.setClass(this, Delete_declarationActivity.class);
			oldInvoiceIntent.putExtra("yw_dm", "030002");
			startActivity(oldInvoiceIntent);
			break;
		// 网络发票领用
		case R.id.invoice_receipt:
			Intent invoiceReceiptIntent = new Intent();
			invoiceReceiptIntent.setClass(this, Delete_declarationActivity.class);
			invoiceReceiptIntent.putExtra("yw_dm", "030003");
			startActivity(invoiceReceiptIntent);
			break;
		// 发票定额调整领购
		case R.id.invoice_quota_receipt:
			// Goes straight to the invoice receipt list with no extras.
			startActivity(new Intent(OnlineApplicationActivity.this, InvoiceReceiptListActivity.class));
			break;
		// 增值税专用授权使用
		case R.id.vat_invoice:
			Intent vatInvoiceIntent = new Intent();
			vatInvoiceIntent.setClass(this, Delete_declarationActivity.class);
			vatInvoiceIntent.putExtra("yw_dm", "030011");
			startActivity(vatInvoiceIntent);
			break;
		// 再次抵扣
		case R.id.debit_again:
			Intent debitAgainIntent = new Intent();
			debitAgainIntent.setClass(this, AgainDeduction_Activity.class);
			debitAgainIntent.putExtra("yw_dm", "050066");
			startActivity(debitAgainIntent);
			break;
		// 机打、定额发票种类及用量调整
		case R.id.machine_printed_invoice:
		case R.id.edition_vat_invoice:
			Intent machineInvoiceIntent = new Intent();
			machineInvoiceIntent.setClass(this, MachinePlayInvoice_Activity.class);
			machineInvoiceIntent.putExtra("yw_dm", "030003");
			startActivity(machineInvoiceIntent);
			break;
		// 删除发票认证窗单
		case R.id.delete_rfp:
			// Turns the current time into the first day of the current month: the add of 0 months
			// leaves the month unchanged and DAY_OF_MONTH 1 moves, for example, day 17 to day 01.
			Calendar c = Calendar.getInstance();
			c.add(Calendar.MONTH, 0);
			c.set(Calendar.DAY_OF_MONTH, 1);
			SimpleDateFormat format = formater2;
			// formater2 yields only yyyy-MM-dd, so the time of day is dropped from the period date
			// sent to loadCalendar.
			String format_date = format.format(c.getTime());
			loadCalendar(format_date);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is set before initTitle and initScreenHeight because both look views up in
		// it.
		setContentView(R.layout.online_application);
		// 初始化activity标题
		initTitle();
		initScreenHeight();
	}

	@Override
	protected void onDestroy() {
		// 关闭加载对话框
		if (loadingDialog != null) {
			loadingDialog.cancel();
			loadingDialog.dismiss();
		}
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs after onCreate on first launch as well, so the first basic-information load also
		// starts here.
		refreshData();
	}
}
