/*
 * Shows a Baidu map with the device's position and a destination marker built from intent
 * coordinates, and plans driving or transit routes to that destination. onCreate runs initViews,
 * initScreenHeight and initMap in that order. The first reads the destination extras and binds
 * views, the second creates the RoutePlanSearch with this activity as listener, and the third
 * builds the map, starts location polling and places the marker. A drive or transit press clears
 * the map and starts a search whose answer arrives asynchronously in onGetDrivingRouteResult or
 * onGetTransitRouteResult. Those handlers fill routeSteps and the two summary texts and draw an
 * overlay, and tapping the summary panel opens a full-screen popup listing the steps.
 */
package net.velnetix.mobile.yst.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.OverlayManager;
import com.baidu.mapapi.overlayutil.TransitRouteOverlay;
import com.baidu.mapapi.overlayutil.WalkingRouteOverlay;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.baidu.mapapi.search.route.TransitRoutePlanOption;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.dance.ptrlib.PTRListView;
import com.dance.ptrlib.RefreshMode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.velnetix.mobile.yst.BaseActivity;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.adapter.MapRouteAdapter;

@SuppressLint("NewApi")
public class MapActivity extends BaseActivity implements View.OnClickListener, BaiduMap.OnMapClickListener, OnGetRoutePlanResultListener{
	private Button backButton;
	private TextView titleText;
	
	private TextView startText;
	private TextView endText;
	private TextView info1Text;
	private TextView info2Text;
	
	Button driveButton;
	private Button transitButton;
	private LinearLayout mapInfoLayout;
	
	
	MapView mapView;
	// 定位相关
	LocationClient locationClient;
	/**
	 * Built at field initialization with this activity and registered with locationClient in
	 * initMap.
	 */
	public MapLocationListener locationListener = new MapLocationListener(this);
	BaiduMap baiduMap;
	boolean isFirstLocate = true; // 是否首次定位
	
	// 自定义定位图标
	private MyLocationConfiguration.LocationMode locationMode;
	BitmapDescriptor arrowIcon;
	
	// 目标地点定位图标
	Marker destinationMarker;
	BitmapDescriptor endIcon = BitmapDescriptorFactory.fromResource(R.drawable.point_end2x);
	
	
	/**
	 * Coordinates stay strings and are parsed with Double.parseDouble wherever a LatLng is built;
	 * without intent extras they keep "0", so the marker and the route end sit at latitude 0,
	 * longitude 0.
	 */
	String destLng = "0";
	String destLat = "0";
	String taxOffice;
	// 地点弹出窗口
	InfoWindow infoWindow;
	
	// 路线规划
	RouteLine routeLine = null;
	/**
	 * Holds the overlay drawn by the latest successful route result; each new result replaces it.
	 */
	OverlayManager overlayManager = null;
	
	/**
	 * 起点终点坐标
	 */
	PlanNode startNode;
	/**
	 * Both nodes are kept as fields because a failed transit result reuses them for the fallback
	 * driving search.
	 */
	PlanNode endNode;
	LatLng startPoint;
	boolean autoLocate = true;
	
	
	/**
	 * 当前所在城市,公交路线按城市搜索
	 */
	String currentCity = "郑州";
	
	/**
	 * 路线信息,按步骤显示路线
	 */
    private List<String> routeSteps;
    private MapRouteAdapter routeAdapter;
    /**
     * Created in initScreenHeight and released in onDestroy; all three route results come back to
     * this activity.
     */
    RoutePlanSearch routeSearch = null; // 搜索模块
    private TextView routeInfoText;
    private TextView routeBottomText;
    
