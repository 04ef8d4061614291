/*
 * Form that shows the taxpayer's name, number and legal representative from
 * OnlineApplicationActivity.selectedBean and collects a bank, a signing date and account numbers
 * for submission. Tapping the bank field opens a full-screen popup and fetches bank lines through
 * BankLineCallback. Picking a row fills the bank name and tax-account fields. The submit button
 * checks five fields in order, then fetches bank details through BankDetailsCallback. submit()
 * builds the POST from the form fields plus the first result in bankDetails, and one loadingDialog
 * is shared by all three requests.
 */
package net.velnetix.mobile.yst.activity;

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
import com.dance.ptrlib.RefreshMode;

import java.util.ArrayList;
import java.util.HashMap;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.BaseActivity;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.adapter.BankLineAdapter;
import net.velnetix.mobile.yst.api.TaxServiceApi;
import net.velnetix.mobile.yst.bean.BankDetailsBean;
import net.velnetix.mobile.yst.bean.BankLineBean;
import net.velnetix.mobile.yst.bean.BankLineBean.BankLine;
import net.velnetix.mobile.yst.bean.PrincipalDeductionBean;
import net.velnetix.mobile.yst.net.GsonGetRequest;
import net.velnetix.mobile.yst.net.GsonPostRequest;
import net.velnetix.mobile.yst.net.RequestManager;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.NetworkUtil;
import net.velnetix.mobile.yst.widget.ConfirmDialog;
import net.velnetix.mobile.yst.widget.DatePickerDialog;
import net.velnetix.mobile.yst.widget.LoadingDialog;

