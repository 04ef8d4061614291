// Stand-in for the Baidu map SDK's walking route (online service, not available here).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteStep;

import java.util.List;

public class WalkingRouteLine extends RouteLine<RouteStep> {
	WalkingRouteLine(LatLng starting, LatLng terminal, int distance, int duration, List<RouteStep> steps) {
		super(starting, terminal, distance, duration, steps);
	}
}