    int routeType; //路线类型，1为汽车路线，0为公交路线
    //路线详情的弹出框
    PopupWindow routePopup;
    /**
     * Reverse-geocodes one address for the point with the platform Geocoder, which blocks the
     * calling thread, and takes its sub-locality as the city for transit searches; Address may
     * return that sub-locality as null.
     */
    void resolveCity(final LatLng currentPoint){
    	
    	Geocoder geocoder = new Geocoder(getBaseContext(), Locale.getDefault());
		 try {  
	            //       读取当前位置的地址列表  
			 
	            List<Address> addresses =  
	                geocoder.getFromLocation(currentPoint.latitude, currentPoint.longitude,  
	                    1);  
	            // With a null or empty address list, currentCity keeps its previous value, which
	            // is the field default on the first call.
	            if (addresses != null && addresses.size() > 0) 
	            {  
	                    currentCity = addresses.get(0).getSubLocality();
	                   
	                   
	            }  
	                } catch (IOException e) {  
	                    // On a geocoder I/O failure the city becomes empty, and a later transit
	                    // search sends that empty city.
	                    currentCity = "";  
	                    e.printStackTrace();
	                }  
    }
	private void initViews(){
		// Extras are read only when a bundle exists; a bundle lacking a key yields null for that
		// field.
		if(getIntent().getExtras() != null){
			destLng = getIntent().getExtras().getString("zbx");
			destLat = getIntent().getExtras().getString("zby");
			taxOffice = getIntent().getExtras().getString("swjg");
		}
		
		titleText = (TextView) findViewById(R.id.txt_title);
		titleText.setText("导航");
		
		startText = (TextView) findViewById(R.id.start);
		startText.setText("起点：我的位置");
		
		endText = (TextView) findViewById(R.id.end);
		endText.setText("终点：" + taxOffice);
		
		driveButton = (Button) findViewById(R.id.drive);
		driveButton.setOnClickListener(this);
		transitButton = (Button) findViewById(R.id.transit);
		transitButton.setOnClickListener(this);
		
		info1Text = (TextView) findViewById(R.id.info_1);
		info2Text = (TextView) findViewById(R.id.info_2);
		
		mapInfoLayout = (LinearLayout) findViewById(R.id.map_info);
		mapInfoLayout.setOnClickListener(this);
	}
	
	private void showRouteDetail(){
		buildRoutePopup();
		routePopup.showAtLocation((View) findViewById(R.id.map), Gravity.BOTTOM, 0, 0);
	}
	
