/*
 * Shows the invoice kinds returned by one GET request in a non-refreshing list, with a no-data
 * layout that can replace the list. onCreate must call initScreenHeight before setupList, because
 * setupList uses the listView and contentList found there; only then does it call loadIoviceList.
 * The response goes to IoviceListCallback and handler messages go to IoviceHandler, and both
 * receive this activity. showEmptyView and hideEmptyView flip which of the two views is visible.
 */
package net.velnetix.mobile.yst.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dance.ptrlib.PTRListView;

import java.util.ArrayList;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.BaseActivity;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.adapter.InvoiceListAdapter;
import net.velnetix.mobile.yst.api.TaxServiceApi;
import net.velnetix.mobile.yst.bean.IoviceBean;
import net.velnetix.mobile.yst.bean.IoviceBeanList;
import net.velnetix.mobile.yst.net.GsonGetRequest;
import net.velnetix.mobile.yst.net.RequestManager;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.NetworkUtil;
import net.velnetix.mobile.yst.widget.LoadingDialog;

public class Iovice_Activity extends BaseActivity implements View.OnClickListener {
	PTRListView listView;
	private ListView contentList;
	InvoiceListAdapter adapter;
	
	private Button leftButton;
	private TextView titleView;
	private LinearLayout noDataLayout;
	/**
	 * Created only while still null, then handed to the adapter in setupList.
	 */
	ArrayList<IoviceBean> ioviceList;
	
	LoadingDialog loadingDialog;
	int pageNo = 1;
	int pageSize = 1;

	protected Handler handler = new IoviceHandler(this);
	private void initTitle(){
		titleView = (TextView) findViewById(R.id.txt_title);
		titleView.setText("发票票种查询");
	}

	/**
	 * 获取发票票种列表
	 */
	final void loadIoviceList() {
		// A null channel id or a null user bean becomes "", so the URL builder never receives null
		// for those arguments.
		String url = TaxServiceApi.queryFplgxx(
				App.getInstance().getChannelId() == null?"":App.getInstance().getChannelId(),
				AppUtil.getMetaData(this, "api_key"),
				App.getInstance().getUserBean() == null?"":App.getInstance().getUserBean().getNSRSBH()
		);
		GsonGetRequest<IoviceBeanList> request = new GsonGetRequest<IoviceBeanList>(url, IoviceBeanList.class,
				new IoviceListCallback(Iovice_Activity.this));
		// When offline, only a toast is shown: no dialog appears and no request is queued.
		if(NetworkUtil.isNetworkAvailable(this)){
			if(loadingDialog == null){
				loadingDialog = new LoadingDialog(Iovice_Activity.this, "正在连接");
			}
			loadingDialog.show();
			RequestManager.add(request, this);
		}else{
			Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT).show();
		}
	}
	
	protected void initScreenHeight() {
		if(ioviceList == null){
			ioviceList = new ArrayList<IoviceBean>();
		}
		listView = (PTRListView) findViewById(R.id.ptr_listview);
		contentList = (ListView)listView.getRefreshableView();
		listView.setMode(com.dance.ptrlib.RefreshMode.DISABLED);

		leftButton = (Button) findViewById(R.id.btn_left);
		leftButton.setOnClickListener(this);
		
		noDataLayout = (LinearLayout) findViewById(R.id.no_data);
		noDataLayout.setVisibility(View.GONE);//默认不显示
	}
	
	protected void setupList() {
		// The adapter is built once; a repeat call only rebinds it to contentList and redraws.
		if (adapter == null) {
			adapter = new InvoiceListAdapter(this);
			adapter.setItems(ioviceList);
		}
		contentList.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		listView.setOnRefreshListener(new IoviceRefreshListener(this));
	}	
	
	/**
	 * The null checks let these run before the views are found without throwing; the two methods
	 * always leave the two views in opposite states.
	 */
	public void showEmptyView() {
		if (noDataLayout != null) {
			noDataLayout.setVisibility(View.VISIBLE);
		}
		if (listView != null) {
			listView.setVisibility(View.GONE);
		}
	}

	public void hideEmptyView() {
		if (noDataLayout != null) {
			noDataLayout.setVisibility(View.GONE);
		}
		if (listView != null) {
			listView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.btn_left:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_iovice);
		initTitle();
		initScreenHeight();
		setupList();
		// Any exception while building or queuing the request is dropped, so the screen stays open
		// with an empty list.
		try {
			loadIoviceList();
		} catch (Exception e) {
		}
	}

	@Override
	protected void onDestroy() {
		// The dialog is closed before super.onDestroy, so it does not outlive the activity's
		// window.
		if(loadingDialog != null){
			loadingDialog.cancel();
			loadingDialog.dismiss();
		}
		super.onDestroy();
	}
}
