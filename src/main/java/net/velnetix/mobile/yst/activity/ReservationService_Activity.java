/*
 * Shows a taxpayer's reservation and a pull-to-refresh list of bookable service locations, with a
 * radio-button filter menu and a grid of areas. onCreate sets the title, then finds the views in
 * initScreenHeight, then binds the adapters in initData. That order matters because initData uses
 * the list and grid views found earlier. Each onStart requests the reservation, and choosing an
 * area reloads the service list. All three loaders share one lazily built LoadingDialog and queue
 * a GsonGetRequest through RequestManager, handing results to callback classes that hold this
 * activity.
 */
package net.velnetix.mobile.yst.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dance.ptrlib.PTRListView;

import java.util.ArrayList;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.BaseActivity;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.adapter.AreaGridAdapter;
import net.velnetix.mobile.yst.adapter.BookingServiceAdapter;
import net.velnetix.mobile.yst.api.TaxServiceApi;
import net.velnetix.mobile.yst.bean.AreaBean;
import net.velnetix.mobile.yst.bean.AreaBeanList;
import net.velnetix.mobile.yst.bean.BookingServiceBean;
import net.velnetix.mobile.yst.bean.BookingServiceBeanList;
import net.velnetix.mobile.yst.bean.ReservationBean;
import net.velnetix.mobile.yst.net.GsonGetRequest;
import net.velnetix.mobile.yst.net.RequestManager;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.LocationHelper;
import net.velnetix.mobile.yst.util.NetworkUtil;
import net.velnetix.mobile.yst.widget.LoadingDialog;
import net.velnetix.mobile.yst.widget.MGridView;

/**
 * Handles the title-bar buttons and the history icon in onClick, and the area grid in onItemClick;
 * list rows and filter-menu changes go to separate listener classes.
 */
