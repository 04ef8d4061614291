/*
 * Lists the outlets returned by the service in a pull-to-refresh list, with each load tied to a
 * device position. initScreenHeight creates the shared outlets list and finds the list views.
 * initData binds the adapter and starts LocationHelper, whose fixes go to ConsumingOutletsHandler.
 * loadOutlets requests one page and passes the coordinates on to ConsumingOutletsCallback, and
 * showEmpty and showList swap between the list and the no-data view.
 */
package net.velnetix.mobile.yst.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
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
import net.velnetix.mobile.yst.adapter.ConsumingoutletAdapter;
import net.velnetix.mobile.yst.api.TaxServiceApi;
import net.velnetix.mobile.yst.bean.ConsumingOutletsBeanList;
import net.velnetix.mobile.yst.bean.ConsumingOutletsBeanList.ConsumingOutletsBean;
import net.velnetix.mobile.yst.net.GsonGetRequest;
import net.velnetix.mobile.yst.net.RequestManager;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.LocationHelper;
import net.velnetix.mobile.yst.util.NetworkUtil;
import net.velnetix.mobile.yst.widget.LoadingDialog;

@SuppressLint("NewApi")
public class ConsumingOutletsActivity extends BaseActivity implements OnClickListener {

	private Button leftButton;
	private TextView titleView;
	PTRListView pullListView;
	private ListView listView;
	LoadingDialog loadingDialog;
	ConsumingoutletAdapter adapter;
	private LinearLayout emptyView;

	/**
	 * Both page counters start at 1; loadOutlets uses currentPage to derive its row range.
	 */
	int pageNumber = 1;
	int currentPage = 1;
	private int pageSize = 100;

	ArrayList<ConsumingOutletsBean> outlets;

	private LocationHelper locationHelper = null;

	// 控件初始化
	protected void initScreenHeight() {
		leftButton = (Button) findViewById(R.id.btn_left);
		leftButton.setOnClickListener(this);

		// Created here, before initData hands it to the adapter, so the adapter and this activity
		// share one list.
		if (outlets == null)
			outlets = new ArrayList<ConsumingOutletsBean>();
		pullListView = (PTRListView) findViewById(R.id.ptr_listview);
		listView = (ListView) pullListView.getRefreshableView();
		// BOTH turns on pull-down and pull-up refresh, which ConsumingOutletsRefreshListener
		// handles.
		pullListView.setMode(com.dance.ptrlib.RefreshMode.BOTH);
		emptyView = (LinearLayout) findViewById(R.id.no_data);
		emptyView.setVisibility(View.GONE);
	}

	// 初始化数据
	protected void initData() {
		if (adapter == null) {
			adapter = new ConsumingoutletAdapter(this);
			adapter.setItems(outlets);
		}
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		pullListView.setOnRefreshListener(new ConsumingOutletsRefreshListener(this));
		// Location fixes are delivered to locationHandler.
		locationHelper = new LocationHelper(this, locationHandler);
		locationHelper.start();
	}

	public void showEmpty() {
		if (emptyView != null)
			emptyView.setVisibility(View.VISIBLE);
		if (pullListView != null)
			pullListView.setVisibility(View.GONE);
	}

	public void showList() {
		if (emptyView != null)
			emptyView.setVisibility(View.GONE);
		if (pullListView != null)
			pullListView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_left:
				ConsumingOutletsActivity.this.finish();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.consuming_outlets);
		initTitle();
		initScreenHeight();
		initData();
	}

	@Override
	protected void onDestroy() {
		// Dropping pending messages on handler keeps queued work from running against the
		// destroyed activity.
		handler.removeCallbacksAndMessages(null);
		if (loadingDialog != null) {
			loadingDialog.cancel();
			loadingDialog.dismiss();
		}
		super.onDestroy();
	}

	private void initTitle() {
		titleView = (TextView) findViewById(R.id.txt_title);
		titleView.setText("领用网点");
	}

	double[] lastLocation = new double[2];

	private Handler locationHandler = new ConsumingOutletsHandler(this);

	/**
	 * Great-circle distance by the spherical law of cosines. Each degree value is divided by about
	 * 57.29, roughly degrees per radian, acos gives the central angle, and multiplying by
	 * 6,366,000 turns it into metres. Two points one degree of latitude apart on one meridian give
	 * about 0.01745 rad, roughly 111 km, and identical points give about 0.
	 */
	final double distanceMeters(double latitudeA, double longitudeA, double latitudeB, double longitudeB) {
		latitudeA /= 57.2940041824623;
		longitudeA /= 57.2940041824623;
		latitudeB /= 57.2940041824623;
		longitudeB /= 57.2940041824623;
		double cosValue = Math.cos(latitudeA) * Math.cos(longitudeA) * Math.cos(latitudeB) * Math.cos(longitudeB)
				+ Math.cos(latitudeA) * Math.sin(longitudeA) * Math.cos(latitudeB) * Math.sin(longitudeB)
				+ Math.sin(latitudeA) * Math.sin(latitudeB);
		return Math.acos(cosValue) * 6366000.0;
	}

	@SuppressWarnings("unchecked")
	final void loadOutlets(double latitude, double longitude) {
		String url = TaxServiceApi.queryFplgLgdcx(
				App.getInstance().getChannelId() == null ? "" : App.getInstance().getChannelId(),
				AppUtil.getMetaData(this, "api_key"),
				App.getInstance().getUserBean() == null ? "" : App.getInstance().getUserBean().getZZJG_DM(),
				(currentPage - 1) * pageSize + 1,
				currentPage * pageSize);
		GsonGetRequest<ConsumingOutletsBeanList> request = new GsonGetRequest<ConsumingOutletsBeanList>(url, ConsumingOutletsBeanList.class,
				new ConsumingOutletsCallback(this, latitude, longitude));
		if (NetworkUtil.isNetworkAvailable(this)) {
			if (loadingDialog == null)
				loadingDialog = new LoadingDialog(this, "正在加载");
			loadingDialog.show();
			RequestManager.add(request, this);
		} else {
			Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT).show();
			pullListView.onRefreshComplete();
		}
	}

	protected Handler handler = new ConsumingOutletsIdleHandler(this);
}
