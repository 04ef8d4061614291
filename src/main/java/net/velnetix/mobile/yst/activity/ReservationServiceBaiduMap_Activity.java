/*
 * Shows the position of a service hall on a Baidu map. onCreate reads a BookingServiceBean from
 * the "bookingService" extra and parses its ZBX and ZBY strings into doubles. initMap then sets
 * zoom 12, feeds those coordinates in as my-location data, centres on them once, reverse-geocodes
 * the point into cityName and installs a ServiceMapMarkerClickListener. Map-view lifecycle calls
 * are forwarded from onResume, onPause and onDestroy. The route-plan and map-click callbacks do
 * nothing.
 */
package net.velnetix.mobile.yst.activity;

import android.annotation.SuppressLint;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import net.velnetix.mobile.yst.BaseActivity;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.BookingServiceBean;

/**
 * 如何使用地图显示纳税人预约或到办事大厅预约的办税服务厅位置信息
 *
 */
@SuppressLint("NewApi")
public class ReservationServiceBaiduMap_Activity extends BaseActivity implements  
		View.OnClickListener, BaiduMap.OnMapClickListener, OnGetRoutePlanResultListener {
	MapView mapView;
	/**
	 * Package-visible so that MapInfoWindowClickListener can reach it through the marker
	 * listener's activity field and hide the info window.
	 */
	BaiduMap baiduMap;
	BitmapDescriptor markerIcon;
	Double latitude;
	Double longitude;
	LatLng location;
	BookingServiceBean bookingService;
	private Button backButton;
	//定位模式
	private MyLocationConfiguration.LocationMode locationMode;
	//市
	String cityName = "郑州";
	/**
	 * Guards the one-time centring and reverse geocoding in initMap; it is cleared the first time
	 * through.
	 */
	boolean firstLocate = true;
	Marker marker;
	InfoWindow infoWindow;

	//反向地理编码，取该点所在的区名
	private void reverseGeocode(LatLng ptCenter) {
		// Asks for at most one result in the device's default locale. If that result exists,
		// cityName takes its sub-locality, which Android may report as null. If there is no
		// result, cityName keeps its previous value. An IOException sets cityName to an empty
		// string.
		Geocoder geoCoder = new Geocoder(getBaseContext(),Locale.getDefault());
		try {
			List<Address> address = geoCoder.getFromLocation(ptCenter.latitude,ptCenter.longitude, 1);
			if (address != null && address.size() > 0) {
				cityName = address.get(0).getSubLocality();
			}
		} catch (IOException e) {
			cityName = "";
			e.printStackTrace();
		}
	}

	protected void initScreenHeight() {
		// Assumes the intent has extras. The bean's name is used before the null check below, and
		// concatenating it with "" shows a null name as the text "null".
		bookingService = (BookingServiceBean) getIntent().getExtras().getSerializable("bookingService");
		backButton = (Button) findViewById(R.id.btn_left);
		TextView txtTitle=(TextView) findViewById( R.id.txt_title);
		txtTitle.setText(bookingService.getSWJG_MC()+"");
		backButton.setOnClickListener(this);
		if(bookingService!=null){
			// Double.parseDouble throws NumberFormatException on non-numeric text and
			// NullPointerException on a null string, so both coordinates must be present and
			// numeric.
			latitude=Double.parseDouble(bookingService.getZBX());
			longitude=Double.parseDouble(bookingService.getZBY());
		}
	}

	//初始化地图
	protected void initMap() {
		mapView = (MapView) findViewById(R.id.bmapView);
        baiduMap = mapView.getMap();
        // Zoom level 12 is applied first; the later animateMapStatus only moves the centre, so
        // this zoom level stays.
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(12);
        baiduMap.setMapStatus(msu);
        baiduMap.setOnMapClickListener(this);
        baiduMap.setMyLocationEnabled(true);
		if (mapView != null) {
			mapView.showZoomControls(false);
			MyLocationData locData = new MyLocationData.Builder()
					.direction(100)
					.latitude(longitude).longitude(latitude).build();
            baiduMap.setMyLocationData(locData);
			// On the first call, location is built from the same two values as the location data,
			// then geocoded, and the camera is animated to it.
			if (firstLocate) {
				firstLocate = false;
				location = new LatLng(longitude, latitude);
				this.reverseGeocode(location);
				MapStatusUpdate u = MapStatusUpdateFactory
						.newLatLng(location);
                baiduMap.animateMapStatus(u);
			}
			// The btn_arr_selector drawable becomes the my-location icon, together with the
			// locationMode field and direction display enabled.
			markerIcon = BitmapDescriptorFactory
					.fromResource(R.drawable.btn_arr_selector);
            baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
					locationMode, true, markerIcon));
            // The listener gets this activity, which lets MapInfoWindowClickListener reach
            // baiduMap later.
            baiduMap.setOnMarkerClickListener(new ServiceMapMarkerClickListener(this));
		}
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_left:
				finish();
				break;
			default:
				break;
		}
	}

	@Override
	public boolean onMapPoiClick(MapPoi poi) {
		// Returning false leaves the POI click unconsumed.
		return false;
	}
	@Override
	public void onGetDrivingRouteResult(DrivingRouteResult result) {
	}
	@Override
	public void onGetTransitRouteResult(TransitRouteResult result) {
		
	}
	@Override
	public void onGetWalkingRouteResult(WalkingRouteResult result) {
		
	}
	@Override
	public void onMapClick(LatLng point) {
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reservationservice_map_location);
		initScreenHeight();
		initMap();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	protected void onPause() {
		// The map view is paused before the activity's own onPause runs.
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// My-location is switched off before the map view is destroyed, and both happen before
		// super.onDestroy.
		baiduMap.setMyLocationEnabled(false);
		mapView.onDestroy();
		super.onDestroy();
	}
}
