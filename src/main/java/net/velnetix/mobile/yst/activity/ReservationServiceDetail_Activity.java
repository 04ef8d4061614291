/*
 * Lets a taxpayer book a visit to a service hall. onCreate reads the taxpayer number ("nsrsbh")
 * and a BookingServiceBean from the intent, binds the views, checks "today" in the date group and
 * sets up the two grids, then calls loadAreas. Each load method builds a URL from the channel id,
 * the api_key meta-data and the current selection, and wraps it in a GsonGetRequest with a
 * callback object that receives this activity. When the network is available it shows the shared
 * loading dialog and queues the request through RequestManager; otherwise it shows a toast and
 * sends nothing. The package-visible selection fields are shared with those listener and callback
 * classes. Confirming needs selectedTime and starts loadTaxpayers; submitBooking takes a taxpayer
 * record and posts the booking.
 */
package net.velnetix.mobile.yst.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.BaseActivity;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.adapter.AreaAdapter;
import net.velnetix.mobile.yst.adapter.TimeSlotAdapter;
import net.velnetix.mobile.yst.api.TaxServiceApi;
import net.velnetix.mobile.yst.bean.AreaServiceBeanList;
import net.velnetix.mobile.yst.bean.BookingResulteBean;
import net.velnetix.mobile.yst.bean.BookingServiceBean;
import net.velnetix.mobile.yst.bean.DesignatedAreaBean;
import net.velnetix.mobile.yst.bean.DesignatedAreaBeanList;
import net.velnetix.mobile.yst.bean.ServiceDateBean;
import net.velnetix.mobile.yst.bean.ServiceDateBeanList;
import net.velnetix.mobile.yst.bean.ServiceTimeBean;
import net.velnetix.mobile.yst.bean.ServiceTimeBeanList;
import net.velnetix.mobile.yst.bean.TaxpayerBeanList;
import net.velnetix.mobile.yst.net.GsonGetRequest;
import net.velnetix.mobile.yst.net.GsonPostRequest;
import net.velnetix.mobile.yst.net.RequestManager;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.NetworkUtil;
import net.velnetix.mobile.yst.widget.LoadingDialog;
import net.velnetix.mobile.yst.widget.MGridView;
import net.velnetix.mobile.yst.widget.MessageToast;

/**
 * 如何编辑纳税人需要预约的办税事项、时间、所在地预约信息
 */
public class ReservationServiceDetail_Activity extends BaseActivity implements View.OnClickListener {
	// 办税厅信息
	private BookingServiceBean bookingService;
	// 纳税人识别号
	private String taxNo;
	// 标题变量
	private TextView titleView;
	// 业务项
	private ArrayList<DesignatedAreaBean> areaList;
	// 预约时间段
	ArrayList<ServiceDateBean> serviceDates;
	ArrayList<ServiceDateBean> allServiceDates;
	ArrayList<ServiceTimeBean> timeList;
	// 适配器
	// 业务项
	AreaAdapter areaAdapter;
	// 预约时间段
	TimeSlotAdapter timeAdapter;
	private Button backButton;
	private TextView nameView;
	private TextView addressView;
	private TextView phoneView;
	// 预约办税事项
	private MGridView itemGrid;
	// 预约时间段
	private MGridView timeGrid;
	private RadioGroup dateGroup;
	RadioButton todayRadio;//今天
	RadioButton nextDayRadio;//明天
	RadioButton afterTomorrowRadio;//后天
	
	private Button confirmButton;
	//加载中对话框
	LoadingDialog loadingDialog;
	//可用项
	String areaId = ""; 
	/**
	 * itemId, like areaId above, starts as an empty string and is sent as-is if nothing has set
	 * it. loadDates, loadTimes and submitBooking all read these fields.
	 */
	String itemId = ""; 
	/**
	 * Sent as bookingDateIdx in submitBooking and as the last parameter of loadTimes.
	 */
	String dateIndex = "";
	/**
	 * Only used when longer than 10 characters; its first 10 characters become the day part of the
	 * slot start and end times.
	 */
	String bookingDate = "";
	/**
	 * Null means no time slot is chosen, and the confirm button then refuses to continue.
	 */
	ServiceTimeBean selectedTime = null;

