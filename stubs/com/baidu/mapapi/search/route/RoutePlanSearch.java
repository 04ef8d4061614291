// Stand-in for the Baidu map SDK's route search (online service, not available here): answers on
// the main thread with one route straight between the two nodes; its length is the great-circle
// distance of their coordinates, its duration that length at a city speed.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteStep;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.core.VehicleInfo;

import java.util.Collections;

public class RoutePlanSearch {
	private static final double DRIVING_MPS = 30 / 3.6;
	private static final double TRANSIT_MPS = 15 / 3.6;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private OnGetRoutePlanResultListener listener;

	private RoutePlanSearch() {
	}

	public static RoutePlanSearch newInstance() {
		return new RoutePlanSearch();
	}

	public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
		this.listener = listener;
	}

	public void destroy() {
		listener = null;
	}

	public boolean drivingSearch(DrivingRoutePlanOption option) {
		final DrivingRouteResult result = new DrivingRouteResult();
		LatLng from = locationOf(option.from);
		LatLng to = locationOf(option.to);
		if (from == null || to == null) {
			result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
		} else {
			int distance = distance(from, to);
			int duration = (int) (distance / DRIVING_MPS);
			RouteStep step = new RouteStep("行驶" + distance + "米到达终点", distance, duration);
			result.getRouteLines().add(new DrivingRouteLine(from, to, distance, duration,
					Collections.singletonList(step)));
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onGetDrivingRouteResult(result);
				}
			}
		});
		return true;
	}

	public boolean transitSearch(TransitRoutePlanOption option) {
		final TransitRouteResult result = new TransitRouteResult();
		LatLng from = locationOf(option.from);
		LatLng to = locationOf(option.to);
		if (from == null || to == null || option.city == null || option.city.length() == 0) {
			result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
		} else {
			int distance = distance(from, to);
			int duration = (int) (distance / TRANSIT_MPS);
			TransitRouteLine.TransitStep step = new TransitRouteLine.TransitStep(
					"在" + option.city + "乘坐公交" + distance + "米到达终点", distance, duration,
					new VehicleInfo("公交"));
			result.getRouteLines().add(new TransitRouteLine(from, to, distance, duration,
					Collections.singletonList(step)));
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onGetTransitRouteResult(result);
				}
			}
		});
		return true;
	}

	private static LatLng locationOf(PlanNode node) {
		return node == null ? null : node.getLocation();
	}

	/** Haversine distance in metres. */
	static int distance(LatLng a, LatLng b) {
		double dLat = Math.toRadians(b.latitude - a.latitude);
		double dLng = Math.toRadians(b.longitude - a.longitude);
		double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.latitude))
				* Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return (int) Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
	}
}