@SuppressLint("NewApi")
public class ReservationService_Activity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	// 纳税人识别号
	String taxpayerId;

	private Button btnLeft, btnRight;

	private TextView titleView;

	// 适配器列表
	PTRListView pullRefreshList;
	private ListView listView;
	BookingServiceAdapter bookingServiceAdapter;
	ArrayList<BookingServiceBean> bookingServices;

	// 数据加载状态对话框
	LoadingDialog loadingDialog;

	// 菜单
	RadioGroup filterGroup;
	private RadioButton classifyRadio;
	private RadioButton areaRadio;
	private RadioButton sortRadio;

	// 适配器
	AreaGridAdapter areaAdapter;
	ArrayList<AreaBean> areas;

	// 筛选
	RelativeLayout filterView;
	private MGridView gridView;

	private LinearLayout noDataView;

	// 预约记录
	private ImageView historyView;

	// 判断是否加载数据
	boolean loaded = false;

	// 传递筛选参数
	String filterText = "";

	/**
	 * 获取位置坐标
	 */
	LocationHelper scheduler = null;
	double[] location = new double[2];

	/**
	 * Handed to the LocationHelper created in initData.
	 */
	private Handler taskHandler = new ReservationServiceLocationHandler(this);

	protected Handler handler = new ReservationServiceClearHandler(this);

	protected void initScreenHeight() {

		// Reads the taxpayer id from the "nsrsbh" extra, so the launching intent must carry
		// extras; onStart later passes this value to loadReservation.
		taxpayerId = getIntent().getExtras().getString("nsrsbh");
		// 预约服务
		if (bookingServices == null) {
			// Both lists are created only when absent, so the same instances stay bound to the
			// adapters built in initData.
			bookingServices = new ArrayList<BookingServiceBean>();
		}
		if (areas == null) {
			areas = new ArrayList<AreaBean>();
		}

		pullRefreshList = (PTRListView) findViewById(R.id.ptr_listview);
		// Row clicks are registered on the inner ListView taken from the pull-to-refresh wrapper,
		// not on the wrapper itself.
		listView = (ListView) pullRefreshList.getRefreshableView();
		pullRefreshList.setMode(com.dance.ptrlib.RefreshMode.BOTH);
		listView.setOnItemClickListener(new BookingServiceItemClickListener(
				this));

		// 菜单
		filterGroup = (RadioGroup) findViewById(R.id.filter_group);
		// The listener is registered before the check at the end of this method, so it also runs
		// for that first selection.
		filterGroup
				.setOnCheckedChangeListener(new ReservationServiceCheckListener(
						this));
		// 预约记录
		historyView = (ImageView) findViewById(R.id.service_history);
		historyView.setOnClickListener(this);

		classifyRadio = (RadioButton) findViewById(R.id.classify);
		areaRadio = (RadioButton) findViewById(R.id.area);
		sortRadio = (RadioButton) findViewById(R.id.sort);

		// 标题栏
		btnLeft = (Button) findViewById(R.id.btn_left);
		btnLeft.setOnClickListener(this);
		btnRight = (Button) findViewById(R.id.btn_right);
		btnRight.setVisibility(View.VISIBLE);
		btnRight.setBackgroundResource(R.drawable.btn_yuyue_selector);
		btnRight.setOnClickListener(this);

		noDataView = (LinearLayout) findViewById(R.id.no_data);
		noDataView.setVisibility(View.GONE);

		// 筛选
		filterView = (RelativeLayout) findViewById(R.id.filter_view);
		gridView = (MGridView) findViewById(R.id.mGrid);
		gridView.setOnItemClickListener(this);

		// Selects the classify button by default; because the listener is already set, this fires
		// it once during setup.
		filterGroup.check(R.id.classify);
	}

	private void initTitle() {
		titleView = (TextView) findViewById(R.id.txt_title);
		titleView.setText(resources.getString(R.string.yst_reservation_service));
	}

	/**
	 * 加载预约数据
	 * 
	 * @param nsrsbh
	 *            纳税人识别号
	 */
	private void loadReservation(String nsrsbh) {
		// A null channel id is sent as an empty string, and the API key is read through
		// AppUtil.getMetaData under the key "api_key".
		String url = TaxServiceApi
				.queryNsrYyqxYyph(
						App.getInstance().getChannelId() == null ? ""
								: App.getInstance().getChannelId(),
						AppUtil.getMetaData(this, "api_key"), nsrsbh);
		GsonGetRequest<ReservationBean> request = new GsonGetRequest<ReservationBean>(
				url, ReservationBean.class,
				new ReservationCallback(ReservationService_Activity.this));
		// When offline, nothing is queued and only a toast is shown, so the dialog is not opened
		// on that path.
		if (NetworkUtil.isNetworkAvailable(this)) {
			if (loadingDialog == null) {
				loadingDialog = new LoadingDialog(this,
						resources.getString(R.string.yst_loading));
			}
			// Unlike the other two loaders, this shows the dialog without first checking
			// isShowing.
			loadingDialog.show();
			RequestManager.add(request, this);
		} else {
			Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT)
					.show();
		}
	}

	/**
	 * Requests service locations for the given coordinates and sends the result to
	 * BookingServiceListCallback; onItemClick calls it with 0, 0 after an area is chosen.
	 */
	final void loadNearbyServices(double latitude, double longitude) {
		String url = TaxServiceApi.queryAllBsqyYyphByLocation(
				App.getInstance().getChannelId() == null ? "" : App
						.getInstance().getChannelId(), AppUtil.getMetaData(this,
						"api_key"), latitude, longitude);

		GsonGetRequest<BookingServiceBeanList> request = new GsonGetRequest<BookingServiceBeanList>(
				url, BookingServiceBeanList.class,
				new BookingServiceListCallback(
						ReservationService_Activity.this));
		if (NetworkUtil.isNetworkAvailable(this)) {
			if (loadingDialog == null) {
				loadingDialog = new LoadingDialog(this,
						resources.getString(R.string.yst_loading));
			}
			// The dialog is shared by all loaders, so it is shown only if another request has not
			// already opened it.
			if (!loadingDialog.isShowing()) {
				loadingDialog.show();
			}
			RequestManager.add(request, this);
		} else {
			Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT)
					.show();
		}
	}

	/**
	 * Requests the area list using only the channel id and API key; AreaListCallback receives the
	 * result.
	 */
	final void loadAreas() {
		// 加载分区
		String url = TaxServiceApi
				.queryJhtFqbhlbYyph(
						App.getInstance().getChannelId() == null ? "" : App
								.getInstance().getChannelId(),
						AppUtil.getMetaData(this, "api_key"));
		GsonGetRequest<AreaBeanList> request = new GsonGetRequest<AreaBeanList>(
				url, AreaBeanList.class, new AreaListCallback(
						ReservationService_Activity.this));
		if (NetworkUtil.isNetworkAvailable(this)) {
			if (loadingDialog == null) {
				loadingDialog = new LoadingDialog(this,
						resources.getString(R.string.yst_loading));
			}
			if (!loadingDialog.isShowing()) {
				loadingDialog.show();
			}
			RequestManager.add(request, this);
		} else {
			Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT)
					.show();
		}
	}

	protected void initData() {

		// Created here, after the views exist; onDestroy stops it.
		scheduler = new LocationHelper(this, taskHandler);

		// 预约服务列表
		if (bookingServiceAdapter == null) {
			// The adapter holds the bookingServices list, so later changes to that list show after
			// notifyDataSetChanged without rebinding.
			bookingServiceAdapter = new BookingServiceAdapter(this);
			// 设置适配器数据源
			bookingServiceAdapter.setServices(bookingServices);
		}
		listView.setAdapter(bookingServiceAdapter);
		// 更新适配器
		bookingServiceAdapter.notifyDataSetChanged();

		// Same pattern as the service adapter: created once and bound to the areas list.
		if (areaAdapter == null) {
			areaAdapter = new AreaGridAdapter(this);
			areaAdapter.setAreas(areas);
		}
		gridView.setAdapter(areaAdapter);
		areaAdapter.notifyDataSetChanged();
	}

	/**
	 * Swaps the list for the empty-state view; the null checks let this run even before
	 * initScreenHeight has found the views.
	 */
	public void showNoData() {
		if (noDataView != null) {
			noDataView.setVisibility(View.VISIBLE);
		}
		if (pullRefreshList != null) {
			pullRefreshList.setVisibility(View.GONE);
		}
	}

	public void hideNoData() {
		if (noDataView != null) {
			noDataView.setVisibility(View.GONE);
		}
		if (pullRefreshList != null) {
			pullRefreshList.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

	}

	@Override
	public void onClick(View v) {
		// The right button opens TaxnavigationActivity. The history icon opens
		// ServiceHistoryActivity with request code 100, and onActivityResult passes that result
		// only to the superclass.
		switch (v.getId()) {
		case R.id.btn_left:
			finish();
			break;
		case R.id.btn_right:
			Intent intent = new Intent();
			intent.setClass(ReservationService_Activity.this,
					TaxnavigationActivity.class);
			startActivity(intent);
			break;
		case R.id.service_history:
			startActivityForResult(new Intent(this,
					ServiceHistoryActivity.class), 100);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reservationservice);

		initTitle();

		initScreenHeight();

		initData();
	}

	@Override
	protected void onDestroy() {
		// scheduler is set in initData; the check covers a destroy that happens before it was
		// created.
		if (scheduler != null) {
			scheduler.stop();
		}
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The clicked grid item is an AreaBean; its position becomes the adapter's selected
		// position and its name becomes the label on sortRadio.
		AreaBean area = (AreaBean) parent.getItemAtPosition(position);
		areaAdapter.setSelectedPosition(position);
		areaAdapter.notifyDataSetChanged();
		sortRadio.setText(area.getMuName());
		// 恢复状态
		filterGroup.clearCheck();
		// This follows clearCheck, which resets the menu and fires the check listener with no id
		// checked; the panel is then hidden and the list reloaded with 0, 0.
		if (filterView != null) {
			filterView.setVisibility(View.GONE);
		}
		loadNearbyServices(0d, 0d);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// 显示预约信息
		try {
			// Runs on every start, including a return from another screen, so the reservation is
			// refreshed each time; any exception thrown while building or queuing the request is
			// discarded.
			loadReservation(taxpayerId);
		} catch (Exception e) {

		}
	}
}