	//提交预约请求
	void submitBooking(TaxpayerBeanList.TaxpayerBean taxpayer) {
		// A POST to the pingJkMirror URL. Its parameters are fixed BEANID, APPTYPE and credential
		// entries plus the current selection, and the reply goes to a BookingResultCallback
		// holding this activity.
		String url = TaxServiceApi.pingJkMirror();
		GsonPostRequest<BookingResulteBean> request = new GsonPostRequest<BookingResulteBean>(
				url, BookingResulteBean.class, new BookingResultCallback(this));
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("BEANID", "boCreateYyYyph");
		map.put("APPTYPE", "2");
		map.put("DEV_TOKEN", App.getInstance().getChannelId());
		map.put("ACCESSID", AppUtil.getMetaData(this, "api_key"));

		map.put("areaId", areaId);// 预约地点编号
		map.put("bookingDateIdx", dateIndex);// 预约第几天
		map.put("bookingDate", bookingDate);// 预约那天的年月日信息
		String start = "";// 开始时间
		String end = "";// 结束时间
		// Rebuilds the slot times on the booking day. The first 10 characters of bookingDate, a
		// space, and the slot time from index 11 on are joined, so a slot start ending in
		// "09:00:00" becomes "<booking day> 09:00:00". If bookingDate is null or 10 characters or
		// fewer, start and end stay empty.
		if (bookingDate != null && bookingDate.length() > 10) {
			if (selectedTime.getStartTime() != null && selectedTime.getStartTime().length() > 10) {
				start = new StringBuilder(bookingDate.substring(0, 10)).append(" ").append(selectedTime.getStartTime().substring(11,selectedTime.getStartTime().length())).toString();
			}
			if (selectedTime.getEndTime() != null && selectedTime.getEndTime().length() > 10) {
				end = new StringBuilder(bookingDate.substring(0, 10)).append(" ").append(	selectedTime.getEndTime().substring(11,selectedTime.getEndTime().length())).toString();
			}
		}
		map.put("bookStartTime", start);
		map.put("bookEndTime", end);
		// Falls back to an empty slice id when selectedTime is null.
		map.put("timeSliceId", (selectedTime == null ? "" : selectedTime.getTimeSliceId()));
		map.put("bookTicketItmeId", itemId);
		map.put("bookremarks", "");
		map.put("bookCounterId", "0");
		// A null taxpayer sends empty identity, password and operator values.
		map.put("bookIdentity", (taxpayer == null ? "" : taxpayer.getTaxpayerCode()));
		map.put("bookPwd", (taxpayer == null ? "" : taxpayer.getPwd()));
		map.put("operatorId", (taxpayer == null ? "" : taxpayer.getTaxpayerId()));
		request.setParams(map);
		// Volley waits 10 s on the first try and retries once. With a backoff multiplier of 1.0 it
		// grows the timeout by its own size, so the retry waits 20 s.
		request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(10000, 1, 1.0f));
		if (NetworkUtil.isNetworkAvailable(this)) {
			// The dialog is created once and reused by every request on this screen.
			if (loadingDialog == null) {
				loadingDialog = new LoadingDialog(this,resources.getString(R.string.yst_loading));
			}
			loadingDialog.show();
			RequestManager.add(request, this);
		} else {
			Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT).show();
		}
	}

	//初始化标题
	private void initTitle() {
		titleView = (TextView) findViewById(R.id.txt_title);
		titleView.setText(resources.getString(R.string.yst_reservation_service));
	}

	//初始化日期
	final void loadDates() {
		// Asks for the bookable days of the chosen area and item; a null channel id is sent as an
		// empty string.
		String url = TaxServiceApi.queryBsqyYwYfSyyys(
				(App.getInstance().getChannelId() == null ?
						"" : App.getInstance().getChannelId()),
				AppUtil.getMetaData(this, "api_key"), areaId, itemId);
		GsonGetRequest<ServiceDateBeanList> request = new GsonGetRequest<ServiceDateBeanList>(
				url, ServiceDateBeanList.class, new ServiceDateListCallback(this));
		if (NetworkUtil.isNetworkAvailable(this)) {
			if (loadingDialog == null) {
				loadingDialog = new LoadingDialog(this,
						resources.getString(R.string.yst_loading));
			}
			// isShowing avoids calling show again when several loads overlap.
			if (!loadingDialog.isShowing()) {
				loadingDialog.show();
			}
			RequestManager.add(request, this);
		} else {
			Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT).show();
		}
	}
	//加载时间
	final void loadTimes() {
		// Same as loadDates, with dateIndex added, and asks for the time slots of that day.
		String url = TaxServiceApi.queryBsqyYwSdSyyys((App.getInstance().getChannelId() == null ? "" : App.getInstance().getChannelId()),
				AppUtil.getMetaData(this, "api_key"), areaId, itemId, dateIndex);
		GsonGetRequest<ServiceTimeBeanList> request = new GsonGetRequest<ServiceTimeBeanList>(
				url, ServiceTimeBeanList.class, new ServiceTimeListCallback(this));
		if (NetworkUtil.isNetworkAvailable(this)) {
			if (loadingDialog == null) {
				loadingDialog = new LoadingDialog(this,resources.getString(R.string.yst_loading));
			}
			if (!loadingDialog.isShowing()) {
				loadingDialog.show();
			}
			RequestManager.add(request, this);
		} else {
			Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT).show();
		}
	}
	//加载地区
	private void loadAreas() {
		// Asks for the areas under the hall's getMuId value, or "" when no hall was passed in.
		String url = TaxServiceApi.querySwfjBsqyYyph(App.getInstance().getChannelId() == null ? ""
						: App.getInstance().getChannelId(),AppUtil.getMetaData(this, "api_key"),
						(bookingService == null ? "" : bookingService.getMuId()));
		GsonGetRequest<AreaServiceBeanList> request = new GsonGetRequest<AreaServiceBeanList>(
				url, AreaServiceBeanList.class, new AreaServiceListCallback(this));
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
			Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT).show();
		}
	}
	//指定地区
	final void loadDesignatedAreas() {
		// Asks for the bookable items of the current areaId.
		String url = TaxServiceApi.queryBsqyYyywYyph(
				App.getInstance().getChannelId() == null ? "" : App.getInstance().getChannelId(),
				AppUtil.getMetaData(this, "api_key"),
				areaId);
		GsonGetRequest<DesignatedAreaBeanList> request = new GsonGetRequest<DesignatedAreaBeanList>(
				url, DesignatedAreaBeanList.class, new DesignatedAreaListCallback(this));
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
			Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT).show();
		}
	}
	//加载人
	private void loadTaxpayers() {
		// Looks up the taxpayer by taxNo, which is null if the "nsrsbh" extra was missing.
		String url = TaxServiceApi.queryNsrxxYyph(App.getInstance().getChannelId() == null ? ""
						: App.getInstance().getChannelId(),
				AppUtil.getMetaData(this, "api_key") , taxNo);
		GsonGetRequest<TaxpayerBeanList> request = new GsonGetRequest<TaxpayerBeanList>(
				url, TaxpayerBeanList.class, new TaxpayerListCallback(this));
		if (NetworkUtil.isNetworkAvailable(this)) {
			if (loadingDialog == null) {
				loadingDialog = new LoadingDialog(this,resources.getString(R.string.yst_loading));
			}
			loadingDialog.show();
			RequestManager.add(request, this);
		} else {
			Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT).show();
		}
	}

	protected void initScreenHeight() {
		taxNo = getIntent().getStringExtra("nsrsbh");
		// May be null; later code checks for null before using it.
		bookingService = (BookingServiceBean) getIntent().getSerializableExtra("bookingService");
		backButton = (Button) findViewById(R.id.btn_left);
		backButton.setOnClickListener(this);
		// 预约办税事项
		itemGrid = (MGridView) findViewById(R.id.select_item);
		// 预约时间段
		timeGrid = (MGridView) findViewById(R.id.select_time);
		nameView = (TextView) findViewById(R.id.name);
		addressView = (TextView) findViewById(R.id.address_Info);
		addressView.setOnClickListener(this);
		phoneView = (TextView) findViewById(R.id.phone_Info);
		phoneView.setOnClickListener(this);
		confirmButton = (Button) findViewById(R.id.btn_out);
		confirmButton.setOnClickListener(this);
		todayRadio = (RadioButton) findViewById(R.id.rToDay);
		nextDayRadio = (RadioButton) findViewById(R.id.rNextDay);
		afterTomorrowRadio = (RadioButton) findViewById(R.id.rNafterDay);

		if (bookingService != null) {
			addressView.setText(bookingService.getSWJG_DZ());
			phoneView.setText(bookingService.getYYDH());
			nameView.setText(bookingService.getSWJG_MC());
		}
		dateGroup = (RadioGroup) findViewById(R.id.rgoup);
		// The listener is attached before check(R.id.rToDay). RadioGroup only notifies listeners
		// present at the time of the change, so reversing the order would skip the initial date
		// selection.
		dateGroup.setOnCheckedChangeListener(new ServiceDateCheckedListener(this));
		dateGroup.check(R.id.rToDay);
	}

	//初始化列表
	protected void initLists() {
		// Lists are created only when null, so a repeated call keeps any data already held.
		if (areaList == null) {
			areaList = new ArrayList<DesignatedAreaBean>();
		}
		if (serviceDates == null) {
			serviceDates = new ArrayList<ServiceDateBean>();
		}
		if (timeList == null) {
			timeList = new ArrayList<ServiceTimeBean>();
		}
		areaAdapter = new AreaAdapter(this);
		areaAdapter.setAreas(areaList);
		itemGrid.setAdapter(areaAdapter);
		itemGrid.setOnItemClickListener(new DesignatedAreaItemClickListener(this));
		// Requested after the item grid has its adapter and listener, so the area reply can be
		// shown in a grid that is already set up.
		loadAreas();
		timeAdapter = new TimeSlotAdapter(this);
		timeGrid.setAdapter(timeAdapter);
		timeAdapter.setSlots(timeList);
		timeGrid.setOnItemClickListener(new ServiceTimeItemClickListener(this));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_left:
			finish();
			break;
		case R.id.address_Info:
			// Hands the hall to the map activity under "bookingService", the key that activity
			// reads from getExtras.
			Intent baiduMapIntent = new Intent();
			baiduMapIntent.putExtra("bookingService", bookingService);
			baiduMapIntent.setClass(this, ReservationServiceBaiduMap_Activity.class);
			startActivity(baiduMapIntent);
			break;
		case R.id.phone_Info:
			if (bookingService != null && bookingService.getYYDH() != null) {
				// ACTION_DIAL only opens the dialer with the number filled in; the user still
				// places the call.
				startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+bookingService.getYYDH())));
			} else {
				MessageToast.showToast(getApplication(),
						resources.getString(R.string.yst_the_phone_number_is_not_normal));
			}
			break;
		case R.id.btn_out:

			// Any exception raised while building or queuing the taxpayer request is swallowed,
			// and no message is shown.
			if (selectedTime != null) {
				try {
					loadTaxpayers();
				} catch (Exception e) {
				}
			} else {
				MessageToast.showToast(getApplication(), resources.getString(R.string.yst_choose_an_appointment_time));
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reservationservicedetail);
		initTitle();
		initScreenHeight();
		initLists();
	}

	@Override
	protected void onDestroy() {
		// The dialog is cancelled and dismissed before super.onDestroy, so it does not outlive the
		// window.
		if (loadingDialog != null) {
			loadingDialog.cancel();
			loadingDialog.dismiss();
		}
		super.onDestroy();
	}
}