	/**
	 * Inflates fresh popup content on each call, so routeInfoText and routeBottomText point at the
	 * newest header while routeAdapter is kept; it then copies the summary texts and the current
	 * routeSteps into the new views.
	 */
	private void buildRoutePopup(){
		
		View contentView = this.getLayoutInflater().inflate(R.layout.map_rouet, null);
		Button backBtn = (Button) contentView.findViewById(R.id.btn_left);
		TextView titleView = (TextView)contentView.findViewById(R.id.txt_title);
		titleView.setText("路线详情");
		PTRListView listView = (PTRListView)contentView.findViewById(R.id.ptr_listview);
		ListView listRoute = (ListView)listView.getRefreshableView();
		/*
		 * 添加路线信息Header
		 */
		View headerView = this.getLayoutInflater().inflate(R.layout.item_header, null);
		routeInfoText = (TextView)headerView.findViewById(R.id.info_rouet);
		routeBottomText = (TextView)headerView.findViewById(R.id.info_bot);
		
		
		// The header is added before setAdapter, which ListView requires on older platform
		// versions.
		listRoute.addHeaderView(headerView);
		
		
		if(routeAdapter == null){
			routeAdapter = new MapRouteAdapter(this);
		}
		listRoute.setAdapter(routeAdapter);
		listView.setMode(RefreshMode.DISABLED);
		//设置PopupWindow的宽高为全屏
		routePopup = new PopupWindow(contentView, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		routePopup.setFocusable(true);  
        //设置popwindow是否允许点击区域以外消失  
		routePopup.setOutsideTouchable(false);  
		routePopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		  
		routePopup.setBackgroundDrawable(new BitmapDrawable());  
		routePopup.setOnDismissListener(new PopupDismissListener(this));
		backBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(routePopup != null && routePopup.isShowing()){
					routePopup.dismiss();
				}
				
			}
		});
		
		
		// The popup header mirrors whatever the main summary texts hold, so before any route it
		// shows the layout's initial text.
		routeInfoText.setText(this.info1Text.getText().toString());
		routeBottomText.setText(this.info2Text.getText().toString());
		// The adapter is handed the routeSteps list that the result handlers clear and refill.
		routeAdapter.setRoutes(routeSteps);
		routeAdapter.notifyDataSetChanged();
	}
	
	 /**
     * 发起路线规划搜索
     *
     * @param v 被点击的自驾或公交按钮
     */
    public void SearchButtonProcess(View v) {
    	
    	// baiduMap.clear() removes every overlay, including the destination marker, before the new
    	// route is drawn.
    	routeLine = null;
        baiduMap.clear();
        // 处理搜索按钮响应
        // 设置起终点信息
         startNode = PlanNode.withLocation(startPoint);
        
         // The start is the stored startPoint; the end is rebuilt from the destination strings on
         // each press.
         endNode = PlanNode.withLocation(new LatLng(Double.parseDouble(destLat), Double.parseDouble(destLng)));
        // Only the drive and transit ids start a search; the result comes back later through this
        // activity's route callbacks.
        if (v.getId() == R.id.drive) {
            routeSearch.drivingSearch((new DrivingRoutePlanOption())
                    .from(startNode)
                    .to(endNode));
        } else if (v.getId() == R.id.transit) {
            // Transit search is limited to currentCity, which starts as the default city in its
            // field.
            routeSearch.transitSearch((new TransitRoutePlanOption())
                    .from(startNode).city(currentCity)
                    .to(endNode));
        } 
    }
    
	protected void initScreenHeight(){
		backButton = (Button) findViewById(R.id.btn_left);
		backButton.setOnClickListener(this);
		
		
		// 初始化路径规划服务
		routeSearch = RoutePlanSearch.newInstance();
		routeSearch.setOnGetRoutePlanResultListener(this);
	}
	
	protected void initMap(){
		
		/**
		 * 汽车，公交路线列表
		 */
		routeSteps = new ArrayList<String>();
		mapView = (MapView) findViewById(R.id.bmapView);
		// 获得BaiduMap对象，百度地图的总管理类
		baiduMap = mapView.getMap();
		MapStatusUpdate update = MapStatusUpdateFactory.zoomTo(12);
		baiduMap.setMapStatus(update);
		// 设置地图点击监听器
		baiduMap.setOnMapClickListener(this);
		
		// 开启定位图层
		baiduMap.setMyLocationEnabled(true);
		// 不显示缩放控件
		mapView.showZoomControls(false);
		
		// The location client polls every 5000 ms with GPS on and reports in bd09ll, the
		// coordinate type the Baidu map draws in.
		locationClient = new LocationClient(this);
		// 注册定位监听器，
		locationClient.registerLocationListener(locationListener);
		
		// 设置定位参数
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true); // 是否打开gps
		option.setCoorType("bd09ll"); // 坐标系
		// 每隔5s定位一次
		option.setScanSpan(5000);
		locationClient.setLocOption(option);
		
		// 开始定位,定位结果在locationListener中
		locationClient.start();
		
		/**
		 * 设置自定义定位图标
		 */
		arrowIcon = BitmapDescriptorFactory.fromResource(R.drawable.btn_arr_selector);
		baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(locationMode, true, arrowIcon));
		
		/**
		 * 添加目标地点标记
		 */
		this.addDestinationMarker();
		/*
		 * 点击标记显示提示框
		 */
		
		baiduMap.setOnMarkerClickListener(new MapMarkerClickListener(this));
		
	}
	
	/**
	 * 添加目标地点标记
	 */
	public void addDestinationMarker(){
		LatLng point = new LatLng(Double.parseDouble(destLat),Double.parseDouble(destLng));
		MarkerOptions destOption = new MarkerOptions().position(point).icon(endIcon).zIndex(7);
		destinationMarker = (Marker) baiduMap.addOverlay(destOption);
		/**
		 * 地点标记拖曳监听
		 */
		baiduMap.setOnMarkerDragListener(new DestinationMarkerDragListener(this));
	}
	
	@Override
	public void onClick(View v) {
		// Back finishes the activity, and drive and transit both go to SearchButtonProcess, which
		// tells them apart by view id; the summary panel opens the step popup.
		switch(v.getId()){
			case R.id.btn_left:
				finish();
				break;
				//乘车
			case R.id.transit:
		        SearchButtonProcess(v);
		        break;
				//开车
			case  R.id.drive:
		        SearchButtonProcess(v);
		        break;
		    case R.id.map_info:
		    	showRouteDetail();
		    	break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.map_location);
		this.initViews();
		this.initScreenHeight();
		this.initMap();
	}
	
	@Override
	protected void onPause() {
		mapView.onPause();
		super.onPause();
	}
	@Override
	protected void onResume() {
		mapView.onResume();
		super.onResume();
	}
	@Override
	protected void onDestroy() {
		// Stops location polling and route search, then destroys the map and nulls mapView; the
		// result handlers check mapView, so a late answer draws nothing.
		super.onDestroy();
		// 退出时销毁定位
		locationClient.stop();
		routeSearch.destroy();
		// 关闭定位图层
		baiduMap.setMyLocationEnabled(false);
		mapView.onDestroy();
		mapView = null;
		
	}

	@Override
	public void onGetDrivingRouteResult(DrivingRouteResult result) {
				// A null result or any error shows the toast. An ambiguous address then stops, and
				// other errors fall past the success check, so only NO_ERROR draws a route.
				if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
					Toast.makeText(this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
				}
				if (result != null && result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
					// 起终点或途经点地址有岐义
					return;
				}
				if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
					routeType = 1;
					routeLine = result.getRouteLines().get(0);
					DrivingRouteLine driving = (DrivingRouteLine) routeLine;
					routeSteps.clear();
					
					// The step list is framed by a start entry and an end entry, with one
					// instruction per step between them; three steps give five rows.
					routeSteps.add("我的位置");
					for (int i = 0; i < driving.getAllStep().size(); i++) {
						routeSteps.add(driving.getAllStep().get(i).getInstructions().toString());
					}
					
					routeSteps.add("终点位置");
					// Duration is in seconds: 3900 s gives 65 min, which is above 60, so it shows
					// "1小时5分钟"; 3600 s gives exactly 60 min and stays "60分钟".
					String time = driving.getDuration()/60>60?
							driving.getDuration()/3600+"小时"
							+ driving.getDuration() / 60 % 60+"分钟"
							:driving.getDuration()/60+"分钟";
					// Distance in metres goes through integer division by 1000, so 2500 m shows as
					// 2 km.
					info1Text.setText(time+"|"+driving.getDistance()/1000+"公里");
					info2Text.setText("最快");
					CustomDrivingOverlay overlay = new CustomDrivingOverlay(this,baiduMap);
					// The overlay becomes the marker-click listener, replacing the
					// MapMarkerClickListener set in initMap.
					baiduMap.setOnMarkerClickListener(overlay);
					overlayManager = overlay;
					overlay.setData(result.getRouteLines().get(0));
					// mapView is null after onDestroy, so a result arriving then is stored but not
					// drawn.
					if (mapView != null) {
	                    //防止路线位置超出画布
						overlay.addToMap();
						overlay.zoomToSpan();
					}
					return;
				}
	}
	@Override
	public void onGetTransitRouteResult(TransitRouteResult result) {
				// Any failure, including a null result, shows a toast and starts a driving search
				// with the same nodes, whose answer lands in onGetDrivingRouteResult.
				if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
					Toast.makeText(this, "抱歉，未找到公交路线转为自驾路线", Toast.LENGTH_SHORT).show();
					
					/*
					 * 公交路线未搜索到，转为自驾路线
					 */
					routeSearch.drivingSearch((new DrivingRoutePlanOption())
			                .from(startNode)
			                .to(endNode));
			        
				}
				// A null result stops here after the fallback has started, and so does an
				// ambiguous address.
				if (result == null || result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
					// 起终点或途经点地址有岐义
					return;
				}
				if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
					routeType = 0;
					routeLine = result.getRouteLines().get(0);
					TransitRouteLine trans = (TransitRouteLine) routeLine;
					StringBuffer sb = new StringBuffer();
					
					routeSteps.clear();
					
					routeSteps.add("我的位置");
					
					for (int i = 0; i < trans.getAllStep().size(); i++) {
						routeSteps.add(trans.getAllStep().get(i).getInstructions().toString());
						// Steps without vehicle info add an instruction row but no title.
						if(trans.getAllStep().get(i).getVehicleInfo() != null){
							sb.append(trans.getAllStep().get(i).getVehicleInfo().getTitle()+"/");
						}
					}
					
					routeSteps.add("终点位置");
					// 去掉末尾的分隔符
					if (sb.length() > 0) {
						sb.deleteCharAt(sb.length()-1);
					}
					// Unlike the driving case, the first summary line holds the vehicle titles and
					// the second holds the time and distance.
					info1Text.setText(sb);
					String time = trans.getDuration()/60>60?
							trans.getDuration()/3600+"小时"
							+ trans.getDuration() / 60 % 60+"分钟"
							:trans.getDuration()/60+"分钟";
					info2Text.setText(time+"丨"+trans.getDistance()/1000+"公里");
					
					TransitRouteOverlay overlay = new CustomTransitOverlay(this,baiduMap);
					
					baiduMap.setOnMarkerClickListener(overlay);
					this.overlayManager = overlay;
					
					overlay.setData(result.getRouteLines().get(0));
					if (mapView != null) {
						overlay.addToMap();
						overlay.zoomToSpan();
					}
					
			        
					return;
				}
			

	}

	@Override
	public void onGetWalkingRouteResult(WalkingRouteResult result) {
		// Runs the same checks as the driving handler, but a walking route only replaces the
		// overlay and leaves routeSteps and the summary texts untouched.
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
        }
        if (result == null || result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            // 起终点或途经点地址有岐义
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
        	 routeLine = result.getRouteLines().get(0);

            WalkingRouteOverlay overlay = new CustomWalkingOverlay(this,baiduMap);
            baiduMap.setOnMarkerClickListener(overlay);
            this.overlayManager = overlay;
            
            overlay.setData(result.getRouteLines().get(0));
            if (mapView != null) {
                overlay.addToMap();
                overlay.zoomToSpan();
            }
        }
	}
	
	@Override
	public void onMapClick(LatLng point) {
	}
	
	@Override
	public boolean onMapPoiClick(MapPoi poi) {
        return false;
	}
	
}
