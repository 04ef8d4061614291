/*
 * Shows a paged, pull-to-refresh list of application records for the business code passed in the
 * "yw_dm" intent extra, and opens the matching entry screen from the header image buttons.
 * onCreate runs initTitle, initScreenHeight and initList in that order, because each step uses
 * views or values the one before it set. Each page is fetched by a GsonGetRequest queued on
 * RequestManager with a DeleteDeclarationApplicationListCallback, and pulls go through
 * DeleteDeclarationRefreshListener. Any return from a child screen resets pageIndex to 1 and
 * fetches again.
 */
package net.velnetix.mobile.yst.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dance.ptrlib.PTRListView;
import com.dance.ptrlib.RefreshMode;

import java.util.ArrayList;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.BaseActivity;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.adapter.DeleteInfoAdapter;
import net.velnetix.mobile.yst.api.TaxServiceApi;
import net.velnetix.mobile.yst.bean.ApplicationInfoBean;
import net.velnetix.mobile.yst.bean.ApplicationInfoBeanList;
import net.velnetix.mobile.yst.net.GsonGetRequest;
import net.velnetix.mobile.yst.net.RequestManager;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.NetworkUtil;
import net.velnetix.mobile.yst.widget.LoadingDialog;

@SuppressLint("NewApi")
public class Delete_declarationActivity extends BaseActivity implements
		View.OnClickListener {
	private TextView titleView;
	private Button leftButton;
	private Button rightButton;
	PTRListView ptrListView;
	private ListView listView;
	DeleteInfoAdapter adapter;
	ArrayList<ApplicationInfoBean> dataList;
	LoadingDialog loadingDialog;
	private LinearLayout emptyView;
	private ImageView editorImage;
	private ImageView verImage;
	private ImageView oldVerImage;
	private String businessCode ;
	int pageStart = 1;
	/**
	 * pageIndex is 1-based, so with pageSize 10, page 3 asks for rows 21 to 30.
	 */
	int pageIndex = 1;
	private int pageSize = 10;
	/**
	 * Only the first load with a network shows the loading dialog, and later loads run without it.
	 */
	private boolean firstLoad = true;

	/**
	 * The handler is built with a reference to this activity, and onDestroy clears its queued
	 * callbacks and messages.
	 */
	protected Handler handler = new DeleteDeclarationHandler(this);

	private void initTitle() {
		titleView = (TextView) findViewById(R.id.txt_title);
		titleView.setText("删除申报表");
	}

	/**
	 * Builds the query URL for the current page, using empty strings when the channel id or the
	 * user bean is missing, and queues the request only when a network is available.
	 */
	final void loadData() {

		// requests rows (pageIndex - 1) * pageSize + 1 .. pageIndex * pageSize
		String url = TaxServiceApi.queryWssqDataRange(App.getInstance()
				.getChannelId() == null ? "" : App.getInstance().getChannelId(),
				AppUtil.getMetaData(this, "api_key"), businessCode,
				App.getInstance().getUserBean() == null ? "" : App.getInstance().getUserBean()
						.getNSRSBH(), (pageIndex - 1) * pageSize + 1,
				pageIndex * pageSize);
		GsonGetRequest<ApplicationInfoBeanList> getRequest = new GsonGetRequest<ApplicationInfoBeanList>(
				url, ApplicationInfoBeanList.class,
				new DeleteDeclarationApplicationListCallback(this));

		// Without a network the request is built but never queued; a toast is shown and the pull ends.
		if (NetworkUtil.isNetworkAvailable(this)) {
			if (firstLoad) {
				// The dialog is created once and kept, so onDestroy closes this same instance.
				if (loadingDialog == null) {
					loadingDialog = new LoadingDialog(this, "正在加载");
				}
				loadingDialog.show();
				firstLoad = false;
			}
			RequestManager.add(getRequest, this);
		} else {
			Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT)
					.show();
			// Ends the pull animation here, because no request was queued whose response could end
			// it.
			ptrListView.onRefreshComplete();
		}
	}

	/**
	 * Reads the business code and wires up the views. It must run after initTitle, because it
	 * overwrites titleView's text, and before initList, which needs listView and dataList.
	 */
	protected void initScreenHeight() {		
		businessCode=this.getIntent().getStringExtra("yw_dm");	

		verImage = (ImageView) this.findViewById(R.id.editor_ver_txt);
		verImage.setOnClickListener(this);

		oldVerImage = (ImageView) this.findViewById(R.id.editor_oldver_txt);
		oldVerImage.setOnClickListener(this);

		editorImage = (ImageView) this.findViewById(R.id.editor_txt);
		// The edit image is shown by default. Only code "030002" hides it and shows the two
		// verification images instead.
		editorImage.setVisibility(View.VISIBLE);
		editorImage.setOnClickListener(this);

		// A null code, or one with no branch here, keeps the title set in initTitle.
		if (businessCode != null && businessCode.equals("010012")) {
			titleView.setText("委托扣款协议书签订");
		} else if (businessCode != null && businessCode.equals("030011")) {
			titleView.setText("增值税专用发票种类及用量调整");
		} else if (businessCode != null && businessCode.equals("030002")) {
			titleView.setText("发票验旧");
			verImage.setVisibility(View.VISIBLE);
			oldVerImage.setVisibility(View.VISIBLE);
			editorImage.setVisibility(View.GONE);
		} else if (businessCode != null && businessCode.equals("030003")) {
			titleView.setText("发票领用");
		} else if (businessCode != null && businessCode.equals("010017")) {
			titleView.setText("存款账户账号报告");
		}

		leftButton = (Button) this.findViewById(R.id.btn_left);
		leftButton.setOnClickListener(this);
		// dataList is created only if it is missing, so the adapter built in initList gets a
		// non-null list.
		if (dataList == null) {
			dataList = new ArrayList<ApplicationInfoBean>();
		}

		ptrListView = (PTRListView) this.findViewById(R.id.ptr_listview);
		listView = ptrListView.getRefreshableView();
		ptrListView.setMode(RefreshMode.BOTH);
		rightButton = (Button) this.findViewById(R.id.btn_right);

		// The right button gets a background and a listener but stays invisible, and onClick has
		// no case for its id.
		rightButton.setVisibility(View.INVISIBLE);
		rightButton.setBackgroundResource(R.drawable.btn_modify_selector);
		rightButton.setOnClickListener(this);
		emptyView = (LinearLayout) this.findViewById(R.id.no_data);
		emptyView.setVisibility(View.GONE);
	}

	/**
	 * Builds the adapter once and binds it to dataList, then loads the first page. Any exception
	 * thrown by loadData is only printed.
	 */
	protected void initList() {
		if (adapter == null) {
			adapter = new DeleteInfoAdapter(this,businessCode);
			adapter.setBeans(dataList);
		}
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		ptrListView
				.setOnRefreshListener(new DeleteDeclarationRefreshListener(this));
		try {
			loadData();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The null checks let showEmpty and showList be called before initScreenHeight has found the
	 * views.
	 */
	public void showEmpty() {
		if (emptyView != null) {
			emptyView.setVisibility(View.VISIBLE);
		}
		if (ptrListView != null) {
			ptrListView.setVisibility(View.GONE);
		}
	}

	public void showList() {
		if (emptyView != null) {
			emptyView.setVisibility(View.GONE);
		}
		if (ptrListView != null) {
			ptrListView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Every result, whatever its request or result code, resets to the first page and reloads.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		this.pageIndex=1;
		loadData();
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.btn_left:
			this.finish();
			break;

		// Each handled code opens its own screen for a result and passes the code as "yw_dm",
		// except "050014", which passes no extra. Any other code, or a null code, does nothing.
		case R.id.editor_txt:

			if (businessCode != null && businessCode.equals("050014")) {
				Intent intent = new Intent();
				intent.setClass(Delete_declarationActivity.this, DeleteDeclarationTableActivity.class);
				startActivityForResult(intent, 10);
			} else if (businessCode != null && businessCode.equals("030011")) {

				Intent intent = new Intent();
				intent.putExtra("yw_dm", "030011");
				intent.setClass(Delete_declarationActivity.this,BaseCanMessage_Activity.class);
				startActivityForResult(intent, 100);

			} else if (businessCode != null && businessCode.equals("030002")) {
				Intent intent = new Intent();
				intent.putExtra("yw_dm", "030002");
				intent.setClass(Delete_declarationActivity.this,Verification_Activity.class);
				startActivityForResult(intent, 300);				

			} else if (businessCode != null && businessCode.equals("030003")) {
				Intent intent = new Intent();
				intent.putExtra("yw_dm", "030003");
				intent.setClass(Delete_declarationActivity.this,InvoiceReceiptsActivity.class);
				startActivityForResult(intent, 400);				

			} else if (businessCode != null && businessCode.equals("010017")) {
				Intent intent = new Intent();
				intent.putExtra("yw_dm", "010017");
				intent.setClass(Delete_declarationActivity.this,DepositAccountReportActivity.class);
				startActivityForResult(intent, 500);			
			}
			break;

		// Both verification images open screens for code "030002" with request code 300, and
		// onActivityResult treats every request code alike.
		case R.id.editor_ver_txt: {
			Intent intent = new Intent();
			intent.putExtra("yw_dm", "030002");
			intent.setClass(Delete_declarationActivity.this,
					Verification_Activity.class);
			Delete_declarationActivity.this.startActivityForResult(intent, 300);
			break;
		}
		case R.id.editor_oldver_txt: {
			Intent intent = new Intent();
			intent.putExtra("yw_dm", "030002");
			intent.setClass(Delete_declarationActivity.this,
					VerificationAll_Activity.class);
			Delete_declarationActivity.this.startActivityForResult(intent, 300);
			break;
		}
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.change_registration);
		initTitle();
		initScreenHeight();
		initList();
	}

	@Override
	protected void onDestroy() {
		// Drops pending handler work and closes the loading dialog before the activity is torn
		// down.
		handler.removeCallbacksAndMessages(null);
		if (loadingDialog != null) {
			loadingDialog.cancel();
			loadingDialog.dismiss();
		}
		super.onDestroy();
	}

}
