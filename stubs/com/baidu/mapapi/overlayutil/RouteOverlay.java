// Stand-in for the Baidu map SDK's route overlays (part of the SDK, not available here): the
// common part of the driving, transit and walking overlays, which mark a route's start and terminal.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.search.core.RouteLine;

import java.util.ArrayList;
import java.util.List;

public abstract class RouteOverlay<L extends RouteLine<?>> extends OverlayManager {
	private L routeLine;

	RouteOverlay(BaiduMap baiduMap) {
		super(baiduMap);
	}

	public void setData(L routeLine) {
		this.routeLine = routeLine;
	}

	public BitmapDescriptor getStartMarker() {
		return null;
	}

	public BitmapDescriptor getTerminalMarker() {
		return null;
	}

	@Override
	public List<OverlayOptions> getOverlayOptions() {
		List<OverlayOptions> options = new ArrayList<OverlayOptions>();
		if (routeLine != null) {
			options.add(new MarkerOptions().position(routeLine.getStarting()).icon(getStartMarker()).zIndex(10));
			options.add(new MarkerOptions().position(routeLine.getTerminal()).icon(getTerminalMarker()).zIndex(10));
		}
		return options;
	}
}
