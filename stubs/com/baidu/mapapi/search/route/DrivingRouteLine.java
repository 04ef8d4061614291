// Stand-in for the Baidu map SDK's driving route (online service, not available here).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteStep;

import java.util.List;

public class DrivingRouteLine extends RouteLine<RouteStep> {
	DrivingRouteLine(LatLng starting, LatLng terminal, int distance, int duration, List<RouteStep> steps) {
		super(starting, terminal, distance, duration, steps);
	}
}