public class Principal_deductionTableActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	private TextView titleView;
	private Button leftButton;
	private Button rightButton;
	private Button sendButton;
	LoadingDialog loadingDialog;
	private TextView taxpayerNameView;
	private TextView taxpayerNumberView;
	private TextView legalNameView;
	EditText signDateInput;
	private EditText clearingLineInput;
	private EditText accountNoInput;
	private TextView bankNameView;
	private TextView taxAccountView;

	String pendingAccount;
	private DatePickerDialog datePickerDialog;
	private PopupWindow bankPopup;
	BankLineAdapter bankAdapter;
	private View titleBar;
	private ArrayList<BankLine> bankLines;
	ConfirmDialog tipDialog;
	/**
	 * Holds the argument of the most recent showDatePicker call; true until the first call.
	 */
	boolean dateFlag = true;
	/**
	 * Set only in onItemClick, and only to a non-null row; it stays null until the first pick.
	 */
	private BankLine selectedBank = null;
	/**
	 * submit dereferences this field and its first result, so it must hold a response with at
	 * least one result before submit runs.
	 */
	BankDetailsBean bankDetails = null;

	void showDatePicker(boolean date) {
		dateFlag = date;
		// The dialog and its listener are created on the first call and reused after that, so only
		// the flag changes between calls.
		if (datePickerDialog == null) {
			datePickerDialog = new DatePickerDialog(this,
					new PrincipalDeductionDateListener(this));
		}
		datePickerDialog.show();
	}

	private void initScreenHeight() {
		titleBar = findViewById(R.id.inc_title);
		titleView = (TextView) findViewById(R.id.txt_title);
		titleView.setText(resources
				.getString(R.string.yst_commission_chargeback_agreement_signed));
		leftButton = (Button) findViewById(R.id.btn_left);
		leftButton.setOnClickListener(this);
		sendButton = (Button) findViewById(R.id.send_text);
		sendButton.setOnClickListener(this);
		rightButton = (Button) findViewById(R.id.btn_right);
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setBackgroundResource(R.drawable.btn_conditions_selector);
		rightButton.setOnClickListener(this);

		this.taxpayerNameView = (TextView) findViewById(R.id.taxpayer_name);
		this.taxpayerNumberView = (TextView) findViewById(R.id.taxpayer_nnmber);
		// selectedBean is static on another activity; when it is null, all three fields show empty
		// text.
		this.taxpayerNameView
				.setText(OnlineApplicationActivity.selectedBean == null ? ""
						: OnlineApplicationActivity.selectedBean
								.getNSRMC());
		this.taxpayerNumberView
				.setText(OnlineApplicationActivity.selectedBean == null ? ""
						: OnlineApplicationActivity.selectedBean
								.getNSRSBH());

		legalNameView = (TextView) findViewById(R.id.fddbrmc);
		this.legalNameView
				.setText(OnlineApplicationActivity.selectedBean == null ? ""
						: OnlineApplicationActivity.selectedBean
								.getFDDBRMC());

		bankNameView = (TextView) findViewById(R.id.khyhmc);
		bankNameView.setOnClickListener(this);
		signDateInput = (EditText) findViewById(R.id.qdrq);
		// The date input reacts to touch through a listener class rather than to a click.
		signDateInput.setOnTouchListener(new PrincipalDeductionTableTouchListener(this));

		clearingLineInput = (EditText) findViewById(R.id.qshhh);
		accountNoInput = (EditText) findViewById(R.id.khhhh);
		taxAccountView = (TextView) findViewById(R.id.jszh);

		if (bankLines != null) {
			bankLines = new ArrayList<BankLine>();
		}
	}

	/**
	 * The popup is built once, but every showing fetches the bank lines again.
	 */
	private void showBankPopup() {
		if (bankPopup == null) {
			createBankPopup();
		}
		// Anchored under the title bar; it is shown before the fetch starts, so it opens with
		// whatever lines the adapter already has.
		bankPopup.showAsDropDown(titleBar);
		loadBankLines();
	}

	/**
	 * True for null, "" or whitespace only; for example "  " counts as empty but " a " does not.
	 */
	private boolean isEmpty(String value) {
		return value == null || value.trim().equals("");
	}

	private void createBankPopup() {
		View popup = getLayoutInflater().inflate(R.layout.nptr_listview, null);
		PTRListView pullList = (PTRListView) popup
				.findViewById(R.id.ptr_listview);
		pullList.setBackgroundResource(R.color.white);
		// DISABLED turns off both pull gestures for the popup list.
		pullList.setMode(RefreshMode.DISABLED);
		ListView listView = (ListView) pullList.getRefreshableView();
		View head = getLayoutInflater().inflate(R.layout.change_project, null);
		((TextView) head.findViewById(R.id.cancel))
				.setVisibility(View.GONE);
		((TextView) head.findViewById(R.id.zhengce_title)).setText("请选择开户银行");
		head.setFocusable(true);
		head.setClickable(true);
		// The header is added before setAdapter, which older Android requires. It takes position 0
		// with no data, so getItemAtPosition(0) returns null in onItemClick.
		listView.addHeaderView(head);
		bankAdapter = new BankLineAdapter(this);
		listView.setAdapter(bankAdapter);
		bankAdapter.setLines(bankLines);
		bankAdapter.notifyDataSetChanged();
		listView.setOnItemClickListener(this);
		// Full-screen size. Focusable lets the popup take key input, and a non-null background
		// lets Back and outside taps dismiss it on older Android.
		bankPopup = new PopupWindow(popup, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		bankPopup.setFocusable(true);
		bankPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		bankPopup.setBackgroundDrawable(new BitmapDrawable());
	}

	private void loadBankLines() {
		String url = TaxServiceApi.queryBankLines(App
				.getInstance().getUserBean() == null ? "" : App.getInstance()
				.getUserBean().getNSRSBH());
		GsonGetRequest bankRequest = new GsonGetRequest<BankLineBean>(url,
				BankLineBean.class, new BankLineCallback(this));

		// Whichever request first creates loadingDialog fixes its text. If the bank lines are
		// fetched first, submit later shows the same "loading" text instead of atonce_connect.
		if (NetworkUtil.isNetworkAvailable(this)) {
			if (loadingDialog == null) {
				loadingDialog = new LoadingDialog(this, "正在加载");

			}
			loadingDialog.show();
			RequestManager.add(bankRequest, this);
		} else {
			// With no network only a toast appears, and the popup stays open with its previous
			// lines.
			Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT)
					.show();
		}
	}

	/**
	 * selectedBank must be non-null here, and only onItemClick sets it. onClick calls this only
	 * when the bank field is filled, which only a non-null pick does.
	 */
	private void loadBankDetails() {
		// The details are looked up by taxpayer id together with the picked bank's YHZH, the same
		// value shown in taxAccountView.
		String url = TaxServiceApi.queryBankDetails(
				App.getInstance().getUserBean() == null ? "" : App
						.getInstance().getUserBean().getNSRSBH(),
				selectedBank.getYHZH());
		GsonGetRequest bankRequest = new GsonGetRequest<BankDetailsBean>(url,
				BankDetailsBean.class, new BankDetailsCallback(this));

		if (NetworkUtil.isNetworkAvailable(this)) {
			if (loadingDialog == null) {
				loadingDialog = new LoadingDialog(this, "正在加载");

			}
			loadingDialog.show();
			RequestManager.add(bankRequest, this);
		} else {
			Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT)
					.show();
		}
	}

	final void submit() {
		String url= TaxServiceApi.pingJkBackup();
		// A POST whose form parameters come from the map below; the response goes to
		// PrincipalDeductionSubmitCallback.
		GsonPostRequest submitRequest = new GsonPostRequest<PrincipalDeductionBean>(url, PrincipalDeductionBean.class, new PrincipalDeductionSubmitCallback(this));

		HashMap<String,String> map=new HashMap<String,String>();

		// Fixed keys for this service. YWDM matches the business code that the conditions button
		// passes on.
		map.put("BEANID","boWtkkSaveWssqDataWssq");
		map.put("APPTYPE","2");
		map.put("YWDM","050012");
		map.put("OPRT_TYPE","add");
		map.put("DEV_TOKEN", App.getInstance().getChannelId());
		map.put("ACCESSID", AppUtil.getMetaData(this, "api_key"));

		map.put("SWJG_DM",OnlineApplicationActivity.selectedBean == null ? ""
				: OnlineApplicationActivity.selectedBean
						.getGSZGSWJG_J_DM());
		map.put("NSRSBH",OnlineApplicationActivity.selectedBean == null ? ""
				: OnlineApplicationActivity.selectedBean
						.getNSRSBH());

		map.put("NSRMC",OnlineApplicationActivity.selectedBean == null ? ""
				: OnlineApplicationActivity.selectedBean
						.getNSRMC());
		map.put("FDDBRMC",OnlineApplicationActivity.selectedBean == null ? ""
				: OnlineApplicationActivity.selectedBean
						.getFDDBRMC());
		// Form values are sent as shown; onClick has already checked these five fields for
		// emptiness.
		map.put("YHMC",bankNameView.getText().toString());
		map.put("QDRQ",signDateInput.getText().toString());
		map.put("QSHHH", clearingLineInput.getText().toString());
		map.put("YHHH", accountNoInput.getText().toString());
		map.put("YHZH", taxAccountView.getText().toString());
		// get(0) throws when bankDetails, its data or its result list is null or empty.
		map.put("YHYYWD_DM", bankDetails.getData().getResult().get(0).getYHYYWD_DM());
		map.put("YHHB_DM", bankDetails.getData().getResult().get(0).getYHHB_DM());
		map.put("XZQHSZ_DM", bankDetails.getData().getResult().get(0).getXZQHSZ_DM());
		map.put("ZHMC", bankDetails.getData().getResult().get(0).getZHMC());


		map.put("YHYYWD_DM", bankDetails.getData().getResult().get(0).getYHYYWD_DM());
		map.put("YHHB_DM", bankDetails.getData().getResult().get(0).getYHHB_DM());
		submitRequest.setParams(map);


		// The request is fully built before the network check, so with no network the work is
		// dropped after a toast.
		if (NetworkUtil.isNetworkAvailable(this)) {
			if (loadingDialog == null) {
				loadingDialog = new LoadingDialog(this, resources
						.getString(R.string.atonce_connect));
			}
			loadingDialog.show();
			RequestManager.add(submitRequest, this);
		} else {
			Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT)
					.show();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_left:
			finish();
			break;
		case R.id.btn_right:
			// 跳转办理条件
			Intent conIntent = new Intent();
			conIntent.setClass(this, ChangeRegistration_Activity.class);
			// The conditions screen gets its title and business code through these two extras.
			conIntent.putExtra("titleName",
					resources
							.getString(R.string.yst_commission_chargeback_agreement_signed));
			conIntent.putExtra("YWDM", "050012");
			startActivity(conIntent);
			break;
		case R.id.khyhmc:
			showBankPopup();
			break;

		case R.id.send_text:// 提交
			AppUtil.disableClickFor(v, 600L);
			// Checks run in this order and only the first empty field is reported; with both the
			// date and the account empty, only the date toast appears.
			if (isEmpty(bankNameView.getText().toString())) {
				showToast(R.string.yst_bank_cannot_be_empty);
			} else if (isEmpty(signDateInput.getText().toString())) {
				showToast(R.string.yst_date_of_signing_the_contract_can_not_be_empty);
			} else if (isEmpty(clearingLineInput.getText().toString())) {
				showToast(R.string.yst_clearing_bank_line_number_can_not_be_empty);
			}  else if (isEmpty(accountNoInput.getText().toString())) {
				showToast(R.string.yst_bank_account_number_can_not_be_empty);
			} else if (isEmpty(taxAccountView.getText().toString())) {
				showToast(R.string.yst_tax_account_cannot_be_empty);
			} else {
				// Any exception from loadBankDetails is printed and swallowed, so the tap then has
				// no further effect.
				try {
					loadBankDetails();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wtkk);
		initScreenHeight();
	}

	@Override
	protected void onDestroy() {
		if (loadingDialog != null) {
			loadingDialog.cancel();
			loadingDialog.dismiss();
		}
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The popup is closed before the position is checked, so a tap on the header also
		// dismisses it.
		if (bankPopup != null && bankPopup.isShowing()) {
			bankPopup.dismiss();
		}
		// A tap on the header yields no BankLine; the earlier pick stays, as the fields do.
		BankLine picked = (BankLine) parent.getItemAtPosition(position);
		if (picked == null) {
			return;
		}
		selectedBank = picked;
		// The fields are filled only when selectedBean is set too. Otherwise selectedBank changes
		// but the bank field stays empty, and submit stops at the bank toast.
		if (selectedBank != null
				&& OnlineApplicationActivity.selectedBean != null) {
			bankNameView.setText(selectedBank.getYHHBMC());
			taxAccountView.setText(selectedBank.getYHZH());
		}
	}

}
